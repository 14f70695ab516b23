/*
 * Builds a text crash report from an uncaught exception and its direct cause, logs it, and appends
 * it with a running number to the default shared preferences. It then passes the exception to the
 * handler that was the default when this object was created.
 */
package et.android.library.helper.exception;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class TopExceptionHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultUEH;
	private Context applicationContext;

	/**
	 * Captures whatever handler is the default at this moment, so this object must be built before
	 * it is installed as the default; built afterwards, it would capture itself.
	 */
	public TopExceptionHandler(Context context) {
		defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
		this.applicationContext = context;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {

		StackTraceElement[] arr = e.getStackTrace();
		String report = e.toString() + "\n\n";
		report += "--------- Stack trace ---------\n\n";
		for (int i = 0; i < arr.length; i++) {
			report += "    " + arr[i].toString() + "\n";
		}
		report += "-------------------------------\n\n";

		// Append the cause, if any, with its own stack trace
		report += "--------- Cause ---------\n\n";
		Throwable cause = e.getCause();
		if (cause != null) {
			report += cause.toString() + "\n\n";
			arr = cause.getStackTrace();
			for (int i = 0; i < arr.length; i++) {
				report += "    " + arr[i].toString() + "\n";
			}
		}
		report += "-------------------------------\n\n";

		Log.e("DevTest", "Exception:" + report);

		// Persist the report in the preferences
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext);
		SharedPreferences.Editor e2 = sharedPref.edit();
		// Reports accumulate: each crash adds to the stored text and the counter numbers them, so
		// with 2 reports stored the new one is headed **Report_3**.
		String myreport = sharedPref.getString("CrashReport_Content", "");
		int count = sharedPref.getInt("CrashReport_Number", 0);
		count++;
		myreport += "**Report_" + count + "**\n";
		myreport += report;
		myreport += "\n";

		e2.putString("CrashReport_Content", myreport);
		e2.putInt("CrashReport_Number", count);
		// commit writes synchronously, so the report is stored before the process ends.
		e2.commit();

		// Delegating keeps the platform's normal crash behaviour, so the process still ends after
		// the report is written.
		defaultUEH.uncaughtException(t, e);
	}

}
