/*
 * Groups nested holders for event data, one per kind of reader event, and shares no state between
 * them. A caller creates the holder for the event it wants and passes it in. The protocol side
 * then writes all of that holder's fields in one setter call, and some holders also offer getters.
 * The setters check nothing and assign references as given.
 */
package com.zebra.rfid.api3;

/**
 * Event data objects a caller hands to GetEventData; the protocol fills the one that matches the
 * event type.
 */
public class IEvents {

    /** GPI port and level of a GPI event. */
    public static class GPIEventData {
        private int portNumber;
        private boolean gpiEvent;

        /**
         * Writes both fields in one call; calling it for a new event replaces the earlier port and
         * level.
         */
        public void setGPIEventData(int portNumber, boolean gpiEvent) {
            this.portNumber = portNumber;
            this.gpiEvent = gpiEvent;
        }
    }

    /** Antenna and its connection change. */
    public static class AntennaEventData {
        /**
         * Antenna id held in a short, as the event reports it.
         */
        private short antennaID;
        private ANTENNA_EVENT_TYPE antennaEvent;

        /**
         * Stores the antenna and the change type as given; a null event type stays null.
         */
        public void SetAntennaEventData(short antennaID, ANTENNA_EVENT_TYPE antennaEvent) {
            this.antennaID = antennaID;
            this.antennaEvent = antennaEvent;
        }
    }

    /** A disconnection. */
    public static class DisconnectionEventData {
        /**
         * Null until setDisconnectionEvent runs.
         */
        private DISCONNECTION_EVENT_DATA disconnectionEvent;

        public void setDisconnectionEvent(DISCONNECTION_EVENT_DATA disconnectionEvent) {
            this.disconnectionEvent = disconnectionEvent;
        }

        public DISCONNECTION_EVENT_DATA getDisconnectionEvent() {
            return disconnectionEvent;
        }
    }

    /** Battery cause, level and charging state. */
    public static class BatteryData {
        private String cause;
        /**
         * Battery level as an int; no range is enforced, so any value passed in is kept.
         */
        private int level;
        private boolean charging;

        /**
         * All three values arrive in one call, so cause, level and charging always come from the
         * same event.
         */
        public void setBatteryData(String cause, int level, boolean charging) {
            this.cause = cause;
            this.level = level;
            this.charging = charging;
        }

        public int getLevel() {
            return level;
        }
    }

    /** Handheld trigger press or release and which trigger. */
    public static class HandheldTriggerEventData {
        /**
         * Event and trigger type have separate setters, so one can change while the other keeps
         * its earlier value; both start null.
         */
        private HANDHELD_TRIGGER_EVENT_TYPE handheldEvent;
        private HANDHELD_TRIGGER_TYPE handheldTriggerType;

        public void SetHandheldTriggerEventData(HANDHELD_TRIGGER_EVENT_TYPE handheldEvent) {
            this.handheldEvent = handheldEvent;
        }

        public void SetHandheldTriggerTypeData(HANDHELD_TRIGGER_TYPE handheldTriggerType) {
            this.handheldTriggerType = handheldTriggerType;
        }

        public HANDHELD_TRIGGER_EVENT_TYPE getHandheldEvent() {
            return handheldEvent;
        }
    }

    /** Firmware update status and progress. */
    public static class FirmwareUpdateEvent {
        private String status;
        private int imageDownloadProgress;
        private int overallUpdateProgress;

        /** Sets status and both progress values at once. */
        public void SetWPAEventData(String status, int imageDownloadProgress, int overallUpdateProgress) {
            this.status = status;
            this.imageDownloadProgress = imageDownloadProgress;
            this.overallUpdateProgress = overallUpdateProgress;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setImageDownloadProgress(int imageDownloadProgress) {
            this.imageDownloadProgress = imageDownloadProgress;
        }

        public void setOverallUpdateProgress(int overallUpdateProgress) {
            this.overallUpdateProgress = overallUpdateProgress;
        }

        public String getStatus() {
            return status;
        }

        public int getImageDownloadProgress() {
            return imageDownloadProgress;
        }

        public int getOverallUpdateProgress() {
            return overallUpdateProgress;
        }
    }

    /** Batch mode and whether the trigger repeats. */
    public static class BatchModeEventData {
        /**
         * Written together by setBatchModeData, replacing any earlier pair.
         */
        private BATCH_MODE batchMode;
        private boolean repeatTrigger;

        public void setBatchModeData(BATCH_MODE batchMode, boolean repeatTrigger) {
            this.batchMode = batchMode;
            this.repeatTrigger = repeatTrigger;
        }
    }

    /** Summary of an ended operation: time in microseconds, tags and rounds. */
    public static class OperationEndSummaryData {
        /**
         * Held in a long because an int count of microseconds would overflow after about 2147
         * seconds, roughly 35.8 minutes.
         */
        private long totalTimeuS;
        private int totalTags;
        private int totalRounds;

        public void setOperationEndSummaryData(long totalTimeuS, int totalTags, int totalRounds) {
            this.totalTimeuS = totalTimeuS;
            this.totalTags = totalTags;
            this.totalRounds = totalRounds;
        }
    }

    /** Power cause, voltage, current and power. */
    public static class PowerData {
        private String cause;
        /**
         * Voltage, current and power are separate floats; power is stored as passed and is not
         * computed as voltage times current.
         */
        private float voltage;
        private float current;
        private float power;

        public void setPowerData(String cause, float voltage, float current, float power) {
            this.cause = cause;
            this.voltage = voltage;
            this.current = current;
            this.power = power;
        }
    }

    /** Temperature alarm cause, ambient and PA temperatures. */
    public static class TemperatureAlarmData {
        private String cause;
        /**
         * Ambient and PA temperatures are ints stored as given; of the data, only the cause and
         * the PA temperature have getters.
         */
        private int ambientTemp;
        private int paTemp;

        public void setTemperatureAlarmData(String cause, int ambientTemp, int paTemp) {
            this.cause = cause;
            this.ambientTemp = ambientTemp;
            this.paTemp = paTemp;
        }

        public String getCause() {
            return cause;
        }

        public int getPATemp() {
            return paTemp;
        }
    }

    /** Information event cause. */
    public static class InfoData {
        /**
         * Carries only the cause text, set in one call.
         */
        private String cause;

        public void setInfoData(String cause) {
            this.cause = cause;
        }
    }

    /** Cradle cause and whether the device is on the cradle. */
    public static class CradleData {
        private String cause;
        private boolean onCradle;

        /**
         * Cause and cradle flag are written together, replacing any earlier values.
         */
        public void setCradleData(String cause, boolean onCradle) {
            this.cause = cause;
            this.onCradle = onCradle;
        }
    }

    /** Wi-Fi (wpa supplicant) event type and network name. */
    public static class WPAEventData {
        /**
         * The event type is kept as text rather than an enum, so any string passed in is accepted.
         */
        private String type;
        private String ssid;

        /**
         * Shares its name with FirmwareUpdateEvent's setter, but takes two strings here.
         */
        public void SetWPAEventData(String type, String ssid) {
            this.type = type;
            this.ssid = ssid;
        }
    }
}
