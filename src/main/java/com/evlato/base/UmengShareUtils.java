/*
 * Opens a five-platform share board through the Umeng share library and, when the user taps a
 * platform, builds a link card or a text-and-image message and sends it with its own ShareAction.
 * The instance's single ShareAction serves as the board. Each private board builder replaces that
 * board's display list and click callback and then opens it, so the settings of the most recent
 * call are the ones in effect. The public shareApp overloads choose between caller-supplied text
 * and built-in text. shareGoods asks MemberModel for sharing data asynchronously. Share results
 * reach the caller's UMShareListener.
 */
package com.evlato.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.utils.Utils;
import com.evlato.base.model.BaseModel;
import com.evlato.base.model.GoodsModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.ResultsModel;
import com.evlato.base.model.ShareModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import foundation.log.LogUtils;
import foundation.toast.ToastUtil;

public class UmengShareUtils {


    /**
     * Created once per instance and bound to the constructor's activity; it is both the board that
     * is opened and, in the ShareModel variant, the action that performs the share.
     */
    private ShareAction shareAction;
    /**
     * Used as the context for image thumbnails in the ShareModel variant, whose callbacks have no
     * Context argument.
     */
    private Activity mActivity;

    public UmengShareUtils(Activity mActivity) {
        this.mActivity = mActivity;
        shareAction = new ShareAction(mActivity);
    }




    /**
     * Platform cards use a fixed title for WEIXIN, QQ and QZONE; WEIXIN_CIRCLE uses content as
     * both title and description, and every card gets the bundled share_logo thumbnail.
     */
    private void shareUrlWeb(final Context context, final String title, final String content, final String url, final UMShareListener addShareListener) {
        LogUtils.d("***", "url: " + url);
        // A null or empty url shows a toast and returns before the board is configured, so no
        // board appears.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("获取分享地址失败, 请稍后重试");
            return;
        }
        // Board style: circular item backgrounds, a visible cancel button and no page indicator.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        config.setIndicatorVisibility(false);
        // SINA is listed on the board, but the callback has no branch for it, so tapping it sends
        // nothing from this method.
        shareAction.setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // Each branch casts context to Activity when the user taps, so a
                        // non-Activity context fails with ClassCastException at that moment rather
                        // than when the method is called.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            UMImage umImage = new UMImage(context, R.drawable.share_logo);

                            UMWeb web = new UMWeb(url);
                            web.setTitle("自然法！");//标题
                            web.setThumb(umImage);  //缩略图
                            web.setDescription(content);//描述

                            // A fresh ShareAction per tap keeps the platform and media of this
                            // share off the shared board object.
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)//分享内容
                                    .setCallback(addShareListener)//回调监听器
                                    .share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            UMImage umImage = new UMImage(context, R.drawable.share_logo);

                            UMWeb web = new UMWeb(url);
                            web.setTitle(content);//标题
                            web.setThumb(umImage);  //缩略图
                            web.setDescription(content);//描述

                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)//分享内容
                                    .setCallback(addShareListener)//回调监听器
                                    .share();
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            UMImage umImage = new UMImage(context, R.drawable.share_logo);

                            UMWeb web = new UMWeb(url);
                            web.setTitle("自然法！");//标题
                            web.setThumb(umImage);  //缩略图
                            web.setDescription(content);//描述

                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)//分享内容
                                    .setCallback(addShareListener)//回调监听器
                                    .share();
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            UMImage umImage = new UMImage(context, R.drawable.share_logo);

                            UMWeb web = new UMWeb(url);
                            web.setTitle("自然法！");//标题
                            web.setThumb(umImage);  //缩略图
                            web.setDescription(content);//描述

                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(web)//分享内容
                                    .setCallback(addShareListener)//回调监听器
                                    .share();
                        }

                    }
                })
                .open(config);
    }
    /**
     *
     * 方法分析说明：分享urL
     */
    private void shareUrl(final Context context, final String title, final String content, final String url, final UMShareListener addShareListener) {
        // Same board flow as shareUrlWeb, except that the card text comes from the fixed title and
        // the setDescription string resource. Of the arguments, only context, url and the listener
        // affect what is sent.
        LogUtils.d("***", "url: " + url);
        // Here too, an empty url stops with a toast before the board opens.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("获取分享地址失败, 请稍后重试");
            return;
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        config.setIndicatorVisibility(false);
        shareAction.setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            UMImage umImage = new UMImage(context, R.drawable.share_logo);

                            UMWeb web = new UMWeb(url);
                            web.setTitle("自然法");//标题
                            web.setThumb(umImage);  //缩略图
                            web.setDescription(context.getString(R.string.setDescription));//描述

                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)//分享内容
                                    .setCallback(addShareListener)//回调监听器
                                    .share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            UMImage umImage = new UMImage(context, R.drawable.share_logo);

                            UMWeb web = new UMWeb(url);
                            // WEIXIN_CIRCLE uses the resource string for both title and
                            // description; the other three platforms pair it with the fixed title.
                            web.setTitle(context.getString(R.string.setDescription));//标题
                            web.setThumb(umImage);  //缩略图
                            web.setDescription(context.getString(R.string.setDescription));//描述

                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)//分享内容
                                    .setCallback(addShareListener)//回调监听器
                                    .share();
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            UMImage umImage = new UMImage(context, R.drawable.share_logo);

                            UMWeb web = new UMWeb(url);
                            web.setTitle("自然法");//标题
                            web.setThumb(umImage);  //缩略图
                            web.setDescription(context.getString(R.string.setDescription));//描述

                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)//分享内容
                                    .setCallback(addShareListener)//回调监听器
                                    .share();
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            UMImage umImage = new UMImage(context, R.drawable.share_logo);

                            UMWeb web = new UMWeb(url);
                            web.setTitle("自然法");//标题
                            web.setThumb(umImage);  //缩略图
                            web.setDescription(context.getString(R.string.setDescription));//描述

                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(web)//分享内容
                                    .setCallback(addShareListener)//回调监听器
                                    .share();
                        }

                    }
                })
                .open(config);
    }



    /**
     * Link used by the two-argument shareApp overload.
     */
    private static final String DOWNLOAD_URL = "http://app.birthguide.example/guide/";
    /**
     * 分享App
     */
    public void shareApp(Context context,String url,String content,UMShareListener addShareListener) {
        shareUrlWeb(context, "自然法", content, url, addShareListener);
    }
    /**
     * Shares DOWNLOAD_URL through shareUrl, so the card text comes from the string resource
     * instead of an argument.
     */
    public void shareApp(Context context,UMShareListener addShareListener) {
        shareUrl(context,"自然法", "自然避孕",DOWNLOAD_URL , addShareListener);
    }
    /**
     * Requests sharing data from MemberModel.sharing_url with the goods id turned into a string
     * (goods_id 15 becomes "15"); the result arrives later in the BaseModelIB callbacks.
     */
    public void shareGoods(GoodsModel goodsModel) {
        MemberModel memberModel = new MemberModel();
        memberModel.sharing_url(1, goodsModel.goods_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object t) {
                // The result is cast to ShareModel, so the request must deliver that type or a
                // ClassCastException is thrown here.
                ShareModel shareModel = (ShareModel) t;

            }

            @Override
            public void failed(ResultsModel t) {
            }
        });
    }

    /**
     * Variant driven by a ShareModel. WEIXIN and every platform without its own branch send
     * content as text plus the image at the given address via the shared shareAction; QQ instead
     * sends a web card with a fixed title and description.
     */
    private void shareUrl(String title, final String content, final ShareModel shareModel, final String image, final UMShareListener addShareListener) {
        // The weixin field is read only for the log line; a null shareModel yields null here
        // instead of a NullPointerException.
        String weixin = shareModel == null ? null : shareModel.weixin;
        LogUtils.d("***", "url: " + weixin + "\nshare:" + weixin);
        // A missing ShareModel stops with a toast before the board opens.
        if (shareModel == null) {
            ToastUtil.showToast("获取分享地址失败, 请稍后重试");
            return;
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        config.setIndicatorVisibility(false);
        shareAction.setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            // Sets the platform and media on the board action itself, so a later
                            // board opened from this instance starts from these settings unless
                            // they are overwritten.
                            shareAction.setPlatform(share_media).withText(content).withMedia(new UMImage(mActivity, image)).setCallback(addShareListener).share();
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            // The QQ branch takes its context from Utils.getContext() rather than
                            // an argument, and casts it to Activity when sending.
                            UMImage umImage = new UMImage(Utils.getContext(), R.drawable.share_logo);

                            UMWeb web = new UMWeb("www.baidu.com");
                            web.setTitle("自然法！");//标题
                            web.setThumb(umImage);  //缩略图
                            web.setDescription("一款用于指导避孕的APP。基于自然避孕法技术原理，实现传输、记录、分析女性生理数据，判定女性可孕期与不孕期，从而指导避孕。");//描述

                            new ShareAction((Activity) Utils.getContext()).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)//分享内容
                                    .setCallback(addShareListener)//回调监听器
                                    .share();
                        } else {
                            // SINA, WEIXIN_CIRCLE and QZONE all land here and send the same
                            // text-and-image message as WEIXIN.
                            shareAction.setPlatform(share_media).withText(content).withMedia(new UMImage(mActivity, image)).setCallback(addShareListener).share();
                        }

                    }
                })
                .open(config);
    }

    /**
     * Listener that shows a toast for a completed, failed or cancelled share; onStart does
     * nothing. On error, the toast includes the throwable's message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showToast("已分享");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showToast("分享错误: " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast("取消分享");
        }
    };
}
