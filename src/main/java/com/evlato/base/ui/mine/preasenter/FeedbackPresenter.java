/*
 * Submits feedback text through MemberModel.feedback_add and forwards the outcome to the
 * FeedbackView. Success delivers the result cast to FeedbackModel, and failure delivers the
 * ResultsModel's error message.
 */
package com.evlato.base.ui.mine.preasenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.FeedbackModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.iview.LoadIView;
import foundation.mvp.presenter.BasePresenter;

public class FeedbackPresenter extends BasePresenter{
    public interface FeedbackView extends LoadIView<FeedbackModel> {

    }
    /**
     * Not assigned here. It is read only inside the callbacks, when the request returns, not at
     * construction.
     */
    @IView("反馈意见")
    FeedbackView loadView;
    public FeedbackPresenter(Object mvpView) {
        super(mvpView);
    }
    public void feedBack_add(String content){
        new MemberModel().feedback_add(content, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                // The cast expects a FeedbackModel; any other result type throws
                // ClassCastException here.
                FeedbackModel feedbackModel=(FeedbackModel)object;
                loadView.loadSuccess(feedbackModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                loadView.loadFail(resultsModel.getErrorMsg());
            }
        });
    }
}
