/*
 * Lists help entries. The first three open AboutMeActivity with the number 1, 2 or 3, and the
 * fourth opens WelcomeActivity with the "info" flag set.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityInstructionsBinding;
import com.evlato.base.ui.welcome.WelcomeActivity;
import com.evlato.base.util.ToStack;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;

/**
 * 使用说明
 */
@LayoutID(R.layout.activity_instructions)
@PageName("使用说明")
public class InstructionsActivity extends BaseActivity<ActivityInstructionsBinding> {

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("使用说明");
        registerBack();
        binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.intstruction1:
                AboutMeActivity.into(this,1);
                break;
            case R.id.intstruction2:
                AboutMeActivity.into(this,2);
                break;
            case R.id.intstruction3:
                AboutMeActivity.into(this,3);
                break;
            case R.id.intstruction4:
                // Opens WelcomeActivity with the boolean "info" extra set to true. No result is
                // awaited, and this page is not finished.
                ToStack.from(this).addBool("info", true).to(WelcomeActivity.class);
                break;
        }
    }
}
