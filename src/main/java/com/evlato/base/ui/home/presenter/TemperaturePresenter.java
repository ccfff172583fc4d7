/*
 * Presenter for thermometer device operations: looking up the bound device, binding, unbinding,
 * setting an alarm time and syncing readings. Each method creates a new MemberModel, starts one
 * asynchronous call and sends success or failure to one of the annotated view fields, casting the
 * Object result to the type that view method takes. StartOp is empty in every callback, so nothing
 * is reported before a result arrives. getThequipmentMac and getThequipment send the same
 * getThequipment request and differ only in which view receives the answer and whether the result
 * is cast.
 */
package com.evlato.base.ui.home.presenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.BindWeatherModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.RecordModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.iview.LoadIView;
import foundation.mvp.presenter.BasePresenter;

/**
 * 体温计的界面
 *
 */
public class TemperaturePresenter extends BasePresenter {
    public TemperaturePresenter(Object host) {
        super(host);
    }

    @IView("绑定避孕体温计")
    BindTemperatureView bindTemperatureView;

    @IView("解绑避孕体温计")
    UnbindTemperatureView unbindTemperatureView;

    @IView("设置避孕体温计闹钟")
    SetAlarmView setAlarmView;

    @IView("避孕体温计同步数据")
    SyncView syncView;

    @IView("避孕体温计同步数据")
    GetThequipmentView getThequipmentView;



    /**
     * Passes the raw result on without a cast, so the view has to determine its type itself.
     */
    public void getThequipmentMac(){
        new MemberModel().getThequipment(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object result) {
                getThequipmentView.getThequipmentSuccess(result);
            }

            @Override
            public void failed(ResultsModel result) {
                getThequipmentView.getThequipmentFail(result.getErrorMsg());
            }
        });
    }

    public void getThequipment(){
        new MemberModel().getThequipment(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object result) {
                // This sends the same request as getThequipmentMac, but casts the result to
                // BindWeatherModel and reports it through bindSuccess. The view therefore receives
                // it exactly like the outcome of bindTemperature.
                bindTemperatureView.bindSuccess((BindWeatherModel) result);
            }

            @Override
            public void failed(ResultsModel result) {
                bindTemperatureView.bindFail(result.getErrorMsg());
            }
        });
    }

    public void bindTemperature(){
        new MemberModel().bindingWeather(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object result) {
                bindTemperatureView.bindSuccess((BindWeatherModel) result);
            }

            @Override
            public void failed(ResultsModel result) {
                bindTemperatureView.bindFail(result.getErrorMsg());
            }
        });
    }

    public void UnbindTemperature(){
        new MemberModel().unBindWeather(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object result) {
                // The unbind call is expected to yield a String; any other type throws
                // ClassCastException here.
                unbindTemperatureView.loadSuccess((String) result);
            }

            @Override
            public void failed(ResultsModel result) {
                unbindTemperatureView.loadFail(result.getErrorMsg());
            }
        });
    }

    /**
     * 设置闹钟
     */
    public void setAlarm(String clocktime){
        // clocktime is forwarded to MemberModel.setAlarm without any checking in this class.
        new MemberModel().setAlarm(clocktime, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object result) {
                setAlarmView.setAlarmSuccess((BindWeatherModel) result);
            }

            @Override
            public void failed(ResultsModel result) {
                setAlarmView.setAlarmFail(result.getErrorMsg());
            }
        });
    }

    /**
     * 同步数据
     */
    public void sync(String thrmostat ){
        // thrmostat is forwarded as given, and a successful sync is reported as a RecordModel.
        new MemberModel().sync(thrmostat, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object result) {
                syncView.syncSuccess((RecordModel) result);
            }

            @Override
            public void failed(ResultsModel result) {
                syncView.syncFail(result.getErrorMsg());
            }
        });
    }

    public interface BindTemperatureView {
        void bindSuccess(BindWeatherModel result);

        void bindFail(String msg);
    }

    /**
     * Uses the generic load contract with a String payload, which matches the cast in
     * UnbindTemperature.
     */
    public interface UnbindTemperatureView extends LoadIView<String> {
    }

    public interface SetAlarmView {
        void setAlarmSuccess(BindWeatherModel result);

        void setAlarmFail(String msg);
    }

    public interface SyncView {
        void syncSuccess(RecordModel result);

        void syncFail(String msg);
    }

    public interface GetThequipmentView {
        void getThequipmentSuccess(Object result);

        void getThequipmentFail(String msg);
    }


}
