package com.evlato.base.system;

import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.utils.Utils;
import com.evlato.base.model.BaseModel;

import app.BaseAppContext;

import java.io.File;

/**
 * The application. The system property "evlato.server" (e.g. "http://127.0.0.1:8123") points
 * BaseModel at another server; without it the code's own host stays.
 */
public class AppContext extends CrashReportingApplication {
    /** Set from attachBaseContext on, so DatasStore can read it when its class loads. */
    public static AppContext getInstance() {
        return (AppContext) BaseAppContext.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        String server = System.getProperty("evlato.server");
        if (server != null && !server.isEmpty()) {
            BaseModel.URL = server;
            BaseModel.HOSTIP = server.replace("http://", "") + "/thermometer/api";
            BaseModel.API_HOST_PRE = "http://" + BaseModel.HOSTIP;
        }
    }

    public static boolean isMethodsCompat(int versionCode) {
        return Build.VERSION.SDK_INT >= versionCode;
    }

    /**
     * Empties what SettingActivity measures: files, cache and external cache directories.
     */
    public void clearAppCache() {
        deleteContents(getFilesDir());
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
    }

    /**
     * Children go before their directory because File.delete fails on a non-empty one. The top
     * directory is kept; a null directory, such as missing external storage, does nothing, and
     * failed deletes are ignored.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteContents(f);
            f.delete();
        }
    }

    @Override
    public String getReportUrl() {
        // Crash reports follow BaseModel.URL, including the evlato.server override.
        return BaseModel.URL;
    }

    @Override
    public Bundle getCrashResources() {
        return new Bundle();
    }
}
