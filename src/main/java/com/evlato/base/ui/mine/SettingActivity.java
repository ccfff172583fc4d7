/*
 * Settings screen that shows the app's cache size and version and sends taps to the privacy,
 * feedback, about and version pages. Clearing the cache asks for confirmation first, then empties
 * the app cache and temporary data. Quitting removes the token, clears the "sp" preferences,
 * finishes every activity through AppManager and opens the login page. The confirmation dialogs
 * are built the first time they are needed and reused after that.
 */
package com.evlato.base.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.AppManager;

import com.blankj.utilcode.utils.SPUtils;
import com.evlato.base.R;
import com.evlato.base.databinding.ActivitySettingBinding;
import com.evlato.base.system.AppContext;
import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.MainActivity;
import com.evlato.base.ui.login.LoginActivity;
import com.evlato.base.util.ListDialog;
import com.evlato.base.util.ProbjectUtil;
import com.evlato.base.util.ToStack;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.util.AppUtils;
import foundation.util.FileUtils;
import foundation.util.MethodsCompat;

import java.io.File;

/**
 * Des: 设置页面
 * <p>
 */

@LayoutID(R.layout.activity_setting)
@PageName("设置页面")
public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {


    /**
     * The three dialogs stay null until first shown, then the same instance is shown again on each
     * later call.
     */
    public ListDialog exitDialog;
    public ListDialog phoneDialog;
    public ListDialog clearDialog;
    String phone;


    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        binding.setOnClickListener(this);
        setTitle("更多");
        registerBack();
        // The cache size is worked out once at creation; only the clear dialog changes this label
        // afterwards.
        binding.nsize.setText(calculateCacheSize());
        binding.gengxintv.setText(AppUtils.getAppVersionName(this));
    }


    /**
     * Adds up the bytes in the internal files dir, the cache dir and, when the version check
     * passes, the external cache dir. It returns "0KB" when the total is 0, or otherwise the size
     * formatted by FileUtils.formatFileSize.
     */
    private String calculateCacheSize() {
        long fileSize = 0;
        String cacheSize = "0KB";
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();

        fileSize += FileUtils.getDirSize(filesDir);
        fileSize += FileUtils.getDirSize(cacheDir);
        // 2.2版本才有将应用缓存转移到sd卡的功能
        if (AppContext.isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = MethodsCompat
                    .getExternalCacheDir(this);
            fileSize += FileUtils.getDirSize(externalCacheDir);
        }
        // Zero bytes skips formatting and keeps the "0KB" default.
        if (fileSize > 0)
            cacheSize = FileUtils.formatFileSize(fileSize);
        return cacheSize;
    }


    public static void into(Activity context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sm:
                PrivacyStatementActivity.into(this);
                break;
            case R.id.feedback:
                // Feedback opens with an empty "place" extra.
                ToStack.from(this).addString("place", "").to(FeedBackActivity.class);
                break;
            case R.id.clear:
                showClearDialog();
                break;
            case R.id.about://关于我们
                AboutMeActivity.into(this, 0);
                break;
            case R.id.version:
                VersionActivity.into(this);
                break;
            case R.id.quit:
                // The token and stored preferences are cleared before the activities are finished,
                // and the login page is started last so it is not among those finished.
                DatasStore.removeToken();
                SPUtils spUtils = new SPUtils("sp");
                spUtils.clear();
                AppManager.finishAllActivity();
                ToStack.from(this).to(LoginActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Once confirmed, a logged-in user has the current member removed, all activities finished and
     * MainActivity started. A user who is not logged in is sent to the login page.
     */
    void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ListDialog.Builder(this).setDialog(ListDialog.DialogStyle.ALERT).setMessage("您确认要退出登录吗？").setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DatasStore.isLogin()) {
                        DatasStore.removeCurMember();
                        AppManager.finishAllActivity();
                        startActivity(new Intent(SettingActivity.this, MainActivity.class));

                    } else {
                        LoginActivity.into(SettingActivity.this);
                    }
                }
            }).create();
        }
        exitDialog.show();
    }

    /**
     * The message text uses phone as it stands when the dialog is first built; later calls reuse
     * that text, but the confirm click dials the current phone value.
     */
    void showPhoneDialog() {
        if (phoneDialog == null) {
            phoneDialog = new ListDialog.Builder(this).setDialog(ListDialog.DialogStyle.ALERT).setMessage("确定要拨打电话：" + phone).setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProbjectUtil.Call(SettingActivity.this, phone);
                }
            }).create();
        }
        phoneDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void showClearDialog() {

        if (clearDialog == null) {
            // The message warns that temperature data not yet uploaded is also cleared.
            clearDialog = new ListDialog.Builder(this).setDialog(ListDialog.DialogStyle.ALERT).setMessage("提示\n\n是否清除本地缓存数据，包括未上传的体温数据?").setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppContext.getInstance().clearAppCache();
                    DatasStore.clearTemp();
                    // The label is set to "0B" straight away instead of measuring the directories
                    // again.
                    binding.nsize.setText("0B");
                    showToast("清除成功");
                }
            }).create();
        }
        clearDialog.show();
    }
}
