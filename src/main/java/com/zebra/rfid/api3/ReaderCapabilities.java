/*
 * Holds a reader's capabilities as plain data: each protocol's GetReaderCaps writes the public
 * fields or calls the setters, and callers read them back through the getters or the fields.
 * Nothing here checks, converts or derives a value, so each field holds whatever was last stored,
 * and anything never written keeps Java's default of false, zero or null. The nested holders and
 * SupportedRegions are built with the instance, so a filler can add tables to their lists straight
 * away.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;

/**
 * What a reader is and can do, as each protocol's GetReaderCaps fills it in: identity and versions,
 * antenna and GPIO counts, limits, power/sensitivity/frequency/duty cycle tables, RF modes, hop
 * tables, supported regions and feature flags.
 */
public class ReaderCapabilities {
    /**
     * Identity and version strings are null until GetReaderCaps sets them. Only firmware version
     * and model name have setters, serial number has only a getter, and the rest are reached
     * through the fields.
     */
    public String m_sFirwareVersion;
    public String m_sModelName;
    public String m_sSerialNumber;
    public String m_sManufacturerName;
    public String m_sManufacturingDate;
    public String m_sScannerName;
    public String m_sAsciiVersion;
    public String m_sAirProtocolVersion;
    public String m_sBDAddress;
    /**
     * Antenna and GPIO port counts start at zero, so caps that were never filled read as a reader
     * with no antennas or ports.
     */
    public int m_nNumAntennaSupported;
    public int m_nNumGPIPorts;
    public int m_nNumGPOPorts;
    /**
     * Upper limits on pre-filters and on operations in one access sequence; they are zero until
     * set, and nothing here checks a later request against them.
     */
    public int m_nMaxNumPreFilters;
    public int m_nMaxNumOperationsInAccessSequence;
    /**
     * Held as a short, so setCountryCode needs a cast from an int, and an int above 32767 wraps to
     * a negative code when narrowed.
     */
    public short m_nCountryCode;
    public COMMUNICATION_STANDARD m_eCommunicationStandard;
    /**
     * Value tables the reader accepts, as int arrays except the short duty cycles. Each is null
     * until set, so a caller must check for null before reading its length or indexing it.
     */
    public int[] m_TransmitPowerLevelValues;
    public int[] m_ReceiveSensitivityValues;
    public int[] m_FixedFreqValues;
    public short[] m_DutyCycleValues;
    /**
     * Feature flags, one per capability. Each is false until GetReaderCaps sets it, so a flag that
     * was never filled reads the same as an unsupported feature.
     */
    public boolean m_bIsHoppingEnabled;
    public boolean m_bIsUTCClockSupported;
    public boolean m_bIsBlockEraseSupported;
    public boolean m_bIsBlockWriteSupported;
    public boolean m_bIsBlockPermalockSupported;
    public boolean m_bIsTagInventoryStateAwareSingulationSupported;
    public boolean m_bIsRSSIFilterSupported;
    public boolean m_bIsTagEventReportingSupported;
    public boolean m_bIsRecommisionSupported;
    public boolean m_bIsWriteUMISupported;
    public boolean m_bIsRadioPowerControlSupported;
    public boolean m_radioTransmitDelaySupported;
    public boolean m_bIsNXPCommandSupported;
    public boolean m_bIsFujitsuCommandSupported;
    public boolean m_bIsImpinjCommandSupported;
    public boolean m_bIsTagLocationingSupported;
    public boolean m_SledBatteryStatusSupported;
    public boolean m_IsPeriodicTagReportsSupported;
    public boolean m_bIsTagPhaseReportingSupported;
    public boolean m_IsZoneSuppported;
    public boolean m_IsAntennaRFConfigSupported;
    public boolean m_IsTagMovingStationarySupported;
    /**
     * Built with the instance and never replaced by this class, so they start non-null. A caller
     * that assigns null to one of these public fields makes later lookups through it throw
     * NullPointerException.
     */
    public ReaderIdentifier ReaderID = new ReaderIdentifier();
    public RFModeTables RFModes = new RFModeTables();
    public FrequencyHopTables FrequencyHopInfo = new FrequencyHopTables();
    public SupportedRegions SupportedRegions = new SupportedRegions();

    public String getFirwareVersion() {
        return m_sFirwareVersion;
    }

    public void setFirwareVersion(String value) {
        m_sFirwareVersion = value;
    }

    public String getModelName() {
        return m_sModelName;
    }

    public void setModelName(String value) {
        m_sModelName = value;
    }

    public String getSerialNumber() {
        return m_sSerialNumber;
    }

    public int getNumAntennaSupported() {
        return m_nNumAntennaSupported;
    }

    /**
     * Setters store the value as given with no range check, so a negative count is kept as is.
     */
    public void setNumAntennaSupported(int value) {
        m_nNumAntennaSupported = value;
    }

    public int getNumGPIPorts() {
        return m_nNumGPIPorts;
    }

    public void setNumGPIPorts(int value) {
        m_nNumGPIPorts = value;
    }

    public int getNumGPOPorts() {
        return m_nNumGPOPorts;
    }

    public void setNumGPOPorts(int value) {
        m_nNumGPOPorts = value;
    }

    public int getMaxNumPreFilters() {
        return m_nMaxNumPreFilters;
    }

    public void setMaxNumPreFilters(int value) {
        m_nMaxNumPreFilters = value;
    }

    public int getMaxNumOperationsInAccessSequence() {
        return m_nMaxNumOperationsInAccessSequence;
    }

    public void setMaxNumOperationsInAccessSequence(int value) {
        m_nMaxNumOperationsInAccessSequence = value;
    }

    public short getCountryCode() {
        return m_nCountryCode;
    }

    public void setCountryCode(short value) {
        m_nCountryCode = value;
    }

    public COMMUNICATION_STANDARD getCommunicationStandard() {
        return m_eCommunicationStandard;
    }

    public void setCommunicationStandard(COMMUNICATION_STANDARD value) {
        m_eCommunicationStandard = value;
    }

    public int[] getTransmitPowerLevelValues() {
        return m_TransmitPowerLevelValues;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array change what
     * getTransmitPowerLevelValues returns; the other array setters behave the same way.
     */
    public void setTransmitPowerLevelValues(int[] value) {
        m_TransmitPowerLevelValues = value;
    }

    public int[] getReceiveSensitivityValues() {
        return m_ReceiveSensitivityValues;
    }

    public void setReceiveSensitivityValues(int[] value) {
        m_ReceiveSensitivityValues = value;
    }

    public int[] getFixedFreqValues() {
        return m_FixedFreqValues;
    }

    public void setFixedFreqValues(int[] value) {
        m_FixedFreqValues = value;
    }

    public short[] getDutyCycleValues() {
        return m_DutyCycleValues;
    }

    public void setDutyCycleValues(short[] value) {
        m_DutyCycleValues = value;
    }

    public boolean isHoppingEnabled() {
        return m_bIsHoppingEnabled;
    }

    public void setHoppingEnabled(boolean value) {
        m_bIsHoppingEnabled = value;
    }

    /**
     * The phase reporting flag has only this getter, so a filler writes the field directly.
     */
    public boolean getIsTagPhaseReportingSupported() {
        return m_bIsTagPhaseReportingSupported;
    }

    public boolean isUTCClockSupported() {
        return m_bIsUTCClockSupported;
    }

    public void setUTCClockSupported(boolean value) {
        m_bIsUTCClockSupported = value;
    }

    public boolean isBlockEraseSupported() {
        return m_bIsBlockEraseSupported;
    }

    public void setBlockEraseSupported(boolean value) {
        m_bIsBlockEraseSupported = value;
    }

    public boolean isBlockWriteSupported() {
        return m_bIsBlockWriteSupported;
    }

    public void setBlockWriteSupported(boolean value) {
        m_bIsBlockWriteSupported = value;
    }

    public boolean isBlockPermalockSupported() {
        return m_bIsBlockPermalockSupported;
    }

    public void setBlockPermalockSupported(boolean value) {
        m_bIsBlockPermalockSupported = value;
    }

    public boolean isTagInventoryStateAwareSingulationSupported() {
        return m_bIsTagInventoryStateAwareSingulationSupported;
    }

    public void setTagInventoryStateAwareSingulationSupported(boolean value) {
        m_bIsTagInventoryStateAwareSingulationSupported = value;
    }

    public boolean isRSSIFilterSupported() {
        return m_bIsRSSIFilterSupported;
    }

    public void setRSSIFilterSupported(boolean value) {
        m_bIsRSSIFilterSupported = value;
    }

    public boolean isTagEventReportingSupported() {
        return m_bIsTagEventReportingSupported;
    }

    public void setTagEventReportingSupported(boolean value) {
        m_bIsTagEventReportingSupported = value;
    }

    public boolean isRecommisionSupported() {
        return m_bIsRecommisionSupported;
    }

    public void setRecommisionSupported(boolean value) {
        m_bIsRecommisionSupported = value;
    }

    public boolean isWriteUMISupported() {
        return m_bIsWriteUMISupported;
    }

    public void setWriteUMISupported(boolean value) {
        m_bIsWriteUMISupported = value;
    }

    public boolean isRadioPowerControlSupported() {
        return m_bIsRadioPowerControlSupported;
    }

    public void setRadioPowerControlSupported(boolean value) {
        m_bIsRadioPowerControlSupported = value;
    }

    public boolean isNXPCommandSupported() {
        return m_bIsNXPCommandSupported;
    }

    public void setNXPCommandSupported(boolean value) {
        m_bIsNXPCommandSupported = value;
    }

    public boolean isTagLocationingSupported() {
        return m_bIsTagLocationingSupported;
    }

    public void setTagLocationingSupported(boolean value) {
        m_bIsTagLocationingSupported = value;
    }

    public boolean isPeriodicTagReportsSupported() {
        return m_IsPeriodicTagReportsSupported;
    }

    public void setPeriodicTagReportsSupported(boolean value) {
        m_IsPeriodicTagReportsSupported = value;
    }

    public boolean isZoneSuppported() {
        return m_IsZoneSuppported;
    }

    public void setZoneSuppported(boolean value) {
        m_IsZoneSuppported = value;
    }

    public boolean isAntennaRFConfigSupported() {
        return m_IsAntennaRFConfigSupported;
    }

    public void setAntennaRFConfigSupported(boolean value) {
        m_IsAntennaRFConfigSupported = value;
    }

    public boolean isTagMovingStationarySupported() {
        return m_IsTagMovingStationarySupported;
    }

    public void setTagMovingStationarySupported(boolean value) {
        m_IsTagMovingStationarySupported = value;
    }

    /** The reader's id and what kind of id it is. */
    public static class ReaderIdentifier {
        /**
         * Both are null until the reader's caps are filled.
         */
        public READER_ID_TYPE m_eType;
        public String m_sID;

        public READER_ID_TYPE getReaderIDType() {
            return m_eType;
        }

        public void setReaderIDType(READER_ID_TYPE type) {
            m_eType = type;
        }

        public String getID() {
            return m_sID;
        }

        public void setID(String id) {
            m_sID = id;
        }
    }

    /** The reader's RF mode tables, one per air protocol. */
    public static class RFModeTables {
        public ArrayList<RFModeTable> m_RFModeTables = new ArrayList<>();

        /**
         * The index is a position in m_RFModeTables, not a protocolID: if the only table added has
         * protocolID 1, getRFModeTableInfo(0) returns it and getRFModeTableInfo(1) throws
         * IndexOutOfBoundsException. This holder has no length method, so callers size it through
         * m_RFModeTables.size().
         */
        public RFModeTable getRFModeTableInfo(int index) {
            return m_RFModeTables.get(index);
        }
    }

    /** The reader's frequency hop tables. */
    public static class FrequencyHopTables {
        public ArrayList<FrequencyHopTable> m_FrepuencyHopTables = new ArrayList<>();

        /**
         * Counts the hop tables in the list, so valid indexes for getFrepuencyHopTablesInfo run
         * from 0 to Length() - 1. With three tables that is 0 to 2, and with none added Length()
         * is 0 and every lookup throws IndexOutOfBoundsException.
         */
        public int Length() {
            return m_FrepuencyHopTables.size();
        }

        public FrequencyHopTable getFrepuencyHopTablesInfo(int index) {
            return m_FrepuencyHopTables.get(index);
        }
    }
}
