/*
 * Finds the current process's name once and caches it in a static field. On API 28 and later the
 * name comes from Application.getProcessName; on earlier versions it comes from the first line of
 * /proc/<pid>/cmdline.
 */
package app.barcode;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import app.common.CommonUtils;
import app.lang.NullChecks;

public abstract class ProcessNameUtil {
    public static String processName;
    public static int cachedPid;

    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                int pid = cachedPid;
                // A cached pid of 0 means the pid has not been fetched yet.
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    cachedPid = pid;
                }
                String readLine = null;
                BufferedReader bufferedReader = null;
                // Without a positive pid nothing is read and the name stays null, so the lookup
                // runs again on the next call.
                if (pid > 0) {
                    try {
                        String path = "/proc/" + pid + "/cmdline";
                        // Disk reads are permitted only while the file is being opened. The
                        // previous thread policy is restored in finally, even if opening fails.
                        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(allowThreadDiskReads);
                        }
                        String line = bufferedReader.readLine();
                        NullChecks.checkNotNull(line);
                        // trim strips the NUL and any other characters up to U+0020 at either end
                        // of the cmdline content.
                        readLine = line.trim();
                    } catch (IOException e) {
                        // An unreadable cmdline leaves the name null.
                    } finally {
                        CommonUtils.closeQuietly(bufferedReader);
                    }
                }
                processName = readLine;
            }
        }
        return processName;
    }
}
