/*
 * Drives the home screen's daily record card, its list of recommended articles and the
 * thermometer-binding state. Three injected presenters do the fetching, and they answer through
 * this fragment's view callbacks: calendarPresenter through loadSuccess(RecordModel), syncSuccess
 * and syncFail, recordPresenter through loadSuccess(HotModel), and temperaturePresenter through
 * bindSuccess and bindFail. The upload dialog keeps the user's pending choices in the tmp fields
 * and submits them with synsCalendar. A successful submit redraws the card through
 * loadSuccess(RecordModel). The isInited and isNeedUpdate flags track whether today's record is
 * current, and they gate both reloading and submitting. Reloads are started by visibility,
 * swipe-to-refresh, EventBus events, framework notifications and a "com.evlato.todayUpdate"
 * broadcast.
 */
package com.evlato.base.ui.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.evlato.base.R;
import com.evlato.base.databinding.DialogUpBinding;
import com.evlato.base.databinding.FragmentRecordBinding;
import com.evlato.base.databinding.ItemKnowledgeBinding;
import com.evlato.base.model.BindWeatherModel;
import com.evlato.base.model.HotModel;
import com.evlato.base.model.RecordModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.system.EventBusConfig;
import com.evlato.base.ui.home.presenter.CalendarPresenter;
import com.evlato.base.ui.home.presenter.RecordPresenter;
import com.evlato.base.ui.home.presenter.TemperaturePresenter;
import com.evlato.base.ui.home.temperature.BindTemperatureActivity;
import com.evlato.base.ui.home.temperature.MyTemperatureActivity;
import com.evlato.base.ui.knowledge.KnowledgeDetailActivity;
import com.evlato.base.util.EventManager;
import com.evlato.base.util.IViewDataAdapter;
import com.evlato.base.util.PostEvent;
import com.evlato.base.util.ProbjectUtil;
import com.evlato.base.util.ToStack;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.NotifyForKeys;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;
import foundation.base.fragment.BaseFragment;
import foundation.notification.NotificationListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

@LayoutID(R.layout.fragment_record)
@NotifyForKeys("BIND_NOTIFY")
@PageName(value = "记录")
public class RecordFragment extends BaseFragment<FragmentRecordBinding> implements RecordPresenter.HotView,
        CalendarPresenter.CalendarView, CalendarPresenter.CalendarGetView, TemperaturePresenter.BindTemperatureView,
        SwipeRefreshLayout.OnRefreshListener {

    @Presenter
    CalendarPresenter calendarPresenter;
    @Presenter
    RecordPresenter recordPresenter;
    @Presenter
    TemperaturePresenter temperaturePresenter;

    /**
     * Set once in onPostInject and never updated afterwards, so the header date and the date sent
     * by btn_submit both stay at the day the view was built.
     */
    Calendar today = null;
    Dialog upDialog;
    DialogUpBinding dialogUpBinding;
    /**
     * isInited becomes true only in loadSuccess(RecordModel). isNeedUpdate is set by the broadcast
     * receiver and cleared by the same loadSuccess. Submitting is allowed only when isInited is
     * true and isNeedUpdate is false.
     */
    boolean isInited = false;
    boolean isNeedUpdate = false;
    HotAdapter hotAdapter;

    /**
     * Pending dialog choices, one per option group, where null means nothing is chosen in that
     * group. showUpDialog seeds them, onClick toggles them and syncSuccess resets them.
     */
    Integer tmpMenstruatype;
    Integer tmpGrumetype;
    Integer tmpPenetratetype;
    /**
     * The last record delivered to loadSuccess. It may be null, either when the server returns
     * none or while onVisible is waiting on a refetch.
     */
    RecordModel todayRecord;
    /**
     * Backs both the adapter and the item-click handler, which indexes into it by position, so it
     * must hold the same items in the same order as the adapter.
     */
    ArrayList<HotModel.HotRecomBean> recommends = new ArrayList<>();
    SPUtils mSPUtils;
    LinearLayout mLinearLayout;
    /**
     * Updated only in bindSuccess and false until then. It picks the screen that the sync button
     * opens.
     */
    boolean isBleBinded;
    /**
     * Created on the first showKnowDialog call and reused on every later one.
     */
    private Dialog mKnowDialog;

    private View mKnowView;

    @Override
    protected void onVisible() {
        // Runs on every visible transition. Today's record is refetched only before the first
        // successful load or after a "com.evlato.todayUpdate" broadcast; the hot list only while
        // the list is still empty.
        if (isPrepared && isVisible) {
            if (!isInited || isNeedUpdate) {
                // Clearing the record first means a dialog opened before the response arrives
                // starts with every group empty.
                todayRecord = null;
                calendarPresenter.getRecord(null, null);
            }
            // An empty list means the earlier fetch returned nothing or has not completed, so the
            // request is retried on every visible transition until items arrive.
            if (recommends.size() == 0) {
                recordPresenter.getHotList();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Unlike onVisible, this fetches both the record and the list with no staleness or
        // emptiness check.
        if (isPrepared && isVisible) {
            calendarPresenter.getRecord(null, null);
            recordPresenter.getHotList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with EventManager.register in onPostInject, so events stop reaching this fragment
        // once its view is gone.
        EventManager.unregister(this);
    }

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        binding.setOnclickListener(this);
        binding.idSwipeLy.setOnRefreshListener(this);
        EventManager.register(this);
        // Looked up through the root view rather than the binding; loadSuccess(RecordModel)
        // toggles its visibility.
        mLinearLayout = (LinearLayout) _rootView.findViewById(R.id.lin_teamp);
        today = Calendar.getInstance();
        binding.time.setText(new SimpleDateFormat("yyyy/MM/dd").format(today.getTime()));
        // Fetches the binding state early; the answer arrives in bindSuccess or bindFail.
        temperaturePresenter.getThequipment();
        hotAdapter = new HotAdapter();
        binding.listview.setAdapter(hotAdapter);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evlato.todayUpdate");
        // Registered on the host activity and paired with the unregisterReceiver call in
        // onDestroy.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only marks the data stale; the actual reload waits for the next onVisible.
            isNeedUpdate = true;
        }
    };

    @Override
    public void onClick(View v) {
        // Handles clicks from both the fragment layout and the upload dialog, since both register
        // this fragment as their listener.
        switch (v.getId()) {
            case R.id.up:
                showUpDialog();
                break;
            case R.id.c1:
                // Tapping the option that is already chosen clears its group. With tmpMenstruatype
                // at 1, tapping c1 clears v1 and sets null, and tapping c2 sets 2. The null check
                // runs first because comparing with == 1 unboxes the Integer.
                if (tmpMenstruatype != null && tmpMenstruatype == 1) {
                    dialogUpBinding.v1.clearCheck();
                    tmpMenstruatype = null;
                } else {
                    tmpMenstruatype = 1;
                }
                break;
            case R.id.c2:
                if (tmpMenstruatype != null && tmpMenstruatype == 2) {
                    dialogUpBinding.v1.clearCheck();
                    tmpMenstruatype = null;
                } else {
                    tmpMenstruatype = 2;
                }
                break;
            case R.id.known:
                showKnowDialog();
                break;
            case R.id.c3:
                if (tmpGrumetype != null && tmpGrumetype == 1) {
                    dialogUpBinding.v2.clearCheck();
                    tmpGrumetype = null;
                } else {
                    tmpGrumetype = 1;
                }
                break;
            case R.id.c4:
                if (tmpGrumetype != null && tmpGrumetype == 2) {
                    dialogUpBinding.v2.clearCheck();
                    tmpGrumetype = null;
                } else {
                    tmpGrumetype = 2;
                }
                break;
            case R.id.c5:
                if (tmpGrumetype != null && tmpGrumetype == 3) {
                    dialogUpBinding.v2.clearCheck();
                    tmpGrumetype = null;
                } else {
                    tmpGrumetype = 3;
                }
                break;
            case R.id.c6:
                if (tmpPenetratetype != null && tmpPenetratetype == 1) {
                    dialogUpBinding.v3.clearCheck();
                    tmpPenetratetype = null;
                } else {
                    tmpPenetratetype = 1;
                }
                break;
            case R.id.c7:
                if (tmpPenetratetype != null && tmpPenetratetype == 2) {
                    dialogUpBinding.v3.clearCheck();
                    tmpPenetratetype = null;
                } else {
                    tmpPenetratetype = 2;
                }
                break;
            case R.id.c8:
                if (tmpPenetratetype != null && tmpPenetratetype == 3) {
                    dialogUpBinding.v3.clearCheck();
                    tmpPenetratetype = null;
                } else {
                    tmpPenetratetype = 3;
                }
                break;
            case R.id.btn_submit:
                // Checks run in this order. First the record must be current, then tmpMenstruatype
                // must be set. A grumetype is required only when tmpMenstruatype is 2, and
                // penetratetype is always optional.
                if (!isInited || isNeedUpdate) {
                    showToast("请刷新数据后重试");
                } else if (tmpMenstruatype == null) {
                    showToast("请选择是否月经");
                } else if (tmpMenstruatype == 2 && tmpGrumetype == null) {
                    showToast("请选择黏液类型");
                } else {
                    showLoading();
                    // Sends the choices as strings and keeps null for unset groups. For example,
                    // 2, 3 and unset become "2", "3", null, plus today's date as yyyy-MM-dd. The
                    // reply comes to syncSuccess or syncFail.
                    calendarPresenter.synsCalendar("" + tmpMenstruatype, tmpGrumetype == null ? null : "" +
                                    tmpGrumetype,
                            tmpPenetratetype == null ? null : "" + tmpPenetratetype, new SimpleDateFormat
                                    ("yyyy-MM-dd").format(today.getTime()));
                }
                break;

            case R.id.sync:
                // Opens the temperature screen when a device is bound and the binding screen
                // otherwise.
                if (isBleBinded) {
                    ToStack.from(getActivity()).to(MyTemperatureActivity.class);
                } else {
                    ToStack.from(getActivity()).to(BindTemperatureActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void showKnowDialog() {

        mKnowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_know, null);
        // The dialog takes its content only when it is first created. The close button is then
        // found inside that dialog, and its listener is set again on every show.
        if (null == mKnowDialog) {
            mKnowDialog = ProbjectUtil.getDialog(getActivity(), Gravity.CENTER);
            mKnowDialog.setContentView(mKnowView);
        }
        ImageView iv = (ImageView) mKnowDialog.findViewById(R.id.iv_close);
        iv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mKnowDialog.dismiss();
                    }
                }
        );
        mKnowDialog.show();
    }

    @Override
    public void onNotify(NotificationListener.Notification notification) {
        super.onNotify(notification);
        // Each framework notification delivered here refetches the device binding.
        temperaturePresenter.getThequipment();
    }

    @Override
    public void syncSuccess(RecordModel record) {
        // Guarded because the dialog may never have been built, or may already be hidden.
        if (upDialog != null && upDialog.isShowing()) {
            upDialog.dismiss();
        }
        hideLoading();
        showToast("同步成功");
        // Cleared here, but showUpDialog reseeds these fields from todayRecord anyway when the
        // dialog next opens.
        tmpMenstruatype = null;
        tmpGrumetype = null;
        tmpPenetratetype = null;

        // Lets other screens listening for "com.evlato.calendarUpdate" refresh after a successful
        // submit.
        Intent intent = new Intent();
        intent.setAction("com.evlato.calendarUpdate");
        getActivity().sendBroadcast(intent);

        // Redraws the card from the returned record without a refetch. It also sets isInited and
        // clears isNeedUpdate.
        loadSuccess(record);
    }

    @Override
    public void syncFail(String error) {
        if (upDialog != null && upDialog.isShowing()) {
            upDialog.dismiss();
        }
        hideLoading();
        showToast(error);
    }

    @Override
    public void loadListSuccess(String startDay, ArrayList<RecordModel> data) {
    }

    @Override
    public void loadSuccess(RecordModel record) {
        // Also stops a spinner from onRefresh, although onRefresh itself never requests the
        // record.
        binding.idSwipeLy.setRefreshing(false);
        todayRecord = record;
        // This is set even when record is null, so an empty day still counts as loaded and may be
        // submitted.
        isInited = true;
        isNeedUpdate = false;
        // The card has three states. A non-empty result shows the phase, an empty result shows
        // what was recorded, and a null record shows the empty prompt.
        if (record != null) {
            if (StringUtils.isNotEmpty(record.result)) {
                mLinearLayout.setVisibility(View.VISIBLE);
                binding.syncresult.setVisibility(View.VISIBLE);
                if ("可孕期".equals(record.result)) {
                    binding.relRecord.setBackgroundResource(R.drawable
                            .home_top_bg29);
                    binding.circleLayout.setBackgroundResource(R.drawable.circle3);
                    binding.syncresult.setText("可孕期");
                    binding.syncresult.setTextColor(getResources().getColor(R.color.primary_color));
                } else if (record.result.indexOf("前") > 0) {
                    binding.relRecord.setBackgroundResource(R.drawable.home_top_bg49);
                    binding.circleLayout.setBackgroundResource(R.drawable.circle2);
                    binding.syncresult.setTextColor(getResources().getColor(R.color.primary_circle2));
                    binding.syncresult.setText("排卵前不孕期");
                } else {
                    binding.relRecord.setBackgroundResource(R.drawable.home_top_bg39);
                    binding.syncresult.setTextColor(getResources().getColor(R.color.primary_circle4));
                    binding.circleLayout.setBackgroundResource(R.drawable.circle4);
                    binding.syncresult.setText("排卵后不孕期");
                }
                binding.up.setVisibility(View.GONE);
                binding.upAgin.setVisibility(View.VISIBLE);
                // The listener is replaced on every load; it opens the same dialog as the up
                // button.
                binding.upAgin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUpDialog();
                    }
                });
            } else {
                binding.syncresult.setVisibility(View.GONE);
                binding.upAgin.setVisibility(View.GONE);
                binding.circleLayout.setBackgroundResource(R.drawable.circle1);
                binding.up.setVisibility(View.VISIBLE);
                // With no result, the up label shows what was recorded. No menstruatype gives the
                // "记录" prompt, and a menstruatype without a grumetype gives a blank label with no
                // icon. A grumetype outside 1 to 3 leaves the previous label in place.
                if (record.menstruatype == null) {
                    binding.up.setText("记录");
                    binding.up.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.icon_msp), null, null, null);
                } else if (record.grumetype == null) {
                    binding.up.setText("   ");
                    binding.up.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.grumetype == 1) {
                    binding.up.setText("干涩");
                    binding.up.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.icon_ny_gz), null, null, null);
                } else if (record.grumetype == 2) {
                    binding.up.setText("黏稠");
                    binding.up.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.icon_ny_nc), null, null, null);
                } else if (record.grumetype == 3) {
                    binding.up.setText("拉丝");
                    binding.up.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.icon_ny_ls), null, null, null);
                }
            }

            // A temperature such as "36.5" is shown as "36.5 ℃". mLinearLayout is never hidden in
            // this branch; only the null-record branch hides it.
            if (EmptyUtils.isEmpty(record.temperature)) {
                binding.sync.setVisibility(View.VISIBLE);
                binding.synced.setVisibility(View.GONE);
                binding.synced.setText("");
            } else {
                mLinearLayout.setVisibility(View.VISIBLE);
                binding.sync.setVisibility(View.GONE);
                binding.synced.setVisibility(View.VISIBLE);
                binding.synced.setText(record.temperature + " ℃");
            }

            if (StringUtils.isNotEmpty(record.tips)) {
                binding.tip.setText("Tips: " + record.tips);
            } else {
                // The same default tip is used in the null-record branch.
                binding.tip.setText("Tips: 数据记录完整才能得出避孕指导哦！");
            }
        } else {
            binding.circleLayout.setBackgroundResource(R.drawable.circle1);
            binding.sync.setVisibility(View.VISIBLE);
            binding.synced.setVisibility(View.GONE);
            binding.syncresult.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.GONE);
            binding.up.setVisibility(View.VISIBLE);
            binding.up.setText("记录");
            Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_msp);
            binding.up.setCompoundDrawablesWithIntrinsicBounds(
                    leftDrawable, null, null, null);
            binding.tip.setText("Tips: 数据记录完整才能得出避孕指导哦！");
        }
    }

    @Override
    public void loadFail(String error) {
        showToast(error);
        binding.idSwipeLy.setRefreshing(false);
    }

    @Override
    public void bindSuccess(BindWeatherModel data) {
        //绑定成功，同步配置
        if (data != null && EmptyUtils.isNotEmpty(data.clocktime)) {
            // A clocktime of "07:30" gives h "07" and m "30". A value without ":" makes index 1
            // throw ArrayIndexOutOfBoundsException. EventBusConfig.h and m are static, so other
            // code reading them sees these values.
            EventBusConfig.h = data.clocktime.split(":")[0];
            EventBusConfig.m = data.clocktime.split(":")[1];
            DatasStore.setAlarm(EventBusConfig.h + ":" + EventBusConfig.m);
            initClock(EventBusConfig.h, EventBusConfig.m);
        }

        // A non-null mak is treated as the bound device; "" + mak turns it into a String before it
        // is stored.
        isBleBinded = data != null && data.mak != null;
        if (isBleBinded) {
            DatasStore.setBleAddress("" + data.mak);
        }
        // Publishes the binding state under "BIND_NOTIFY_HOME", which is a different key from the
        // "BIND_NOTIFY" this fragment declares.
        notifyForKey("BIND_NOTIFY_HOME", isBleBinded);
        // Because onRefresh's two requests never stop the spinner in the list callback, a swipe
        // refresh ends when the binding request answers here or in bindFail.
        binding.idSwipeLy.setRefreshing(false);
    }

    @Override
    public void bindFail(String error) {
        showToast(error);
        binding.idSwipeLy.setRefreshing(false);
    }

    void showUpDialog() {
        // The dialog and its binding are built once; every option view and the submit button route
        // to onClick.
        if (upDialog == null) {
            upDialog = ProbjectUtil.getDialog(getActivity(), Gravity.CENTER);
            dialogUpBinding = DialogUpBinding.inflate(getLayoutInflater());
            upDialog.setContentView(dialogUpBinding.getRoot());
            dialogUpBinding.setOnClickListener(this);
            dialogUpBinding.btnSubmit.setOnClickListener(this);
            dialogUpBinding.c1.setOnClickListener(this);
            dialogUpBinding.c2.setOnClickListener(this);
            dialogUpBinding.c3.setOnClickListener(this);
            dialogUpBinding.c4.setOnClickListener(this);
            dialogUpBinding.c5.setOnClickListener(this);
            dialogUpBinding.c6.setOnClickListener(this);
            dialogUpBinding.c7.setOnClickListener(this);
            dialogUpBinding.c8.setOnClickListener(this);
            dialogUpBinding.known.setOnClickListener(this);
        }

        // The tmp fields are seeded from todayRecord every time the dialog opens, so an
        // unsubmitted change from a previous opening is dropped. A group with no value is
        // cleared in the UI and in its tmp field.
        if (todayRecord != null && todayRecord.menstruatype != null) {
            // Any menstruatype other than 1 checks c2. In the same way, a grumetype other than 1
            // or 2 checks c5, and a penetratetype other than 1 or 2 checks c8.
            if (todayRecord.menstruatype == 1) {
                dialogUpBinding.c1.setChecked(true);
            } else {
                dialogUpBinding.c2.setChecked(true);
            }
            tmpMenstruatype = todayRecord.menstruatype;
        } else {
            dialogUpBinding.v1.clearCheck();
            tmpMenstruatype = null;
        }

        if (todayRecord != null && todayRecord.grumetype != null) {
            if (todayRecord.grumetype == 1) {
                dialogUpBinding.c3.setChecked(true);
            } else if (todayRecord.grumetype == 2) {
                dialogUpBinding.c4.setChecked(true);
            } else {
                dialogUpBinding.c5.setChecked(true);
            }
            tmpGrumetype = todayRecord.grumetype;
        } else {
            dialogUpBinding.v2.clearCheck();
            tmpGrumetype = null;
        }

        if (todayRecord != null && todayRecord.penetratetype != null) {
            if (todayRecord.penetratetype == 1) {
                dialogUpBinding.c6.setChecked(true);
            } else if (todayRecord.penetratetype == 2) {
                dialogUpBinding.c7.setChecked(true);
            } else {
                dialogUpBinding.c8.setChecked(true);
            }
            tmpPenetratetype = todayRecord.penetratetype;
        } else {
            dialogUpBinding.v3.clearCheck();
            tmpPenetratetype = null;
        }

        upDialog.show();
    }

    @Override
    public void loadSuccess(HotModel data) {

        // Removes the old items from the adapter before clearing the list; if the list were
        // cleared first, removeInfos would receive nothing to remove. data itself is not
        // null-checked.
        hotAdapter.removeInfos(recommends);
        recommends.clear();
        if (data.hotRecom != null && data.hotRecom.size() != 0) {
            // Hot items come first and general items follow, and that order is the order of the
            // list positions.
            recommends.addAll(data.hotRecom);
        }

        if (data.generalRecom != null && data.generalRecom.size() != 0) {
            recommends.addAll(data.generalRecom);
        }

        hotAdapter.addInfos(recommends);
        hotAdapter.notifyDataSetChanged();
        // Reads recommends at click time, so it always matches the current list; the numeric id is
        // passed as a String.
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToStack.from(getActivity())
                        .addString(KnowledgeDetailActivity.KEY_KNOWLEDGE, "" + recommends.get(position).id)
                        .addString("title", recommends.get(position).title)
                        .to(KnowledgeDetailActivity.class);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads the list and the binding but not today's record.
        recordPresenter.getHotList();
        temperaturePresenter.getThequipment();
    }

    class HotAdapter extends IViewDataAdapter<HotModel.HotRecomBean, ItemKnowledgeBinding> {
        /**
         * A single item layout; each row binds its bean through data binding.
         */
        @Override
        protected int getItemLayoutId(int position) {
            return R.layout.item_knowledge;
        }

        @Override
        protected void bindData(ItemKnowledgeBinding binding, HotModel.HotRecomBean info, int position) {
            binding.setBean(info);
        }
    }

    @Subscribe
    public void onEventMainThread(PostEvent event) {
        if (event != null) {
            // Event HOME reloads everything, CALENDAR reloads only today's record, and
            // GETTHEQUIPMENT reloads only the device binding.
            switch (event.what) {
                case EventBusConfig.HOME://刷新
                    recordPresenter.getHotList();
                    temperaturePresenter.getThequipment();
                    calendarPresenter.getRecord(null, null);
                    break;
                case EventBusConfig.CALENDAR://刷新日历数据
                    calendarPresenter.getRecord(null, null);
                    break;
                case EventBusConfig.GETTHEQUIPMENT:
                    temperaturePresenter.getThequipment();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化闹钟
     */
    private void initClock(String strHour, String strMin) {
        // Reads "switchClock" from the "sp" preferences, which defaults to true when absent. When
        // true, push is resumed. When false, push is stopped and the notification keyed by the
        // current member's id is cleared. bindSuccess stores the alarm time itself before calling
        // this.
        mSPUtils = new SPUtils("sp");
        if (mSPUtils.getBoolean("switchClock", true)) {
            JPushInterface.resumePush(getContext());
        } else {
            JPushInterface.stopPush(getContext());
            JPushInterface.clearNotificationById(getContext(), DatasStore.getCurMember().id);
        }
    }
}
