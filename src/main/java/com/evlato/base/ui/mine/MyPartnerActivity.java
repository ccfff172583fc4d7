/*
 * Form for entering a partner's phone number. The send button trims the input, rejects an empty
 * value with a toast, and otherwise calls MyPartnerPresenter.bindPartner; on success the message
 * is shown and the page closes.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityMyPartnerBinding;
import com.evlato.base.ui.mine.preasenter.MyPartnerPresenter;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;

/**
 * 我的伴侣
 */
@LayoutID(R.layout.activity_my_partner)
@PageName("我的伴侣")
public class MyPartnerActivity extends BaseActivity<ActivityMyPartnerBinding> implements MyPartnerPresenter.BindView {


    @Presenter
    MyPartnerPresenter presenter;

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("我的伴侣");
        registerBack();

        binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // Only emptiness after trimming is checked; any non-blank trimmed text goes to the
                // presenter.
                if (TextUtils.isEmpty(binding.editPhone.getText().toString().trim())) {
                    showToast("手机号码错误");
                } else {
                    presenter.bindPartner(binding.editPhone.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void bindSuccess(String s) {
        hideLoading(s);
        // Closing returns to the caller, such as MineFragment, which reloads member info when it
        // resumes.
        finish();
    }

    @Override
    public void bindFail(String error) {
        hideLoading(error);
    }

}
