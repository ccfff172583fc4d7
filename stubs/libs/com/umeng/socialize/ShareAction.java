// Stand-in for U-Share (com.umeng.socialize.ShareAction): the board is a list dialog of the display
// list; share() hands the text and link to Android's ACTION_SEND chooser.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static final String[] NAMES = {"新浪微博", "微信", "微信朋友圈", "QQ", "QQ空间"};
    private final Activity activity;
    private SHARE_MEDIA[] displayList = {};
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = NAMES[displayList[i].ordinal()];
        AlertDialog.Builder board = new AlertDialog.Builder(activity).setTitle("分享到")
                .setItems(names, (d, which) -> boardListener.onclick(new SnsPlatform(), displayList[which]));
        if (config.getCancelButtonVisibility()) board.setNegativeButton("取消", null);
        board.show();
    }

    public void share() {
        List<String> lines = new ArrayList<>();
        if (web != null) lines.addAll(Arrays.asList(web.getTitle(), web.getDescription(), web.toUrl()));
        lines.addAll(Arrays.asList(text, image == null ? null : image.toUrl()));
        lines.removeAll(Collections.singleton(null));
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", lines));
        callback.onStart(platform);
        try {
            activity.startActivity(Intent.createChooser(send, "分享到" + NAMES[platform.ordinal()]));
            // Reported as soon as the chooser starts, whether or not anything is then shared;
            // U-Share calls onResult only once the platform reports the share done, and this stub
            // never calls onCancel.
            callback.onResult(platform);
        } catch (ActivityNotFoundException e) {
            callback.onError(platform, e);
        }
    }
}
