package com.zebra.rfid.api3;

import android.content.Context;
import com.zebra.rfid.api3.common.AccessCriteria;
import com.zebra.rfid.api3.common.Channel;
import com.zebra.rfid.api3.common.CriteriaFilter;
import com.zebra.rfid.api3.communication.ICommunication;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

public class NGEAdapter implements EventListener {
    private static final long ERROR_NUMBER_ALLOWED = 3L;
    private static final double MAX_DUTY_CYCLE = 0.5;
    private static final String TAG = "ngeAdapter";
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    public static List<String> ngeAdapter_getAvailableCOMPorts_comPorts;
    protected static String transport;
    public final int PROT_C1G2;
    public final int ALL_ANTENNA_CONFIG;
    private static BlockingQueue<com.zebra.rfid.api3.NGEEvents> eventsQueue = new LinkedBlockingQueue<>();
    protected static Context m_scontext;
    public static long MIN_RFTIME_REQUIRED = 40L;
    PRE_FILTER ngeAdapter_preFilter_AddPreFilter;
    private static final boolean DEBUG = com.zebra.rfidhostlib.BuildConfig.DEBUG;

    static {
        m_scontext = IReaders.getContext();
    }

    public int ngeAdapter_ConfigSelectFilters_filterParamIndex;
    public short ngeAdapter_GetDutyCycle_pDutyCycleIndex;

    Antennas.RFMode NgeAdapterRFMode;
    public ANTENNA_RF_CONFIG NgeAdapterRFID_ANTENNA_RF_CONFIG;

    protected Antennas.SingulationControl ngeAdapter_ConfigSelectFilters_singulationControl;
    private long rfTime;
    private long loopTime;
    protected boolean isPowerManagementEnabled;

    private final Object balanceLock;

    public long RFTIME_MAX_VALUE;
    public long RFTIME_MIN_VALUE;
    public long LOOP_TIME_MAX_VALUE;
    public long LOOP_TIME_MIN_VALUE;

    LINK_PROFILE_DATA[] ngeLinkProfileData;

    List<UhfC1G2RfModeEntryT> rfModeData;

    public FrequencyHopInfoT freqHopInfo;
    public fixedFreqInfoT fixedFreqInfo;

    long lastLoopTime;
    long loopStart;
    long count;

    public final int MAX_NUM_FREQUENCY_HOP_TABLES;
    public final int MAX_RF_MODES_SUPPORTED;
    public final int HOPPING_TABLE_ID;
    public final int MAX_CHANNELS;
    public final int MAX_POWER_VALUES;

    public final int SELECT_NXP_BRAND_ID_ENABLE;

    private final int maxPath;
    private final int NumOfLockDataFields;
    private final int TRUCATE_TAG_PCSTARTBIT;
    private final int TRUCATE_TAG_PCCRCBIT_LEN;
    private final int TRUCATE_TAG_EPCSTARTBIT;

    TagStorageSettings tagStorageSettings;


    public DutyCycle dutyCycle;

    public com.zebra.rfid.api3.TagData ngeAdapterGetAccessTagData_tagData;
    int hardwareID;
    int numberOfChannels;
    int numRfModesSupported;
    int regulatoryDomain;
    ArrayList<Integer> frequenciesOfChannels;
    public TagStorageSettings ngeAdapter_TagStorageSettings;
    boolean setTargetFromFilter;
    private boolean IsRSSIFilterApplied;
    String modelName;
    int manufactureDate;

    String firmWareVersion;

    private IReaders mReaders;
    private NGEApi ngeApi;
    private com.zebra.rfid.api3.eventHandling.Events events;
    ICommunication connection;

    String host;
    String port;
    int baudRate;
    TagData ngeAdapter_Read_tagData;
    TagData ngeAdapter_ReadWait_tagData;
    TagData ngeAdapter_Write_TagData;
    int operationSequence_ngeAdapter_addSequence = 0;
    TagData ngeAdapter_WriteWait_TagData;
    Context contextGlobal;
    CommunicationStandardInfo ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo;
    int communicationStandard;
    boolean isHoppingEnabled;
    TagAccess.Sequence.Operation operation_ngeAdapter_addSequence;
    CommunicationStandardInfo[] ngeAdapter_GetRegionStandardList_StandardInfoList;
    CONNECTION_STATE connectionToReaderStatus;
    short ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex;
    short ngeAdapter_GetAntennaConfig_TransmitPowerIndex;
    short ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex;
    private static List<EventRegistration> eventRegistrationStatus = new ArrayList<>();
    List<String> channels;
    public Antennas.SingulationControl ngeAdapter_getSingulationControl_singulationControl;

    //Power Values
    short powerTableLength;
    private int[] powerLevels;
    List<Integer> powerTableValue;
    TransmitPowerLevelTable transmitPowerLevelTable;
    short powerMax;
    public short powerDefault;
    public short powerDefaultIndex;

    public RfidGlobalData rfidGlobalData;
    public RfidConnectionState rfidConnectionState;
    GPI_PORT_STATE ngeAdapter_getPortState_state;

    String[] ngeAdapter_GetSupportedRegionList_regionNameList;
    private boolean enableNGELogs;
    private boolean enableNGEErrorLogs = false;

    boolean uniqueTagReport;
    protected boolean isPeriodic;
    boolean IsConnectionFromRM;
    protected long waitBeforeStart;
    protected long waitBeforeStop;
    private Integer HHeventData;
    private Integer HHeventType;
    Object lockEvent;
    int retryCount;
    private boolean IsStartStopRequested;

    private READER_TYPE readerType;
    ReaderID readerID;
    short maxNumberofAntennas;
    short countryCode;
    short maxNumPreFilters;
    short maxNumOperationsInAccessSequence;
    short maxNumberofGPO;
    short maxNumberofGPI;
    RADIO_BOARD_TYPE boardType;
    int defaultLinkProfileIdx;
    int maxLinkProfiles;

    boolean utcClockSupported;
    boolean blockEraseSupported;
    boolean blockWriteSupported;
    boolean stateAwareSingulationSupported;
    boolean recommissionSupported;
    boolean blockPermalockSupported;
    boolean writeUMISupported;
    boolean radioPowerControlSupported;
    boolean radioTransmitDelaySupported;
    boolean tagEventReportingSupported;
    boolean rssiFilterSupported;
    boolean nXPCommandsSupported;
    boolean tagLocationingSupported;
    boolean fujitsuCommandsSupported;
    boolean impinjCommandSupported;
    boolean sledBatteryStatusSupported;
    boolean periodicTagReportsSupported;
    boolean tagPhaseReportingSupported;
    boolean zoneSuppported;
    boolean antennaRFConfigSupported;
    boolean tagMovingStationarySupported;

    short powerStep;
    short powerMin;
    short uPowerMaxRegulatory;
    short uMACRegulatoryId;
    private Date date;


    // Returns 0 when the default (match-all) criteria is applied for a null filter, otherwise 1
    private int ConfigureAccessCriteria(AccessFilter filter)
    {
        int success = 0;

        try {
            if((filter == null))
            {
                AccessCriteria accessCriteria = new AccessCriteria();
                accessCriteria.Enabled = 1;
                accessCriteria.Filter1 = new CriteriaFilter();

                // Two zero bytes give exactly one zero word each for mask and pattern, since the
                // loops step two bytes at a time.
                byte[] maskData = {0x0,0x0};
                byte[] patternData = {0x0,0x0};
                ArrayList<Short> maskList = new ArrayList<Short>();
                for(int index =0; index < maskData.length; index +=2){
                    short  maskReadChar = GetUshortFromTwoByteArray(maskData,index,isLittleEndian());
                    maskList.add(maskReadChar);
                }
                ArrayList<Short> ptrptnList = new ArrayList<Short>();
                for(int index =0; index < patternData.length; index +=2){
                    short  ptrReadChar = GetUshortFromTwoByteArray(patternData,index,isLittleEndian());
                    ptrptnList.add(ptrReadChar);
                }

                accessCriteria.Filter1.Mask =maskList;
                accessCriteria.Filter1.BitPattern = ptrptnList;

                accessCriteria.Filter1.Membank = (byte) MEMORY_BANK.MEMORY_BANK_RESERVED.getValue();
                accessCriteria.Filter1.WordCount = 1;
                accessCriteria.Filter1.WordPointer = 0;
                accessCriteria.Filter1.Match_NonMatch = 1;

                // Filter2 is always filled in, even when unused, with WordCount 0 and
                // Match_NonMatch 0.
                accessCriteria.Filter2 = new CriteriaFilter();
                accessCriteria.Filter2.Membank = (byte) MEMORY_BANK.MEMORY_BANK_RESERVED.getValue();

                ArrayList<Short> filter2MaskList = new ArrayList<>(Arrays.asList(new Short[]{0x0000}));
                accessCriteria.Filter2.Mask = filter2MaskList;

                ArrayList<Short> filter2PtrnList = new ArrayList<>(Arrays.asList(new Short[]{0x0000}));
                accessCriteria.Filter2.BitPattern = filter2PtrnList;

                accessCriteria.Filter2.WordCount = 0;
                accessCriteria.Filter2.WordPointer = 0;
                accessCriteria.Filter2.Match_NonMatch = 0;
                ngeApi.NGE_setParam((short) 897, accessCriteria);
                return success;

            }
        } catch (Exception e) {
            return success;
        }

        // Reached only for a non-null filter, because the null case has already returned.
        try {
            if (filter != null) {
                AccessCriteria accessCriteria = new AccessCriteria();
                accessCriteria.Enabled = 1;

                // Placeholder bytes used when a mask or pattern is missing or empty, giving a
                // single zero word.
                byte[] ZeroData = {0x0,0x0};

                if (filter.TagPatternA != null) {
                    accessCriteria.Filter1 = new CriteriaFilter();
                    accessCriteria.Filter1.Membank = (byte) filter.TagPatternA.getMemoryBank().getValue();
                    // A pattern of two or more bytes sets the word range from its own length and
                    // bit offset. For example, a 12-byte pattern at bit offset 32 gives WordCount
                    // 6 and WordPointer (32/8)/2 = 2. A shorter or null pattern falls back to one
                    // word at pointer 2.
                    if ((filter.TagPatternA.getTagPattern() != null) && (filter.TagPatternA.getTagPattern().length > 1)) {
                        // The cast to byte keeps only the low 8 bits, so patterns longer than 254
                        // bytes would wrap.
                        accessCriteria.Filter1.WordCount = (byte) (filter.TagPatternA.getTagPattern().length / 2);
                        accessCriteria.Filter1.WordPointer = (short) ((filter.TagPatternA.getBitOffset() / 8) / 2);
                    } else {
                        accessCriteria.Filter1.WordCount = 1;
                        accessCriteria.Filter1.WordPointer = 0x2;
                    }
                    // Filter1 is a match condition only when the combination requires A to be
                    // true. For every other combination it is a non-match condition.
                    if (filter.getAccessFilterMatchPattern() == FILTER_MATCH_PATTERN.A ||
                            filter.getAccessFilterMatchPattern() == FILTER_MATCH_PATTERN.A_AND_B ||
                            filter.getAccessFilterMatchPattern() == FILTER_MATCH_PATTERN.A_AND_NOTB) {
                        accessCriteria.Filter1.Match_NonMatch = 1;
                    } else {
                        accessCriteria.Filter1.Match_NonMatch = 0;
                    }

                    ArrayList<Short> maskList = new ArrayList<Short>();
                    ArrayList<Short> ptrptnList = new ArrayList<Short>();

                    // Mask and pattern bytes are packed in pairs into 16-bit words using the
                    // reader's endianness. An n-byte array yields ceil(n/2) words.
                    if(filter.TagPatternA.getTagMask() != null && filter.TagPatternA.getTagMask().length > 0) {
                        for (int index = 0; index < filter.TagPatternA.getTagMask().length; index += 2) {
                            short maskReadChar = GetUshortFromTwoByteArray(filter.TagPatternA.getTagMask(), index, isLittleEndian());
                            maskList.add(maskReadChar);
                        }
                    }else{
                        for (int index = 0; index < ZeroData.length; index += 2) {
                            short maskReadChar = GetUshortFromTwoByteArray(ZeroData, index, isLittleEndian());
                            maskList.add(maskReadChar);
                        }
                    }
                    accessCriteria.Filter1.Mask = maskList;

                    if(filter.TagPatternA.getTagPattern() != null && filter.TagPatternA.getTagPattern().length > 0){
                        for (int index = 0; index < filter.TagPatternA.getTagPattern().length; index += 2) {
                            short ptrReadChar = GetUshortFromTwoByteArray(filter.TagPatternA.getTagPattern(), index, isLittleEndian());
                            ptrptnList.add(ptrReadChar);
                        }
                    }else{
                        for(int index =0; index < ZeroData.length; index +=2){
                            short  ptrReadChar = GetUshortFromTwoByteArray(ZeroData,index,isLittleEndian());
                            ptrptnList.add(ptrReadChar);
                        }
                    }

                    accessCriteria.Filter1.BitPattern = ptrptnList;
                }

                // using setfilter api with tag pattern B
                if(filter.TagPatternB != null) {
                    // With match pattern A alone, pattern B is ignored and replaced by the same
                    // empty Filter2 used when B is null.
                    if (filter.getAccessFilterMatchPattern() != FILTER_MATCH_PATTERN.A) {
                        accessCriteria.Filter2 = new CriteriaFilter();
                        accessCriteria.Filter2.Membank = (byte) filter.TagPatternB.getMemoryBank().getValue();

                        // Unlike Filter1, any non-empty B pattern sets WordCount, including one of
                        // a single byte. The word pointer always comes from B's bit offset, even
                        // when the pattern is empty.
                        if ((filter.TagPatternB.getTagPattern() != null) && (filter.TagPatternB.getTagPattern().length > 0)) {
                            accessCriteria.Filter2.WordCount = (byte) (filter.TagPatternB.getTagPattern().length / 2);
                        } else {
                            accessCriteria.Filter2.WordCount = 1;
                        }

                        accessCriteria.Filter2.WordPointer = (short) ((filter.TagPatternB.getBitOffset() / 8) / 2);

                        // Filter2 is a match condition only when B must be true. A_AND_NOTB and
                        // the other combinations make it a non-match condition.
                        if (filter.getAccessFilterMatchPattern() == FILTER_MATCH_PATTERN.A_AND_B ||
                                filter.getAccessFilterMatchPattern() == FILTER_MATCH_PATTERN.NOTA_AND_B) {
                            accessCriteria.Filter2.Match_NonMatch = 1;
                        } else {
                            accessCriteria.Filter2.Match_NonMatch = 0;
                        }

                        ArrayList<Short> mskList = new ArrayList<Short>();

                        if(filter.TagPatternB.getTagMask() != null && filter.TagPatternB.getTagMask().length > 0) {
                            for (int index = 0; index < filter.TagPatternB.getTagMask().length; index += 2) {
                                short maskReadChar = GetUshortFromTwoByteArray(filter.TagPatternB.getTagMask(), index, isLittleEndian());
                                mskList.add(maskReadChar);
                            }
                        }else {
                            for (int index = 0; index < ZeroData.length; index += 2) {
                                short maskReadChar = GetUshortFromTwoByteArray(ZeroData, index, isLittleEndian());
                                mskList.add(maskReadChar);
                            }
                        }
                        accessCriteria.Filter2.Mask = mskList;

                        ArrayList<Short> ptrnList = new ArrayList<Short>();

                        if(filter.TagPatternB.getTagPattern() != null && filter.TagPatternB.getTagPattern().length > 0){
                            for (int index = 0; index < filter.TagPatternB.getTagPattern().length; index += 2) {
                                short ptrReadChar = GetUshortFromTwoByteArray(filter.TagPatternB.getTagPattern(), index, isLittleEndian());
                                ptrnList.add(ptrReadChar);
                            }
                        }else{
                            for (int index = 0; index < ZeroData.length; index += 2) {
                                short ptrReadChar = GetUshortFromTwoByteArray(ZeroData, index, isLittleEndian());
                                ptrnList.add(ptrReadChar);
                            }
                        }
                        accessCriteria.Filter2.BitPattern = ptrnList;
                    } else {
                        // Placeholder Filter2 on the reserved bank with one zero word, the same as
                        // the null-filter case.
                        accessCriteria.Filter2 = new CriteriaFilter();
                        accessCriteria.Filter2.Membank = (byte) MEMORY_BANK.MEMORY_BANK_RESERVED.getValue();

                        ArrayList<Short> maskList = new ArrayList<Short>();
                        maskList.add((short) 0x0);

                        accessCriteria.Filter2.Mask = maskList;

                        ArrayList<Short> ptrptnList = new ArrayList<Short>();
                        ptrptnList.add((short) 0x0);

                        accessCriteria.Filter2.BitPattern = ptrptnList;
                        accessCriteria.Filter2.WordCount = 0;
                        accessCriteria.Filter2.WordPointer = 0;
                        accessCriteria.Filter2.Match_NonMatch = 0;
                    }
                } else {
                    accessCriteria.Filter2 = new CriteriaFilter();
                    accessCriteria.Filter2.Membank = (byte) MEMORY_BANK.MEMORY_BANK_RESERVED.getValue();

                    ArrayList<Short> maskList = new ArrayList<Short>();
                    maskList.add((short) 0x0);

                    accessCriteria.Filter2.Mask = maskList;

                    ArrayList<Short> ptrptnList = new ArrayList<Short>();
                    ptrptnList.add((short) 0x0);

                    accessCriteria.Filter2.BitPattern = ptrptnList;
                    accessCriteria.Filter2.WordCount = 0;
                    accessCriteria.Filter2.WordPointer = 0;
                    accessCriteria.Filter2.Match_NonMatch = 0;
                }

                ngeApi.NGE_setParam((short) 897, accessCriteria);
            }
        } catch (InvalidUsageException | OperationFailureException e) {
            return 1;
        } catch (Exception e) {
        }
        return 1;
    }

    // Disables the channels from startIndex up to the last index allowed for the given filter action
    private RFIDResults DisableChannels(int startIndex, int filterAction) {
        RFIDResults rfidResults = RFIDResults.RFID_API_SUCCESS;
        int endIndex = 0;

         // The last index depends on filterAction: 1 gives 50, 2 gives 4 and 3 gives 6. Any other
         // value leaves endIndex at 0, so only index 0 is touched, and only when startIndex is 0.
         if(filterAction == 1)
             endIndex = 50;
         else if(filterAction == 2)
             endIndex = 4;
         else if(filterAction == 3)
             endIndex = 6;

        for(int index = startIndex; index <= endIndex; index++)
        {
            // Channel parameters use consecutive ids, for example index 3 maps to 2052.
            short configParam = (short) (2049 + index);
            Channel ngeChannelConfig = new Channel();
            // A failure on one channel is ignored, and the loop moves on to the next index.
            try {
                ngeApi.NGE_getParam(configParam, ngeChannelConfig);
                if (ngeChannelConfig.Enable > 0) {
                    ngeChannelConfig.Enable = 0;
                    ngeApi.NGE_setParam(configParam,ngeChannelConfig);
                }
            }catch (InvalidUsageException | OperationFailureException e)
            {
            }
            catch (Exception e)
            {
            }

        }

        return rfidResults;
    }

    /**
     * Same clearing as the overload above, but it stops before index 50 (exclusive), so the top
     * channel id handled is 2098.
     */
    private RFIDResults DisableChannels(int startIndex) {
        LOGGER.log(Level.INFO,"DisableChannels Freq Setting: 1: ");
        RFIDResults rfidResults = RFIDResults.RFID_API_SUCCESS;
        for (int index = startIndex; index < 50; index++) {
            Channel channel = new Channel();
            try {
                ngeApi.NGE_getParam((short) (2049 + index), channel);
                if (channel.Enable> 0) {
                    channel.Enable = 0;
                    ngeApi.NGE_setParam((short) (2049 + index),channel);
                }
            } catch (Exception e) {

            }
        }
        return rfidResults;
    }

    /**
     * Builds a criteria that matches EPC-bank data starting at word 2 against the given hex
     * string. The mask covers every word of the pattern. A null or empty string sends nothing, and
     * the method returns 1 in every case.
     */
    private int ConfigureAccessCriteria(String enablePCBasedMatch) {
        RFIDResults sRet = RFIDResults.RFID_API_SUCCESS;
        byte[] bufBytes = null;
        int bufLen = 0;

        try {
            // set using setfilter api with tag pattern A
            if (!IsNullOrEmpty(enablePCBasedMatch)) {
                // Only a string that is not blank is converted to bytes. For example, "30001234"
                // gives 4 bytes, so bufLen is 4 and WordCount is 2.
                if (enablePCBasedMatch.trim().length() != 0) {
                    byte[] hexchars = new byte[enablePCBasedMatch.length() / 2];
                    bufBytes = hexStringToByteArray(enablePCBasedMatch);
                    bufLen = bufBytes.length;
                }
                AccessCriteria accessCriteria = new AccessCriteria();
                accessCriteria.Filter1 = new CriteriaFilter();

                accessCriteria.Enabled = 1;
                accessCriteria.Filter1.Membank = (byte) MEMORY_BANK.MEMORY_BANK_EPC.getValue();

                accessCriteria.Filter1.WordCount = (byte) (bufLen / 2);
                accessCriteria.Filter1.WordPointer = 2;
                accessCriteria.Filter1.Match_NonMatch = 1;

                // The array is bufLen+2 bytes, but the loop stops two bytes short. This yields
                // exactly bufLen/2 mask words of all ones, for example 2 words for a 4-byte
                // pattern.
                byte[] maskData = new byte[bufLen + 2];
                for (int index = 0; index < maskData.length; index++) {
                    maskData[index] = (byte) 0xFF;
                }
                ArrayList<Short> maskList = new ArrayList<Short>();
                for (int index = 0; index < maskData.length - 2; index += 2) {
                    short maskReadChar = GetUshortFromTwoByteArray(maskData, index, isLittleEndian());
                    maskList.add(maskReadChar);
                }
                accessCriteria.Filter1.Mask = maskList;

                // Copies exactly bufLen bytes so the pattern word count matches the mask word
                // count.
                byte[] bufBytesMinLen = new byte[bufLen];
                System.arraycopy(bufBytes, 0, bufBytesMinLen, 0, bufBytesMinLen.length);

                ArrayList<Short> ptrnList = new ArrayList<Short>();
                for (int index = 0; index < bufBytesMinLen.length; index += 2) {
                    short ptrReadChar = GetUshortFromTwoByteArray(bufBytesMinLen, index, isLittleEndian());
                    ptrnList.add(ptrReadChar);
                }
                accessCriteria.Filter1.BitPattern = ptrnList;

                // Filter2 is disabled by giving it zero words and a non-match flag on bank 0.
                accessCriteria.Filter2 = new CriteriaFilter();
                accessCriteria.Filter2.Membank = (byte) 0x00;

                ArrayList<Short> maskList_f2 = new ArrayList<Short>();
                maskList_f2.add((short) 0x0);

                accessCriteria.Filter2.Mask = maskList_f2;

                ArrayList<Short> ptrnList_f2 = new ArrayList<Short>();
                ptrnList_f2.add((short) 0x0);

                accessCriteria.Filter2.BitPattern = ptrnList_f2;
                accessCriteria.Filter2.WordCount = 0;
                accessCriteria.Filter2.WordPointer = 0;
                accessCriteria.Filter2.Match_NonMatch = 0;

                ngeApi.NGE_setParam((short) 897, accessCriteria);
            }
        } catch (InvalidUsageException | OperationFailureException e) {
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Failed to configure access criteria " + e.toString());
        }

        return 1;
    }

}
