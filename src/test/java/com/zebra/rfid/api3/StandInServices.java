/*
 * Builds a host service and a serial service that describe one reader in one region, and registers
 * binders for them with Robolectric's shadow application. host() and serial() both use
 * US_REGION_NVM: the host record carries it as UserNVM, and the serial reader holds it at NVM
 * 0x040C. bind() must run before the code under test calls bindService, because the shadow only
 * answers intents that were registered ahead of that call.
 */
package com.zebra.rfid.api3;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.zebra.rfidhost.RFIDHostService;
import com.zebra.rfidserial.RFIDSerialService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Binds the stand-in services under Robolectric as Android would: each binder is what a bind with
 * its service's intent (the action and component RfidHost and RfidSerial bind by) connects to.
 * The connection callback comes at once, inside bindService, instead of later on the main looper,
 * because the transports wait for it on the thread that binds.
 */
public final class StandInServices {
    /** Region word (NVM 0x040C) of a reader set up for the region of host()'s record. */
    public static final int US_REGION_NVM = 16777216;

    /**
     * A host service with a reader available and what an NGE connect reads from it: the RF and
     * loop time bounds (service config 11, 12, 14, 15), the maximum power in dBm (19), the battery
     * status, and the regulatory record of one region ("USA", "United States", two channels).
     */
    public static RFIDHostService host() throws JSONException {
        RFIDHostService host = new RFIDHostService();
        // Service config values are stored as strings. The record below likewise gives every
        // number as text, except HoppingConfigurable and the channel timing values.
        host.setRfidState(3, "reader available");
        host.setServiceConfig(11, "100");
        host.setServiceConfig(12, "2000");
        host.setServiceConfig(14, "100");
        host.setServiceConfig(15, "2000");
        host.setServiceConfig(19, "30");
        host.setBatteryStatus(new JSONObject().put("Level", "80").put("Status", "charging").put("Health", "good")
                .put("Temperature", "25").put("Voltage", "4000").put("Battery Critical Level", "5").put("Scale", "100").put("Plugged", "AC"));
        // Each channel is an object with a frequency and a power string. The list goes into the
        // record under ChannelListWithPower.
        JSONArray channels = new JSONArray().put(new JSONObject().put("Frequency", "902750").put("Power", "300"))
                .put(new JSONObject().put("Frequency", "903250").put("Power", "300"));
        // UserNVM is the decimal string of US_REGION_NVM, so the record's region matches the word
        // that serial() writes into the reader.
        host.addRegulatoryRecord(new JSONObject().put("SKU", "US").put("Index", "1").put("Country", "USA")
                .put("RegionName", "United States").put("StandardName", "FCC").put("HoppingConfigurable", true)
                .put("UserNVM", String.valueOf(US_REGION_NVM)).put("ChannelListWithPower", channels)
                .put("ChannelTiming", new JSONObject().put("ChannelOnTime", 400).put("ChannelOffTime", 0).put("NoHopChannelOffTime", 0)));
        return host;
    }

    /** A serial service whose reader is set up for the region of host()'s record. */
    public static RFIDSerialService serial() {
        RFIDSerialService serial = new RFIDSerialService();
        // The address and the word are the same as the record's UserNVM, so the two services
        // describe the same region.
        serial.reader().setNvm(0x040C, US_REGION_NVM);
        return serial;
    }

    /** host: the RFID host service stand-in; serial: the serial service stand-in's binder. */
    public static void bind(IBinder host, IBinder serial) {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // This is set before both registrations, so every later bindService in the test gets the
        // direct callback.
        application.setBindServiceCallsOnServiceConnectedDirectly(true);
        bind(application, "rfidhost.intent.action.bindMessageService", "com.zebra.rfidhost", ".RFIDHostService", host);
        bind(application, "rfidserial.intent.action.bindMessageService", "com.zebra.rfidserial", ".RFIDSerialService", serial);
    }

    private static void bind(ShadowApplication application, String action, String servicePackage, String serviceClass, IBinder binder) {
        // The full class name is the package followed by the suffix. For example,
        // com.zebra.rfidhost plus .RFIDHostService gives com.zebra.rfidhost.RFIDHostService.
        ComponentName service = new ComponentName(servicePackage, servicePackage + serviceClass);
        // The registered intent carries both the action and the component, which is the pair the
        // class comment says the transports bind by.
        application.setComponentNameAndServiceForBindServiceForIntent(new Intent(action).setComponent(service), service, binder);
    }
}
