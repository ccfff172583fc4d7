/*
 * Requests one page of the product list from MemberModel.product. It passes the resulting
 * PearlsShopModel, or the error message, to the LoadView.
 */
package com.evlato.base.ui.mine.preasenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.PearlsShopModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.iview.LoadIView;
import foundation.mvp.presenter.BasePresenter;

public class PearlsShopPresenter extends BasePresenter {
    public interface LoadView extends LoadIView<PearlsShopModel> {

    }

    /**
     * Not assigned in this class; both callbacks dereference it, so it must be set before the
     * request completes.
     */
    @IView("查询商品列表")
    LoadView loadView;

    public PearlsShopPresenter(Object mvpView) {
        super(mvpView);
    }

    /**
     * page, limit, sidx and order go to the model as given. The presenter holds no paging state,
     * so the caller tracks which page comes next.
     */
    public void getShop(String page, String limit, String sidx, String order) {
        new MemberModel().product(page, limit, sidx, order, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                PearlsShopModel pearlsShopModel = (PearlsShopModel) object;
                loadView.loadSuccess(pearlsShopModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                loadView.loadFail(resultsModel.getErrorMsg());
            }
        });
    }
}
