/*
 * Shows a month calendar of daily records, colours each day by its record's result text and
 * menstruation flag, and lets the user view or submit three daily choices for the selected day.
 * Month data is requested through CalendarPresenter.getRecord and arrives in loadListSuccess,
 * which appends it to records and marks the month in requestRecordCacheMap under its yyyy-MM-01
 * key. The decorators and setRecordView both read records and selectedDay, so any change to either
 * is followed by invalidateDecorators. A submit goes through synsCalendar; syncSuccess and the
 * calendarUpdate broadcast set isNeedUpdate and call onVisible, which clears records and the month
 * cache and reloads the selected day's month. onPostInject must run first, because it sets today
 * and selectedDay, which getMonthRecords, the decorators and getDiffDaysSoFar all read.
 */
package com.evlato.base.ui.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.evlato.base.R;
import com.evlato.base.databinding.FragmentCalendarBinding;
import com.evlato.base.model.RecordModel;
import com.evlato.base.system.EventBusConfig;
import com.evlato.base.ui.home.presenter.CalendarPresenter;
import com.evlato.base.util.EventManager;
import com.evlato.base.util.ProbjectUtil;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;
import foundation.base.fragment.BaseFragment;
import foundation.util.ObjTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements both presenter callback interfaces: syncSuccess and syncFail answer a submit, while
 * loadListSuccess, loadSuccess and loadFail answer record loads.
 */
@LayoutID(R.layout.fragment_calendar)
@PageName("日历")
public class CalendarFragment extends BaseFragment<FragmentCalendarBinding> implements CalendarPresenter.CalendarView,CalendarPresenter.CalendarGetView{

    /**
     * Shared day key. A record belongs to a day when its createtime begins with this yyyy-MM-dd
     * text, and the decorators compare two days by their formatted text, so the time of day never
     * affects a match.
     */
    SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd");
    //当前日期
    Calendar today = null;
    //所有的排卵计划
    ArrayList<RecordModel> records = new ArrayList<>();
    //已选中的日期
    Date selectedDay = null;
    //已选中的日期的记录
    RecordModel selectedRecord = null;
    //管理月份数据是否需要刷新
    Map requestRecordCacheMap = new HashMap();
    //是否有数据
    boolean isInited = false;
    //是否需要刷新
    boolean isNeedUpdate = false;
    //是否可以用
    boolean disableRG;

    //月经情况
    String menstruatype;

    /**
     * Mucus choice code "1" to "3", set by c3 to c5, or null when unset. A submit requires it only
     * when menstruatype is "2".
     */
    String grumetype;

    /**
     * Code "1" to "3", set by c6 to c8. It is optional on submit and is sent as null when the user
     * made no choice.
     */
    String penetratetype;


    /**
     * Used for getRecord and synsCalendar; its answers come back through the interface methods
     * implemented below.
     */
    @Presenter
    CalendarPresenter calendarPresenter;

    /** 当对用户可见的时候被调用*/
    @Override
    protected void onVisible() {
        // isPrepared and isVisible belong to the base fragment, so a reload happens only once the
        // view exists and the page is on screen.
        if (isPrepared && isVisible) {
            // A full reload runs on first show or after a submit or broadcast. Clearing the cache
            // map is what makes getMonthRecords request the month again. Clearing records keeps
            // stale entries from sitting beside the fresh ones, since loadListSuccess appends.
            if(!isInited||isNeedUpdate){
                records.clear();
                selectedRecord = null;
                requestRecordCacheMap.clear();
                // Only the selected day's month is fetched here; other months load when the user
                // pages to them.
                getMonthRecords(selectedDay);
            }
        }
    }
    @Override
    protected void lazyLoad() {
        // Fetches the selected day's month unless its key is already cached. Unlike onVisible, it
        // clears nothing, so loaded records stay.
        if (isPrepared && isVisible) {
            getMonthRecords(selectedDay);
        }
    }

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        // Hands this fragment to the layout binding as its click listener. Ids handled in onClick
        // that get no setOnClickListener call below, such as btn_submit, i1 to i3 and f1 to f3,
        // are not wired in this class.
        binding.setOnClickListener(this);
        // today and selectedDay must be set before the decorators are added and before any load,
        // since shouldDecorate, getMonthRecords and setRecordView read them.
        today = Calendar.getInstance();
        selectedDay = today.getTime();
        // Caps the widget at today, so days after today cannot be selected there.
        binding.calendarView.state().edit().setMaximumDate(today).commit();

        binding.calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Paging fetches the newly shown month unless it is cached. selectedDay stays
                // unchanged, so the form keeps showing the previously selected day.
                getMonthRecords(date.getCalendar().getTime());
            }
        });

        binding.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The selection is stored first so the selected-day decorators move to the new
                // date on invalidation. setRecordView then fills the form and decides whether it
                // is editable.
                selectedDay = date.getCalendar().getTime();
                binding.calendarView.invalidateDecorators();
                setRecordView(selectedDay);
            }
        });
        initCalendarStateSetting();
        binding.c1.setOnClickListener(this);
        binding.c2.setOnClickListener(this);
        binding.c3.setOnClickListener(this);
        binding.c4.setOnClickListener(this);
        binding.c5.setOnClickListener(this);
        binding.c6.setOnClickListener(this);
        binding.c7.setOnClickListener(this);
        binding.c8.setOnClickListener(this);
        binding.known.setOnClickListener(this);
        // Listens for the calendarUpdate action for the fragment's lifetime; onDestroy unregisters
        // the same receiver from the same activity.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.evlato.calendarUpdate");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onPostInject.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    /**
     * 广播接收者
     */
    private BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads at once while visible, as after a submit; otherwise the reload waits until
            // the next onVisible, and submits are refused until then.
            isNeedUpdate = true;
            onVisible();
        }
    };

    /**
     * 获取月份记录
     * @param date
     */
    private void getMonthRecords(Date date) {
        // Works on a private Calendar so the caller's Date is not altered.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The month key is the date formatted with a fixed day of 01, so every day of a month
        // gives the same yyyy-MM-01 text. That text is sent as startDay and is expected back as
        // the cache key in loadListSuccess.
        SimpleDateFormat startTimeFormat = new SimpleDateFormat("yyyy-MM-01");
        String startDay = startTimeFormat.format(calendar.getTime());
        // A month counts as cached only after loadListSuccess stores its key. A failed or still
        // pending request therefore does not stop a later request for the same month.
        if (!requestRecordCacheMap.containsKey(startDay)) {
            SimpleDateFormat endTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Moves to the month's last day with getActualMaximum, which gives 28, 29, 30 or 31.
            // For example, a 30-day month asks for day 01 to day 30.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            String endDay = endTimeFormat.format(calendar.getTime());
            calendarPresenter.getRecord(startDay, endDay);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.known:
                this.showKnowDialog();
                break;
            case R.id.btn_submit:
                // The menstruation choice is required. When it is "2" (c2), the mucus choice is
                // also required, while penetratetype may stay null.
                if (menstruatype == null) {
                    this.showToast("请选择是否月经");
                    return;
                }else if ("2".equals(menstruatype)&&grumetype==null) {
                    this.showToast("请选择黏液类型");
                    return;
                }
                // Refuses to submit while the first load has not finished or a reload is pending,
                // so a submit never posts against records that are about to be replaced.
                if(!isInited||isNeedUpdate){
                    this.showToast("请刷新数据后重试");
                    return;
                }
                // The posted date is selectedDay in yyyy-MM-dd form. The loading indicator shown
                // here is hidden again in syncSuccess or syncFail.
                if (selectedDay != null) {
                    showLoading();
                    calendarPresenter.synsCalendar(menstruatype == null ? null : menstruatype,
                            grumetype == null ? null : grumetype,
                            penetratetype == null ? null : penetratetype,
                            YYYY_MM_DD.format(selectedDay));
                }
                break;
            case R.id.i1:
                // i1 to i3 each toggle their fg group: a GONE group becomes visible, and any other
                // state becomes GONE.
                binding.fg1.setVisibility(binding.fg1.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
                break;
            case R.id.f1:
                // f1 to f3 are the overlays that showDisClick shows over locked groups. Tapping
                // one only explains why the day cannot be changed.
                this.showToast("昨天以前的数据不能更改哦！");
                break;
            case R.id.i2:
                binding.fg2.setVisibility(binding.fg2.getVisibility()!=View.GONE?View.GONE:View.VISIBLE);
                break;
            case R.id.f2:
                this.showToast("昨天以前的数据不能更改哦！");
                break;
            case R.id.i3:
                binding.fg3.setVisibility(binding.fg3.getVisibility()!=View.GONE?View.GONE:View.VISIBLE);
                break;
            case R.id.f3:
                this.showToast("昨天以前的数据不能更改哦！");
                break;
            // c1 to c8 each set one code string and the matching label in l1, l2 or l3. These
            // strings, not the radio state, are what btn_submit validates and sends.
            case R.id.c1:
                binding.c1.setChecked(true);
                menstruatype = "1";
                binding.l1.setText("是");
                break;
            case R.id.c2:
                binding.c2.setChecked(true);
                menstruatype = "2";
                binding.l1.setText("否");
                break;
            case R.id.c3:
                binding.c3.setChecked(true);
                grumetype = "1";
                binding.l2.setText("干燥");
                break;
            case R.id.c4:
                binding.c4.setChecked(true);
                grumetype = "2";
                binding.l2.setText("粘稠");
                break;
            case R.id.c5:
                binding.c5.setChecked(true);
                grumetype = "3";
                binding.l2.setText("拉丝");
                break;
            case R.id.c6:
                binding.c6.setChecked(true);
                penetratetype = "1";
                binding.l3.setText("无同房");
                break;
            case R.id.c7:
                binding.c7.setChecked(true);
                binding.l3.setText("有保护");
                penetratetype = "2";
                break;
            case R.id.c8:
                binding.c8.setChecked(true);
                binding.l3.setText("无保护");
                penetratetype = "3";
                break;
        }
    }

    @Override
    public void syncSuccess(RecordModel record) {
        hideLoading();
        // Returns the form to the top; the three groups are collapsed below before the reload.
        binding.sclView.fullScroll(ScrollView.FOCUS_UP);
        showToast("记录成功");
        // Only a record whose date is today triggers the today-update broadcast and event
        // CALENDAR. This assumes createtime starts with a yyyy-MM-dd prefix of at least 10 characters.
        if (record.createtime.substring(0, 10).equals(YYYY_MM_DD.format(today.getTime()))) {
            Intent intent = new Intent();
            intent.setAction("com.evlato.todayUpdate");
            getActivity().sendBroadcast(intent);
            EventManager.post(EventBusConfig.CALENDAR, "");
        }
        // Collapses all three groups so the reloaded form opens closed.
        binding.fg1.setVisibility(View.GONE);
        binding.fg2.setVisibility(View.GONE);
        binding.fg3.setVisibility(View.GONE);
        // Forces the same full reload as the broadcast. onVisible clears records and the cache and
        // refetches the selected month, and loadListSuccess then redraws the form from the new
        // data.
        isNeedUpdate=true;
        onVisible();
    }

    @Override
    public void syncFail(String error) {
        // Only hides the loading indicator and shows the error; the form keeps the user's choices
        // so they can retry.
        hideLoading();
        this.showToast(error);
    }

    @Override
    public void loadListSuccess(String startDay, ArrayList<RecordModel> data) {
        // Clearing isNeedUpdate here is what allows submits again after a reload.
        isNeedUpdate=false;
        isInited = true;
        // Marks the month whose startDay the presenter returns, so getMonthRecords will skip it
        // until onVisible clears the map.
        requestRecordCacheMap.put(startDay, true);
        // Data is appended, not replaced, so records from several months sit side by side until
        // onVisible clears them. When ObjTool finds no data, the month is still marked as loaded.
        if (ObjTool.isNotNull(data)) {
            records.addAll(data);
        }
        // Rebuilds the form and reselects the same day so the selection survives a reload. It then
        // redraws the decorators against the updated records.
        setRecordView(selectedDay);
        binding.calendarView.setSelectedDate(selectedDay);
        binding.calendarView.invalidateDecorators();
    }

    @Override
    public void loadSuccess(RecordModel data) {

    }

    @Override
    public void loadFail(String error) {
        // The month key is not stored, so the same month is requested again the next time
        // getMonthRecords runs for it. isNeedUpdate keeps its value, so submits stay blocked after
        // a failed reload.
        this.showToast(error);
    }
    //计算已选中日期距离今日的相差天数。
    private boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. For example, 1900
        // gives false, 2000 true and 2024 true.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            return true;
        } else
            return false;
    }
    /**
     * Counts calendar days from selectDay up to today. It adds the length of each whole year from
     * the start year up to the year before today's year, then adds the day-of-year difference. For
     * example, day 360 of a non-leap year with today on day 5 of the next year gives 365 + 5 - 360
     * = 10. Within one year it is the plain difference: today gives 0, yesterday 1, and a later
     * day would be negative.
     */
    public int getDiffDaysSoFar(Calendar selectDay) {
        int result = 0;
        int startYear = selectDay.get(Calendar.YEAR);
        int startDayPerYear = selectDay.get(Calendar.DAY_OF_YEAR);
        int endYear = today.get(Calendar.YEAR);
        int endDayPerYear = today.get(Calendar.DAY_OF_YEAR);
        if (endYear != startYear) {
            for (int i = startYear; i < endYear; i++) {
                if (isLeapYear(i)) {
                    result += 366;
                } else {
                    result += 365;
                }
            }
            result = result + endDayPerYear - startDayPerYear;
        } else {
            result = endDayPerYear - startDayPerYear;
        }
        return result;
    }
    //获取已选中日期的记录
    private RecordModel getRecordByDay(Date day) {
        // Linear scan over every loaded month. The first record whose createtime begins with the
        // day's yyyy-MM-dd wins, and null means the day has no record.
        if (records != null) {
            for (RecordModel recordModel : records) {
                if (recordModel.createtime.startsWith(YYYY_MM_DD.format(day))) {
                    return recordModel;
                }
            }
            return null;
        }
        return null;
    }

    //设置视图样式
    private void setRecordView(Date selectDay) {
        // Looks up the day's record and rebuilds all three groups from it; the button and lock
        // state are decided afterwards from the day's distance to today.
        selectedRecord = getRecordByDay(selectDay);
        binding.btnSubmit.setVisibility(View.VISIBLE);
        //每次都吧这三个量设置为null，不然会造成三个试图都是变成否。
        menstruatype=null;
        grumetype=null;
        penetratetype=null;
        if (selectedRecord != null) {
                // The codes are copied from the stored record so that resubmitting unchanged
                // answers sends the same values. RadioGroup.check below fires no click, so onClick
                // does not overwrite them.
                if(selectedRecord.menstruatype!=null){
                        menstruatype=String.valueOf(selectedRecord.menstruatype);
                }
                if(selectedRecord.grumetype!=null){
                    grumetype=String.valueOf(selectedRecord.grumetype);
                }
                if(selectedRecord.penetratetype!=null){
                    penetratetype=String.valueOf(selectedRecord.penetratetype);
                }
                //月经状况
                if (selectedRecord.menstruatype != null) {
                    // Any stored value other than 1 is shown as c2 with the "否" label, the same as
                    // choosing "2".
                    binding.l1.setText(selectedRecord.menstruatype == 1 ? "是" : "否");
                    binding.v1.check(selectedRecord.menstruatype == 1 ? R.id.c1 : R.id.c2);
                } else {
                    binding.l1.setText("");
                    binding.v1.clearCheck();
                }
                //L粘液类型
                if (selectedRecord.grumetype != null && selectedRecord.grumetype == 1) {
                    binding.l2.setText("干燥");
                    binding.v2.check(R.id.c3);
                } else if (selectedRecord.grumetype != null && selectedRecord.grumetype == 2) {
                    binding.l2.setText("粘稠");
                    binding.v2.check(R.id.c4);
                } else if (selectedRecord.grumetype != null && selectedRecord.grumetype == 3) {
                    binding.l2.setText("拉丝");
                    binding.v2.check(R.id.c5);
                } else {
                    binding.l2.setText("");
                    binding.v2.clearCheck();
                }
                //房事状况
                if (selectedRecord.penetratetype != null && selectedRecord.penetratetype == 1) {
                    binding.l3.setText("无同房");
                    binding.v3.check(R.id.c6);
                } else if (selectedRecord.penetratetype != null && selectedRecord.penetratetype == 2) {
                    binding.l3.setText("有保护");
                    binding.v3.check( R.id.c7);
                } else if (selectedRecord.penetratetype != null && selectedRecord.penetratetype == 3) {
                    binding.l3.setText("无保护");
                    binding.v3.check( R.id.c8);
                } else {
                    binding.l3.setText("");
                    binding.v3.clearCheck();
                }
            } else {
            // No record for the day: every label and group is cleared, and the codes stay null
            // from the reset above.
            binding.l1.setText("");
            binding.l2.setText("");
            binding.l3.setText("");
            binding.v1.clearCheck();
            binding.v2.clearCheck();
            binding.v3.clearCheck();
        }
        // Every day starts unlocked with a clickable button; the branches below can only lock it.
        binding.btnSubmit.setClickable(true);
            //默认设置为可以点击，设置为true表示可以点击
            disableRG = true;
            showDisClick(disableRG);
        //按disableRG设置这几个单选按钮是否可以点击
            disableRadioGroup(binding.v1,disableRG);
            disableRadioGroup(binding.v2,disableRG);
            disableRadioGroup(binding.v3,disableRG);

            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectDay);
                SimpleDateFormat startTimeFormat = new SimpleDateFormat("yyyy-MM-01");
                String startDay = startTimeFormat.format(calendar.getTime());
                // The editing rules apply only once this day's month is loaded; until then the
                // submit button is hidden.
                if (requestRecordCacheMap.containsKey(startDay)) {
                    // A diffDay of 0 or 1 (today or yesterday) is always editable and can be
                    // resubmitted. From 2 to 60, the day is editable only when there is no record,
                    // or the record has all three values null. Above 60, the button turns into a
                    // disabled notice and the groups are locked.
                    int diffDay = getDiffDaysSoFar(calendar);
                    if (diffDay < 2) {
                        binding.btnSubmit.setText("提交");
                        binding.btnSubmit.setVisibility(View.VISIBLE);
                    } else if (diffDay <= 60) {
                        binding.btnSubmit.setText("提交");
                        // Once an older day's record holds any value, the button is hidden and the
                        // f1 to f3 overlays cover the disabled groups.
                        if (selectedRecord == null || (selectedRecord.penetratetype == null && selectedRecord.menstruatype == null && selectedRecord.grumetype == null)) {
                            binding.btnSubmit.setVisibility(View.VISIBLE);
                        } else {
                            binding.btnSubmit.setVisibility(View.GONE);
                            //这里之所以用false,是因为第三天起，都只能看不能改，说以全部拒绝用户点击吧
                            disableRG=false;
                            showDisClick(disableRG);
                            disableRadioGroup(binding.v1,disableRG);
                            disableRadioGroup(binding.v2,disableRG);
                            disableRadioGroup(binding.v3,disableRG);
                        }
                    } else {
                        binding.btnSubmit.setText("只能补充记录60天以内的数据哦");
                        binding.btnSubmit.setVisibility(View.VISIBLE);
                        binding.btnSubmit.setClickable(false);
                        disableRG=false;
                        showDisClick(disableRG);
                        disableRadioGroup(binding.v1,disableRG);
                        disableRadioGroup(binding.v2,disableRG);
                        disableRadioGroup(binding.v3,disableRG);
                    }
                } else {
                    binding.btnSubmit.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }
    public void disableRadioGroup(RadioGroup testRadioGroup,boolean flag) {
        // Sets each child of the group enabled or disabled. true enables, matching disableRG,
        // where true means editable.
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(flag);
        }
    }
    //弹出的那些不可以修改数据布局
    public void showDisClick(boolean disableRG1) {
        // false shows the f1 to f3 overlays over locked groups so taps reach onClick's notice;
        // true hides them.
        if (!disableRG1) {
            binding.f1.setVisibility(View.VISIBLE);
            binding.f2.setVisibility(View.VISIBLE);
            binding.f3.setVisibility(View.VISIBLE);
        } else {
            binding.f1.setVisibility(View.GONE);
            binding.f2.setVisibility(View.GONE);
            binding.f3.setVisibility(View.GONE);
        }
    }
    private void initCalendarStateSetting() {
        // Adds thirteen decorators that read selectedDay and records at draw time, so callers must
        // run invalidateDecorators after changing either. This first one marks the selected day
        // whatever its record. The other twelve come in pairs per label, one for other days and a
        // _sel one for the selected day, with extra pairs requiring menstruatype 1.
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Comparing yyyy-MM-dd texts means the time part of either Date never matters.
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    return true;
                }
                return false;
            }
            @Override
            public void decorate(DayViewFacade view) {
                // White text over the drawable background.
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_sel);
                view.setBackgroundDrawable(drawable);
            }
        });
        // Matches days other than the selected one whose record has the result "可孕期".
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    return false;
                } else {
                    // The scan stops at the first record for the date, so only that record's
                    // result decides. createtime must have at least 10 characters for substring(0,
                    // 10).
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("可孕期")){
                                return true;
                            }
                            return false;
                        }
                    }
                }
                return false;
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_ky);
                view.setBackgroundDrawable(drawable);
            }
        });
        // Selected-day counterpart of the previous decorator; days other than selectedDay never
        // match.
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("可孕期")){
                                return true;
                            }
                            return false;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_ky_sel);
                view.setBackgroundDrawable(drawable);
            }
        });
        // Same label as the pair above but also requires menstruatype 1. A matching day therefore
        // also matches the plain "可孕期" decorator, and both set a background.
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    return false;
                } else {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("可孕期")&&records.get(i).menstruatype!=null&&records.get(i).menstruatype.intValue()==1){
                                    return true;
                            }
                            return false;
                        }
                    }
                }
                return false;
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_ky_yj);
                view.setBackgroundDrawable(drawable);
            }
        });
        // Selected-day counterpart of the menstruation variant above.
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("可孕期")&&records.get(i).menstruatype!=null&&records.get(i).menstruatype.intValue()==1){
                                return true;
                            }
                            return false;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_ky_yj_sel);
                view.setBackgroundDrawable(drawable);
            }
        });
        // Same four-decorator pattern as above, keyed on the result "排卵前不孕期".
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    return false;
                } else {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("排卵前不孕期")){
                                return true;
                            }
                            return false;
                        }
                    }
                }
                return false;
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_bky);
                view.setBackgroundDrawable(drawable);
            }
        });
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("排卵前不孕期")){
                                return true;
                            }
                            return false;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_bky_sel);
                view.setBackgroundDrawable(drawable);
            }
        });
        // Menstruation variant for "排卵前不孕期"; it overlaps with the plain decorator above in the
        // same way.
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    return false;
                } else {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("排卵前不孕期")&&records.get(i).menstruatype!=null&&records.get(i).menstruatype.intValue()==1){
                                return true;
                            }
                            return false;
                        }
                    }
                }
                return false;
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_bky_yj);
                view.setBackgroundDrawable(drawable);
            }
        });
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("排卵前不孕期")&&records.get(i).menstruatype!=null&&records.get(i).menstruatype.intValue()==1){
                                return true;
                            }
                            return false;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_bky_yj_sel);
                view.setBackgroundDrawable(drawable);
            }
        });
        // Same pattern again, keyed on "排卵后不孕期"; these four drawables carry the _after suffix.
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    return false;
                } else {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("排卵后不孕期")){
                                return true;
                            }
                            return false;
                        }
                    }
                }
                return false;
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_bky_after);
                view.setBackgroundDrawable(drawable);
            }
        });
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("排卵后不孕期")){
                                return true;
                            }
                            return false;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_bky_sel_after);
                view.setBackgroundDrawable(drawable);
            }
        });
        // Menstruation variant for "排卵后不孕期", other days only.
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    return false;
                } else {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("排卵后不孕期")&&records.get(i).menstruatype!=null&&records.get(i).menstruatype.intValue()==1){
                                return true;
                            }
                            return false;
                        }
                    }
                }
                return false;
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_bky_yj_after);
                view.setBackgroundDrawable(drawable);
            }
        });
        // Last pair member: selected day, "排卵后不孕期" and menstruatype 1 all together.
        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                if (YYYY_MM_DD.format(day.getDate()).equals(YYYY_MM_DD.format(selectedDay))) {
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).createtime.substring(0, 10).equals(YYYY_MM_DD.format(day.getDate()))) {
                            if(StringUtils.isNotEmpty(records.get(i).result)&&records.get(i).result.equals("排卵后不孕期")&&records.get(i).menstruatype!=null&&records.get(i).menstruatype.intValue()==1){
                                return true;
                            }
                            return false;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            }
            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(0xffffffff));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_bky_yj_sel_after);
                view.setBackgroundDrawable(drawable);
            }
        });
    }
    private void showKnowDialog() {
        mKnowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_know, null);
        // The dialog is built on the first call and reused afterwards, so only the view inflated
        // on that first call becomes its content.
        if (mKnowDialog == null) {
            mKnowDialog = ProbjectUtil.getDialog(getActivity(), Gravity.CENTER);
            mKnowDialog.setContentView(mKnowView);
        }
        ImageView iv = (ImageView) mKnowDialog.findViewById(R.id.iv_close);
        // The close listener is reattached on each show and always dismisses the same dialog
        // instance.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKnowDialog.dismiss();
            }
        });
        mKnowDialog.show();
    }

    /**
     * Kept across calls so showKnowDialog creates the dialog only once.
     */
    private Dialog mKnowDialog;
    private View mKnowView;
}
