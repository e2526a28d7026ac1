/*
 * Groups 22 int keys numbered 0 through 21, with no gaps or repeats, that name reader and service
 * settings such as the reader name, version, feature support flags, smart periodic inventory
 * limits and RFID profiles. As an annotation type with no elements, it serves only as a holder for
 * these constants, which are implicitly public, static and final.
 */
package com.zebra.rfidhost;

public @interface RFIDHostConfigs {
    int DEBUG_LOGGER_STATE   = 0;
    int READER_NAME          = 1;
    int VERSION              = 2;
    int OPERATE_WHILE_CHARGING = 3;
    int SUPPORT_TRIGGER = 4;
    int SUPPORT_LED     = 5;
    int SUPPORT_BEEPER  = 6;
    int SUPPORT_TAG_LOCATIONING = 7;
    int SUPPORT_SMART_PERIODIC_INVENTORY = 8;
    int SMART_PERIODIC_INVENTORY_DUTY_CYCLE_LIMIT = 9;
    int SMART_PERIODIC_INVENTORY_RF_BURST_DEFAULT_VALUE = 10;
    int SMART_PERIODIC_INVENTORY_RF_BURST_MIN_VALUE     = 11;
    int SMART_PERIODIC_INVENTORY_RF_BURST_MAX_VALUE     = 12;
    int SMART_PERIODIC_INVENTORY_LOOP_DEFAULT_VALUE = 13;
    int SMART_PERIODIC_INVENTORY_LOOP_MIN_VALUE     = 14;
    int SMART_PERIODIC_INVENTORY_LOOP_MAX_VALUE     = 15;
    int SMART_PERIODIC_INVENTORY_DUTY_CYCLE_ADJUSTABLE_TABLE = 16;
    int SMART_PERIODIC_INVENTORY_DUTY_CYCLE_ADJUSTABLE       = 17;
    int SUPPORT_MAX_RF_TRANSMIT_LIMIT = 18;
    int MAX_RF_TRANSMIT_LIMIT    = 19;
    int RFID_PROFILES            = 20;
    int DEFAULT_RFID_PROFILE     = 21;

}
