/*
 * Backs the 我的 tab. It fetches the member through MemberPresenter on every resume and on
 * pull-to-refresh, binds the result, and stops the refresh spinner on success or failure. The
 * unread dot follows the boolean red_show in the sp preferences, which is read on setup and again
 * whenever an OVAL event arrives on the event bus; registering in onPostInject is paired with
 * unregistering in onDestroy. Clicks open the sub-pages, the partner entry reloads member info to
 * choose which page to open, and a completed share posts a notice to the server.
 */
package com.evlato.base.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.utils.SPUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evlato.base.R;
import com.evlato.base.UmengShareUtils;
import com.evlato.base.databinding.FragmentMineBinding;
import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.ResultsModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.system.EventBusConfig;
import com.evlato.base.ui.mine.preasenter.MemberPresenter;
import com.evlato.base.util.EventManager;
import com.evlato.base.util.PostEvent;
import com.evlato.base.util.ProbjectUtil;
import com.evlato.base.util.ToStack;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;
import foundation.base.fragment.BaseFragment;
import foundation.toast.ToastUtil;
import foundation.util.ObjTool;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */
@LayoutID(R.layout.fragment_mine)
@PageName("我的")
public class MineFragment extends BaseFragment<FragmentMineBinding> implements MemberPresenter.LoadView, SwipeRefreshLayout.OnRefreshListener {


    private View mQRView;
    private Dialog mQrDialog;

    /**
     * Latest member, set both by presenter loads and by the partner lookup.
     */
    MemberModel model;
    SPUtils spUtils;


    @Presenter
    MemberPresenter memberPresenter;


    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        EventManager.register(this);
        // Uses the same preference file, sp, that MyMessageActivity writes to.
        spUtils = new SPUtils("sp");
        hasOval();
        binding.setOnClickListener(this);
        binding.idSwipeLy.setOnRefreshListener(this);
    }


    private void hasOval() {
        // A missing red_show key counts as false, so the dot stays hidden by default.
        if (!spUtils.getBoolean("red_show", false)) {
            binding.tvOval.setVisibility(View.GONE);
        } else {
            binding.tvOval.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that changes made on pages opened from here appear on return.
        memberPresenter.getMember();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.money://我的珍珠
                ToStack.from(getActivity()).to(MyPearlsActivity.class);
                break;
            case R.id.setting://设置
                ToStack.from(getActivity()).addString("memberId", "12").to(SettingActivity.class);
                break;
            case R.id.rel_msglayout://我的消息
                //点击消失红点
                binding.tvOval.setVisibility(View.GONE);
                ToStack.from(getActivity()).to(MyMessageActivity.class);
                break;
            case R.id.msglayout://我的消息
                //点击消失红点
                binding.tvOval.setVisibility(View.GONE);
                ToStack.from(getActivity()).to(MyMessageActivity.class);
                break;
            case R.id.mine_infos:
                ToStack.from(getActivity()).to(AccountInfoActivity.class);
                break;
            case R.id.partner:
                // Fetches fresh member info instead of using the cached model. No loading
                // indicator is shown, and on failure nothing happens.
                new MemberModel().member_info(new BaseModel.BaseModelIB() {
                    @Override
                    public void StartOp() {

                    }

                    @Override
                    public void successful(Object o) {
                        model = (MemberModel) o;
                        if (ObjTool.isNotNull(model)) {
                            // An empty or null partnerPhone opens MyPartnerActivity to enter a
                            // number; any other value opens BindPartnerActivity.
                            if (TextUtils.isEmpty(model.partnerPhone)) {
                                ToStack.from(getActivity()).to(MyPartnerActivity.class);
                            } else {
                                ToStack.from(getActivity()).to(BindPartnerActivity.class);
                            }
                        }

                    }

                    @Override
                    public void failed(ResultsModel resultsModel) {

                    }
                });
                break;
            case R.id.zxing:
                shoMyQRdialog();
                break;
            case R.id.share://分享
                UmengShareUtils utils = new UmengShareUtils(getActivity());
                utils.shareApp(getContext(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a completed share reports to the server; an error or a cancel only
                        // shows a toast.
                        addJiFeng();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil.showToast("分享错误: " + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil.showToast("取消分享");
                    }
                });
                break;
            case R.id.instructions://使用说明
                ToStack.from(getActivity()).to(InstructionsActivity.class);
                break;
        }
    }

    private void shoMyQRdialog() {
        // The dialog is created, and its content set, only on the first call; later calls show it
        // again.
        mQRView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_person_qr_code, null);
        if (mQrDialog == null) {
            mQrDialog = ProbjectUtil.getDialog(getActivity(), Gravity.CENTER);
            mQrDialog.setContentView(mQRView);
        }
        mQrDialog.show();
    }


    @Override
    public void loadSuccess(MemberModel data) {
        binding.setMember(data);
        this.model = data;
        // A sex value of 1 hides tvState; any other value, including 0, shows it.
        binding.tvState.setVisibility(data.sex == 1 ? View.GONE : View.VISIBLE);
        // Stops the spinner started by onRefresh; loadFail does the same, so the spinner does not
        // stay on after an error.
        binding.idSwipeLy.setRefreshing(false);
    }

    @Override
    public void loadFail(String error) {
        showToast(error);
        binding.idSwipeLy.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        memberPresenter.getMember();
    }

    @Subscribe
    public void onEventMainThread(PostEvent event) {
        // Null events are ignored, and codes other than OVAL fall through the switch.
        if (event == null) return;
        switch (event.what) {
            // Event OVAL asks the fragment to re-read the dot flag from preferences.
            case EventBusConfig.OVAL: {
                hasOval();
                break;
            }
        }
    }


    /**
     * 分享成功后通知后台
     */
    private void addJiFeng() {
        // Builds API_HOST_PRE + "/thinformation/shareSuccess?token=" + token and posts it with
        // empty parameters.
        String url = buildUrlToken("thinformation", "shareSuccess");
        RequestParams rp = new RequestParams();
        // 8000 is the xUtils connection timeout in milliseconds; a cache expiry of 0 stops a
        // cached response from being reused.
        final HttpUtils http = new HttpUtils(8000);
        http.configCurrentHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.POST, url, rp, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast("分享失败");
            }
        });
    }


    /**
     * 拼接带 token 的接口地址: 后台地址/actName/opName?token=
     *
     * @param actName
     * @param opName
     * @return
     */
    public String buildUrlToken(String actName, String opName) {
        // For example, ("a", "b") gives API_HOST_PRE + "/a/b?token=" followed by the stored token.
        return MemberModel.API_HOST_PRE + "/" + actName + "/" + opName + "?token=" + DatasStore.getToken();
    }


}
