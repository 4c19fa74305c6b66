/*
 * Sends info-level logcat messages tagged with "SE - " followed by the given prefix.
 */
package app.related;

import android.util.Log;

public class DebugLog
{
	public static void log(String class_or_prefix, String message)
	{
		Log.i("SE - " + class_or_prefix, message);
	}
}
