/*
 * Shows the linked partner and lets the user view their data or unlink them. Loading starts in
 * onPostInject with memberPresenter.getPartner. partnerSuccess stores the result in model, which
 * both the look button and the unbind confirm need. Unlinking goes through myPartnerPresenter with
 * the partner's phone, and success closes the page.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityBindPartnerBinding;
import com.evlato.base.model.MemberModel;
import com.evlato.base.ui.knowledge.KnowledgeDetailActivity;
import com.evlato.base.ui.mine.preasenter.MemberPresenter;
import com.evlato.base.ui.mine.preasenter.MyPartnerPresenter;
import com.evlato.base.util.ListDialog;
import com.evlato.base.util.ProbjectUtil;
import com.evlato.base.util.ToStack;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;

/**
 * 绑定伴侣
 */
@LayoutID(R.layout.activity_bind_partner)
@PageName("绑定伴侣")
public class BindPartnerActivity extends BaseActivity<ActivityBindPartnerBinding> implements MemberPresenter.PartnerView, MyPartnerPresenter.UnbindView {
    @Presenter
    MemberPresenter memberPresenter;
    @Presenter
    MyPartnerPresenter myPartnerPresenter;
    public ListDialog unbindDialog;
    /**
     * Null until partnerSuccess runs; both click paths check it before use.
     */
    MemberModel model ;
    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("我的伴侣");
        registerBack();
        // partnerSuccess or partnerFail clears this loading indicator.
        showLoading();
        memberPresenter.getPartner();
        binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_unbind:
                showUnbindDialog();
                break;
            case R.id.look:
                // Sends the partner id as text under the "banlv" key. A tap before the partner has
                // loaded is ignored.
                if (model != null)
                    ToStack.from(this).addString("banlv", String.valueOf(model.id)).to(KnowledgeDetailActivity.class);
                break;
        }
    }


    void showUnbindDialog() {
        // The dialog is built on the first request and reused after that.
        if (null == unbindDialog) {
            unbindDialog = new ListDialog.Builder(this)
                    .setDialog(ListDialog.DialogStyle.ALERT)
                    .setMessage("现绑定伴侣也将与你的绑定关系同步解除，是否解除绑定？")
                    .setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads model when confirm is tapped; does nothing if the partner
                            // never loaded, as the curve entry does.
                            if (model != null) {
                                showLoading();
                                myPartnerPresenter.unbindPartner(model.phone, "3");
                            }
                        }
                    }).create();
        }

        unbindDialog.show();
    }

    @Override
    public void partnerSuccess(MemberModel memberModel) {
        hideLoading();
        model = memberModel;
        binding.setModel(memberModel);
        // bodystatus 1..4 maps to STATES[0..3].
        switch (model.bodystatus) {
            case 1:
                binding.setState(ProbjectUtil.STATES[0]);
                break;
            case 2:
                binding.setState(ProbjectUtil.STATES[1]);
                break;
            case 3:
                binding.setState(ProbjectUtil.STATES[2]);
                break;
            case 4:
                binding.setState(ProbjectUtil.STATES[3]);
                break;
        }
    }

    @Override
    public void partnerFail(String error) {
        hideLoading(error);
    }

    @Override
    public void unbbindSuccess(String s) {
        hideLoading(s);
        finish();
    }

    @Override
    public void unbbindFail(String error) {
        hideLoading(error);
    }
}
