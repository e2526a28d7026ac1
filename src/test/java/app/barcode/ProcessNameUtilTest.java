/*
 * Checks the two sources of the name that ProcessNameUtil reports. At the configured SDK 35 the
 * name must match the platform call, and with SDK_INT lowered to 27 it must match the current
 * process's cmdline file. The static cache is cleared before each lookup, so each assertion is
 * compared against its own source.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The process name: from the platform on API 28 and later, before that from /proc/PID/cmdline. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProcessNameUtilTest {
    @Test
    public void nameComesFromThePlatformOrTheCmdlineFile() throws Exception {
        // Clearing the cached name before each lookup keeps the first assertion from being met by
        // a name stored by an earlier call.
        ProcessNameUtil.processName = null;
        assertEquals(Application.getProcessName(), ProcessNameUtil.getProcessName());

        int pid = (int) ProcessHandle.current().pid();
        // The cmdline file separates its arguments with NUL characters, and trim drops the
        // trailing one, since String.trim removes every character at or below a space.
        String cmdline = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline")), StandardCharsets.UTF_8).trim();
        ProcessNameUtil.processName = null;
        // The cached pid is set to the same pid whose file was just read, so both sides of the
        // assertion refer to this process.
        ProcessNameUtil.cachedPid = pid;
        // SDK_INT is a static final field, so it is changed through reflection, and the finally
        // block puts back 35 so later tests in the same sandbox see the configured level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            assertEquals(cmdline, ProcessNameUtil.getProcessName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
