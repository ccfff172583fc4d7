/*
 * Requests one page of the member's exchange records from MemberModel.getMyOrder. It passes the
 * resulting RecordExchangeModel, or the error message, to the RecordExchangeView.
 */
package com.evlato.base.ui.mine.preasenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.RecordExchangeModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.iview.LoadIView;
import foundation.mvp.presenter.BasePresenter;

public class RecordExchangePresenter extends BasePresenter {
    public interface RecordExchangeView extends LoadIView<RecordExchangeModel> {

    }
    @IView("查询商品列表")
    RecordExchangeView loadView;
    public RecordExchangePresenter(Object mvpView) {
        super(mvpView);
    }
    /**
     * page, limit, sidx and order are forwarded unchanged. Each call is a separate request with no
     * stored paging state.
     */
    public void getRecode(String page, String limit, String sidx, String order){
        new MemberModel().getMyOrder(page, limit, sidx, order, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                RecordExchangeModel recordExchangeModel=(RecordExchangeModel)object;
                loadView.loadSuccess(recordExchangeModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                loadView.loadFail(resultsModel.getErrorMsg());
            }
        });
    }
}
