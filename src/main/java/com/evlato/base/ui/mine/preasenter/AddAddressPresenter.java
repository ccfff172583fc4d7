/*
 * Sends an exchange order's recipient name, phone, address and product id to MemberModel.convert.
 * It then relays the result to the AddressView: a String status on success, or the ResultsModel's
 * error message on failure.
 */
package com.evlato.base.ui.mine.preasenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.iview.LoadIView;
import foundation.mvp.presenter.BasePresenter;

public class AddAddressPresenter  extends BasePresenter {
    public interface AddressView extends LoadIView<String> {

    }
    /**
     * Not assigned in this class. Both callbacks dereference it, so it must be set before the
     * request completes.
     */
    @IView("订单兑换")
    AddressView loadView;

    public AddAddressPresenter(Object mvpView) {
        super(mvpView);
    }
    /**
     * Each call builds a new MemberModel, so overlapping calls share only the view field.
     */
    public void convert(String recipientsname,String recipientsphone,String recipientsaddress,String productid){
        new MemberModel().convert(recipientsname, recipientsphone, recipientsaddress, productid, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                // The cast expects the model to deliver a String; any other type throws
                // ClassCastException before the view is told.
                String status=(String)object;
                loadView.loadSuccess(status);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                loadView.loadFail(resultsModel.getErrorMsg());
            }
        });
    }
}
