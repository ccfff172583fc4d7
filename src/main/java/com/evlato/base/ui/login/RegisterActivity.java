/*
 * Serves both registration and password reset on one screen, with the mode read from the
 * KEY_REGISTER boolean extra. The code button checks the phone number and asks MemberPresenter to
 * send an SMS code; on success a TimeCount relabels that button and disables it for 60 seconds.
 * Submit checks the phone and password, then requires both password fields to match, then calls
 * registe or findPasd depending on the mode. Results return through the three presenter view
 * interfaces. The timer field is shared between the send-code callback and onDestroy.
 */
package com.evlato.base.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityRegisterBinding;
import com.evlato.base.model.MemberModel;
import com.evlato.base.ui.mine.preasenter.MemberPresenter;
import com.evlato.base.util.ToStack;
import com.umeng.socialize.UMShareAPI;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Param;
import foundation.base.activity.quickinject.Presenter;
import foundation.toast.ToastUtil;
import foundation.util.PhoneUtils;
import foundation.util.StringUtil;

@LayoutID(R.layout.activity_register)
@PageName("注册或重设密码页面")
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements MemberPresenter.RegisterView, MemberPresenter.FindPasdView, MemberPresenter.SendCodeView {
    public static String KEY_REGISTER = "KEY_REGISTER";
    @Param
    boolean isRegister;
    @Presenter
    MemberPresenter memberPresenter;
    private TimeCount time;
    @Override
    protected void onPostInject(Bundle saveInstance) {
        super.onPostInject(saveInstance);
        // Read directly from the intent; when the extra is missing, the page defaults to
        // registration.
        isRegister = getIntent().getBooleanExtra(KEY_REGISTER,true);
        registerBack();
        setTitle(isRegister ? "注册" : "找回密码");
        // Reset mode changes the password hint and hides the agreement control; registration shows
        // it.
        if (!isRegister) {
            binding.loginPassword.setHint("请输入6至16位新密码");
            binding.agree.setVisibility(View.GONE);
        }else {
            binding.agree.setVisibility(View.VISIBLE);
        }
        binding.setOnClickListener(this);
    }

    public static void into(Context context){
        Intent starter = new Intent(context, RegisterActivity.class);
        context.startActivity(starter);
    }

    /**
     * Called from onClick only after the number has passed isMobileNO; the loading indicator is
     * hidden by SendCodeSuccess or SendCodeFail.
     */
    public void getVerificationCode() {
        showLoading();
        // The trimmed number is sent, the same value onClick checks.
        memberPresenter.sendMsg(binding.loginPhonenum.getText().toString().trim());
    }


    /**
     * Loading is shown before the comparison, so the mismatch branch has to hide it itself, while
     * the presenter branches rely on their callbacks. Because both values are trimmed, "abc123 "
     * matches "abc123", but "abc123" against "abc124" shows the toast and sends no request.
     */
    private void postLoginData() {
        showLoading();
        if (!binding.againPassword.getText().toString().trim().equals(binding.loginPassword.getText().toString().trim())) {
            showToast("两次输入密码不相同");
            hideLoading();

        } else if (!isRegister) {
            memberPresenter.findPasd(binding.loginPhonenum.getText().toString().trim(), binding.code.getText().toString().trim(), binding.loginPassword.getText().toString().trim());
        } else {
            memberPresenter.registe(binding.loginPhonenum.getText().toString().trim(), binding.code.getText().toString().trim(), binding.loginPassword.getText().toString().trim());
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is also passed to the Umeng share SDK after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_login:
                if (StringUtil.isEmpty(binding.loginPhonenum.getText().toString().trim()) || StringUtil.isEmpty(binding.loginPassword.getText().toString().trim())) {
                    ToastUtil.showToast("手机号或密码输入错误");
                } else if (!PhoneUtils.isMobileNO((binding.loginPhonenum.getText().toString().trim()))) {
                    ToastUtil.showToast("手机号格式错误");
                } else {
                    postLoginData();
                }
                break;
            case R.id.getCode:

                // Only the format of the trimmed number is checked before a code is requested.
                if (PhoneUtils.isMobileNO((binding.loginPhonenum.getText().toString().trim()))) {
                    getVerificationCode();
                } else {
                    ToastUtil.showToast("手机号格式错误");
                }
                break;

            case R.id.xieyi:
                ToStack.from(this).to(AgreementActivity.class);
                break;

        }
    }



    @Override
    public void registerSuccess(String s) {
        // Uses the hideLoading overload that takes the server message. A fresh LoginActivity is
        // then started and this page finishes.
        hideLoading(s);
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void registerFail(String error) {
        showToast(error);
        hideLoading();
    }

    @Override
    public void findPasdSuccess(MemberModel memberModel) {
        // Finishing returns to whatever launched this page, for example LoginActivity through its
        // forget button.
        hideLoading();
        showToast("找回密码成功");
        finish();
    }

    @Override
    public void findPasdFail(String error) {
        ToastUtil.showToast(error);
        hideLoading();
    }

    /**
     * An inner, non-static class, so its callbacks can reach the activity's binding and resources
     * to update the code button.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Restores the label, click handling and normal colour once the countdown ends.
            binding.getCode.setText("获取验证码");
            binding.getCode.setClickable(true);
            binding.getCode.setTextColor(getResources().getColor(R.color.button_background));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds: 59400 ms remaining gives "59s". Clicks stay
            // disabled on every tick until onFinish.
            binding.getCode.setClickable(false);
            binding.getCode.setText(millisUntilFinished / 1000 + "s");
            binding.getCode.setTextColor(getResources().getColor(R.color.gray));
        }

    }

    @Override
    public void SendCodeSuccess(String data) {
        hideLoading();
        ToastUtil.showToast(data);
        // 60000 ms total with a 1000 ms tick gives about 60 updates; each success makes a new
        // timer without cancelling the old one. The last one is cancelled when the page closes.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent successfully.
        if (time != null) time.cancel();
    }

    @Override
    public void SendCodeFail(String error) {
        ToastUtil.showToast(error);
        hideLoading();
    }
}
