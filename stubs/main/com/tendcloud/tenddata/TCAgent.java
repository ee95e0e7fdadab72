// Stand-in for TalkingData analytics: logs what it is told instead of reporting it.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TCAgent {

	public static boolean LOG_ON;

	public static void init(Context context) {
		log("init " + context.getPackageName());
	}

	/**
	 * Ignores the flag here, unlike TalkingData, which reports uncaught exceptions when it is
	 * true.
	 */
	public static void setReportUncaughtExceptions(boolean report) {
	}

	public static void onEvent(Context context, String id) {
		log("event " + id);
	}

	public static void onEvent(Context context, String id, String label) {
		log("event " + id + " " + label);
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	private static void log(String text) {
		if (LOG_ON) {
			Log.i("TCAgent", text);
		}
	}
}
