/*
 * Shows one line with the app name and version, with a title and back action set after injection;
 * into() opens it from another activity.
 */
package com.evlato.base.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityVersionBinding;
import com.evlato.base.system.AppUtils;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;

/**
 * Des: 版本信息
 * <p>
 */
@LayoutID(R.layout.activity_version)
@PageName("版本信息")
public class VersionActivity extends BaseActivity<ActivityVersionBinding> {
    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("版本信息");
        registerBack();
        // Example: name "App" and version "1.2" give "App  V1.2版本", with two spaces. The values
        // come from com.evlato.base.system.AppUtils, not the foundation.util.AppUtils that
        // SettingActivity uses.
        binding.name.setText(AppUtils.getAppName(this) + "  V" + AppUtils.getVersionName(this) + "版本");
    }

    @Override
    public void onClick(View view) {

    }

    public static void into(Activity activity) {
        Intent intent = new Intent(activity, VersionActivity.class);
        activity.startActivity(intent);
    }
}
