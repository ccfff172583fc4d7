/*
 * Lets the user type feedback of up to a shown 100-character count and submit it through
 * feedbackPresenter.feedBack_add. Submission runs from goNext after an emptiness check. A live
 * counter updates on each edit. The presenter's answer comes back through loadSuccess, which
 * thanks the user and closes, or loadFail, which shows the error.
 */
package com.evlato.base.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityFeedbackBinding;
import com.evlato.base.model.FeedbackModel;
import com.evlato.base.ui.mine.preasenter.FeedbackPresenter;
import com.evlato.base.util.ProbjectUtil;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Param;
import foundation.base.activity.quickinject.Presenter;

@LayoutID(R.layout.activity_feedback)
@PageName("意见反馈")
public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding>  implements FeedbackPresenter.FeedbackView{
    @Presenter
    FeedbackPresenter feedbackPresenter;
    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        binding.setOnClickListener(this);
        setTitle("意见反馈");
        registerBack();
        setRightTitle("提交");
        // place is filled by @Param injection; when it is missing the box starts empty.
        binding.content.setText(place == null ? "" : place);
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 100, for example "42/100". Nothing here stops
                // input past 100.
                binding.length.setText(charSequence.length()+"/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void goNext() {
        super.goNext();
        // The check uses the given message for the content field. A true result skips the request,
        // so no loading indicator is shown.
        boolean empty = ProbjectUtil.isEmpty(new String[]{"请输入反馈内容"},binding.content);
        if (!empty) {
            showLoading();
            feedbackPresenter.feedBack_add(binding.content.getText().toString());
        }
    }
    @Param
    String place;
    /**
     * Starts the page with no extras, so no place value is sent and the box starts empty.
     */
    public static void into(Activity activity) {
        Intent intent=new Intent(activity,FeedBackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // No view ids are handled; taps on bound views do nothing here.
        switch (view.getId()){

          }
    }

    @Override
    public void loadSuccess(FeedbackModel data) {
        // Shows the thank-you text as loading ends, then closes the page.
        hideLoading("感谢您的宝贵意见，我们会持续优化升级！");
        finish();

    }

    @Override
    public void loadFail(String error) {
        hideLoading(error);

    }
}
