/*
 * Groups the antenna setting types under an outer class that records one antenna selection and the
 * reader's antenna count. Config is an inner (non-static) class, so each Config instance belongs
 * to an Antennas object, while AntennaRfConfig, RFMode and SingulationControl are static and stand
 * alone. AntennaRfConfig nests an inner AntennaStopTrigger and SingulationControl nests a static
 * Action, and each outer object creates its nested object when it is built. Every accessor is a
 * plain getter or setter with no validation, so out-of-range indexes pass through unchanged.
 */
package com.zebra.rfid.api3;

/**
 * Antenna settings: transmit/receive indexes (Config), full RF configuration (AntennaRfConfig),
 * RF mode (RFMode) and singulation (SingulationControl).
 */
public class Antennas {
    /**
     * Final, so an Antennas object refers to the same antenna selection and count for its whole
     * life.
     */
    private final int antennaID;
    private final int numAntennas;

    /** antennaID 0 stands for all antennas; numAntennas is the reader's antenna count. */
    public Antennas(int antennaID, int numAntennas) {
        this.antennaID = antennaID;
        this.numAntennas = numAntennas;
    }

    /** Transmit power, receive sensitivity and transmit frequency indexes of an antenna. */
    public class Config {
        /**
         * The indexes are stored as short, so values above Short.MAX_VALUE cannot be held.
         */
        private short receiveSensitivityIndex;
        private short transmitPowerIndex;
        private short transmitFrequencyIndex;

        public short getReceiveSensitivityIndex() {
            return receiveSensitivityIndex;
        }

        public void setReceiveSensitivityIndex(short receiveSensitivityIndex) {
            this.receiveSensitivityIndex = receiveSensitivityIndex;
        }

        public short getTransmitPowerIndex() {
            return transmitPowerIndex;
        }

        public void setTransmitPowerIndex(short transmitPowerIndex) {
            this.transmitPowerIndex = transmitPowerIndex;
        }

        public short getTransmitFrequencyIndex() {
            return transmitFrequencyIndex;
        }

        public void setTransmitFrequencyIndex(short transmitFrequencyIndex) {
            this.transmitFrequencyIndex = transmitFrequencyIndex;
        }
    }

    /** Full RF configuration of an antenna; it starts with an empty stop trigger. */
    public static class AntennaRfConfig {
        /**
         * These are the same three indexes as in Config but held as int, so copying them into
         * Config needs a narrowing cast to short.
         */
        private int transmitPowerIndex;
        private int receiveSensitivityIndex;
        private int transmitFrequencyIndex;
        private int transmitPort;
        private int receivePort;
        /**
         * Table index and tari are long here but int in RFMode, so copying them into RFMode needs
         * a narrowing cast.
         */
        private long rfModeTableIndex;
        private long tari;
        /**
         * Null until set.
         */
        private ENVIRONMENT_MODE environment_mode;
        /**
         * Created when the object is built, so the getter returns a usable trigger unless a caller
         * passes null to the setter.
         */
        private AntennaStopTrigger antennaStopTrigger = new AntennaStopTrigger();

        /** When the antenna's inventory round ends. */
        public class AntennaStopTrigger {
            /**
             * The class does not check that the condition value or the GPI trigger fits the chosen
             * type; all three are independent fields.
             */
            private ANTENNA_STOP_TRIGGER_TYPE stopTriggerType;
            private int antennaStopConditionValue;
            /**
             * Null until a caller sets it.
             */
            private GPITrigger gpiTrigger;

            public ANTENNA_STOP_TRIGGER_TYPE getStopTriggerType() {
                return stopTriggerType;
            }

            public void setStopTriggerType(ANTENNA_STOP_TRIGGER_TYPE stopTriggerType) {
                this.stopTriggerType = stopTriggerType;
            }

            public int getAntennaStopConditionValue() {
                return antennaStopConditionValue;
            }

            public void setAntennaStopConditionValue(int antennaStopConditionValue) {
                this.antennaStopConditionValue = antennaStopConditionValue;
            }

            public GPITrigger getGpiTrigger() {
                return gpiTrigger;
            }

            public void setGpiTrigger(GPITrigger gpiTrigger) {
                this.gpiTrigger = gpiTrigger;
            }
        }

        /**
         * Returns the live nested object, so setting its fields changes this configuration
         * directly.
         */
        public AntennaStopTrigger getAntennaStopTriggerConfig() {
            return antennaStopTrigger;
        }

        /**
         * AntennaStopTrigger is an inner class, so a replacement has to be created through some
         * AntennaRfConfig instance (config.new AntennaStopTrigger()), and that instance may be a
         * different configuration from this one.
         */
        public void setAntennaStopTriggerConfig(AntennaStopTrigger antennaStopTrigger) {
            this.antennaStopTrigger = antennaStopTrigger;
        }

        public int getTransmitPowerIndex() {
            return transmitPowerIndex;
        }

        public void setTransmitPowerIndex(int transmitPowerIndex) {
            this.transmitPowerIndex = transmitPowerIndex;
        }

        public int getReceiveSensitivityIndex() {
            return receiveSensitivityIndex;
        }

        public void setReceiveSensitivityIndex(int receiveSensitivityIndex) {
            this.receiveSensitivityIndex = receiveSensitivityIndex;
        }

        public int getTransmitFrequencyIndex() {
            return transmitFrequencyIndex;
        }

        public void setTransmitFrequencyIndex(int transmitFrequencyIndex) {
            this.transmitFrequencyIndex = transmitFrequencyIndex;
        }

        public int getTransmitPort() {
            return transmitPort;
        }

        public void setTransmitPort(int transmitPort) {
            this.transmitPort = transmitPort;
        }

        public int getReceivePort() {
            return receivePort;
        }

        public void setReceivePort(int receivePort) {
            this.receivePort = receivePort;
        }

        /**
         * These accessor names use a lower-case r (getrfModeTableIndex, setrfModeTableIndex),
         * unlike the other accessors, and callers must use these exact names.
         */
        public long getrfModeTableIndex() {
            return rfModeTableIndex;
        }

        public void setrfModeTableIndex(long rfModeTableIndex) {
            this.rfModeTableIndex = rfModeTableIndex;
        }

        public long getTari() {
            return tari;
        }

        public void setTari(long tari) {
            this.tari = tari;
        }

        public ENVIRONMENT_MODE getEnvironment_mode() {
            return environment_mode;
        }

        public void setEnvironment_mode(ENVIRONMENT_MODE environment_mode) {
            this.environment_mode = environment_mode;
        }
    }

    /** RF mode (link profile) table index and tari of an antenna. */
    public static class RFMode {
        /**
         * Stored as int, so a long table index or tari taken from AntennaRfConfig has to fit the
         * int range when it is copied here.
         */
        private int tableIndex;
        private int tari;

        public int getTableIndex() {
            return tableIndex;
        }

        public void setTableIndex(int tableIndex) {
            this.tableIndex = tableIndex;
        }

        public int getTari() {
            return tari;
        }

        public void setTari(int tari) {
            this.tari = tari;
        }
    }

    /** Gen2 singulation settings of an antenna; Action holds the state aware part. */
    public static class SingulationControl {
        private SESSION session;
        /**
         * Tag population and transit time are shorts, limited to -32768..32767, and nothing here
         * checks them.
         */
        private short tagPopulation;
        private short tagTransitTime;
        /**
         * A public field named like its type and created when the object is built; callers reach
         * it as control.Action, and because it is not final they can also replace it.
         */
        public Action Action = new Action();

        /** State aware singulation: whether it is used, the inventory state and the SL flag. */
        public static class Action {
            /**
             * False by default, so state aware singulation is off until it is enabled;
             * inventoryState and slFlag are kept whatever this flag holds.
             */
            private boolean performStateAwareSingulationAction;
            private INVENTORY_STATE inventoryState;
            private SL_FLAG slFlag;

            /**
             * This boolean getter is named isPerform...Set, so it does not pair by name with
             * setPerformStateAwareSingulationAction.
             */
            public boolean isPerformStateAwareSingulationActionSet() {
                return performStateAwareSingulationAction;
            }

            public void setPerformStateAwareSingulationAction(boolean performStateAwareSingulationAction) {
                this.performStateAwareSingulationAction = performStateAwareSingulationAction;
            }

            public INVENTORY_STATE getInventoryState() {
                return inventoryState;
            }

            public void setInventoryState(INVENTORY_STATE inventoryState) {
                this.inventoryState = inventoryState;
            }

            public SL_FLAG getSLFlag() {
                return slFlag;
            }

            public void setSLFlag(SL_FLAG slFlag) {
                this.slFlag = slFlag;
            }
        }

        public SESSION getSession() {
            return session;
        }

        public void setSession(SESSION session) {
            this.session = session;
        }

        public short getTagPopulation() {
            return tagPopulation;
        }

        public void setTagPopulation(short tagPopulation) {
            this.tagPopulation = tagPopulation;
        }

        public short getTagTransitTime() {
            return tagTransitTime;
        }

        public void setTagTransitTime(short tagTransitTime) {
            this.tagTransitTime = tagTransitTime;
        }
    }
}
