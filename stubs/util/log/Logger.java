// Stands in for the small log library util.log.Logger: hands on to android.util.Log.
package util.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
