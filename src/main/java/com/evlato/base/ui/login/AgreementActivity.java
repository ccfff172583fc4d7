/*
 * Shows the user agreement page, whose layout and page name come from the class annotations. Setup
 * runs in onPostInject, which first does the base setup, then registers back handling and sets the
 * visible title.
 */
package com.evlato.base.ui.login;

import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityAgreementBinding;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;

@LayoutID(R.layout.activity_agreement)
@PageName("用户协议")
public class AgreementActivity extends BaseActivity<ActivityAgreementBinding> {

    @Override
    protected void onPostInject(Bundle saveInstance) {
        super.onPostInject(saveInstance);
        registerBack();
        setTitle("用户协议");
    }

    @Override
    public void onClick(View v) {

    }
}
