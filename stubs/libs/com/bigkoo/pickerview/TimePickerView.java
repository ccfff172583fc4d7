// Stand-in for Android-PickerView 3.2 (com.bigkoo.pickerview.TimePickerView): Android's DatePicker
// or TimePicker in an AlertDialog.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type { YEAR_MONTH_DAY, HOURS_MINS }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Calendar calendar = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar date) {
        calendar.setTimeInMillis(date.getTimeInMillis());
    }

    /** Picks a time of day (seconds zeroed) or a date (at midnight); the pick stays preset for the next show. */
    public void show() {
        Context context = builder.context;
        boolean time = builder.type == Type.HOURS_MINS;
        TimePicker tp = new TimePicker(context);
        DatePicker dp = new DatePicker(context);
        tp.setIs24HourView(true);
        tp.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        tp.setCurrentMinute(calendar.get(Calendar.MINUTE));
        dp.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(context)
                .setView(time ? tp : dp)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    if (time) {
                        calendar.set(Calendar.HOUR_OF_DAY, tp.getCurrentHour());
                        calendar.set(Calendar.MINUTE, tp.getCurrentMinute());
                    } else {
                        calendar.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth(), 0, 0);
                    }
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    builder.listener.onTimeSelect(calendar.getTime(), null);
                })
                .show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** The dialog keeps the platform's button colours. */
        public Builder setCancelColor(int color) {
            return this;
        }

        /**
         * Ignored as well; the library tints the submit button with this colour.
         */
        public Builder setSubmitColor(int color) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
