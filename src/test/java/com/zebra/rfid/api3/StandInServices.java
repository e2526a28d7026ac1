package com.zebra.rfid.api3;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Binds the stand-in services under Robolectric as Android would: each binder is what a bind with
 * its service's intent (the action and component RfidHost and RfidSerial bind by) connects to.
 * The connection callback comes at once, inside bindService, instead of later on the main looper,
 * because the transports wait for it on the thread that binds.
 */
final class StandInServices {

    /** host: the RFID host service stand-in; serial: the serial service stand-in's binder. */
    static void bind(IBinder host, IBinder serial) {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        application.setBindServiceCallsOnServiceConnectedDirectly(true);
        bind(application, "rfidhost.intent.action.bindMessageService", "com.zebra.rfidhost", ".RFIDHostService", host);
        bind(application, "rfidserial.intent.action.bindMessageService", "com.zebra.rfidserial", ".RFIDSerialService", serial);
    }

    private static void bind(ShadowApplication application, String action, String servicePackage, String serviceClass, IBinder binder) {
        ComponentName service = new ComponentName(servicePackage, servicePackage + serviceClass);
        application.setComponentNameAndServiceForBindServiceForIntent(new Intent(action).setComponent(service), service, binder);
    }
}
