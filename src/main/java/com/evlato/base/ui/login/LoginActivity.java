/*
 * Takes a phone number and password, checks them locally, and passes the trimmed values to the
 * injected MemberPresenter. The presenter answers through the LoginView callbacks loginSuccess or
 * loginFail. The same click handler also opens RegisterActivity in either sign-up or
 * password-reset mode through a boolean extra. The loading indicator is shown before each
 * presenter request, and within this class it is hidden only in those two callbacks.
 */
package com.evlato.base.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityLoginBinding;
import com.evlato.base.model.MemberModel;
import com.evlato.base.ui.MainActivity;
import com.evlato.base.ui.mine.preasenter.MemberPresenter;
import com.evlato.base.util.ToStack;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;
import foundation.toast.ToastUtil;
import foundation.util.PhoneUtils;
import foundation.util.StringUtil;

@LayoutID(R.layout.activity_login)
@PageName("登录")
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements MemberPresenter.LoginView {
    @Presenter
    MemberPresenter memberPresenter;

    private final int WECHAR_TYPE = 0x01;
    private final int QQ_TYPE = 0x02;
    private final int WEBO_TYPE = 0x03;

    @Override
    protected void onPostInject(Bundle saveInstance) {
        super.onPostInject(saveInstance);
        setTitle("登录");
        // Gives this activity to the data-binding layout as its click listener, so taps on
        // login_login, forget and sign reach onClick.
        binding.setOnClickListener(this);

    }
    public static void into(Context context){
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    /**
     * CLEAR_TASK only takes effect together with NEW_TASK, which also lets a non-activity Context
     * call this. The existing task is cleared and login becomes its only screen, so Back cannot
     * return to pages from the old session.
     */
    public static void reLogin(Context context){
        Intent starter = new Intent(context, LoginActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }


    /**
     * Sends the same trimmed text that onClick has just validated, so a trailing space in either
     * field does not reach the presenter.
     */
    private void postLoginData(){
        showLoading();
        memberPresenter.login(binding.loginPhonenum.getText().toString().trim(),
                binding.loginPassword.getText().toString().trim());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_login:
                // Emptiness is checked before format, so input of only spaces trims to empty and
                // gets the first toast, not the format error.
                if (StringUtil.isEmpty(binding.loginPhonenum.getText().toString().trim()) || StringUtil.isEmpty(binding.loginPassword.getText().toString().trim())) {
                    ToastUtil.showToast("手机号或密码输入错误");
                } else if (!PhoneUtils.isMobileNO(binding.loginPhonenum.getText().toString().trim())) {
                    ToastUtil.showToast("手机号格式错误");
                } else {
                    postLoginData();
                }
                break;

            case  R.id.forget:
                // Forget sends false, which puts RegisterActivity in password-reset mode; sign
                // sends true for registration.
                ToStack.from(this).addBool(RegisterActivity.KEY_REGISTER,false).to(RegisterActivity.class);
                break;

            case R.id.sign:
                ToStack.from(this).addBool(RegisterActivity.KEY_REGISTER,true).to(RegisterActivity.class);
                break;


        }
    }

    @Override
    public void loginSuccess(MemberModel memberModel) {
        hideLoading();
        // The returned member model is not used here; finishing removes login from the back stack
        // after opening the main screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFail(String error) {
        ToastUtil.showToast(error);
        hideLoading();
    }

}
