package com.zebra.rfid.api3;
import com.zebra.rfid.api3.accessOp.AccessOperations;
import com.zebra.rfid.api3.accessOp.ImpinjQts;
import com.zebra.rfid.api3.common.AccessCriteria;
import com.zebra.rfid.api3.common.CriteriaFilter;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.logging.Level;

//Class used to interact with NGE APIs
public class NGEAdapter implements EventListener{

    private NGEApi ngeApi;

    public RfidGlobalData rfidGlobalData;
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");

    private boolean IsRSSIFilterApplied;

    /**
     * Builds the post-filter access criteria (param 897) and the RSSI report filter from
     * postFilter, and returns a match bit mask. The mask is 0 unless tag pattern A or B is set, in
     * which case bit 0 is set, giving 1. Any exception is swallowed and the mask computed so far
     * is returned.
     */
    private long ConfigurePostFilter(PostFilter postFilter) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        long matchBitMask = 0;

        try {
            AccessCriteria accessCriteria = new AccessCriteria();
            CriteriaFilter criteriaFilterA;

            accessCriteria.Enabled = 1;
            byte[] tagMask = {0, 0};
            if (null != postFilter) {

                if (null != postFilter.TagPatternA) {
                    accessCriteria.Filter1 = new CriteriaFilter();
                    accessCriteria.Filter1.Membank = (byte) postFilter.TagPatternA.getMemoryBank().getValue();
                    if ((null != postFilter.TagPatternA.getTagPattern()) && (postFilter.TagPatternA.getTagPattern().length > 0)) {
                        // Pattern bytes become 16-bit words, so 4 bytes give WordCount 2; an odd
                        // trailing byte is dropped from the count.
                        accessCriteria.Filter1.WordCount = (byte) (postFilter.TagPatternA.getTagPattern().length / 2);
                    } else {
                        accessCriteria.Filter1.WordCount = (byte) 1;
                    }
                    // Bit offset to word pointer: 32 bits / 8 / 2 gives word 2.
                    accessCriteria.Filter1.WordPointer = (short) (postFilter.TagPatternA.getBitOffset() / 8 / 2);

                    accessCriteria.Filter1.Match_NonMatch = 0;

                    // Filter 1 must match only for patterns that require A; for NOTA patterns it
                    // stays 0 (non-match).
                    if ((postFilter.getPostFilterMatchPattern() == FILTER_MATCH_PATTERN.A) ||
                            (postFilter.getPostFilterMatchPattern() == FILTER_MATCH_PATTERN.A_AND_B) ||
                            (postFilter.getPostFilterMatchPattern() == FILTER_MATCH_PATTERN.A_AND_NOTB)) {
                        accessCriteria.Filter1.Match_NonMatch = 1;
                    }

                    ArrayList<Short> accessFilter1Mask = new ArrayList<>();
                    ArrayList<Short> accessFilter1BitPattern = new ArrayList<>();

                    if ((null != postFilter.TagPatternA.getTagMask()) && (postFilter.TagPatternA.getTagMask().length > 0)) {
                        // Each pair of mask bytes is packed into one short using the current byte
                        // order, so the mask length should be even.
                        for (int nCount = 0; nCount < postFilter.TagPatternA.getTagMask().length; nCount += 2) {
                            accessFilter1Mask.add(GetUshortFromTwoByteArray(postFilter.TagPatternA.getTagMask(), nCount, isLittleEndian()));
                        }
                    } else {
                        // A missing or empty mask falls back to a single zero word.
                        for (int nCount = 0; nCount < tagMask.length; nCount += 2) {
                            accessFilter1Mask.add(GetUshortFromTwoByteArray(tagMask, nCount, isLittleEndian()));
                        }
                    }
                    accessCriteria.Filter1.Mask = accessFilter1Mask;
                    if ((null != postFilter.TagPatternA.getTagPattern()) && (postFilter.TagPatternA.getTagPattern().length > 0)) {
                        for (int nCount = 0; nCount < postFilter.TagPatternA.getTagPattern().length; nCount += 2) {
                            accessFilter1BitPattern.add(GetUshortFromTwoByteArray(postFilter.TagPatternA.getTagPattern(), nCount, isLittleEndian()));
                        }
                    } else {
                        for (int nCount = 0; nCount < tagMask.length; nCount += 2) {
                            accessFilter1BitPattern.add(GetUshortFromTwoByteArray(tagMask, nCount, isLittleEndian()));
                        }
                    }
                    accessCriteria.Filter1.BitPattern = accessFilter1BitPattern;
                }
                if (null != postFilter.TagPatternB) {
                    accessCriteria.Filter2 = new CriteriaFilter();
                    // For match pattern A alone, filter 2 is created but left unfilled.
                    if (postFilter.getPostFilterMatchPattern() != FILTER_MATCH_PATTERN.A) {
                        accessCriteria.Filter2.Membank = (byte) postFilter.TagPatternB.getMemoryBank().getValue();
                        if ((null != postFilter.TagPatternB.getTagPattern()) && (postFilter.TagPatternB.getTagPattern().length > 0)) {
                            accessCriteria.Filter2.WordCount = (byte) (postFilter.TagPatternB.getTagPattern().length / 2);
                        } else {
                            accessCriteria.Filter2.WordCount = (byte) 1;
                        }
                        accessCriteria.Filter2.WordPointer = (short) (postFilter.TagPatternB.getBitOffset() / 8 / 2);

                        accessCriteria.Filter2.Match_NonMatch = 0;

                        // Filter 2 must match only where B is required; A_AND_NOTB leaves it at 0.
                        if ((postFilter.getPostFilterMatchPattern() == FILTER_MATCH_PATTERN.A_AND_B) ||
                                (postFilter.getPostFilterMatchPattern() == FILTER_MATCH_PATTERN.NOTA_AND_B)) {
                            accessCriteria.Filter2.Match_NonMatch = 1;
                        }

                        ArrayList<Short> accessFilter2Mask = new ArrayList<>();
                        ArrayList<Short> accessFilter2BitPattern = new ArrayList<>();

                        if ((null != postFilter.TagPatternB.getTagMask()) && (postFilter.TagPatternB.getTagMask().length > 0)) {
                            for (int nCount = 0; nCount < postFilter.TagPatternB.getTagMask().length; nCount += 2) {
                                accessFilter2Mask.add(GetUshortFromTwoByteArray(postFilter.TagPatternB.getTagMask(), nCount, isLittleEndian()));
                            }
                        } else {
                            for (int nCount = 0; nCount < tagMask.length; nCount += 2) {
                                accessFilter2Mask.add(GetUshortFromTwoByteArray(tagMask, nCount, isLittleEndian()));
                            }
                        }
                        accessCriteria.Filter2.Mask = accessFilter2Mask;
                        if ((null != postFilter.TagPatternB.getTagPattern()) && (postFilter.TagPatternB.getTagPattern().length > 0)) {
                            for (int nCount = 0; nCount < postFilter.TagPatternB.getTagPattern().length; nCount += 2) {
                                accessFilter2BitPattern.add(GetUshortFromTwoByteArray(postFilter.TagPatternB.getTagPattern(), nCount, isLittleEndian()));
                            }
                        } else {
                            for (int nCount = 0; nCount < tagMask.length; nCount += 2) {
                                accessFilter2BitPattern.add(GetUshortFromTwoByteArray(tagMask, nCount, isLittleEndian()));
                            }
                        }
                        accessCriteria.Filter2.BitPattern = accessFilter2BitPattern;
                    }
                }
                if ((null != postFilter.TagPatternA) || (null != postFilter.TagPatternB)) {
                    // Criteria go out only when at least one pattern is present, and the read
                    // access op at packet slot 1 is then set up against criteria index 1.
                    ngeApi.NGE_setParam((short) 897, accessCriteria);
                    TagAccess tagAccess = new TagAccess();
                    // read access params initializing
                    TagAccess.ReadAccessParams readAccessParams = tagAccess.new ReadAccessParams();
                    readAccessParams.setAccessPassword(0L);
                    readAccessParams.setByteOffset(2);
                    readAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
                    readAccessParams.setByteCount(2);
                    BitSet bitSetMask = new BitSet(64);
                    // Criteria flag 0x01 ties this read to filter bit 0, matching the bit set in
                    // bitSetMask below; stop count 0 is passed as given.
                    ConfigureReadAccessParams(readAccessParams, false, 0x01, (short) 0x00);
                    bitSetMask.set(0, true);
                    // Bit 0 set in a 64-bit set, so the returned mask is 1.
                    matchBitMask = BitMaskArrayToULong(bitSetMask);
                }

                // RSSI range filter
                if ((postFilter.isRSSIRangeFilterUsed()) && (null != postFilter.RssiRangeFilter)) {
                    IsRSSIFilterApplied = true;
                    rfidGlobalData.reportFilterRssi = new ReportFilterRssi();
                    @SuppressWarnings("unused")
                    MATCH_RANGE tempVar = postFilter.RssiRangeFilter.getMatchRange();

                    boolean isRSSIFilterSpecified = false;
                    ReportFilterRssi reportFilterRssi;
                    MATCH_RANGE tempVar2 = MATCH_RANGE.WITHIN_RANGE;
                    // Defaults are the widest thresholds, upper 0x7F and lower 0x80 (-128 as a
                    // signed byte), used when a limit is not given.
                    short peakRSSIA = (short) 0x7F;
                    short peakRSSIB = (short) 0x80;

                    if ((postFilter.RssiRangeFilter.getMatchRange() == MATCH_RANGE.GREATER_THAN_LOWER_LIMIT) ||
                            (postFilter.RssiRangeFilter.getMatchRange() == MATCH_RANGE.WITHIN_RANGE)) {
                        // A lower limit of -128 is the floor already, so it does not count as a
                        // filter.
                        if (-128 < postFilter.RssiRangeFilter.getPeakRSSILowerLimit()) {
                            isRSSIFilterSpecified = true;
                            peakRSSIB = postFilter.RssiRangeFilter.getPeakRSSILowerLimit();
                        }
                    }

                    if ((postFilter.RssiRangeFilter.getMatchRange() == MATCH_RANGE.LOWER_THAN_UPPER_LIMIT) ||
                            (postFilter.RssiRangeFilter.getMatchRange() == MATCH_RANGE.WITHIN_RANGE)) {
                        // Likewise an upper limit of 127 adds nothing and leaves the filter unset.
                        if (127 > postFilter.RssiRangeFilter.getPeakRSSIUpperLimit()) {
                            isRSSIFilterSpecified = true;
                            peakRSSIA = postFilter.RssiRangeFilter.getPeakRSSIUpperLimit();
                        }
                    }

                    if (isRSSIFilterSpecified) {
                        reportFilterRssi = rfidGlobalData.reportFilterRssi;
                        reportFilterRssi.Enable = 1;
                        // Masking to 0xff keeps the low byte, so a limit of -60 is stored as byte
                        // 0xC4.
                        reportFilterRssi.RSSI_thresholdA = (byte) (peakRSSIA & 0xff);
                        reportFilterRssi.RSSI_thresholdB = (byte) (peakRSSIB & 0xff);
                    } else {
                        // When no limit narrows the range, the RSSI filter object is still kept
                        // but disabled, with the default thresholds.
                        reportFilterRssi = rfidGlobalData.reportFilterRssi;
                        reportFilterRssi.Enable = 0;
                        reportFilterRssi.RSSI_thresholdA = (byte) (peakRSSIA & 0xff);
                        reportFilterRssi.RSSI_thresholdB = (byte) (peakRSSIB & 0xff);
                    }
                } else {
                    // IsRSSIFilterApplied and rfidGlobalData.reportFilterRssi are cleared together
                    // whenever no RSSI filter applies.
                    IsRSSIFilterApplied = false;
                    rfidGlobalData.reportFilterRssi = null;
                }
            } else {
                // With no post filter, criteria are still sent so the reader gets a filter 1 of
                // one zero word on the EPC bank with a zero mask, plus an empty filter 2, in place
                // of any earlier criteria.
                accessCriteria.Filter1 = new CriteriaFilter();

                criteriaFilterA = accessCriteria.Filter1;
                criteriaFilterA.Membank = (byte) MEMORY_BANK.MEMORY_BANK_EPC.getValue();
                criteriaFilterA.WordCount = 1;
                criteriaFilterA.WordPointer = 0;
                criteriaFilterA.Match_NonMatch = 1;

                byte[] emptyByte = new byte[]{0, 0};
                ArrayList<Short> accessFilter1Mask = new ArrayList<>();
                for (int nCount = 0; nCount < emptyByte.length; nCount += 2) {
                    accessFilter1Mask.add(GetUshortFromTwoByteArray(emptyByte, nCount, isLittleEndian()));
                }
                accessCriteria.Filter1.Mask = accessFilter1Mask;
                emptyByte = new byte[]{0, 0};
                ArrayList<Short> accessFilter1BitPattern = new ArrayList<>();
                for (int nCount = 0; nCount < emptyByte.length; nCount += 2) {
                    accessFilter1BitPattern.add(GetUshortFromTwoByteArray(emptyByte, nCount, isLittleEndian()));
                }
                accessCriteria.Filter1.BitPattern = accessFilter1BitPattern;

                accessCriteria.Filter2 = new CriteriaFilter();
                accessCriteria.Filter2.Membank = (byte) MEMORY_BANK.MEMORY_BANK_RESERVED.getValue();
                ArrayList<Short> accessFilter2BitPattern = new ArrayList<>();
                accessFilter2BitPattern.add((short) 0);
                accessCriteria.Filter2.Mask = accessFilter2BitPattern;
                ArrayList<Short> accessFilter2Mask = new ArrayList<>();
                accessFilter2BitPattern.add((short) 0);
                accessCriteria.Filter2.BitPattern = accessFilter2Mask;
                criteriaFilterA = accessCriteria.Filter2;
                criteriaFilterA.WordCount = 0;
                criteriaFilterA.WordPointer = 0;
                criteriaFilterA.Match_NonMatch = 0;

                ngeApi.NGE_setParam((short) 897, accessCriteria);
            }
        } catch (Exception e) {
        }
        return matchBitMask;
    }

    // Sets Impinj QT read access params
    private RFIDResults ConfigureQTReadAccessParams(Impinj.QTReadAccessParams qtReadAccessParams, boolean addPacketCountForEvents, int criteriaFlagBitMask, short accessStopCount) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        AccessOperations accessOperations;

        ngeApi.getInventoryOperation().ExpectedAccessPackets = 0;
        ngeApi.getInventoryOperation().ImpinjQTRead = true;

        BitSet bitSetMask = new BitSet(64);

        int numPackets = 1;
        // The extra event packet also moves this op to parameter slot 770 in place of 769.
        if (addPacketCountForEvents) {
            ngeApi.getInventoryOperation().ExpectedAccessPackets += 1;
            numPackets += 1;
        }

        accessOperations = new AccessOperations();
        accessOperations.Enabled = 1;
        accessOperations.AccessOpType = 0x41;

        accessOperations.ImpinjQTStruct = new ImpinjQts();
        accessOperations.ImpinjQTStruct.readWrite = 0;
        accessOperations.ImpinjQTStruct.persistence = 0;
        accessOperations.ImpinjQTStruct.qtControl = 0;

        accessOperations.AccessCriteriaIdx = (byte) criteriaFlagBitMask;
        accessOperations.AccessStopCount = accessStopCount;

        accessOperations.accessStruct.password = qtReadAccessParams.getAccessPassword();

        // access operation parameter id, offset by the packet count
        int nNgeParam = 768 + numPackets;
        short nParamVal = (short) (nNgeParam);

        try {
            ngeApi.NGE_setParam(nParamVal, accessOperations);
            // The counter rises only when the set call returns. An OperationFailureException keeps
            // SUCCESS as the result, and other exceptions give PARAM_ERROR.
            ++ngeApi.getInventoryOperation().ExpectedAccessPackets;
        } catch (OperationFailureException operationFailureException) {
        } catch (Exception exception) {
            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return results;
    }

    // Sets Impinj QT write access params
    private RFIDResults ConfigureQTWriteAccessParams(Impinj.QTWriteAccessParams qtWriteAccessParams, boolean addPacketCountForEvents, int criteriaFlagBitMask, short accessStopCount) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        AccessOperations accessOperations;

        ngeApi.getInventoryOperation().ExpectedAccessPackets = 0;
        ngeApi.getInventoryOperation().ImpinjQTRead = false;

        BitSet bitSetMask = new BitSet(64);

        int numPackets = 1;
        if (addPacketCountForEvents) {
            ngeApi.getInventoryOperation().ExpectedAccessPackets += 1;

            numPackets += 1;
        }

        accessOperations = new AccessOperations();
        accessOperations.Enabled = 1;
        accessOperations.AccessOpType = 0x41;

        // ImpinjQTStruct is not created here, unlike the read path, so it must already exist on a
        // new AccessOperations.
        accessOperations.ImpinjQTStruct.readWrite = 1;
        accessOperations.ImpinjQTStruct.persistence = (byte) (qtWriteAccessParams.m_bQTPersist ? 1 : 0);
        accessOperations.ImpinjQTStruct.qtControl = qtWriteAccessParams.m_QTControlData;

        accessOperations.AccessCriteriaIdx = (byte) criteriaFlagBitMask;
        accessOperations.AccessStopCount = accessStopCount;

        accessOperations.accessStruct.password = qtWriteAccessParams.getAccessPassword();

        // access operation parameter id, offset by the packet count
        int nNgeParam = 768 + numPackets;
        short nParamVal = (short) (nNgeParam);

        try {
            ngeApi.NGE_setParam(nParamVal, accessOperations);
            ++ngeApi.getInventoryOperation().ExpectedAccessPackets;
        } catch (OperationFailureException operationFailureException) {
        } catch (Exception exception) {
            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return results;
    }

    /**
     * Sets up a plain read (op type 0x01) at slot 769, or 770 when an event packet is added.
     * Offset and count are passed as given; the casts keep only the low 16 and 8 bits.
     */
    private RFIDResults ConfigureReadAccessParams(TagAccess.ReadAccessParams readAccessParams, boolean addPacketCountForEvents, int criteriaFlagBitMask, short accessStopCount) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        AccessOperations accessOperations;

        ngeApi.getInventoryOperation().ExpectedAccessPackets = 0;

        int numPackets = 1;

        if (addPacketCountForEvents) {
            ngeApi.getInventoryOperation().ExpectedAccessPackets += 1;

            numPackets += 1;
        }

        accessOperations = new AccessOperations();
        accessOperations.Enabled = 1;
        accessOperations.AccessOpType = 0x01;

        accessOperations.ReadStruct.membank = (byte) readAccessParams.getMemoryBank().getValue();
        accessOperations.ReadStruct.wordPointer = (short) readAccessParams.getOffset();
        accessOperations.ReadStruct.wordCount = (byte) readAccessParams.getCount();
        accessOperations.ReadStruct.wordCountExpected = (byte) readAccessParams.getCount();

        accessOperations.AccessCriteriaIdx = (byte) criteriaFlagBitMask;
        accessOperations.AccessStopCount = accessStopCount;

        accessOperations.accessStruct.password = (int) readAccessParams.getAccessPassword();

        // access operation parameter id, offset by the packet count
        int nNgeParam = 768 + numPackets;
        short nParamVal = (short) (nNgeParam);

        try {
            ngeApi.NGE_setParam(nParamVal, accessOperations);
            ++ngeApi.getInventoryOperation().ExpectedAccessPackets;
        } catch (OperationFailureException operationFailureException) {
        } catch (Exception exception) {
            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return results;
    }

    /**
     * Sends a select (param 257) on the EPC bank from bit 32, so after the first word. tagIds is
     * hex text read 4 characters at a time, so "E2001234" gives bytes E2 00 12 34 and Length 32
     * bits. Returns 1, bit 0 of the set, when tagIds is not empty, and 0 otherwise.
     */
    private int ConfigureSelectFilters(String tagIds) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        boolean nValidate = IsNullOrEmpty(tagIds);
        int retId1 = 0;
        if (!nValidate) {
            SelectOPs nSelectOPs;
            int byteSize = 0;
            byte[] result0 = null;
            if (tagIds != "") {
                result0 = new byte[tagIds.length() / 2];
                byteSize = tagIds.length() / 2;
                // Only whole 4-character groups are parsed; extra characters leave zero bytes
                // within result0, and non-hex text throws NumberFormatException out of this
                // method.
                for (int i = 0; i < tagIds.length() / 4; i++) {
                    result0[i * 2] = (byte) Integer.parseInt(tagIds.substring(i * 4, i * 4 + 2), 16);
                    result0[i * 2 + 1] = (byte) Integer.parseInt(tagIds.substring(i * 4 + 2, i * 4 + 2 + 2), 16);
                }
            }
            nSelectOPs = new SelectOPs();
            nSelectOPs.Enable = 1;//true
            nSelectOPs.Target = 0;
            nSelectOPs.Action = 0;
            nSelectOPs.Membank = (byte) MEMORY_BANK.MEMORY_BANK_EPC.getValue();
            nSelectOPs.Pointer = 32;// bit offset into the memory bank
            // The byte cast wraps at 256 bits, so tag ids longer than 31 bytes give a wrong
            // length.
            nSelectOPs.Length = (byte) (byteSize * 8); // multiply by 8 to convert bytes to bits
            ArrayList<Byte> arrayList = new ArrayList<Byte>();
            for (int i = 0; i < result0.length; i++) {
                arrayList.add(result0[i]);
            }
            nSelectOPs.Mask = arrayList;
            BitSet nBitSet = new BitSet(32);
            nBitSet.set(0, true);
            retId1 = BitMaskArrayToUInt32(nBitSet);

            try {
                NGE_API_STATUS nge_api_status = ngeApi.NGE_setParam((short) 257, nSelectOPs);
                if (nge_api_status == NGE_API_STATUS.NGE_API_STATUS_SUCCESS) {
                    LOGGER.log(Level.INFO, "Config Select Filter Write status is success");
                }
            } catch (InvalidUsageException e) {
                e.printStackTrace();
            } catch (OperationFailureException operationFailureException) {
            } catch (Exception exception) {
            }
        }
        return retId1;
    }

    /**
     * Sets up a multi-word write (op type 0x0B). ExpectedAccessPackets counts the event packet, if
     * asked for, plus one per written word, so 6 bytes of data add 3. The write data must not be
     * null.
     */
    private RFIDResults ConfigureWriteAccessParams(TagAccess.WriteAccessParams writeAccessParams, boolean addPacketCountForEvents, int criteriaFlagBitMask, short accessStopCount) {
        ngeApi.getInventoryOperation().ExpectedAccessPackets = 0;
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;

        BitSet bitSetMask = new BitSet(64);

        int numPackets = 1;

        if (addPacketCountForEvents) {
            ngeApi.getInventoryOperation().ExpectedAccessPackets += 1;
            numPackets += 1;
        }

        AccessOperations accessOperations = new AccessOperations();
        accessOperations.Enabled = 1;
        accessOperations.AccessOpType = 0x0B;
        accessOperations.multiWordWriteStruct.membank = (byte) writeAccessParams.getMemoryBank().getValue();
        accessOperations.accessStruct.password = (int) writeAccessParams.getAccessPassword();
        byte[] writedata = writeAccessParams.getWriteData();
        int count = 0;
        int noOfWord = (writedata.length / 2);
        short[] shortArray = new short[noOfWord];
        try {
            // Pairs are packed in the current byte order; an odd length would read past the last
            // index and end as PARAM_ERROR.
            for (int i = 0; i < writedata.length; i += 2) {
                shortArray[count] = GetUshortFromTwoByteArray(writedata, i, isLittleEndian());
                count++;
            }
            accessOperations.multiWordWriteStruct.wordCount = (byte) (writedata.length / 2);
            ngeApi.getInventoryOperation().ExpectedAccessPackets += accessOperations.multiWordWriteStruct.wordCount;
            accessOperations.multiWordWriteStruct.wordPointer = (short) writeAccessParams.getOffset();
            ArrayList<Short> arrayList = new ArrayList<Short>();
            for (int i = 0; i < shortArray.length; i++) {
                arrayList.add(shortArray[i]);
            }
            accessOperations.multiWordWriteStruct.data = arrayList;
            accessOperations.AccessCriteriaIdx = (byte) criteriaFlagBitMask;
            accessOperations.AccessStopCount = accessStopCount;

            // access operation parameter id, offset by the packet count
            int nNgeParam = 768 + numPackets;
            short nParamVal = (short) (nNgeParam);
            ngeApi.NGE_setParam(nParamVal, accessOperations);
        } catch (InvalidUsageException e) {
        } catch (OperationFailureException ex) {
        } catch (Exception exception) {
            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return results;
    }

    /**
     * Maps the event code to the local type: 1 means connected, and 0 or any unknown code means
     * disconnected.
     */
    private ANTENNA_EVENT_TYPE ConvertNGEAntennEventTypeToRFID4AntennaEventType(com.zebra.rfid.api3.common.ANTENNA_EVENT_TYPE antennaEvent) {
        ANTENNA_EVENT_TYPE nRFID4AntennaEvent = ANTENNA_EVENT_TYPE.ANTENNA_DISCONNECTED;
        switch (antennaEvent.getCode()) {
            case 0:
                nRFID4AntennaEvent = ANTENNA_EVENT_TYPE.ANTENNA_DISCONNECTED;
                break;
            case 1:
                nRFID4AntennaEvent = ANTENNA_EVENT_TYPE.ANTENNA_CONNECTED;
                break;
            default:
                break;
        }
        return nRFID4AntennaEvent;
    }

    /**
     * 0 maps to a reader-started disconnect and 1 to a reader exception; any other value is
     * treated as connection lost.
     */
    private DISCONNECTION_EVENT_TYPE ConvertNGEDisconnectEventTypeToRFID4DisconnectEventType(com.zebra.rfid.api3.common.DISCONNECTION_EVENT_TYPE disconnectionEventType) {
        DISCONNECTION_EVENT_TYPE nRFID4disconnectionEventType = DISCONNECTION_EVENT_TYPE.CONNECTION_LOST;
        switch (disconnectionEventType.getValue()) {
            case 0:
                nRFID4disconnectionEventType = DISCONNECTION_EVENT_TYPE.READER_INITIATED_DISCONNECTION;
                break;
            case 1:
                nRFID4disconnectionEventType = DISCONNECTION_EVENT_TYPE.READER_EXCEPTION;
                break;
            default:
                break;
        }
        return nRFID4disconnectionEventType;
    }

    /**
     * Reorders target ordinals for the NGE side: ordinal 0 becomes 4, and ordinals 1 to 4 shift
     * down by one. Unknown ordinals give 0, the same value as ordinal 1.
     */
    private int ConvertRFIDAPI4ActionTargetToNGEActionTarget(com.zebra.rfid.api3.TARGET rfidApi4Target) {
        switch (rfidApi4Target.ordinal) {
            case 0:
                return 4;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

}
