/*
 * Lets the user edit a nickname: the field opens with the passed info text, and the button sends
 * the edited text back under the key "NICKNAME" and closes the page.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityRepairNameBinding;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Param;

/**
 * Des: 修改昵称
 * <p>
 */
@LayoutID(R.layout.activity_repair_name)
@PageName("修改昵称")
public class RepairNameActivity extends BaseActivity<ActivityRepairNameBinding> {


    @Param
    String info;

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("修改昵称");
        registerBack();
        binding.setOnClickListener(this);
        binding.edit.setText("" + info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // The text is sent as typed, with no trim or empty check, before finish closes the
                // page.
                notifyForKey("NICKNAME", binding.edit.getText().toString());
                finish();
                break;
        }
    }


}
