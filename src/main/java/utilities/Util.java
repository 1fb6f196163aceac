package utilities;

import android.text.TextUtils;
import android.util.Log;

public class Util {
	private static final String TAG = "raft_wars";

	/**
	 * Writes the arguments, separated by spaces, as one debug log line.
	 */
	public static void log(Object... args) {
		Log.d(TAG, TextUtils.join(" ", args));
	}
}
