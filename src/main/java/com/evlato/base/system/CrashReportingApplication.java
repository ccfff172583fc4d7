package com.evlato.base.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import app.BaseAppContext;

import java.io.File;

/**
 * A convenience class for easier integration with ACRA. You may extend this class and implement required methods in order to
 * integrate your application with ACRA.
 */
public abstract class CrashReportingApplication extends BaseAppContext
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
    protected static final String LOG_TAG = "ACRA";

    /**
     * A {@link SharedPreferences} preference key for toggling crash reports
     */
    public static final String PREF_ENABLE_ACRA = "acra.enable";


    /**
     * Should the application enable crash reports by default?
     * 
     * @return enable crash reports by default
     */
    public boolean isCrashReportEnableByDefault()
    {
        return true;
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        SharedPreferences prefs = getACRASharedPreferences();
        // From here on, changes to PREF_ENABLE_ACRA start or stop reporting through
        // onSharedPreferenceChanged.
        prefs.registerOnSharedPreferenceChangeListener(this);
        Log.e(LOG_TAG, "acra init");
        // Reporting starts off whatever the stored preference says; only a later change to
        // PREF_ENABLE_ACRA turns it on.
        boolean enableAcra = false;

        if (enableAcra)
            initAcra();
        else
            Log.d(LOG_TAG, "ACRA is disabled for " + getPackageName() + '.');
    }

    private void initAcra()
    {

        Log.d(LOG_TAG, "ACRA is enabled for " + getPackageName() + ",intializing...");
        // initAcra runs again on every change to true, reconfiguring the same shared instance each
        // time.
        ErrorReporter errorReporter = ErrorReporter.getInstance();
        errorReporter.setReportUrl(getReportUrl());
        errorReporter.init(this);
    }

    /**
     * Should return crash report file
     */
    public File getCrashReportFile()
    {
        return new File("",
                CRASH_FILE);
    }

    public abstract String getReportUrl();

    private static final String CRASH_FILE = "crash.txt";

    /**
     * Should return resources for crash dialog and email subject
     */
    public abstract Bundle getCrashResources();

    public void onRestart()
    {

    }

    public void onCrashed(Thread t, Throwable e)
    {

    }


    // ------------- SharedPreferences.OnSharedPreferenceChangeListener

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // Other keys in the default preference file also reach this listener and are ignored; a
        // null key also returns here.
        if (!PREF_ENABLE_ACRA.equals(key))
            return;

        Boolean enableAcra = true;
        try
        {
            // If the stored value is not a boolean, getBoolean throws and reporting stays enabled.
            enableAcra = sharedPreferences.getBoolean(key, isCrashReportEnableByDefault());
        } catch (final Exception ex)
        {
            // Should never happen
        }

        // Never null: it starts as true and getBoolean returns a primitive.
        if (enableAcra)
            initAcra();
        else
            ErrorReporter.getInstance().disable();

    }



    /**
     * Enable or disable ACRA crash submission if user changes this setting.
     * 
     * @param enable whether to enable crash reports
     */
    public void setCrashReportEnable(boolean enable)
    {
        SharedPreferences prefs = getACRASharedPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_ENABLE_ACRA, enable);
        // commit writes synchronously, and a changed value reaches the listener registered in
        // onCreate.
        editor.commit();
    }

    /**
     * @return SharedPreferences stored for ACRA plugin preferences
     */
    public SharedPreferences getACRASharedPreferences()
    {
        // The app's default preference file, so PREF_ENABLE_ACRA shares its key space with the
        // rest of the app.
        return PreferenceManager.getDefaultSharedPreferences(CrashReportingApplication.this);
    }

    /**
     * <b>crash text</b> This resource will have a text that will be displayed in the crash dialog before the user confirms sending
     * the report.
     */
    public static final String RES_DIALOG_TEXT = "RES_DIALOG_TEXT";

    /**
     * <b>email subject</b>
     * <p>
     * This resource holds the subject of the email that will be sent containing the report.
     * </p>
     */
    public static final String RES_EMAIL_SUBJECT = "RES_EMAIL_SUBJECT";

    /**
     * <b>email text</b>
     * <p>
     * Beside the actual report, you can add a text here. It will be sent with the report in the email body.
     * </p>
     */
    public static final String RES_EMAIL_TEXT = "RES_EMAIL_TEXT";

    /**
     * <b>dialog title</b>
     * <p>
     * This resource holds the title of the crash dialog.
     * </p>
     */
    public static final String RES_DIALOG_TITLE = "RES_DIALOG_TITLE";

    /**
     * <b>dialog icon</b>
     * <p>
     * This resource holds the icon of the crash dialog. The icon should be given by a resource id.
     * </p>
     */
    public static final String RES_DIALOG_ICON = "RES_DIALOG_ICON";

    /**
     * <b>send button text</b>
     * <p>
     * This resource holds the text for the acknowledgment button that sends the whole report to the configured destination.
     * </p>
     */
    public static final String RES_BUTTON_REPORT = "RES_BUTTON_REPORT";

    /**
     * <b>restart button text</b>
     * <p>
     * This resource holds the text of the acknowledgment button that kills the app and starts the system restart task.
     * </p>
     */
    public static final String RES_BUTTON_RESTART = "RES_BUTTON_RESTART";

    /**
     * <b>cancel button text</b>
     * <p>
     * This resource holds the text of the acknowledgment button that does nothing than dismissing the dialog.
     * </p>
     */
    public static final String RES_BUTTON_CANCEL = "RES_BUTTON_CANCEL";

}
