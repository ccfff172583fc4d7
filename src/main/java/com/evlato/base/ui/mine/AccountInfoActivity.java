/*
 * Edits the current member's profile: avatar, nickname, birthday, sex, body status, and a local
 * reminder switch. Each edit goes through memberPresenter.modifyMember with only the changed field
 * filled and the other three arguments null. ModifySuccess stores the returned member in
 * DatasStore, and every later check here reads that store again. The avatar needs two activity
 * results in turn: the image selector returns a path, QitPhoto sends it to the cropper, and the
 * cropped file is uploaded. The nickname is not typed here; it comes back through onNotify, since
 * the class subscribes to the NICKNAME key.
 */
package com.evlato.base.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.evlato.base.R;
import com.evlato.base.databinding.ActivityAccountInfoBinding;
import com.evlato.base.model.MemberModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.mine.preasenter.MemberPresenter;
import com.evlato.base.util.ListDialog;
import com.evlato.base.util.ProbjectUtil;
import com.evlato.base.util.ToStack;
import com.evlato.base.util.Utils;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.NotifyForKeys;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;
import foundation.notification.NotificationListener;
import foundation.util.ObjTool;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 个人资料
 */
@LayoutID(R.layout.activity_account_info)
@NotifyForKeys("NICKNAME")
@PageName("个人资料")
public class AccountInfoActivity extends BaseActivity<ActivityAccountInfoBinding> implements MemberPresenter.ModifyMember {
    /**
     * onActivityResult branches on these codes: 116 marks the image selector's result and 117 the
     * cropper's result.
     */
    public static int REQUESTCODE_PHOTO = 116;
    public static int REQUESTCODE_PHOTO_QIT = 117;
    public static int REQUESTCODE_REPAIR_NAME = 118;
    @Presenter
    MemberPresenter memberPresenter;
    /**
     * Built on the first birthday tap and reused on every later tap.
     */
    private TimePickerView mStartTimeView;
    /**
     * Path of the last cropped avatar, set just before it is uploaded.
     */
    String path;
    /**
     * Backs the "switchClock" flag in the "sp" preferences file; a missing flag counts as on.
     */
    public SPUtils mSPUtils;
    /**
     * Labels for the body-state dialog; choice uses their index, not their text, to pick the
     * status code it sends.
     */
    private String states[] = {"常规避孕时期", "哺乳期", "近绝经期（更年期）", "停用避孕药3个月内"};
    /**
     * Replaced by a new dialog on every body-state tap.
     */
    ListDialog optionDilog;

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("个人资料");
        registerBack();
        mSPUtils = new SPUtils("sp");
        // The default of true means a fresh install shows the reminder as on. The switch gets its
        // state before its listener is attached below, so this initial setChecked does not call
        // JPush or show a toast.
        if (mSPUtils.getBoolean("switchClock", true)) {
            binding.switchs.setChecked(true);
        } else {
            binding.switchs.setChecked(false);
        }
        binding.setOnClickListener(this);
        binding.setMember(DatasStore.getCurMember());
        // Keeps only the text before the first space, so "1990-05-01 00:00:00" shows as
        // "1990-05-01".
        if (EmptyUtils.isNotEmpty(DatasStore.getCurMember().birthday))
            binding.tvBirth.setText(DatasStore.getCurMember().birthday.split(" ")[0]);
        if (ObjTool.isNotNull(DatasStore.getCurMember().headpic)) {
            ProbjectUtil.loadImage(binding.roundImageview, DatasStore.getCurMember().headpic);
        }

        // The body-state row shows only when sex is not 1; the radio listener below toggles it by
        // the same rule.
        binding.linearState.setVisibility(DatasStore.getCurMember().sex == 1 ? View.GONE : View.VISIBLE);
        binding.radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Skips the request when the tapped button already matches the stored sex:
                // radiobutton1 with sex 1, or radiobutton2 with sex 0. Any other id passes the
                // test and is sent as "0".
                if ((checkedId != R.id.radiobutton1 || DatasStore.getCurMember().sex != 1) && ((checkedId != R.id.radiobutton2 || DatasStore.getCurMember().sex != 0))) {
                    showLoading();
                    binding.linearState.setVisibility(checkedId == R.id.radiobutton1 ? View.GONE : View.VISIBLE);
                    // Sex is the third argument: "1" for radiobutton1 and "0" otherwise.
                    memberPresenter.modifyMember(null, null, checkedId == R.id.radiobutton1 ? "1" : "0", null);
                }
            }
        });
        binding.switchs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean
                    isChecked) {
                // Turning the switch on resumes JPush. Turning it off stops JPush and also clears
                // the notification whose id is the member id.
                if (isChecked) {
                    JPushInterface.resumePush(AccountInfoActivity.this);
                    showToast("打开测量体温提示");
                    mSPUtils.putBoolean("switchClock", true);
                } else {
                    mSPUtils.putBoolean("switchClock", false);

                    JPushInterface.stopPush(AccountInfoActivity.this);
                    JPushInterface.clearNotificationById(AccountInfoActivity.this, DatasStore.getCurMember().id);
                    showToast("关闭测量体温提示");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_photo:
                // The selection is limited to one image, with a camera entry. The paths come back
                // to onActivityResult under REQUESTCODE_PHOTO.
                MultiImageSelector.create().
                        multi().
                        count(1).showCamera(true).
                        start(this, REQUESTCODE_PHOTO);
                break;
            case R.id.linear_name:
                // Passes the name now shown as the "info" extra. The edited name comes back
                // through onNotify, not through an activity result.
                ToStack.from(this).
                        addString("info", binding.tvName.getText().toString()).
                        to(RepairNameActivity.class);
                break;
            case R.id.linear_birth:
                if (mStartTimeView == null) {
                    mStartTimeView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            try {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date nowDate = dateFormat.parse(TimeUtils.getNowTimeString("yyyy-MM-dd"));
                                // Today is formatted and parsed again to drop the time, which
                                // gives midnight. A picked instant after that midnight is rejected
                                // and nothing is saved. A ParseException is only logged, and the
                                // date is then saved without the check.
                                if (nowDate.compareTo(date) < 0) {

                                    showToast("请选择正确的生日");
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            binding.tvBirth.setText(ProbjectUtil.dateToString(date));
                            // The same formatted string is shown and sent as the fourth argument,
                            // the birthday.
                            memberPresenter.modifyMember(null, null, null, ProbjectUtil.dateToString(date));
                        }
                    })
                            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                            .setCancelColor(R.color.gray_f6f6f6)
                            .setSubmitColor(R.color.gray_f6f6f6)
                            .build();
                    // Set only when the picker is first built.
                    mStartTimeView.setDate(Calendar.getInstance());//默认选中当前日期
                }
                mStartTimeView.show();
                break;
            case R.id.linear_state:
                choice(getList(states));
                break;
        }
    }

    /**
     * Copies the array into a new list; null or empty input gives an empty list.
     */
    public static ArrayList<String> getList(String[] str) {
        ArrayList<String> list = new ArrayList<>();
        if (null == str || str.length == 0) {
            return list;
        }
        for (int i = 0; i < str.length; i++) {
            list.add(str[i]);
        }
        return list;
    }

    private void choice(ArrayList<String> list) {
        // A new dialog is created on each call.
        optionDilog = new ListDialog(this, list);
        optionDilog.setOnDialogItemClick(new ListDialog.onDialogItemClick() {
            @Override
            public void onItemClick(int index, String info) {
                // The index maps to a status code: 0 to "2", 1 to "4", 2 to "1" and 3 to "3". For
                // example, the breastfeeding label at index 1 sends "4" as the first argument.
                binding.tvState.setText(list.get(index));
                if (index == 0)
                    memberPresenter.modifyMember("2", null, null, null);
                if (index == 1)
                    memberPresenter.modifyMember("4", null, null, null);
                if (index == 2)
                    memberPresenter.modifyMember("1", null, null, null);
                if (index == 3)
                    memberPresenter.modifyMember("3", null, null, null);
            }
        });
        optionDilog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts whenever data is non-null, whatever the result code; both steps read their paths
        // from this intent.
        if (data != null) {
            ArrayList<String> resultimages = data.getStringArrayListExtra("select_result");
            if (requestCode == REQUESTCODE_PHOTO) {
                if (resultimages != null) {
                    // Hands the chosen paths to the cropper, whose result comes back here under
                    // REQUESTCODE_PHOTO_QIT.
                    QitPhoto(resultimages, REQUESTCODE_PHOTO_QIT);
                }
            } else if (requestCode == REQUESTCODE_PHOTO_QIT) {
                // The crop result replaces the selector list read above.
                resultimages = Durban.parseResult(data);

                if (resultimages != null && resultimages.size() != 0) {
                    path = resultimages.get(0);
                    // Only the first cropped path is used, and it is shown at once, before the
                    // upload finishes.
                    Glide.with(this).load(path).into(binding.roundImageview);
                    showLoading();
                    memberPresenter.uploadHead(new File(path));
                }

            }
        }
    }

    /**
     * @param imagePathList 图片路径
     * @param RequestCode   标记code
     */
    public void QitPhoto(ArrayList<String> imagePathList, int RequestCode) {
        // Crops to a 1:1 square of at most 500 by 500 and saves it as JPEG at quality 90 in the
        // app root folder. The given request code is what onActivityResult receives afterwards.
        String cropDirectory = Utils.getAppRootPath(this).getAbsolutePath();
        Durban.with(this)
                .title("Crop")
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .navigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .inputImagePaths(imagePathList)
                .outputDirectory(cropDirectory)
                .maxWidthHeight(500, 500)
                .aspectRatio(1, 1)
                .compressFormat(Durban.COMPRESS_JPEG)
                .compressQuality(90)
                .gesture(Durban.GESTURE_ALL)
                .controller(
                        Controller.newBuilder()
                                .enable(false)
                                .rotation(true)
                                .rotationTitle(true)
                                .scale(true)
                                .scaleTitle(true)
                                .build())
                .requestCode(RequestCode)
                .start();
    }

    @Override
    public void onNotify(NotificationListener.Notification notification) {
        super.onNotify(notification);
        // Joining with "" turns a null object into the text "null" rather than null. The value is
        // shown as the new nickname and sent as the second argument.
        String nickname = notification.object + "";
        if (ObjTool.isNotNull(nickname)) {
            binding.tvName.setText(nickname);
            memberPresenter.modifyMember(null, nickname, null, null);
        }
    }


    @Override
    public void ModifySuccess(MemberModel memberModel) {
        // Replacing the stored member means the radio listener's sex check then compares against
        // the saved value.
        hideLoading();
        showToast("修改资料成功");
        DatasStore.setCurMember(memberModel);
    }

    @Override
    public void ModifyFail(String error) {
        // Shows the presenter's error text unchanged.
        hideLoading();
        showToast(error);
    }
}
