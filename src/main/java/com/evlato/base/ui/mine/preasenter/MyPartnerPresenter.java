/*
 * Binds or unbinds a partner by phone number through MemberModel. Each outcome, a String status or
 * an error message, goes to its own view: BindView for binding, UnbindView for unbinding. The
 * presenter keeps no record of whether a partner is currently bound, so each call stands alone.
 */
package com.evlato.base.ui.mine.preasenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.presenter.BasePresenter;

public class MyPartnerPresenter extends BasePresenter {
    /**
     * Success and failure both carry text only; neither bind nor unbind returns a member object.
     */
    public interface BindView {
        void bindSuccess(String stauts);

        void bindFail(String message);
    }

    public interface UnbindView {
        void unbbindSuccess(String stauts);

        void unbbindFail(String message);
    }

    @IView("我的伴侣")
    BindView bindView;
    @IView("解绑伴侣")
    UnbindView unbindView;

    public MyPartnerPresenter(Object mvpView) {
        super(mvpView);
    }

    /**
     * Besides the phone, unbinding passes a type string to cancelPartner, which is not interpreted
     * here.
     */
    public void unbindPartner(String phone, String type) {
        new MemberModel().cancelPartner(phone, type, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                String status = (String) object;
                unbindView.unbbindSuccess(status);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                unbindView.unbbindFail(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Binding needs only the phone number; the outcome goes to bindView, never to unbindView.
     */
    public void bindPartner(String phone) {
        new MemberModel().bindPartner(phone, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                String status = (String) object;
                bindView.bindSuccess(status);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                bindView.bindFail(resultsModel.getErrorMsg());
            }
        });
    }
}
