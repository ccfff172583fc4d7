/*
 * Loads one page of pearl detail records through MemberModel.getMyPearlRecord. It delivers a
 * PearsDetailModel to the LoadView on success, or the error message on failure.
 */
package com.evlato.base.ui.mine.preasenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.PearsDetailModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.iview.LoadIView;
import foundation.mvp.presenter.BasePresenter;

public class PearlsInfoPresenter extends BasePresenter {
    public interface LoadView extends LoadIView<PearsDetailModel> {

    }

    /**
     * Not assigned in this class; it must be set before a page request returns, since both
     * callbacks dereference it.
     */
    @IView("获取珍珠明细")
    LoadView loadView;

    /**
     * page, limit, sidx and order are forwarded unchanged as strings. Each call fetches one page,
     * and earlier pages are not kept here.
     */
    public void getPearsList(String page, String limit, String sidx, String order) {
        new MemberModel().getMyPearlRecord(page, limit, sidx, order, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                PearsDetailModel pearsDetailModel = (PearsDetailModel) object;
                loadView.loadSuccess(pearsDetailModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                loadView.loadFail(resultsModel.getErrorMsg());
            }
        });
    }

    public PearlsInfoPresenter(Object mvpView) {
        super(mvpView);
    }
}
