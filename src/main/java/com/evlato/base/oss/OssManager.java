/*
 * Lazily builds the shared OssService on first request, wiring an OSS client to the application
 * context, Ossutil.endpoint and Ossutil.bucket; later calls return that same instance.
 */
package com.evlato.base.oss;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.evlato.base.system.AppContext;

/**
 * Holds the one OssService, whose client gets its temporary keys from Ossutil.stsServer.
 */
public class OssManager {
    private static OssService ossService;

    /**
     * Synchronized so two threads asking at once cannot each build their own client.
     */
    public static synchronized OssService getOssService() {
        if (ossService == null) {
            ossService = new OssService(new OSSClient(AppContext.getInstance(), Ossutil.endpoint,
                    new OSSAuthCredentialsProvider(Ossutil.stsServer.trim())), Ossutil.bucket);
        }
        return ossService;
    }
}
