package com.lorredex.push;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;

public class PushLogger {

	public static final String TAG = "com.lorredex.push.XNU";

	public static FileHandler logger;
	/**
	 * The process id goes into the file name, so each process writes its own log file.
	 */
	private final static String processId = String.valueOf(android.os.Process.myPid());
	/**
	 * Built once when the class loads, from the package name known at that moment.
	 */
	private static String logFileName = AdpPushClient.packageName + "_" + processId;

	public static void d(String TAG, String msg) {

		Log.d(TAG, msg);
		addRecordToLog(TAG, msg);
	}

	public static void i(String TAG, String msg) {

		Log.i(TAG, msg);
		addRecordToLog(TAG, msg);
	}

	public static void v(String TAG, String msg) {

		Log.v(TAG, msg);
		addRecordToLog(TAG, msg);
	}

	public static void w(String TAG, String msg) {

		Log.w(TAG, msg);
		addRecordToLog(TAG, msg);
	}

	public static void e(String TAG, String msg) {

		Log.e(TAG, msg);
		// File records carry an "ERROR " prefix; a throwable reaches logcat only.
		addRecordToLog(TAG, "ERROR " + msg);
	}

	public static void e(String TAG, String msg, Throwable throwable) {

		Log.e(TAG, msg, throwable);
		addRecordToLog(TAG, "ERROR " + msg);
	}

	/**
	 * Read once at class load and never refreshed. The log goes to the app's internal files
	 * directory, so this state does not gate writing.
	 */
	static String storageState = Environment.getExternalStorageState();
	static boolean writable;
	static boolean readable;

	public static void addRecordToLog(String TAG, String msg) {
		if (Environment.MEDIA_MOUNTED.equals(storageState)) {
			// We can read and write the media
			writable = true;
			readable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState)) {
			// We can read, but not write the media
			readable = true;
			writable = false;
		} else {
			// Something else is wrong. It may be one of many
			// other states, but all we need to know is we can
			// neither read nor write
			writable = false;
			readable = false;
		}
		File dir = getLogDirectory();
		// if the app's own storage is available
		if (dir != null) {
			// creating the folder that contains log file.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// creating log file that contains log in it.
			File f = new File(dir, logFileName+".log");
			if (!f.exists()) {
				try {
					f.createNewFile();
				} catch (IOException e1) {
				}
			}

			// write log in log file
			try {
				// "\r\n" plus newLine() ends each record with two line breaks, which leaves a
				// blank line between records.
				String line = SimpleDateFormat.getDateTimeInstance().format(new Date())+" ["+TAG + "]: " + msg + "\r\n";
				// The file is opened in append mode and closed on every call; nothing limits its
				// size.
				BufferedWriter output = new BufferedWriter(new FileWriter(f, true));
				try {
					output.write(line);
					output.newLine();
					output.flush();
				} finally {
					output.close();
				}
			} catch (Exception e) {
			}
		}
	}

	private static File getLogDirectory() {
		try {
			// Without a client context this returns null, and records go to logcat only.
			Context context = AdpPushClient.get().getApplicationContext();
			if (context != null) {
				return new File(context.getFilesDir(), ".adp");
			}
		} catch (Exception e) {
		}
		return null;
	}

	public static boolean isLoggable(String log_TAG, int level) {
		// Every tag and level count as loggable.
		return true;
	}

}
