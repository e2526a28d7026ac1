/*
 * Helpers for the device environment. readSystemProperty reads one Android system property by
 * running getprop and reading the first line of its output. isDeviceRFID decides whether an RFID
 * service is present, using RfidServiceMgr on newer API levels and the context's "rfid" system
 * service on older ones.
 */
package com.zebra.rfid.api3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.zebra.rfid.RfidServiceMgr;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;

class API3Utils {
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3");
    /**
     * Must be set before isDeviceRFID runs on API level 28 or lower, because that path calls
     * getSystemService on it.
     */
    protected static Context m_scontext;

    public API3Utils() {}

    /**
     * Closes a stream and ignores both a null argument and any IOException from close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readSystemProperty(String propName) {
        Process process = null;
        InputStreamReader ir = null;
        BufferedReader input = null;
        try {
            // Runs getprop with the name as its own argument and returns only the first output
            // line, or null if the command cannot run.
            process = Runtime.getRuntime().exec(new String[]{"/system/bin/getprop", propName});
            ir = new InputStreamReader(process.getInputStream());
            input = new BufferedReader(ir);

            return input.readLine();

        } catch (IOException ex) {
            return null;
        } finally {
            closeQuietly(ir);
            closeQuietly(input);
        }
    }

    @SuppressLint("WrongConstant")
    public static Boolean isDeviceRFID()
    {
        Object tmpServiceMgr = null;
        // Above API level 28 the service counts as present when RfidServiceMgr.getInstance
        // succeeds; an IllegalStateException means it is absent.
        if(Build.VERSION.SDK_INT> 28) {
            try {
                tmpServiceMgr = RfidServiceMgr.getInstance();
            }
            catch (IllegalStateException e)
            {
                LOGGER.log(Level.WARNING, "API3Utils: rfid service null", e);
                return false;
            }
        }
        else
            tmpServiceMgr=(Object) m_scontext.getSystemService("rfid");

        if(tmpServiceMgr == null)
            return false;

        return true;
    }
}
