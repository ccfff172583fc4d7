/*
 * Presenter that asks a new MemberModel for the hot-recommendation list and passes the outcome to
 * hotView. A successful result is cast to HotModel, and a failure passes on only its error
 * message.
 */
package com.evlato.base.ui.home.presenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.HotModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.iview.LoadIView;
import foundation.mvp.presenter.BasePresenter;

/**
 * 记录界面
 *
 */
public class RecordPresenter extends BasePresenter {
    public RecordPresenter(Object host) {
        super(host);
    }

    @IView("热门推荐")
    HotView hotView;


    /**
     * 获取热门推荐
     */
    public void getHotList() {
        new MemberModel().hotRecom(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object result) {
                // The cast assumes hotRecom yields a HotModel; any other result throws
                // ClassCastException before the view is called.
                hotView.loadSuccess((HotModel) result);
            }

            @Override
            public void failed(ResultsModel result) {
                hotView.loadFail(result.getErrorMsg());
            }
        });
    }

    public interface HotView extends LoadIView<HotModel> {
    }
}
