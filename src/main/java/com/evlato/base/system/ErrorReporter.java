/*
 * Installs itself as the default handler for uncaught exceptions. On a crash it gathers package,
 * build and locale details plus custom key/value pairs into a Properties object and builds the
 * full stack text with its cause chain. init must run before any crash, because uncaughtException
 * calls back into the stored CrashReportingApplication, and disable restores the handler that init
 * replaced. After reporting, the process is killed whether reporting succeeded or not. The
 * collected properties and stack text stay in fields that saveCrashReportFile writes to the
 * application's crash report file.
 */
package com.evlato.base.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * 捕获应用程序中未被捕获的异常错误
 */
public class ErrorReporter implements Thread.UncaughtExceptionHandler {
	/**
	 * Created on the first getInstance call and returned on every later one.
	 */
	private static ErrorReporter mInstanceSingleton;
	/**
	 * Command template for saveLogToFile: %s is the target file, -d dumps the current log buffer
	 * and exits, and -v time adds timestamps.
	 */
	private static final String LOG_COMMAND_TEMP = "logcat -d -v time -f %s\n";
	private static final String USER_KEY = "User";
	private static final String STACK_TRACE_KEY = "StackTrace";
	private static final String PACKAGE_NAME_KEY = "PackageName";
	private static final String PHONE_MODEL_KEY = "PhoneModel";
	private static final String ANDROID_VERSION_KEY = "AndroidVersion";
	private static final String BOARD_KEY = "Board";
	private static final String BRAND_KEY = "Brand";
	private static final String DEVICE_KEY = "Device";
	private static final String DISPLAY_KEY = "Display";
	private static final String FINGERPRINT_KEY = "FingerPrint";
	private static final String HOST_KEY = "Host";
	private static final String ID_KEY = "Id";
	private static final String MODEL_KEY = "Model";
	private static final String PRODUCT_KEY = "Product";
	private static final String TAGS_KEY = "Tags";
	private static final String TIME_KEY = "Time";
	private static final String TYPE_KEY = "Type";
	private static final String VERSION_CODE_KEY = "VersionCode";
	private static final String VERSION_NAME_KEY = "VersionName";
	private static final String SDK_VERSION_KEY = "SDKVersion";
	private static final String LOCAL_KEY = "Local";
	private static final String AVAILABLE_MEM_SIZE_KEY = "AvailableMem";
	private static final String TOTAL_MEM_SIZE_KEY = "TotalMem";
	private static final String CUSTOM_DATA_KEY = "CustomData";
	private CrashReportingApplication mApplication;
	public static final String EXTRA_REPORT_URL = "REPORT_EMAIL";
	public static final String EXTRA_REPORT_CAUSE_STRING = "REPORT_CAUSE";
	private String mStackString;
	/**
	 * Filled by retrieveCrashData and handleException; Properties holds one value per key, so a
	 * later report overwrites earlier values.
	 */
	private final Properties mCrashProperties = new Properties();
	// 自定义属性
	Map<String, String> mCustomParameters = new HashMap<String, String>();
	private String mReportUrl;
	/**
	 * The handler that was in place before init, kept so disable can restore it.
	 */
	private Thread.UncaughtExceptionHandler mDfltExceptionHandler;

	public void addCustomData(String key, String value) {
		mCustomParameters.put(key, value);
	}

	/**
	 * Builds one "key = value" line per entry, so {"shop": "12"} gives "shop = 12\n"; the order
	 * follows HashMap iteration and is not fixed.
	 */
	private String createCustomInfoString() {
		String customInfo = "";
		Iterator iterator = mCustomParameters.keySet().iterator();
		while (iterator.hasNext()) {
			String currentKey = (String) iterator.next();
			String currentVal = mCustomParameters.get(currentKey);
			customInfo += currentKey + " = " + currentVal + "\n";
		}
		return customInfo;
	}

	public static ErrorReporter getInstance() {
		if (mInstanceSingleton == null) {
			mInstanceSingleton = new ErrorReporter();
		}
		return mInstanceSingleton;
	}

	/**
	 * 初始化
	 */
	public void init(CrashReportingApplication context) {
		// The previous default is captured before it is replaced.
		mDfltExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		mApplication = context;
	}

    /**
     * 可用内部存储空间
     */
	public static long getAvailableInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Free bytes are available blocks times block size on the data partition, so 1,000 blocks
		// of 4,096 bytes give 4,096,000.
		return availableBlocks * blockSize;
	}

    /**
     * 获取总的内存空间
     */
	public static long getTotalInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		// Total capacity of the data partition in bytes, found as block count times block size.
		return totalBlocks * blockSize;
	}

	/**
	 * Any failure, such as PackageManager.NameNotFoundException, is logged, and the properties
	 * gathered before it are kept.
	 */
	private void retrieveCrashData(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(
					context.getPackageName(), 0);
			if (pi != null) {
				mCrashProperties
						.put(VERSION_NAME_KEY,
								pi.versionName != null ? pi.versionName
										: "not set");
				mCrashProperties.put(VERSION_CODE_KEY,
						Integer.toString(pi.versionCode));
			} else {
				mCrashProperties.put(PACKAGE_NAME_KEY,
						"Package info unavailable");
			}
			mCrashProperties.put(PACKAGE_NAME_KEY,
					context.getPackageName());
			mCrashProperties.put(PHONE_MODEL_KEY, Build.MODEL);
			mCrashProperties.put(ANDROID_VERSION_KEY, Build.VERSION.RELEASE);
			mCrashProperties.put(SDK_VERSION_KEY, Build.VERSION.SDK);
			mCrashProperties.put(BOARD_KEY, Build.BOARD);
			mCrashProperties.put(BRAND_KEY, Build.BRAND);
			mCrashProperties.put(DEVICE_KEY, Build.DEVICE);
			mCrashProperties.put(DISPLAY_KEY, Build.DISPLAY);
			mCrashProperties.put(FINGERPRINT_KEY, Build.FINGERPRINT);
			mCrashProperties.put(HOST_KEY, Build.HOST);
			mCrashProperties.put(ID_KEY, Build.ID);
			mCrashProperties.put(MODEL_KEY, Build.MODEL);
			mCrashProperties.put(PRODUCT_KEY, Build.PRODUCT);
			mCrashProperties.put(TAGS_KEY, Build.TAGS);
			// Build.TIME is the build timestamp in milliseconds, written here as GMT text.
			mCrashProperties.put(TIME_KEY,
					new Date(Build.TIME).toGMTString());
			mCrashProperties.put(TYPE_KEY, Build.TYPE);
			mCrashProperties.put(USER_KEY, Build.USER);
			mCrashProperties.put(LOCAL_KEY, Locale.getDefault().toString());
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error while retrieving crash data", e);
		}
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		try {
			mApplication.onCrashed(t, e);
			handleException(e);
		} catch (Throwable e2) {
			e2.printStackTrace();
		} finally {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}

	void handleException(Throwable e) {
		// A null throwable still produces a report, built around a placeholder exception.
		if (e == null)
			e = new Exception("Report requested by developer");

		retrieveCrashData(mApplication);

		mCrashProperties.put(CUSTOM_DATA_KEY, createCustomInfoString());

		final Writer result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);// 转换成流打印
		e.printStackTrace(printWriter);
		// Each cause is printed again as its own trace after the top-level trace, which already
		// lists the chain.
		Throwable cause = e.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String stacktrace = result.toString();
		mStackString = stacktrace;
		mCrashProperties.put(STACK_TRACE_KEY, "");
		printWriter.close();
		// Logged under the AndroidRuntime tag, the tag the platform uses for crash traces in
		// logcat.
		Log.e("AndroidRuntime", stacktrace);
		showCrashDialog();
	}

	private void showCrashDialog() {
		StringBuilder sb = new StringBuilder();
		for (Object key : mCrashProperties.keySet()) {
			sb.append(mCrashProperties.get(key) + "\n\n");
		}
		sb.append(mStackString);
		sb.toString();
	}

	/**
	 * Writes the properties in Properties.store format, followed by the stack text and a blank
	 * line, and creates the parent directory if it is missing; returns the file path, or null if
	 * any step failed.
	 */
	private String saveCrashReportFile() {
		String crashReportFilePath = null;
		try {
			Log.d(LOG_TAG, "Writing crash report file.");
			File crashReportFile = mApplication.getCrashReportFile();
			File dir = crashReportFile.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
			final FileOutputStream trace = new FileOutputStream(crashReportFile);
			mCrashProperties.store(trace, "");
			trace.write(mStackString.getBytes());
			trace.write("\n\n".getBytes());
			trace.flush();
			trace.close();
			crashReportFilePath = crashReportFile.getPath();
		} catch (Exception e) {
			Log.e(LOG_TAG, "An error occured while writing the report file...", e);
		}
		return crashReportFilePath;
	}

	/**
	 * Does nothing if init never ran.
	 */
	public void disable() {
		if (mDfltExceptionHandler != null) {
			Thread.setDefaultUncaughtExceptionHandler(mDfltExceptionHandler);
		}
	}

	public void setReportUrl(String url) {
		this.mReportUrl = url;
	}

	private static final String LOG_TAG = ErrorReporter.class.getSimpleName();

	/**
	 * 将logcat日志保存到指定文件
	 */
	private static void saveLogToFile(String filePath) {
		try {
			Process process = Runtime.getRuntime().exec(
					String.format(ErrorReporter.LOG_COMMAND_TEMP, filePath));
			process.waitFor();
			final int exitCode = process.exitValue();
			Log.i(ErrorReporter.LOG_TAG,
					"saveLogToFile finished.exitCode = " + exitCode);

		} catch (Exception e) {
			Log.e(ErrorReporter.LOG_TAG, "saveLogToFile failed", e);
		}
	}
}
