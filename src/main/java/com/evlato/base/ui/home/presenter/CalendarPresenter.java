/*
 * Presenter for a calendar screen that sends record syncs and record lookups to a newly created
 * MemberModel and hands each asynchronous outcome to one of two view interfaces held in annotated
 * fields. Each public method builds a BaseModelIB callback. Its successful branch casts the Object
 * result to the model type the view expects, and its failed branch passes on only the error
 * message. Sync outcomes go to calendarView, and both getRecord overloads report to getView, so
 * both fields must be set before any result arrives.
 */
package com.evlato.base.ui.home.presenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.RecordModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 日历界面
 *
 */
public class CalendarPresenter extends BasePresenter {
    public CalendarPresenter(Object host) {
        super(host);
    }

    /**
     * This class never assigns this field, and the callbacks below dereference it, so it must be
     * set before a sync result comes back.
     */
    @IView("同步记录")
    CalendarView calendarView;

    @IView("获取记录")
    CalendarGetView getView;

    /**
     * 同步记录
     */
    public void synsCalendar(String menstruatype, String grumetype, String penetratetype, String date) {
        new MemberModel().syncRecord(menstruatype, grumetype, penetratetype, date, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object result) {
                // The cast is unchecked, so a result of any other type throws ClassCastException
                // here, before the view is reached.
                calendarView.syncSuccess((RecordModel) result);
            }

            @Override
            public void failed(ResultsModel result) {
                calendarView.syncFail(result.getErrorMsg());
            }
        });
    }

    /**
     * 获取单独数据
     */
    public void getRecord() {
        new MemberModel().getRecord(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object result) {
                getView.loadSuccess((RecordModel) result);
            }

            @Override
            public void failed(ResultsModel result) {
                getView.loadFail(result.getErrorMsg());
            }
        });
    }

    /**
     * 根据日期获取数据
     */
    public void getRecord(final String startDay, String endDay) {
        new MemberModel().getRecord(startDay, endDay, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object result) {
                // The three branches cover null, a single RecordModel, and anything else. For
                // null, the view gets both an empty single record and an empty list for startDay.
                // Any result that is not a RecordModel is treated as a list of records.
                if (result == null) {
                    getView.loadSuccess(null);
                    getView.loadListSuccess(startDay, null);
                } else if (result instanceof RecordModel) {
                    getView.loadSuccess((RecordModel) result);
                } else {
                    // The element type of this cast is not verified, so a list holding other types
                    // fails only where the view reads its items. startDay is handed back unchanged
                    // alongside the list.
                    getView.loadListSuccess(startDay, (ArrayList<RecordModel>) result);
                }
            }

            @Override
            public void failed(ResultsModel result) {
                getView.loadFail(result.getErrorMsg());
            }
        });
    }

    public interface CalendarView {
        void syncSuccess(RecordModel lists);

        void syncFail(String msg);
    }

    /**
     * Receives the outcome of both getRecord overloads.
     */
    public interface CalendarGetView {
        void loadSuccess(RecordModel lists);

        void loadListSuccess(String startDay, ArrayList<RecordModel> lists);

        void loadFail(String msg);
    }
}
