/*
 * Shows one web page in the Tencent WebView. The page address is chosen from the launching
 * intent's extras: a knowledge item, a banner link, a shop link, a partner's chart or the user's
 * own chart. For a knowledge item it also asks KnowledgePresenter for the detail, binds the
 * returned bean and like state to the layout, and reloads the page from the returned H5 path. The
 * share action sends the current address through Umeng with the token removed, and a successful
 * share then posts to the shareSuccess endpoint. The like button sends a toggle request, and the
 * like flag is flipped locally once the request succeeds.
 */
package com.evlato.base.ui.knowledge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.evlato.base.R;
import com.evlato.base.UmengShareUtils;
import com.evlato.base.databinding.ActivityKnowledgeDetailBinding;
import com.evlato.base.model.BaseModel;
import com.evlato.base.model.KnowledgeDetailModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.system.DatasStore;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;
import foundation.toast.ToastUtil;
import foundation.widget.webview.config.ImageClickInterface;

@LayoutID(R.layout.activity_knowledge_detail)
@PageName(value = "知识课堂详情")
public class KnowledgeDetailActivity extends BaseActivity<ActivityKnowledgeDetailBinding> implements KnowledgePresenter.KnowledgeDetailView, KnowledgePresenter.FabulousView {
    /**
     * Intent extra key holding the knowledge item id; its presence makes initWV take the
     * knowledge-detail branch before any other extra is checked.
     */
    public static String KEY_KNOWLEDGE = "KEY_KNOWLEDGE";
    @Presenter
    KnowledgePresenter knowledgePresenter;
    String id;
    /**
     * Set only in knowledgeDetailSuccess, so it stays null for banner, shop and chart pages.
     */
    KnowledgeDetailModel.InformationVoInfoBean bean;
    //标题
    String titile;
    //分享详情页的url
    String url;

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        // id and title are read before initWV because its branches build the URL and set the title
        // from them. showLoading is cleared in onPageFinished or by a detail callback.
        super.onPostInject(savedInstanceState);
        registerBack();
        //点击监听
        binding.setOnClickListener(KnowledgeDetailActivity.this);
        //此id为知识针对的id 不是知识类型对应的id
        id = getIntent().getStringExtra(KEY_KNOWLEDGE);
        titile = getIntent().getStringExtra("title");
        showLoading();
        initWV();
    }

    private void initWV() {
        // Extras are checked in a fixed order: KEY_KNOWLEDGE, banner, shop, banlv, then the
        // fallback. Only the first two show the share icon, and the fallback needs a current
        // member to read its id from.
        if (getIntent().hasExtra(KEY_KNOWLEDGE)) {
            url = BaseModel.API_HOST_PRE + "/thinformation/infoH5?id=" + id + "&token=" + DatasStore.getToken();
            // The infoH5 page loads straight away, and this request's success later replaces it
            // with the H5 address from the detail response.
            knowledgePresenter.getKnowledgeDetail(id);
            setRightImage(R.drawable.ic_share);
            setTitle(titile);
        } else if (getIntent().hasExtra("banner")) {
            url = getIntent().getStringExtra("banner");
            setRightImage(R.drawable.ic_share);
            setTitle(titile);
        } else if (getIntent().hasExtra("shop")) {
            url = getIntent().getStringExtra("shop");
            setTitle(titile);
        }
        //伴侣曲线图
        else if (getIntent().hasExtra("banlv")) {
            setTitle("伴侣曲线图");
            // The banlv extra carries the partner's user id, which is put in the chart query in
            // place of the current member's id.
            url = BaseModel.API_HOST_PRE + "/stata?token="+ DatasStore.getToken()+"&userId="+getIntent().getStringExtra("banlv");
        }
        //我的曲线图
        else {
            setTitle("我的曲线图");
        url = BaseModel.API_HOST_PRE + "/stata?token="+ DatasStore.getToken()+"&userId="+DatasStore.getCurMember().id;
        }

        // Settings are applied before loading. The client is attached right after loadUrl, and
        // onPageFinished is where the loading indicator is hidden.
        initWebView();
        binding.webView.loadUrl(url);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every link the page follows is loaded in this same WebView, and returning true
                // stops the default handling.
                webView.loadUrl(s);
                return true;
            }
        });
    }

    //分享 (不带token)
    @Override
    protected void goNext() {
        super.goNext();
        UmengShareUtils umengShareUtils = new UmengShareUtils(this);
        // Removes the exact "&token=<current token>" part before sharing, so
        // "…/infoH5?id=7&token=abc" is shared as "…/infoH5?id=7".
        umengShareUtils.shareApp(this, url.replace("&token=" + DatasStore.getToken(), ""), titile, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Points are requested only after the share SDK reports a result, not when the
                // share starts.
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

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 分享成功加积分 thinformation/shareSuccess
     */
    private void addJiFeng() {

        // The token goes in the query string and the POST body is empty. The 8000 ms timeout and a
        // cache expiry of 0 keep a stale cached reply from being used.
        String url = buildUrlToken("thinformation", "shareSuccess");
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils(8000);
        httpUtils.configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is not read, so any response that reaches onSuccess shows the success
                // toast.
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("分享失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the like button is handled; it sends the current knowledge id to the toggle
        // request.
        switch (v.getId()) {
            //点赞or取消点赞
            case R.id.tv_shopping:
                showLoading();
                knowledgePresenter.fabulous(id);
                break;
        }
    }

    //点赞or取消点赞 status
    int islike;

    //详情
    @Override
    public void knowledgeDetailSuccess(KnowledgeDetailModel data) {
        hideLoading();
        bean = data.informationVoInfo;
        binding.setBean(bean);
        islike = bean.islike;
        binding.setIslike(islike);

        // Replaces the infoH5 address with BaseModel.URL plus the H5 path and the token; goNext
        // then shares this address.
        url = BaseModel.URL + data.H5+ "&token="+DatasStore.getToken();
        initWebView();
        binding.webView.loadUrl(url);

    }

    @Override
    public void knowledgeDetailFail(String error) {
        hideLoading(error);
    }

    //点赞or取消点赞
    @Override
    public void fabulousSuccess(String msg) {
        hideLoading(msg);
        // Flips the flag without asking the server again: 1 becomes 0, and 0 or any other value
        // becomes 1.
        if (islike == 1) {
            islike = 0;
        } else {
            islike = 1;
        }
        binding.setIslike(islike);
    }

    @Override
    public void fabulousFail(String error) {
        hideLoading(error);
    }

    @SuppressLint("JavascriptInterface")
    @SuppressWarnings("deprecation")
    private void initWebView() {

        //获取设置
        WebSettings ws = binding.webView.getSettings();
        ws.setLoadWithOverviewMode(false);
        ws.setSaveFormData(true);// 保存表单数据
        ws.setSupportZoom(true);//是否可以缩放，默认true
        ws.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        ws.setDisplayZoomControls(false);//控制缩放按钮
        ws.setAppCacheEnabled(true);//设置缓存
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存加载方式
        //缩放至屏幕的大小
        ws.setUseWideViewPort(true); //将图片调整到适合webview的大小
        // An initial scale of 1, together with the wide viewport, lets the page start zoomed out
        // to fit the screen width.
        binding.webView.setInitialScale(1);
        ws.setJavaScriptEnabled(true);
        ws.setBlockNetworkImage(false);// 是否禁止图片
        ws.setDomStorageEnabled(true);//开启dom
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//排版适应屏幕
        // 支持多窗体
        ws.setSupportMultipleWindows(true);

        ws.setTextZoom(100);//文本缩放

        binding.webView.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");

    }

    /**
     * 拼接带token的接口地址
     */
    public String buildUrlToken(String actName, String operation) {
        // For example, ("thinformation", "shareSuccess") gives API_HOST_PRE +
        // "/thinformation/shareSuccess?token=" + token. The printed line leaves the token out.
        String url = MemberModel.API_HOST_PRE + "/" + actName + "/" + operation + "?token="+ DatasStore.getToken();
        System.out.println("url:" + MemberModel.API_HOST_PRE + "/" + actName + "/" + operation);
        return url;
    }
}
