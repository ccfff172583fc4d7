/*
 * Fetches the member's pearl balance via MemberModel.getMyPearl. It hands the balance to the
 * LoadView as a String, or passes the error message on failure.
 */
package com.evlato.base.ui.mine.preasenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.iview.LoadIView;
import foundation.mvp.presenter.BasePresenter;

public class MyPearsPresenter extends BasePresenter {
    public interface LoadView extends LoadIView<String> {

    }

    @IView("获取我的珍珠")
    LoadView loadView;

    public MyPearsPresenter(Object mvpView) {
        super(mvpView);
    }

    /**
     * No parsing happens here; the view receives the value exactly as the model returned it.
     */
    public void getPears() {
        new MemberModel().getMyPearl(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                // The cast expects a String; a numeric result type would throw ClassCastException
                // here.
                String pears = (String) object;
                loadView.loadSuccess(pears);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                loadView.loadFail(resultsModel.getErrorMsg());
            }
        });
    }
}
