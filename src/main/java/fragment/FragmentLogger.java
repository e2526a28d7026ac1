/*
 * Asks Log.isLoggable under the fixed tag, so the answer follows the device's log level for that
 * tag.
 */
package fragment;

import android.util.Log;

/** Whether the fragment code logs at a level (android.util.Log levels, tag "FragmentManager"). */
public final class FragmentLogger {
    private FragmentLogger() {
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
