/*
 * Builds upload folder paths from the shop upload prefix, a media-type folder and usually the
 * current member's id, then passes local file paths to the OSS service. A member must be set in
 * DatasStore before calling these methods.
 */
package com.evlato.base.oss;

import com.evlato.base.system.DatasStore;

import java.util.ArrayList;

public class Ossutil {
    public static final String firstPath = "http://media-bucket.oss.example/";
    public static final String endpoint = "http://oss-cn-beijing.aliyuncs.com";
    public static final String bucket = "media-bucket";
    public static final String firstUrl = "Upload/shop/";
    public static final String image = "image/";
    public static final String avatar = "avatar/";
    public static final String stsServer = " http://203.0.113.10/mobile/osstest/index";

    /**
     * The folder is "Upload/shop/image/42/" for type "image/" and member id 42. For "avatar/" it
     * is "Upload/shop/avatar/", and the member is not read.
     */
    public String getOssUrl(String path, String typeUrl) {
        // avatar paths are not grouped by member id
        String imgUrl = firstUrl + typeUrl + (typeUrl.contains("avatar")?"":DatasStore.getCurMember().id + "/");
        return OssManager.getOssService().ossUploads(path, imgUrl);
    }

    /**
     * Always appends the member id, even for avatars, and uploads through ossUploads2.
     */
    public String getOssUrl2(String path, String typeUrl) {
        String imgUrl = firstUrl + typeUrl  + DatasStore.getCurMember().id + "/";
        return OssManager.getOssService().ossUploads2(path, imgUrl);
    }

    /**
     * Every path in the list shares one member folder.
     */
    public ArrayList<String> getOssUrl(ArrayList<String> path, String typeUrl) {
        String imgUrl = firstUrl + typeUrl + DatasStore.getCurMember().id + "/";
        return OssManager.getOssService().ossUploads(path, imgUrl);

    }

    public void getAsyncOssUrl(ArrayList<String> path, String typeUrl) {
        String imgUrl = firstUrl + typeUrl + DatasStore.getCurMember().id + "/";
        // The callbacks are empty, so results and failures go unused and the method returns at
        // once.
        OssManager.getOssService().ossAsyncUploads(path, imgUrl, new OssService.Callback() {
            @Override
            public void onSuccess(ArrayList<String> paths) {

            }

            @Override
            public void onFail(String desc) {

            }
        });
    }

}
