/*
 * Shows the fixed privacy statement layout, with a title and back action set after injection;
 * into() opens it from another activity.
 */
package com.evlato.base.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityPrivacyStatementBinding;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;

/**
 * Des: 隐私声明
 * <p>
 */

@LayoutID(R.layout.activity_privacy_statement)
@PageName("隐私声明")
public class PrivacyStatementActivity extends BaseActivity<ActivityPrivacyStatementBinding> {

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        registerBack();
        setTitle("隐私声明");
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Starts the page with an explicit intent and no extras; the calling activity is not finished,
     * so back returns to it.
     */
    public static void into(Activity context) {
        Intent intent = new Intent(context, PrivacyStatementActivity.class);
        context.startActivity(intent);
    }
}
