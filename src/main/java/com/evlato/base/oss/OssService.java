package com.evlato.base.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Uploads local files to the bucket and answers their public URLs (Ossutil.firstPath + key).
 * The synchronous methods block: call them off the main thread.
 */
public class OssService {
    private final OSS oss;
    private final String bucket;

    public interface Callback {
        void onSuccess(ArrayList<String> paths);

        void onFail(String desc);
    }

    public OssService(OSS oss, String bucket) {
        this.oss = oss;
        this.bucket = bucket;
    }

    /**
     * Any exception from putObject, client or service side, ends as null; callers only learn
     * success or failure.
     */
    private String upload(String localPath, String objectKey) {
        try {
            oss.putObject(new PutObjectRequest(bucket, objectKey, localPath));
            return Ossutil.firstPath + objectKey;
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores the file under objectDir under a unique name; null when the upload fails. */
    public String ossUploads(String localPath, String objectDir) {
        // Example: "/sdcard/a.jpg" with "avatar/" gives key "avatar/<uuid>_a.jpg". objectDir is
        // prefixed as is, so it needs its own trailing "/".
        return upload(localPath, objectDir + UUID.randomUUID() + "_" + new File(localPath).getName());
    }

    /** Stores the file under objectDir with its own name; null when the upload fails. */
    public String ossUploads2(String localPath, String objectDir) {
        // Files with the same name under the same objectDir get the same key.
        return upload(localPath, objectDir + new File(localPath).getName());
    }

    /** URLs of the files that were uploaded, in order. */
    public ArrayList<String> ossUploads(ArrayList<String> localPaths, String objectDir) {
        ArrayList<String> urls = new ArrayList<>();
        for (String path : localPaths) {
            String url = ossUploads(path, objectDir);
            // Failed uploads are dropped, so the list can be shorter than localPaths and its
            // indexes need not match.
            if (url != null) urls.add(url);
        }
        return urls;
    }

    /** Uploads on a background thread; onSuccess only when every file went up. */
    public void ossAsyncUploads(ArrayList<String> localPaths, String objectDir, Callback callback) {
        // Files go up one after another on this new thread, and both callbacks run on it, not on
        // the main thread.
        new Thread(() -> {
            ArrayList<String> urls = ossUploads(localPaths, objectDir);
            // Failure is judged only by count; URLs of the files that did go up are not passed to
            // onFail.
            if (urls.size() == localPaths.size()) callback.onSuccess(urls);
            else callback.onFail("上传失败");
        }).start();
    }
}
