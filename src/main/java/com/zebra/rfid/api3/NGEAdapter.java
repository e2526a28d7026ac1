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
import com.zebra.rfid.api3.accessOp.AccessOperations;
import com.zebra.rfid.api3.common.SelectNxpBrandIds;
import java.util.BitSet;
import com.zebra.rfid.api3.accessOp.ImpinjQts;
import util.ChannelHelper;
import com.zebra.rfid.api3.common.GpioReadWrite;
import com.zebra.rfid.api3.common.UserNVM;
import com.zebra.rfid.api3.common.regOnOff;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.SystemClock;
import com.zebra.rfid.api3.common.HopLogic;
import com.zebra.rfid.api3.common.StatusEventData;
import com.zebra.rfid.api3.common.regLBT;
import com.zebra.rfid.api3.eventHandling.StatusEvents;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import com.zebra.rfid.api3.common.GpioDir;
import java.nio.ByteOrder;
import java.util.TreeMap;
import com.zebra.rfid.api3.common.PixieModelInfo;
import java.util.Calendar;
import java.util.Objects;
import com.zebra.rfid.api3.common.PerRadioStop;
import com.zebra.rfid.api3.common.AntennaEventData;
import com.zebra.rfid.api3.common.DisconnectionEventData;
import com.zebra.rfid.api3.common.GPIEventData;
import com.zebra.rfid.api3.common.TemperatureAlarmData;
import android.util.Log;
import com.zebra.rfid.api3.eventHandling.ReadEvents;

/**
 * Adapter between the reader API and the NGE layer. Every instance shares one static events queue
 * and one static transport value, so a newer instance's constructor overwrites the transport seen
 * by older ones.
 */
//Class used to interact with NGE APIs
/**
 * Adapter between the RFID API layer and the NGE radio interface; the event registration list is
 * static, so every instance shares one registration table.
 */
/**
 * NgeAdapter class written to adapt NGE API to current API 
 *
 */
/**
 * Adapter that pushes region, channel, regulatory timing and trigger settings to the reader
 * through NGEApi and queues the resulting status events on a static queue shared by every
 * instance.
 */
public class NGEAdapter implements EventListener {
    private static final long ERROR_NUMBER_ALLOWED = 3L;
    private static final double MAX_DUTY_CYCLE = 0.5;
    private static final String TAG = "ngeAdapter";

    // logger
    public static final IRFIDLogger LOGGER                  = IRFIDLogger.getLogger("NGEAdapter");
    public static List<String> ngeAdapter_getAvailableCOMPorts_comPorts;
    protected static String transport;                                                          // hold type of interface with which readerSDK making connection
    
    public final int PROT_C1G2 = 1;                // value for C1G2 protocol - used in various functions
    public  final int ALL_ANTENNA_CONFIG 			   = 0;
    /**
     * Static, so events from every adapter instance land in this one queue; the constructor hands
     * it to each new NGEApi.
     */
    private static BlockingQueue<NGEEvents> eventsQueue     = new LinkedBlockingQueue<>();      // Queue holding all events coming from NGE layer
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
    protected boolean isPowerManagementEnabled = false;                    // Are power management operations enabled?
        
    private final Object balanceLock                   = new Object();

    public long RFTIME_MAX_VALUE;
    public long RFTIME_MIN_VALUE;
    public long LOOP_TIME_MAX_VALUE;
    public long LOOP_TIME_MIN_VALUE;

    LINK_PROFILE_DATA[] ngeLinkProfileData;
    
    List<UhfC1G2RfModeEntryT> rfModeData              = new ArrayList<>();      
    
    /*!   \property freqHopInfo
     *
     * /brief /brief Holds frequencyHopInfo
     */
    public  FrequencyHopInfoT freqHopInfo;
    public fixedFreqInfoT fixedFreqInfo;
    long count = 0, loopStart = 0, lastLoopTime =0;
    public  final int MAX_NUM_FREQUENCY_HOP_TABLES     =  16;    // maximum number of frequency hop tables
    
    public final int MAX_RF_MODES_SUPPORTED = 50;                // maximum number of RF modes
    public  final int HOPPING_TABLE_ID	               = 1;      // ID of the hopping table
    public  final int MAX_CHANNELS = 50;                       // maximum number of channels
    public  final int MAX_POWER_VALUES                 = 256;    // maximum number of power values
    public final int SELECT_NXP_BRAND_ID_ENABLE = 3;           // flag to be used for selectNXPBrandID enable
    private final int maxPath = 260;
    private final int NumOfLockDataFields              = 5;    // number of lock privilege fields
    // Truncated tag related start indentifiers
	private final int TRUCATE_TAG_PCSTARTBIT      = 16;
	private final int TRUCATE_TAG_PCCRCBIT_LEN    = 21;
	private final int TRUCATE_TAG_EPCSTARTBIT     = 32;

    TagStorageSettings tagStorageSettings;       
    
    /*!   \property dutyCycle
     *
     * /brief /brief Specifies reader duty cycle parameters
     */
    public DutyCycle dutyCycle;

    public com.zebra.rfid.api3.TagData ngeAdapterGetAccessTagData_tagData;
    int hardwareID;
    int numberOfChannels;
    int numRfModesSupported;
    int regulatoryDomain;
    ArrayList<Integer> frequenciesOfChannels          = new ArrayList<>(); // holds frequency values of each channel 
    public TagStorageSettings ngeAdapter_TagStorageSettings;
    
    boolean setTargetFromFilter = true;        // whether the inventory target is set from the filter, default value is set to true
    
    private boolean IsRSSIFilterApplied = false;               // were rssi filters applied?
    
    /*!   \property modelName
     *
     * /brief /brief the model of the radio module
     */
    /**
     * Gets/sets the model name
     */
    String modelName;
    
    /*!   \property manufactureDate
     *
     * /brief /brief the date of the radio module was manufactured
     */
    /**
     * Gets/sets the manufacture date
     */
    int manufactureDate;
    
    /*!   \property firmWareVersion
     *
     * /brief /brief the firmware version of the radio module
     */
    /**
     * Gets/sets the Firmware version
     */
    String firmWareVersion;
    private IReaders mReaders                          = IReaders.getInstance();      // Holds all the attached readers
    
    /**
     * nge api intance
     */
    // Holding NGEApi internally
    private NGEApi ngeApi;
    private com.zebra.rfid.api3.eventHandling.Events events;
    ICommunication connection;

    String host;
    
    String port;                                           // holds port value
    int baudRate;                                          // holds baudRate value
    TagData ngeAdapter_Read_tagData;
    TagData ngeAdapter_ReadWait_tagData;
    // tag data handed to the last Write call
    TagData ngeAdapter_Write_TagData;
    int operationSequence_ngeAdapter_addSequence = 0;
    TagData ngeAdapter_WriteWait_TagData;
    Context contextGlobal;
    CommunicationStandardInfo ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo;
    /**
     * Gets/sets the communication standard
     */
    int communicationStandard = 0;        

    /*!   \property isHoppingEnabled
     *
     * /brief /brief is hopping enabled?
     */
    /**
     * Gets/sets is hopping enabled flag
     */
    boolean isHoppingEnabled;
    TagAccess.Sequence.Operation operation_ngeAdapter_addSequence;
    CommunicationStandardInfo[] ngeAdapter_GetRegionStandardList_StandardInfoList;       
    
    /*!   \property connectionToReaderStatus
     *
     * /brief /brief Reader connection status from RM
     */
    CONNECTION_STATE connectionToReaderStatus;
    short ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex;
    short ngeAdapter_GetAntennaConfig_TransmitPowerIndex;
    short ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex;
    /**
     * it holds EventRegistration.
     */
    private static List<EventRegistration> eventRegistrationStatus = new ArrayList<>();
    List<String> channels;
    public Antennas.SingulationControl ngeAdapter_getSingulationControl_singulationControl;

    //Power Values
    short powerTableLength;
    private int[] powerLevels;
    List <Integer> powerTableValue = new ArrayList<Integer>();     
    
    /*!   \property transmitPowerLevelTable
     *
     * /brief /brief Specifies reader transmit power table (in dBm TX power)
     */
    TransmitPowerLevelTable transmitPowerLevelTable;            
    
    /*!   \property powerMax
     *
     * /brief /brief Reader maximum supported transmit power value( in dBm)
     */
    short powerMax;            
    
    /*!   \property powerDefault
     *
     * /brief /brief default value of reader transmit power( in dBm)
     */
    public short powerDefault;            
    
    /*!   \property powerDefaultIndex
     *
     * /brief /brief index value of default transmit power in array of powers
     */
    public short powerDefaultIndex;
    public RfidGlobalData rfidGlobalData;                          // supports global attributes            
    
    /*!   \property rfidConnectionState
     *
     * /brief /brief Reader connection status from NG
     */
    public RfidConnectionState rfidConnectionState;
    GPI_PORT_STATE ngeAdapter_getPortState_state;

    String[] ngeAdapter_GetSupportedRegionList_regionNameList;
    private boolean enableNGELogs        = false;
    private boolean enableNGEErrorLogs   = false;           // holds whether to print NGE logs or not
    boolean uniqueTagReport = false;
    
    protected boolean isPeriodic = false;              // Holds if reader is configured for periodic inventory mode
    boolean IsConnectionFromRM = false;                // Holds information about if connectionCommunicationInterface type is RM USB or USB 
    protected long waitBeforeStart = 0;                // holds value of milliseconds for which calling thread should wait before starting recon
    protected long waitBeforeStop = 0;                 // holds value of milliseconds for which calling thread should wait before stopping recon
    
    private Integer HHeventData = null;                     // event code fetched from NG, NGE event is handled accordingly
    private Integer HHeventType = null;                     // event type fetched from NG, NGE event is handled accordingly
    Object lockEvent = new Object();                   // event lock      
    int retryCount = 0;                        // counts retry number of attempts
    private boolean IsStartStopRequested = false;          // indicates if a thread has requested for a recon
    
    private READER_TYPE readerType;                        // holds the type of the reader  
    
    /*!   \property readerID
     *
     * /brief /brief ReaderID
     */
    /**
     * Gets/sets the Reader's ID
     */
    ReaderID readerID;
    
    /*!   \property maxNumberofAntennas
     *
     * /brief /brief the maximum number of antennas supported
     */
    /**
     * Gets/sets the Number of Antennas supported
     */
    short maxNumberofAntennas;        
    
    
    /*!   \property countryCode
     *
     * /brief /brief Reader country code
     */
    /**
     * Gets/sets the country code
     */
    short countryCode;    
    
    /*!   \property maxNumPreFilters
     *
     * /brief /brief the  maximum number of prefilters supported
     */
    /**
     * Maximum No of pre filters supported
     */
    short maxNumPreFilters;    
    
    /*!   \property maxNumOperationsInAccessSequence
     *
     * /brief /brief the maximum number of operations in access sequence
     */
    /**
     * Maximum number of operations supported in access sequence
     */
    short maxNumOperationsInAccessSequence;
    
    /*!   \property maxNumberofGPO
     *
     * /brief /brief the maximum number of GPO supported
     */
    /**
     * Gets/sets the Number of GPO supported
     */
    short maxNumberofGPO;    
    
    /*!   \property maxNumberofGPI
     *
     * /brief /brief the maximum number of GPI supported
     */
    /**
     * Gets/sets the Number of GPI supported
     */
    short maxNumberofGPI;
    RADIO_BOARD_TYPE boardType;
    int defaultLinkProfileIdx;
    int maxLinkProfiles;    
    
    /*!   \property utcClockSupported
     *
     * /brief /brief the Reader supports UTC Clock
     */
    /**
     * Gets/sets the UTC Clock Support flag
     */
    boolean utcClockSupported;    
    
    /*!   \property blockEraseSupported
     *
     * /brief /brief the Reader supports block erase access operation
     */
    /**
     * Gets/sets the Block Erase supported flag.
     */
    //board capabilities
    boolean blockEraseSupported;  
    
    /*!   \property blockWriteSupported
     *
     * /brief /brief the Reader supports block write access operation
     */
    /**
     * Gets/sets the Block Write Support flag.
     */
    boolean blockWriteSupported;  
    
    /*!   \property stateAwareSingulationSupported
     *
     * /brief /brief the Reader supports state aware singulation
     */
    /**
     * Gets/sets the State Aware Singulation Support flag.
     */
    boolean stateAwareSingulationSupported;  
    
    /*!   \property recommissionSupported
     *
     * /brief /brief Reader supports Recommission operation
     */
    /**
     * Recommission of Tags supported flag
     */
    boolean recommissionSupported;   
    
    /*!   \property blockPermalockSupported
     *
     * /brief /brief the Reader supports BlockPermalock
     */
    /**
     * Gets/sets the Permalock Tags supported flag
     */
    boolean blockPermalockSupported;  
    
    /*!   \property writeUMISupported
     *
     * /brief /brief the Reader supports write UMI access operation
     */
    /**
     * Write UMI supported flag
     */
    boolean writeUMISupported; 
    
    /*!   \property radioPowerControlSupported
     *
     * /brief /brief Reader supports radio power control
     */
    /**
     * Power control supported flag
     */
    boolean radioPowerControlSupported;      
    
    /*!   \property radioTransmitDelaySupported
     *
     * /brief /brief Reader supports radio transmit delay
     */
    /**
     * Gets/sets Radio transmit delay supported flag
     */
    boolean radioTransmitDelaySupported; 
    
    /*!   \property tagEventReportingSupported
     *
     * /brief /brief  Reader supports tag event reporting
     */
    /**
     * Gets/sets the Tag Event Reporting is supported or not.
     */
    boolean tagEventReportingSupported;  
    
    /*!   \property rssiFilterSupported
     *
     * /brief /brief Reader supports RSSI filtering
     */
    /**
     * Gets/sets the RSSI filter is supported or not.
     */
    boolean rssiFilterSupported;  
    
    /*!   \property nXPCommandsSupported
     *
     * /brief /brief Reader supports NXP custom commands
     */
    /**
     * Gets/sets nxp command supported flag
     */
    boolean nXPCommandsSupported;  
    
    /*!   \property tagLocationingSupported
     *
     * /brief /brief  Reader supports tag locationing
     */
    /**
     * Gets/sets tag locationing supported or not
     */
    boolean tagLocationingSupported;  
    
    /*!   \property fujitsuCommandsSupported
     *
     * /brief /brief Reader supports Fujitsu commands
     */
    /**
     * Gets/sets Fujitsu command supported flag
     */
    boolean fujitsuCommandsSupported;  
    
    /*!   \property impinjCommandSupported
     *
     * /brief /brief Reader supports Impinj custom commands
     */
    /**
     * Gets/sets impinj command supported flag
     */
    boolean impinjCommandSupported;  
    
    /*!   \property sledBatteryStatusSupported
     *
     * /brief /brief  Reader supports sled battery status reporting
     */
    /**
     * Gets/sets battery status supported flag
     */
    boolean sledBatteryStatusSupported;  
    
    /*!   \property periodicTagReportsSupported
     *
     * /brief /brief Reader supports periodic tag reports
     */
    /**
     * Gets/sets Periodic tag reports are supported or not
     */
    boolean periodicTagReportsSupported;  
    
    /*!   \property tagPhaseReportingSupported
     *
     * /brief /brief Reader supports tag phase reporting
     */
    /**
     * Gets/sets tag phase reporting supported flag
     */
    boolean tagPhaseReportingSupported;  
    
    /*!   \property zoneSuppported
     *
     * /brief /brief Reader supports zone tag report data
     */
    /**
     * Gets/sets the zone supported flag
     */
    boolean zoneSuppported;  

    /*!   \property antennaRFConfigSupported
     *
     * /brief /brief  Reader supports antenna RF configuration
     */
    /**
     * Gets/sets Anetenna RF config supported flag
     */
    boolean antennaRFConfigSupported;  
    
    /*!   \property tagMovingStationarySupported
     *
     * /brief /brief Reader supported tag mobility status
     */
    /**
     * Gets/sets tag moving supported flag
     */
    boolean tagMovingStationarySupported;            
    
    /*!   \property powerStep
     *
     * /brief /brief power step value with which reader can configure transmit power
     */
    short powerStep;

    /*!   \property powerMin
     *
     * /brief /brief Reader minimum supported transmit power value( in dBm)
     */
    // country regulation related
    short powerMin;
    
    /*!   \property uPowerMaxRegulatory
     *
     * /brief /brief holds maximum power supported for the regulatory region configured with the reader
     */
    short uPowerMaxRegulatory;       
    
     /*!   \property uMACRegulatoryId
     *
     * /brief /brief holds regulatory configured with the reader
     */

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
    
    /**
     * NGEAdapter constructor
     */
    public NGEAdapter(int baudRate, String port, String transport) {
    	
    	LOGGER.log(Level.INFO," NGEAdapter initialize with values: " + baudRate + " " + port + " " + transport );
        // NGEApi is created before anything else, because the events object and the queue hookup
        // below both depend on it.
        ngeApi = new NGEApi(port, baudRate, transport);
        LOGGER.log(Level.INFO," NGEAdapter initialized!" );
        
        // The application takes its events from NGEApi's events object rather than from one owned
        // by the adapter.
        events = ngeApi.events;                                 // assign events for application to use
        
        // transport is static, so this write is visible to every NGEAdapter instance, not only
        // this one.
        this.transport = transport;                             // store transport for further use
        this.port = port;                                       // store connection port for further use
        this.baudRate = baudRate;                               // store connection's baud rate for further use
        readerType = READER_TYPE.RE;                            // default reader type
        rfidGlobalData = new RfidGlobalData();
        
        maxNumberofAntennas                                 = 0;
        maxNumberofGPI                                      = 0;
        maxNumberofGPO                                      = 0;
        maxNumOperationsInAccessSequence                    = 0;
        maxNumPreFilters                                    = 0;
        modelName                                           = "";
        manufactureDate                                     = 0;
        firmWareVersion                                     = "";
        
        // supported features are hard coded
        utcClockSupported                                   = false;
        blockEraseSupported                                 = false;
        blockWriteSupported                                 = false;
        stateAwareSingulationSupported                      = false; 
        recommissionSupported                               = false;
        blockPermalockSupported                             = false;
        writeUMISupported                                   = false;
        radioPowerControlSupported                          = true;   
        radioTransmitDelaySupported                         = true;   
        tagEventReportingSupported                          = false;
        rssiFilterSupported                                 = false;
        nXPCommandsSupported                                = false;
        tagLocationingSupported                             = false; 
        fujitsuCommandsSupported                            = false;
        impinjCommandSupported                              = false;
        sledBatteryStatusSupported                          = false;
        periodicTagReportsSupported                         = false;
        tagPhaseReportingSupported                          = false;
        zoneSuppported                                      = false;
        antennaRFConfigSupported                            = false;
        tagMovingStationarySupported                        = false;

        readerID                                            = new ReaderID();
        freqHopInfo                                         = new FrequencyHopInfoT();  
        isHoppingEnabled                                    = false;

        countryCode                                         = 0; 
        rfidConnectionState                                 = RfidConnectionState.CONNECTION_IDLE;
        dutyCycle                                           = new DutyCycle();
        transmitPowerLevelTable                             = new TransmitPowerLevelTable();
        powerMin                                            = 0;
        powerMax                                            = 0; 
        powerStep                                           = 0;   
        powerDefault                                        = 0; 
        powerDefaultIndex                                   = 0; 
        connectionToReaderStatus                            = CONNECTION_STATE.CONNECTION_IDLE;
        uMACRegulatoryId                                    = 0;
        uPowerMaxRegulatory                                 = 0;
        date                                                = new Date();
        
        // This runs last so NGEApi gets the shared queue only after every field has its default.
        ngeApi.setEventsQueue(eventsQueue);     
     }
    
    /**
	 * Creates and return access password filter to be set before performing various operations.
	 * @param password
	 * @return
	 */
	private AccessOperations AddAccessPassword(long password)
	{
		AccessOperations accessOperation = new AccessOperations();

		accessOperation.Enabled = 1;
		accessOperation.AccessOpType = 5;        
		accessOperation.accessStruct.password = password;
		accessOperation.AccessCriteriaIdx = 1;
		accessOperation.AccessStopCount = 1;        		
		return accessOperation;
	}
	
	/**
	 * Convert bit array to UINT16.
	 * @param bitSet
	 * @return
	 */
	private short BitMaskArrayToUInt16(BitSet bitSet) 
	{
		byte[] bytes = null;
		short uint16_data = 0;

		try {
			bytes = new byte[4];
			System.arraycopy(bitSet.toByteArray(), 0, bytes, 0, bitSet.toByteArray().length);

			// Later nonzero bytes overwrite earlier ones. An all-zero or empty set leaves the
			// result at 0.
			for (int i = 0; i < 4; i++) {
				if (bytes[i] != 0) {
					uint16_data = bytes[i];
				}
			}
		} catch (Exception e) {
			return 0;
		}
		return uint16_data;
	}
	
	/**
	 * Convert bit array to UINT32.
	 * @param bitSet
	 * @return
	 */
	private int BitMaskArrayToUInt32(BitSet bitSet)
	{
		byte[] bytes = null;
		int uint32_data = 0;

		try 
		{
			bytes = new byte[4];
			System.arraycopy(bitSet.toByteArray(), 0, bytes, 0, bitSet.toByteArray().length);

			for(int i=0;i<4;i++)
			{
				if(bytes[i] != 0)
					uint32_data = bytes[i];
			}
		} catch (Exception e) 
		{
			return 0;
		}

		return uint32_data;
	}
	
	/**
	 * Convert bit array to Long.
	 * @param bitSet
	 * @return
	 */
	private long  BitMaskArrayToULong(BitSet bitSet) 
	{
		long[] bytes = bitSet.toLongArray();
		// an empty bit set yields an empty array
		long long_data = bytes.length == 0 ? 0L : bytes[0];
		return long_data;
	}
	
	/**
	 * Set the brandId flags for SelectFilters.
	 * @param brandId
	 */
    private RFIDResults ConfigBrandIDSelectFilters(short brandId) {
        
    	RFIDResults result              = RFIDResults.RFID_API_SUCCESS;
    	BitSet setBits                   = new BitSet(32);

        try { 
            SelectNxpBrandIds selectnxpbrandid = new SelectNxpBrandIds();
            selectnxpbrandid.Enable = (short) SELECT_NXP_BRAND_ID_ENABLE;               // Select Flag
            selectnxpbrandid.BrandID = brandId;
            ngeApi.NGE_setParam((short) 257, selectnxpbrandid);
            
        } 
        catch (OperationFailureException e) {
            
        } catch (Exception e) {
            
        	result = RFIDResults.RFID_API_SUCCESS;
            LOGGER.log(Level.WARNING, e.toString());
            Exception wrapped = new Exception(e);
            LOGGER.log(Level.WARNING, wrapped.toString());
            throw new RuntimeException(wrapped);
        }

        return result;
    }
    
    /**
	 * Sets INVENTORY OPS parameter structure with target as 0(A) select as 1(SL.F).
	 * Configures the current session specific parameters.
	 * @param inventOpNoCriteria
	 * @return
	 */
    private short ConfigureAccessEventInventoryParams(short inventOpNoCriteria) {
        RFIDResults results                 = RFIDResults.RFID_API_SUCCESS;

        try {       	

            INVENTORY_OP_s inventOp = new INVENTORY_OP_s();

            inventOp.enable = 1;
            inventOp.protocol = PROT_C1G2;

            inventOp.cg_info.sel = 1;
            inventOp.cg_info.session = 0;
            inventOp.cg_info.target = 0;
            inventOp.cg_info.initQ = 6;

            // The parameter number is the base inventory parameter plus the slot. Example: slot 2
            // maps to BIN_PARAM_INV_PARAM_MIN + 2.
            short parnum = (short) (Params.BIN_PARAM_INV_PARAM_MIN + inventOpNoCriteria);

            ngeApi.NGE_setParam(parnum, inventOp);
            
        } catch (Exception e) {
            
        }
        
        return inventOpNoCriteria;
    }
    
    /**
	 * Configures the access password operation.
	 * @param accessPassword
	 * @return
	 */
    private RFIDResults ConfigureAccessPasswordParams(long accessPassword) 
    {
        RFIDResults result              = RFIDResults.RFID_API_SUCCESS;
        AccessOperations accessOperation  = new AccessOperations();
        
        accessOperation.Enabled = 1;
        accessOperation.AccessOpType = 5;        
        accessOperation.accessStruct.password = accessPassword;
        
        accessOperation.AccessCriteriaIdx = 1;
        accessOperation.AccessStopCount   = 1;        
        
        try {
            ngeApi.NGE_setParam((short) 769, accessOperation);
        } catch (Exception e) {
            
        }
        return result;
        
    }

    /**
	 * Configures the block erase access specific parameters.
	 * @param blockEraseAccessParams
	 * @param doesTagReportSpecificParams
	 * @param accessOperationNumber
	 * @param addAccessStopCount
	 * @return
	 */
    private RFIDResults ConfigureBlockEraseAccessParams(TagAccess.BlockEraseAccessParams blockEraseAccessParams, boolean doesTagReportSpecificParams, int accessOperationNumber, short addAccessStopCount) {
        
        RFIDResults result                  = RFIDResults.RFID_API_SUCCESS;
        int arbMsgID;
        // When tag-report parameters are included, one extra packet is expected and the operation
        // goes out as parameter 770 instead of 769.
        if (doesTagReportSpecificParams) 
        {        	
        	ngeApi.getInventoryOperation().ExpectedAccessPackets++;
            arbMsgID = 2;
        } else {
            arbMsgID = 1;
        }
        
        AccessOperations configAccessBlockErase = new AccessOperations();
            
        configAccessBlockErase.Enabled = 1;
        configAccessBlockErase.AccessOpType = 7;
       	configAccessBlockErase.blockEraseStruct.membank = (byte) blockEraseAccessParams.getMemoryBank().getValue();
        // Word count is byteCount / 2, truncated and narrowed to a byte. An odd byte count drops
        // its last byte, and 512 or more bytes wrap.
        configAccessBlockErase.blockEraseStruct.wordCount = (byte) (blockEraseAccessParams.getByteCount()/2);        
        	
        // one expected packet per started group of four words
        if ((configAccessBlockErase.blockEraseStruct.wordCount >= 1) && (configAccessBlockErase.blockEraseStruct.wordCount < 4)) 
        {        	
        	ngeApi.getInventoryOperation().ExpectedAccessPackets = ngeApi.getInventoryOperation().ExpectedAccessPackets + 1;
        } 
        else if ((configAccessBlockErase.blockEraseStruct.wordCount%4) != 0) {        	
                    
        	ngeApi.getInventoryOperation().ExpectedAccessPackets = ngeApi.getInventoryOperation().ExpectedAccessPackets + (byte) ((configAccessBlockErase.blockEraseStruct.wordCount / 4) + 1);
            
        } else {
        	ngeApi.getInventoryOperation().ExpectedAccessPackets = ngeApi.getInventoryOperation().ExpectedAccessPackets + (byte) ((configAccessBlockErase.blockEraseStruct.wordCount / 4));
        }
        configAccessBlockErase.blockEraseStruct.wordPointer = (short) blockEraseAccessParams.getOffset();
    	
        configAccessBlockErase.AccessCriteriaIdx = (byte) accessOperationNumber;
        configAccessBlockErase.AccessStopCount = addAccessStopCount;

        
        try {
           
        	// Parameter number is 768 plus the message ID, so 769 without report parameters and
        	// 770 with them.
        	ngeApi.NGE_setParam((short) (arbMsgID + 768), configAccessBlockErase);
        } catch (OperationFailureException e) {
            
        } catch (Exception e) {
            
        	result = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return result;
        
    }
    
    /**
	 * Configures the block permalock access specific parameters.
	 * @param blockPermaLockAccessParams
	 * @param doesTagReportSpecificParams
	 * @param accessOperationNumber
	 * @param addAccessStopCount
	 * @return
	 */
    private RFIDResults ConfigureBlockPermaLockAccessParams(TagAccess.BlockPermalockAccessParams blockPermaLockAccessParams, boolean doesTagReportSpecificParams, int accessOperationNumber, short addAccessStopCount) {
        
        RFIDResults result                      	= RFIDResults.RFID_API_SUCCESS;
        InventoryOperations inventoryOperation    	= ngeApi.getInventoryOperation();
        
        // The pending packet count is reset before this operation adds its own expectations.
        inventoryOperation.ExpectedAccessPackets = 0;
        
        int arbMsgID;
        if (doesTagReportSpecificParams) 
        {        	
        	ngeApi.getInventoryOperation().ExpectedAccessPackets++;
            arbMsgID = 2;
        } else {
            arbMsgID = 1;
        }
         
        AccessOperations configAccessBlockPermaLock = new AccessOperations();
            
        configAccessBlockPermaLock.Enabled = 1;
        configAccessBlockPermaLock.AccessOpType = 8;
        
        configAccessBlockPermaLock.blockPermaLockStruct.membank = (byte) blockPermaLockAccessParams.getMemoryBank().getValue();
        
        configAccessBlockPermaLock.blockPermaLockStruct.blockPointer = (short) blockPermaLockAccessParams.getByteOffset();
        
        // blockRange takes the byte count cast straight to a byte, with no division by 2 as in
        // erase and write.
        configAccessBlockPermaLock.blockPermaLockStruct.blockRange = (byte) blockPermaLockAccessParams.getByteCount();
        if(blockPermaLockAccessParams.getReadLock()) {
            configAccessBlockPermaLock.blockPermaLockStruct.readLock = 1;
        } else {
            configAccessBlockPermaLock.blockPermaLockStruct.readLock = 0;
        }
        
        configAccessBlockPermaLock.accessStruct.password = (int) blockPermaLockAccessParams.getAccessPassword();
        
        // The mask is packed two bytes per 16-bit word, in the byte order isLittleEndian()
        // reports.
        int lengthOfMask = blockPermaLockAccessParams.getMaskLength() / 2;
        short[] pMask = new short[lengthOfMask];
        try {
            
        	int j = 0, i = 0;
            
            while (i < blockPermaLockAccessParams.getMaskLength()) {
                
            	pMask[j] = GetUshortFromTwoByteArray(blockPermaLockAccessParams.getMask(), i, isLittleEndian());
                i = i + 2;
                j++;
            }
            
            ArrayList<Short> list = new ArrayList<Short>();
            for (i = 0; i < lengthOfMask; i++) {
                list.add(Short.valueOf(pMask[i]));
            }
            configAccessBlockPermaLock.blockPermaLockStruct.mask = list;
            configAccessBlockPermaLock.AccessCriteriaIdx = (byte) accessOperationNumber;
            configAccessBlockPermaLock.AccessStopCount = addAccessStopCount;
            
            ngeApi.NGE_setParam((short) (arbMsgID + 768), configAccessBlockPermaLock);
            // One packet is counted for the permalock reply only after the parameter was sent, so
            // a failed send does not raise the expectation.
            ngeApi.getInventoryOperation().ExpectedAccessPackets++;
            
        } catch (Exception e) {

        }
        return result;
        
    }

    /**
	 * Configures the block write access specific parameters.
	 * @param writeAccessParams
	 * @param doesTagReportSpecificParams
	 * @param accessOperationNumber
	 * @param addAccessStopCount
	 * @return
	 */
    private RFIDResults ConfigureBlockWriteAccessParams(TagAccess.WriteAccessParams writeAccessParams, boolean doesTagReportSpecificParams, int accessOperationNumber, short addAccessStopCount) {
        
        RFIDResults result              		= RFIDResults.RFID_API_SUCCESS;
        InventoryOperations inventoryOperation  = ngeApi.getInventoryOperation();
        
        // The count restarts at 0, then gets +1 for report parameters plus the per-four-words
        // amount below.
        inventoryOperation.ExpectedAccessPackets = 0;
        
        int arbMsgID;
        if (doesTagReportSpecificParams) {
            
        	ngeApi.getInventoryOperation().ExpectedAccessPackets++;
            arbMsgID = 2;
        } else {
            arbMsgID = 1;
        }
         
        AccessOperations configAccessBlockWrite = new AccessOperations();
            
        configAccessBlockWrite.Enabled = 1;
        configAccessBlockWrite.AccessOpType = 6;
        configAccessBlockWrite.blockWriteStruct.membank = (byte) writeAccessParams.getMemoryBank().getValue();
        configAccessBlockWrite.accessStruct.password = (int) writeAccessParams.getAccessPassword();
        
        // Write data is packed into 16-bit words two bytes at a time, using the reader's byte
        // order.
        int lengthOfMask = writeAccessParams.getWriteDataLength() / 2;
        short[] pMask = new short[lengthOfMask];
        try {
            
        	int j = 0, i = 0;
            
            while (i < writeAccessParams.getWriteDataLength()) {
                
            	pMask[j] = GetUshortFromTwoByteArray(writeAccessParams.getWriteData(), i, isLittleEndian());
                i = i + 2;
                j++;
            }
            
            configAccessBlockWrite.blockWriteStruct.wordCount = (byte) (writeAccessParams.getWriteDataLength()/2);
            // one expected packet per started group of four words
            if ((configAccessBlockWrite.blockWriteStruct.wordCount >= 1)
                    && (configAccessBlockWrite.blockWriteStruct.wordCount < 4)) {
                
            	ngeApi.getInventoryOperation().ExpectedAccessPackets++;
            } else if ((configAccessBlockWrite.blockWriteStruct.wordCount%4) != 0) {
                
            	ngeApi.getInventoryOperation().ExpectedAccessPackets = ngeApi.getInventoryOperation().ExpectedAccessPackets + (byte) ((configAccessBlockWrite.blockWriteStruct.wordCount / 4) + 1);
            } else {
                
            	ngeApi.getInventoryOperation().ExpectedAccessPackets = ngeApi.getInventoryOperation().ExpectedAccessPackets + (byte) ((configAccessBlockWrite.blockWriteStruct.wordCount / 4));
            }        	
        	
        	configAccessBlockWrite.blockWriteStruct.wordPointer = (short) writeAccessParams.getOffset();
            
            ArrayList<Short> list = new ArrayList<Short>();
            for (i = 0; i < lengthOfMask; i++) {
                list.add(Short.valueOf(pMask[i]));
            }
            configAccessBlockWrite.blockWriteStruct.data = list;
            configAccessBlockWrite.AccessCriteriaIdx = (byte) accessOperationNumber;
            configAccessBlockWrite.AccessStopCount = addAccessStopCount;
            // The word list and its count are set before sending, so the reader receives data and
            // length together.
            ngeApi.NGE_setParam((short) (arbMsgID + 768), configAccessBlockWrite);
        } 
        catch (OperationFailureException e) {
            
        } 
        catch (Exception e) {
            
            // Only non-OperationFailure exceptions turn into PARAM_ERROR. An
            // OperationFailureException still returns success.
            result = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return result;
        
    }

    /**
	 * Configures the current session specific parameters.
	 * @param inventOpNoCriteria
	 * @return
	 */
    private short ConfigureInventoryParams(short inventOpNoCriteria) {
        RFIDResults results                 = RFIDResults.RFID_API_SUCCESS;

        try {

        	INVENTORY_OP_s inventOp = new INVENTORY_OP_s();

        	inventOp.enable = 1;
        	inventOp.protocol = PROT_C1G2;

        	inventOp.cg_info.sel = 1;
        	inventOp.cg_info.session = 0;
        	inventOp.cg_info.target = 0;
        	inventOp.cg_info.initQ = 6;

        	ngeApi.NGE_setParam((short) (Params.BIN_PARAM_INV_PARAM_MIN + inventOpNoCriteria), inventOp);

        } catch (Exception e) {
            
        }
        return inventOpNoCriteria;
    }
	
    /**
     * The Kill command kills a specified RFID tag according to the Kill password as given in the
     * access command parameters.
     */
    /**
	 * Configures the kill access specific parameters.
	 * @param killAccessParams
	 * @param doesTagReportSpecificParams
	 * @param accessOperationNumber
	 * @param addAccessStopCount
	 * @return
	 */
    private long ConfigureKillAccessParams(TagAccess.KillAccessParams killAccessParams, boolean doesTagReportSpecificParams, int accessOperationNumber, short addAccessStopCount) {
        
        RFIDResults results                 = RFIDResults.RFID_API_SUCCESS;
        int arbMsgID;
        long statusMask;
        
        ngeApi.getInventoryOperation().ExpectedAccessPackets = 0;
        
        BitSet setBitsKillParamStatus = new BitSet(64);
        
        if (doesTagReportSpecificParams) 
        {            	
        	// With report parameters, bit 0 is set up front. After a successful send, bit 1 is set
        	// as well, giving a mask of 3.
        	setBitsKillParamStatus.set(0, true);
        	
        	ngeApi.getInventoryOperation().ExpectedAccessPackets++;
            arbMsgID = 2;
        } 
        else 
        {
            arbMsgID = 1;
        }
        
        
        AccessOperations configAccessKill = new AccessOperations();
        
        configAccessKill.Enabled = 1;
        configAccessKill.AccessOpType = 3;
        configAccessKill.killStruct.password = killAccessParams.getKillPassword();            
        
        // Recommission is always 0 here, so this path only ever kills and never recommissions.
        configAccessKill.killStruct.recom = 0;
                
        configAccessKill.AccessCriteriaIdx = (byte) accessOperationNumber;
        configAccessKill.AccessStopCount = addAccessStopCount;
        
        try 
        {        	
            ngeApi.NGE_setParam((short) (arbMsgID + 768), configAccessKill);
        
            ngeApi.getInventoryOperation().ExpectedAccessPackets++;
            
            // Reached only after NGE_setParam returns. Without report parameters, a successful
            // send gives mask 1 and a failed one gives 0.
            setBitsKillParamStatus.set(arbMsgID - 1, true);
            
        } catch (InvalidUsageException e1) {
        	
        } catch (OperationFailureException e) {
        	
        } catch (Exception e) {
            
        	LOGGER.log(Level.WARNING, "Failed to set ConfigureKillAccessParams. " + e.toString());
        }

        statusMask = BitMaskArrayToULong(setBitsKillParamStatus);
        return statusMask;
    }
    
    /**
	 * Configures the lock access specific parameters.
	 * @param lockAccessParams
	 * @param doesTagReportSpecificParams
	 * @param accessOperationNumber
	 * @param addAccessStopCount
	 * @return
	 */
    private RFIDResults ConfigureLockAccessParams(TagAccess.LockAccessParams lockAccessParams, boolean doesTagReportSpecificParams, int accessOperationNumber, short addAccessStopCount) {
        
        RFIDResults result                      = RFIDResults.RFID_API_SUCCESS;
        int arbMsgID;
        InventoryOperations inventoryOperation  = ngeApi.getInventoryOperation();
        inventoryOperation.ExpectedAccessPackets = 0;
        if (doesTagReportSpecificParams) {
            
        	ngeApi.getInventoryOperation().ExpectedAccessPackets++;
            arbMsgID = 2;
        } else {
            arbMsgID = 1;
        }
                 
        AccessOperations configAccessLock = new AccessOperations();
    
        
        configAccessLock.Enabled = 1;
        configAccessLock.AccessOpType = 4;

        configAccessLock.AccessCriteriaIdx = (byte) accessOperationNumber;
        configAccessLock.AccessStopCount = addAccessStopCount;                
        // The lock password goes into killStruct.password, the same field the kill operation uses
        // for its password.
        configAccessLock.killStruct.password = (int) lockAccessParams.getAccessPassword();
        
        int maskBits = 0;
        try {
            
        	int i = 0;
            
            // Each step folds one field's privilege into maskBits, so the field order 0..4 decides
            // which bits each privilege sets.
            for (i = 0; i < NumOfLockDataFields; i++) {
                
                maskBits = GetMaskAction(maskBits, i, lockAccessParams.getLockPrivilege()[i]);
            }
            configAccessLock.lockStruct.maskAction = maskBits;
            
            ngeApi.NGE_setParam((short) (arbMsgID + 768), configAccessLock);
            // The reply packet is counted only once the send succeeds.
            ngeApi.getInventoryOperation().ExpectedAccessPackets++;
        } catch (InvalidUsageException e1) {
            
        } catch (OperationFailureException e) {
            
        } catch (Exception e) {
            
            result = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return result;
        
    }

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

    /**
     * Only marks the first matching registration as unregistered and never removes it from the
     * list; an event type with no registration, or a value not listed (10, 11, 13 to 17, above
     * 18), still returns success.
     */
    public static RFIDResults DeregisterEventNotification(RFID_EVENT_TYPE eventType) {
        IRFIDLogger logger = LOGGER;
        logger.log(Level.INFO, "DeregisterEventNotification - Adapter");
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        EventRegistration eventRegistration = null;
        // Case values are the numeric RFID_EVENT_TYPE codes, each mapped to one NGE_EVENT_TYPE; 12
        // maps to the handheld trigger and 18 to the battery event.
        switch (eventType.getValue()) {
            case 0:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.GPI_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 1:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.TAG_READ_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 2:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.BUFFER_FULL_WARNING_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 3:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.ANTENNA_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 4:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.INVENTORY_START_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 5:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 6:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.ACCESS_START_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 7:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.ACCESS_STOP_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 8:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.DISCONNECTION_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 9:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.BUFFER_FULL_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 12:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.HANDHELD_TRIGGER_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            case 18:
                for (EventRegistration candidate : eventRegistrationStatus) {
                    if (candidate.EVENT_TYPE.equals(NGE_EVENT_TYPE.BATTERY_EVENT)) {
                        eventRegistration = candidate;
                        break;
                    }
                }
                if (eventRegistration == null) {
                    return results;
                }
                eventRegistration.setIsRegistered(false);
                return results;
            default:
                return results;
        }
    }

    private int DisableOlios() {
        // Every field is zeroed, with enabled = 0, so the entry written at the minimum OLIO
        // parameter index is switched off.
        OLIO_s olio = new OLIO_s();
        olio.enabled = 0;
        olio.virtTxAnt = 0;
        olio.virtRxAnt = 0;
        olio.stopCondType = 0;
        olio.stopCondValue = 0;
        olio.txPwr = 0;
        olio.selectOpsBitMask = 0;
        olio.invParamIdx = 0;
        olio.accessOpsBitMask = 0L;
        olio.LPIdx = 0;
        // Any failure from the radio is swallowed and 0 is still returned, so callers cannot tell
        // whether the disable took effect.
        try {
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_OLIO_PARAM_MIN, olio);
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private void Dispose() {
        // Nulling the static list affects every adapter instance; any later call to
        // DeregisterEventNotification will throw NullPointerException on the loop.
        eventRegistrationStatus = null;
        ngeApi = null;
        rfidGlobalData = null;
    }

    private RFIDResults EnablePacketTypeForAccess() {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        try {
            // One structure is reused for each packet type; every call sends the current field
            // values, so enable must stay 1 before each write.
            PACKET_TYPE_ENABLE_s packetEnable = new PACKET_TYPE_ENABLE_s();
            packetEnable.enable = 1;
            packetEnable.packetRespType = 780;
            this.ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetEnable);
            packetEnable.enable = 1;
            packetEnable.packetRespType = 776;
            this.ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetEnable);
            packetEnable.enable = 1;
            packetEnable.packetRespType = 902;
            this.ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetEnable);
            packetEnable.enable = 1;
            packetEnable.packetRespType = 901;
            this.ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetEnable);
            packetEnable.enable = 1;
            packetEnable.packetRespType = 903;
            this.ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetEnable);
            packetEnable.enable = 1;
            packetEnable.packetRespType = 657;
            this.ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetEnable);
            packetEnable.enable = 1;
            packetEnable.packetRespType = 5;
            this.ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetEnable);
            this.ngeApi.NGE_setParam((short) 9, 42609);
        } catch (OperationFailureException e) {
        } catch (Exception e) {
            PACKET_TYPE_ENABLE_s fallbackEnable = new PACKET_TYPE_ENABLE_s();
            fallbackEnable.enable = 1;
            fallbackEnable.packetRespType = 8;
            try {
                this.ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, fallbackEnable);
            } catch (Exception e2) {
            }
        }
        // Always returns success, whatever happened in the calls above.
        return results;
    }

    private RFIDResults GetAccessInfoTagData(String tagId, TagData tagData) {
        TagData acccessInfoTag;
        // The object created here is discarded; the data is copied into the caller's tagData
        // instead.
        new TagData();
        // Succeeds only while an access operation is running and an access info tag is available;
        // otherwise tagData is left unchanged.
        if (this.ngeApi.getInventoryOperation().IsAccessOperation && (acccessInfoTag = this.ngeApi.getInventoryOperation().getAcccessInfoTag()) != null) {
            tagData.m_sTagID = acccessInfoTag.getTagID();
            tagData.m_AntennaID = acccessInfoTag.getAntennaID();
            tagData.m_CRC = acccessInfoTag.getCRC();
            tagData.m_ChannelIndex = acccessInfoTag.getChannelIndex();
            tagData.m_eOpCode = acccessInfoTag.m_eOpCode;
            tagData.setAccessOperationStatus(acccessInfoTag.getAccessOperationStatus());
            tagData.m_eOpStatus = acccessInfoTag.m_eOpStatus;
            tagData.m_MemoryBankData = acccessInfoTag.getMemoryBankData();
            return RFIDResults.RFID_API_SUCCESS;
        }
        return RFIDResults.RFID_ACCESS_TAG_NOT_FOUND;
    }

    private RFIDResults GetAccessTagData(String tagId, TagData tagData) {
        TagData[] readTags;
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        long time = new Date().getTime();
        boolean found = false;
        boolean running;
        // Polls the read tags for up to 10 seconds while the access operation is running, and once
        // more after it ended, since its end may be handled just after its result came
        do {
            running = this.ngeApi.getInventoryOperation().IsAccessOperation;
            // Only the first tag returned by GetReadTags is checked, and its ID must equal tagId
            // exactly; a non-matching head tag is consumed and the poll repeats.
            if ((readTags = GetReadTags(1, false)) != null && readTags.length > 0 && readTags[0].getTagID().equals(tagId)) {
                tagData.m_sTagID = readTags[0].getTagID();
                tagData.m_AntennaID = readTags[0].getAntennaID();
                tagData.m_CRC = readTags[0].getCRC();
                tagData.m_ChannelIndex = readTags[0].getChannelIndex();
                tagData.m_eMemoryBank = readTags[0].getMemoryBank();
                tagData.m_eOpCode = readTags[0].getOpCode();
                tagData.m_eOpStatus = readTags[0].m_eOpStatus;
                tagData.m_MemoryBankData = readTags[0].getMemoryBankData();
                tagData.m_nMemoryBankDataOffset = readTags[0].m_nMemoryBankDataOffset;
                tagData.AccessOperationResult = readTags[0].AccessOperationResult;
                found = true;
                break;
            }
        } while (new Date().getTime() < time + 10000 && running);
        RFIDResults accessResults = found ? RFIDResults.RFID_API_SUCCESS : RFIDResults.RFID_ACCESS_TAG_NOT_FOUND;
        // Stored even when no tag was found, so the field may hold an unfilled tagData.
        this.ngeAdapterGetAccessTagData_tagData = tagData;
        return accessResults;
    }

    private short GetMappedAntenna(int antenna) {
        // Antenna indices are 1-based: a value at position 0 of AntennaOlioMap maps to 1, and a
        // value missing from the map gives findIndex + 1, which is 0 if findIndex returns -1.
        return (short) (findIndex(this.rfidGlobalData.AntennaOlioMap, antenna) + 1);
    }

    // Adds the lock mask and action bits for the given memory bank and privilege
    private int GetMaskAction(int mask, int memoryBank, LOCK_PRIVILEGE privilege) {
        int bits;
        switch (memoryBank) {
            case 0:
                switch (privilege.getValue()) {
                    case 1:
                        // Example for bank 0: 524800 is 0x80200, 787200 is 0xC0300, 786688 is
                        // 0xC0100 and 524288 is 0x80000, so every privilege sets 0x80000 and the
                        // others add to it.
                        bits = 524800;
                        break;
                    case 2:
                        bits = 787200;
                        break;
                    case 3:
                        bits = 786688;
                        break;
                    case 4:
                        bits = 524288;
                        break;
                    default:
                        return mask;
                }
                break;
            case 1:
                switch (privilege.getValue()) {
                    case 1:
                        bits = 131200;
                        break;
                    case 2:
                        bits = 196800;
                        break;
                    case 3:
                        bits = 196672;
                        break;
                    case 4:
                        bits = 131072;
                        break;
                    default:
                        return mask;
                }
                break;
            case 2:
                switch (privilege.getValue()) {
                    case 1:
                        bits = 32800;
                        break;
                    case 2:
                        bits = 49200;
                        break;
                    case 3:
                        bits = 49168;
                        break;
                    case 4:
                        bits = 32768;
                        break;
                    default:
                        return mask;
                }
                break;
            case 3:
                switch (privilege.getValue()) {
                    case 1:
                        bits = 0x2008;
                        break;
                    case 2:
                        bits = 0x300c;
                        break;
                    case 3:
                        bits = 0x3004;
                        break;
                    case 4:
                        bits = 0x2000;
                        break;
                    default:
                        return mask;
                }
                break;
            case 4:
                switch (privilege.getValue()) {
                    case 1:
                        bits = 0x802;
                        break;
                    case 2:
                        bits = 0xc03;
                        break;
                    case 3:
                        bits = 0xc01;
                        break;
                    case 4:
                        bits = 0x800;
                        break;
                    default:
                        return mask;
                }
                break;
            default:
                return mask;
        }
        return mask | bits;
    }

    private RFIDResults GetPortState(int port, GPI_PORT_STATE portState) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        try {
            GpioReadWrite gpioReadWrite = new GpioReadWrite();
            this.ngeApi.NGE_getParam((short) -12286, gpioReadWrite);
            // Port is 1-based, so port 1 tests bit 0. Casting to byte makes bit 7 negative, so
            // port 8 always reads LOW; ports above 8 also read LOW.
            portState = ((byte) ((1 << (port - 1)) & gpioReadWrite.GpioRdWrt)) > 0
                    ? GPI_PORT_STATE.GPI_PORT_STATE_HIGH : GPI_PORT_STATE.GPI_PORT_STATE_LOW;
        } catch (Exception e) {
            // On failure the caller's portState is stored unchanged alongside the error.
            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        this.ngeAdapter_getPortState_state = portState;
        return results;
    }

    private RFIDResults GetRFIDErrorFromAcessResult(ACCESS_OPERATION_STATUS accessOperationStatus) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // Status 8 and any unknown value both fall back to the tag non-specific error; the success
        // value assigned above is never returned.
        switch (accessOperationStatus.getValue()) {
            case 1:
                return RFIDResults.RFID_ACCESS_TAG_NON_SPECIFIC_ERROR;
            case 2:
                return RFIDResults.RFID_ACCESS_READER_NON_SPECIFIC_ERROR;
            case 3:
                return RFIDResults.RFID_ACCESS_NO_RESPONSE_FROM_TAG;
            case 4:
                return RFIDResults.RFID_ACCESS_INSUFFIFICENT_POWER;
            case 5:
                return RFIDResults.RFID_ACCESS_TAG_MEMORY_LOCKED_ERROR;
            case 6:
                return RFIDResults.RFID_ACCESS_TAG_MEMORY_OVERRUN_ERROR;
            case 7:
                return RFIDResults.RFID_ACCESS_ZERO_KILL_PASSWORD_ERROR;
            case 8:
            default:
                return RFIDResults.RFID_ACCESS_TAG_NON_SPECIFIC_ERROR;
            case 9:
                return RFIDResults.TAG_ACCESS_REGULATORY_TIMEOUT_ERROR;
        }
    }

    private RFIDResults GetUserNVM(UserNVM userNVM) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // A cached value of zero or below counts as missing, so the radio is queried again on each
        // call until a positive value is cached.
        if (this.rfidGlobalData.getUserNVM() == null || this.rfidGlobalData.getUserNVM().value <= 0) {
            int retryCount = 0;
            while (true) {
                try {
                    // This spins and logs without sleeping until ngeApi becomes non-null; after
                    // Dispose it never ends.
                    while (this.ngeApi == null) {
                        LOGGER.log(Level.WARNING, "Get user NVM ERROR!");
                    }
                    IRFIDLogger logger = LOGGER;
                    logger.log(Level.INFO, "Get user NVM from Radio: 1: " + userNVM.value);
                    // The read fills the caller's userNVM; the cache gets a copy of its value, not
                    // the same object.
                    this.ngeApi.NGE_getNVMParam((short) 1036, userNVM);
                    logger.log(Level.INFO, "Get user NVM from Radio:" + userNVM.value);
                    this.rfidGlobalData.setUserNVM(new UserNVM());
                    this.rfidGlobalData.getUserNVM().value = userNVM.value;
                    return results;
                } catch (Exception e) {
                    retryCount++;
                    ChannelHelper.logWithValue("Error while getting saved region configuration from NVRAM or Region not configured.Retry Count:", retryCount, LOGGER, Level.WARNING);
                    // Retries immediately with no delay; after 10 failures it reports the region
                    // as not configured.
                    if (retryCount != 10) {
                        continue;
                    }
                    results = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
                    LOGGER.log(Level.WARNING, "Error while getting saved region configuration from NVRAM or Region not configured:" + e.toString());
                    return results;
                }
            }
        } else {
            ChannelHelper.appendAndLog(new StringBuilder("Take user NVM from Global table:"), this.rfidGlobalData.getUserNVM().value, LOGGER, Level.INFO);
            userNVM.value = this.rfidGlobalData.getUserNVM().value;
            return results;
        }
    }

    private RFIDResults GetUserNVM2(UserNVM userNVM) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (this.rfidGlobalData.getUserNVM2() == null || this.rfidGlobalData.getUserNVM2().value <= 0) {
            try {
                while (this.ngeApi == null) {
                    LOGGER.log(Level.WARNING, "Get user NVM ERROR!");
                }
                IRFIDLogger logger = LOGGER;
                logger.log(Level.INFO, "Get user NVM2 from Radio: 1: " + userNVM.value);
                this.ngeApi.NGE_getNVMParam((short) 1046, userNVM);
                logger.log(Level.INFO, "Get user NVM2 from Radio:" + userNVM.value);
                // Zero or negative values are replaced with 255 before caching, so the cache check
                // above passes on later calls.
                if (userNVM.value <= 0) {
                    userNVM.value = 255;
                }
                this.rfidGlobalData.setUserNVM2(new UserNVM());
                this.rfidGlobalData.getUserNVM2().value = userNVM.value;
                return results;
            } catch (Exception e) {
                ChannelHelper.logWithValue("Error while getting SKU Id from 2nd NVRAM. Retry Count:", 1, LOGGER, Level.WARNING);
                IRFIDLogger logger = LOGGER;
                logger.log(Level.WARNING, "Error while getting SKU Id from 2nd NVRAM.");
                this.rfidGlobalData.setUserNVM2(new UserNVM());
                this.rfidGlobalData.getUserNVM2().value = 255;
                userNVM.value = 255;
                return RFIDResults.RFID_API_SUCCESS;
            }
        }
        ChannelHelper.appendAndLog(new StringBuilder("Take user NVM2 from Global table:"), this.rfidGlobalData.getUserNVM2().value, LOGGER, Level.INFO);
        userNVM.value = this.rfidGlobalData.getUserNVM2().value;
        return results;
    }

    private short GetUshortFromTwoByteArray(byte[] bytes, int offset, boolean bigEndian) {
        byte high = bytes[offset];
        // A one-byte array reads the missing byte as 0, but only when offset is 0; otherwise
        // offset + 1 must be within the array.
        byte low = bytes.length == 1 ? (byte) 0 : bytes[offset + 1];
        // Both branches produce the same result, so bigEndian has no effect: bytes[offset] is
        // always the high byte. Example: {0x12, 0x34} gives 0x1234.
        if (bigEndian) {
            return (short) (((high & 255) << 8) | (low & 255));
        }
        return (short) ((low & 255) | ((high & 255) << 8));
    }

    public static boolean IsNullOrEmpty(String str) {
        // Whitespace-only strings count as empty.
        return str == null || str.trim().length() == 0;
    }

    private boolean IsTimerExpired(long startTime, int timeout) {
        // Strictly greater than: exactly timeout milliseconds after start is not yet expired.
        return new Date().getTime() - startTime > ((long) timeout);
    }

    private RFIDResults IsValidAntenna(short antennaId) {
        LOGGER.log(Level.INFO, "IsValidAntenna ");
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // Antenna IDs are 1-based; valid values run from 1 to the reader's supported antenna
        // count, inclusive.
        return (antennaId <= 0 || antennaId > this.rfidGlobalData.readerCapabilities.getNumAntennaSupported()) ? RFIDResults.RFID_API_PARAM_OUT_OF_RANGE : results;
    }

    /**
     * Loads the regulatory information of reader depending on the region configured.
     * @return <b>{@link RFIDResults}</b> value indicating success of failure of the operation.
     */
    private RFIDResults LoadRegionConfig() {
        LOGGER.log(Level.INFO, "LoadRegionConfig");

        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        ActiveRegionInfo activeRegionInfo = new ActiveRegionInfo();

        int        activeRegion = 0;
        UserNVM userNVM = new UserNVM();
        result = GetUserNVM(userNVM);
        if (RFIDResults.RFID_API_SUCCESS == result)
        {
            activeRegion = userNVM.value;
            // A region value that fails validation returns at once, skipping the NVM write and
            // channel setup below.
            if(!isvalidRegion(activeRegion))
                return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;

        }
        else
        {
            // The failure path resets the region info and records the error; it still falls
            // through to the zero check below, which returns.
            activeRegionInfo = new ActiveRegionInfo();
            result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
            LOGGER.log(Level.WARNING,"Error while getting saved region configuration from NVRAM or Region not configured.");
        }
        // Reached with activeRegion still 0 when the NVM read failed, so both a failed read and an
        // all-zero saved value stop here before any parameter is written.
        if(activeRegion == 0)
        {
            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }
        // The top byte of the saved region word is the communication standard used to look up the
        // regulatory record; values below 1 (including any negative byte) mark the region as not
        // configured.
        byte _byte = (byte)((0xFF000000 & activeRegion) >> 24);
        // Bits 16 to 23 are cast to a signed byte before shifting right by 5, so the top three
        // bits of that byte give the regulatory domain; if bit 23 is set, sign extension makes
        // regDom negative. Example: 0x40 in that byte gives 0x40 >> 5 = 2.
        byte regDom = (byte)((((byte)((0x00FF0000 & activeRegion) >> 16)) >> 5));
        // The low 21 bits are a per-channel enable mask, bit 0 for the first channel of the
        // regulatory record; zero means no explicit selection, so every channel is enabled.
        int        choMask = (0x001FFFFF & activeRegion);
        if(_byte < 1)
        {
            result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }
        // The regulatory domain is written to the reader before the channel table, and only when
        // the region checks above have passed.
        if(RFIDResults.RFID_API_SUCCESS == result)
        {
            try
            {
                com.zebra.rfid.api3.common.RegulatorRegion reg = new com.zebra.rfid.api3.common.RegulatorRegion();
                reg.regionIdx = regDom;
                // NVM parameter holding the regulatory domain
                ngeApi.NGE_setNVMParam((short) 1024, reg);
            }
            catch(Exception e)
            {
                // A failed domain write turns the result into a parameter error, which suppresses
                // channel programming below but still lets the regulatory record be parsed.
                result = RFIDResults.RFID_API_PARAM_ERROR;
                LOGGER.log(Level.WARNING,"Error while setting region regulatory domain: "+e);
            }
        }

        // The regulatory record is looked up by communication standard; a null result leaves the
        // region fields empty and the channel loops run zero times.
        String jsonRegion = fetchJsonRegFromCommStd(_byte);
        JSONObject jsonChannelTiming = null;
        if(jsonRegion != null)
        {
            try
            {
                JSONObject jRegion = new JSONObject(jsonRegion);
                activeRegionInfo.m_sRregionName = jRegion.getString("RegionName");
                activeRegionInfo.m_sStandardName = jRegion.getString("StandardName");
                activeRegionInfo.m_Country = jRegion.getString("Country");
                activeRegionInfo.m_SupportedChannels = fetchChannelFreqList(jRegion.getJSONArray("ChannelListWithPower"),activeRegionInfo);
                // The maximum power computed while parsing the channel list is copied into the
                // shared global data, so it is updated even if a later JSON field is missing.
                rfidGlobalData.activeRegionInfo.m_MaxPower = activeRegionInfo.m_MaxPower;
                // The channel count is the full list length, independent of the enable mask; the
                // mask only decides which of these channels get written.
                activeRegionInfo.m_NoOfChannels = jRegion.getJSONArray("ChannelListWithPower").length();
                activeRegionInfo.m_bIsHoppingOn = jRegion.getBoolean("HoppingConfigurable");
                // Any missing or mistyped field throws JSONException, which marks the region as
                // not configured and skips all channel programming.
                jsonChannelTiming = jRegion.getJSONObject("ChannelTiming");
            }catch (JSONException je) {
                result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
                LOGGER.log(Level.WARNING,"Error while fetching regulatory record: "+je);
            }
        }
        if (result == RFIDResults.RFID_API_SUCCESS) {
            Channel _channel = null;
            int channelNum = 0;
            // channel parameters start at 2049, one per enabled channel
            if (activeRegionInfo.m_bIsHoppingOn)
            {
                // A non-zero mask restricts hopping to the selected channels; a zero mask falls
                // through to enabling the full list.
                if(choMask != 0) {
                    for (int i = 0; i < activeRegionInfo.m_NoOfChannels; i++) {
                        // The mask is consumed from its low bit, one bit per channel index, so bit
                        // i selects m_SupportedChannels[i].
                        if ((choMask & 1) != 0) {
                            _channel = new Channel();
                            try {
                                _channel.Enable = 1;
                                _channel.MaxPwrValue = GetMaxPowerSupported();
                                _channel.FreqkHz = Integer.parseInt(activeRegionInfo.m_SupportedChannels[i]);
                                ngeApi.NGE_setParam((short) (2049 + channelNum), _channel);
                                channelNum++;
                            }catch(Exception e5)
                            {
                                result = RFIDResults.RFID_API_PARAM_ERROR;
                                LOGGER.log(Level.WARNING,"Error while setting channel: "+_channel.FreqkHz +" "+e5);
                                // On the first failed write the loop stops; channels already
                                // written stay written and channelNum reflects only those.
                                break;
                            }
                        }
                        // The shift runs for every channel index, enabled or not, to keep mask
                        // bits aligned with channel indices.
                        choMask >>= 1;
                    }
                }
                else
                {
                    for (int i = 0; i < activeRegionInfo.m_NoOfChannels; i++) {
                        _channel = new Channel();
                        try {
                            _channel.Enable = 1;
                            _channel.MaxPwrValue = GetMaxPowerSupported();
                            _channel.FreqkHz = Integer.parseInt(activeRegionInfo.m_SupportedChannels[i]);
                            ngeApi.NGE_setParam((short) (2049 + channelNum), _channel);
                            channelNum++;
                        }catch(Exception e5)
                        {
                            result = RFIDResults.RFID_API_PARAM_ERROR;
                            LOGGER.log(Level.WARNING,"Error while setting channel: "+_channel.FreqkHz +" "+e5);
                            break;
                        }
                    }
                }
            }
            else
            {
                // Without hopping every listed channel is still written, since the enable mask is
                // only consulted when hopping is on.
                for (int i = 0; i < activeRegionInfo.m_NoOfChannels; i++) {
                    _channel = new Channel();
                    try {
                        _channel.Enable = 1;
                        _channel.MaxPwrValue = GetMaxPowerSupported();
                        _channel.FreqkHz = Integer.parseInt(activeRegionInfo.m_SupportedChannels[i]);
                        ngeApi.NGE_setParam((short) (2049 + channelNum), _channel);
                        channelNum++;
                    }catch(Exception e5)
                    {
                        result = RFIDResults.RFID_API_PARAM_ERROR;
                        LOGGER.log(Level.WARNING,"Error while setting channel: "+_channel.FreqkHz +" "+e5);
                        break;
                    }
                }
            }
            if(result == RFIDResults.RFID_API_SUCCESS) {
                // Channels beyond the ones just written are disabled using the count and domain,
                // so channelNum must equal the number of enabled entries starting at 2049.
                result = DisableChannels(channelNum,regDom);
                // Timing is applied only after channel setup succeeded and only when the record
                // supplied a ChannelTiming object.
                if (result == RFIDResults.RFID_API_SUCCESS && jsonChannelTiming != null)
                {
                    try {
                        // The values are parsed as short and later cast back to short, so they
                        // must fit in the signed 16-bit range or parsing throws
                        // NumberFormatException.
                        int channelOnTime = Short.parseShort(jsonChannelTiming.getString("ChannelOnTime"));
                        int channelOffTime = Short.parseShort(jsonChannelTiming.getString("ChannelOffTime"));
                        // Under this regulatory domain, four enabled channels force a 1000 ms
                        // maximum on time, and a single channel uses the record's separate no-hop
                        // off time.
                        if (regDom == REG_REGION_DOMAIN.REG_REGION_ETSI_302_208_STD.getValue()) {
                            if (channelNum == 4) {
                                channelOnTime = 1000;
                            }
                            else if (channelNum == 1) {
                                channelOffTime = Short.parseShort(jsonChannelTiming.getString("NoHopChannelOffTime"));
                            }
                        }
                        // A single channel in the Japan_LBT region overrides the maximum on time
                        // to 4000 ms, after and regardless of the domain rule above.
                        if(activeRegionInfo.m_sRregionName.equalsIgnoreCase("Japan_LBT") && channelNum == 1)
                        {
                            channelOnTime = 4000;
                        }
                        try {
                            regOnOff chonOff = new regOnOff();
                            ((regOnOff)chonOff).msMaxOnTime = (short)channelOnTime;
                            ((regOnOff)chonOff).msMinOffTime = (short) channelOffTime;
                            // parameter holding the channel on/off timing
                            ngeApi.NGE_setParam((short) 2179, chonOff);
                        }catch (Exception msEx)
                        {
                            // A failed timing write keeps the channel configuration but reports a
                            // parameter error.
                            result = RFIDResults.RFID_API_PARAM_ERROR;
                            LOGGER.log(Level.WARNING,"Error while setting Channel On/Off Configuration: "+msEx);
                        }
                    }catch (JSONException je)
                    {
                        // A missing or non-string timing field is treated as an unconfigured
                        // region, not a parameter error.
                        result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
                        LOGGER.log(Level.WARNING,"Error while fetching channel timing: "+je);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Initialise rfidGlobalData object
     * @return <b>{@link RFIDResults}</b> which indicate the operation outcome in terms of {@link RFIDResults}.
     */
    private RFIDResults PopulateReaderCapabilities() {
        LOGGER.log(Level.INFO, "PopulateReaderCapabilities");
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if(rfidGlobalData.readerCapabilities == null)
        {
            rfidGlobalData.readerCapabilities = new ReaderCapabilities();
        }
        rfidGlobalData.readerCapabilities.m_sFirwareVersion = firmWareVersion;
        rfidGlobalData.readerCapabilities.m_sModelName = modelName;
        rfidGlobalData.readerCapabilities.m_sManufacturingDate = String.valueOf(manufactureDate);
        rfidGlobalData.readerCapabilities.m_nNumAntennaSupported = maxNumberofAntennas;
        rfidGlobalData.readerCapabilities.m_nNumGPIPorts = maxNumberofGPI;
        rfidGlobalData.readerCapabilities.m_nNumGPOPorts = maxNumberofGPO;
        rfidGlobalData.readerCapabilities.m_bIsUTCClockSupported = utcClockSupported;
        rfidGlobalData.readerCapabilities.m_bIsBlockEraseSupported = blockEraseSupported;
        rfidGlobalData.readerCapabilities.m_bIsBlockWriteSupported = blockWriteSupported;
        rfidGlobalData.readerCapabilities.m_bIsTagInventoryStateAwareSingulationSupported = stateAwareSingulationSupported;
        rfidGlobalData.readerCapabilities.m_bIsRSSIFilterSupported = rssiFilterSupported;
        rfidGlobalData.readerCapabilities.m_bIsTagEventReportingSupported = tagEventReportingSupported;
        rfidGlobalData.readerCapabilities.m_bIsBlockPermalockSupported = blockPermalockSupported;
        rfidGlobalData.readerCapabilities.m_bIsRecommisionSupported = recommissionSupported;
        rfidGlobalData.readerCapabilities.m_bIsWriteUMISupported = writeUMISupported;
        rfidGlobalData.readerCapabilities.m_bIsRadioPowerControlSupported = radioPowerControlSupported;
        rfidGlobalData.readerCapabilities.m_radioTransmitDelaySupported = radioTransmitDelaySupported;
        rfidGlobalData.readerCapabilities.m_bIsNXPCommandSupported = nXPCommandsSupported;
        rfidGlobalData.readerCapabilities.m_bIsFujitsuCommandSupported = fujitsuCommandsSupported;
        rfidGlobalData.readerCapabilities.m_bIsTagLocationingSupported = tagLocationingSupported;
        rfidGlobalData.readerCapabilities.m_bIsImpinjCommandSupported = impinjCommandSupported;
        rfidGlobalData.readerCapabilities.m_SledBatteryStatusSupported = sledBatteryStatusSupported;
        rfidGlobalData.readerCapabilities.m_IsPeriodicTagReportsSupported = periodicTagReportsSupported;
        rfidGlobalData.readerCapabilities.m_bIsTagPhaseReportingSupported = tagPhaseReportingSupported;
        rfidGlobalData.readerCapabilities.m_IsZoneSuppported = zoneSuppported;
        rfidGlobalData.readerCapabilities.m_IsAntennaRFConfigSupported = antennaRFConfigSupported;
        rfidGlobalData.readerCapabilities.m_IsTagMovingStationarySupported = tagMovingStationarySupported;
        // readerID must be set before this call; it supplies both the reader ID and, below, the
        // serial number.
        rfidGlobalData.readerCapabilities.ReaderID.m_eType = READER_ID_TYPE.GetReaderIDType(readerID.eIdType.getCode());
        rfidGlobalData.readerCapabilities.ReaderID.m_sID = readerID.readerID;
        rfidGlobalData.readerCapabilities.m_nMaxNumOperationsInAccessSequence = maxNumOperationsInAccessSequence;
        rfidGlobalData.readerCapabilities.m_nMaxNumPreFilters = maxNumPreFilters;
        rfidGlobalData.readerCapabilities.m_nCountryCode = countryCode;
        rfidGlobalData.readerCapabilities.m_bIsHoppingEnabled = isHoppingEnabled;
        rfidGlobalData.readerCapabilities.m_eCommunicationStandard = COMMUNICATION_STANDARD.GetCommunicationStandard(communicationStandard);
        // The serial number is the same string as the reader ID.
        rfidGlobalData.readerCapabilities.m_sSerialNumber = readerID.readerID;
        // The result of filling the capability tables is the method's result; the field copies
        // above are already done even if it fails.
        result= PopulateReaderCapabilityTables();
        return result;
    }

    /** <b>This API is used for registering events of particular event type.</b>
     * This API allows host applications to register for notifications from the RFID Reader to process for the particular even type.
     * @param EventType <b>{@link RFID_EVENT_TYPE}</b> which is used to define the type of event which is to be invoked.
     * @return <b>{@link RFIDResults}</b> value indicating success of failure of the operation.
     * @see RFIDResults
     */
    public static RFIDResults RegisterEventNotification(RFID_EVENT_TYPE EventType) {
        LOGGER.log(Level.INFO, "RegisterEventNotification - Adapter");
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        EventRegistration eventregistration = null;
        switch (EventType.getValue())
        {
            case 0: // GPI event
                // The search is a linear scan that stops at the first match, so the list holds one
                // entry per event type only as long as every add goes through this check.
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.GPI_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.GPI_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;
            case 1: // tag read event
                LOGGER.log(Level.INFO, "RegisterEventNotification - TAG_READ_EVENT");
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.TAG_READ_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        LOGGER.log(Level.INFO, "RegisterEventNotification - TAG_READ_EVENT - 2");
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.TAG_READ_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;


            // Buffer full, buffer full warning and disconnection are only re-enabled here when an
            // entry already exists; a first registration of these types adds nothing and still
            // returns success.
            case 9: // buffer full event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.BUFFER_FULL_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    }
                    break;
            case 2: // buffer full warning event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.BUFFER_FULL_WARNING_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    }
                    break;


            case 8: // disconnection event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.DISCONNECTION_EVENT)) {
                        LOGGER.log(Level.INFO, "Register event notification: Disconnect Event");
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    }
                    break;


            case 3: // antenna event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.ANTENNA_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.ANTENNA_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;

            case 4: // inventory start event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.INVENTORY_START_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }
                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.INVENTORY_START_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;

            case 5: // inventory stop event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;


            case 6: // access start event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.ACCESS_START_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.ACCESS_START_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;


            case 7: // access stop event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.ACCESS_STOP_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.ACCESS_STOP_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;



            case 18: // battery event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.BATTERY_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.BATTERY_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;


            case 23: // firmware update event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.FIRMWARE_UPDATE_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;


            case 14: // temperature alarm event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.TEMPERATURE_ALARM_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }
                    if (eventregistration != null) {
                        eventregistration.setIsRegistered(true);
                    }
                    break;

            case 12: // handheld trigger event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.HANDHELD_TRIGGER_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.HANDHELD_TRIGGER_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                        }
                    break;


            default:
                    break;

            }
        return result;
    }

    private RFIDResults SetActiveRegion(JSONObject jObject)  {
        LOGGER.log(Level.INFO, "SetActiveRegionNew");

        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        int nChannelIdx = 0;

        int iTempNVMValue;
        try {
            String tempuserNvm = jObject.getString("UserNVM");
            iTempNVMValue = Integer.parseInt(tempuserNvm);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // The top byte of the UserNVM value carries the communication standard code.
        int tempVal = iTempNVMValue & 0xff000000;
        byte commStdCode = (byte) (tempVal >> 24);

        // Bits 16-23 hold the regulatory byte; only its top three bits are the region index, hence
        // the shift by 5 below. Because the byte is signed, a value of 0x80 or above shifts in
        // ones: 0xA0 >> 5 gives -3, not 5.
        tempVal = iTempNVMValue & 0xff0000;
        byte regulatoryCode = (byte) (tempVal >> 16);
        // Example: a UserNVM value of 0x0340_0000 gives commStdCode 3 and regulatoryCode 0x40 >> 5
        // = 2.
        regulatoryCode >>= 5;


        com.zebra.rfid.api3.common.RegulatorRegion reg = new com.zebra.rfid.api3.common.RegulatorRegion();
        reg.regionIdx = regulatoryCode;

        try {
            ngeApi.NGE_setNVMParam((short) 1024, reg);
        } catch (Exception e) {
            result = RFIDResults.RFID_API_PARAM_ERROR;
            LOGGER.log(Level.WARNING, "SetActiveRegion: Error while setting region regulator: " + e.toString());
        }


        try {
            ActiveRegionInfo activeRegionInfo = new ActiveRegionInfo();

            String[] channelFreqList = fetchChannelFreqList(jObject.getJSONArray("ChannelListWithPower"), activeRegionInfo);
            this.rfidGlobalData.activeRegionInfo.m_MaxPower = activeRegionInfo.m_MaxPower;


            for (String freq : channelFreqList) {


                Channel channelValue = new Channel();
                try {

                    channelValue.Enable = 1;
                    channelValue.MaxPwrValue = GetMaxPowerSupported();
                    channelValue.FreqkHz = Integer.parseInt(freq);
                    // Channel slots begin at parameter 2049, so channel k lands on 2049 + k;
                    // nChannelIdx advances only after a successful write, leaving it equal to the
                    // number of channels actually configured.
                    ngeApi.NGE_setParam((short) (nChannelIdx + 2049), channelValue);
                    nChannelIdx++;

                } catch (Exception e) {
                    result = RFIDResults.RFID_API_PARAM_ERROR;
                    LOGGER.log(Level.WARNING, "SetActiveRegion: Error while setting channel: " + channelValue.FreqkHz + " " + e.toString());
                    break;

                }

            }


        } catch (Exception e) {
            result = RFIDResults.RFID_API_PARAM_ERROR;
            LOGGER.log(Level.WARNING, "SetActiveRegion: Error while setting channel(s): " + e.toString());
        }


        if (result == RFIDResults.RFID_API_SUCCESS) {
            // disable other channels
            result = DisableChannels(nChannelIdx);
            if (result == RFIDResults.RFID_API_SUCCESS) {

                try {
                    regLBT lbt = new regLBT();

                    // A getString failure in this block is not mapped to PARAM_ERROR; it escapes
                    // as a RuntimeException.
                    if (jObject.getString("RegionName").equalsIgnoreCase("Japan_LBT")) {
                        lbt.typeLBT = 1;
                    } else {
                        lbt.typeLBT = 0;
                    }
                    lbt.thrshldLBT = -74;
                    lbt.filterBWIdx = 3;
                    lbt.measurementTime_ms = 5;

                    try {

                        ngeApi.NGE_setParam((short) 2180, lbt);

                    } catch (Exception e) {
                        result = RFIDResults.RFID_API_PARAM_ERROR;
                        LOGGER.log(Level.WARNING, "SetActiveRegion: Error while setting RegLBT: " + e.toString());
                    }

                    // Set the Hop Logic.
                    if (result == RFIDResults.RFID_API_SUCCESS) {

                        HopLogic tempHopLogic = new HopLogic();
                        tempHopLogic.hopLogic = 0;
                        try {
                            ngeApi.NGE_setParam((short) 2181, tempHopLogic);
                        } catch (Exception e) {
                            result = RFIDResults.RFID_API_PARAM_ERROR;
                            LOGGER.log(Level.WARNING, "SetActiveRegion: Error while setting HopLogic: " + e.toString());

                        }
                        short maxOnTime, minOffTime;
                        JSONObject jChannelTimingObject = jObject.getJSONObject("ChannelTiming");

                        maxOnTime = Short.parseShort(jChannelTimingObject.getString("ChannelOnTime"));
                        minOffTime = Short.parseShort(jChannelTimingObject.getString("ChannelOffTime"));

                        // Under ETSI 302 208, four channels cap the on-time at 1000 ms, while a
                        // single fixed channel uses the separate no-hop off-time from the JSON.
                        if (regulatoryCode == REG_REGION_DOMAIN.REG_REGION_ETSI_302_208_STD.getValue()) {
                            if (nChannelIdx == 4) {
                                maxOnTime = 1000;
                            } else if (nChannelIdx == 1) {
                                minOffTime = Short.parseShort(jChannelTimingObject.getString("NoHopChannelOffTime"));
                            }
                        }

                        //check SINGLE HOP
                        String regionName = jObject.getString("RegionName");
                        // Japan LBT with exactly one channel is a single-hop setup and is allowed
                        // a 4000 ms on-time.
                        if (regionName.equalsIgnoreCase("Japan_LBT")) {
                            if (nChannelIdx == 1) {
                                maxOnTime = 4000;
                            }

                        }
                        regOnOff onOff = new regOnOff();
                        onOff.msMaxOnTime = maxOnTime;
                        onOff.msMinOffTime = minOffTime;

                        try {
                            ngeApi.NGE_setParam((short) 2179, onOff);
                        } catch (Exception e) {
                            result = RFIDResults.RFID_API_PARAM_ERROR;
                            LOGGER.log(Level.WARNING, "SetActiveRegion: Error while setting Channel On/Off Configuration: " + e.toString());
                        }
                    }


                    // save the region configuration.
                    if (result == RFIDResults.RFID_API_SUCCESS) {

                        byte[] settings = new byte[3];

                        try {
                            // settings is freshly allocated and all zero, so ChannelSelection is
                            // always 0 here and the saved channel mask carries no bits.
                            short ChannelSelection = (short) ((settings[0] & 0xff) << 0 | (settings[1] & 0xff) << 8);

                            byte bTempVal = (byte) regulatoryCode;
                            bTempVal <<= 5;

                            // settings[2] is always zero here, so comStd is just commStdCode; as a
                            // signed byte, a code of 0x80 or above sign-extends once it is widened
                            // to int.
                            int comStd = settings[2] != 0x00 ? (byte) (settings[2] & 0x1f | commStdCode) : commStdCode;

                            // The byte layout mirrors the fields unpacked from UserNVM: comm
                            // standard in bits 24-31, region in bits 21-23, channel mask in the
                            // low bits. bTempVal is a sign-extended byte, so a region index of 4
                            // or more (shifted to 0x80 or above) also sets bits 24-31.
                            int nvmValue = bTempVal << 16 | comStd << 24 | ChannelSelection;

                            ngeApi.NGE_setNVMParam((short) 1036, nvmValue);

                            // Refresh the current nvm
                            rfidGlobalData.setUserNVM(new UserNVM());


                            try {
                                UserNVM tempNvm = new UserNVM();
                                ngeApi.NGE_getNVMParam((short) 1036, tempNvm);
                                rfidGlobalData.setUserNVM(tempNvm);

                            } catch (Exception e) {

                            }


                        } catch (Exception e) {

                            result = RFIDResults.RFID_API_PARAM_ERROR;
                            LOGGER.log(Level.WARNING, "Error while saving region configuration: " + e.toString());
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        }

        return result;
    }



    private RFIDResults SetActiveRegionWithFreq(CommunicationStandardInfo commInfo, int[] frequencyArray) {
        LOGGER.log(Level.INFO, "SetActiveRegionNewF");
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;

        int nChannelIdx = 0;
        // One bit for each region channel number, 1-based in frequencyArray and stored 0-based.
        // BitSet grows as needed, so indexes above 20 are also kept.
        BitSet bitSet = new BitSet(21);

        try {
            ngeApi.NGE_setNVMParam((short) 1024, commInfo.m_RegulatoryCode);
        } catch (Exception e) {
            result = RFIDResults.RFID_API_PARAM_ERROR;
            LOGGER.log(Level.WARNING, "SetActiveRegion: Error while setting frequency regulator: " + e);
        }


        try {
            if (result == RFIDResults.RFID_API_SUCCESS) {

                // disable all channels
                result = DisableChannels(0);


                this.rfidGlobalData.activeRegionInfo.m_MaxPower = commInfo.m_MaxPower;

                if (frequencyArray != null && frequencyArray.length > 0) {

                    LOGGER.log(Level.INFO, "Set Active Region Freq Setting: 2: " + frequencyArray.length);

                    for (int i : frequencyArray) {

                        int chIndex = i;

                        Channel channelValue = new Channel();
                        try {


                            channelValue.Enable = 1;
                            channelValue.MaxPwrValue = GetMaxPowerSupported();
                            // frequencyArray holds 1-based channel numbers; 0 or a number past the
                            // list length throws and is reported as PARAM_ERROR by the catch
                            // below.
                            channelValue.FreqkHz = commInfo.m_ChannelFrequencyValueList[chIndex - 1];
                            ngeApi.NGE_setParam((short) (nChannelIdx + 2049), channelValue);
                            bitSet.set(chIndex - 1, true); // Set the bit at the corresponding index

                            nChannelIdx = nChannelIdx + 1;

                        } catch (Exception e) {
                            result = RFIDResults.RFID_API_PARAM_ERROR;
                            break;
                        }
                    }

                } else {

                    int[] channelFreqList = commInfo.m_ChannelFrequencyValueList;
                    if (channelFreqList == null) {
                        result = RFIDResults.RFID_API_PARAM_ERROR;
                        LOGGER.log(Level.WARNING, " Error in set channel");
                    } else {
                        for (int channelFreq : channelFreqList) {

                            Channel channelValue = new Channel();
                            try {
                                // The current slot is read first so that fields not set below keep
                                // their device values; a read failure is only logged.
                                ngeApi.NGE_getParam((short) (nChannelIdx + 2049), channelValue);
                            } catch (Exception e) {
                                LOGGER.log(Level.WARNING, " Error in set channel");
                            }
                            try {

                                channelValue.Enable = 1;
                                channelValue.MaxPwrValue = GetMaxPowerSupported();
                                channelValue.FreqkHz = channelFreq;
                                ngeApi.NGE_setParam((short) (nChannelIdx + 2049), channelValue);
                                nChannelIdx = nChannelIdx + 1;

                            } catch (Exception e) {
                                result = RFIDResults.RFID_API_PARAM_ERROR;
                                LOGGER.log(Level.WARNING, " Error in set channel");
                                break;
                            }
                        }
                    }
                }
            }


        } catch (Exception e) {
            result = RFIDResults.RFID_API_PARAM_ERROR;
            LOGGER.log(Level.WARNING, "SetActiveRegion: Error while setting channel(s): " + e);
        }


        LOGGER.log(Level.INFO, "Set Active Region Freq Setting: 3: " + nChannelIdx);


        if (result == RFIDResults.RFID_API_SUCCESS) {
            regLBT reglbt = new regLBT();

            if (commInfo.m_sRregionName.equalsIgnoreCase("Japan_LBT"))
                reglbt.typeLBT = 1;
            else
                reglbt.typeLBT = 0;

            reglbt.thrshldLBT = -74;
            reglbt.filterBWIdx = 3;
            reglbt.measurementTime_ms = 5;
            try {
                ngeApi.NGE_setParam((short) 2180, reglbt);
            } catch (Exception e) {
                result = RFIDResults.RFID_API_PARAM_ERROR;
                LOGGER.log(Level.WARNING, "SetActiveRegion: Error while setting JapanLBT: " + e);
            }

            // Set the Hop Logic.
            if (result == RFIDResults.RFID_API_SUCCESS) {

                HopLogic tempHopLogic = new HopLogic();
                tempHopLogic.hopLogic = 0;
                try {
                    ngeApi.NGE_setParam((short) 2181, tempHopLogic);
                } catch (Exception e) {
                    result = RFIDResults.RFID_API_PARAM_ERROR;
                    LOGGER.log(Level.WARNING, "SetActiveRegion: Error while setting HopLogic: " + e);

                }

                short maxOnTime, minOffTime;
                maxOnTime = commInfo.m_msMaxOnTime;
                // minOffTime is taken from m_msMaxOffTime.
                minOffTime = commInfo.m_msMaxOffTime;

                if (commInfo.m_RegulatoryCode == REG_REGION_DOMAIN.REG_REGION_ETSI_302_208_STD.getValue()) {
                    if (nChannelIdx == 4) {
                        maxOnTime = 1000;
                    } else if (nChannelIdx == 1) {
                        minOffTime = commInfo.m_NoHopChannelOffTime;
                    }
                }


                //check SINGLE HOP
                String regionName = commInfo.m_sRregionName;


                if (regionName.equalsIgnoreCase("Japan_LBT")) {
                    if (nChannelIdx == 1) {
                        maxOnTime = 4000;
                    }

                }
                try {

                    regOnOff stOnOff = new regOnOff();
                    stOnOff.msMaxOnTime = maxOnTime;
                    stOnOff.msMinOffTime = minOffTime;

                    ngeApi.NGE_setParam((short) 2179, stOnOff);
                } catch (Exception e) {
                    result = RFIDResults.RFID_API_PARAM_ERROR;
                }
            }

            // save the frequency configuration.
            if (result == RFIDResults.RFID_API_SUCCESS) {

                byte regulationCode = (byte) commInfo.m_CommSTDCode;
                // The names are swapped relative to their contents: regulationCode holds the comm
                // standard for the top byte and comStd the regulatory index for bits 21-23,
                // matching the layout in SetActiveRegion.
                byte comStd = (byte) commInfo.m_RegulatoryCode;

                comStd = (byte) (comStd << 5);

                // Only channels chosen through frequencyArray set bits; when the whole region list
                // is used the mask stays 0.
                int channelMask = (int) BitArrayToUint32(bitSet);
                int lSettings = comStd << 16 | regulationCode << 24;

                try {

                    ngeApi.NGE_setNVMParam((short) 1036, lSettings | channelMask);
                    // Refresh the current nvm
                    rfidGlobalData.setUserNVM(new UserNVM());

                    try {
                        UserNVM tempNvm = new UserNVM();
                        ngeApi.NGE_getNVMParam((short) 1036, tempNvm);
                        rfidGlobalData.setUserNVM(tempNvm);
                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING, "Error while getting frequency configuration(NGE_getNVMParam): " + e);
                    }


                } catch (Exception saveException) {
                    result = RFIDResults.RFID_API_PARAM_ERROR;
                    LOGGER.log(Level.WARNING, "Error while saving frequency configuration(NGE_setNVMParam): " + saveException);
                }
            }
        }


        return result;
    }



    private RFIDResults Start(TriggerInfo triggerInfo) {

        ArrayList<String> freq = new ArrayList<>();

        for (Integer i : frequenciesOfChannels) {
            freq.add(String.valueOf(i.intValue()));

        }

        channels = freq;

        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        RFIDResults retValue = RFIDResults.RFID_API_SUCCESS;


        // Events left from an earlier run are purged before the new start trigger is applied.
        PurgeQueue();


        retValue = UpdateRadioStartTrigger(triggerInfo.StartTrigger);

        if (retValue == RFIDResults.RFID_API_SUCCESS) {
            // A pending RSSI filter is sent once and then cleared whether or not the send
            // succeeds. Only a non-OperationFailureException error fails the start; otherwise a
            // disabled filter with zero thresholds is written, and any failure there is ignored.
            if (IsRSSIFilterApplied && rfidGlobalData.getReportFilterRssi() != null) {

                try {
                    ngeApi.NGE_setParam((short) 4349, rfidGlobalData.reportFilterRssi);

                    IsRSSIFilterApplied = false;
                    rfidGlobalData.reportFilterRssi = null;

                } catch (OperationFailureException exe) {
                    IsRSSIFilterApplied = false;
                    rfidGlobalData.reportFilterRssi = null;
                } catch (Exception ex) {
                    IsRSSIFilterApplied = false;
                    rfidGlobalData.reportFilterRssi = null;
                    retValue = RFIDResults.RFID_API_PARAM_ERROR;
                }

            } else {
                try {
                    ReportFilterRssi p2pRssiFilter = new ReportFilterRssi();
                    p2pRssiFilter.Enable = 0;
                    p2pRssiFilter.RSSI_thresholdA = 0;
                    p2pRssiFilter.RSSI_thresholdB = 0;
                    ngeApi.NGE_setParam((short) 4349, p2pRssiFilter);
                } catch (Exception ignored) {
                }
            }
        }

        if (retValue == RFIDResults.RFID_API_SUCCESS) {

            try {

                if (rfidGlobalData.getTriggerInfo().StartTrigger.getTriggerType() != START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE
                        || rfidGlobalData.getTriggerInfo().StopTrigger.getTriggerType() !=
                        STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE) {
                    // wait for a pending temperature call, at most one second
                    while (ngeApi.isTemperatureCall && !IsTimerExpired(new Date().getTime(), 1000)) {

                    }
                }

                long startTime = SystemClock.elapsedRealtime();
                LOGGER.log(Level.INFO, " INVENTORY START TIME : " + (SystemClock.elapsedRealtime() - startTime));
                ngeApi.NGE_start();

                StatusEventData statusEventData = new StatusEventData();
                statusEventData.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.INVENTORY_START_EVENT);

                StatusEvents statusEvents = new StatusEvents(this);
                statusEvents.setStatusEventData(statusEventData);

                // The start event is queued only after NGE_start returns without throwing.
                NGEEvents nge = new NGEEvents(NGE_EVENT_TYPE.INVENTORY_START_EVENT, statusEvents);

                eventsQueue.add(nge);
                LOGGER.log(Level.INFO, " INVENTORY START POST CALL TIME : " + (SystemClock.elapsedRealtime() - startTime));
                retValue = RFIDResults.RFID_API_SUCCESS;
            } catch (Exception e) {
                retValue = RFIDResults.RFID_API_PARAM_ERROR;
                LOGGER.log(Level.WARNING, "Failed to start: " + e.toString());
            }

        }
        return retValue;
    }


    /**
     * Returns floor(log2(noTags)) through a binary search over bit ranges, for example 1 gives 0,
     * 16 gives 4 and 100 gives 6. It returns 0 for zero, and for negative inputs it reads the sign
     * bit, giving 31.
     */
    private byte TagCount2QValue(int noTags) {
        if (noTags == 1)
            return 0;

        int nOnes = 0;
        if ((noTags & 0xffff0000) != 0)
            nOnes += 16;
        if (((noTags >> nOnes) & 0x0000ff00) != 0)
            nOnes += 8;
        if (((noTags >> nOnes) & 0x000000f0) != 0)
            nOnes += 4;
        if (((noTags >> nOnes) & 0x0000000c) != 0)
            nOnes += 2;
        if (((noTags >> nOnes) & 0x00000002) != 0)
            nOnes += 1;

        return (byte) nOnes;
    }


    private void TryReconnect() {
        try {
            LOGGER.log(Level.INFO, "trying to reconnect");
            this.retryCount = this.retryCount + 1;
            if (this.contextGlobal == null) {
                LOGGER.log(Level.WARNING, "Context val = NULL");
            } else {
                LOGGER.log(Level.INFO, "trying to reconnect - 2");
                ngeApi.TryReconnect(this.contextGlobal, this.baudRate);
            }
        } catch (Exception ex) {
            // Retries recurse on failure. retryCount is never reset here, so across calls this
            // allows about four attempts in total, not four for each call.
            if (this.retryCount <= 3) {
                LOGGER.log(Level.INFO, "trying to reconnect - 3");
                TryReconnect();
            }
        }
    }

	/**
	 * Writes the inventory OLIO entry for one virtual antenna. The stop condition comes from the
	 * antenna's configured trigger, adjusted for units, retry count and A/B flip. The return value
	 * reflects only the config read, never the parameter write.
	 */
	private RFIDResults UpdateAntennaConfig(short virtTxAnt, short invParamIdx, INVENTORY_STATE selState, int selectOpsBitMask, long accessOpsBitMask, int mAccessRetryCount) {

		RFIDResults results = RFIDResults.RFID_API_SUCCESS;

		ANTENNA_RF_CONFIG antennaConfig = new ANTENNA_RF_CONFIG();
		results = rfidGlobalData.GetAntennaRfConfig((short)virtTxAnt, antennaConfig);

		ANTENNA_RF_CONFIG antennaRfConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;
		ANTENNA_STOP_TRIGGER antennaStopTrigger = antennaRfConfig.antennaStopTrigger;
		ANTENNA_STOP_TRIGGER_TYPE stopTrigType = antennaStopTrigger.stopTriggerType;
		int stopCondValue = antennaStopTrigger.stopTriggerValue;

		// The branch below reads rfidGlobalDataAntennaRFConfig, not the local antennaConfig that
		// was passed to GetAntennaRfConfig.
		if(results == RFIDResults.RFID_API_SUCCESS){
			if(stopTrigType == ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_DURATION_SECS){
				stopTrigType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_DURATION_MILLISECS;
				// The reader only takes durations in milliseconds, so a 2-second trigger is sent
				// as 2000 ms.
				stopCondValue *= 1000;
			}
			// A retry count of exactly 1 overrides any configured stop trigger with a single
			// attempt. This happens before the A/B flip rounding, so under AB_FLIP that single
			// attempt becomes 2.
			if (mAccessRetryCount == 1) {
				stopTrigType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS;
				stopCondValue = 1;
			}
			if(selState == INVENTORY_STATE.INVENTORY_STATE_AB_FLIP && stopTrigType == ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS){
				// In A/B flip mode an odd attempt count is rounded up to the next even number, so
				// 3 becomes 4. The short cast wraps values above 32767.
				if (stopCondValue % 2 != 0) {
					stopCondValue += 1;
					stopCondValue = (short) stopCondValue;
				}
			}
			
			short LPidx = 0;
			try {
				// virtTxAnt is 1-based. An antenna of 0, or one past the map, throws inside this
				// try block and nothing is sent to the reader.
				short ngeId = (short) rfidGlobalData.AntennaOlioMap[virtTxAnt-1];
				OLIO_s olio = new OLIO_s();
				ngeId += Params.BIN_PARAM_OLIO_PARAM_MIN; //convert ngeId into Param key value
				olio.enabled = 1;
				olio.virtTxAnt = virtTxAnt;
				olio.virtRxAnt = virtTxAnt; //mono-static
				olio.stopCondType = stopTrigType.getValue();
				olio.stopCondValue = (short) stopCondValue;
				// The transmit power index is sent with an offset of 100, so index 0 becomes 100.
				olio.txPwr = (short) (100 + antennaRfConfig.transmitPowerIndex);//convert into TX LUT offset.
				olio.selectOpsBitMask = selectOpsBitMask;
				olio.invParamIdx = invParamIdx;
				olio.accessOpsBitMask = accessOpsBitMask;

				LPidx = getLPIndex((int) antennaRfConfig.rfModeTableIndex);
				olio.LPIdx = LPidx;
				ngeApi.NGE_setParam(ngeId, olio);

			} catch (Exception e) {
				// ignored: the result of reading the antenna config is returned
			}
		}else {
			try {
				// When the antenna config cannot be read, a fixed default OLIO is written. Here
				// the mapped OLIO number is used as the virtual antenna instead of virtTxAnt.
				short defaultOlio = (short) rfidGlobalData.AntennaOlioMap[virtTxAnt - 1];

				OLIO_s olio = new OLIO_s();
				short paramKey = (short) (Params.BIN_PARAM_OLIO_PARAM_MIN + defaultOlio);
				olio.enabled = 1;
				olio.virtTxAnt = defaultOlio;
				olio.virtRxAnt = defaultOlio; //mono-static
				olio.stopCondType = 2;
				olio.stopCondValue = 100;
				olio.txPwr = 270;
				olio.selectOpsBitMask = selectOpsBitMask;
				olio.invParamIdx = invParamIdx;
				olio.accessOpsBitMask = accessOpsBitMask;
				olio.LPIdx = 908;

				ngeApi.NGE_setParam(paramKey, olio);
			} catch (Exception e) {
				// ignored: the result of reading the antenna config is returned
			}

		}

		return results;
	}

	/**
	 * Sets the OLIO configuration used for access operations.
	 */
	private RFIDResults UpdateAntennaConfigForAccessEvents(short virtTxAnt, short invParamIdx, int selectOpsBitMask, long accessOpsBitMask) {
		RFIDResults results = RFIDResults.RFID_API_SUCCESS;

		ANTENNA_RF_CONFIG antennaConfig = new ANTENNA_RF_CONFIG();
		results = rfidGlobalData.GetAntennaRfConfig(virtTxAnt, antennaConfig);
		ANTENNA_RF_CONFIG antennaRfConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;

		if(results == RFIDResults.RFID_API_SUCCESS){
			ANTENNA_STOP_TRIGGER antennaStopTrigger = antennaRfConfig.antennaStopTrigger;
			ANTENNA_STOP_TRIGGER_TYPE stopTriggerType = antennaStopTrigger.stopTriggerType;
			int stopTriggerValue = antennaStopTrigger.stopTriggerValue;

			//set Access settings

			OLIO_s olio = new OLIO_s();
			// Unlike the other calls in this method, this index is outside any try block, so a
			// virtTxAnt outside the map throws out of the method.
			short defaultOlio = (short) rfidGlobalData.AntennaOlioMap[virtTxAnt -1];
			defaultOlio += Params.BIN_PARAM_OLIO_PARAM_MIN;
			olio.enabled = 1;
			olio.virtTxAnt = virtTxAnt;
			olio.virtRxAnt = virtTxAnt; //mono-static
			olio.stopCondType = 1;
			olio.stopCondValue = 1;
			olio.txPwr = (short) (100 + antennaRfConfig.transmitPowerIndex);//convert into TX LUT offset.
			olio.selectOpsBitMask = selectOpsBitMask;
			olio.invParamIdx = invParamIdx;
			olio.accessOpsBitMask = accessOpsBitMask;
			olio.LPIdx = 202;

			try {
				ngeApi.NGE_setParam(defaultOlio, olio);
			} catch (Exception e) {
				// ignored: the result of reading the antenna config is returned
			}

		}else{

			OLIO_s olio = new OLIO_s();
			short defaultOlio = (short) rfidGlobalData.AntennaOlioMap[virtTxAnt -1];

			defaultOlio += Params.BIN_PARAM_OLIO_PARAM_MIN;
			olio.enabled = 1;
			olio.virtTxAnt = virtTxAnt;
			olio.virtRxAnt = virtTxAnt; //mono-static
			olio.stopCondType = 1;
			olio.stopCondValue = 1;
			olio.txPwr = 270;
			olio.selectOpsBitMask = selectOpsBitMask;
			olio.invParamIdx = invParamIdx;
			olio.accessOpsBitMask = accessOpsBitMask;
			olio.LPIdx = 202;

			try {
				ngeApi.NGE_setParam(defaultOlio, olio);
			} catch (Exception e) {
				// ignored: the result of reading the antenna config is returned
			}

		}
		return results;
	}


	/**
	 * Sets the radio start trigger.
	 */
	private RFIDResults UpdateRadioStartTrigger(StartTrigger startTrigger) {

		RFIDResults results = RFIDResults.RFID_API_SUCCESS;
		ngeApi.getInventoryOperation().setIsGpiStart(false);
		GpioStart gpioStart = new GpioStart();

		// With no trigger type set, the zeroed GpioStart is still written below.
		if (startTrigger.getTriggerType() != null) {
			switch (startTrigger.getTriggerType().getValue()) {
				case 0:
					gpioStart.GpioBitMask = 0;
					gpioStart.Gpio1HoldTime = 0;
					gpioStart.Gpio2HoldTime = 0;
					break;
				case 1:
					gpioStart.GpioBitMask = 0;
					gpioStart.Gpio1HoldTime = 0;
					gpioStart.Gpio2HoldTime = 0;


					break;
				case 2:
					GPI port = null;

					Iterator<GPI> iterator = rfidGlobalData.getGpiPorts().iterator();

					while(iterator.hasNext()) {
						GPI gpi = iterator.next();
						if (gpi.getIndex() == startTrigger.GPI[0].getPortNumber()) {
							port = gpi;
							break;
						}
					}

					if (port != null && port.getIsEnabled()) {
						BitSet bitMask = new BitSet(8);
						// The bit at port+3 enables the port, and the bit at port-1 carries the
						// event level. For port 1 with the event set, bits 4 and 0 give 0x11. The
						// port number must be 1 or higher; ValidateTriggers checks this.
						bitMask.set(startTrigger.GPI[0].getPortNumber() + 3, true);
						bitMask.set(startTrigger.GPI[0].getPortNumber() - 1, startTrigger.GPI[0].isGPIEvent());
						byte[] gpiMask = bitMask.toByteArray();

						gpioStart = new GpioStart();
						gpioStart.GpioBitMask = gpiMask[0];
						gpioStart.Gpio1HoldTime = 0;
						gpioStart.Gpio2HoldTime = 0;
						// Both branches of this condition yield the same byte, so the port number
						// has no effect here.
						gpioStart.GpioBitMask = (startTrigger.GPI[0].getPortNumber() == 1) ? gpiMask[0] : gpiMask[0];
						gpioStart.Gpio1HoldTime = 0;
						gpioStart.Gpio2HoldTime = 0;

						ngeApi.getInventoryOperation().setIsGpiStart(true);
					} else {
						results = RFIDResults.RFID_GPIO_PORT_DISABLED;
					}
					break;
				case 3:
					results = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
					break;
			}
		}
		try {
			// The start trigger is written even when the port is disabled or the trigger is
			// unsupported. In that case the mask is zero.
			ngeApi.NGE_setParam((short) -12285, gpioStart);
		} catch (OperationFailureException operationFailureException) {
			LOGGER.log(Level.WARNING, "Failed to start trigger condition.Error: " + operationFailureException.getResults().toString());
		} catch (Exception exception) {
		}
		return results;
	}

	/**
	 * Sets radio stop scan preference, tagcount and duration,GPi based trigger.
	 */
	private RFIDResults UpdateRadioStopTrigger(StopTrigger stopTrigger) {
		RFIDResults results = RFIDResults.RFID_API_SUCCESS;

		PER_RADIO_STOP_s stopPref = new PER_RADIO_STOP_s();

		BitSet bitMask = new BitSet(8);
		if (stopTrigger.getTriggerType()!=null) {
			switch (stopTrigger.getTriggerType().ordinal) {
				case 0: {
					stopPref.time = 0;
					stopPref.olioLoops = 0;
					stopPref.tagCount= 0;
					stopPref.gpioBitMask= 0;
					break;
				}
				case 1: {
					// duration
					stopPref.time = (stopTrigger.getDurationMilliSeconds() == 0) ? 1 : stopTrigger.getDurationMilliSeconds();
					stopPref.olioLoops = 0;
					stopPref.tagCount = 0;
					stopPref.gpioBitMask = 0;

					break;
				}
				case 2: {
					// GPI with timeout
					GPI selectedGPIPort = null;
					byte[] newGpiState = new byte[1];
					for (GPI gpiPort : rfidGlobalData.getGpiPorts()) {
						if (gpiPort.getIndex() == stopTrigger.GPI[0].getPortNumber()) {
							selectedGPIPort = gpiPort;
							break;
						}
					}

					if (selectedGPIPort != null && selectedGPIPort.getIsEnabled()) {
						//gpi bit mask
						bitMask.set(stopTrigger.GPI[0].getPortNumber() + 3, true);
						bitMask.set(stopTrigger.GPI[0].getPortNumber()-1, stopTrigger.GPI[0].isGPIEvent());
						// With the event level false and only the enable bit set, toByteArray
						// still returns at least one byte. If the port is disabled, the array
						// keeps its single zero byte, so the access below on the next lines does
						// not go out of bounds.
						newGpiState = bitMask.toByteArray();
					} else {
						results = RFIDResults.RFID_GPIO_PORT_DISABLED;
						LOGGER.log(Level.WARNING, "GPIO Port " + stopTrigger.GPI[0].getPortNumber() + " is disabled.Error: " + results.toString());
					}

					stopPref.time = stopTrigger.GPI[0].getTimeout();
					stopPref.olioLoops = 0;
					stopPref.tagCount = 0;
					stopPref.gpioBitMask = newGpiState[0];

					break;
				}

				case 3: {
					// tag observation with timeout
					stopPref.time = stopTrigger.TagObservation.getTimeout();
					stopPref.olioLoops = 0;
					stopPref.tagCount = stopTrigger.TagObservation.getN();
					stopPref.gpioBitMask = 0;
					break;
				}

				case 4: {
					// number of attempts
					stopPref.time = stopTrigger.NumAttempts.getTimeout();
					stopPref.olioLoops = stopTrigger.NumAttempts.getN();
					stopPref.tagCount = 0;
					stopPref.gpioBitMask = 0;
					break;
				}

				case 5: {
					results = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
					break;}

				default: {
					stopPref.time = 0;
					stopPref.olioLoops = 0;
					stopPref.tagCount = 0;
					stopPref.gpioBitMask = 0;
					break;
				}
			}
		} else {
			stopPref.time = 0;
			stopPref.olioLoops = 0;
			stopPref.tagCount = 0;
			stopPref.gpioBitMask = 0;
		}

		// hold times are left unset for an unsupported trigger type
		if (results != RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED) {
			stopPref.gpio1HoldTime = 0;
			stopPref.gpio2HoldTime = 0;
		}



		try {
			ngeApi.NGE_setParam((short) 5, stopPref);
		} catch (OperationFailureException operationFailureException) {

			LOGGER.log(Level.WARNING,"Failed to stop condition.Error: "+operationFailureException.getResults().toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	/**
	 * Sets periodic trigger,unique triggers
	 */
	private RFIDResults UpdateReportTrigger(ReportTriggers reportTriggers) {
		RFIDResults results = RFIDResults.RFID_API_SUCCESS;

		if (reportTriggers != null) {
			// A positive period turns on the last-report filter for that period. Otherwise
			// unique-tag reporting turns it on with a fixed 10000, and if neither applies it is
			// written disabled.
			if (reportTriggers.getPeriodicReportTrigger() > 0) {

				ReportFilterLastReport reportFilter = new ReportFilterLastReport();
				reportFilter.Duration = reportTriggers.getPeriodicReportTrigger();
				reportFilter.Enable = 1;
				reportFilter.GlobalOrPerOlio = 0;
				try {
					ngeApi.NGE_setParam((short) 4351, reportFilter);
				} catch (OperationFailureException e) {
					// a rejection by the reader leaves the result unchanged
				} catch (Exception e) {
					results = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
				}
			} else {
				if (uniqueTagReport) {
					ReportFilterLastReport reportFilter = new ReportFilterLastReport();
					reportFilter.Duration = 10000;
					reportFilter.Enable = 1;
					reportFilter.GlobalOrPerOlio = 0;

					try {
						ngeApi.NGE_setParam((short) 4351, reportFilter);

					} catch (OperationFailureException e) {
						// a rejection by the reader leaves the result unchanged
					} catch (Exception e) {
						results = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
					}
				} else {
					ReportFilterLastReport reportFilter = new ReportFilterLastReport();
					reportFilter.Duration = reportTriggers.getPeriodicReportTrigger();
					reportFilter.Enable = 0;
					reportFilter.GlobalOrPerOlio = 0;
					try {
						ngeApi.NGE_setParam((short) 4351, reportFilter);
					} catch (OperationFailureException e) {
						// a rejection by the reader leaves the result unchanged
					} catch (Exception e) {
						results = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
					}
				}
			}
		}
		return results;
	}

	/**
	 * Validation for start & stop trigger.
	 */
	private RFIDResults ValidateTriggers(TriggerInfo triggerInfo) {
		RFIDResults results = RFIDResults.RFID_API_SUCCESS;

		// RE readers accept only a tag report trigger of 0 or 1, and they do not support handheld
		// start.
		if (triggerInfo.getTagReportTrigger() > 1 && readerType==READER_TYPE.RE){
			return RFIDResults.RFID_CAP_NOT_SUPPORTED;
		}

		if (triggerInfo.StartTrigger.getTriggerType() == START_TRIGGER_TYPE.START_TRIGGER_TYPE_HANDHELD && readerType==READER_TYPE.RE ){
			return RFIDResults.RFID_CAP_NOT_SUPPORTED;
		}

		if (triggerInfo.StartTrigger.getTriggerType() == START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI){
			int gpiNum = triggerInfo.StartTrigger.GPI[0].getPortNumber();
			// GPI port numbers are 1-based and may not exceed the port count in the reader
			// capabilities, which keeps the bit shifts in the trigger encoders inside their byte.
			if (gpiNum <=0 || gpiNum > rfidGlobalData.readerCapabilities.getNumGPIPorts()){
				return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
			}
		}
		if (triggerInfo.StopTrigger.getTriggerType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT){
			int gpiNum = triggerInfo.StopTrigger.GPI[0].getPortNumber();
			if (gpiNum <=0 || gpiNum > rfidGlobalData.readerCapabilities.getNumGPIPorts()){
				return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
			}
		}
		return  results;
	}

	/**
	 * Calculates duty cycle by verifying inventoryTime versus restTime
	 * @param inventoryTimeMs inventory time
	 * @param restTimeMs resttime
	 * @return false if the ratio is above 0.5
	 */
	public static boolean checkDutyCycleValid(long inventoryTimeMs, long restTimeMs) {
		// Both times go through the same milliseconds-to-nanoseconds conversion, so the ratio is
		// the same as inventoryTimeMs / restTimeMs. Example: 200 ms inventory against 500 ms rest
		// gives 0.4, which is valid; 300 against 500 gives 0.6, which is invalid. A rest time of
		// zero gives Infinity (or NaN if both are zero); Infinity is rejected and NaN passes.
		double duty_cycle = TimeUnit.NANOSECONDS.convert(inventoryTimeMs, TimeUnit.MILLISECONDS) / (double)TimeUnit.NANOSECONDS.convert(restTimeMs, TimeUnit.MILLISECONDS);
		return !(duty_cycle > 0.5D);
	}

	private static List<Byte> convertBytesToList(byte[] array) {
		List<Byte> list = new ArrayList<>();

		for (byte b : array) {
			list.add(b);
		}

		return list;
	}

	/**
	 * Disables per radio stop condition.
	 */
	private void disablePerradio(){
		PER_RADIO_STOP_s stopPref = new PER_RADIO_STOP_s();

		stopPref.time = 0;
		// Using one OLIO loop with no time, tag or GPIO limit ends the run after a single pass.
		stopPref.olioLoops  = 1;
		stopPref.tagCount = 0;
		stopPref.gpioBitMask = 0;
		stopPref.gpio1HoldTime = 0;
		stopPref.gpio2HoldTime = 0;
		try {

			ngeApi.NGE_setParam((short) 5, stopPref);//disable stop trigger
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Encodes up to 15 channel numbers into a channel mask
	 */
	private short encodeChanMask(int[] channels, short masksize) {
		int i = 0;
		short chanMask = 0x0;
		int size = channels.length > 15 ? 15 : channels.length;
		for (i = 0; i < size; i++) {
			// Each channel number n sets bit n-1. Channels 1, 3 and 5 give 0x0015. Only the first
			// 15 entries are used, so up to bit 14. A channel of 0 or less, or one above 16,
			// shifts outside the short, and its bit is lost or lands in the sign bit. The masksize
			// argument is not used.
			chanMask = (short) (chanMask | (0x1 << (channels[i] - 1)));
		}
		return chanMask;
	}

	/**
	 * Gets the link profile index for the given RF mode table index
	 */
	private short getLPIndex(int LinkProfile) {
		int LPIndex;

		RFModeTable rfModeTable = (RFModeTable) rfidGlobalData.readerCapabilities.RFModes.m_RFModeTables.get(0);
		LPIndex = rfModeTable.getRFModeTableEntryInfo(LinkProfile).getModeIdentifer();
		// The mode identifier is 1-based, which is why one is subtracted to index
		// ngeLinkProfileData. An identifier that has no matching entry throws here.
		return ngeLinkProfileData[LPIndex-1].radioLPStartId;
	}
	private RFIDResults getRegionInfoBasedOnSKU(JSONObject jsonPathData,RegionInfo regionInfo,String sku) {

		RFIDResults results = RFIDResults.RFID_API_SUCCESS;
		try {
			// Only an entry whose SKU matches, ignoring case, is turned into a RegionInfo and
			// added. Any other entry returns success and adds nothing. A missing or malformed JSON
			// field is rethrown unchecked.
			if (jsonPathData.getString("SKU").equalsIgnoreCase(sku)){
			{
				RegionInfo regionInfo_tmp = new RegionInfo();
				// A non-numeric Index or UserNVM throws NumberFormatException, which is not caught
				// here.
				regionInfo_tmp.m_index = Integer.parseInt(jsonPathData.getString("Index"));
				regionInfo_tmp.m_sRegionCode = jsonPathData.getString("Country");
				regionInfo_tmp.m_sName = jsonPathData.getString("RegionName");
				regionInfo_tmp.standardName=jsonPathData.getString("StandardName");
				regionInfo_tmp.m_bHoppingConfigurable = jsonPathData.getBoolean("HoppingConfigurable");

				JSONArray channelFrequencyList =jsonPathData.getJSONArray("ChannelListWithPower");
				ActiveRegionInfo activeRegionInfo=new ActiveRegionInfo();
				regionInfo_tmp.m_SupportedChannels = fetchChannelFreqList(channelFrequencyList,activeRegionInfo);

				regionInfo_tmp.m_userNVM=Integer.parseInt(jsonPathData.getString("UserNVM"));
				regionInfo_tmp.m_skuId=jsonPathData.getString("SKU");

				int communicationStandardMask = 0xFF000000;
				int userNVM = regionInfo_tmp.m_userNVM;
				// The top byte of userNVM holds the communication standard. A value of 0x01xxxxxx
				// gives 1. Bytes 0x80 to 0xFF cast to a negative byte, so they are treated as not
				// configured, the same as 0.
				byte communicationStandard = (byte) ((communicationStandardMask & userNVM) >> 24);
				if (communicationStandard < 1)
				{
					// The region is still added to SupportedRegions below; only the returned
					// result reports that it is not configured.
					results = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
					try {
						throw new Exception("CommunicationsStandard_Unspecified: Region not configured.");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				int regulatoryDomainMask = 0x00FF0000;
				userNVM = regionInfo_tmp.m_userNVM;
				// The regulatory domain is taken from the top three bits of the second byte. With
				// userNVM = 0x0120xxxx, the byte is 0x20, which shifts down to 1. Bytes of 0x80
				// and above go negative when cast to byte, and the arithmetic shift keeps that
				// sign.
				byte regulatoryDomain = (byte) ((userNVM & regulatoryDomainMask) >> 16);
				regulatoryDomain >>= 5;
				regionInfo_tmp.m_communicationStandardCode = communicationStandard;
				regionInfo_tmp.m_regulatoryDomainCode = regulatoryDomain;

				rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.add(regionInfo_tmp);
			}
			}
			return  results;
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

    private void initInventoryParams(){

        // A failure anywhere in this outer block is only logged, and the packet types after the
        // failing call are left unset.
        try{
            ngeApi.DisableAccessCritHandler();
            // An OperationFailureException here is only logged. Any other exception falls back to
            // enabling packet type 8 instead of 5.
            try{
                PACKET_TYPE_ENABLE_s penable = new PACKET_TYPE_ENABLE_s();

                penable.enable=1;
                penable.packetRespType = 5;
                ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, penable);
                ngeApi.NGE_setParam((short) 9, 42609);
            }catch (OperationFailureException e) {
                LOGGER.log(Level.WARNING, "Faild to set custom tag filed: "+ e.getResults().toString());
            }catch (Exception ex)
            {
                PACKET_TYPE_ENABLE_s p = new PACKET_TYPE_ENABLE_s();
                p.enable=1;
                p.packetRespType = 8;
                ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);
            }
            // enable the further packet types reported by the reader
            PACKET_TYPE_ENABLE_s p = new PACKET_TYPE_ENABLE_s();
            p.enable=1;
            p.packetRespType = 657;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);
            p.enable=1;
            p.packetRespType = 776;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);
            p.enable=1;
            p.packetRespType = 902;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);
            p.enable=1;
            p.packetRespType = 901;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);
            p.enable=1;
            p.packetRespType = 903;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);

        }catch (Exception e){
            LOGGER.log(Level.WARNING, "Failed to reset init params: ");
        }
    }

    private boolean isLittleEndian(){
        String os = System.getProperty("os.name").toLowerCase();
        // Any native order other than big endian counts as little endian. The os value is read but
        // does not affect the result.
        return !ByteOrder.nativeOrder().equals(ByteOrder.BIG_ENDIAN);
    }

    private boolean isvalidRegion(int region){
        if (region <= 0)
            return false;
        // the top byte has to be set
        return (byte) ((region & 0xFF000000) >> 24) >= 1;
    }


    private RFIDResults setGPIODirectionToOutput(int port) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        GpioDir dir = new GpioDir();
        // The shift binds after the addition, so this sets bit port+3 of the direction byte; for
        // port 1 that is bit 4 (0x10), and for port 5 bit 8 falls outside the byte once it is
        // cast.
        dir.gpioDir = (byte) (dir.gpioDir | (byte) (0x01 << port + 3));

        try {
            ngeApi.NGE_setParam((short) 0xD001, dir.gpioDir);
        } catch (OperationFailureException e) {
            LOGGER.log(Level.WARNING, "Failed to get GPO status. Error: " + e.toString());
        } catch (Exception e) {
            results = RFIDResults.RFID_API_PARAM_ERROR;
            LOGGER.log(Level.WARNING, "Failed to Set  GPIO Direction. " + results.toString());
        }
        return results;
    }

    /**
     * The reader configuration is fetched first, because the loops below size every per-antenna
     * and per-GPI structure from maxNumberofAntennas and maxNumberofGPI.
     */
    private void updateReaderCapabilities()
    {
        LOGGER.log(Level.INFO,"updateReaderCapabilities");
        fetchRfidConfigValue();

        rfidGlobalData.m_UserPreFilterAction = new ArrayList<>();
        // Antennas are numbered from 1, so list index 0 holds antenna 1. A count of zero leaves
        // the lists empty.
        for (short i = 1; i <= maxNumberofAntennas; i++)
            rfidGlobalData.m_UserPreFilterAction.add(FILTER_ACTION.FILTER_ACTION_DEFAULT);

        // The map is keyed by antenna number, and every antenna starts as connected.
        for (short i = 1; i <= maxNumberofAntennas; i++)
            rfidGlobalData.antennaState.put(i, ANTENNA_EVENT_TYPE.ANTENNA_CONNECTED);

        ArrayList<TreeMap<Integer, PRE_FILTER>> preFilterList = new  ArrayList<>();
        rfidGlobalData.setPreFilterList(preFilterList);
        for (short i = 1; i <= maxNumberofAntennas; i++)
            rfidGlobalData.getPreFilterList().add(new TreeMap<>());

        for (short i = 1; i <= maxNumberofAntennas; i++)
            rfidGlobalData.getSingulationInfoArray().add(new SingulationControlInfo());


        // An existing GPI list is kept and the new ports are appended to it, so calling this twice
        // duplicates entries.
        if(rfidGlobalData.getGpiPorts() == null) {
            rfidGlobalData.setGpiPorts(new ArrayList<>());
        }
        for (int i = 1; i <= maxNumberofGPI; i++)
            rfidGlobalData.getGpiPorts().add(new GPI(i,true,PORT_STATE.GPI_PORT_STATE_HIGH));


        // The global table is reset only after the per-antenna structures are built, and the
        // inventory packet types are enabled last.
        RFID_ResetGlobalDataTable();
        initInventoryParams();

    }

    public long BitArrayToUint32(BitSet bits)
    {
        long value =0;
        // bits.length() is the highest set bit plus one, so an empty BitSet gives 0. Bit i adds
        // 2^i, so bits {0, 2} give 5. Java masks long shift distances to 6 bits, so bit 64 would
        // add the same as bit 0.
        for (int i=0; i<bits.length(); i++)
            value = value + ((bits.get(i)==true) ? 1L<<i : 0L);
        return value;
    }


    /**
     * This only configures and starts the access operation; the result of the tag erase arrives
     * later. A null params object returns RFID_API_PARAM_ERROR, and any exception thrown during
     * setup is turned into the same result.
     */
    public RFIDResults BlockErase(TagAccess.BlockEraseAccessParams BlockEraseAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo)
    {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;

        // This refuses before any global access state is touched, so a running inventory keeps its
        // configuration.
        if (ngeApi.getInventoryOperation().IsInventoryOperation) return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        try {
            if(BlockEraseAccessParams!=null){
                TagAccess tagAccess = new TagAccess();
                rfidGlobalData.currentAccessOpInfo.m_BlockEraseAccessParams = tagAccess.new BlockEraseAccessParams();
                // The new instance is replaced at once, so the caller's object is the one stored
                // as the current access.
                rfidGlobalData.currentAccessOpInfo.m_BlockEraseAccessParams = BlockEraseAccessParams;
                boolean isPasswordNeeded = false;
                BitSet acEveBitMask = new BitSet(64);
                // The select mask is computed first because the block erase configuration below
                // takes it as an argument.
                int selOpsBitMask = ConfigureAccessCriteria(accessFilter);

                if(BlockEraseAccessParams.getAccessPassword() != 0){
                    isPasswordNeeded = true;
                    results = ConfigureAccessPasswordParams(BlockEraseAccessParams.getAccessPassword());
                    if (results != RFIDResults.RFID_API_SUCCESS)
                        return  results;
                    acEveBitMask.set(0,true);
                }
                results = ConfigureBlockEraseAccessParams(BlockEraseAccessParams, isPasswordNeeded, selOpsBitMask,(short) 0x0000);
                if(results != RFIDResults.RFID_API_SUCCESS)
                    return  results;
                // With a password, bits 0 and 1 end up set (mask 3). Without one, only bit 0 is
                // set (mask 1).
                acEveBitMask.set(isPasswordNeeded?1:0,true);

                // A null antennaInfo applies the access events to every supported antenna, 1
                // through the reported count. results holds only the value from the last call and
                // is then overwritten by the steps below.
                if(antennaInfo!=null)
                    for (short key:antennaInfo.getAntennaID())
                        results = UpdateAntennaConfigForAccessEvents(key, ConfigureInventoryParams(key), 0x00000000, BitMaskArrayToULong(acEveBitMask));
                else
                    for(short key=1; key <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); key++)
                        results = UpdateAntennaConfigForAccessEvents(key, ConfigureInventoryParams(key), 0x00000000, BitMaskArrayToULong(acEveBitMask));

                results = EnablePacketTypeForAccess();
                TriggerInfo tagAccessTriggerInfo = new TriggerInfo();
                tagAccessTriggerInfo.StopTrigger = new StopTrigger();
                tagAccessTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                tagAccessTriggerInfo.StopTrigger.NumAttempts.setN((short) 1);
                // 0x1F4 is 500. Together with N = 1, the operation stops after a single attempt or
                // when the timeout ends.
                tagAccessTriggerInfo.StopTrigger.NumAttempts.setTimeout(0x1F4);
                if (tagAccessTriggerInfo.StopTrigger != null) {
                    results = UpdateRadioStopTrigger(tagAccessTriggerInfo.StopTrigger);
                }

                // The access flags are set just before Start. They are cleared again if Start
                // fails, so a failed start does not leave an access marked as active.
                ngeApi.getInventoryOperation().IsAccessOperation = true;
                ngeApi.getInventoryOperation().AccessOperationType = 7;
                ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = BlockEraseAccessParams.getMemoryBank().getValue();
                results = Start(tagAccessTriggerInfo);

                if (results != RFIDResults.RFID_API_SUCCESS) {
                    ngeApi.getInventoryOperation().IsAccessOperation = false;
                }
            }else {
                results = RFIDResults.RFID_API_PARAM_ERROR;
                try {
                    throw new InvalidUsageException("LockWait - lockAccessParams", "ERROR_PARAMETER_NULL");
                } catch (InvalidUsageException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception ex){

            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return results;
    }

    public RFIDResults BlockEraseWait(String tagID, TagAccess.BlockEraseAccessParams BlockEraseAccessParams, AntennaInfo antennaInfo, TriggerInfo triggerInfo){
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;

        // This refuses before any global access state is touched, so a running inventory keeps its
        // configuration.
        if (ngeApi.getInventoryOperation().IsInventoryOperation) return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        try {
            // The tag ID must be non-null, non-empty and of even length, which fits hex text with
            // two characters per byte. Each failure returns RFID_API_PARAM_ERROR.
            if (tagID != null) {
                if (tagID.length() != 0) {
                    if (tagID.length() % 2 == 0) {

                        if (BlockEraseAccessParams != null) {

                            TagAccess tagAccess = new TagAccess();
                            rfidGlobalData.currentAccessOpInfo.m_BlockEraseAccessParams = tagAccess.new BlockEraseAccessParams();
                            rfidGlobalData.currentAccessOpInfo.m_BlockEraseAccessParams = BlockEraseAccessParams;
                            boolean isPasswordNeeded = false;
                            BitSet acEveBitMask = new BitSet(64);
                            int selOpsBitMask;

                            selOpsBitMask = ConfigureAccessCriteria(tagID);

                            if(BlockEraseAccessParams.getAccessPassword() != 0){
                                isPasswordNeeded = true;
                                results = ConfigureAccessPasswordParams(BlockEraseAccessParams.getAccessPassword());
                                if (results != RFIDResults.RFID_API_SUCCESS)
                                    return  results;
                                acEveBitMask.set(0,true);
                            }
                            results = ConfigureBlockEraseAccessParams(BlockEraseAccessParams, isPasswordNeeded, selOpsBitMask,(short) 0x0001);

                            if(results != RFIDResults.RFID_API_SUCCESS)
                                return  results;
                            // Same rule as in BlockEraseAccessParams setup: the mask is 3 with a
                            // password and 1 without.
                            acEveBitMask.set(isPasswordNeeded?1:0,true);

                            // The mask is recomputed from the tag ID after the erase parameters
                            // are set. It is then passed per antenna, where the filtered
                            // BlockErase passes 0.
                            selOpsBitMask = ConfigureSelectFilters(tagID);

                            if(antennaInfo!=null)
                                for (short key:antennaInfo.getAntennaID())
                                    results = UpdateAntennaConfigForAccessEvents(key, ConfigureInventoryParams(key),selOpsBitMask, BitMaskArrayToULong(acEveBitMask));
                            else
                                for(short key=1; key <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); key++)
                                    results = UpdateAntennaConfigForAccessEvents(key, ConfigureInventoryParams(key),selOpsBitMask, BitMaskArrayToULong(acEveBitMask));

                            results = EnablePacketTypeForAccess();
                            TriggerInfo tagAccessTriggerInfo = new TriggerInfo();
                            tagAccessTriggerInfo.StopTrigger = new StopTrigger();
                            tagAccessTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                            tagAccessTriggerInfo.StopTrigger.TagObservation.setN((short) 1);
                            // 0x1F4 is 500. The wait variant stops on the first observation of the
                            // tag instead of after one attempt.
                            tagAccessTriggerInfo.StopTrigger.TagObservation.setTimeout(0x1F4);
                            if (tagAccessTriggerInfo.StopTrigger != null) {
                                results = UpdateRadioStopTrigger(tagAccessTriggerInfo.StopTrigger);
                            }

                            ngeApi.getInventoryOperation().IsAccessOperation = true;
                            ngeApi.getInventoryOperation().AccessOperationType = 7;
                            ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = BlockEraseAccessParams.getMemoryBank().getValue();
                            results = Start(tagAccessTriggerInfo);

                            // The wait variant reports success only if the tag read back has the
                            // requested ID and an ACCESS_SUCCESS status. Otherwise the status is
                            // mapped to an RFID error.
                            if (results == RFIDResults.RFID_API_SUCCESS) {
                                TagData ngeAdapterGetAccessTagData_tagData = new TagData();
                                results = GetAccessTagData(tagID, ngeAdapterGetAccessTagData_tagData);
                                if (results == RFIDResults.RFID_API_SUCCESS) {
                                    if (!(tagID.equals(ngeAdapterGetAccessTagData_tagData.getTagID()) && (ngeAdapterGetAccessTagData_tagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS))) {
                                        results = GetRFIDErrorFromAcessResult(ngeAdapterGetAccessTagData_tagData.m_eOpStatus);
                                    }
                                }
                            } else {
                                ngeApi.getInventoryOperation().IsAccessOperation = false;
                            }

                        } else {
                            results = RFIDResults.RFID_API_PARAM_ERROR;
                            try {
                                throw new InvalidUsageException("LockWait - lockAccessParams", "ERROR_PARAMETER_NULL");
                            } catch (InvalidUsageException e) {
                                // the returned result already reports the error
                            }
                        }
                    } else {
                        results = RFIDResults.RFID_API_PARAM_ERROR;
                        try {
                            throw new InvalidUsageException("LockWait - tagID is Invalid", "ERROR_PARAMETER_LENGTH_INVALID");
                        } catch (InvalidUsageException e) {
                            // the returned result already reports the error
                        }
                    }
                } else {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    try {
                        throw new InvalidUsageException("LockWait - tagID is empty", "ERROR_PARAMETER_EMPTY");
                    } catch (InvalidUsageException e) {
                        // the returned result already reports the error
                    }
                }
            } else {
                results = RFIDResults.RFID_API_PARAM_ERROR;
                try {
                    throw new InvalidUsageException("LockWait - tagID", "ERROR_PARAMETER_NULL");
                } catch (InvalidUsageException e) {
                    // the returned result already reports the error
                }
            }
        }catch (Exception ex){
            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return results;

    }


    /**
     * The filtered permalock starts the operation and returns without reading the outcome;
     * ngeAdapterGetAccessTagData_tagData is not read or written here.
     */
    public RFIDResults BlockPermaLock(TagAccess.BlockPermalockAccessParams blockPermalockAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData ngeAdapterGetAccessTagData_tagData){
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;

        // This refuses before any global access state is touched, so a running inventory keeps its
        // configuration.
        if (ngeApi.getInventoryOperation().IsInventoryOperation) return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        try {
            if(blockPermalockAccessParams!=null){
                // A block permalock needs a non-null mask with a non-zero length before anything
                // is configured.
                if (blockPermalockAccessParams.getMask() != null) {
                    if (blockPermalockAccessParams.getMaskLength() != 0) {

                        TagAccess tagAccess = new TagAccess();
                        rfidGlobalData.currentAccessOpInfo.m_BlockPermalockAccessParams= tagAccess.new BlockPermalockAccessParams();
                        rfidGlobalData.currentAccessOpInfo.m_BlockPermalockAccessParams = blockPermalockAccessParams;
                        boolean isPasswordNeeded = false;
                        BitSet acEveBitMask = new BitSet(64);
                        int selOpsBitMask = ConfigureAccessCriteria(accessFilter);

                        if(blockPermalockAccessParams.getAccessPassword() != 0){
                            isPasswordNeeded = true;
                            results = ConfigureAccessPasswordParams(blockPermalockAccessParams.getAccessPassword());
                            if (results!=RFIDResults.RFID_API_SUCCESS)
                                return  results;
                            acEveBitMask.set(0,true);
                        }
                        results = ConfigureBlockPermaLockAccessParams(blockPermalockAccessParams, isPasswordNeeded, selOpsBitMask,(short) 0x0000);
                        if(results!=RFIDResults.RFID_API_SUCCESS)
                            return  results;
                        // Same rule as the erase paths: the mask is 3 with a password and 1
                        // without.
                        acEveBitMask.set(isPasswordNeeded?1:0,true);

                        if(antennaInfo!=null)
                            for (short key:antennaInfo.getAntennaID())
                                results = UpdateAntennaConfigForAccessEvents(key, ConfigureAccessEventInventoryParams(key), (short) 0x00000001, BitMaskArrayToULong(acEveBitMask));
                        else
                            for(short key=1; key <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); key++)
                                results = UpdateAntennaConfigForAccessEvents(key, ConfigureAccessEventInventoryParams(key), (short) 0x00000001, BitMaskArrayToULong(acEveBitMask));

                        results = EnablePacketTypeForAccess();
                        TriggerInfo tagAccessTriggerInfo = new TriggerInfo();
                        tagAccessTriggerInfo.StopTrigger = new StopTrigger();
                        tagAccessTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                        tagAccessTriggerInfo.StopTrigger.NumAttempts.setTimeout(0x1F4);
                        tagAccessTriggerInfo.StopTrigger.NumAttempts.setN((short) 1);
                        if (tagAccessTriggerInfo.StopTrigger != null) {
                            results = UpdateRadioStopTrigger(tagAccessTriggerInfo.StopTrigger);
                        }

                        ngeApi.getInventoryOperation().IsAccessOperation = true;
                        // The access type is 8 for permalock, where the erase paths use 7. The
                        // selected memory bank is recorded alongside it.
                        ngeApi.getInventoryOperation().AccessOperationType = 8;
                        ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = blockPermalockAccessParams.getMemoryBank().getValue();
                        results = Start(tagAccessTriggerInfo);

                        if (results != RFIDResults.RFID_API_SUCCESS) {
                            ngeApi.getInventoryOperation().IsAccessOperation = false;
                        }
                    } else {
                        results = RFIDResults.RFID_API_PARAM_ERROR;
                        try {
                            throw new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH");
                        } catch (InvalidUsageException e) {
                            // the returned result already reports the error
                        }
                    }
                }else {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    try {
                        throw new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL");
                    } catch (InvalidUsageException e) {
                        // the returned result already reports the error
                    }
                }
            }else {
                results = RFIDResults.RFID_API_PARAM_ERROR;
                try {
                    throw new InvalidUsageException("WriteWait - writeAccessParams is null",  "ERROR_PARAMETER_NULL");
                } catch (InvalidUsageException e) {
                    // the returned result already reports the error
                }
            }
        }catch (Exception ex){

            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return results;
    }

	/**
	 * Runs a blocking block permalock on a single tag and waits for that tag's access result.
	 * Returns RFID_API_SUCCESS only when the requested tag reports ACCESS_SUCCESS.
	 */
	public RFIDResults BlockPermaLockWait(String tagID, TagAccess.BlockPermalockAccessParams writeAccessParams,
										  AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData) {

		RFIDResults result = RFIDResults.RFID_API_SUCCESS;

		StopTrigger stopTrigger;

		// Access operations are refused while an inventory is running. No state has changed at
		// this point.
		if (ngeApi.getInventoryOperation().IsInventoryOperation) {
			return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
		}

		try {

			// The tag ID must be non-empty and have an even number of characters. Each branch sets
			// result before throwing, so the catch can return it unchanged.
			if (tagID == null) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is null", "ERROR_PARAMETER_NULL");
				throw inEx;
			} else if (tagID.length() == 0) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is empty", "ERROR_PARAMETER_EMPTY");
				throw inEx;
			} else if (tagID.length() % 2 != 0) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is Invalid", "ERROR_PARAMETER_LENGTH_INVALID");
				throw inEx;
			}

			if (writeAccessParams == null) {

				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams is null", "ERROR_PARAMETER_NULL");
				throw inEx;

			} else {

				// The permalock mask must be present and have a non-zero length.
				if (writeAccessParams.getMask() == null) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL");
					throw inEx;
				} else if (writeAccessParams.getMaskLength() == 0) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH");
					throw inEx;
				}
			}

			TagAccess tagAccess = new TagAccess();

			rfidGlobalData.currentAccessOpInfo.m_BlockPermalockAccessParams = tagAccess.new BlockPermalockAccessParams();

			rfidGlobalData.currentAccessOpInfo.m_BlockPermalockAccessParams = writeAccessParams;

			int accessParamIndex = 0;

			BitSet accessOpsAvailable = new BitSet(64);

			int accessCriteriaBitIndex;

			accessCriteriaBitIndex = ConfigureAccessCriteria(tagID);

			if (writeAccessParams.getAccessPassword() != 0) {

				result = this.ConfigureAccessPasswordParams(writeAccessParams.getAccessPassword());

				if (result != RFIDResults.RFID_API_SUCCESS) {
					LOGGER.log(Level.INFO, "BlockPermalock: Failed to ConfigureAccessPasswordParams :" + result.toString());
					return result;
				}

				// The access password op always takes bit 0. The main access op then takes bit 0
				// or bit 1, depending on whether a password was given.
				accessOpsAvailable.set(0, true);
				accessParamIndex++;
			}

			//BlockPermalock Params
			result = this.ConfigureBlockPermaLockAccessParams(writeAccessParams, (accessOpsAvailable.get(0) ? true : false), accessCriteriaBitIndex, (short) 1);

			if (result != RFIDResults.RFID_API_SUCCESS) {
				return result;
			}

			// accessParamIndex is 1 here only when a password op was configured, so this sets the
			// bit after it.
			accessOpsAvailable.set(accessParamIndex, true);

			int selectOpsBitMask = this.ConfigureSelectFilters(tagID);

			if (antennaInfo != null) {

				// Each listed antenna gets its own inventory parameters, wired to the same select
				// and access bitmasks.
				for (short antennaID : antennaInfo.getAntennaID()) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, selectOpsBitMask, this.BitMaskArrayToULong(accessOpsAvailable));
				}

			} else {

				// Without an antenna list, every antenna from 1 up to the supported count is
				// configured.
				for (short antennaID = 1; antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaID++) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, selectOpsBitMask, this.BitMaskArrayToULong(accessOpsAvailable));
				}
			}

			this.EnablePacketTypeForAccess();

			TriggerInfo triggerInfo_Local = new TriggerInfo();

			triggerInfo_Local.StopTrigger = new StopTrigger();

			triggerInfo_Local.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
			triggerInfo_Local.StopTrigger.TagObservation.setN((short) 1);
			// The stop trigger ends after one tag observation or 500 ms.
			triggerInfo_Local.StopTrigger.TagObservation.setTimeout(500);

			stopTrigger = triggerInfo_Local.StopTrigger;

			if (stopTrigger != null)
				result = this.UpdateRadioStopTrigger(stopTrigger);

			// The access flags and memory bank are set before Start, so they are already in place
			// while the operation runs.
			ngeApi.getInventoryOperation().IsAccessOperation = true;
			ngeApi.getInventoryOperation().AccessOperationType = 8;
			ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = writeAccessParams.getMemoryBank().getValue();

			// The caller's triggerInfo is not used. This method always starts with its own local
			// trigger.
			result = this.Start(triggerInfo_Local);

			// Clears the access flag when Start fails, so the inventory state does not keep
			// reporting an access operation.
			if (result != RFIDResults.RFID_API_SUCCESS) {
				ngeApi.getInventoryOperation().IsAccessOperation = false;
			} else {

				TagData blockPermaLockAccessTagData = new TagData();

				result = this.GetAccessTagData(tagID, blockPermaLockAccessTagData);

				// Success is reported only when the returned tag matches the requested tag ID and
				// the status is ACCESS_SUCCESS. Any other status is mapped to an RFIDResults
				// error.
				if (result == RFIDResults.RFID_API_SUCCESS) {
					if (tagID.equals(blockPermaLockAccessTagData.getTagID()) && (blockPermaLockAccessTagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {

						// Copies the result into the caller's tagData.
						tagData.m_sTagID = blockPermaLockAccessTagData.getTagID();
						tagData.m_AntennaID = blockPermaLockAccessTagData.getAntennaID();
						tagData.m_CRC = blockPermaLockAccessTagData.getCRC();
						tagData.m_ChannelIndex = blockPermaLockAccessTagData.getChannelIndex();
						tagData.m_eMemoryBank = blockPermaLockAccessTagData.getMemoryBank();
						tagData.m_eOpCode = blockPermaLockAccessTagData.getOpCode();
						tagData.m_MemoryBankData = blockPermaLockAccessTagData.getMemoryBankData();
					} else {
						result = this.GetRFIDErrorFromAcessResult(blockPermaLockAccessTagData.m_eOpStatus);
					}
				}
			}
		} catch (InvalidUsageException e) {

			// result already holds the error code
		} catch (Exception exp) {

			// Any unexpected exception is reported as a parameter error.
			result = RFIDResults.RFID_API_PARAM_ERROR;
		}
		return result;
	}


	/**
	 * Starts a block write on the tags matched by accessFilter and returns once the operation has
	 * started.
	 */
	public RFIDResults BlockWrite(TagAccess.WriteAccessParams writeAccessParams,
								   AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {

		RFIDResults result = RFIDResults.RFID_API_SUCCESS;

		StopTrigger stopTrigger;

		if (ngeApi.getInventoryOperation().IsInventoryOperation) {
			return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
		}

		try {

			if (writeAccessParams == null) {

				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams is null", "ERROR_PARAMETER_NULL");
				throw inEx;

			} else {

				if (writeAccessParams.getWriteData() == null) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL");
					throw inEx;
				} else if (writeAccessParams.getWriteDataLength() == 0) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH");
					throw inEx;
				}

			}

			TagAccess tagAccess = new TagAccess();

			rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = tagAccess.new WriteAccessParams();

			rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = writeAccessParams;

			int accessParamIndex = 0;

			BitSet accessOpsAvailable = new BitSet(64);

			int accessCriteriaBitIndex;

			accessCriteriaBitIndex = ConfigureAccessCriteria(accessFilter);

			if (writeAccessParams.getAccessPassword() != 0) {

				result = this.ConfigureAccessPasswordParams(writeAccessParams.getAccessPassword());

				if (result != RFIDResults.RFID_API_SUCCESS) {
					return result;
				}

				accessOpsAvailable.set(0, true);
				accessParamIndex++;
			}

			//Write Params
			result = this.ConfigureBlockWriteAccessParams(writeAccessParams, (accessOpsAvailable.get(0) ? true : false), accessCriteriaBitIndex, (short) 0);

			if (result != RFIDResults.RFID_API_SUCCESS) {
				return result;
			}

			accessOpsAvailable.set(accessParamIndex, true);

			// BlockWrite takes an AccessFilter rather than a tag ID, so no select ops are attached
			// to the antennas.
			int selectOpsBitMask = 0x00000000;

			if (antennaInfo != null) {

				for (short antennaID : antennaInfo.getAntennaID()) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, selectOpsBitMask, this.BitMaskArrayToULong(accessOpsAvailable));
				}

			} else {

				for (short antennaID = 1; antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaID++) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, selectOpsBitMask, this.BitMaskArrayToULong(accessOpsAvailable));
				}
			}

			this.EnablePacketTypeForAccess();

			TriggerInfo triggerInfo_Local = new TriggerInfo();

			triggerInfo_Local.StopTrigger = new StopTrigger();

			triggerInfo_Local.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
			// Stops after a single attempt.
			triggerInfo_Local.StopTrigger.NumAttempts.setN((short) 1);

			stopTrigger = triggerInfo_Local.StopTrigger;

			if (stopTrigger != null)
				result = this.UpdateRadioStopTrigger(stopTrigger);

			ngeApi.getInventoryOperation().IsAccessOperation = true;
			ngeApi.getInventoryOperation().AccessOperationType = 6;
			ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = writeAccessParams.getMemoryBank().getValue();

			result = this.Start(triggerInfo_Local);

			// On failure the access flag is cleared. On success BlockWrite returns without reading
			// back any tag data.
			if (result != RFIDResults.RFID_API_SUCCESS) {
				ngeApi.getInventoryOperation().IsAccessOperation = false;
			}
		} catch (InvalidUsageException e) {

			// result already holds the error code
		} catch (Exception exp) {

			result = RFIDResults.RFID_API_PARAM_ERROR;
		}
		return result;
	}

	/**
	 * Blocking block write to a single tag. Uses the same success rule as BlockPermaLockWait.
	 */
	public RFIDResults BlockWriteWait(String tagID, TagAccess.WriteAccessParams writeAccessParams,
									   AntennaInfo antennaInfo, TriggerInfo triggerInfo) {

		RFIDResults result = RFIDResults.RFID_API_SUCCESS;

		StopTrigger stopTrigger;

		try {

			// This check is inside the try block, unlike in the other methods. The early return is
			// not affected by the catch blocks.
			if (ngeApi.getInventoryOperation().IsInventoryOperation) {
				return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
			}

			if (tagID == null) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is null", "ERROR_PARAMETER_NULL");
				throw inEx;
			} else if (tagID.length() == 0) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is empty", "ERROR_PARAMETER_EMPTY");
				throw inEx;
			} else if (tagID.length() % 2 != 0) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is Invalid", "ERROR_PARAMETER_LENGTH_INVALID");
				throw inEx;
			}

			if (writeAccessParams == null) {

				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams is null", "ERROR_PARAMETER_NULL");
				throw inEx;

			} else {

				if (writeAccessParams.getWriteData() == null) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL");
					throw inEx;
				} else if (writeAccessParams.getWriteDataLength() == 0) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH");
					throw inEx;
				}

			}

			TagAccess tagAccess = new TagAccess();

			rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = tagAccess.new WriteAccessParams();

			rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = writeAccessParams;

			int accessParamIndex = 0;

			BitSet accessOpsAvailable = new BitSet(64);

			int accessCriteriaBitIndex;

			accessCriteriaBitIndex = ConfigureAccessCriteria(tagID);

			if (writeAccessParams.getAccessPassword() != 0) {

				result = this.ConfigureAccessPasswordParams(writeAccessParams.getAccessPassword());

				if (result != RFIDResults.RFID_API_SUCCESS) {
					return result;
				}

				accessOpsAvailable.set(0, true);
				accessParamIndex++;
			}

			//Write Params
			result = this.ConfigureBlockWriteAccessParams(writeAccessParams, (accessOpsAvailable.get(0) ? true : false), accessCriteriaBitIndex, (short) 1);

			if (result != RFIDResults.RFID_API_SUCCESS) {
				return result;
			}

			accessOpsAvailable.set(accessParamIndex, true);

			this.ConfigureSelectFilters(tagID);

			if (antennaInfo != null) {

				for (short antennaID : antennaInfo.getAntennaID()) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, this.ConfigureSelectFilters(tagID), this.BitMaskArrayToULong(accessOpsAvailable));
				}

			} else {

				for (short antennaID = 1; antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaID++) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, this.ConfigureSelectFilters(tagID), this.BitMaskArrayToULong(accessOpsAvailable));
				}
			}

			this.EnablePacketTypeForAccess();

			TriggerInfo triggerInfo_Local = new TriggerInfo();

			triggerInfo_Local.StopTrigger = new StopTrigger();

			triggerInfo_Local.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
			triggerInfo_Local.StopTrigger.TagObservation.setN((short) 1);
			triggerInfo_Local.StopTrigger.TagObservation.setTimeout(500);

			stopTrigger = triggerInfo_Local.StopTrigger;

			// The result of updating the stop trigger is ignored here. It is not used by the Start
			// call that follows.
			if (stopTrigger != null)
				this.UpdateRadioStopTrigger(stopTrigger);

			ngeApi.getInventoryOperation().IsAccessOperation = true;
			ngeApi.getInventoryOperation().AccessOperationType = 6;
			ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = writeAccessParams.getMemoryBank().getValue();

			result = this.Start(triggerInfo_Local);

			if (result != RFIDResults.RFID_API_SUCCESS) {
				ngeApi.getInventoryOperation().IsAccessOperation = false;
			} else {

				TagData writeAccessTagData = new TagData();

				result = this.GetAccessTagData(tagID, writeAccessTagData);

				if (result == RFIDResults.RFID_API_SUCCESS) {
					if (tagID.equals(writeAccessTagData.getTagID()) && (writeAccessTagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
						// the requested tag was written successfully
					} else {
						result = this.GetRFIDErrorFromAcessResult(writeAccessTagData.m_eOpStatus);
					}
				}
			}
		} catch (InvalidUsageException e) {

			// result already holds the error code
		} catch (Exception exp) {

			// result keeps its last value
		}
		return result;
	}

	/**
	 * Writes one NGE select op for each entry of the chosen pre-filter set, in ascending key
	 * order. Returns a bitmask of the parameter slots that were written successfully.
	 */
	public int ConfigSelectFilters(short filterIndexMask, int filterParamIndex, Antennas.SingulationControl singulationControl) {

		BitSet selectOpsAvailable = new BitSet(32);

		SelectOPs inventorySelectOps = null;

		// With no pre-filters, no select op is written and the returned mask is 0.
		if (rfidGlobalData.getPreFilterList().size() == 0) {
			LOGGER.log(Level.INFO, "pre filter list is empty");
			return 0;
		}

		// filterIndexMask is used as a 1-based position in the pre-filter list. A value larger
		// than the list size configures nothing and returns 0.
		if (rfidGlobalData.getPreFilterList().size() >= filterIndexMask) {

			TreeMap<Integer, PRE_FILTER> preFilter = (TreeMap<Integer, PRE_FILTER>) rfidGlobalData.getPreFilterList().get(filterIndexMask - 1);

			if (preFilter != null) {

				for (int i : preFilter.keySet()) {

					int filterIndex = i;

					inventorySelectOps = new SelectOPs();

					inventorySelectOps.Enable = 1;

					if (preFilter.get(filterIndex).filterAction == FILTER_ACTION.FILTER_ACTION_STATE_AWARE) {

						inventorySelectOps.Target = (byte) ConvertRFIDAPI4ActionTargetToNGEActionTarget(preFilter.get(filterIndex).filterActionParams.stateAwareParams.target);

						inventorySelectOps.Action = (byte) preFilter.get(filterIndex).filterActionParams.stateAwareParams.stateAwareAction.getValue();

						setTargetFromFilter = true;
					} else if (preFilter.get(filterIndex).filterAction == FILTER_ACTION.FILTER_ACTION_STATE_UNAWARE) {

						// map the state unaware action onto the NGE select action code
						int actionval = preFilter.get(filterIndex).filterActionParams.stateUnawareAction.getValue();
						// Indexed by the state unaware action value, so that value must be in the
						// range 0 to 5.
						byte[] nge_action = {0x0, 0x1, 0x2, 0x5, 0x4, 0x6};
						inventorySelectOps.Action = nge_action[actionval];

						// State unaware filters target the session of the singulation control, and
						// they also change that control's action settings.
						inventorySelectOps.Target = (byte) singulationControl.getSession().getValue();

						singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);

						singulationControl.Action.setPerformStateAwareSingulationAction(true);

						singulationControl.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);

					} else {

						singulationControl.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);
						singulationControl.Action.setPerformStateAwareSingulationAction(true);
						singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);
						inventorySelectOps.Target = (byte) singulationControl.getSession().getValue();
						setTargetFromFilter = true;
						inventorySelectOps.Action = 0;
					}

					inventorySelectOps.Membank = (byte) preFilter.get(filterIndex).memoryBank.getValue();

					if (!(preFilter.get(filterIndex).memoryBank == MEMORY_BANK.MEMORY_BANK_USER)) {
						MEMORY_BANK memoryBank = preFilter.get(filterIndex).memoryBank;
					}

					inventorySelectOps.Pointer = preFilter.get(filterIndex).bitOffset;

					inventorySelectOps.Mask = new ArrayList<Byte>();

					// Copies only the bytes that hold pattern bits, rounded up. For example, 12
					// bits copy (12 + 7) / 8 = 2 bytes, so tagPattern must have at least that
					// many.
					for (int k = 0; k < ((preFilter.get(filterIndex).tagPatternBitCount + 7) / 8); k++) {
						inventorySelectOps.Mask.add(preFilter.get(filterIndex).tagPattern[k]);
					}

					// The bit count is cast to a byte, so the value must fit in a byte.
					inventorySelectOps.Length = (byte) preFilter.get(filterIndex).tagPatternBitCount;

					if (preFilter.get(filterIndex).truncateAction == TRUNCATE_ACTION.TRUNCATE_ACTION_TRUNCATE) {

						int truncationPattern;

						// A pattern is built from the mask only when the filter starts at or
						// before bit 16 and runs past bit 21. Otherwise the fixed 0x30000000 is
						// used.
						if (preFilter.get(filterIndex).bitOffset <= 16 && ((inventorySelectOps.Length + preFilter.get(filterIndex).bitOffset) > 21)) {
							truncationPattern = 0x00000000;

							// Packs at most the first four whole mask bytes into the int, first
							// byte in the top position. A trailing partial byte is left out.
							for (int k = 0; (k < 4) && (k < (inventorySelectOps.Length / 8)); k++) {
								truncationPattern |= (inventorySelectOps.Mask.get(k) << (8 * (3 - k)));
							}

							// Shifts the packed mask so that its bits line up with a pointer of
							// 16.
							truncationPattern <<= (16 - inventorySelectOps.Pointer);
						} else {
							truncationPattern = 0x30000000;
						}

						// Worked example for the non-pattern branch: 0x30000000 & 0xF8000000
						// shifted right 23 gives 96. With Length 64 and bitOffset 32,
						// truncateLength is 96 - (64 + 32 - 32) = 32, so Truncate becomes 53. A
						// negative result turns truncation off.
						int truncateLength = ((truncationPattern & 0xF8000000) >> 23) - (inventorySelectOps.Length + preFilter.get(filterIndex).bitOffset - 32);

						if (truncateLength >= 0) {

							inventorySelectOps.Truncate = (short) (truncateLength + 21);
						} else {
							inventorySelectOps.Truncate = 0;
						}
					} else {
						inventorySelectOps.Truncate = 0;
					}

					try {
						// select op parameters are numbered from 256 on
						ngeApi.NGE_setParam((short) (filterParamIndex + 256), inventorySelectOps);
						// Parameter index n is recorded in bit n - 1, so index 1 maps to bit 0 of
						// the returned mask. A filter whose NGE_setParam throws leaves its bit
						// clear and does not use up an index.
						selectOpsAvailable.set(filterParamIndex - 1, true);
						filterParamIndex++;
					} catch (Exception e) {

					}

					// Stops after index 32, because the returned mask is 32 bits wide.
					if (filterParamIndex == 33) {
						break;
					}
				}

				// Every path that passes the empty-list check stores the singulation control and
				// the next free parameter index in these fields.
				ngeAdapter_ConfigSelectFilters_singulationControl = singulationControl;
				ngeAdapter_ConfigSelectFilters_filterParamIndex = filterParamIndex;

				return (int) BitArrayToUint32(selectOpsAvailable);
			} else {
				ngeAdapter_ConfigSelectFilters_singulationControl = singulationControl;
				ngeAdapter_ConfigSelectFilters_filterParamIndex = filterParamIndex;

				return 0;
			}
		}

		ngeAdapter_ConfigSelectFilters_singulationControl = singulationControl;
		ngeAdapter_ConfigSelectFilters_filterParamIndex = filterParamIndex;

		return 0;
	}

	public RFIDResults Disconnect() {
		RFIDResults response = RFIDResults.RFID_API_SUCCESS;
		try {
			isPeriodic = false;
			// If the disconnect or Dispose throws, the state is set to idle instead of
			// close-notified, and success is still returned.
			ngeApi.NGE_Disconnect();
			Dispose();
			this.connectionToReaderStatus = CONNECTION_STATE.CONNECTION_CLOSE_NOTIFIED;
			this.rfidConnectionState = RfidConnectionState.CONNECTION_IDLE;
		} catch (Exception ex) {
			this.connectionToReaderStatus = CONNECTION_STATE.CONNECTION_IDLE;
			this.rfidConnectionState = RfidConnectionState.CONNECTION_IDLE;
		}
		return response;
	}


	public void GenerateTransmitPowerTable() {
		short MaxPower = 0, i = 0;
		int powerLevel = 0;
		powerTableValue.clear();
		// Only the second result is kept, because the max-power call overwrites the min-power
		// value. The lower bound of the table comes from powerMin instead.
		MaxPower = this.GetMinPowerSupported();
		MaxPower = this.GetMaxPowerSupported();
		// GetMaxPowerSupported already returns tenths of dBm, so this multiplies by 10 a second
		// time. For example, a max of 300 becomes a cap of 3000.
		MaxPower *= 10;
		// The table holds at most 256 entries, indices 0 to 255. Each entry is powerMin +
		// i*powerStep divided by 10 with integer division, so a powerMin of 0 and a powerStep of
		// 10 give the entries 0, 1, 2 and so on.
		for (i = 0; i <= 255; i++) {
			powerLevel = this.powerMin + i * this.powerStep;
			if (powerLevel > MaxPower) {
				break;
			}
			powerTableValue.add(powerLevel / 10);
		}
		// When the loop breaks, i equals the number of entries added. When it runs to completion,
		// i ends at 256.
		this.powerTableLength = i;
	}

	public RFIDResults GetAntennaRfConfig(int mode, short antennaId, ANTENNA_RF_CONFIG antennaRFConfig) {
		RFIDResults response = RFIDResults.RFID_API_SUCCESS;
		response = IsValidAntenna(antennaId);
		if (response == RFIDResults.RFID_API_SUCCESS) {
			// The result of this call is discarded, so response stays at success and the antenna-0
			// fallback below is never reached.
			rfidGlobalData.GetAntennaRfConfig(antennaId, antennaRFConfig);
			if (response == RFIDResults.RFID_CONFIG_GET_FAILED) {
				// if Antenna RF Config is not set, copy the port
				// mapping of antenna 0
				ANTENNA_RF_CONFIG antennaRFConfig_0Number = new ANTENNA_RF_CONFIG();
				// Even when antenna 0's config is found, the response is forced to unsupported, so
				// its ports are never copied.
				if (rfidGlobalData.GetAntennaRfConfig((short) 0, antennaRFConfig_0Number) == RFIDResults.RFID_API_SUCCESS) {
					response = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
					if (response == RFIDResults.RFID_API_SUCCESS) {
						antennaRFConfig.transmitPort = antennaRFConfig_0Number.transmitPort;
						antennaRFConfig.receivePort = antennaRFConfig_0Number.receivePort;
					}
				} else {
					response = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
				}
			}
		}
		return response;
	}

    public void GetCapabilitiesFromNge() {
        LOGGER.log(Level.INFO, "GetCapabilitiesFromNge");
        getFirmwareVersion();
        readerID = new ReaderID();
        readerID.eIdType = EIdentificationTypeT.IdType_EPC;
        try {
            PixieModelInfo info = new PixieModelInfo();
            // Param 19 supplies the serial number. On failure, the reader ID falls back to an
            // empty string.
            ngeApi.NGE_getParam((short)19, info);
            readerID.readerID  = info.SerialNumber;
        } catch (Exception ex)
        {
            readerID.readerID  = "";
        }
        try {
            PixieModelInfo info = new PixieModelInfo();
            ngeApi.NGE_getParam((short)18, info);
            manufactureDate   = info.manufactureDate;
        } catch (Exception ex)
        {
            manufactureDate   = 0;
        }

        radioPowerControlSupported = false;
        radioTransmitDelaySupported = false;

        dutyCycle.DutyCycleValueList = new ArrayList<>();
        // The duty-cycle list holds 20 to 100 in steps of 5, which is 17 values.
        for(int i=20; i <= 100; i+=5) {
            dutyCycle.DutyCycleValueList.add((short)i);
        }
    }

	public List<String> GetChannelsStatus() {
		ArrayList<String> chStatus = new ArrayList<>();
		// One Channel object is reused for every read. A failed read can leave the previous
		// channel's values in it.
		Channel Ch = new Channel();
		// Fifty channels are read one by one with a 10 ms pause between them, so this takes at
		// least about half a second. A failed channel is logged and skipped, so the list can hold
		// fewer than 50 entries.
		for(int cn_number=0;cn_number<50;cn_number++){
			try {
				// channel parameters start at id 2049
				ngeApi.NGE_getParam((short)(cn_number+2049),Ch);
				Thread.sleep(10);
				chStatus.add(cn_number+"  "+Ch.FreqkHz+" : "+((Ch.Enable==1)?"enable":"Disable"));
			} catch (Exception ex) {
				LOGGER.log(Level.INFO, "Error in getting channel status loop: ");
			}
		}
		return chStatus;
	}

	public RFIDResults GetDeviceStatus() {
		RFIDResults response = RFIDResults.RFID_API_SUCCESS;
		String jsonString = API3TransportWrapper.getBatteryStatus();
		if(jsonString != null) {
			// Backslashes are stripped and the first and last characters are dropped before
			// parsing. This assumes the string arrives as an escaped JSON object wrapped in one
			// quote character on each side.
			jsonString = jsonString.replaceAll("\\\\","");
			try{
				JSONObject jsonObject = new JSONObject(jsonString.substring(1, jsonString.length()-1));
				rfidGlobalData.battery_event = new BATTERY_EVENT();
				// A Level that isn't numeric throws NumberFormatException, which the JSONException
				// catch doesn't handle.
				rfidGlobalData.battery_event.setLevel(Integer.parseInt(jsonObject.getString("Level")));
				String stat = jsonObject.getString("Status");
				Objects.requireNonNull(stat);
				// Any status other than "discharging", compared case-insensitively, is reported as
				// charging.
				if(stat.equalsIgnoreCase("discharging")) {
					rfidGlobalData.battery_event.setCharging(false);
				}
				else {
					rfidGlobalData.battery_event.setCharging(true);
				}
				rfidGlobalData.battery_event.setCause("User Request");
				StatusEventData eventData = new StatusEventData();
				eventData.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.BATTERY_EVENT);
				events.notifyStatusEvent(eventData);
			} catch (JSONException e) {
				LOGGER.log(Level.WARNING,"Battery status is not proper json string");
			}
		}
		return response;
	}

	public short GetMaxPowerSupported() {
		// Service config 19 is parsed as a short, so a missing or non-numeric value throws
		// NumberFormatException to the caller.
		short maxPower = Short.parseShort(API3TransportWrapper.getServiceConfig(String.valueOf(19)));
		//Multiply with 10 to convert to 10th of dBm
		maxPower *= 10;
		// The result is capped at the active region's maximum, which is compared in the same
		// tenths-of-dBm unit.
		if (rfidGlobalData.activeRegionInfo.m_MaxPower <= maxPower) {
			maxPower = rfidGlobalData.activeRegionInfo.m_MaxPower;
		}
		return maxPower;
	}

	public short GetMinPowerSupported() {
		return 0;
	}

	/**
	 * Reports in antennaProperties[0] whether the given antenna is connected.
	 */
	public RFIDResults GetPhysicalAntennaProperties(short mode, boolean[] antennaProperties) {
		 RFIDResults response = RFIDResults.RFID_API_SUCCESS;
		  TreeMap<Short, com.zebra.rfid.api3.common.ANTENNA_EVENT_TYPE> antennaState = rfidGlobalData.AntennaState;
		  // The key checked is mode, which is treated as the antenna id. An unknown id or an empty
		  // state map returns RFID_API_UNKNOWN_ERROR and leaves antennaProperties untouched.
		  if(antennaState != null && antennaState.size() > 0 && antennaState.containsKey(mode)) {
		  if (antennaState.get(mode) == com.zebra.rfid.api3.common.ANTENNA_EVENT_TYPE.ANTENNA_CONNECTED) {
		  antennaProperties[0] = true;
		  }else {
		  antennaProperties[0] = false;
		  }
		  }else {
		 response = RFIDResults.RFID_API_UNKNOWN_ERROR;
		  }
		return response;
	}

	/**
	 * Copies the next read tag into tagData; when bFirst is set the seen
	 * timestamps are taken from the stored date instead of the current time.
	 */
	public RFIDResults GetReadTag(TagData tagData, boolean bFirst) {
		// The fetched tag is read once into tempTagData and every field is copied from that one
		// object. If the next line returns null, the call reports RFID_NO_READ_TAGS and leaves the
		// caller's tagData untouched.
		TagData tempTagData = ngeApi.getInventoryOperation().GetTagData(); // get tagData at once
		try {
			if (tempTagData == null) {
				return RFIDResults.RFID_NO_READ_TAGS;
			} else {
				if (tagData == null) {
					// This replacement object is local to the method, so when the caller passed
					// null, the copied fields never reach the caller.
					tagData = new TagData();
				}
			}
			// get tag fields here
			RFID_GetTagStorageSettings(new TagStorageSettings());
			short tagFields = 0;
			if (this.ngeAdapter_TagStorageSettings != null) {
				tagFields = (short) this.ngeAdapter_TagStorageSettings.getTag_field().getValue();
			}
			// get tag id
			tagData.m_sTagID = tempTagData.getTagID();
            // Phase is copied only when the reader reports phase support and PHASE_INFO is set in
            // the storage mask. Both conditions are required.
            if(rfidGlobalData.readerCapabilities.getIsTagPhaseReportingSupported() &&((tagFields) & (short) TAG_FIELD.PHASE_INFO.getValue())!=0 ) {
				tagData.m_PhaseInfo = tempTagData.getM_PhaseInfo();
			}
			if(rfidGlobalData.IsBrandIDCheckEnable) {
				tagData.m_brandValid = tempTagData.getM_brandValid();
				tagData.m_brandIDStatus = tempTagData.m_brandIDStatus;
			}
			// get antenna id
			if ((tagFields & (short) TAG_FIELD.ANTENNA_ID.getValue()) != 0) {
				tagData.m_AntennaID = GetMappedAntenna(tempTagData.getAntennaID());
			}

			// get PC and CRC
			if ((tagFields & (short) TAG_FIELD.PC.getValue()) != 0 || (tagFields & (short) TAG_FIELD.CRC.getValue()) != 0) {
				tagData.m_PC = tempTagData.getPC();
				tagData.m_CRC = tempTagData.getCRC();
			}
			// get Channel Index
			if ((tagFields & (short) TAG_FIELD.CHANNEL_INDEX.getValue()) != 0) {
				tagData.m_ChannelIndex = tempTagData.getChannelIndex();
			}

			// get RSSI
			if ((tagFields & (short) TAG_FIELD.PEAK_RSSI.getValue()) != 0) {
				tagData.m_PeakRSSI = tempTagData.getPeakRSSI();
			}

			// get FirstSeenTime stamp (UTC)
			if ((tagFields & (short) TAG_FIELD.FIRST_SEEN_TIME_STAMP.getValue()) != 0) {
				if (!bFirst) {
					Calendar calendar = Calendar.getInstance();
					// Calendar.MONTH is zero-based, so a January read passes 0 as the month.
					tagData.SeenTime.getUTCTime().setFirstSeenTimeStamp((short) calendar.get(Calendar.YEAR),
							(short) calendar.get(Calendar.MONTH), (short) calendar.get(Calendar.DATE),
							(short) calendar.get(Calendar.DAY_OF_WEEK), (short) calendar.get(Calendar.HOUR_OF_DAY),
							(short) calendar.get(Calendar.MINUTE), (short) calendar.get(Calendar.SECOND),
							(short) calendar.get(Calendar.MILLISECOND));
					tagData.SeenTime.getUpTime().m_FirstSeenTimeStamp = calendar.getTimeInMillis();
				} else {
					// When bFirst is set, the timestamp comes from the stored date rather than the
					// clock. The date must be set before this path runs, or setTime receives null
					// and the catch below returns RFID_API_UNKNOWN_ERROR.
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(this.date);
					tagData.SeenTime.getUTCTime().setFirstSeenTimeStamp((short) calendar.get(Calendar.YEAR),
							(short) calendar.get(Calendar.MONTH), (short) calendar.get(Calendar.DATE),
							(short) calendar.get(Calendar.DAY_OF_WEEK), (short) calendar.get(Calendar.HOUR_OF_DAY),
							(short) calendar.get(Calendar.MINUTE), (short) calendar.get(Calendar.SECOND),
							(short) calendar.get(Calendar.MILLISECOND));
					tagData.SeenTime.getUpTime().m_FirstSeenTimeStamp = calendar.getTimeInMillis();
				}
			}

			// get LastSeenTime stamp (UTC)
			if ((tagFields & (short) TAG_FIELD.LAST_SEEN_TIME_STAMP.getValue()) != 0) {
				if (!bFirst) {
					// get current Date/Time
					Calendar calendar = Calendar.getInstance();
					tagData.SeenTime.getUTCTime().setLastSeenTimeStamp((short) calendar.get(Calendar.YEAR),
							(short) calendar.get(Calendar.MONTH), (short) calendar.get(Calendar.DATE),
							(short) calendar.get(Calendar.DAY_OF_WEEK), (short) calendar.get(Calendar.HOUR_OF_DAY),
							(short) calendar.get(Calendar.MINUTE), (short) calendar.get(Calendar.SECOND),
							(short) calendar.get(Calendar.MILLISECOND));
					// The last-seen branch writes the up-time into m_FirstSeenTimeStamp, so when
					// both flags are set, the last-seen value overwrites the first-seen one.
					tagData.SeenTime.getUpTime().m_FirstSeenTimeStamp = calendar.getTimeInMillis();
				} else {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(this.date);
					tagData.SeenTime.getUTCTime().setLastSeenTimeStamp((short) calendar.get(Calendar.YEAR),
							(short) calendar.get(Calendar.MONTH), (short) calendar.get(Calendar.DATE),
							(short) calendar.get(Calendar.DAY_OF_WEEK), (short) calendar.get(Calendar.HOUR_OF_DAY),
							(short) calendar.get(Calendar.MINUTE), (short) calendar.get(Calendar.SECOND),
							(short) calendar.get(Calendar.MILLISECOND));
					tagData.SeenTime.getUpTime().m_FirstSeenTimeStamp = calendar.getTimeInMillis();
				}
			}

			// Get TagSeenCount
			if ((tagFields & (short) TAG_FIELD.TAG_SEEN_COUNT.getValue()) != 0) {
				tagData.m_TagSeenCount = tempTagData.getTagSeenCount();
			}

			// Data copying
			tagData.m_MemoryBankData = tempTagData.getMemoryBankData();

			// get XPC
			if ((tagFields & (short) TAG_FIELD.XPC.getValue()) != 0) {
				tagData.m_XPC = tempTagData.getXPCW1();
			}

			// MemoryBank
			if (tempTagData.getMemoryBank() != null) {
				// Raw bank values 0 to 3 map to Reserved, EPC, TID and User. Any other value
				// leaves m_eMemoryBank as it was.
				switch (tempTagData.getMemoryBank().getValue()) {
					case 0: // Reserved
						tagData.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_RESERVED.getValue());
						break;
					case 1: // EPC
						tagData.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_EPC.getValue());
						break;
					case 2: // TID
						tagData.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_TID.getValue());
						break;
					case 3: // User
						tagData.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_USER.getValue());
						break;
				}
			}

			// OpCode
			if (tempTagData.getOpCode() != null) {
				// Opcode 6 and values outside this list leave m_eOpCode unchanged. The QT read and
				// write cases also allocate a fresh AccessOperationResult to hold the control
				// data.
				switch (tempTagData.getOpCode().getValue()) {
					case 0: // READ
						tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ.getValue());
						break;

					case 1: // Write
						tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE.getValue());
						break;

					case 2: // Lock
						tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK.getValue());
						break;

					case 3:// Kill
						tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL.getValue());
						break;

					case 4: // WriteBlock
						tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE.getValue());
						break;

					case 5: // BlockErase
						tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE.getValue());
						break;

					case 7: // BlockPermalock
						tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK.getValue());
						break;

					case 20: // QT_WRITE
						tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_WRITE.getValue());
						tagData.AccessOperationResult = new AccessOperationResult();
						tagData.AccessOperationResult.ImpinjQTData = new ImpinjQTData();
						tagData.AccessOperationResult.ImpinjQTData.m_QTControlData = tempTagData.getTagControlData();
						break;

					case 21: // QT_READ
						tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_READ.getValue());
						tagData.AccessOperationResult = new AccessOperationResult();
						tagData.AccessOperationResult.ImpinjQTData = new ImpinjQTData();
						tagData.AccessOperationResult.ImpinjQTData.m_QTControlData = tempTagData.getTagControlData();
						break;
				}
			}

			// ACCESS_OPERATION_STATUS
			if (tempTagData.getAccessOperationStatus() != null) {
				// Only the listed status codes are translated. Any other code leaves m_eOpStatus
				// unchanged.
				if (tempTagData.getAccessOperationStatus().getValue() == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.getValue()) {
					tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.getValue());
				} else if (tempTagData.getAccessOperationStatus().getValue() == ACCESS_OPERATION_STATUS.ACCESS_TAG_NON_SPECIFIC_ERROR.getValue()) {
					tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_TAG_NON_SPECIFIC_ERROR.getValue());
				} else if (tempTagData.getAccessOperationStatus().getValue() == ACCESS_OPERATION_STATUS.ACCESS_READER_NON_SPECIFIC_ERROR.getValue()) {
					tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_READER_NON_SPECIFIC_ERROR.getValue());
				} else if (tempTagData.getAccessOperationStatus().getValue() == ACCESS_OPERATION_STATUS.ACCESS_NO_RESPONSE_FROM_TAG.getValue()) {
					tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_NO_RESPONSE_FROM_TAG.getValue());
				} else if (tempTagData.getAccessOperationStatus().getValue() == ACCESS_OPERATION_STATUS.ACCESS_INSUFFICIENT_POWER.getValue()) {
					tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_INSUFFICIENT_POWER.getValue());
				} else if (tempTagData.getAccessOperationStatus().getValue() == ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_LOCKED_ERROR.getValue()) {
					tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_LOCKED_ERROR.getValue());
				} else if (tempTagData.getAccessOperationStatus().getValue() == ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_OVERRUN_ERROR.getValue()) {
					tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_OVERRUN_ERROR.getValue());
				} else if (tempTagData.getAccessOperationStatus().getValue() == ACCESS_OPERATION_STATUS.ACCESS_ZERO_KILL_PASSWORD_ERROR.getValue()) {
					tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_ZERO_KILL_PASSWORD_ERROR.getValue());
				}
			}

			tagData.AccessOptErrorCode = tempTagData.AccessOptErrorCode;
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, ex.toString());
			return RFIDResults.RFID_API_UNKNOWN_ERROR;
		}
		return RFIDResults.RFID_API_SUCCESS;
	}

    public TagData[] GetReadTags(int InvUsingExactCount,boolean useDate)
    {

        TagData[] tagDataUsingSDK = null;
        short field_set;
        // A null or empty list skips all conversion, so the method returns null rather than an
        // empty array; callers must handle null.
        List<TagData> sdkTagData =  (ngeApi.getInventoryOperation().GetTagData(InvUsingExactCount));
        if (sdkTagData != null && sdkTagData.size()>0) {
            try {
                TagStorageSettings tagStorageSettings = new TagStorageSettings();
                // This call fills a local TagStorageSettings, but the mask below is read from
                // ngeAdapter_TagStorageSettings, so the local object does not affect which fields
                // are copied.
                RFID_GetTagStorageSettings(tagStorageSettings);

                if(ngeAdapter_TagStorageSettings != null)
                {
                    // field_set is a bitmask of TAG_FIELD values; each optional field below is
                    // copied only when its bit is set. With no stored settings the mask is 0, so
                    // only the tag ID, memory bank data, memory bank, op code, status and error
                    // code are filled in.
                    field_set = (short) ngeAdapter_TagStorageSettings.getTag_field().getValue();
                }else {
                    field_set = 0 ;
                }


                // The array is sized from the list before iterating, and index advances once per
                // element, so every slot is filled unless an exception ends the loop early.
                tagDataUsingSDK = new TagData[sdkTagData.size()];
                Iterator<TagData> sdcTagDataIt = sdkTagData.iterator();
                int index = 0;
                while (sdcTagDataIt.hasNext()) {
                    TagData sdcTagDataInfo = sdcTagDataIt.next();
                    TagData tagDataInfo = new TagData();

                    tagDataInfo.m_sTagID = sdcTagDataInfo.getTagID();
                    try {
                        // getChannelIndex is 1-based while channels is 0-based, so index 1 reads
                        // channels.get(0); an index of 0 or past the list end throws, which is
                        // caught here so the tag is still reported without a channel frequency.
                        tagDataInfo.setChannelFreq(channels.get(sdcTagDataInfo.getChannelIndex()-1));
                    }catch (Exception e)
                    {
                        LOGGER.log(Level.WARNING, "error in channel frequency");
                    }

                    // Phase is copied only when the reader reports phase support and the
                    // PHASE_INFO bit is set; either condition alone leaves the field at its
                    // default.
                    if (rfidGlobalData.readerCapabilities.getIsTagPhaseReportingSupported()
                            && ((field_set & (short) TAG_FIELD.PHASE_INFO.getValue()) != 0)) {
                        tagDataInfo.m_PhaseInfo = sdcTagDataInfo.getM_PhaseInfo();
                    }


                    // Brand ID fields are copied whenever the global check is enabled, independent
                    // of field_set.
                    if(rfidGlobalData.IsBrandIDCheckEnable) {
                        tagDataInfo.m_brandValid = sdcTagDataInfo.getM_brandValid();
                        tagDataInfo.m_brandIDStatus = sdcTagDataInfo.m_brandIDStatus;
                    }
                    if ((field_set & (short)TAG_FIELD.ANTENNA_ID.getValue()) != 0)  {
                        // The raw antenna ID is passed through GetMappedAntenna before being
                        // stored, so the reported ID may differ from the one the reader sent.
                        tagDataInfo.m_AntennaID = (short)GetMappedAntenna(sdcTagDataInfo.getAntennaID());
                    }

                    // PC and CRC are copied together when either bit is set.
                    if (((field_set & (short) TAG_FIELD.PC.getValue()) != 0) || ((field_set & (short) TAG_FIELD.CRC.getValue()) != 0)) {
                        tagDataInfo.m_PC = sdcTagDataInfo.getPC();
                        tagDataInfo.m_CRC = sdcTagDataInfo.getCRC();
                    }

                    if ((field_set & (short) TAG_FIELD.CHANNEL_INDEX.getValue()) != 0) {
                        tagDataInfo.m_ChannelIndex = sdcTagDataInfo.getChannelIndex();
                    }

                    if ((field_set & (short) TAG_FIELD.PEAK_RSSI.getValue()) != 0) {
                        tagDataInfo.m_PeakRSSI = sdcTagDataInfo.getPeakRSSI();
                    }

                    if ((field_set & (short) TAG_FIELD.FIRST_SEEN_TIME_STAMP.getValue()) != 0) {
                        // With useDate false the timestamps come from the current clock at
                        // conversion time, not from when the reader saw the tag; with useDate true
                        // they come from the date field, which must then be non-null or setTime
                        // throws.
                        if(!useDate)
                        {
                            Calendar cal = Calendar.getInstance();
                            // Calendar.MONTH is zero-based, so January is stored as 0; the value
                            // is passed on unchanged.
                            tagDataInfo.SeenTime.getUTCTime().setFirstSeenTimeStamp((short)cal.get(Calendar.YEAR),
                                    (short)cal.get(Calendar.MONTH),
                                    (short)cal.get(Calendar.DAY_OF_MONTH),
                                    (short)cal.get(Calendar.DAY_OF_WEEK),
                                    (short)cal.get(Calendar.HOUR_OF_DAY),
                                    (short)cal.get(Calendar.MINUTE),
                                    (short)cal.get(Calendar.SECOND),
                                    (short)cal.get(Calendar.MILLISECOND));
                            tagDataInfo.SeenTime.getUpTime().m_FirstSeenTimeStamp = cal.getTimeInMillis();
                        }
                        else
                        {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            tagDataInfo.SeenTime.getUTCTime().setFirstSeenTimeStamp((short)cal.get(Calendar.YEAR),
                                    (short)cal.get(Calendar.MONTH),
                                    (short)cal.get(Calendar.DAY_OF_MONTH),
                                    (short)cal.get(Calendar.DAY_OF_WEEK),
                                    (short)cal.get(Calendar.HOUR_OF_DAY),
                                    (short)cal.get(Calendar.MINUTE),
                                    (short)cal.get(Calendar.SECOND),
                                    (short)cal.get(Calendar.MILLISECOND));
                            tagDataInfo.SeenTime.getUpTime().m_FirstSeenTimeStamp = cal.getTimeInMillis();
                        }
                    }

                    if ((field_set & (short) TAG_FIELD.LAST_SEEN_TIME_STAMP.getValue()) != 0) {
                        if(!useDate)
                        {
                            Calendar cal = Calendar.getInstance();
                            tagDataInfo.SeenTime.getUTCTime().setLastSeenTimeStamp((short)cal.get(Calendar.YEAR),
                                    (short)cal.get(Calendar.MONTH),
                                    (short)cal.get(Calendar.DAY_OF_MONTH),
                                    (short)cal.get(Calendar.DAY_OF_WEEK),
                                    (short)cal.get(Calendar.HOUR_OF_DAY),
                                    (short)cal.get(Calendar.MINUTE),
                                    (short)cal.get(Calendar.SECOND),
                                    (short)cal.get(Calendar.MILLISECOND));
                            // This branch writes the up-time first-seen field rather than a
                            // last-seen field, so enabling LAST_SEEN_TIME_STAMP overwrites the
                            // up-time value set by the FIRST_SEEN block.
                            tagDataInfo.SeenTime.getUpTime().m_FirstSeenTimeStamp = cal.getTimeInMillis();
                        }
                        else
                        {   Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            tagDataInfo.SeenTime.getUTCTime().setLastSeenTimeStamp((short)cal.get(Calendar.YEAR),
                                    (short)cal.get(Calendar.MONTH),
                                    (short)cal.get(Calendar.DAY_OF_MONTH),
                                    (short)cal.get(Calendar.DAY_OF_WEEK),
                                    (short)cal.get(Calendar.HOUR_OF_DAY),
                                    (short)cal.get(Calendar.MINUTE),
                                    (short)cal.get(Calendar.SECOND),
                                    (short)cal.get(Calendar.MILLISECOND));
                            tagDataInfo.SeenTime.getUpTime().m_FirstSeenTimeStamp = cal.getTimeInMillis();
                        }
                    }
                    if ((field_set & (short) TAG_FIELD.TAG_SEEN_COUNT.getValue()) != 0) {
                        tagDataInfo.m_TagSeenCount = sdcTagDataInfo.getTagSeenCount();

                    }
                    // Memory bank data is always copied, regardless of field_set.
                    tagDataInfo.setMemoryBankData(sdcTagDataInfo.getMemoryBankData());
                    if ((field_set & (short) TAG_FIELD.XPC.getValue()) != 0) {
                        tagDataInfo.m_XPC = sdcTagDataInfo.getXPCW1();
                    }

                    if ((sdcTagDataInfo.getMemoryBank()) != null) {
                        // Raw bank codes 0 to 3 map to RESERVED, EPC, TID and USER; any other code
                        // leaves m_eMemoryBank at its default.
                        switch (sdcTagDataInfo.getMemoryBank().getValue()) {
                            case 0:
                                tagDataInfo.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_RESERVED.getValue());
                                break;
                            case 1:
                                tagDataInfo.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_EPC.getValue());
                                break;
                            case 2:
                                tagDataInfo.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_TID.getValue());
                                break;
                            case 3:
                                tagDataInfo.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_USER.getValue());
                                break;
                        }
                    }

                    if (((sdcTagDataInfo.getOpCode()) != null))
                    {
                        // Codes 6 and 8 to 19 have no case here, so those operations leave
                        // m_eOpCode at its default; only codes 20 and 21 also create an
                        // AccessOperationResult carrying the QT control data.
                        switch (sdcTagDataInfo.getOpCode().getValue())
                        {
                            case 0:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ.getValue());
                                break;
                            case 1:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE.getValue());
                                break;
                            case 2:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK.getValue());
                                break;
                            case 3:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL.getValue());
                                break;
                            case 4:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE.getValue());
                                break;
                            case 5:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE.getValue());
                                break;
                            case 7:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK.getValue());
                                break;
                            case 20:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_WRITE.getValue());
                                tagDataInfo.AccessOperationResult = new AccessOperationResult();
                                tagDataInfo.AccessOperationResult.ImpinjQTData = new ImpinjQTData();
                                tagDataInfo.AccessOperationResult.ImpinjQTData.m_QTControlData = sdcTagDataInfo.getTagControlData();
                                break;
                            case 21:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_READ.getValue());
                                tagDataInfo.AccessOperationResult = new AccessOperationResult();
                                tagDataInfo.AccessOperationResult.ImpinjQTData = new ImpinjQTData();
                                tagDataInfo.AccessOperationResult.ImpinjQTData.m_QTControlData = sdcTagDataInfo.getTagControlData();
                                break;
                        }
                        // The status is converted only inside the op code branch, so a status with
                        // no op code is dropped. An unlisted status value leaves m_eOpStatus
                        // unchanged.
                        if ((sdcTagDataInfo.getAccessOperationStatus()) != null)
                        {


                            if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_TAG_NON_SPECIFIC_ERROR.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_TAG_NON_SPECIFIC_ERROR.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_READER_NON_SPECIFIC_ERROR.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_READER_NON_SPECIFIC_ERROR.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_NO_RESPONSE_FROM_TAG.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_NO_RESPONSE_FROM_TAG.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_INSUFFICIENT_POWER.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_INSUFFICIENT_POWER.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_LOCKED_ERROR.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_LOCKED_ERROR.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_OVERRUN_ERROR.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_OVERRUN_ERROR.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_ZERO_KILL_PASSWORD_ERROR.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_ZERO_KILL_PASSWORD_ERROR.getValue());

                            }
                        }
                    }

                    tagDataInfo.AccessOptErrorCode = sdcTagDataInfo.AccessOptErrorCode;
                    tagDataUsingSDK[index]=tagDataInfo;

                    index++;
                }
            }catch (Exception e)
            {LOGGER.log(Level.WARNING, e.toString());}
        }
        return tagDataUsingSDK;
    }


    /**
     * Returns RFID_CAP_GET_FAILED without touching the argument when no capabilities have been
     * loaded yet.
     */
    public RFIDResults GetReaderCaps(ReaderCapabilities m_ReaderCapabilities)
    {
        if(rfidGlobalData.readerCapabilities!=null)
        {
            /** Copy firmware version **/
            m_ReaderCapabilities.setFirwareVersion(rfidGlobalData.readerCapabilities.getFirwareVersion());

            /** Copy model name **/
            m_ReaderCapabilities.setModelName(rfidGlobalData.readerCapabilities.getModelName());
            m_ReaderCapabilities.m_sSerialNumber = rfidGlobalData.readerCapabilities.m_sSerialNumber;

            /** Copy manufacturing date **/
            m_ReaderCapabilities.m_sManufacturingDate = rfidGlobalData.readerCapabilities.m_sManufacturingDate;

            /** Copy number of antennas **/
            m_ReaderCapabilities.setNumAntennaSupported(rfidGlobalData.readerCapabilities.getNumAntennaSupported());

            /** Copy number of GPI ports **/
            m_ReaderCapabilities.setNumGPIPorts(rfidGlobalData.readerCapabilities.getNumGPIPorts());

            /** Copy number of GPO ports **/
            m_ReaderCapabilities.setNumGPOPorts(rfidGlobalData.readerCapabilities.getNumGPOPorts());

            /** Copy UTC Clock support information **/
            m_ReaderCapabilities.setUTCClockSupported(rfidGlobalData.readerCapabilities.isUTCClockSupported());

            /** Copy block erase support information **/
            m_ReaderCapabilities.setBlockEraseSupported(rfidGlobalData.readerCapabilities.isBlockEraseSupported());

            /** Copy block write support information **/
            m_ReaderCapabilities.setBlockWriteSupported(rfidGlobalData.readerCapabilities.isBlockWriteSupported());

            /** Copy tag inventory state aware singulation support information **/
            m_ReaderCapabilities.setTagInventoryStateAwareSingulationSupported(rfidGlobalData.readerCapabilities.isTagInventoryStateAwareSingulationSupported());

            /** Copy RSSI filter support information **/
            m_ReaderCapabilities.setRSSIFilterSupported(rfidGlobalData.readerCapabilities.isRSSIFilterSupported());

            /** Copy Tag Event Reporting support information **/
            m_ReaderCapabilities.setTagEventReportingSupported(rfidGlobalData.readerCapabilities.isTagEventReportingSupported());

            /** Copy Block Permalock support information **/
            m_ReaderCapabilities.setBlockPermalockSupported(rfidGlobalData.readerCapabilities.isBlockPermalockSupported());

            /** Copy Tag ReCommission support information **/
            m_ReaderCapabilities.setRecommisionSupported(rfidGlobalData.readerCapabilities.isRecommisionSupported());

            /** Copy Write UMI support information **/
            m_ReaderCapabilities.setWriteUMISupported(rfidGlobalData.readerCapabilities.isWriteUMISupported());

            /** Copy Radio Power Control support information **/
            m_ReaderCapabilities.setRadioPowerControlSupported(rfidGlobalData.readerCapabilities.isRadioPowerControlSupported());

            /** Copy NXP Command support information **/
            m_ReaderCapabilities.setNXPCommandSupported(rfidGlobalData.readerCapabilities.isNXPCommandSupported());

            /** Copy Fujitsu Command support information **/
            m_ReaderCapabilities.m_bIsFujitsuCommandSupported = rfidGlobalData.readerCapabilities.m_bIsFujitsuCommandSupported;

            /** Tag Locationing Command support information **/
            m_ReaderCapabilities.setTagLocationingSupported(rfidGlobalData.readerCapabilities.isTagLocationingSupported());

            // Impinj support, phase support and moving or stationary support are copied here, with
            // direct field access for the first two.
            m_ReaderCapabilities.m_bIsImpinjCommandSupported = rfidGlobalData.readerCapabilities.m_bIsImpinjCommandSupported;
            /** Periodic tag reports support information **/
            m_ReaderCapabilities.setPeriodicTagReportsSupported(rfidGlobalData.readerCapabilities.isPeriodicTagReportsSupported());

            m_ReaderCapabilities.m_bIsTagPhaseReportingSupported = rfidGlobalData.readerCapabilities.m_bIsTagPhaseReportingSupported;

            /** Zone support information **/
            m_ReaderCapabilities.setZoneSuppported(rfidGlobalData.readerCapabilities.isZoneSuppported());

            /** RF Config support information **/
            m_ReaderCapabilities.setAntennaRFConfigSupported(rfidGlobalData.readerCapabilities.isAntennaRFConfigSupported());

            m_ReaderCapabilities.setTagMovingStationarySupported(rfidGlobalData.readerCapabilities.isTagMovingStationarySupported());

            /** Reader ID */
            m_ReaderCapabilities.ReaderID.setReaderIDType(rfidGlobalData.readerCapabilities.ReaderID.getReaderIDType());
            // ReaderID is filled field by field here and then replaced below by the shared
            // ReaderID object, so after return both objects refer to the same ReaderID instance.
            m_ReaderCapabilities.ReaderID.setID(rfidGlobalData.readerCapabilities.ReaderID.getID());


            /** Copy maximum number of access operations in a sequence **/
            m_ReaderCapabilities.setMaxNumOperationsInAccessSequence(rfidGlobalData.readerCapabilities.getMaxNumOperationsInAccessSequence());

            /** Copy maximum number of pre filters supported **/
            m_ReaderCapabilities.setMaxNumPreFilters(rfidGlobalData.readerCapabilities.getMaxNumPreFilters());

            /** Copy Country Code **/
            m_ReaderCapabilities.setCountryCode(rfidGlobalData.readerCapabilities.getCountryCode());

            /** Copy Communication Standard **/
            m_ReaderCapabilities.setCommunicationStandard(rfidGlobalData.readerCapabilities.getCommunicationStandard());

            /** Copy Fixed Frequency values **/
            m_ReaderCapabilities.setFixedFreqValues(rfidGlobalData.readerCapabilities.getFixedFreqValues());

            /** Copy Reader ID **/
            m_ReaderCapabilities.ReaderID = rfidGlobalData.readerCapabilities.ReaderID;

            /** Copy Transmit Power Level values **/
            m_ReaderCapabilities.setTransmitPowerLevelValues(rfidGlobalData.readerCapabilities.getTransmitPowerLevelValues());

            /** Copy all RFModes **/
            m_ReaderCapabilities.RFModes = rfidGlobalData.readerCapabilities.RFModes;

            /** Copy Fixed Frequency values **/
            m_ReaderCapabilities.setFixedFreqValues(rfidGlobalData.readerCapabilities.getFixedFreqValues());

            /** Copy IsHoppingEnabled **/
            m_ReaderCapabilities.setHoppingEnabled(rfidGlobalData.readerCapabilities.m_bIsHoppingEnabled);

            /** Copy Frequency hopping table values **/
            m_ReaderCapabilities.FrequencyHopInfo=rfidGlobalData.readerCapabilities.FrequencyHopInfo;

            /** Copy duty cycle table values **/
            m_ReaderCapabilities.setDutyCycleValues(rfidGlobalData.readerCapabilities.getDutyCycleValues());

            /** Copy receive sensitivity values **/
            m_ReaderCapabilities.setReceiveSensitivityValues(rfidGlobalData.readerCapabilities.getReceiveSensitivityValues());

            // RFModes, FrequencyHopInfo and the region list are assigned by reference, so changes
            // made through the caller's object are seen in the global capabilities.
            m_ReaderCapabilities.SupportedRegions.m_SupportedRegions =rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions ;
            return RFIDResults.RFID_API_SUCCESS;
        }
        else
        {
            return RFIDResults.RFID_CAP_GET_FAILED;
        }
    }

    public StartTrigger GetStartTriggerSettings()
    {
        return rfidGlobalData.getTriggerInfo().StartTrigger;
    }

    public StopTrigger GetStopTriggerSettings()
    {
        return rfidGlobalData.getTriggerInfo().StopTrigger;
    }

    public RFIDResults GetUniqueTagReport(int nAntennaID, UNIQUE_TAG_REPORT_SETTING[] eUniqueTagReportSetting)
    {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // Only the first array element is written and nAntennaID is ignored; the array must have
        // at least one element. The setting is the same for every antenna.
        if (uniqueTagReport)
        {
            eUniqueTagReportSetting[0] = UNIQUE_TAG_REPORT_SETTING.ENABLE;
        }
        else if (!uniqueTagReport)
        {
            eUniqueTagReportSetting[0] = UNIQUE_TAG_REPORT_SETTING.DISABLE;
        }
        return results;
    }

    public RFIDResults GetUpdateStatus(UpdateStatus m_UpdateStatus)
    {
        m_UpdateStatus.m_nPercentage=rfidGlobalData.FirmwareUpdateStatus.m_nPercentage;
        m_UpdateStatus.m_sUpdateInfo=rfidGlobalData.FirmwareUpdateStatus.m_sUpdateInfo;

        // Progress below 100 is reported as in progress even if the info text already holds an
        // error; the "Error:" text is checked only once progress reaches 100. A null update info
        // at 100 percent throws.
        if (m_UpdateStatus.getPercentage()<100)
            return RFIDResults.RFID_OPERATION_IN_PROGRESS;
        else if (m_UpdateStatus.getUpdateInfo().contains("Error:"))
            return RFIDResults.RFID_FIRMWARE_UPDATE_FAILED;
        else
            return RFIDResults.RFID_API_SUCCESS;
    }

    public int GgetHardwareID()
    {
        return 13;
    }

    /**
     * The order matters: region settings must be populated before the regulatory domain is set,
     * and board capabilities before reader capabilities are built, since each step reads what the
     * previous one stored.
     */
    public void InitAllCapabilities(boolean configManager)
    {
        LOGGER.log(Level.INFO,"InitAllCapabilities") ;
        PopulateRegionSettingsFromNGE();
        SetRegulatoryDomain(uMACRegulatoryId);
        InitBoardCapabilities();
        PopulateReaderCapabilities();

        //setting some antenna configs
        if (configManager) {
            ReaderCapabilities caps;
            // Antennas are numbered from 1 up to and including the supported count.
            for (short i = 1; i <= rfidGlobalData.readerCapabilities.m_nNumAntennaSupported; i++) {
                caps = rfidGlobalData.readerCapabilities;
                if (caps.isHoppingEnabled()) {

                    // fhTable is read but not used; get(0) still throws if the hop table list is
                    // empty.
                    FrequencyHopTable fhTable= (FrequencyHopTable) caps.FrequencyHopInfo.m_FrepuencyHopTables.get(0);


                    // Each antenna gets the last entry of the receive sensitivity and transmit
                    // power tables. When hopping is enabled the last argument is 1; otherwise it
                    // is the number of fixed frequencies.
                    RFID_SetAntennaConfig(i,(short) (rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues.length-1), (short) (caps.m_TransmitPowerLevelValues.length -1), (short)1);
                }
                else {
                    RFID_SetAntennaConfig(i,(short) (caps.m_ReceiveSensitivityValues.length-1), (short) (caps.m_TransmitPowerLevelValues.length -1),(short)caps.m_FixedFreqValues.length);
                }

            }
        }
    }


    /**
     * Function to configure board capabilities
     */
    public void InitBoardCapabilities() {
        try {
            UhfC1G2RfModeEntryT preferredRfModeEntry = null;
            //reset numModes
            numRfModesSupported = 0;
            rfModeData = new ArrayList<>();

            //initialize board capabilities
            utcClockSupported = true;
            blockEraseSupported = true;
            blockWriteSupported = true;
            stateAwareSingulationSupported = true;
            recommissionSupported = false;
            blockPermalockSupported = true;
            writeUMISupported = false;
            radioPowerControlSupported = true;
            radioTransmitDelaySupported = true;
            tagEventReportingSupported = false;
            rssiFilterSupported = true;
            nXPCommandsSupported = true;
            tagLocationingSupported = false;
            fujitsuCommandsSupported = false;
            impinjCommandSupported = true;
            sledBatteryStatusSupported = false; //by default false
            periodicTagReportsSupported = true;
            tagPhaseReportingSupported = true;
            zoneSuppported = false;
            antennaRFConfigSupported = true;
            tagMovingStationarySupported = false;

            int i = 0;
            int idx = 0; //index of link profile data
            // Walks ngeLinkProfileData from index 0 up to maxLinkProfiles, so the array must hold
            // at least maxLinkProfiles entries. An overrun throws, the empty catch below swallows
            // it, and the modes already added are kept.
            while (i < maxLinkProfiles) {
                // Only link profiles whose radioLPStartId is 202, 808 or 908 become RF modes.
                // Every other profile is skipped but still takes up a mode number.
                if (ngeLinkProfileData[idx].radioLPStartId == 202 ||
                        ngeLinkProfileData[idx].radioLPStartId == 808 || ngeLinkProfileData[idx].radioLPStartId == 908) {
                    UhfC1G2RfModeEntryT tModeEntry = new UhfC1G2RfModeEntryT();
                    // Both branches give i + 1, so modeId is the 1-based position in
                    // ngeLinkProfileData, not in rfModeData. With maxLinkProfiles = 5 and matches
                    // at positions 1 and 3, the modes get ids 2 and 4.
                    if (i == 0)
                        tModeEntry.modeId = 1;
                    else
                        tModeEntry.modeId = i + 1;
                    tModeEntry.drValue = ngeLinkProfileData[idx].DRValue;
                    tModeEntry.bdr = ngeLinkProfileData[idx].BDRValue;
                    tModeEntry.m = ngeLinkProfileData[idx].MValue;
                    tModeEntry.flm = ngeLinkProfileData[idx].forwardLinkModulation;
                    tModeEntry.pie = ngeLinkProfileData[idx].PIEValue;
                    tModeEntry.minTari = ngeLinkProfileData[idx].minTari;
                    tModeEntry.maxTari = ngeLinkProfileData[idx].maxTari;
                    tModeEntry.stepTari = ngeLinkProfileData[idx].stepTari;
                    tModeEntry.mod = ngeLinkProfileData[idx].spectralMaskIndicator.getCode();
                    // epcHagConf is always 1 here. It is not read from the link profile.
                    tModeEntry.epcHagConf = 1;//setting defaults
                    rfModeData.add(tModeEntry);

                    // Records the entry for start id 808. If several profiles carry 808, the last
                    // one wins.
                    if (ngeLinkProfileData[idx].radioLPStartId == 808) {
                        preferredRfModeEntry = tModeEntry;
                    }
                    numRfModesSupported++;
                }
                i++;
                idx++;
            }

            // Puts the 808 entry at the front as well, so it appears twice: once at index 0 and
            // once at its original place. numRfModesSupported goes up for the copy, so it still
            // equals rfModeData.size().
            if (rfModeData.size() > 0 && preferredRfModeEntry!=null) {
                rfModeData.add(0, preferredRfModeEntry);
                numRfModesSupported++;
            }

        } catch (Exception ex) {
        }

        // Runs even when the link profile loop throws, so the transmit power table is always
        // rebuilt.
        GenerateTransmitPowerTable();
    }

    /* Inventory Params */
    public void InventoryOperationSet(int invParamIdx, int enable, int protocol, int sel, int session, int target, int initQ) {
        INVENTORY_OP_s invParams = new INVENTORY_OP_s();
        // The parameter id is the inventory base id plus invParamIdx, so invParamIdx selects which
        // inventory slot is written. A large index can overflow the short.
        short NGE_paramId = Params.BIN_PARAM_INV_PARAM_MIN;
        NGE_paramId += invParamIdx;

        // Every argument is cut to a byte. Values above 127 wrap, so 200 is sent as -56.
        invParams.enable = (byte) enable;
        invParams.protocol = (byte) protocol;
        invParams.cg_info.sel = (byte) sel;
        invParams.cg_info.session = (byte) session;
        invParams.cg_info.target = (byte) target;
        invParams.cg_info.initQ = (byte) initQ;

        // A failed set is ignored silently. The caller gets no sign that the slot was not written.
        try {
            this.ngeApi.NGE_setParam(NGE_paramId, invParams);

        } catch (Exception e) {

        }
    }

    /* OLIO Params */
    public void OlioSet(int olioParamIdx, int enabled, int virtTxAnt, int virtRxAnt, int stopCondType, int stopCondValue,
                        int txPwr, int selectOpsBitMask, int invParamIdx, int accessOpsBitMask, int LPIdx) {
        OLIO_s olioParams = new OLIO_s();
        short NGE_paramId = Params.BIN_PARAM_OLIO_PARAM_MIN;
        // The parameter id is the OLIO base id plus olioParamIdx.
        NGE_paramId += (short) olioParamIdx;

        olioParams.enabled = (short) enabled;
        olioParams.virtTxAnt = (short) virtTxAnt;
        olioParams.virtRxAnt = (short) virtRxAnt;
        olioParams.stopCondType = (short) stopCondType;
        olioParams.stopCondValue = (short) stopCondValue;
        olioParams.txPwr = (short) txPwr;
        // Both op bit masks stay int. Every other field is cut to a short.
        olioParams.selectOpsBitMask = selectOpsBitMask;
        olioParams.invParamIdx = (short) invParamIdx;
        olioParams.accessOpsBitMask = accessOpsBitMask;
        olioParams.LPIdx = (short) LPIdx;

        try {
            ngeApi.NGE_setParam(NGE_paramId, olioParams);

        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Invalid Usage");

        }
    }

    /**
     * Function to establish connection to the reader
     * @param context Android context
     * @return @see com.zebra.rfid.api3.RFIDResults success/failure
     */
    public RFIDResults OpenConnection(Context context) {
        LOGGER.log(Level.INFO, "NGEAdapter connect");
        // The first context passed in is kept. Later calls do not replace contextGlobal.
        if(contextGlobal == null) {
            contextGlobal = context;
        }
        RFIDResults result = RFIDResults.RFID_INVALID_ERROR_CODE;
        // Marks this connection as not coming from RM. The flag is reset on every connect.
        IsConnectionFromRM = false;

        try {
            ngeApi.Connect(context);
            LOGGER.log(Level.INFO, "nge adapter connected");

            // Perform post connect operations
            result = PostConnectInitialize();

            // A missing region setting still counts as connected, so the caller can configure the
            // region afterwards.
            if (result == RFIDResults.RFID_API_SUCCESS || result == RFIDResults.RFID_READER_REGION_NOT_CONFIGURED) {
                connectionToReaderStatus = CONNECTION_STATE.CONNECTED;
                rfidConnectionState = RfidConnectionState.CONNECTED;
            } else {
                // On any other result the link is dropped. The connection state fields are left
                // unchanged, and the result from PostConnectInitialize is returned.
                ngeApi.NGE_Disconnect();
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "NGEApi connect error: " + e.getMessage());

            // If disconnecting also throws, result stays RFID_INVALID_ERROR_CODE. The state
            // becomes idle either way.
            try {
                ngeApi.NGE_Disconnect();
                result = RFIDResults.RFID_COMM_NO_CONNECTION;
                rfidConnectionState = RfidConnectionState.CONNECTION_IDLE;
            } catch (Exception re) {
                rfidConnectionState = RfidConnectionState.CONNECTION_IDLE;
            }
        }
        return result;
    }

    /**
     * Access operation - Kill a tag after finding it
     * @param killAccessParams - KillAccessParam object
     * @param accessFilter - AccessFilter object
     * @param antennaInfo - antennas to perform the access operation
     * @param triggerInfo - Trigger info
     * @return @see com.zebra.rfid.api3.RFIDResults success/failure
     */
    public RFIDResults Kill(TagAccess.KillAccessParams killAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        // No access operation may start while an inventory is running.
        if (ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        } else {
            if (killAccessParams != null) {
                try {
                    TagAccess tagAccess = new TagAccess();
                    this.rfidGlobalData.currentAccessOpInfo.m_KillAccessParams = tagAccess.new KillAccessParams();
                    // Replaces the KillAccessParams created on the line before it, so only the
                    // caller's object is stored.
                    this.rfidGlobalData.currentAccessOpInfo.m_KillAccessParams = killAccessParams;
                    // OLIOs are disabled before the per-antenna access configuration is written.
                    ngeApi.DisableOlios();

                    if (antennaInfo != null) {
                        // The access criteria and kill params are configured again for each
                        // antenna. A select-ops value of 0 means no select filter is used when
                        // going by AccessFilter.
                        for (short i : antennaInfo.getAntennaID()) {
                            int accessParam = ConfigureAccessCriteria(accessFilter);
                            long accessOpsBitMask = ConfigureKillAccessParams(killAccessParams,false,accessParam, (short) 0);
                            UpdateAntennaConfigForAccessEvents(i, ConfigureAccessEventInventoryParams(i),(short)0,accessOpsBitMask);
                        }
                    } else {
                        // With no antennaInfo, antenna ids 1 to getNumAntennaSupported() are
                        // configured.
                        for (short i = 1; i <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); i++) {
                            int accessParam = ConfigureAccessCriteria(accessFilter);
                            long accessOpsBitMask = ConfigureKillAccessParams(killAccessParams,false,accessParam, (short) 0);
                            UpdateAntennaConfigForAccessEvents(i,ConfigureAccessEventInventoryParams(i),(short)0,accessOpsBitMask);
                        }
                    }

                    // The result of enabling packet types is overwritten by Start below, so a
                    // failure here is not reported.
                    result = EnablePacketTypeForAccess();
                    TriggerInfo tempTriggerInfo = new TriggerInfo();
                    tempTriggerInfo.StopTrigger = new StopTrigger();
                    // Stops after one attempt, bounded by a timeout. No timeout is set here, so
                    // the StopTrigger default applies.
                    tempTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                    tempTriggerInfo.StopTrigger.NumAttempts.setN((short) 1);
                    // StopTrigger was just assigned, so this check always passes.
                    if (tempTriggerInfo.StopTrigger != null) {
                        UpdateRadioStopTrigger(tempTriggerInfo.StopTrigger);
                    }
                    this.ngeApi.getInventoryOperation().setIsAccessOperation(true);
                    // Access operation type 3 is used here for kill.
                    this.ngeApi.getInventoryOperation().setAccessOperationType(3);
                    this.ngeApi.getInventoryOperation().IsAccessOperation = true;
                    result = Start(tempTriggerInfo);

                    // Clears the access flag only when Start fails. On success it stays set for
                    // the running access.
                    if(result != RFIDResults.RFID_API_SUCCESS)
                        this.ngeApi.getInventoryOperation().IsAccessOperation = false;
                } catch (Exception ex) {
                    // Any exception during configuration is reported as a parameter error.
                    result = RFIDResults.RFID_API_PARAM_ERROR;
                }
            } else {
                result = RFIDResults.RFID_API_PARAM_ERROR;

                try {

                    // The exception is thrown and caught at once, so the caller sees only
                    // RFID_API_PARAM_ERROR.
                    throw new InvalidUsageException("KillWait - killAccessParams", "ERROR_PARAMETER_NULL");

                } catch (InvalidUsageException ex) {

                }
            }
        }
        return result;
    }

    /**
     * Access operation - Find a tag with tagID and then kill it
     * @param tagID - find the tag with tagID to perform the access operation
     * @param killAccessParams - KillAccessParam object
     * @param antennaInfo - antennas to perform the access operation
     * @param triggerInfo - Trigger info
     * @return @see com.zebra.rfid.api3.RFIDResults success/failure
     */
    public RFIDResults KillWait(String tagID, TagAccess.KillAccessParams killAccessParams, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (this.ngeApi.getInventoryOperation().IsInventoryOperation) {

            LOGGER.log(Level.INFO, "Failed to start Access Operation. Inventory is in progress.");
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        } else {

            if (tagID != null) {
                if (tagID.length() != 0) {
                    // The tag id is a hex string, so it must have an even number of characters:
                    // two per byte.
                    if (tagID.length() % 2 == 0) {
                        if (killAccessParams != null) {
                            try {
                                TagAccess tagAccess = new TagAccess();
                                this.rfidGlobalData.currentAccessOpInfo.m_KillAccessParams = killAccessParams;
                                ngeApi.DisableOlios();
                                if(antennaInfo != null) {
                                    for (short i : antennaInfo.getAntennaID()) {
                                        // Criteria here come from the tag id rather than an
                                        // AccessFilter.
                                        int accessParam = ConfigureAccessCriteria(tagID);
                                        long accessOpsBitMask = ConfigureKillAccessParams(killAccessParams,false,accessParam, (short) 1);
                                        // Uses normal inventory params plus a select filter built
                                        // from tagID, unlike Kill, which uses access-event params
                                        // and no select.
                                        UpdateAntennaConfigForAccessEvents(i, ConfigureInventoryParams(i), ConfigureSelectFilters(tagID),accessOpsBitMask);
                                    }
                                } else {
                                    for (short i = 1; i <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); i++) {
                                        int accessParam = ConfigureAccessCriteria(tagID);
                                        long accessOpsBitMask = ConfigureKillAccessParams(killAccessParams,false,accessParam, (short) 1);
                                        UpdateAntennaConfigForAccessEvents(i, ConfigureInventoryParams(i), ConfigureSelectFilters(tagID),accessOpsBitMask);
                                    }
                                }
                                result = EnablePacketTypeForAccess();

                                TriggerInfo tempTriggerInfo = new TriggerInfo();
                                tempTriggerInfo.StopTrigger = new StopTrigger();
                                // Stops after the first observation of the tag or after 500 ms.
                                tempTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                                tempTriggerInfo.StopTrigger.TagObservation.setN((short) 1);
                                tempTriggerInfo.StopTrigger.TagObservation.setTimeout(500);

                                if(tempTriggerInfo.StopTrigger != null) {
                                    UpdateRadioStopTrigger(tempTriggerInfo.StopTrigger);
                                }
                                this.ngeApi.getInventoryOperation().setIsAccessOperation(true);
                                this.ngeApi.getInventoryOperation().setAccessOperationType(3);
                                this.ngeApi.getInventoryOperation().IsAccessOperation = true;
                                result = Start(tempTriggerInfo);

                                if (result == RFIDResults.RFID_API_SUCCESS) {
                                    TagData accessResult = new TagData();
                                    // Reads back the access result for tagID to decide the final
                                    // outcome.
                                    if (GetAccessInfoTagData(tagID, accessResult) == RFIDResults.RFID_API_SUCCESS) {

                                        // Tag ids are compared without regard to case, since the
                                        // hex may come back in a different case.
                                        if (tagID.toLowerCase().equals(accessResult.getTagID().toLowerCase())) {

                                            if (accessResult.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
                                                result = RFIDResults.RFID_API_SUCCESS;
                                            } else {
                                                result = GetRFIDErrorFromAcessResult(accessResult.m_eOpStatus);
                                            }
                                        } else {
                                            // A result for a different tag is still mapped from
                                            // its op status.
                                            result = GetRFIDErrorFromAcessResult(accessResult.m_eOpStatus);
                                        }
                                    }
                                    else {
                                        // If no result is found, the access flag is cleared but
                                        // result stays success from Start.
                                        this.ngeApi.getInventoryOperation().IsAccessOperation = false;
                                    }
                                } else {
                                    this.ngeApi.getInventoryOperation().IsAccessOperation = false;
                                }
                            } catch (Exception ex) {
                                result = RFIDResults.RFID_API_PARAM_ERROR;
                            }
                        } else {
                            result = RFIDResults.RFID_API_PARAM_ERROR;

                            try {

                                throw new InvalidUsageException("KillWait - tagID is invalid", "ERROR_PARAMETER_LENGTH_INVALID");
                            } catch (InvalidUsageException ex) {

                            }
                        }
                    } else {
                        result = RFIDResults.RFID_API_PARAM_ERROR;

                        try {

                            throw new InvalidUsageException("KillWait - tagID is invalid", "ERROR_PARAMETER_LENGTH_INVALID");
                        } catch (InvalidUsageException ex) {

                        }
                    }
                } else {
                    result = RFIDResults.RFID_API_PARAM_ERROR;

                    try {

                        throw new InvalidUsageException("KillWait - tagID is empty", "ERROR_PARAMETER_EMPTY");
                    } catch (InvalidUsageException ex) {

                    }
                }
            } else {
                result = RFIDResults.RFID_API_PARAM_ERROR;

                try {

                    throw new InvalidUsageException("KillWait - tagID", "ERROR_PARAMETER_NULL");
                } catch (InvalidUsageException ex) {

                }
            }
        }
        return result;
    }


    /**
     * Access operation - Find a tag and then lock it
     * @param lockAccessParams - LockAccessParam object
     * @param accessFilter - AccessFilter object
     * @param antennaInfo - antennas to perform the access operation
     * @param triggerInfo - Trigger info
     * @return @see com.zebra.rfid.api3.RFIDResults success/failure
     */
    public RFIDResults Lock(TagAccess.LockAccessParams lockAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (this.ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        } else {
            if (lockAccessParams != null) {
                try {
                    TagAccess tagAccess = new TagAccess();
                    this.rfidGlobalData.currentAccessOpInfo.m_LockAccessParams = tagAccess.new LockAccessParams();
                    this.rfidGlobalData.currentAccessOpInfo.m_LockAccessParams = lockAccessParams;

                    // Bit 0 is the access-password op when a password is given. The lock op takes
                    // the next free bit, so it is bit 0 with no password and bit 1 with one.
                    BitSet bitSet = new BitSet(64);
                    int bitSetIndex = 0;
                    int pwdOps = 0;
                    int accessParam = ConfigureAccessCriteria(accessFilter);


                    // A zero access password means none, so no password op is configured.
                    if (lockAccessParams.getAccessPassword() != 0L) {
                        RFIDResults configAccPwd = ConfigureAccessPasswordParams(lockAccessParams.getAccessPassword());
                        if (configAccPwd != RFIDResults.RFID_API_SUCCESS) {
                            // Returns before the OLIOs are disabled, so the reader configuration
                            // is left as it was.
                            return (configAccPwd);
                        }
                        pwdOps = 1;
                        bitSet.set(0,true);
                        bitSetIndex++;
                    }
                    // The lock op is told whether a password op comes before it.
                    RFIDResults accessOpResult = ConfigureLockAccessParams(lockAccessParams, (pwdOps == 1), accessParam, (short) 0);
                    if (accessOpResult != RFIDResults.RFID_API_SUCCESS) {
                        return (accessOpResult);
                    }
                    bitSet.set(bitSetIndex, true);
                    ngeApi.DisableOlios();

                    if(antennaInfo != null) {
                        for (short i : antennaInfo.getAntennaID()) {
                            UpdateAntennaConfigForAccessEvents(i, ConfigureAccessEventInventoryParams(i),(short)0, BitMaskArrayToULong(bitSet));
                        }
                    }
                    else {
                        for (short i = 1; i <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); i++) {
                            UpdateAntennaConfigForAccessEvents(i, ConfigureAccessEventInventoryParams(i),(short)0, BitMaskArrayToULong(bitSet));
                        }
                    }

                    result = EnablePacketTypeForAccess();

                    TriggerInfo tempTriggerInfo = new TriggerInfo();
                    tempTriggerInfo.StopTrigger = new StopTrigger();
                    tempTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                    tempTriggerInfo.StopTrigger.NumAttempts.setN((short) 1);
                    // Lock waits up to 5000 ms for its single attempt.
                    tempTriggerInfo.StopTrigger.NumAttempts.setTimeout(5000);

                    if (tempTriggerInfo.StopTrigger != null) {
                        UpdateRadioStopTrigger(tempTriggerInfo.StopTrigger);
                    }

                    this.ngeApi.getInventoryOperation().setIsAccessOperation(true);
                    // Access operation type 4 is used here for lock.
                    this.ngeApi.getInventoryOperation().setAccessOperationType(4);
                    this.ngeApi.getInventoryOperation().IsAccessOperation = true;

                    result = Start(tempTriggerInfo);

                    if (result != RFIDResults.RFID_API_SUCCESS) {
                        this.ngeApi.getInventoryOperation().IsAccessOperation = false;
                    }
                } catch (Exception ex) {
                    result = RFIDResults.RFID_API_PARAM_ERROR;
                }
            } else {
                result = RFIDResults.RFID_API_PARAM_ERROR;

                try {

                    throw new InvalidUsageException("LockWait - lockAccessParams", "ERROR_PARAMETER_NULL");

                } catch (InvalidUsageException ex) {

                }
            }
        }
        return result;
    }

    /**
     * Access operation - Find a tag with tagID and then lock it
     * @param tagID - find the tag with tagID to perform the access operation
     * @param lockAccessParams - LockAccessParam object
     * @param antennaInfo - antennas to perform the access operation
     * @param triggerInfo - Trigger info
     * @return @see com.zebra.rfid.api3.RFIDResults success/failure
     */
    public RFIDResults LockWait(String tagID, TagAccess.LockAccessParams lockAccessParams, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (this.ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        } else {
            if (tagID != null) {
                if (tagID.length() != 0) {
                    if (tagID.length() % 2 == 0) {
                        if (lockAccessParams != null) {
                            try {
                                TagAccess tagAccess = new TagAccess();
                                // Unlike Lock, the caller's params object is stored directly.
                                this.rfidGlobalData.currentAccessOpInfo.m_LockAccessParams = lockAccessParams;
                                BitSet bitSet = new BitSet(64);
                                int bitSetIndex = 0;
                                int pwdOps = 0;
                                int accessParam = ConfigureAccessCriteria(tagID);


                                if (lockAccessParams.getAccessPassword() != 0L) {
                                    RFIDResults configAccPwd = ConfigureAccessPasswordParams(lockAccessParams.getAccessPassword());
                                    if (configAccPwd != RFIDResults.RFID_API_SUCCESS) {
                                        LOGGER.log(Level.INFO,"LockWait: Faild to ConfigureAccessPasswordParams :"+configAccPwd.toString());
                                        return (configAccPwd);
                                    }
                                    pwdOps = 1;
                                    bitSet.set(0,true);
                                    bitSetIndex++;
                                }

                                RFIDResults accessOpResult = ConfigureLockAccessParams(lockAccessParams, (pwdOps == 1), accessParam, (short) 1);
                                if (accessOpResult != RFIDResults.RFID_API_SUCCESS) {
                                    return (accessOpResult);
                                }
                                bitSet.set(bitSetIndex, true);
                                // The select filter is built once and shared by all antennas.
                                int selOps = ConfigureSelectFilters(tagID);
                                ngeApi.DisableOlios();
                                if(antennaInfo != null) {
                                    for (short i : antennaInfo.getAntennaID()) {
                                        UpdateAntennaConfigForAccessEvents(i, ConfigureInventoryParams(i), selOps, BitMaskArrayToULong(bitSet));
                                    }
                                }
                                else {
                                    for (short i = 1; i <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); i++) {
                                        UpdateAntennaConfigForAccessEvents(i, ConfigureInventoryParams(i), selOps, BitMaskArrayToULong(bitSet));
                                    }
                                }
                                result = EnablePacketTypeForAccess();

                                TriggerInfo tempTriggerInfo = new TriggerInfo();
                                tempTriggerInfo.StopTrigger = new StopTrigger();
                                tempTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                                tempTriggerInfo.StopTrigger.TagObservation.setN((short) 1);
                                // Stops after the first observation of the tag or after 500 ms.
                                tempTriggerInfo.StopTrigger.TagObservation.setTimeout(500);

                                if(tempTriggerInfo.StopTrigger != null) {
                                    UpdateRadioStopTrigger(tempTriggerInfo.StopTrigger);
                                }

                                this.ngeApi.getInventoryOperation().setIsAccessOperation(true);
                                // The IsAccessOperation field is not set directly here, unlike the
                                // other access methods.
                                this.ngeApi.getInventoryOperation().setAccessOperationType(4);
                                result = Start(tempTriggerInfo);

                                if (result == RFIDResults.RFID_API_SUCCESS) {
                                    TagData accessResult = new TagData();
                                    // If reading the result fails, that failure is returned, but
                                    // IsAccessOperation is not cleared.
                                    result = GetAccessInfoTagData(tagID, accessResult);

                                    if (result == RFIDResults.RFID_API_SUCCESS) {

                                        if (tagID.toLowerCase().equals(accessResult.getTagID().toLowerCase())) {

                                            if (accessResult.getOpStatus() == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
                                                result = RFIDResults.RFID_API_SUCCESS;
                                            } else {
                                                result = GetRFIDErrorFromAcessResult(accessResult.getOpStatus());
                                            }
                                        } else {
                                            result = GetRFIDErrorFromAcessResult(accessResult.getOpStatus());
                                        }
                                    }
                                } else {
                                    this.ngeApi.getInventoryOperation().IsAccessOperation = false;
                                }
                            } catch (Exception ex) {
                                result = RFIDResults.RFID_API_PARAM_ERROR;
                            }
                        } else {
                            result = RFIDResults.RFID_API_PARAM_ERROR;

                            try {

                                throw new InvalidUsageException("LockWait - lockAccessParams", "ERROR_PARAMETER_NULL");

                            } catch (InvalidUsageException ex) {

                            }
                        }
                    } else {
                        result = RFIDResults.RFID_API_PARAM_ERROR;

                        try {

                            throw new InvalidUsageException("LockWait - tagID", "ERROR_PARAMETER_LENGTH_INVALID");

                        } catch (InvalidUsageException ex) {

                        }
                    }

                } else {
                    result = RFIDResults.RFID_API_PARAM_ERROR;

                    try {

                        throw new InvalidUsageException("LockWait - tagID", "ERROR_PARAMETER_EMPTY");

                    } catch (InvalidUsageException ex) {

                    }
                }
            } else {
                result = RFIDResults.RFID_API_PARAM_ERROR;

                try {

                    throw new InvalidUsageException("LockWait - tagID", "ERROR_PARAMETER_NULL");

                } catch (InvalidUsageException ex) {

                }
            }
        }
        return result;
    }

    /**
     * On a connect failure, a disconnect is attempted. The connection state ends up idle with no
     * connection, whether or not the disconnect succeeds.
     */
    public RFIDResults OpenConnectionForCSP(Context context) {
        LOGGER.log(Level.INFO, "NGEAdapter for CSP connect");
        try {
            ngeApi.Connect(context);
            LOGGER.log(Level.INFO, "NGEAdapter for CSP connected");
            connectionToReaderStatus = CONNECTION_STATE.CONNECTED;
            rfidConnectionState = RfidConnectionState.CONNECTED;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "NGEApi CSP connect error: " + e.getMessage());
            try {
                ngeApi.NGE_Disconnect();
                rfidConnectionState = RfidConnectionState.CONNECTION_IDLE;
                return RFIDResults.RFID_COMM_NO_CONNECTION;
            } catch (Exception e2) {
                LOGGER.log(Level.INFO, "NGEApi CSP disconnect error: " + e2.getMessage());
                rfidConnectionState = RfidConnectionState.CONNECTION_IDLE;
                return RFIDResults.RFID_COMM_NO_CONNECTION;
            }
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Exceptions from the device are swallowed, so a failed set goes unreported.
     */
    public void PacketTypeEnableSet(int enable, int offset) {
        PACKET_TYPE_ENABLE_s packet_type_enable = new PACKET_TYPE_ENABLE_s();
        packet_type_enable.enable = (byte) enable;
        packet_type_enable.packetRespType = (short) offset;
        short paramId = (short) Params.BIN_PARAM_PACKET_TYPE_ENABLE;
        try {
            ngeApi.NGE_setParam(paramId, packet_type_enable);
        } catch (Exception e) {

        }
    }

    /**
     * The values are narrowed to the device field widths: short for the loop and tag counts and
     * hold times, and byte for the mask. Larger values are truncated.
     */
    public void PerRadioSet(int rftime, int olioloops, int tagcount, int mask, int gpio1hold, int gpio2hold) {
        PerRadioStop perRadiostop = new PerRadioStop();
        perRadiostop.time = rftime;
        perRadiostop.olioLoops = (short) olioloops;
        perRadiostop.tagCount = (short) tagcount;
        perRadiostop.gpioBitMask = (byte) mask;
        perRadiostop.gpio1HoldTime = (short) gpio1hold;
        perRadiostop.gpio2HoldTime = (short) gpio2hold;

        short paramId = (short) 5;
        try {
            ngeApi.NGE_setParam(paramId, perRadiostop);
        } catch (Exception e) {

        }
    }

    public RFIDResults PerformInventory(PostFilter aPostFilters, TriggerInfo aTriggerInfo, AntennaInfo aAntennaInfo)
            throws Exception {
        short[] antennaIDs;

        if (RfidConnectionState.CONNECTED != rfidConnectionState) {
            throw new Exception("Connection lost due to device disconnection!");
        }
        if (ngeApi.getInventoryOperation().isInventoryOperation()) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        }
        // A missing or zero user NVM value is treated as no region being set, and inventory is
        // refused.
        if ((null == rfidGlobalData.getUserNVM()) || (rfidGlobalData.getUserNVM().value == 0)) {
            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }
        if (ngeApi.getInventoryOperation().IsAccessOperation) {
            return RFIDResults.RFID_ACCESS_IN_PROGRESS;
        }
        // When any part of the trigger is missing, the whole TriggerInfo is replaced by an
        // immediate start and stop. Any report trigger supplied with it is dropped.
        if ((aTriggerInfo == null) || (aTriggerInfo.StartTrigger == null) || (aTriggerInfo.StopTrigger == null)) {
            aTriggerInfo = new TriggerInfo();
            aTriggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
            aTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
        }

        ngeApi.getInventoryOperation().setIsGpiStart(false);

        if (!rfidGlobalData.IsBrandIDCheckEnable) {
            ngeApi.DisableSelectParams();
        }
        // If validation fails, the previously stored TriggerInfo stays in use for the report and
        // stop trigger setup below.
        if (aTriggerInfo != null) {
            RFIDResults result = ValidateTriggers(aTriggerInfo);
            if (result == RFIDResults.RFID_API_SUCCESS)
                rfidGlobalData.setTriggerInfo(aTriggerInfo);
        }
        //If Post-Filter is set then Access operation must be started
        long AccessOpSpecIndex = 0;
        if (null != aPostFilters) {
            ngeApi.getInventoryOperation().IsPostFilterEnabled = true;
            AccessOpSpecIndex = ConfigurePostFilter(aPostFilters);
            // post filter is for generic match criteria for tags.
            ngeApi.getInventoryOperation().AccessOperationType = 1;
        } else {
            ngeApi.getInventoryOperation().IsPostFilterEnabled = false;
            // regular inventory
            ngeApi.getInventoryOperation().AccessOperationType = 0;
        }

        // Olios and the inventory handler are disabled before the antennas are reprogrammed, so
        // the old configuration does not run while new parameters are written.
        ngeApi.DisableOlios();
        ngeApi.DisableInvHandler();
        if (null != aAntennaInfo) {
            //get array of antennas
            antennaIDs = aAntennaInfo.getAntennaID();

            int currentSpecPtr = 1;
            for (short antennaID : antennaIDs) {
                Antennas antenna = new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
                int iCurrentSpecIndex = 1;
                int deviceAntennaIndex;
                rfidGlobalData.getSingulationControl(antennaID
                        , singulationControl);
                if (!rfidGlobalData.IsBrandIDCheckEnable) {
                    iCurrentSpecIndex = ConfigSelectFilters(antennaID
                            , currentSpecPtr, singulationControl);
                    currentSpecPtr = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                }

                //UpdateAntennaConfig call
                deviceAntennaIndex = antennaID;
                short queryIndex = UpdateConfigQueryParams(antennaID, singulationControl);
                INVENTORY_STATE invState = singulationControl.Action.getInventoryState();
                // The last argument is the number of antennas listed. The loop over all antennas
                // below passes 0 here.
                UpdateAntennaConfig((short) deviceAntennaIndex, queryIndex, invState, iCurrentSpecIndex, AccessOpSpecIndex, aAntennaInfo.getAntennaID().length);
            }
        } else {
            int currentSpecPtr = 1;
            // Antenna IDs are 1-based and go up to the supported count, inclusive.
            for (short antennaID = 1; antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ++antennaID) {
                Antennas antenna = new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
                int iCurrentSpecIndex = 1;
                int deviceAntennaIndex = 1;
                rfidGlobalData.getSingulationControl(antennaID, singulationControl);

                if (!rfidGlobalData.IsBrandIDCheckEnable) {
                    iCurrentSpecIndex = ConfigSelectFilters(antennaID, currentSpecPtr, singulationControl);
                    currentSpecPtr = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                }

                //UpdateAntennaConfig call
                deviceAntennaIndex = antennaID;
                short queryIndex = UpdateConfigQueryParams(antennaID, singulationControl);
                INVENTORY_STATE invState = singulationControl.Action.getInventoryState();
                UpdateAntennaConfig((short) deviceAntennaIndex, queryIndex, invState, iCurrentSpecIndex, AccessOpSpecIndex, 0);
            }
        }

        try {
            PACKET_TYPE_ENABLE_s packetTypeEnable = new PACKET_TYPE_ENABLE_s();
            packetTypeEnable.enable = 1;
            packetTypeEnable.packetRespType = 5;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetTypeEnable);
            // The inventory type parameter depends on whether the brand ID check is enabled.
            int invType = rfidGlobalData.IsBrandIDCheckEnable ? 304753 : 42609;
            ngeApi.NGE_setParam((short) 9, invType);
        } catch (OperationFailureException e) {
            e.printStackTrace();
        } catch (Exception e){
            // fall back to the EPC list packet type
            PACKET_TYPE_ENABLE_s packetTypeEnable = new PACKET_TYPE_ENABLE_s();
            packetTypeEnable.enable = 1;
            packetTypeEnable.packetRespType = 8;
            // This call is outside the try block, so an exception thrown by the fallback
            // propagates out of the method.
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetTypeEnable);
        }

        // The stop trigger is applied only if the report trigger succeeds. The first failing
        // result is returned before the inventory flag is set.
        RFIDResults result = UpdateReportTrigger(rfidGlobalData.getTriggerInfo().ReportTriggers);
        if (RFIDResults.RFID_API_SUCCESS == result) {
            result = UpdateRadioStopTrigger(rfidGlobalData.getTriggerInfo().StopTrigger);
        }
        if (RFIDResults.RFID_API_SUCCESS != result) {
            return result;
        }

        // modify inventory operation
        ngeApi.getInventoryOperation().IsInventoryOperation = true;

        // The channel list is rebuilt as decimal strings from frequenciesOfChannels. This throws
        // if that list is null.
        ArrayList<String> oldChannels = new ArrayList<String>();
        for (Integer frequency : frequenciesOfChannels) {
            oldChannels.add(String.valueOf(frequency.intValue()));
        }
        channels = oldChannels;

        try {
            LOGGER.log(Level.INFO,"Inventory Start");
            ngeApi.NGE_start();
            StatusEventData statusData = new StatusEventData();
            statusData.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.INVENTORY_START_EVENT);
            StatusEvents event = new StatusEvents(this);
            event.setStatusEventData(statusData);
            NGEEvents nGeEvent = new NGEEvents(NGE_EVENT_TYPE.INVENTORY_START_EVENT, event);
            // The start event is queued only after NGE_start returns. A start failure returns an
            // unknown error, and the inventory flag stays set.
            eventsQueue.add(nGeEvent);
            LOGGER.log(Level.INFO,"Inventory Start Event Posted on 100% duty cycle");
        } catch (Exception ex){
            LOGGER.log(Level.INFO,"Inventory Start exception " + ex.getMessage());
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        }

        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults PerformSmartInventory(PostFilter aPostFilters, TriggerInfo aTriggerInfo, AntennaInfo aAntennaInfo)
            throws Exception {
        short[] antennaIDs;
        // isPeriodic is checked together with the inventory flag, because a periodic run can be
        // active between RF bursts while IsInventoryOperation is not set.
        if (this.isPeriodic || ngeApi.getInventoryOperation().isInventoryOperation()) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        }
        if ((null == rfidGlobalData.getUserNVM()) || (rfidGlobalData.getUserNVM().value == 0)) {
            LOGGER.log(Level.INFO,"Failed to start inventory.Reader region is not set");
            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }
        // Unlike PerformInventory, a missing trigger is an error here, since the period and the
        // duration are both required.
        if ((null == aTriggerInfo) || (null == aTriggerInfo.StartTrigger) || (null == aTriggerInfo.StopTrigger)) {
            return RFIDResults.RFID_READER_TriggerInfo_NOT_CONFIGURED;
        } else {
            // Only the pairing of a smart periodic start with a duration stop is accepted here.
            // Any other combination of triggers is reported as not supported.
            if (aTriggerInfo.StartTrigger.getTriggerType() == START_TRIGGER_TYPE.START_TRIGGER_TYPE_SMART_PERIODIC_INVENTORY && aTriggerInfo.StopTrigger.getTriggerType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION) {
                rfTime = aTriggerInfo.StopTrigger.getDurationMilliSeconds();
                loopTime = aTriggerInfo.StartTrigger.Periodic.getPeriod();

                if (rfTime >= RFTIME_MIN_VALUE && rfTime <= RFTIME_MAX_VALUE && loopTime >= LOOP_TIME_MIN_VALUE && loopTime <= LOOP_TIME_MAX_VALUE) {
                    // Auto-scale for multi-antenna runs: when two or more antennas are listed and
                    // the on time is below MIN_RFTIME_REQUIRED per antenna, both the on time and
                    // the period are multiplied by the antenna count. For example, 3 antennas,
                    // rfTime 60 and loopTime 200 become 180 and 600, which keeps the ratio and
                    // gives each antenna 60.
                    if (null != aAntennaInfo && aAntennaInfo.getAntennaID().length >= 2 && rfTime < MIN_RFTIME_REQUIRED * aAntennaInfo.getAntennaID().length) {
                        rfTime *= aAntennaInfo.getAntennaID().length;
                        loopTime *= aAntennaInfo.getAntennaID().length;
                        // The scaled values are written back into the caller's TriggerInfo, so the
                        // stored trigger and the later radio stop trigger use the scaled duration.
                        // The casts to int assume that the product fits.
                        aTriggerInfo.StopTrigger.setDurationMilliSeconds((int) rfTime);
                        aTriggerInfo.StartTrigger.Periodic.setPeriod((int) loopTime);
                    }
                    // The duty cycle check runs after scaling, so it sees the values that will
                    // actually be used.
                    if (!checkDutyCycleValid(rfTime, loopTime)) {
                        return RFIDResults.RFID_INVENTORY_DUTY_CYCLE_OUT_OF_RANGE;
                    }
                    SystemClock.elapsedRealtime();
                    // The period is kept as the wait before start and the on time as the wait
                    // before stop. These are the values that StartPeriodicInvThread works from.
                    waitBeforeStart = loopTime;
                    waitBeforeStop = rfTime;
                } else {
                    return RFIDResults.RFID_INVENTORY_DUTY_CYCLE_API_PARAM_OUT_OF_RANGE;
                }
            } else {
                return RFIDResults.RFID_CAP_NOT_SUPPORTED;
            }
        }

        // The connection is checked only after the trigger parameters are validated. An
        // out-of-range request is rejected with a result code before any disconnection exception
        // is thrown.
        if (RfidConnectionState.CONNECTED != rfidConnectionState) {
            throw new Exception("Connection lost due to device disconnection!");
        }

        ngeApi.getInventoryOperation().setIsGpiStart(false);

        RFIDResults Result = RFIDResults.RFID_API_SUCCESS;
        setTargetFromFilter = false;

        if (ngeApi.getInventoryOperation().IsAccessOperation) {
            return RFIDResults.RFID_ACCESS_IN_PROGRESS;
        }
        if (!rfidGlobalData.IsBrandIDCheckEnable) {
            ngeApi.DisableSelectParams();
        }
        if (aTriggerInfo != null) {
            Result = ValidateTriggers(aTriggerInfo);
            if (Result == RFIDResults.RFID_API_SUCCESS)
                rfidGlobalData.setTriggerInfo(aTriggerInfo);
        }

        //If Post-Filter is set then Access operation must be started
        long AccessOpSpecIndex = 0;
        if (null != aPostFilters) {
            ngeApi.getInventoryOperation().IsPostFilterEnabled = true;
            AccessOpSpecIndex = ConfigurePostFilter(aPostFilters);
            // post filter is for generic match criteria for tags.
            ngeApi.getInventoryOperation().AccessOperationType = 1;
        } else {
            ngeApi.getInventoryOperation().IsPostFilterEnabled = false;
            ngeApi.getInventoryOperation().AccessOperationType = 0;
        }

        if (Result == RFIDResults.RFID_API_SUCCESS) {
            //First set all Antenna params
            ngeApi.DisableOlios();
            ngeApi.DisableInvHandler();
            if (null != aAntennaInfo) {
                //get array of antennas
                antennaIDs = aAntennaInfo.getAntennaID();

                // currentSpecPtr carries the next free filter slot from one antenna to the next,
                // so each antenna's select filters follow on from the previous antenna's.
                int currentSpecPtr = 1;
                for (short antennaID : antennaIDs) {
                    Antennas antenna = new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                    Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
                    int iCurrentSpecIndex = 1;
                    int deviceAntennaIndex;

                    rfidGlobalData.getSingulationControl(antennaID, singulationControl);
                    if (!rfidGlobalData.IsBrandIDCheckEnable) {
                        iCurrentSpecIndex = ConfigSelectFilters(antennaID, currentSpecPtr, singulationControl);
                        currentSpecPtr = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                        // When select filters are configured, the singulation control returned by
                        // ConfigSelectFilters replaces the local one, so the query and inventory
                        // state below use the filtered settings.
                        singulationControl = ngeAdapter_ConfigSelectFilters_singulationControl;
                    }

                    deviceAntennaIndex = antennaID;
                    short queryIndex = UpdateConfigQueryParams(antennaID, singulationControl);
                    INVENTORY_STATE invState = singulationControl.Action.getInventoryState();
                    UpdateAntennaConfig((short) deviceAntennaIndex, queryIndex, invState, iCurrentSpecIndex, AccessOpSpecIndex, aAntennaInfo.getAntennaID().length);
                }
            } else {
                int currentSpecPtr = 1;
                for (short antennaID = 1; antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ++antennaID) {
                    Antennas antenna = new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                    Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
                    int iCurrentSpecIndex = 1;
                    int deviceAntennaIndex = antennaID;
                    rfidGlobalData.getSingulationControl(antennaID, singulationControl);
                    if (!rfidGlobalData.IsBrandIDCheckEnable) {
                        iCurrentSpecIndex = ConfigSelectFilters(antennaID, currentSpecPtr, singulationControl);
                        currentSpecPtr = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                    }

                    deviceAntennaIndex = antennaID;
                    short queryIndex = UpdateConfigQueryParams(antennaID, singulationControl);
                    INVENTORY_STATE invState = singulationControl.Action.getInventoryState();
                    UpdateAntennaConfig((short) deviceAntennaIndex, queryIndex, invState, iCurrentSpecIndex, AccessOpSpecIndex, 0);
                }
            }

            try {
                PACKET_TYPE_ENABLE_s packetTypeEnable = new PACKET_TYPE_ENABLE_s();
                packetTypeEnable.enable = 1;
                packetTypeEnable.packetRespType = 5;
                ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetTypeEnable);

                int invType = rfidGlobalData.IsBrandIDCheckEnable ? 304753 : 42609;
                ngeApi.NGE_setParam((short) 9, invType);
            } catch(OperationFailureException e){
            } catch (Exception e){
                // fall back to the EPC list packet type
                PACKET_TYPE_ENABLE_s packetTypeEnable = new PACKET_TYPE_ENABLE_s();
                packetTypeEnable.enable = 1;
                packetTypeEnable.packetRespType = 8;
                ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetTypeEnable);
            }

            // With a post filter, the packet type enable is sent a third time with response type
            // 780, after the normal setup.
            if (ngeApi.getInventoryOperation().IsPostFilterEnabled) {
                PACKET_TYPE_ENABLE_s packetTypeEnable = new PACKET_TYPE_ENABLE_s();
                packetTypeEnable.enable = 1;
                packetTypeEnable.packetRespType = 780;
                ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetTypeEnable);
            }

            Result = UpdateReportTrigger(rfidGlobalData.getTriggerInfo().ReportTriggers);
            if (Result == RFIDResults.RFID_API_SUCCESS) {
                Result = UpdateRadioStopTrigger(rfidGlobalData.getTriggerInfo().StopTrigger);
                if (Result == RFIDResults.RFID_API_SUCCESS) {
                    // For a unique tag report, the device tag database is cleared before each
                    // start. A failure here is only logged, and the start continues.
                    if (uniqueTagReport) {
                        try {
                            ngeApi.NGE_resetDb();
                        } catch (Exception e) {
                            LOGGER.log(Level.WARNING,"Error in resetting the DB " + e.getMessage());
                        }
                    }

                    // The inventory flag is set before the thread starts, so a second call made
                    // while the thread is starting gets RFID_INVENTORY_IN_PROGRESS.
                    ngeApi.getInventoryOperation().IsInventoryOperation = true;

                    LOGGER.log(Level.INFO, "Periodic Inventory enabled");

                    StartPeriodicInvThread(true, aPostFilters, aTriggerInfo, aAntennaInfo);

                    Result = RFIDResults.RFID_API_SUCCESS;
                }
            }
        }
        return Result;
    }

    /**
     * Copies the power, RF mode, fixed frequency, hop table and duty cycle data gathered from the
     * module into rfidGlobalData.readerCapabilities; the region fields must be filled first.
     */
    public RFIDResults PopulateReaderCapabilityTables() {
        LOGGER.log(Level.INFO, "PopulateReaderCapabilityTables");
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;

        // powerTableLength is a short; powerTableValue must hold at least that many entries or get
        // throws.
        final int numTxPowerLevels = this.powerTableLength;
        if (numTxPowerLevels > 0) {
            rfidGlobalData.readerCapabilities.m_TransmitPowerLevelValues = new int[numTxPowerLevels];
            for (int index = 0; index < this.powerTableLength; index++) {
                rfidGlobalData.readerCapabilities.m_TransmitPowerLevelValues[index] = powerTableValue.get(index);
            }
        }

        rfidGlobalData.readerCapabilities.RFModes.m_RFModeTables.clear();
        int numRFModes = numRfModesSupported;

        RFModeTable rfModeTable = new RFModeTable();
        // With no RF modes the entry list is set to null, and the table is still added as an empty
        // Gen2 table.
        if (numRFModes == 0) {
            rfModeTable.m_RFModeTableEntries = null;
        }

        rfModeTable.protocolID = EAirProtocols.AirProtocols_EPCGlobalClass1Gen2.getCode();

        for (int index = 0; index < numRFModes; index++) {

            RFModeTableEntry modeTableEntry = new RFModeTableEntry();
            modeTableEntry.modeIdentifer = rfModeData.get(index).modeId;

            // Codes outside these cases leave modulation, divide ratio or forward link type at the
            // entry's default with no error.
            switch (rfModeData.get(index).m) {
                case 0:
                    modeTableEntry.modulation = MODULATION.MV_FM0;
                    break;
                case 1:
                    modeTableEntry.modulation = MODULATION.MV_2;
                    break;
                case 2:
                    modeTableEntry.modulation = MODULATION.MV_4;
                    break;
                case 3:
                    modeTableEntry.modulation = MODULATION.MV_8;
            }

            switch (rfModeData.get(index).drValue) {
                case 0:
                    modeTableEntry.divideRatio = DIVIDE_RATIO.DR_8;
                    break;
                case 1:
                    modeTableEntry.divideRatio = DIVIDE_RATIO.DR_64_3;
            }

            switch (rfModeData.get(index).flm) {
                case 0:
                    modeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_PR_ASK;
                    break;
                case 1:
                    modeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_SSB_ASK;
                    break;
                case 2:
                    modeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_DSB_ASK;
            }

            modeTableEntry.pieValue = rfModeData.get(index).pie;
            modeTableEntry.minTariValue = rfModeData.get(index).minTari;
            modeTableEntry.maxTariValue = rfModeData.get(index).maxTari;
            modeTableEntry.stepTariValue = rfModeData.get(index).stepTari;
            modeTableEntry.bdrValue = rfModeData.get(index).bdr;

            // Only the value 1 marks EPC HAG TC conformance; any other value counts as
            // non-conformant.
            if (rfModeData.get(index).epcHagConf == 1) {
                modeTableEntry.epcHAGTCConformance = true;
            } else {
                modeTableEntry.epcHAGTCConformance = false;
            }

            modeTableEntry.spectralMaskIndicator = SPECTRAL_MASK_INDICATOR.GetSpectralMaskIndicatorValue(rfModeData.get(index).mod);

            rfModeTable.m_RFModeTableEntries.add(modeTableEntry);
        }

        rfidGlobalData.readerCapabilities.RFModes.m_RFModeTables.add(rfModeTable);

        // The array built from numFreq is replaced by one sized from pFreqList, so the list length
        // decides the result. For example, numFreq 1 with a 4-entry list gives 4 values.
        if(fixedFreqInfo!= null && fixedFreqInfo.numFreq > 0 ){
            rfidGlobalData.readerCapabilities.m_FixedFreqValues = new int[fixedFreqInfo.numFreq];
            int[] freqList = new int[fixedFreqInfo.pFreqList.size()];
            for(int index=0;index<fixedFreqInfo.pFreqList.size();index++){
                freqList[index] = fixedFreqInfo.pFreqList.get(index);
            }
            rfidGlobalData.readerCapabilities.m_FixedFreqValues = freqList;
        }

        // Receive sensitivity is always reported as one entry of 0.
        rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues = new int[1];
        rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues[0] = 0;

        rfidGlobalData.readerCapabilities.FrequencyHopInfo.m_FrepuencyHopTables.clear();
        int hopTableIndex = 0;

        int numHopTables;
        numHopTables = freqHopInfo.numTables;

        rfidGlobalData.readerCapabilities.m_bIsHoppingEnabled = isHoppingEnabled;

        // Hop tables are rebuilt only when hopping is on and the capability list is empty after
        // the clear above; numHopTables above zero is required because the do-while body always
        // runs once.
        if (rfidGlobalData.readerCapabilities.m_bIsHoppingEnabled && (rfidGlobalData.readerCapabilities.FrequencyHopInfo.Length() == 0) && numHopTables > 0) {
            do {
                FrequencyHopTable frequencyHopTale = new FrequencyHopTable();
                frequencyHopTale.hopTableID = freqHopInfo.pFreqTables.get(hopTableIndex).hopTableID;
                if (freqHopInfo.pFreqTables.get(hopTableIndex).numFreq > 0) {
                    int[] frequencyHopValues = new int[freqHopInfo.pFreqTables.get(hopTableIndex).freqList.size()];
                    for (int hopChannelIndex = 0; hopChannelIndex < freqHopInfo.pFreqTables.get(hopTableIndex).freqList.size(); hopChannelIndex++) {
                        frequencyHopValues[hopChannelIndex] = freqHopInfo.pFreqTables.get(hopTableIndex).freqList.get(hopChannelIndex);
                    }

                    frequencyHopTale.m_FrequencyHopValues = frequencyHopValues;
                }
                rfidGlobalData.readerCapabilities.FrequencyHopInfo.m_FrepuencyHopTables.add(frequencyHopTale);
                hopTableIndex++;
            } while (hopTableIndex < numHopTables);
        }

        // Duty cycle values are filled only once; a non-empty array from an earlier call is kept.
        // The final array's length follows the list size, not numValues.
        if ((rfidGlobalData.readerCapabilities.m_DutyCycleValues == null) || (rfidGlobalData.readerCapabilities.m_DutyCycleValues.length == 0)) {

            rfidGlobalData.readerCapabilities.m_DutyCycleValues = new short[dutyCycle.numValues];
            int dutyCycleLength = dutyCycle.DutyCycleValueList.size();

            int[] temp = new int[dutyCycleLength];
            for (int i = 0; i < dutyCycle.DutyCycleValueList.size(); i++) {
                // Each value is cut to 16 bits by shortValue, so values above 32767 wrap to
                // negative numbers.
                temp[i] = dutyCycle.DutyCycleValueList.get(i).shortValue();
            }

            short[] dutyCycleData = new short[dutyCycleLength];
            for (int index = 0; index < dutyCycleLength; index++) {
                dutyCycleData[index] = (short) temp[index];
            }

            rfidGlobalData.readerCapabilities.m_DutyCycleValues = dutyCycleData;
        }
        return result;
    }

    /**
     * Fills the channel, power and hop or fixed frequency fields from the active region. Entries
     * 1, 2 and 3 map to FCC, ETSI and ARIB standards and anything else to unspecified.
     */
    public void PopulateRegionSettingsFromNGE() {
        LOGGER.log(Level.INFO, "PopulateRegionSettingsFromNGE");

        RFID_GetActiveRegionInfoNew();

        uMACRegulatoryId = 0;

        switch (rfidGlobalData.activeRegionInfo.m_RegulatoryCode) {
            case 1:
                COMMUNICATION_STANDARD regulatoryRegion = COMMUNICATION_STANDARD.US_FCC_PART_15;
                communicationStandard = regulatoryRegion.getValue();
                break;
            case 2:
                regulatoryRegion = COMMUNICATION_STANDARD.ETSI_302_208;
                communicationStandard = regulatoryRegion.getValue();
                break;
            case 3:
                regulatoryRegion = COMMUNICATION_STANDARD.JAPAN_ARIB_STD_T89;
                communicationStandard = regulatoryRegion.getValue();
                break;
            default:
                regulatoryRegion = COMMUNICATION_STANDARD.UNSPECIFIED;
                communicationStandard = regulatoryRegion.getValue();
        }

        numberOfChannels = rfidGlobalData.activeRegionInfo.m_NoOfChannels;
        isHoppingEnabled = rfidGlobalData.getActiveRegionInfo().m_bIsHoppingOn;

        if (!rfidGlobalData.activeRegionInfo.m_bIsHoppingOn) {
            frequenciesOfChannels = new ArrayList<>();
            for (int index = 0; index < rfidGlobalData.activeRegionInfo.m_SupportedChannels.length; index++) {
                frequenciesOfChannels.add(Integer.valueOf(rfidGlobalData.activeRegionInfo.m_SupportedChannels[index]));
            }
        } else {
            frequenciesOfChannels = new ArrayList<>();
            // In hopping mode the channel index list is 1-based, so each entry is shifted down by
            // one to index m_SupportedChannels; an index of 0 or above the array length throws.
            for (int index : rfidGlobalData.getActiveRegionInfo().m_ChanneIndexList) {
                frequenciesOfChannels.add(Integer.valueOf(rfidGlobalData.activeRegionInfo.m_SupportedChannels[index - 1]));
            }
        }

        // The default and regulatory maximum both come from the region's maximum power, and
        // GenerateTransmitPowerTable runs after them.
        powerDefault = rfidGlobalData.activeRegionInfo.m_MaxPower;
        uPowerMaxRegulatory = rfidGlobalData.activeRegionInfo.m_MaxPower;

        GenerateTransmitPowerTable();
        // Hopping uses a single table with ID 1 that shares the frequenciesOfChannels list, so
        // later changes to that list show in the table.
        if (isHoppingEnabled) {
            freqHopInfo.numTables =1;
            freqHopInfo.pFreqTables = new ArrayList<>();
            for (int index = 0; index < freqHopInfo.numTables; index++) {
                FREQUENCY_HOP_TABLE freqHopTable = new FREQUENCY_HOP_TABLE();
                freqHopTable.hopTableID = 1;
                freqHopTable.numFreq = (short) numberOfChannels;
                List<Integer> sampleFreq = new ArrayList<>();
                freqHopTable.freqList = frequenciesOfChannels;
                freqHopInfo.pFreqTables.add(freqHopTable);
            }
        } else {
            // Fixed-frequency mode reports numFreq as 1 while pFreqList holds every supported
            // channel; the capability copy sizes its array from the list, not from numFreq.
            fixedFreqInfo = new fixedFreqInfoT();
            fixedFreqInfo.numFreq = 1;
            fixedFreqInfo.pFreqList = new ArrayList<>();
            fixedFreqInfo.pFreqList = frequenciesOfChannels;
        }
    }

    public RFIDResults PopulateSupportedRegionList() {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        rfidGlobalData.readerCapabilities.SupportedRegions = new SupportedRegions();
        rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions = new ArrayList<RegionInfo>();

        UserNVM userNVM = new UserNVM();
        result = GetUserNVM2(userNVM);
        int regionId = userNVM.value;
        int index = 1;
        String supportedRegionsList = null;
        // Regulatory records are fetched from index 1 upward until the transport returns null; the
        // loop has no other exit, and malformed JSON aborts it with a RuntimeException.
        do {
            supportedRegionsList = API3TransportWrapper.fetchRegulatoryRecord(index);
            if (supportedRegionsList == null) {
                break;
            }
            JSONObject regulatoryData = null;
            try {
                regulatoryData = new JSONObject(supportedRegionsList);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // NVM value 1 selects the "US" SKU, 2 "RW" and 5 "EA"; any other value tries every
            // listed SKU. Only the last call's result is kept, so the method returns the result of
            // the final lookup for the final record.
            switch (regionId) {
                case 1:
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "US");
                    break;
                case 2:
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "RW");
                    break;
                case 5:
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "EA");
                    break;
                default:
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "US");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "RW");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "EA");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "WR");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "JP");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "TH");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "SL");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "IL");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "IN");
                    break;
            }
            index++;
        } while (true);
        return result;
    }

    public RFIDResults PostConnectInitialize() {
        LOGGER.log(Level.INFO, "post connect initialize");
        // InventoryOperations reports through ngeApi.events, so the adapter listens there once.
        ngeApi.events.addEventsListener(this);
        ngeApi.getFirmwareUpdate().events.addEventsListener(this);

        // The registration list is static and replaced on every connect, so all adapter instances
        // share one list with each event type starting as unregistered.
        eventRegistrationStatus = new ArrayList<EventRegistration>();
        for (NGE_EVENT_TYPE eventType : NGE_EVENT_TYPE.values()) {
            EventRegistration eventRegistration = new EventRegistration();
            eventRegistration.setIsRegistered(false);
            eventRegistration.setEVENT_TYPE(eventType);
            eventRegistrationStatus.add(eventRegistration);
        }

        RFIDResults result;
        // Any exception from the setup sequence is reported as region-not-configured and
        // InitAllCapabilities is skipped.
        try {
            // A fresh ActiveRegionInfo is set before the region and capability steps so they never
            // read region data left from an earlier connection.
            rfidGlobalData.setActiveRegionInfo(new ActiveRegionInfo());
            PopulateSupportedRegionList();
            SetBoardAndModelType();
            GetCapabilitiesFromNge();
            updateReaderCapabilities();
            result = LoadRegionConfig();
            LOGGER.log(Level.INFO, "load region config - 1: " + result);
        } catch (Exception e) {
            result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
            LOGGER.log(Level.WARNING, "PostConnectInitialize exception: " + e);
        }

        // A region-not-configured result is returned as is; the check below maps every other
        // failure to the same code, so callers see only success or region-not-configured here.
        if (result != RFIDResults.RFID_API_SUCCESS && rfidGlobalData.activeRegionInfo != null
                && result == RFIDResults.RFID_READER_REGION_NOT_CONFIGURED) {
            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }
        // any other failure is reported as an unconfigured region
        if (result != RFIDResults.RFID_API_SUCCESS && result != RFIDResults.RFID_READER_REGION_NOT_CONFIGURED) {
            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }

        LOGGER.log(Level.INFO, "load region config - 2: ");
        InitAllCapabilities(true);
        return result;
    }

    public void PurgeQueue() {
        ngeApi.getInventoryOperation().PurgeQueue();
    }

    /**
     * Starts a QT read access without waiting for its result; it is refused while an inventory is
     * running.
     */
    public RFIDResults QTReadEvent(Impinj.QTReadAccessParams params, AccessFilter filter, AntennaInfo info) {
        if (ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        }
        RFIDResults result;
        if (params != null) {
            new TagAccess();
            BitSet accessOpsMask = new BitSet(64);
            int accessCriteria = ConfigureAccessCriteria(filter);
            int opIndex;
            if (params.getAccessPassword() != 0L) {
                RFIDResults passwordResult = ConfigureAccessPasswordParams(params.getAccessPassword());
                if (passwordResult != RFIDResults.RFID_API_SUCCESS) {
                    return passwordResult;
                }
                // When a nonzero password is given it takes access op slot 0 and the QT read moves
                // to slot 1, so the mask has bits 0 and 1 set; otherwise only bit 0 is set.
                accessOpsMask.set(0, true);
                opIndex = 1;
            } else {
                opIndex = 0;
            }
            RFIDResults accessResult = ConfigureQTReadAccessParams(params, opIndex != 0, accessCriteria, (short) 0);
            if (accessResult != RFIDResults.RFID_API_SUCCESS) {
                return accessResult;
            }
            accessOpsMask.set(opIndex, true);

            if (info != null) {
                for (short antennaId : info.getAntennaID()) {
                    UpdateAntennaConfigForAccessEvents(antennaId, ConfigureInventoryParams(antennaId), 0, BitMaskArrayToULong(accessOpsMask));
                }
            } else {
                // With no antenna list, every antenna from 1 to the supported count is set up.
                for (short antennaId = 1; antennaId <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaId++) {
                    UpdateAntennaConfigForAccessEvents(antennaId, ConfigureInventoryParams(antennaId), 0, BitMaskArrayToULong(accessOpsMask));
                }
            }
            EnablePacketTypeForAccess();

            TriggerInfo triggerInfo = new TriggerInfo();
            triggerInfo.StopTrigger = new StopTrigger();
            // A single attempt with timeout is used so the radio stops after one access try.
            triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
            triggerInfo.StopTrigger.NumAttempts.setN((short) 1);
            if (triggerInfo.StopTrigger != null) {
                UpdateRadioStopTrigger(triggerInfo.StopTrigger);
            }

            // The access flag is set before Start so events raised during start are treated as
            // access results; it is cleared again if Start fails.
            ngeApi.getInventoryOperation().IsAccessOperation = true;
            ngeApi.getInventoryOperation().AccessOperationType = 65;
            result = Start(triggerInfo);
            if (result != RFIDResults.RFID_API_SUCCESS) {
                ngeApi.getInventoryOperation().IsAccessOperation = false;
            }
        } else {
            result = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("QTReadEvent - readAccessParams", "ERROR_PARAMETER_NULL");
            } catch (InvalidUsageException e) {
                // reported to the caller through the result code
            }
        }
        return result;
    }

    /**
     * Runs a QT read and waits for the result of the given tag. A tag ID with an odd number of hex
     * characters is refused.
     */
    public RFIDResults QTReadWait(String tagID, Impinj.QTReadAccessParams params, AntennaInfo info, TagData tagData) {
        if (ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        }
        RFIDResults result;
        if (!IsNullOrEmpty(tagID) && tagID.length() % 2 != 0) {
            result = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("ReadWait - tagID is Invalid", " ERROR_PARAMETER_LENGTH_INVALID");
            } catch (InvalidUsageException e) {
                // reported to the caller through the result code
            }
        } else if (params != null) {
            new TagAccess();
            BitSet accessOpsMask = new BitSet(64);
            int accessCriteria = ConfigureAccessCriteria(tagID);
            int opIndex;
            if (params.getAccessPassword() != 0L) {
                RFIDResults passwordResult = ConfigureAccessPasswordParams(params.getAccessPassword());
                if (passwordResult != RFIDResults.RFID_API_SUCCESS) {
                    return passwordResult;
                }
                accessOpsMask.set(0, true);
                opIndex = 1;
            } else {
                opIndex = 0;
            }
            RFIDResults accessResult = ConfigureQTReadAccessParams(params, opIndex != 0, accessCriteria, (short) 1);
            if (accessResult != RFIDResults.RFID_API_SUCCESS) {
                return accessResult;
            }
            accessOpsMask.set(opIndex, true);

            // Select filters come from the tag ID so that only the matching tag is singulated.
            int selectOpsMask = ConfigureSelectFilters(tagID);
            if (info != null) {
                for (short antennaId : info.getAntennaID()) {
                    UpdateAntennaConfigForAccessEvents(antennaId, ConfigureInventoryParams(antennaId), selectOpsMask, BitMaskArrayToULong(accessOpsMask));
                }
            } else {
                for (short antennaId = 1; antennaId <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaId++) {
                    UpdateAntennaConfigForAccessEvents(antennaId, ConfigureInventoryParams(antennaId), selectOpsMask, BitMaskArrayToULong(accessOpsMask));
                }
            }
            EnablePacketTypeForAccess();

            TriggerInfo triggerInfo = new TriggerInfo();
            triggerInfo.StopTrigger = new StopTrigger();
            triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
            triggerInfo.StopTrigger.TagObservation.setN((short) 1);
            // Stops after one tag is seen or after the 500 timeout, whichever comes first.
            triggerInfo.StopTrigger.TagObservation.setTimeout(500);
            if (triggerInfo.StopTrigger != null) {
                UpdateRadioStopTrigger(triggerInfo.StopTrigger);
            }

            ngeApi.getInventoryOperation().IsAccessOperation = true;
            ngeApi.getInventoryOperation().AccessOperationType = 65;
            result = Start(triggerInfo);
            if (result != RFIDResults.RFID_API_SUCCESS) {
                ngeApi.getInventoryOperation().IsAccessOperation = false;
            } else {
                TagData accessTagData = new TagData();
                result = GetAccessTagData(tagID, accessTagData);
                if (result == RFIDResults.RFID_API_SUCCESS) {
                    // tagID is compared with the returned ID, so it must not be null here; a
                    // mismatch or failed status is turned into an error code and tagData is left
                    // unchanged.
                    if (tagID.equals(accessTagData.getTagID()) && accessTagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
                        tagData.m_sTagID = accessTagData.getTagID();
                        tagData.m_AntennaID = accessTagData.getAntennaID();
                        tagData.m_CRC = accessTagData.getCRC();
                        tagData.m_ChannelIndex = accessTagData.getChannelIndex();
                        tagData.AccessOperationResult = new AccessOperationResult();
                        tagData.AccessOperationResult.ImpinjQTData = accessTagData.AccessOperationResult.ImpinjQTData;
                        tagData.m_eOpCode = accessTagData.getOpCode();
                        tagData.m_eOpStatus = accessTagData.m_eOpStatus;
                        tagData.m_MemoryBankData = accessTagData.getMemoryBankData();
                    } else {
                        result = GetRFIDErrorFromAcessResult(accessTagData.m_eOpStatus);
                    }
                }
            }
        } else {
            result = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("QTReadWait - readAccessParams", "ERROR_PARAMETER_NULL");
            } catch (InvalidUsageException e) {
                // reported to the caller through the result code
            }
        }
        return result;
    }

	/**
	 * Starts a non-blocking QT write on the given antennas, or on all antennas when antennaInfo is
	 * null. The result only reports whether the operation started.
	 */
	public RFIDResults QTWriteEvent(Impinj.QTWriteAccessParams readAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo) {
		RFIDResults rfidResult = RFIDResults.RFID_API_SUCCESS;
		if (readAccessParams != null) {

			short[] antennaIds;

			new TagAccess();
			BitSet ReadBmp = new BitSet(64);
			boolean bAccessPassword = false;
			int selectOps = 0;

			TriggerInfo triggerInfo = new TriggerInfo();

			selectOps = ConfigureAccessCriteria(accessFilter);

			// Configure parameters
			int byteCount = 0;
			if (readAccessParams.getAccessPassword() != 0) {
				rfidResult = ConfigureAccessPasswordParams(readAccessParams.getAccessPassword());

				if (rfidResult != RFIDResults.RFID_API_SUCCESS)
					return rfidResult;
				else {
					// Each configured access operation takes the next bit of the mask. The
					// password operation, when present, takes bit 0, so the QT write lands on bit
					// 1 (mask 3). Without a password the mask is 1.
					ReadBmp.set(byteCount);
					byteCount++;
					bAccessPassword = true;
				}
			}

			// The last argument is 0 for this event form and 1 for the waiting form below.
			rfidResult = ConfigureQTWriteAccessParams(readAccessParams, bAccessPassword, selectOps, (short) 0);

			if (rfidResult != RFIDResults.RFID_API_SUCCESS)
				return rfidResult;
			else {
				ReadBmp.set(byteCount);
			}

			// Configure antennas
			if (antennaInfo != null) {
				antennaIds = antennaInfo.getAntennaID();

				for (short antennaId : antennaIds) {
					short invParamIdx = ConfigureInventoryParams(antennaId);
					// The event form passes no select operations to the antennas, so the access
					// criteria from accessFilter are configured but not referenced here.
					UpdateAntennaConfigForAccessEvents(antennaId, invParamIdx, 0, BitMaskArrayToULong(ReadBmp));
				}
			} else {
				// Antenna IDs are 1-based, up to the supported count inclusive.
				for (short antennaId = 1; antennaId <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaId++) {
					short invParamIdx = ConfigureInventoryParams(antennaId);
					UpdateAntennaConfigForAccessEvents(antennaId, invParamIdx, 0, BitMaskArrayToULong(ReadBmp));
				}
			}

			EnablePacketTypeForAccess();

			triggerInfo.StopTrigger = new StopTrigger();
			// One attempt with timeout, so a single tag access is tried per start.
			triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
			triggerInfo.StopTrigger.NumAttempts.setN((short) 1);
			if (triggerInfo.StopTrigger != null) {
				UpdateRadioStopTrigger(triggerInfo.StopTrigger);
			}
			ngeApi.getInventoryOperation().IsAccessOperation = true;
			// QT write access operation
			ngeApi.getInventoryOperation().AccessOperationType = 65;

			rfidResult = Start(triggerInfo);

			// The access flag is cleared when Start fails, so no access operation appears to be
			// pending.
			if (rfidResult != RFIDResults.RFID_API_SUCCESS) {
				ngeApi.getInventoryOperation().IsAccessOperation = false;
			}

		} else {
			rfidResult = RFIDResults.RFID_API_PARAM_ERROR;

			try {
				throw new InvalidUsageException("QTWriteWait - readAccessParams", "ERROR_PARAMETER_NULL");
			} catch (InvalidUsageException e) {
			}
		}
		return rfidResult;
	}


	/**
	 * Blocking QT write on the tag with readTagID. On success, the tag fields and QT result are
	 * copied into readAccessTagData, or into a new TagData when it is null.
	 */
	public RFIDResults QTWriteWait(String readTagID, Impinj.QTWriteAccessParams readAccessParams, AntennaInfo antennaInfo, TagData readAccessTagData) {

		RFIDResults rfidResult = RFIDResults.RFID_API_SUCCESS;

		// An access cannot be started while an inventory is running.
		if (ngeApi.getInventoryOperation().IsInventoryOperation) {
			return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
		}
		// The tag ID is hex, two characters per byte, so an odd length is rejected. A null or
		// empty ID passes this check.
		if (IsNullOrEmpty(readTagID) == false && readTagID.length() % 2 != 0) {
			rfidResult = RFIDResults.RFID_API_PARAM_ERROR;
			try {
				throw new InvalidUsageException("ReadWait - tagID is Invalid", " ERROR_PARAMETER_LENGTH_INVALID");
			} catch (InvalidUsageException e) {
			}

		} else {

			if (readAccessParams != null) {

				short[] antennaIds;
				new TagAccess();
				BitSet ReadBmp = new BitSet(64);
				boolean bAccessPassword = false;
				int selectOps = 0;
				int byteCount = 0;
				TriggerInfo triggerInfo = new TriggerInfo();
				selectOps = ConfigureAccessCriteria(readTagID);

				if (readAccessParams.getAccessPassword() != 0) {
					rfidResult = ConfigureAccessPasswordParams(readAccessParams.getAccessPassword());

					if (rfidResult != RFIDResults.RFID_API_SUCCESS) {
						return rfidResult;
					} else {
						ReadBmp.set(byteCount);
						byteCount++;
						bAccessPassword = true;

					}
				}
				rfidResult = ConfigureQTWriteAccessParams(readAccessParams, bAccessPassword, selectOps, (short) 1);

				if (rfidResult != RFIDResults.RFID_API_SUCCESS) {
					return rfidResult;
				} else {
					ReadBmp.set(byteCount);

				}

				// Select filters built from the tag ID replace selectOps before it is applied per
				// antenna.
				selectOps = ConfigureSelectFilters(readTagID);

				if (antennaInfo != null) {
					antennaIds = antennaInfo.getAntennaID();

					for (short antennaId : antennaIds) {
						short invParamIdx = ConfigureInventoryParams(antennaId);
						UpdateAntennaConfigForAccessEvents(antennaId, invParamIdx, selectOps, BitMaskArrayToULong(ReadBmp));
					}
				} else {
					for (short antennaId = 1; antennaId <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaId++) {
						short invParamIdx = ConfigureInventoryParams(antennaId);
						UpdateAntennaConfigForAccessEvents(antennaId, invParamIdx, selectOps, BitMaskArrayToULong(ReadBmp));
					}
				}

				EnablePacketTypeForAccess();

				triggerInfo.StopTrigger = new StopTrigger();
				// The operation stops after one tag observation or a timeout value of 500.
				triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
				triggerInfo.StopTrigger.TagObservation.setN((short) 1);
				triggerInfo.StopTrigger.TagObservation.setTimeout(500);

				if (triggerInfo.StopTrigger != null) {
					UpdateRadioStopTrigger(triggerInfo.StopTrigger);
				}
				ngeApi.getInventoryOperation().IsAccessOperation = true;
				// QT write access operation
				ngeApi.getInventoryOperation().AccessOperationType = 65;

				TagData readTagData;

				if (readAccessTagData == null) {
					readTagData = new TagData();
				} else {
					readTagData = readAccessTagData;
				}

				rfidResult = Start(triggerInfo);

				if (rfidResult != RFIDResults.RFID_API_SUCCESS) {
					ngeApi.getInventoryOperation().IsAccessOperation = false;
				} else {

					TagData tagData = new TagData();

					rfidResult = GetAccessTagData(readTagID, tagData);

					if (rfidResult == RFIDResults.RFID_API_SUCCESS) {

						// Data is copied only when the reported tag matches the requested ID and
						// the access succeeded. Otherwise the access status is mapped to an error
						// result.
						if (readTagID.equals(tagData.getTagID()) && tagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {

							readTagData.m_sTagID = tagData.getTagID();
							readTagData.m_AntennaID = tagData.getAntennaID();
							readTagData.m_CRC = tagData.getCRC();
							readTagData.m_ChannelIndex = tagData.getChannelIndex();
							readTagData.AccessOperationResult = new AccessOperationResult();
							readTagData.AccessOperationResult.ImpinjQTData = tagData.AccessOperationResult.ImpinjQTData;
							readTagData.m_eOpCode = tagData.getOpCode();
							readTagData.m_eOpStatus = tagData.m_eOpStatus;

						} else {

							rfidResult = GetRFIDErrorFromAcessResult(tagData.m_eOpStatus);
						}

					}
				}
			} else {
				rfidResult = RFIDResults.RFID_API_PARAM_ERROR;
				try {
					throw new InvalidUsageException("QTWriteWait - readAccessParams", "ERROR_PARAMETER_NULL");
				} catch (InvalidUsageException e) {
				}

			}
		}
		return rfidResult;

	}

	/**
	 * Add an operation to the access sequence list
	 * Refer to {@linkplain TagAccess.Sequence.Operation}
	 * @param accessOperation The access operation to be added
	 * @param index The index into the sequence at which the new operation is to be added
	 * @return  RFID_API_PARAM_ERROR if the operation is null, otherwise the result of adding it
	 */
	public RFIDResults RFID_AddOperationToAccessSequence(TagAccess.Sequence.Operation accessOperation, int index) {
		// Records the operation and index that rfidGlobalData last stored, even when the given
		// operation is null.
		RFIDResults results;

		if (accessOperation==null){
			results = RFIDResults.RFID_API_PARAM_ERROR;
		}else {
			results = rfidGlobalData.AddOperationToAccessSequence(accessOperation, index);
		}
		operation_ngeAdapter_addSequence = rfidGlobalData.AddOperationToAccessSequence_operation;
		operationSequence_ngeAdapter_addSequence = rfidGlobalData.AddOperationToAccessSequence_operationIndex;
		return results;
	}

	/**
	 * Adds a new pre filter to the AntennaConfig
	 * @param antennaId antenna id
	 * @param preFilter PRE_FILTER object
	 * @param filterIndex  Array of int to store the new filter index
	 * @return  RFID_API_PARAM_ERROR if the pre filter is invalid, otherwise the result of adding it
	 */
	public RFIDResults RFID_AddPreFilter(short antennaId, PRE_FILTER preFilter, int[] filterIndex){
		RFIDResults results=RFIDResults.RFID_API_SUCCESS;
		// A non-zero pattern bit count requires a pattern.
		if (preFilter == null || (preFilter.tagPatternBitCount != 0 && preFilter.tagPattern == null)) {
			results=RFIDResults.RFID_API_PARAM_ERROR;
			this.ngeAdapter_preFilter_AddPreFilter = preFilter;
			return results;
		}
		results = rfidGlobalData.AddPrefilter(antennaId, preFilter);
		this.ngeAdapter_preFilter_AddPreFilter = preFilter;
		// filterIndex must have at least one element. It is written only for a filter that passed
		// the check.
		filterIndex[0] = preFilter.m_nFilterIndex;
		return results;
	}

	public RFIDResults RFID_DeleteAllPreFilters()
	{
		RFIDResults results=RFIDResults.RFID_API_SUCCESS;
		try {
			ArrayList<TreeMap<Integer,PRE_FILTER>> prefilters_new_list = new ArrayList<>();
			rfidGlobalData.setPreFilterList(prefilters_new_list);
			// Builds a fresh list with one empty map per antenna, in order 1..maxNumberofAntennas.
			// This discards all filters.
			for(int i=1; i<=maxNumberofAntennas; i++){
				rfidGlobalData.getPreFilterList().add(new TreeMap<Integer,PRE_FILTER>());
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"Error in deleting all pre-existing prefilters: "+e.getMessage());
			results=RFIDResults.RFID_API_PARAM_ERROR;
		}
		return results;
	}

	public RFIDResults RFID_DeleteOperationFromAccessSequence(int index) {

		RFIDResults results = RFIDResults.RFID_API_SUCCESS;
		rfidGlobalData.DeleteOperationFromAccessSequence(index);
		return results;
	}

	public RFIDResults RFID_DeletePreFilter(short antennaId, int filterIndex) {
		RFIDResults results=RFIDResults.RFID_API_SUCCESS;
		results=rfidGlobalData.DeletePrefilters(antennaId, filterIndex);
		return results;

	}

	public RFIDResults RFID_EnableGPIPort(int gpiPortNumber, byte enable) {
		RFIDResults result = RFIDResults.RFID_API_SUCCESS;

		// GPI port numbers are 1-based and bounded by the reader's GPI port count.
		if (gpiPortNumber > 0 && gpiPortNumber <= rfidGlobalData.readerCapabilities.m_nNumGPIPorts)
			result = RFIDResults.RFID_API_SUCCESS;
		else
			return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;

		try {
			// An empty or missing port list means the setting cannot be applied at all.
			if (rfidGlobalData.getGpiPorts() == null || rfidGlobalData.getGpiPorts().size() <= 0) {
				return RFIDResults.RFID_CONFIG_SET_FAILED;
			} else {
				GPI gpiPort = null;
				for (GPI port : rfidGlobalData.getGpiPorts()) {
					if (port.getIndex() == gpiPortNumber) {
						gpiPort = port;
						break;
					}

				}
				if (gpiPort != null) {
					// Only 1 enables the port; any other byte disables it.
					if(enable==1) {
						gpiPort.setIsEnabled(true);
					}else {
						gpiPort.setIsEnabled(false);
					}

					// The port state is reset to unknown after every enable change, because the
					// earlier reading may no longer hold.
					gpiPort.setPortState(PORT_STATE.GPI_PORT_STATE_UNKNOWN);

				}else {
					return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
				}

			}
		} catch (Exception e) {
			return RFIDResults.RFID_CONFIG_SET_FAILED;
		}
		return result;
	}


	/**
	 * Reads the saved region word from user NVM and decodes it into an ActiveRegionInfo, which is
	 * also copied into the global data. If the NVM read fails, it returns an object holding only
	 * the first known region name. If the read succeeds with a value of 0, it returns null.
	 */
	public ActiveRegionInfo RFID_GetActiveRegionInfoNew() {

		LOGGER.log(Level.INFO,"RFID_GetActiveRegionInfoNew");
		int value =0;
		RFIDResults results=RFIDResults.RFID_API_SUCCESS;
		UserNVM userNVM = new UserNVM();
		ActiveRegionInfo allActiveRegionInfo=null;
		results=GetUserNVM(userNVM);

		// If the read fails, value stays 0, so the value-zero branch below also runs and logs its
		// warning.
		if(results==RFIDResults.RFID_API_SUCCESS) {
			value = userNVM.value;
			LOGGER.log(Level.INFO,"RFID_GetActiveRegionInfoNew 1: "+value);
		} else {
			allActiveRegionInfo = new ActiveRegionInfo();
			RegionConfig allRegionConfig = new RegionConfig();
			LOGGER.log(Level.INFO,"RFID_GetActiveRegionInfoNew 2: "+allRegionConfig.NGERegionInfo.get(0).RegionName);
			allActiveRegionInfo.m_sRregionName = allRegionConfig.NGERegionInfo.get(0).RegionName;

			try {
				throw new Exception ("Reader region not configured.");
			} catch (Exception e) {
			}
		}

		if(value != 0) {
			allActiveRegionInfo = new ActiveRegionInfo();
			// The top byte of the saved value is the communication standard. The cast to byte is
			// signed, so 0 and any top byte from 0x80 upward give commCode < 1. For example,
			// 0x0A2000FF gives commCode 10.
			byte commCode =  (byte) ((value&0xff000000)>>24);

			if(commCode<1) {
				results=RFIDResults.RFID_API_SUCCESS;
				try {
					throw new Exception ("CommunicationsStandard_Unspecified: Region not configured.");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			allActiveRegionInfo.m_CommSTD = commCode;
			// The regulatory code is the top three bits of the second byte. For 0x0A2000FF the
			// byte is 0x20 and 0x20 >> 5 = 1. The shift acts on a signed byte, so 0xE0 gives -1,
			// not 7.
			byte regDomainTemp = (byte) ((value&0xff0000)>>16);
			allActiveRegionInfo.m_RegulatoryCode = (byte) (regDomainTemp>>5);
			LOGGER.log(Level.INFO, "RFID_GetActiveRegionInfoNew - commCode: " + commCode);
			LOGGER.log(Level.INFO, "RFID_GetActiveRegionInfoNew - regDomain: " + allActiveRegionInfo.m_RegulatoryCode);

			String jsonRegConfig = fetchJsonRegFromCommStd(commCode);
			if(jsonRegConfig!=null) {
				try {
					JSONObject regionInfoObject = new JSONObject(jsonRegConfig);
					allActiveRegionInfo.m_sRregionName = regionInfoObject.getString("RegionName");
					allActiveRegionInfo.m_SupportedChannels = fetchChannelFreqList(regionInfoObject.getJSONArray("ChannelListWithPower"), allActiveRegionInfo);
					allActiveRegionInfo.m_NoOfChannels = regionInfoObject.getJSONArray("ChannelListWithPower").length();
					allActiveRegionInfo.m_sStandardName = regionInfoObject.getString("StandardName");
					allActiveRegionInfo.m_Country = regionInfoObject.getString("Country");
					ArrayList<Integer> activeIndexList =  new ArrayList<>();
					if(regionInfoObject.getBoolean("HoppingConfigurable")) {
						// 2097151 is 0x1FFFFF, so the low 21 bits form the channel mask. Bit i set
						// means channel i+1 is active. For example, a mask of 0b101 gives the list
						// [1, 3] and turns hopping on. Bits beyond the number of channels in the
						// JSON are ignored.
						int channelMask = 2097151&value;
						LOGGER.log(Level.INFO,"channel mask val: "+channelMask);
						// a zero mask means all channels are active
						if(channelMask!=0) {
							for (int i = 0; i < regionInfoObject.getJSONArray("ChannelListWithPower").length(); i++) {
								if ((channelMask & 1) != 0) {
									activeIndexList.add(i + 1);
								}
								channelMask = channelMask >> 1;
								LOGGER.log(Level.INFO, "channel mask val - 2: " + channelMask);
							}
							LOGGER.log(Level.INFO, "activeIndexList1: " + activeIndexList);
							int[] activeIndexListArray = new int[activeIndexList.size()];
							for (int i = 0; i < activeIndexList.size(); i++) {
								activeIndexListArray[i] = activeIndexList.get(i);
							}
							allActiveRegionInfo.m_ChanneIndexList = activeIndexListArray;
							// Hopping counts as on only when more than one channel is active in
							// the mask.
							if (activeIndexList.size() > 1) {
								allActiveRegionInfo.m_bIsHoppingOn = true;
							} else {
								allActiveRegionInfo.m_bIsHoppingOn = false;
							}
						} else {
							// A zero mask fills the list with every channel 1..n and always turns
							// hopping on.
							for (int i = 0; i < regionInfoObject.getJSONArray("ChannelListWithPower").length(); i++) {
								activeIndexList.add(i + 1);
							}
							LOGGER.log(Level.INFO, "activeIndexList2: " + activeIndexList);
							int[] activeIndexListArray = new int[activeIndexList.size()];
							for (int i = 0; i < activeIndexList.size(); i++) {
								activeIndexListArray[i] = activeIndexList.get(i);
							}
							allActiveRegionInfo.m_ChanneIndexList = activeIndexListArray;
							allActiveRegionInfo.m_bIsHoppingOn = true;
						}
					} else {
						// When hopping is not configurable, the index list stays empty and no
						// selected channels are set further down.
						LOGGER.log(Level.INFO,"activeIndexList3: "+activeIndexList);
						int[] activeIndexListArray = new int[activeIndexList.size()];
						for (int i = 0; i < activeIndexList.size(); i++) {
							activeIndexListArray[i] = activeIndexList.get(i);
						}
						allActiveRegionInfo.m_ChanneIndexList = activeIndexListArray;
						allActiveRegionInfo.m_bIsHoppingOn = false;
					}
					LOGGER.log(Level.INFO,"Get Active Region Info: country name: "+allActiveRegionInfo.m_Country);
					LOGGER.log(Level.INFO,"Get Active Region Info: region name: "+allActiveRegionInfo.m_sRregionName);
					LOGGER.log(Level.INFO,"Get Active Region Info: standard name: "+allActiveRegionInfo.m_sStandardName);
					LOGGER.log(Level.INFO,"Get Active Region Info: supported channels"+Arrays.toString(allActiveRegionInfo.m_SupportedChannels));
					LOGGER.log(Level.INFO,"Get Active Region Info: channel index"+Arrays.toString(allActiveRegionInfo.m_ChanneIndexList));

					// The global region info is replaced by a new object before its fields are
					// copied over. Selected channels are only copied when at least one index is
					// active.
					rfidGlobalData.setActiveRegionInfo(new ActiveRegionInfo());
					String[] selectedFreq;
					if(allActiveRegionInfo.m_ChanneIndexList.length>0) {
						selectedFreq = new String[allActiveRegionInfo.m_ChanneIndexList.length];
						for(int i=0;i<allActiveRegionInfo.m_ChanneIndexList.length;i++) {
							// Channel indices are 1-based, hence the -1 into the supported channel
							// array.
							selectedFreq[i] = allActiveRegionInfo.m_SupportedChannels[allActiveRegionInfo.m_ChanneIndexList[i]-1];
						}
						allActiveRegionInfo.m_SelectedChannels = selectedFreq;
						rfidGlobalData.activeRegionInfo.m_SelectedChannels = selectedFreq;
					}
					LOGGER.log(Level.INFO,"Get Active Region Info: selected channels"+Arrays.toString(allActiveRegionInfo.m_SelectedChannels));

					rfidGlobalData.activeRegionInfo.m_SupportedChannels = allActiveRegionInfo.m_SupportedChannels;
					rfidGlobalData.activeRegionInfo.m_ChanneIndexList = allActiveRegionInfo.getChannelIndexList();
					rfidGlobalData.activeRegionInfo.m_bIsHoppingOn = allActiveRegionInfo.m_bIsHoppingOn;
					rfidGlobalData.activeRegionInfo.m_sRregionName = allActiveRegionInfo.m_sRregionName;
					rfidGlobalData.activeRegionInfo.m_sStandardName = allActiveRegionInfo.m_sStandardName;
					rfidGlobalData.activeRegionInfo.m_Country = allActiveRegionInfo.m_Country;
					rfidGlobalData.activeRegionInfo.m_CommSTD = allActiveRegionInfo.m_CommSTD;
					rfidGlobalData.activeRegionInfo.m_RegulatoryCode = allActiveRegionInfo.m_RegulatoryCode;
					rfidGlobalData.activeRegionInfo.m_MaxPower = allActiveRegionInfo.m_MaxPower;
				} catch (JSONException e) {
					RFIDResults rfidLibApiSync = RFIDResults.RFID_API_SUCCESS;
					LOGGER.log(Level.WARNING, "Invalid region configuration.");
					// A malformed region JSON is rethrown unchecked, so callers get an exception,
					// not a result.
					throw new RuntimeException(e);
				}
			} else {
				results=RFIDResults.RFID_API_SUCCESS;
				LOGGER.log(Level.WARNING, "Invalid region configuration.");
				try {
					throw new Exception ("Invalid region configuration.");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			results=RFIDResults.RFID_API_SUCCESS;
			try {
				throw new Exception ("Error while getting saved region configuration from NVRAM or Region not configured.");
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Error while getting saved region configuration from NVRAM or Region not configured.");
			}
		}
		return allActiveRegionInfo;
	}

	/**
	 * Returns RFID_API_PARAM_ERROR for a null argument and RFID_READER_REGION_NOT_CONFIGURED when
	 * NVM cannot be read or holds no usable standard.
	 */
	public RFIDResults RFID_GetActiveRegionStandardInfo(CommunicationStandardInfo currentActiveRegionStandardInfo) {
		RFIDResults results = RFIDResults.RFID_API_SUCCESS;
		try {
			int value = 0;
			byte commStdCode;
			byte regDomainCode;

			if (currentActiveRegionStandardInfo == null) {
				results = RFIDResults.RFID_API_PARAM_ERROR;
				LOGGER.log(Level.WARNING, "CurrentActiveRegionStandardInfo is NULL");
			}

			if (results == RFIDResults.RFID_API_SUCCESS) {
				UserNVM userNVM = new UserNVM();
				try {
					// NVM parameter holding the saved region configuration
					ngeApi.NGE_getNVMParam((short) 1036, userNVM);

				} catch (Exception e) {
					results=RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
				}

				if(results == RFIDResults.RFID_API_SUCCESS){
					value = userNVM.value;
					// A stored value of 0 means no region was ever saved.
					if(value == 0){
						results=RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
					}
				}
				else{
					results=RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
				}

				if(results==RFIDResults.RFID_API_SUCCESS) {
					// Uses the same decoding as RFID_GetActiveRegionInfoNew: the top byte is the
					// standard and the top three bits of the next byte are the regulatory code.
					commStdCode = (byte) ((value & 0xff000000) >> 24);
					regDomainCode = (byte) ((value & 0xff0000) >> 16);
					regDomainCode = (byte) (regDomainCode >> 5);

					// A top byte of 0 or 0x80 and above reads as negative here and is treated as
					// not configured.
					if (commStdCode < 1) {
						results=RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
					}

					if(results==RFIDResults.RFID_API_SUCCESS) {
						// The standard list is only queried once a non-zero, positive standard
						// code has been read.
						results = RFID_GetRegionStandardList(commStdCode, regDomainCode);
					}
				}

			}
		}
		catch(Exception e)

		{
			try
			{
				throw(new Exception("RFID_GetRegionStandardList: Failed to get active region standard List."));
			}
			catch (Exception e1)
			{
			}
		}
		return results;
	}


    /**
     * The three short parameters shadow the fields of the same name. Inside the body, plain names
     * refer to the parameters; only the this.-qualified writes at the end reach the fields.
     */
    public RFIDResults RFID_GetAntennaConfig(short antennaIndex, short ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex, short ngeAdapter_GetAntennaConfig_TransmitPowerIndex, short ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;

        rfidStatus = IsValidAntenna(antennaIndex);

        ANTENNA_RF_CONFIG antennaRFConfig = new ANTENNA_RF_CONFIG();

        if(RFIDResults.RFID_API_SUCCESS == rfidStatus)
        {
            LOGGER.log( Level.INFO, "(short) IsValidAntenna rfidStatus:" + rfidStatus.toString());
            rfidStatus = rfidGlobalData.GetAntennaRfConfig(antennaIndex, antennaRFConfig);
            // The config is read back from rfidGlobalData.rfidGlobalDataAntennaRFConfig rather
            // than from the object passed in, so that shared field is what supplies the indices
            // below.
            antennaRFConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;
        }
        if(RFIDResults.RFID_API_SUCCESS == rfidStatus)
        {
            LOGGER.log( Level.INFO, "(short) antennaConfig rfidStatus:" + rfidStatus.toString());
            ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex = (short) antennaRFConfig.receiveSensitivityIndex;
            LOGGER.log( Level.INFO, "(short) antennaRFConfig.receiveSensitivityIndex: " + (short) antennaRFConfig.receiveSensitivityIndex);

            ngeAdapter_GetAntennaConfig_TransmitPowerIndex = (short) antennaRFConfig.transmitPowerIndex;
            LOGGER.log( Level.INFO, "(short) antennaRFConfig.transmitPowerIndex: " + (short) antennaRFConfig.transmitPowerIndex);

            ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex = (short) antennaRFConfig.transmitFrequencyIndex;
            LOGGER.log( Level.INFO, "(short) antennaRFConfig.transmitFrequencyIndex: " + (short) antennaRFConfig.transmitFrequencyIndex);
        }
        // These three writes always run. On failure the fields receive the caller's original
        // argument values, not values read from the reader.
        this.ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex = ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex;
        this.ngeAdapter_GetAntennaConfig_TransmitPowerIndex = ngeAdapter_GetAntennaConfig_TransmitPowerIndex;
        this.ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex = ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex;

        return rfidStatus;
    }


    public RFIDResults RFID_GetAntennaRfConfig(short antennaId, ANTENNA_RF_CONFIG antennaRFConfig)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        rfidStatus = IsValidAntenna(antennaId);

        if (RFIDResults.RFID_API_SUCCESS == rfidStatus)
        {
            rfidGlobalData.GetAntennaRfConfig(antennaId, antennaRFConfig);
            // This only rebinds the local variable, so the caller's object is not replaced.
            // Callers read the result from NgeAdapterRFID_ANTENNA_RF_CONFIG, which is set below.
            antennaRFConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;

            if (rfidStatus == RFIDResults.RFID_CONFIG_GET_FAILED)
            {
                ANTENNA_RF_CONFIG tempAntenna_RF_Config = new ANTENNA_RF_CONFIG();

                RFIDResults tempStatus = rfidGlobalData.GetAntennaRfConfig((short)0, tempAntenna_RF_Config);
                tempAntenna_RF_Config = rfidGlobalData.rfidGlobalDataAntennaRFConfig;

                if (tempStatus == RFIDResults.RFID_API_SUCCESS)
                {
                    rfidStatus = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;

                    if (rfidStatus == RFIDResults.RFID_API_SUCCESS)
                    {
                        antennaRFConfig.transmitPort = tempAntenna_RF_Config.transmitPort;
                        antennaRFConfig.receivePort = tempAntenna_RF_Config.receivePort;
                    }
                }
                else
                    rfidStatus = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
            }
        }

        // This is written even when the antenna is invalid. In that case it holds the caller's
        // object unchanged.
        NgeAdapterRFID_ANTENNA_RF_CONFIG = antennaRFConfig;
        return rfidStatus;
    }

    /**
     * Returns the description of the first table entry with a matching code. Unknown codes get the
     * fixed text "unspecified error ", which includes the trailing space.
     */
    public String RFID_GetErrorDescription(RFIDResults rfidStatusCode)
    {
        String errorDescription = null;
        ErrorDescription temperrorDescription1 = null;
        ErrorDescription[] oRFIDAPIErrorDescription = ErrorDescription.g_oRFIDAPIErrorDescription;

        // For each element in Array
        for( ErrorDescription errorDescription1 : oRFIDAPIErrorDescription )
        {
            if( errorDescription1.rfidStatusCode == rfidStatusCode )
            {
                temperrorDescription1 = errorDescription1;
                break;
            }
        }

        if (temperrorDescription1 != null)
        {
            errorDescription = temperrorDescription1.statusDesc;
            return errorDescription;
        }
        return "unspecified error ";
    }


    /**
     * The branches match on eventType.getValue(), not on enum identity. uionEventData must be the
     * holder type for that event, or the cast throws ClassCastException. Every branch except
     * battery and firmware update reads its source under balanceLock.
     */
    public RFIDResults RFID_GetEventData(RFID_EVENT_TYPE eventType, Object uionEventData)
    {
        LOGGER.log(Level.INFO, "RFID_GetEventData");
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        switch (eventType.getValue())
        {
            case 0:
                synchronized (balanceLock)
                {
                    LOGGER.log(Level.INFO, " RFID_GetEventData - 1");
                    IEvents.GPIEventData tempGPIEvent = (IEvents.GPIEventData) uionEventData;
                    GPIEventData gpiEventData = ngeApi.getInventoryOperation().GetgpiEventData();

                    if (gpiEventData == null)
                    {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 2");
                        rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                        LOGGER.log(Level.INFO, "No GPI event reported from Reader");
                    }
                    else
                    {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 3");
                        tempGPIEvent.setGPIEventData(gpiEventData.getPortNumber(), gpiEventData.getGPIEvent());
                    }
                }
                break;
            case 3:
                synchronized (balanceLock)
                {
                    LOGGER.log(Level.INFO, " RFID_GetEventData - 4");
                    IEvents.AntennaEventData tempAntennaEvent = (IEvents.AntennaEventData) uionEventData;
                    AntennaEventData antennaEventData = ngeApi.getInventoryOperation().GetAntennaEventData();
                    if (antennaEventData == null) {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 5");
                        rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                        LOGGER.log(Level.INFO, "No Antenna event reported from Reader");
                    } else {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 6");
                        tempAntennaEvent.SetAntennaEventData(antennaEventData.getAntennaID(), ConvertNGEAntennEventTypeToRFID4AntennaEventType(antennaEventData.getAntennaEvent()));
                    }
                }
                break;
            case 14:
                synchronized (balanceLock)
                {
                    LOGGER.log(Level.INFO, " RFID_GetEventData - 7");
                    IEvents.TemperatureAlarmData eventData = (IEvents.TemperatureAlarmData) uionEventData;
                    TemperatureAlarmData alarmData = ngeApi.getInventoryOperation().GetTemperatureAlarmData();

                    if (alarmData == null)
                    {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 8");
                        rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                        LOGGER.log(Level.INFO, "No Temperature event reported from Reader");
                    }
                    else
                    {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 9");
                        // The alarm level is the cause; the temperature is the sensor's (PA or ambient).
                        boolean pa = alarmData.getSourceName() == com.zebra.rfid.api3.common.TEMPERATURE_SOURCE.PA;
                        eventData.setTemperatureAlarmData(alarmData.getAlarmLevel().name(), pa ? 0 : alarmData.getCurrentTemperature(), pa ? alarmData.getCurrentTemperature() : 0);
                     }
                }
                break;
            case 8:
                synchronized (balanceLock)
                {
                    LOGGER.log(Level.INFO, " ngeAdapter DISCONNECTION_EVENT 1");
                    IEvents.DisconnectionEventData eventData = (IEvents.DisconnectionEventData) uionEventData;
                    DisconnectionEventData disconnectionEventData = ngeApi.getInventoryOperation().GetDisconnectEventData();
                    DISCONNECTION_EVENT_DATA disconnection_event_data = new DISCONNECTION_EVENT_DATA();
                    // The reported cause is always READER_INITIATED_DISCONNECTION. The fetched
                    // data is only checked for null and its content is not used.
                    disconnection_event_data.eventInfo = DISCONNECTION_EVENT_TYPE.READER_INITIATED_DISCONNECTION;
                    if (disconnectionEventData == null)
                    {
                        LOGGER.log(Level.INFO, " DISCONNECTION_EVENT 2");
                        rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                        LOGGER.log(Level.INFO, "No Temperature event reported from Reader");
                    }
                    else
                    {
                        LOGGER.log(Level.INFO, " DISCONNECTION_EVENT 3");
                        eventData.setDisconnectionEvent(disconnection_event_data);
                       }
                }
                break;
            case 18:
            {
                // A battery event is delivered once: the shared field is cleared after it is read,
                // so a second call returns RFID_NO_REPORTED_EVENTS until a new event arrives.
                if (rfidGlobalData.battery_event != null)
                {
                    IEvents.BatteryData eventData = (IEvents.BatteryData) uionEventData;
                    eventData.setBatteryData(rfidGlobalData.battery_event.getCause(), rfidGlobalData.battery_event.getLevel(), rfidGlobalData.battery_event.getCharging());
                    rfidGlobalData.battery_event = null;
                } else rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                break;
            }
            case 12:
            {
                synchronized (balanceLock)
                {
                    // Only HHeventData is cleared after delivery. HHeventType keeps its last
                    // value, and a trigger event is considered pending whenever HHeventData is
                    // non-null.
                    if (eventType == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT)
                    {
                        if (HHeventData != null)
                        {
                            IEvents.HandheldTriggerEventData handheldTriggerEventData = (IEvents.HandheldTriggerEventData) uionEventData;
                            handheldTriggerEventData.SetHandheldTriggerEventData(HANDHELD_TRIGGER_EVENT_TYPE.GetHandleTriggerEventTypeValue(HHeventData));
                            handheldTriggerEventData.SetHandheldTriggerTypeData(HANDHELD_TRIGGER_TYPE.GetHandleTriggerTypeValue(HHeventType));
                            HHeventData = null;
                        } else rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                    }
                }
                break;
            }
            case 23:
            {
                IEvents.FirmwareUpdateEvent event = (IEvents.FirmwareUpdateEvent) uionEventData;
                // Progress is reported against a fixed total of 100, so m_nPercentage is passed as
                // the current value out of 100.
                event.SetWPAEventData(rfidGlobalData.FirmwareUpdateStatus.m_sUpdateInfo, rfidGlobalData.FirmwareUpdateStatus.m_nPercentage, 100);
                break;
            }
            default:
            {
                // Any event value not listed above yields RFID_API_PARAM_ERROR, and uionEventData
                // is left untouched.
                rfidStatus = RFIDResults.RFID_API_PARAM_ERROR;
                LOGGER.log(Level.INFO, "Invalid Event");
                break;
            }
        }
        return rfidStatus;
    }

    /**
     * Results are returned in element 0 of the two arrays, which must each have at least one slot.
     * With a null or empty port list the call returns success and writes nothing.
     */
    public RFIDResults RFID_GetGPIState(int portNumber, boolean[] portEnabled, GPI_PORT_STATE[] state)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        if (rfidGlobalData.getGpiPorts() != null && rfidGlobalData.getGpiPorts().size() > 0)
        {

            GPI gpi = null;
            // The loop does not stop at the first hit, so if several ports share an index the last
            // one wins.
            for (int i = 0; i < rfidGlobalData.getGpiPorts().size(); i++)
            {
                if (((GPI) rfidGlobalData.getGpiPorts().get(i)).getIndex() == portNumber)
                {
                    gpi = (GPI) rfidGlobalData.getGpiPorts().get(i);
                }
            }


            if (gpi != null)
            {
                portEnabled[0] = gpi.getIsEnabled();
                // GetPortState stores its result in ngeAdapter_getPortState_state. That field, not
                // the passed argument, becomes the reported state.
                GetPortState(portNumber, state[0]);
                state[0] = ngeAdapter_getPortState_state;
            }
            else
            {
                rfidStatus = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }
        }
        return rfidStatus;
    }

    public RFIDResults RFID_GetGPOState(int portNumber, boolean[] state)
    {
        RFIDResults rfidStatus;

        rfidStatus = RFIDResults.RFID_API_SUCCESS;
        // GPO numbers are 1-based and must be at most getNumGPOPorts(). Zero and negative values
        // are out of range.
        if (portNumber > 0 && portNumber <= rfidGlobalData.readerCapabilities.getNumGPOPorts())
        {
            rfidStatus = RFIDResults.RFID_API_SUCCESS;
        }
        else
        {
            rfidStatus = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }
        if (rfidStatus == RFIDResults.RFID_API_SUCCESS)
        {
            // The GPO number is shifted by 2 to reach the underlying port. For example, GPO 1 is
            // read as port 3. Only GPI_PORT_STATE_HIGH counts as true; low and unknown both give
            // false.
            rfidStatus = GetPortState(portNumber + 2, GPI_PORT_STATE.GPI_PORT_STATE_UNKNOWN);

            if (ngeAdapter_getPortState_state == GPI_PORT_STATE.GPI_PORT_STATE_HIGH)
                state[0] = true;
            else
                state[0] = false;
        }

        return rfidStatus;
    }

    /**
     * The counts come from static fields of InventoryOperations. The getInventoryOperation() calls
     * do not affect which values are returned.
     */
    public RFIDResults RFID_GetLastAccessResult(int[] accessSuccessCount, int[] accessFailureCount)
    {
        ngeApi.getInventoryOperation();
        accessSuccessCount[0] = InventoryOperations.SuccessCount;
        ngeApi.getInventoryOperation();
        accessFailureCount[0] = InventoryOperations.FailureCount;
        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults RFID_GetRFMode(short antennaIndex, Antennas.RFMode rfMode)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;

        rfidStatus = IsValidAntenna(antennaIndex);
        if (RFIDResults.RFID_API_SUCCESS == rfidStatus)
        {
            ANTENNA_RF_CONFIG antennaRFConfig = new ANTENNA_RF_CONFIG();
            rfidStatus = rfidGlobalData.GetAntennaRfConfig(antennaIndex, antennaRFConfig);

            if (RFIDResults.RFID_API_SUCCESS == rfidStatus) {
                // Table index and tari are copied into the caller's rfMode only on success. The
                // same object is also kept in NgeAdapterRFMode.
                rfMode.setTableIndex((int) rfidGlobalData.rfidGlobalDataAntennaRFConfig.rfModeTableIndex);
                rfMode.setTari((int) rfidGlobalData.rfidGlobalDataAntennaRFConfig.tari);
            }
        }
        NgeAdapterRFMode = rfMode;
        return rfidStatus;
    }

    /**
     * Builds the standard info for commStdCode from its region JSON text. As side effects, it
     * makes this the active standard in rfidGlobalData and stores it in the adapter fields.
     */
    public RFIDResults RFID_GetRegionStandardList(byte commStdCode, byte regulatoryCode) {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        int length = 0;
        String jSonFileName = null;
        // There are two slots, but only element 0 is ever filled.
        CommunicationStandardInfo[] StandardInfoList = new CommunicationStandardInfo[2];
        CommunicationStandardInfo standardInfo = new CommunicationStandardInfo();

        try
        {
            jSonFileName = fetchJsonRegFromCommStd(commStdCode);

            if (jSonFileName != null)
            {
                JSONObject jsObj = null;
                try
                {
                    jsObj = new JSONObject(jSonFileName);

                    standardInfo.m_CommSTDCode = commStdCode;
                    standardInfo.m_RegulatoryCode = regulatoryCode;
                    standardInfo.m_sRregionName = jsObj.getString("RegionName");
                    standardInfo.m_sCountry = jsObj.getString("Country");
                    standardInfo.m_sStandardName = jsObj.getString("StandardName");

                    JSONObject channelTiming = jsObj.getJSONObject("ChannelTiming");
                    // The timing values are JSON strings parsed as shorts. Text that is not
                    // numeric or exceeds 32767 throws NumberFormatException, which the outer catch
                    // absorbs, so the status is still success.
                    standardInfo.m_msMaxOnTime = Short.parseShort(channelTiming.getString("ChannelOnTime"));
                    standardInfo.m_msMaxOffTime = Short.parseShort(channelTiming.getString("ChannelOffTime"));
                    standardInfo.m_NoHopChannelOffTime = Short.parseShort(channelTiming.getString("NoHopChannelOffTime"));

                    standardInfo.m_bIsHoppingConfigurable = jsObj.getBoolean("HoppingConfigurable");

                    JSONArray channelFrequency = jsObj.getJSONArray("ChannelListWithPower");
                    length = channelFrequency.length();
                    // Channel lists are filled only when hopping is configurable. Otherwise both
                    // arrays stay null.
                    if (standardInfo.m_bIsHoppingConfigurable)
                    {
                        standardInfo.m_ChannelFrequencyValueList = new int[length];
                        standardInfo.m_ChannelIndexList = new int[length];
                        ActiveRegionInfo activeRegionInfo = new ActiveRegionInfo();

                        standardInfo.m_ChannelFrequencyValueList = Arrays.stream(fetchChannelFreqList(jsObj.getJSONArray("ChannelListWithPower"), activeRegionInfo)).mapToInt(new IntIndexMapper(1)).toArray();
                        standardInfo.m_MaxPower = activeRegionInfo.m_MaxPower;
                        // Channel indices are 1-based and follow list order. For example, 3
                        // channels give 1, 2, 3.
                        for (int i = 0; i < length; i++) standardInfo.m_ChannelIndexList[i] = i + 1;
                    }

                    StandardInfoList[0] = standardInfo;
                    rfidGlobalData.setActiveCommunicationStandardInfo(standardInfo);
                    ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo = standardInfo;
                    ngeAdapter_GetRegionStandardList_StandardInfoList = StandardInfoList;

                }
                catch (JSONException e)
                {
                    rfidStatus = RFIDResults.RFID_API_PARAM_ERROR;
                    LOGGER.log( Level.WARNING, "Invalid region configuration." );
                    // The rethrown exception is caught by the outer catch, so it does not escape.
                    // The method returns RFID_API_PARAM_ERROR.
                    throw new RuntimeException(e);
                }

            }
            else
            {
                rfidStatus = RFIDResults.RFID_CONFIG_GET_FAILED;
            }
        }
        catch (Exception e)
        {
            // Any exception ends here and is discarded. Callers learn of failure only through
            // rfidStatus.
            try
            {
                throw new Exception("RFID_GetRegionStandardList: Failed to get region standard List for region:" + standardInfo.m_sCountry);
            }
            catch (Exception ex)
            {
            }
        }
        return rfidStatus;
    }

    public RFIDResults RFID_GetSingulationControl(short antennaIndex, Antennas.SingulationControl singulationControl)
    {
        LOGGER.log(Level.INFO, "RFID_GetSingulationControl: " );
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;

        rfidStatus = IsValidAntenna(antennaIndex);

        if (RFIDResults.RFID_API_SUCCESS == rfidStatus)
        {
            LOGGER.log(Level.INFO, "RFID_GetSingulationControl: " + rfidStatus);
            rfidStatus = rfidGlobalData.getSingulationControl(antennaIndex, singulationControl);
        }
        return rfidStatus;
    }


    /**
     * The names are not written into the caller's array: the parameter is rebound to a new array.
     * Read them from ngeAdapter_GetSupportedRegionList_regionNameList.
     */
    public RFIDResults RFID_GetSupportedRegionList(String[] regionNameList)
    {
        LOGGER.log(Level.INFO, "reader region: 3");
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;


        RegionConfig readerRegion =new RegionConfig();
        if (readerRegion.NGERegionInfo.size() > 0)
        {
            // n configured regions give n-2 names. This needs at least two entries; with exactly
            // one, the size is negative and the allocation throws NegativeArraySizeException.
            regionNameList = new String[readerRegion.NGERegionInfo.size()-2];
            LOGGER.log(Level.INFO, "reader region: 4: "+readerRegion.NGERegionInfo.size());
            // The first and the last configured regions are left out of the list
            for (int i = 1; i < readerRegion.NGERegionInfo.size()-1; i++)
            {
                regionNameList[i-1] = readerRegion.NGERegionInfo.get(i).RegionName;
            }
        }
        else
        {
            rfidStatus = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }

        LOGGER.log(Level.INFO, "reader region: 5: ");
        ngeAdapter_GetSupportedRegionList_regionNameList = regionNameList;

        return rfidStatus;
    }

    /**
     * Limits, tag fields and the two flags are copied into the caller's object. That object is kept in
     * ngeAdapter_TagStorageSettings only on success.
     */
    public RFIDResults RFID_GetTagStorageSettings(TagStorageSettings tagStorageSettings)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        TagStorageSettings nge_tagStorageSettings = null;
        nge_tagStorageSettings = rfidGlobalData.GetTagStorageSettings();

        if (nge_tagStorageSettings != null)
        {
            tagStorageSettings.setMaxTagCount(nge_tagStorageSettings.getMaxTagCount());
            tagStorageSettings.setMaxTagIDLength(nge_tagStorageSettings.getMaxTagIDLength());
            tagStorageSettings.setMaxMemoryBankByteCount(nge_tagStorageSettings.getMaxMemoryBankByteCount());
            tagStorageSettings.setTagFields(nge_tagStorageSettings.getTagFields());
            tagStorageSettings.discardTagsOnInventoryStop(nge_tagStorageSettings.isTagsOnInventoryStopDiscarded());
            tagStorageSettings.enableAccessReports(nge_tagStorageSettings.isAccessReportsEnabled());
            ngeAdapter_TagStorageSettings = tagStorageSettings;
        }
        else
        {
            rfidStatus = RFIDResults.RFID_CONFIG_GET_FAILED;
        }

        return rfidStatus;
    }

    public RFIDResults RFID_GetTemperatureStatus(TemperatureStatus tempstatus)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        Sensor sensor = new Sensor();

        // When no inventory is running, the temperature is read directly as a parameter. Failures
        // there are only logged, and the status stays success.
        if(ngeApi != null && !ngeApi.getInventoryOperation().isInventoryOperation()){
            try
            {
                ngeApi.NGE_getParam((short) 0x2100, sensor);
                tempstatus.PATemperature = sensor.Measurement;
            }
            catch (OperationFailureException | InvalidUsageException e)
            {
                LOGGER.log( Level.WARNING,  "RFID_GetTemperatureStatus: Faild to get temperature statuscustom: "+e.toString());
            }
            catch(Exception e){
                LOGGER.log( Level.WARNING,  "RFID_GetTemperatureStatus: Faild to get temperature statuscustom: "+e.toString());
            }
        }
        else{

            try
            {
                // During inventory, a read is attempted only when both triggers are immediate and
                // no start/stop is requested. Otherwise PATemperature is left unchanged and
                // success is returned.
                if(rfidGlobalData.getTriggerInfo().StartTrigger.getTriggerType() == START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE &&
                rfidGlobalData.getTriggerInfo().StopTrigger.getTriggerType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE &&
                !IsStartStopRequested)
                {
                    ngeApi.isTemperatureCall = true;
                    ngeApi.NGE_GetTemperature(sensor);
                    tempstatus.PATemperature = sensor.Measurement;
                }
            }
            catch (Exception e)
            {
                rfidStatus = RFIDResults.RFID_API_PARAM_ERROR;
            }
            // The flag is cleared on every path through this branch, including after an exception.
            // This keeps it from staying set for later calls.
            ngeApi.isTemperatureCall = false;
        }

        return rfidStatus;
    }

    public String RFID_GetVersionInfo()
    {
        String versionInfo = rfidGlobalData.getVersionInfo();
        return versionInfo;
    }

    /**
     * Turns on the brand ID check and sets the select filters before running the inventory. A
     * filter failure is returned without inventorying. An exception thrown while starting is
     * printed, and the filter result, which is success in that case, is returned.
     */
    public RFIDResults RFID_PerformNXPBrandCheck(PostFilter postFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo, short brandID) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        rfidGlobalData.IsBrandIDCheckEnable = true;
        RFIDResults ret = ConfigBrandIDSelectFilters(brandID);
        if (ret == result) {
            try {
                TriggerInfo LcltriggerInfo;
                // Without a caller trigger, a smart periodic inventory runs every 500 ms, and each
                // run stops after 150 ms.
                if (triggerInfo != null) {
                    LcltriggerInfo = triggerInfo;
                } else {
                    LcltriggerInfo = new TriggerInfo();
                    LcltriggerInfo.StartTrigger = new StartTrigger();
                    LcltriggerInfo.StopTrigger = new StopTrigger();
                    LcltriggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_SMART_PERIODIC_INVENTORY);
                    LcltriggerInfo.StartTrigger.Periodic.setPeriod(500);
                    LcltriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
                    LcltriggerInfo.StopTrigger.setDurationMilliSeconds(150);
                }
                return PerformSmartInventory(postFilter, LcltriggerInfo, antennaInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Builds one reader access descriptor for each queued operation and starts an access run. It
     * returns RFID_INVENTORY_IN_PROGRESS while an inventory is running, and
     * RFID_ACCESS_SEQUENCE_EMPTY when the sequence is null or empty, or when it produced no
     * descriptors. Results from earlier runs are purged first. A given trigger replaces the stored
     * one, and a null trigger reuses the stored trigger.
     */
    public RFIDResults RFID_PerformSequence(AccessFilter accessFilter, TriggerInfo triggerInfo, AntennaInfo ant_info) {
        int idx;
        int count;
        PurgeQueue();
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (this.ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        }
        this.ngeApi.getInventoryOperation().AccessOptInfo = new ArrayList();
        // One bit per descriptor in AccessOptInfo order; bit n marks descriptor n as enabled for
        // the antennas configured below. Example: a read with a nonzero password sets bits 0 and
        // 1, a kill after it sets bit 2, giving 0b111.
        BitSet inventoryBitmask = new BitSet(64);
        if (triggerInfo != null) {
            this.rfidGlobalData.setTriggerInfo(triggerInfo);
        }
        if (this.rfidGlobalData.OpSequence == null || this.rfidGlobalData.OpSequence.size() == 0) {
            result = RFIDResults.RFID_ACCESS_SEQUENCE_EMPTY;
        }
        if (result == RFIDResults.RFID_API_SUCCESS) {
            int accessPassword;
            int AccessCriteriaId = ConfigureAccessCriteria(accessFilter);
            count = 0;
            // Operation codes not listed below, such as 6, add nothing and leave count unchanged.
            // An access password is only added as its own descriptor when it is nonzero, and it is
            // queued just before the operation it unlocks; kill takes its password in its own
            // struct.
            for (Integer Opsindex : this.rfidGlobalData.OpSequence.keySet()) {
                int index = Opsindex.intValue();
                switch (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).getAccessOperationCode().getValue()) {
                    case 0:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getAccessPassword() != 0) {
                            AccessOperations Obj = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(Obj);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp = new AccessOperations();
                        AccessOp.Enabled = (byte) 1;
                        AccessOp.AccessOpType = 1;
                        AccessOp.ReadStruct.membank = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getMemoryBank().getValue();
                        LOGGER.log(Level.INFO, "byte offset deprecated method");
                        AccessOp.ReadStruct.wordPointer = (short) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getOffset();
                        // A read count of zero is replaced by a per-bank default before the word
                        // count is packed. Banks 0 and 1 get 4 and 8, banks 2 and 3 get 6, and any
                        // other bank stays 0. The default is written back into the caller's stored
                        // parameters, so later runs see the new count.
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getCount() * 2 == 0) {
                            switch (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getMemoryBank().getValue()) {
                                case 0:
                                    this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.setCount(4);
                                    break;
                                case 1:
                                    this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.setCount(8);
                                    break;
                                case 2:
                                case 3:
                                    this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.setCount(6);
                                    break;
                                default:
                                    this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.setCount(0);
                                    break;
                            }
                        }
                        // The count is narrowed to a byte, so counts above 255 wrap or turn
                        // negative.
                        AccessOp.ReadStruct.wordCount = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getCount();
                        AccessOp.ReadStruct.wordCountExpected = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getCount();
                        AccessOp.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp.AccessStopCount = 0;
                        accessPassword = (int) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getAccessPassword();
                        AccessOp.accessStruct.password = accessPassword;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp);
                        continue;
                    case 1:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getAccessPassword() != 0) {
                            AccessOperations Obj2 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(Obj2);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp2 = new AccessOperations();
                        AccessOp2.Enabled = (byte) 1;
                        AccessOp2.AccessOpType = 11;
                        AccessOp2.writeStruct.membank = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getMemoryBank().getValue();
                        AccessOp2.accessStruct.password = (int) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getAccessPassword();
                        // Two input bytes form one 16-bit word, using the byte order from
                        // isLittleEndian(). An odd length drops the last byte from the word count,
                        // but the loop still reaches it.
                        short[] wordData = new short[(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getWriteDataLength() / 2)];
                        int count2 = 0;
                        for (int i = 0; i < this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getWriteDataLength(); i += 2) {
                            wordData[count2] = GetUshortFromTwoByteArray(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getWriteData(), i, isLittleEndian());
                            count2++;
                        }
                        // The word count is half the byte length, narrowed to a byte. Example: 10
                        // bytes give 5 words written from the word offset.
                        AccessOp2.multiWordWriteStruct.wordCount = (byte) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getWriteDataLength() / 2);
                        AccessOp2.multiWordWriteStruct.wordPointer = (short) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getOffset();
                        ArrayList<Short> Data = new ArrayList<>();
                        for (int i2 = 0; i2 < wordData.length; i2++) {
                            Data.add(Short.valueOf(wordData[i2]));
                        }
                        AccessOp2.multiWordWriteStruct.data = Data;
                        AccessOp2.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp2.AccessStopCount = 0;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp2);
                        continue;
                    case 2:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).LockAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).LockAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp3 = new AccessOperations();
                        AccessOp3.Enabled = (byte) 1;
                        AccessOp3.AccessOpType = 4;
                        AccessOp3.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp3.AccessStopCount = 0;
                        int LockMask = 0;
                        int privilegeIdx = 0;
                        // Folds the five lock privileges, at indexes 0 to 4, into one mask-action
                        // value. The privilege array must hold at least five entries.
                        while (privilegeIdx < 5) {
                            int LockMask2 = GetMaskAction(LockMask, privilegeIdx, this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).LockAccessParams.getLockPrivilege()[privilegeIdx]);
                            privilegeIdx++;
                            LockMask = LockMask2;
                        }
                        inventoryBitmask.set(count, true);
                        count++;
                        AccessOp3.lockStruct.maskAction = LockMask;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp3);
                        continue;
                    case 3:
                        AccessOperations AccessOp4 = new AccessOperations();
                        AccessOp4.Enabled = (byte) 1;
                        AccessOp4.AccessOpType = 3;
                        AccessOp4.killStruct.password = (int) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).KillAccessParams.getKillPassword();
                        AccessOp4.killStruct.recom = 0;
                        AccessOp4.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp4.AccessStopCount = 0;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp4);
                        continue;
                    case 4:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj2 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj2);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp5 = new AccessOperations();
                        AccessOp5.Enabled = (byte) 1;
                        AccessOp5.AccessOpType = 6;
                        AccessOp5.blockWriteStruct.membank = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getMemoryBank().getValue();
                        AccessOp5.accessStruct.password = (int) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getAccessPassword();
                        short[] wordData2 = new short[(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getWriteDataLength() / 2)];
                        int count3 = 0;
                        for (int i3 = 0; i3 < this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getWriteDataLength(); i3 += 2) {
                            wordData2[count3] = GetUshortFromTwoByteArray(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getWriteData(), i3, isLittleEndian());
                            count3++;
                        }
                        AccessOp5.blockWriteStruct.wordCount = (byte) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getWriteDataLength() / 2);
                        AccessOp5.blockWriteStruct.wordPointer = (short) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getOffset();
                        ArrayList<Short> Data2 = new ArrayList<>();
                        for (int i4 = 0; i4 < wordData2.length; i4++) {
                            Data2.add(Short.valueOf(wordData2[i4]));
                        }
                        AccessOp5.blockWriteStruct.data = Data2;
                        AccessOp5.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp5.AccessStopCount = 0;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp5);
                        continue;
                    case 5:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockEraseAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj3 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockEraseAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj3);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp6 = new AccessOperations();
                        AccessOp6.Enabled = (byte) 1;
                        AccessOp6.AccessOpType = 7;
                        AccessOp6.blockEraseStruct.membank = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockEraseAccessParams.getMemoryBank().getValue();
                        AccessOp6.blockEraseStruct.wordCount = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockEraseAccessParams.getCount();
                        // The block erase pointer is the offset times two, while the read and
                        // write pointers use the offset as given.
                        AccessOp6.blockEraseStruct.wordPointer = (short) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockEraseAccessParams.getOffset() * 2);
                        AccessOp6.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp6.AccessStopCount = 0;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp6);
                        continue;
                    case 7:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj4 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj4);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp7 = new AccessOperations();
                        AccessOp7.Enabled = (byte) 1;
                        AccessOp7.AccessOpType = 8;
                        AccessOp7.blockPermaLockStruct.membank = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getMemoryBank().getValue();
                        // The pointer and the range are both doubled. Example: offset 3 and count
                        // 2 give pointer 6 and range 4.
                        AccessOp7.blockPermaLockStruct.blockPointer = (short) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getOffset() * 2);
                        AccessOp7.blockPermaLockStruct.blockRange = (byte) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getCount() * 2);
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getReadLock()) {
                            AccessOp7.blockPermaLockStruct.readLock = (byte) 1;
                        } else {
                            AccessOp7.blockPermaLockStruct.readLock = (byte) 0;
                        }
                        AccessOp7.accessStruct.password = (int) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getAccessPassword();
                        // The mask bytes are packed into 16-bit words in the same way as the write
                        // data.
                        short[] Data3 = new short[(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getMaskLength() / 2)];
                        int count4 = 0;
                        for (int i5 = 0; i5 < this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getMaskLength(); i5 += 2) {
                            Data3[count4] = GetUshortFromTwoByteArray(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getMask(), i5, isLittleEndian());
                            count4++;
                        }
                        ArrayList<Short> Data4 = new ArrayList<>();
                        for (int i6 = 0; i6 < Data3.length; i6++) {
                            Data4.add(Short.valueOf(Data3[i6]));
                        }
                        AccessOp7.blockPermaLockStruct.mask = Data4;
                        AccessOp7.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp7.AccessStopCount = 0;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp7);
                        continue;
                    // The QT read and the QT write share op type 65 and differ only in the
                    // readWrite flag. A read sends persistence and control as zero.
                    case 21:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTReadAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj5 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTReadAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj5);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp8 = new AccessOperations();
                        AccessOp8.Enabled = (byte) 1;
                        AccessOp8.AccessOpType = 65;
                        AccessOp8.ImpinjQTStruct.readWrite = (byte) 0;
                        AccessOp8.ImpinjQTStruct.persistence = (byte) 0;
                        AccessOp8.ImpinjQTStruct.qtControl = (byte) 0;
                        AccessOp8.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp8.AccessStopCount = 0;
                        AccessOp8.accessStruct.password = this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTReadAccessParams.getAccessPassword();
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp8);
                        continue;
                    case 20:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTWriteAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj6 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTWriteAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj6);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp9 = new AccessOperations();
                        AccessOp9.Enabled = (byte) 1;
                        AccessOp9.AccessOpType = 65;
                        AccessOp9.ImpinjQTStruct.readWrite = (byte) 1;
                        AccessOp9.ImpinjQTStruct.persistence = (byte) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTWriteAccessParams.m_bQTPersist ? 1 : 0);
                        AccessOp9.ImpinjQTStruct.qtControl = this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTWriteAccessParams.m_QTControlData;
                        AccessOp9.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp9.AccessStopCount = 0;
                        AccessOp9.accessStruct.password = this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTWriteAccessParams.getAccessPassword();
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp9);
                        continue;
                }
            }
            // Descriptors are sent in list order, so the first goes to parameter 769, the second
            // to 770, and so on. A failure on one descriptor is printed and the rest are still
            // sent.
            if (this.ngeApi.getInventoryOperation().AccessOptInfo.size() > 0) {
                idx = 0;
                for (AccessOperations aDesc : this.ngeApi.getInventoryOperation().AccessOptInfo) {
                    idx++;
                    try {
                        this.ngeApi.NGE_setParam((short) (idx + 768), aDesc);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // With no antenna info, every antenna from 1 up to the supported count gets the
                // same descriptor mask. Otherwise only the listed antennas get it.
                if (ant_info == null) {
                    for (short Antennano = 1; Antennano <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); Antennano = (short) (Antennano + 1)) {
                        UpdateAntennaConfigForAccessEvents(Antennano, ConfigureInventoryParams(Antennano), 0, BitMaskArrayToULong(inventoryBitmask));
                    }
                } else {
                    for (short tmpAntenna : ant_info.getAntennaID()) {
                        UpdateAntennaConfigForAccessEvents(tmpAntenna, ConfigureInventoryParams(tmpAntenna), 0, BitMaskArrayToULong(inventoryBitmask));
                    }
                }
                EnablePacketTypeForAccess();
                this.ngeApi.getInventoryOperation().IsAccessOperation = true;
                // The stop trigger is applied before Start. If it fails, Start is skipped and its
                // result is returned.
                result = UpdateRadioStopTrigger(this.rfidGlobalData.getTriggerInfo().StopTrigger);
                if (result == RFIDResults.RFID_API_SUCCESS) {
                    result = Start(this.rfidGlobalData.getTriggerInfo());
                    if (result != RFIDResults.RFID_API_SUCCESS) {
                        this.ngeApi.getInventoryOperation().IsAccessOperation = true;
                    }
                }
            } else {
                result = RFIDResults.RFID_ACCESS_SEQUENCE_EMPTY;
            }
        }
        return result;
    }

    /**
     * Clears the global tables, zeroes NVM parameter 1036 and reads it back into a fresh cache. It
     * then resets the reader, disables channels and simulates a detach, a 2 s wait and a reattach.
     * Any exception stops the remaining steps and returns RFID_API_UNKNOWN_ERROR.
     */
    public RFIDResults RFID_ResetConfigToFactoryDefaults() {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        RFID_ResetGlobalDataTable();
        try {
            this.ngeApi.NGE_setNVMParam((short) 1036, 0);
            UserNVM nvmData = new UserNVM();
            // The value is read back, not assumed to be zero, so the cache holds what the device
            // actually stores.
            this.ngeApi.NGE_getNVMParam((short) 1036, nvmData);
            this.rfidGlobalData.setUserNVM(new UserNVM());
            this.rfidGlobalData.getUserNVM().value = nvmData.value;
            this.ngeApi.ResetToDefault();
            DisableChannels(0);
            this.mReaders.NGEDeviceDeAttached("NODEVICE");
            // The 2 s pause sits between the detach and reattach notices. The sleep can be
            // interrupted, which ends in the error path.
            Thread.sleep(2000);
            this.mReaders.NGEDeviceAttached("NODEVICE");
        } catch (Exception e) {
            results = RFIDResults.RFID_API_UNKNOWN_ERROR;
            LOGGER.log(Level.INFO, "Exception on RFID_ResetConfigToFactoryDefaults -> " + e.getMessage());
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Rebuilds every per-antenna and per-port table in rfidGlobalData from defaults. It relies on
     * readerCapabilities and maxNumberofGPI being filled in first, and with zero antennas the
     * per-antenna lists stay empty.
     */
    public RFIDResults RFID_ResetGlobalDataTable() {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        LOGGER.log(Level.INFO, "RFID_ResetGlobalDataTable");
        short iVal;
        if (rfidGlobalData == null) {
            rfidGlobalData = new RfidGlobalData();
        }
        rfidGlobalData.setPreFilterList(new ArrayList<>());
        rfidGlobalData.m_UserPreFilterAction = new ArrayList<FILTER_ACTION>();
        rfidGlobalData.AntennaState = new TreeMap<>();
        rfidGlobalData.setSingulationInfoArray(new ArrayList<SingulationControlInfo>());
        rfidGlobalData.setGpiPorts(new ArrayList<GPI>());
        TriggerInfo triggerInfo = new TriggerInfo();
        triggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
        triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
        rfidGlobalData.setTriggerInfo(triggerInfo);
        if (rfidGlobalData.getGpiPorts() == null)
            rfidGlobalData.setGpiPorts(new ArrayList<GPI>());
        // GPI ports are numbered from 1 and start enabled in the HIGH state.
        for (iVal = 1; iVal <= maxNumberofGPI; iVal++) {
            rfidGlobalData.getGpiPorts().add(new GPI(iVal, true, PORT_STATE.GPI_PORT_STATE_HIGH));
        }
        // Antenna IDs run from 1, while the per-antenna lists are filled in order, so antenna n
        // lands at list position n - 1.
        for (short idx = 1; idx <= rfidGlobalData.readerCapabilities.m_nNumAntennaSupported; idx++) {
            rfidGlobalData.m_UserPreFilterAction.add(FILTER_ACTION.FILTER_ACTION_DEFAULT);
            rfidGlobalData.AntennaState.put(idx, com.zebra.rfid.api3.common.ANTENNA_EVENT_TYPE.ANTENNA_CONNECTED);
            rfidGlobalData.getPreFilterList().add(new TreeMap<>());
            rfidGlobalData.getSingulationInfoArray().add(new SingulationControlInfo());
            Antennas manager = new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
            // Default singulation settings for each antenna
            Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
            singulationControl.setSession(SESSION.SESSION_S0);
            singulationControl.setTagPopulation((short) 100);
            singulationControl.setTagTransitTime((short) 0);
            singulationControl.Action.setPerformStateAwareSingulationAction(false);
            singulationControl.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_AB_FLIP);
            singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);
            rfidGlobalData.setSingulationControl(idx, singulationControl);
            Antennas.Config config = manager.new Config();
            config.setReceiveSensitivityIndex((short) 0);
            config.setTransmitFrequencyIndex((short) 1);
            ANTENNA_RF_CONFIG antennaRfConfig = new ANTENNA_RF_CONFIG();
            ANTENNA_STOP_TRIGGER antennaStopTrigger = new ANTENNA_STOP_TRIGGER();
            int antennaCount = rfidGlobalData.readerCapabilities.m_nNumAntennaSupported;
            // With several antennas each one gets 10 inventory attempts before the reader moves
            // on. A single antenna gets 1 attempt per cycle.
            if (antennaCount > 1) {
                antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS;
                antennaStopTrigger.stopTriggerValue = 10;
            } else {
                antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS;
                antennaStopTrigger.stopTriggerValue = 1;
            }
            antennaRfConfig.antennaStopTrigger = antennaStopTrigger;
            antennaRfConfig.receivePort = 1;
            antennaRfConfig.transmitPort = 1;
            antennaRfConfig.receiveSensitivityIndex = 0;
            antennaRfConfig.transmitPowerIndex = powerTableLength - 1; // the top of the table, as a connect sets
            antennaRfConfig.rfModeTableIndex = 0;
            antennaRfConfig.tari = 0;
            antennaRfConfig.transmitFrequencyIndex = 1;
            this.RFID_SetAntennaRfConfig(idx, antennaRfConfig);
            TagStorageSettings tagStorageSettings = new TagStorageSettings();
            if (tagStorageSettings.getTag_field() == null) {
                LOGGER.log(Level.INFO, " tagStorageSettings.getTag_field() value is NULL");
            } else {
                LOGGER.log(Level.INFO, "RFID_ResetGlobalDataTable" + " and tagStorageSettings " + tagStorageSettings.getTag_field().toString());
            }
            // Clears only the PHASE_INFO bit from the default tag field mask and keeps every other
            // field, so stored tags carry no phase data after a reset.
            tagStorageSettings.setTagFields(TAG_FIELD.getTagField(tagStorageSettings.getTag_field().getValue() & (~TAG_FIELD.PHASE_INFO.getValue())));
            rfidGlobalData.SetTagStorageSettings(tagStorageSettings);
        }
        return retVal;
    }

    public RFIDResults RFID_SetActiveRegion(String deviceLocale, String regionName) {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        LOGGER.log(Level.INFO, "RFID_SetActiveRegion");
        // A null or empty region name is rejected before any region lookup happens.
        if (IsNullOrEmpty(regionName)) {
            retVal = RFIDResults.RFID_API_PARAM_ERROR;
            LOGGER.log(Level.WARNING, "RegionName is NULL");
        }
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            // A null result means no region data matched the locale and region name, which is
            // reported as a parameter error.
            String jsonContent = fetchJsonRegFromCountry(deviceLocale, regionName);
            if (jsonContent != null) {
                JSONObject command = null;
                try {
                    command = new JSONObject(jsonContent);
                    retVal = SetActiveRegion(command);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            } else {
                LOGGER.log(Level.WARNING, "Wrong region name or communication standard name given.");
                retVal = RFIDResults.RFID_API_PARAM_ERROR;
            }
        }
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            InitAllCapabilities(true);
        }
        return retVal;
    }


    public RFIDResults RFID_SetAntennaConfig(short antennaID, short receiveSensitivityIndex, short transmitPowerIndex, short transmitFrequencyIndex) {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        // Antenna IDs must lie in 1..m_nNumAntennaSupported. Any other value, including 0, is out
        // of range.
        if (antennaID > 0 && antennaID <= rfidGlobalData.readerCapabilities.m_nNumAntennaSupported) {
            retVal = RFIDResults.RFID_API_SUCCESS;
        } else {
            retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            LOGGER.log(Level.WARNING, "AntennaID: " + antennaID + " is out of range [1-" + rfidGlobalData.readerCapabilities.m_nNumAntennaSupported + "]");
        }
        if (RFIDResults.RFID_API_SUCCESS == retVal) {
            if (receiveSensitivityIndex < 0 || receiveSensitivityIndex >= rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues.length) {
                retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                LOGGER.log(Level.WARNING, String.format("Error Code: {0} receiveSensitivityIndex:{1} is out of Range [0-{2}]", retVal.toString(), receiveSensitivityIndex, rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues.length));
                return retVal;
            }

            if (transmitPowerIndex < 0 || transmitPowerIndex >= rfidGlobalData.readerCapabilities.getTransmitPowerLevelValues().length) {
                retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                LOGGER.log(Level.WARNING, String.format("Error Code: {0} transmitPowerIndex:{1} is out of Range [0-{2}]", retVal.toString(), transmitPowerIndex, rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues.length));
                return retVal;
            }

            // When hopping is enabled, the frequency index must equal the hopTableID of one of the
            // hop tables. Without hopping it is a 1-based index into the fixed frequency list.
            if (rfidGlobalData.readerCapabilities.m_bIsHoppingEnabled) {
                retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                for (int nIndex = 0; nIndex < rfidGlobalData.readerCapabilities.FrequencyHopInfo.Length(); nIndex++) {
                    if (transmitFrequencyIndex == ((FrequencyHopTable) rfidGlobalData.readerCapabilities.FrequencyHopInfo.m_FrepuencyHopTables.get(nIndex)).hopTableID) {
                        retVal = RFIDResults.RFID_API_SUCCESS;
                        break;
                    }
                }
                if (retVal != RFIDResults.RFID_API_SUCCESS) {
                    LOGGER.log(Level.WARNING, String.format("Error Code: {0} transmitFrequencyIndex is out of Range", retVal.toString()));
                    return retVal;
                }
            } else if (transmitFrequencyIndex < 1 || transmitFrequencyIndex > rfidGlobalData.readerCapabilities.m_FixedFreqValues.length) {
                retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                LOGGER.log(Level.WARNING, String.format("Error Code: {0} transmitFrequencyIndex:{1} is out of Range [0-{2}]", retVal.toString(), transmitFrequencyIndex, rfidGlobalData.readerCapabilities.m_FixedFreqValues.length));
                return retVal;
            }
        }
        if (RFIDResults.RFID_API_SUCCESS == retVal) {
            ANTENNA_RF_CONFIG antennaRfConfig = new ANTENNA_RF_CONFIG();
            if (antennaID == 0) {
                for (short index = 1; index <= rfidGlobalData.readerCapabilities.m_nNumAntennaSupported; index++) {
                    antennaRfConfig = new ANTENNA_RF_CONFIG();
                    antennaRfConfig.transmitPowerIndex = transmitPowerIndex;
                    antennaRfConfig.receiveSensitivityIndex = receiveSensitivityIndex;
                    antennaRfConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    rfidGlobalData.AddAntennaRfConfig(index, antennaRfConfig);
                }
            } else {
                // On success the looked-up config is reached through
                // rfidGlobalDataAntennaRFConfig, and only its power, sensitivity and frequency
                // fields are overwritten. The other fields keep their stored values.
                retVal = rfidGlobalData.GetAntennaRfConfig(antennaID, antennaRfConfig);
                if (RFIDResults.RFID_API_SUCCESS == retVal) {
                    // The stored configuration is exposed through the global data
                    ANTENNA_RF_CONFIG storedConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;
                    storedConfig.transmitPowerIndex = transmitPowerIndex;
                    storedConfig.receiveSensitivityIndex = receiveSensitivityIndex;
                    storedConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    rfidGlobalData.AddAntennaRfConfig(antennaID, storedConfig);
                } else {
                    // When there is no stored config for the antenna, a new one is created with
                    // only these three fields set, and the call still reports success.
                    antennaRfConfig = new ANTENNA_RF_CONFIG();
                    antennaRfConfig.transmitPowerIndex = transmitPowerIndex;
                    antennaRfConfig.receiveSensitivityIndex = receiveSensitivityIndex;
                    antennaRfConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    retVal = RFIDResults.RFID_API_SUCCESS;
                    rfidGlobalData.AddAntennaRfConfig(antennaID, antennaRfConfig);
                }
            }
        }
        return retVal;
    }

    public RFIDResults RFID_SetAntennaRfConfig(short antennaID, ANTENNA_RF_CONFIG antennaRFConfig) {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        // Antenna ID 0 applies the same config object to every supported antenna.
        if (antennaID == 0) {
            short index;
            for (index = 1; index <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); index++) {
                retVal = rfidGlobalData.AddAntennaRfConfig(index, antennaRFConfig);
            }
        } else {
            retVal = rfidGlobalData.addAntennaRfConfig(antennaID, antennaRFConfig);
        }
        return retVal;
    }


    public RFIDResults RFID_SetDutyCycle(short dutyCycleValue)
    {
        // Set the DutyCycle

        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;

        // A missing or empty duty cycle table means the reader has no duty cycle control, which is
        // reported as unsupported rather than as a bad parameter.
        if (rfidGlobalData.readerCapabilities.getDutyCycleValues() == null || rfidGlobalData.readerCapabilities.getDutyCycleValues().length == 0) {
            retVal = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        } else if (dutyCycleValue < 0 || dutyCycleValue >= rfidGlobalData.readerCapabilities.getDutyCycleValues().length) {
            retVal = RFIDResults.RFID_API_PARAM_ERROR;
        }
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            // dutyCycleValue is an index into the reader's duty cycle table, not the duty cycle
            // itself. The table entry is what gets sent, narrowed to a byte.
            short dutyCycle = rfidGlobalData.readerCapabilities.getDutyCycleValues()[dutyCycleValue];
            // Any failure from the device write is swallowed, so the method still returns success
            // once the index is valid.
            try {
                ngeApi.NGE_setParam((short) 0x2002, (byte) dutyCycle);
            } catch (Exception ex) {
            }
        }
        return retVal;
    }

    public RFIDResults RFID_SetFrequencySetting(int[] freqChIndexList) {
        LOGGER.log(Level.INFO, "RFID_SetFrequencySetting");
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        try {
            if (freqChIndexList == null || freqChIndexList.length < 1) {
                retVal = RFIDResults.RFID_API_PARAM_ERROR;
                LOGGER.log(Level.WARNING, "ChannelIndexList is empty");
            }
            if (retVal == RFIDResults.RFID_API_SUCCESS) {
                CommunicationStandardInfo pCommunicationStandardInfo = new CommunicationStandardInfo();
                // The call reports its result through
                // ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo
                // rather than through the passed object. That field is read next and is only valid
                // when the call succeeds.
                retVal = RFID_GetActiveRegionStandardInfo(pCommunicationStandardInfo);
                CommunicationStandardInfo standardInfo = ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo;
                if (retVal == RFIDResults.RFID_API_SUCCESS) {
                    LOGGER.log(Level.INFO, "RFID_SetFrequencySetting - 1: " + retVal);
                    if (standardInfo.m_bIsHoppingConfigurable) {
                        if (freqChIndexList.length > standardInfo.m_ChannelIndexList.length || freqChIndexList.length == 0) {
                            retVal = RFIDResults.RFID_API_PARAM_ERROR;
                            LOGGER.log(Level.WARNING, "Number of channels selected exceeds the number of channels allowed.");
                        } else {
                            LOGGER.log(Level.INFO, "RFID_SetFrequencySetting - 2: " + standardInfo.m_ChannelIndexList.length);
                            for (int nchIndex = 0; nchIndex < freqChIndexList.length; nchIndex++) {
                                // Channel indices are 1-based and must fall in
                                // 1..m_ChannelIndexList.length. Each index is also compared
                                // against every later one, so any repeat is rejected.
                                if (standardInfo.m_ChannelIndexList.length >= freqChIndexList[nchIndex] && freqChIndexList[nchIndex] > 0) {
                                    for (int nCurrIndex = nchIndex + 1; nCurrIndex < freqChIndexList.length; nCurrIndex++) {
                                        if (freqChIndexList[nchIndex] == freqChIndexList[nCurrIndex]) {
                                            retVal = RFIDResults.RFID_API_PARAM_ERROR;
                                            LOGGER.log(Level.WARNING, "Duplicate channel index.");
                                            break;
                                        }
                                    }
                                } else {
                                    retVal = RFIDResults.RFID_API_PARAM_ERROR;
                                    LOGGER.log(Level.WARNING, "Invalid channel index.");
                                    break;
                                }
                            }
                        }
                    } else {
                        retVal = RFIDResults.RFID_API_PARAM_ERROR;
                        LOGGER.log(Level.WARNING, "Hopping is not configurable");
                    }
                    if (retVal == RFIDResults.RFID_API_SUCCESS) {
                        LOGGER.log(Level.INFO, "RFID_SetFrequencySetting - 4: " + retVal);
                        ActiveRegionInfo activeRegionInfo = RFID_GetActiveRegionInfoNew();
                        // Frequencies are only applied when an active region with a name is set.
                        // Otherwise the method returns success without changing anything.
                        if (activeRegionInfo != null && !IsNullOrEmpty(activeRegionInfo.m_sRregionName)) {
                            retVal = SetActiveRegionWithFreq(standardInfo, freqChIndexList);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            new Exception("RFID_SetFrequencySetting: Failed to set Frequency Setting.").printStackTrace();
        }
        // Capabilities depend on region and channel settings, so they are rebuilt after a
        // successful change.
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            InitAllCapabilities(true);
        }
        return retVal;
    }


    public RFIDResults RFID_SetGPOState(int portNumber, byte state) {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        if (portNumber > 0 && portNumber <= rfidGlobalData.readerCapabilities.getNumGPOPorts()) {
            retVal = RFIDResults.RFID_API_SUCCESS;
        } else {
            retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }
        // GPO port numbers are 1-based for callers and are shifted by 2 to reach the GPIO line, so
        // port 1 maps to GPIO offset 3.
        int offset = 2;
        int gpioPortOffSet = portNumber + offset;
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            // The line must be switched to output before it is written. If that fails, nothing is
            // sent and the failure result is returned.
            retVal = setGPIODirectionToOutput(gpioPortOffSet);
            if (retVal == RFIDResults.RFID_API_SUCCESS) {
                byte GpoReadWrite1 = 0;
                GpioReadWrite gpioReadWrite = new GpioReadWrite();
                // The state goes to bit (gpioPortOffSet - 1), and the pin mask at line 302 sets
                // bit (gpioPortOffSet + 3). For port 1 the offset is 3, so a state of 1 sets bit 2
                // (0x04) and the mask sets bit 6 (0x40), giving 0x44.
                GpoReadWrite1 = (byte) (GpoReadWrite1 | (state << gpioPortOffSet - 1));
                int portOffset = 3;
                byte pinMask = (byte) (1 << (gpioPortOffSet + portOffset));
                GpoReadWrite1 |= pinMask;
                try {
                    gpioReadWrite.GpioRdWrt = GpoReadWrite1;
                    // An OperationFailureException is ignored and the result stays success. Any
                    // other exception turns into RFID_API_PARAM_ERROR.
                    ngeApi.NGE_setParam((short) -12286, gpioReadWrite);
                } catch (OperationFailureException ex) {
                } catch (Exception ex) {
                    retVal = RFIDResults.RFID_API_PARAM_ERROR;
                }
            }
        }
        return retVal;
    }

    public RFIDResults RFID_SetRFMode(short antennaID, int rfModeTableIndex, int tariField) {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        // Capability tables are refreshed first so that the RF mode checks below use current
        // reader data.
        this.PopulateReaderCapabilityTables();
        this.PopulateReaderCapabilities();

        // Precondition
        if (antennaID != 0) {
            retVal = IsValidAntenna(antennaID);
        }

        // The mode index is checked only against RF mode table 0, which is also the table used
        // when the entry is looked up.
        if (rfModeTableIndex >= rfidGlobalData.readerCapabilities.RFModes.getRFModeTableInfo(0).length()) {
            retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            RFModeTable rfModeTable = rfidGlobalData.readerCapabilities.RFModes.getRFModeTableInfo(0);
            RFModeTableEntry rfModeTableEntry = rfModeTable.getRFModeTableEntryInfo(rfModeTableIndex);
            // A tari of 0 skips both tari checks. When the mode has a single fixed tari, any other
            // nonzero value is a parameter error rather than out of range.
            if (rfModeTableEntry.minTariValue == rfModeTableEntry.maxTariValue && tariField != 0 && tariField != rfModeTableEntry.minTariValue) {
                retVal = RFIDResults.RFID_API_PARAM_ERROR;
            } else if (tariField != 0 && (tariField < rfModeTableEntry.minTariValue || tariField > rfModeTableEntry.maxTariValue)) {
                retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }
        }
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            ANTENNA_RF_CONFIG antennaRFConfig = new ANTENNA_RF_CONFIG();
            if (antennaID == 0) {
                // With antenna ID 0, one config object carrying only the mode index and tari is
                // stored for every antenna.
                for (short index = 1; index <= rfidGlobalData.readerCapabilities.m_nNumAntennaSupported; index++) {
                    antennaRFConfig.rfModeTableIndex = rfModeTableIndex;
                    antennaRFConfig.tari = tariField;
                    rfidGlobalData.AddAntennaRfConfig(index, antennaRFConfig);
                }
            } else {
                // The looked-up config comes back through NgeAdapterRFID_ANTENNA_RF_CONFIG. Only
                // the mode index and tari are changed on it before it is stored again.
                retVal = RFID_GetAntennaRfConfig(antennaID, antennaRFConfig);
                antennaRFConfig = NgeAdapterRFID_ANTENNA_RF_CONFIG;
                if (RFIDResults.RFID_API_SUCCESS == retVal) {
                    antennaRFConfig.rfModeTableIndex = rfModeTableIndex;
                    antennaRFConfig.tari = tariField;
                    rfidGlobalData.AddAntennaRfConfig(antennaID, antennaRFConfig);
                }
            }
        }
        return retVal;
    }


    public RFIDResults RFID_SetSingulationControl(short antennaID, Antennas.SingulationControl singulationControl ) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        // AB-flip inventory or an SL_ALL flag needs per-antenna RF config support, checked before
        // the antenna ID is validated.
        if (singulationControl.Action.getInventoryState() == INVENTORY_STATE.INVENTORY_STATE_AB_FLIP || singulationControl.Action.getSLFlag() == SL_FLAG.SL_ALL) {
            if (!rfidGlobalData.readerCapabilities.isAntennaRFConfigSupported())
                return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        }
        // Antenna ID 0 skips validation and is passed through to setSingulationControl as is.
        if (antennaID != 0 && result == RFIDResults.RFID_API_SUCCESS)
            result = IsValidAntenna(antennaID);
        if (result == RFIDResults.RFID_API_SUCCESS) {
            boolean isStateAwareSingulationSupported = rfidGlobalData.readerCapabilities.isTagInventoryStateAwareSingulationSupported();
            // A state-aware singulation action is refused when the reader cannot do state-aware
            // singulation, and nothing is stored.
            if (singulationControl.Action.isPerformStateAwareSingulationActionSet() && !isStateAwareSingulationSupported)
            {
                return RFIDResults.RFID_API_PARAM_ERROR;
            }
            result = rfidGlobalData.setSingulationControl(antennaID, singulationControl);
        }
        return result;
    }

    public RFIDResults RFID_SetTagStorageSettings(TagStorageSettings tagStorageSettings) {
        RFIDResults resultCode = RFIDResults.RFID_API_SUCCESS;

        // Every storage limit must be positive; any rejected value leaves the stored settings and
        // the inventory operation unchanged.
        if ((tagStorageSettings == null) ||
                (tagStorageSettings.getMaxTagCount() <= 0) ||
                (tagStorageSettings.getMaxMemoryBankByteCount() <= 0) ||
                (tagStorageSettings.getMaxMemoryBankByteCount() % 2) != 0 ||
                (tagStorageSettings.getMaxTagIDLength() <= 0)) {
            resultCode = RFIDResults.RFID_API_PARAM_ERROR;
        } else {
            rfidGlobalData.SetTagStorageSettings(tagStorageSettings);
            ngeApi.setIsTagsOnInventoryStopDiscarded(tagStorageSettings.isTagsOnInventoryStopDiscarded());
            ngeApi.getInventoryOperation().SetTagStorageSettings(tagStorageSettings.getMaxTagCount(), tagStorageSettings.isTagsOnInventoryStopDiscarded());
        }
        return resultCode;
    }

    public RFIDResults RFID_StopAccessSequence() {
        return StopInventory();
    }

    public RFIDResults RFID_StopNXPBrandCheck() {
        RFIDResults rfidResults = RFIDResults.RFID_API_SUCCESS;
        // The brand check is ended even when stopping the inventory fails, and this always returns
        // success.
        StopInventory();
        ngeApi.DisableSelectParams();
        rfidGlobalData.IsBrandIDCheckEnable=false;
        return rfidResults;
    }

    public RFIDResults Read(TagAccess.ReadAccessParams readAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
                            TriggerInfo triggerInfo, TagData tagData) {
        RFIDResults error = RFIDResults.RFID_API_SUCCESS;
        // Access operations are refused while an inventory runs, before any shared access state is
        // touched.
        if (ngeApi.getInventoryOperation().isInventoryOperation()) {
            String message = "Faild to start Access Operation. Inventory is in progress.";
            LOGGER.log(Level.INFO, message);
            error = RFIDResults.RFID_INVENTORY_IN_PROGRESS;
            return error;
        }
        if (readAccessParams == null) {
            error = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("ReadWait - readAccessParams", "ERROR_PARAMETER_NULL");
            } catch (InvalidUsageException e) {
            }
        } else {

            //NON BLOCKING
            // clear existing requests
            TagAccess tagAccess = new TagAccess();
            rfidGlobalData.currentAccessOpInfo.m_ReadAccessParams = tagAccess.new ReadAccessParams();
            // The caller's parameters replace the stored read request; the stored object is the
            // caller's own instance.
            rfidGlobalData.currentAccessOpInfo.m_ReadAccessParams = readAccessParams;
            int noOfOpParams = 0;

            // configure access password data
            BitSet nngeTagIdQueryBitSet = new BitSet(64);

            // confgure access filter
            int selectIndex = 0;
            if (accessFilter != null)
                selectIndex = ConfigureAccessCriteria(accessFilter);
            // A zero access password means none; a non-zero one takes the first operation slot, so
            // the read parameters move to the next slot.
            if (readAccessParams.getAccessPassword() != 0) {
                error = ConfigureAccessPasswordParams(readAccessParams.getAccessPassword());
                if (error != RFIDResults.RFID_API_SUCCESS) {
                    return error;
                } else {
                    nngeTagIdQueryBitSet.set(noOfOpParams++, true);
                }
            }

            // The last argument is 0 here and 1 in ReadWait, keeping the two read paths apart in
            // ConfigureReadAccessParams.
            error = ConfigureReadAccessParams(readAccessParams, noOfOpParams != 0, selectIndex, (short) 0);
            if (error != RFIDResults.RFID_API_SUCCESS) {
                return error;
            } else {
                // add bit set
                nngeTagIdQueryBitSet.set(noOfOpParams++, true);
                ngeApi.DisableOlios();
                if (antennaInfo != null) {
                    int nngeAntennaOpParamIndex = 1;
                    for (short ant : antennaInfo.getAntennaID()) {
                        new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                        Antennas.SingulationControl ngeSingulationControl = new Antennas.SingulationControl();
                        rfidGlobalData.getSingulationControl(ant, ngeSingulationControl);
                        int sfRefID = 1;
                        // With brand ID checking on, no select filters are set and reference ID 1
                        // is used.
                        if (!rfidGlobalData.IsBrandIDCheckEnable) {
                            // ConfigSelectFilters returns its results through the two
                            // ngeAdapter_ConfigSelectFilters fields; they must be read straight
                            // after the call, before the next antenna overwrites them.
                            sfRefID = ConfigSelectFilters(ant, nngeAntennaOpParamIndex, ngeSingulationControl);
                            // reconfigure
                            nngeAntennaOpParamIndex = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                            ngeSingulationControl = ngeAdapter_ConfigSelectFilters_singulationControl;
                        }
                        UpdateAntennaConfig(ant, UpdateConfigQueryParams(ant, ngeSingulationControl), ngeSingulationControl.Action.getInventoryState(), sfRefID, noOfOpParams, antennaInfo.getAntennaID().length);
                    }

                } else {
                    int nngeAntennaOpParamIndex = 1;
                    for (short ant = 1; ant <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ant++) {
                        new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                        Antennas.SingulationControl ngeSingulationControl = new Antennas.SingulationControl();
                        rfidGlobalData.getSingulationControl(ant, ngeSingulationControl);
                        int sfRefID = 1;
                        if (!rfidGlobalData.IsBrandIDCheckEnable) {
                            sfRefID = ConfigSelectFilters(ant, nngeAntennaOpParamIndex, ngeSingulationControl);
                            // reconfigure
                            nngeAntennaOpParamIndex = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                            ngeSingulationControl = ngeAdapter_ConfigSelectFilters_singulationControl;
                        }
                        UpdateAntennaConfig(ant, UpdateConfigQueryParams(ant, ngeSingulationControl), ngeSingulationControl.Action.getInventoryState(), sfRefID, noOfOpParams, rfidGlobalData.readerCapabilities.getNumAntennaSupported());
                    }

                }
            }

            EnablePacketTypeForAccess();
            // set stop trigger
            // always use immediate stop
            TriggerInfo NGETriggerInfo = new TriggerInfo();
            NGETriggerInfo.StopTrigger = new StopTrigger();
            // Read always stops at once, so the access runs a single pass rather than waiting for
            // tags.
            NGETriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
            if (NGETriggerInfo.StopTrigger != null) {
                UpdateRadioStopTrigger(NGETriggerInfo.StopTrigger);
            }
            ngeApi.getInventoryOperation().setIsAccessOperation(true);
            ngeApi.getInventoryOperation().setAccessOperationType(1);
            ngeApi.getInventoryOperation().setSelectedMemoryBankAccessOperation((int) readAccessParams.getMemoryBank().getValue());
            ngeApi.getInventoryOperation().MemoryBankOffSet = readAccessParams.getByteOffset();
            // The access flag is set only while Start runs and cleared right after, whatever Start
            // returns.
            error = Start(NGETriggerInfo);
            ngeApi.getInventoryOperation().IsAccessOperation = false;
        }
        return error;
    }

    public RFIDResults ReadWait(String tagID, TagAccess.ReadAccessParams readAccessParams, AntennaInfo antennaInfo,
                                TriggerInfo triggerInfo, TagData tagData) {
        RFIDResults error = RFIDResults.RFID_API_SUCCESS;
        if (ngeApi.getInventoryOperation().isInventoryOperation()) {
            String message = "Failed to start ReadWait Operation. Inventory is in progress.";
            LOGGER.log(Level.INFO, message);
            error = RFIDResults.RFID_INVENTORY_IN_PROGRESS;
            return error;
        }
        // A non-empty tag ID must have an even length, as a hex string with two characters per
        // byte; null or empty skips this check.
        if (IsNullOrEmpty(tagID) == false && (tagID.length() % 2) != 0) {
            error = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("ReadWait - tagID is Invalid", " ERROR_PARAMETER_LENGTH_INVALID");
            } catch (InvalidUsageException e) {
            }
        } else if (readAccessParams == null) {
            error = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("ReadWait - readAccessParams", "ERROR_PARAMETER_NULL");
            } catch (InvalidUsageException e) {
            }
        } else if (error == RFIDResults.RFID_API_SUCCESS){

            //NON BLOCKING
            // clear existing requests
            TagAccess tagAccess = new TagAccess();
            rfidGlobalData.currentAccessOpInfo.m_ReadAccessParams = tagAccess.new ReadAccessParams();
            rfidGlobalData.currentAccessOpInfo.m_ReadAccessParams = readAccessParams;
            int noOfOpParams = 0;

            // configure access password data
            BitSet nngeTagIdQueryBitSet = new BitSet(64);

            int selectIndex = ConfigureAccessCriteria(tagID);
            if (readAccessParams.getAccessPassword() != 0) {
                error = ConfigureAccessPasswordParams(readAccessParams.getAccessPassword());
                if (error != RFIDResults.RFID_API_SUCCESS) {
                    return error;
                } else {
                    // add bit set
                    nngeTagIdQueryBitSet.set(noOfOpParams++, true);
                }
            }

            error = ConfigureReadAccessParams(readAccessParams, noOfOpParams != 0, selectIndex, (short) 1);
            if (error != RFIDResults.RFID_API_SUCCESS) {
                return error;
            } else {
                // add bit set
                nngeTagIdQueryBitSet.set(noOfOpParams++, true);
                ngeApi.DisableOlios();
                if (antennaInfo != null) {
                    for (short ant : antennaInfo.getAntennaID()) {
                        short inventoryParamID = ConfigureInventoryParams(ant);
                        int inventoryParamRefID = ConfigureSelectFilters(tagID);
                        UpdateAntennaConfigForAccessEvents(ant, inventoryParamID, inventoryParamRefID, BitMaskArrayToULong(nngeTagIdQueryBitSet));
                    }
                } else {
                    for (short ant = 1; ant <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ant++) {
                        short ID = ConfigureInventoryParams(ant);
                        int inventoryParamRefID = ConfigureSelectFilters(tagID);
                        UpdateAntennaConfigForAccessEvents(ant, ID, inventoryParamRefID, BitMaskArrayToULong(nngeTagIdQueryBitSet));
                    }
                }
            }

            EnablePacketTypeForAccess();
            // set stop trigger: stop after one tag is observed or after the timeout
            TriggerInfo NGETriggerInfo = new TriggerInfo();
            NGETriggerInfo.StopTrigger = new StopTrigger();
            // Stops after one tag is seen or after a 500 timeout, whichever comes first, so
            // ReadWait returns after a single tag reply.
            NGETriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
            NGETriggerInfo.StopTrigger.TagObservation.setN((short) 1);
            NGETriggerInfo.StopTrigger.TagObservation.setTimeout(500);
            if (NGETriggerInfo.StopTrigger != null) {
                UpdateRadioStopTrigger(NGETriggerInfo.StopTrigger);
            }
            ngeApi.getInventoryOperation().IsAccessOperation = true;
            ngeApi.getInventoryOperation().AccessOperationType = 1;
            ngeApi.getInventoryOperation().setSelectedMemoryBankAccessOperation((int) readAccessParams.getMemoryBank().getValue());
            // ReadWait takes its offset in words here, so it is doubled to a byte offset; Read
            // passes getByteOffset unchanged. Example: word offset 3 gives byte offset 6.
            ngeApi.getInventoryOperation().MemoryBankOffSet = readAccessParams.getOffset() * 2;
            ngeApi.getInventoryOperation().clearAccessInfo();
            error = Start(NGETriggerInfo);
            if (error != RFIDResults.RFID_API_SUCCESS) {
                ngeApi.getInventoryOperation().IsAccessOperation = false;
            }
            TagData ngetagData = new TagData();
            // Collects the result even when Start failed, so a stored access result can overwrite
            // the Start error code.
            error = GetAccessInfoTagData(tagID, ngetagData);
            LOGGER.log(Level.INFO, "received get data");
            if(error == RFIDResults.RFID_API_SUCCESS) {
                // Fills the caller's tagData only when the reported tag matches the requested ID,
                // ignoring case, and the access succeeded; otherwise the access status is turned
                // into an error code.
                if ((tagID.equalsIgnoreCase(ngetagData.getTagID())) && (ngetagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
                    tagData.m_sTagID = ngetagData.getTagID();
                    tagData.m_AntennaID = ngetagData.getAntennaID();
                    tagData.m_CRC = ngetagData.getCRC();
                    tagData.m_ChannelIndex = ngetagData.getChannelIndex();
                    tagData.m_eMemoryBank = readAccessParams.getMemoryBank();
                    tagData.m_eOpCode = ngetagData.getOpCode();
                    tagData.m_eOpStatus = ngetagData.m_eOpStatus;
                    tagData.m_MemoryBankData = ngetagData.getMemoryBankData();
                } else {
                    error = GetRFIDErrorFromAcessResult(ngetagData.m_eOpStatus);
                }
            }
        }
        return error;
    }

    public RFIDResults Reset() {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        try {
            Log.d("ngeAdapter", "Reader Reset started");
            API3TransportWrapper.performReaderAction(0);
            // Action 0 and then 1 are issued 2 s apart, and the device is detached and reattached
            // 3 s later; an interrupt at any sleep returns an unknown error part way through the
            // sequence.
            Thread.sleep(2000);
            API3TransportWrapper.performReaderAction(1);
            Log.d("ngeAdapter", "Reader Reset ended");
            mReaders.NGEDeviceDeAttached("NODEVICE");
            Thread.sleep(3000);
            mReaders.NGEDeviceAttached("NODEVICE");
        } catch (InterruptedException e) {
            results = RFIDResults.RFID_API_UNKNOWN_ERROR;
            e.printStackTrace();
        }
        return results;
    }

    public RFIDResults SetAntennaConfig(short antennaID, short receiveSensitivityIndex, short transmitPowerIndex, short transmitFrequencyIndex) {

        RFIDResults error = RFIDResults.RFID_API_SUCCESS;
        // Only IDs 1..NumAntennaSupported pass this check, so 0 is out of range here and the later
        // antennaID == 0 branch for all antennas is never reached.
        error = (antennaID > 0 && antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported()) ? RFIDResults.RFID_API_SUCCESS : RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;

        if (error == RFIDResults.RFID_API_SUCCESS)
        {
            LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 1");
            if (receiveSensitivityIndex < 0 || receiveSensitivityIndex >= rfidGlobalData.readerCapabilities.getReceiveSensitivityValues().length) {
                LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 2: " + receiveSensitivityIndex);
                return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }

            if (transmitPowerIndex < 0 || transmitPowerIndex >= rfidGlobalData.readerCapabilities.getTransmitPowerLevelValues().length) {
                LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 3: " + transmitPowerIndex);
                return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }

            if (rfidGlobalData.readerCapabilities.isHoppingEnabled()) {
                LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 4: ");
                error = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                // With hopping on, the value must equal a hop table ID, not an index into the
                // table list.
                for (int i = 0; i < rfidGlobalData.readerCapabilities.FrequencyHopInfo.Length(); i++) {
                    if (transmitFrequencyIndex == rfidGlobalData.readerCapabilities.FrequencyHopInfo.getFrepuencyHopTablesInfo(i).getHopTableID()) {
                        LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 5: " + transmitFrequencyIndex);
                        error = RFIDResults.RFID_API_SUCCESS;
                        break;
                    }
                }
                if (error != RFIDResults.RFID_API_SUCCESS)
                    return error;
            } else {
                // With hopping off, the frequency index is 1-based, from 1 to the count of fixed
                // frequencies inclusive.
                if (transmitFrequencyIndex < 1 || transmitFrequencyIndex > rfidGlobalData.readerCapabilities.getFixedFreqValues().length)
                    return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }
        }
        // above verifications are RFID_API_PARAM_OUT_OF_RANGE


        ANTENNA_RF_CONFIG antennaRFConfig = new ANTENNA_RF_CONFIG();
        if (RFIDResults.RFID_API_SUCCESS == error) {
            if (antennaID != 0) {
                error = rfidGlobalData.GetAntennaRfConfig(antennaID, antennaRFConfig);
                // The config is read back from the shared field that GetAntennaRfConfig fills, not
                // from the local object passed in.
                antennaRFConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;
                if (RFIDResults.RFID_API_SUCCESS == error) {
                    LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 6: " + error.toString());
                    LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - transmitPowerIndex: " + transmitPowerIndex);
                    antennaRFConfig.transmitPowerIndex = transmitPowerIndex;

                    LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - receiveSensitivityIndex: " + receiveSensitivityIndex);
                    antennaRFConfig.receiveSensitivityIndex = receiveSensitivityIndex;

                    LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - transmitFrequencyIndex: " + transmitFrequencyIndex);
                    antennaRFConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    rfidGlobalData.addAntennaRfConfig(antennaID, antennaRFConfig);
                } else {
                    error = RFIDResults.RFID_API_SUCCESS;
                    antennaRFConfig = new ANTENNA_RF_CONFIG();
                    antennaRFConfig.transmitPowerIndex = transmitPowerIndex;
                    antennaRFConfig.receiveSensitivityIndex = receiveSensitivityIndex;
                    antennaRFConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    rfidGlobalData.addAntennaRfConfig(antennaID, antennaRFConfig);

                }
            } else {
                for (short ant = 1; ant <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ant++) {
                    ANTENNA_RF_CONFIG newAntennaRFConfig = new ANTENNA_RF_CONFIG();
                    newAntennaRFConfig.transmitPowerIndex = transmitPowerIndex;
                    newAntennaRFConfig.receiveSensitivityIndex = receiveSensitivityIndex;
                    newAntennaRFConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    rfidGlobalData.addAntennaRfConfig(ant, antennaRFConfig);
                }
            }
        }
        return error;
    }

    public RFIDResults SetAntennaConfigCSP(short antennaID, short txPwr) {
        try {
            OLIO_s olioParam = new OLIO_s();
            // AntennaOlioMap is 0-based while antenna IDs start at 1; antenna ID 0 or one past the
            // map size throws and returns an unknown error.
            short olioID = rfidGlobalData.AntennaOlioMap[antennaID - 1];
            // Each OLIO parameter ID is BIN_PARAM_OLIO_PARAM_MIN plus the mapped OLIO number; the
            // current values are read first so that only txPwr and LPIdx change when written back.
            ngeApi.NGE_getParam((short) (Params.BIN_PARAM_OLIO_PARAM_MIN + olioID), olioParam);
            olioParam.txPwr = txPwr;
            olioParam.LPIdx = 808;
            ngeApi.NGE_setParam((short) (Params.BIN_PARAM_OLIO_PARAM_MIN + olioID), olioParam);
        } catch (Exception e) {
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    public void SetBoardAndModelType() {
        hardwareID = GgetHardwareID();
        int hardware = hardwareID;
        switch (hardware) {
            case 5:
                modelName = "96008";
                boardType = RADIO_BOARD_TYPE.RADIO_BOARD_TYPE_FX9600_PORT_8;
                SetPowerBoundary(1000, 3000, 10, 3000);
                break;
            case 6:
                modelName = "96004";
                boardType = RADIO_BOARD_TYPE.RADIO_BOARD_TYPE_FX9600_PORT_4;
                SetPowerBoundary(1000, 3000, 10, 3000);
                break;
            case 13:
                try {
                    // Model name comes from NGE parameter 14; if that read fails the name falls
                    // back to "RE40".
                    PixieModelInfo pixieModelInfo = new PixieModelInfo();
                    ngeApi.NGE_getParam((short) 14, pixieModelInfo);
                    modelName = pixieModelInfo.ModelName;

                } catch (Exception e) {
                    modelName = "RE40";
                }
                boardType = RADIO_BOARD_TYPE.RADIO_BOARD_TYPE_PIXIE;
                // Only this board type reads its capabilities from the radio; the FX9600 cases
                // keep the antenna count left by earlier calls.
                SetBoardTypeCaps(boardType);
                // This board is capped at 2400 with a default of 2400, against 3000 for the FX9600
                // boards, on the same 10-unit step.
                SetPowerBoundary(1000, 2400, 10, 2400);
                break;
            default:
                modelName = "Not Known";
                boardType = RADIO_BOARD_TYPE.RADIO_BOARD_TYPE_UNKNOWN;
                break;
        }
    }

    public void SetBoardTypeCaps(RADIO_BOARD_TYPE radioBoardType) {
        switch (radioBoardType) {
            case RADIO_BOARD_TYPE_FX9600_PORT_8:
                maxNumberofAntennas = (short) 8;
                break;
            case RADIO_BOARD_TYPE_FX9600_PORT_4:
                maxNumberofAntennas = (short) 4;
                break;
            case RADIO_BOARD_TYPE_PIXIE:
                try {
                    PixieModelInfo pixieModelInfo = new PixieModelInfo();
                    // Antenna count comes from NGE parameter 17 and also builds the
                    // antenna-to-OLIO map; if the read fails the previous count is kept.
                    ngeApi.NGE_getParam((short) 17, pixieModelInfo);
                    maxNumberofAntennas = (short) setAntennaAndOlioMap(pixieModelInfo.NumOfAntennas);
                } catch (Exception e) {
                }

                maxNumberofGPI = (short) 2;
                maxNumberofGPO = (short) 2;
                maxNumOperationsInAccessSequence = (short) 8;
                maxNumPreFilters = (short) 32;
                break;
        }
        // Runs for every board type, so an unmatched type publishes whatever counts the fields
        // already hold.
        rfidGlobalData.readerCapabilities.m_nNumAntennaSupported = maxNumberofAntennas;
        rfidGlobalData.readerCapabilities.m_nNumGPIPorts = maxNumberofGPI;
    }

    public void SetPowerBoundary(int min, int max, int step,
                                 int def) {

        powerMin = (short) min;
        powerMax = (short) max;
        powerStep = (short) step;
        powerDefault = (short) def;
        powerDefaultIndex = 0;

        // A zero default or one above the ceiling is replaced by the ceiling before the grid math,
        // so the default index never exceeds the top index.
        if (powerDefault == 0 || powerDefault > powerMax)
            powerDefault = powerMax;

        // Grid math only runs for a positive step; with a zero or negative step the raw max and
        // default are kept and the default index stays 0.
        if (powerStep > 0) {
            // Rounds the ceiling down onto the step grid, so every index from 0 up maps to a level
            // within [powerMin, powerMax]. Example: min 1000, max 3000, step 10 gives
            // (2000/10)=200 steps, powerMax stays 3000; with max 3005 it would become 3000.
            powerMax = (short) (powerMin + (powerStep * (short) ((powerMax - powerMin) / powerStep)));
            // Index of the default on the step grid, truncated toward min. Example: default 2400,
            // min 1000, step 10 gives index 140.
            powerDefaultIndex = (short) ((powerDefault - powerMin) / powerStep);
            // Snaps the default onto the grid using the truncated index, so a default between
            // steps falls to the step below it.
            powerDefault = (short) (powerMin + (powerStep * powerDefaultIndex));
        }
    }

   /**
    * Picks the regulatory domain, link profile table and default profile index from a region code;
    * unlisted codes fall to the FCC table. defaultLinkProfileIdx is used as given and must stay
    * below maxLinkProfiles for the chosen table.
    */
   public void SetRegulatoryDomain(short regulatoryDomain)
   {
       switch (regulatoryDomain)
       {
           case 2:
           case 6:
           case 24:
           case 25:
           case 28:
           case 31:
               this.regulatoryDomain = REG_REGION_DOMAIN.REG_REGION_ETSI_302_208_STD.getValue();
               this.ngeLinkProfileData = NGELinkProfiles.ngeLinkProfileData_ETSI_302_208;
               this.maxLinkProfiles = this.ngeLinkProfileData.length;
               this.defaultLinkProfileIdx = 21;
               break;
           // Code 4 keeps the FCC domain value but takes the ETSI profile table and its default
           // index 21.
           case 4:
               this.regulatoryDomain = REG_REGION_DOMAIN.REG_REGION_US_FCC_Part_15_STD.getValue();
               this.ngeLinkProfileData = NGELinkProfiles.ngeLinkProfileData_ETSI_302_208;
               this.maxLinkProfiles = this.ngeLinkProfileData.length;
               this.defaultLinkProfileIdx = 21;
               break;
           // Codes 12 and 18 report the ETSI domain value but use the Japan profile table, whose
           // default index is 11.
           case 12:
           case 18:
               this.regulatoryDomain = REG_REGION_DOMAIN.REG_REGION_ETSI_302_208_STD.getValue();
               this.ngeLinkProfileData = NGELinkProfiles.ngeLinkProfileData_Japan_9600;
               this.maxLinkProfiles = this.ngeLinkProfileData.length;
               this.defaultLinkProfileIdx = 11;
               break;
           default:
               this.regulatoryDomain = REG_REGION_DOMAIN.REG_REGION_US_FCC_Part_15_STD.getValue();
               this.ngeLinkProfileData = NGELinkProfiles.ngeLinkProfileData_FCC_Part_15;
               this.maxLinkProfiles = this.ngeLinkProfileData.length;
               this.defaultLinkProfileIdx = 23;
       }
   }

    public void SetPowerFromRegion(short regionMaxPower, short defaultPower)
    {
        // The regional cap arrives in whole units while powerMax is held in tenths, so it is
        // scaled by 10 before comparing; powerMax only ever shrinks here, never grows.
        this.powerMax = (short)(this.powerMax > regionMaxPower * 10 ? regionMaxPower * 10 : this.powerMax);
        this.powerDefault = (short)(defaultPower * 10);
        this.powerDefaultIndex = 0;
        // A default of zero, or one above the cap, falls back to the cap, so powerDefault is never
        // left at zero or above powerMax.
        if (0 == this.powerDefault || this.powerDefault > this.powerMax)
            this.powerDefault = this.powerMax;
        // align max and default power to the power step
        if (this.powerStep > 0)
        {
           // Rounds powerMax down onto the step grid counted from powerMin; with min 0, step 10
           // and max 295 the result is 290.
           this.powerMax = (short)(((short)((this.powerMax - this.powerMin) / this.powerStep)) * this.powerStep + this.powerMin);
           // Index of the default on the step grid, truncated toward powerMin; with min 0, step 10
           // and default 295 this is 29, giving a default of 290 on the next line.
           this.powerDefaultIndex = (short)((this.powerDefault - this.powerMin) / this.powerStep);
           this.powerDefault = (short)((this.powerDefaultIndex * this.powerStep) + this.powerMin);
        }
    }

   /**
    * Stores a non-null start trigger in the global trigger info (an inventory started without
    * triggers uses it); a null one is a parameter error.
    */
   public RFIDResults SetStartTriggerSettings(StartTrigger rfidStartTrigger)
   {
      if (rfidStartTrigger != null)
      {
          rfidGlobalData.getTriggerInfo().StartTrigger = (rfidStartTrigger);
          return RFIDResults.RFID_API_SUCCESS;
      }
      else
      {
          return RFIDResults.RFID_API_PARAM_ERROR;
      }
   }

   /**
    * Same pattern as the start trigger: a non-null stop trigger is stored, a null one is a
    * parameter error.
    */
   public RFIDResults SetStopTriggerSettings(StopTrigger rfidStopTrigger)
   {
      if (rfidStopTrigger != null)
      {
          rfidGlobalData.getTriggerInfo().StopTrigger = (rfidStopTrigger);
          return RFIDResults.RFID_API_SUCCESS;
      }
      else
      {
          return RFIDResults.RFID_API_PARAM_ERROR;
      }
   }

   /**
    * Only the unique-report flag is kept; bufferSize is not stored or checked.
    */
   public RFIDResults SetUniqueTagReport(int bufferSize, boolean uniqueTagReport) {
      LOGGER.log(Level.INFO, "SetUniqueTagReport");
      this.uniqueTagReport = uniqueTagReport;
      return RFIDResults.RFID_API_SUCCESS;
   }

   public RFIDResults Sleep() {
      NGE_API_STATUS status = this.ngeApi.Sleep();
      RFIDResults rr = RFIDResults.RFID_API_PARAM_ERROR;
      if (status == NGE_API_STATUS.NGE_API_STATUS_SUCCESS) {
         rr = RFIDResults.RFID_API_SUCCESS;
      }

      return rr;
   }

   /**
    * The channel list is rebuilt from frequenciesOfChannels on every start, so that list must be
    * filled before this is called or a null iteration throws.
    */
   public void StartPeriodicInvThread(boolean reportNonTagReportingEvents, PostFilter filter, TriggerInfo triggerInfo, AntennaInfo antennaInfo) {
      LOGGER.log(Level.INFO, "Periodic Inventory Thread");
      ArrayList<String> channelStr = new ArrayList<>();

      for (Integer frequency : this.frequenciesOfChannels) {
         channelStr.add(String.valueOf(frequency.intValue()));
      }

      this.channels = channelStr;
      if (DEBUG) {
         LOGGER.log(Level.INFO, "LIST OF CHANNELS WITH ACTIVE CHANNELS INDICATED.");

         for (String channel : this.channels) {
            LOGGER.log(Level.INFO, channel);
         }
      }

      // isPeriodic is set before the reader action and the inventory loop so that code reacting to
      // them sees periodic mode already in effect.
      this.isPeriodic = true;
      API3TransportWrapper.performReaderAction(5);
      LOGGER.log(Level.INFO, "INVENTORY_BEGIN.");
      this.periodicInventory(reportNonTagReportingEvents, filter, triggerInfo, antennaInfo);
   }

   public RFIDResults StartRadio() {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;

      try {
         this.ngeApi.NGE_start();
         operationStatus = RFIDResults.RFID_API_SUCCESS;
      } catch (Exception e) {
         operationStatus = RFIDResults.RFID_API_PARAM_ERROR;
         LOGGER.log(Level.WARNING, "Failed to start: " + e.toString());
      }

      return operationStatus;
   }

   /**
    * A disconnected reader still reports success, and wakeUp(0) runs on both the normal and the
    * exception path.
    */
   public RFIDResults StopInventory() {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;

      try {
         if (this.rfidConnectionState == RfidConnectionState.CONNECTED) {
            LOGGER.log(Level.INFO, "Inventory method entered: Stop");
            this.ngeApi.NGE_stop();
            operationStatus = RFIDResults.RFID_API_SUCCESS;
         } else {
            LOGGER.log(Level.WARNING, "Connection lost due to device disconnection");
            operationStatus = RFIDResults.RFID_API_SUCCESS;
         }

         this.ngeApi.wakeUp(0);
      } catch (Exception e) {
         LOGGER.log(Level.INFO, "INVENTORY Stop exception " + e.getMessage());
         operationStatus = RFIDResults.RFID_API_UNKNOWN_ERROR;
         this.ngeApi.wakeUp(0);
      }

      return operationStatus;
   }

   /**
    * A lost connection is only logged; the stop sequence below runs regardless of connection
    * state.
    */
   public RFIDResults StopSmartInventory() {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;

      try {
         if (this.rfidConnectionState != RfidConnectionState.CONNECTED) {
            throw new Exception("Connection lost due to device disconnection");
         }
      } catch (Exception e) {
         LOGGER.log(Level.WARNING, "Connection lost due to device disconnection");
      }

      // The periodic loop is halted first so it does not restart inventory while the radio stop is
      // retried.
      this.stopPeriodicInventory(false);
      operationStatus = RFIDResults.RFID_API_SUCCESS;

      try {
         this.IsStartStopRequested = true;
         int iteration = 0;

         // retry the stop call up to 5 times
         while(iteration != 5) {
            try {
               this.ngeApi.NGE_stop();
               break;
            } catch (Exception e) {
               LOGGER.log(Level.WARNING, "RFID_StopInventory -Retry stop call Count: " + iteration + " with error " + e.getMessage());
               ++iteration;
            }
         }
      } catch (Exception e) {
      }

      // Inventory and post-filter flags are cleared before the stop event is queued, so a consumer
      // handling the event sees inventory as already ended.
      this.ngeApi.getInventoryOperation().setInventoryOperation(false);
      this.ngeApi.getInventoryOperation().setPostFilterEnabled(false);
      StatusEvents statusEvents = new StatusEvents(this);
      StatusEventData statusEventData = new StatusEventData();
      statusEventData.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.INVENTORY_STOP_EVENT);
      statusEvents.setStatusEventData(statusEventData);
      // ngeApi's events queue is this class's static queue (set in the constructor): one stop event.
      eventsQueue.add(new NGEEvents(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT, statusEvents));
      this.IsStartStopRequested = false;
      this.rfidGlobalData.IsBrandIDCheckEnable = false;

      try {
         // Fixed half-second pause after the stop; an interruption is printed and the method
         // continues.
         Thread.sleep(500L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      NGE_API_STATUS txtstatus;
      if (this.enableNGELogs) {
         txtstatus = this.ngeApi.txtGetLogCmd();
         LOGGER.log(Level.INFO, "GTM get Log command response->" + txtstatus.toString());
      }

      if (this.enableNGEErrorLogs) {
         txtstatus = this.ngeApi.txtGetErrLogCmd();
         LOGGER.log(Level.INFO, "GTM get ErrLog command response->" + txtstatus.toString());
      }

      return operationStatus;
   }

   /**
    * Writes an inventory parameter set into slot BIN_PARAM_INV_PARAM_MIN plus paramIndex and
    * returns paramIndex unchanged; failures from setParam are dropped.
    */
   public short UpdateConfigQueryParams(short paramIndex, Antennas.SingulationControl singulationControl) {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;
      short profileId;
      INVENTORY_OP_s invOp;
      if (singulationControl != null) {
         invOp = new INVENTORY_OP_s();
         invOp.enable = 1;
         invOp.protocol = 1;
         invOp.cg_info.session = (byte)singulationControl.getSession().getValue();
         // SL flag values 0, 1 and 2 map to sel 3, 2 and 1; any other value leaves sel at its
         // initial value.
         if (singulationControl.Action.isPerformStateAwareSingulationActionSet()) {
            if (singulationControl.Action.getSLFlag().getValue() == 0) {
               invOp.cg_info.sel = 3;
            } else if (singulationControl.Action.getSLFlag().getValue() == 1) {
               invOp.cg_info.sel = 2;
            } else if (singulationControl.Action.getSLFlag().getValue() == 2) {
               invOp.cg_info.sel = 1;
            }

            invOp.cg_info.target = (byte)singulationControl.Action.getInventoryState().getValue();
         } else if (this.setTargetFromFilter || singulationControl.getSession() != SESSION.SESSION_S0) {
            invOp.cg_info.target = 0;
            invOp.cg_info.sel = 1;
         } else {
            invOp.cg_info.target = 2;
            invOp.cg_info.sel = 1;
         }

         byte q_val = this.TagCount2QValue(singulationControl.getTagPopulation());
         invOp.cg_info.initQ = q_val;
         // setting failures are ignored; the index is returned either way
         try {
            profileId = (short)(Params.BIN_PARAM_INV_PARAM_MIN + paramIndex);
            this.ngeApi.NGE_setParam(profileId, invOp);
         } catch (Exception e) {
         }
      } else {
         try {
            invOp = new INVENTORY_OP_s();
            invOp.enable = 1;
            invOp.protocol = 1;
            invOp.cg_info.sel = 1;
            invOp.cg_info.session = 0;
            invOp.cg_info.target = 2;
            invOp.cg_info.initQ = 12;
            profileId = (short)(Params.BIN_PARAM_INV_PARAM_MIN + paramIndex);
            this.ngeApi.NGE_setParam(profileId, invOp);
         } catch (Exception e) {
         }
      }

      return paramIndex;
   }

   /**
    * Unlike UpdateConfigQueryParams this always applies the SL flag and inventory state, and
    * reports setParam failures: UNKNOWN_ERROR for OperationFailureException, PARAM_ERROR for
    * others. A null control writes nothing and returns success.
    */
   public RFIDResults UpdateConfigQueryParamsFromCsp(short paramIndex, Antennas.SingulationControl singulationControl) {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;
      if (singulationControl != null) {
         INVENTORY_OP_s invOp = new INVENTORY_OP_s();
         invOp.enable = 1;
         invOp.protocol = 1;
         invOp.cg_info.session = (byte)singulationControl.getSession().getValue();
         if (singulationControl.Action.getSLFlag().getValue() == 0) {
            invOp.cg_info.sel = 3;
         } else if (singulationControl.Action.getSLFlag().getValue() == 1) {
            invOp.cg_info.sel = 2;
         } else if (singulationControl.Action.getSLFlag().getValue() == 2) {
            invOp.cg_info.sel = 1;
         }

         invOp.cg_info.target = (byte)singulationControl.Action.getInventoryState().getValue();
         byte q_val = this.TagCount2QValue(singulationControl.getTagPopulation());
         invOp.cg_info.initQ = q_val;
         try {
            // paramIndex is overwritten with the absolute slot number before the call.
            paramIndex = (short)(Params.BIN_PARAM_INV_PARAM_MIN + paramIndex);
            this.ngeApi.NGE_setParam(paramIndex, invOp);
            LOGGER.log(Level.INFO, "UpdateConfigQueryParams sucess:");
         } catch (OperationFailureException e) {
            operationStatus = RFIDResults.RFID_API_UNKNOWN_ERROR;
         } catch (Exception e) {
            operationStatus = RFIDResults.RFID_API_PARAM_ERROR;
         }
      }

      return operationStatus;
   }

   public RFIDResults UpdateSoftware(SoftwareUpdateInfo softwareUpdateInfo) {
      RFIDResults result = RFIDResults.RFID_API_SUCCESS;
      // Progress and info text are reset before the update thread starts so stale values from an
      // earlier update are not reported.
      UpdateStatus firmwareUpdate = this.rfidGlobalData.FirmwareUpdateStatus;
      firmwareUpdate.m_nPercentage = 0;
      firmwareUpdate.m_sUpdateInfo = "";
      LOGGER.log(Level.INFO, "ngeAdapter software update ");
      if(contextGlobal == null) {
         LOGGER.log(Level.WARNING, "context global is null");
      } else {
         LOGGER.log(Level.INFO, "context global is NOT null");
      }
      LOGGER.log(Level.INFO, "ngeAdapter software update begin");

       ngeApi.StartFirmwareUpdateThread(softwareUpdateInfo.getHostName());
       Log.d("ngeAdapter", "StartFirmwareUpdateThread");
      return result;
   }

   /**
    * Maps the next queued event to a numeric code. 255 means the queue was empty or an exception
    * occurred, and -1 means an unmapped event or a smart-resume event.
    */
   public int WaitForEventNotification() {
      try {
         // The size check keeps take() from blocking, so this call returns at once when no event
         // is waiting.
         if (eventsQueue != null && eventsQueue.size() > 0) {
            NGEEvents events = eventsQueue.take();
            synchronized(this.lockEvent) {
               switch(events.EventType) {
               case ACCESS_START_EVENT:
                  return 6;
               case ACCESS_STOP_EVENT:
                  return 7;
               case ANTENNA_EVENT:
                  return 3;
               case BATTERY_EVENT:
                  return 18;
               case BUFFER_FULL_EVENT:
                  return 9;
               case BUFFER_FULL_WARNING_EVENT:
                  return 2;
               case DEBUG_INFO_EVENT:
                  return 13;
               case DISCONNECTION_EVENT:
                  LOGGER.log(Level.INFO, "Wait for event notification: Disconnection Event");
                  return 8;
               case FIRMWARE_UPDATE_EVENT:
                  return 23;
               case GPI_EVENT:
                  return 0;
               case HANDHELD_TRIGGER_EVENT:
                  // For a handheld trigger the pressed state and trigger kind are kept in
                  // HHeventData and HHeventType for the caller to read; an unknown trigger kind
                  // returns 12 without updating HHeventType.
                  if (events.statusEvents.StatusEventData.handheldTriggerEventData.getHandheldEvent() == HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED) {
                     this.HHeventData = 1;
                  } else {
                     this.HHeventData = 0;
                  }

                  if (events.statusEvents.StatusEventData.handheldTriggerEventData.m_eHandheldTriggerType == HANDHELD_TRIGGER_TYPE.HANDHELD_TRIGGER_RFID) {
                     this.HHeventType = 0;
                  } else if (events.statusEvents.StatusEventData.handheldTriggerEventData.m_eHandheldTriggerType == HANDHELD_TRIGGER_TYPE.HANDHELD_TRIGGER_SCAN) {
                     this.HHeventType = 1;
                  } else {
                     if (events.statusEvents.StatusEventData.handheldTriggerEventData.m_eHandheldTriggerType != HANDHELD_TRIGGER_TYPE.HANDHELD_TRIGGER_DUAL) {
                        return 12;
                     }

                     this.HHeventType = 2;
                  }

                  return 12;
               // Smart resume starts a new inventory cycle on its own thread so this method does
               // not block, then falls through to return -1.
               case INVENTORY_SMART_RESUME_EVENT:
                  (new Thread(new Runnable() {
                     @Override
                     public void run() {
                        NGEAdapter.this.performSmartInventoryCycle();
                     }
                  })).start();
                  break;
               case INVENTORY_START_EVENT:
                  return 4;
               case INVENTORY_STOP_EVENT:
                  return 5;
               case NXP_EAS_ALARM_EVENT:
                  return 10;
               case RF_SURVEY_DATA_READ_EVENT:
                  return 19;
               case RF_SURVEY_START_EVENT:
                  return 17;
               case READER_EXCEPTION_EVENT:
                  return 11;
               case STATUS_EVENT:
                  return 16;
               case TAG_READ_EVENT:
                  return 1;
               case TEMPERATURE_ALARM_EVENT:
                  return 14;
               default:
                  LOGGER.log(Level.INFO, "Invalid Event");
                  break;
               }

               return -1;
            }
         }

         return 255;
      } catch (Exception e) {
         LOGGER.log(Level.WARNING, "error in Wait for event notifcation call: " + e.toString());
         return 255;
      }
   }

   public RFIDResults Write(TagAccess.WriteAccessParams writeAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData) {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;
      // Access operations are refused while inventory runs.
      if (this.ngeApi.getInventoryOperation().isInventoryOperation()) {
         LOGGER.log(Level.INFO, "Faild to start Access Operation. Inventory is in progress.");
         return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
      } else {
         if (writeAccessParams == null) {
            operationStatus = RFIDResults.RFID_API_PARAM_ERROR;
            try { throw new InvalidUsageException("WriteWait - writeAccessParams is null", "ERROR_PARAMETER_NULL"); } catch (InvalidUsageException ex) { };
         } else if (writeAccessParams.getWriteData() == null) {
            try { throw new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL"); } catch (InvalidUsageException ex) { };
         } else if (writeAccessParams.getWriteDataLength() == 0) {
            operationStatus = RFIDResults.RFID_API_PARAM_ERROR;
            try { throw new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH"); } catch (InvalidUsageException ex) { };
         } else {
            TagAccess tempAccess = new TagAccess();
             this.rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = tempAccess.new WriteAccessParams();
             this.rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = writeAccessParams;
            BitSet bmSelectDataFields = new BitSet(64);
            int accessCriteriaIndex = this.ConfigureAccessCriteria(accessFilter);
            int selBitMaskIndex = 0;
            boolean accessPwdSet = false;
            // A zero password means none; when set it takes bit 0 of the select mask and the write
            // parameters take the next bit.
            if (writeAccessParams.getAccessPassword() != 0L) {
               accessPwdSet = true;
               operationStatus = this.ConfigureAccessPasswordParams(writeAccessParams.getAccessPassword());
               if (operationStatus != RFIDResults.RFID_API_SUCCESS) {
                  return operationStatus;
               }

               bmSelectDataFields.set(selBitMaskIndex++, true);
            }

            short selectParamIndex = 0;
            operationStatus = this.ConfigureWriteAccessParams(writeAccessParams, accessPwdSet, accessCriteriaIndex, selectParamIndex);
            if (operationStatus != RFIDResults.RFID_API_SUCCESS) {
               return operationStatus;
            }

            bmSelectDataFields.set(selBitMaskIndex, true);
            byte opParam = 0;
            // Disabled before per-antenna access settings are applied.
            this.ngeApi.DisableOlios();
            if (antennaInfo != null) {
               for (short antennaID : antennaInfo.getAntennaID()) {
                  this.UpdateAntennaConfigForAccessEvents(antennaID, this.ConfigureInventoryParams(antennaID), opParam, this.BitMaskArrayToULong(bmSelectDataFields));
               }
            } else {
               // With no antenna list every supported antenna, numbered from 1, is configured.
               for(short antennaID = 1; antennaID <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ++antennaID) {
                  this.UpdateAntennaConfigForAccessEvents(antennaID, this.ConfigureInventoryParams(antennaID), opParam, this.BitMaskArrayToULong(bmSelectDataFields));
               }
            }

            this.EnablePacketTypeForAccess();
            TriggerInfo StartStopTriggerInfo = new TriggerInfo();
            StartStopTriggerInfo.StopTrigger = new StopTrigger();
            // The access run is bounded to one attempt with timeout.
            StartStopTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
            StartStopTriggerInfo.StopTrigger.NumAttempts.setN((short)1);
            this.UpdateRadioStopTrigger(StartStopTriggerInfo.StopTrigger);
            this.ngeApi.getInventoryOperation().IsAccessOperation = true;
            this.ngeApi.getInventoryOperation().AccessOperationType = 11;
            this.ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = writeAccessParams.getMemoryBank().getValue();
            operationStatus = this.Start(StartStopTriggerInfo);
            // The access flag is cleared again when start fails so later inventory calls are not
            // blocked.
            if (operationStatus != RFIDResults.RFID_API_SUCCESS) {
               this.ngeApi.getInventoryOperation().IsAccessOperation = false;
            }
         }

         // Tag data is stored even when validation failed or nothing was started.
         this.ngeAdapter_Write_TagData = tagData;
         return operationStatus;
      }
   }

    /**
     * Performs a write operation immediate tag is singulated
     *
     * @param tagID                Value of source Tag ID
     * @param m_WriteAccessParams  [in] Value of WriteAccessParams
     * @param antennaInfo          [in] Antenna information of the antennas used for the
     *                             Invoked write operation
     * @param m_ReadAccessStopTrig [in] Trigger parameters (stop trigger only) for the
     *                             invoked write operation
     * @param tagData              [out]WriteTagData will give write tag data.
     * @return RFIDResults indicating the status of this operation
     */
    public RFIDResults WriteWait(String tagID, TagAccess.WriteAccessParams m_WriteAccessParams, AntennaInfo antennaInfo, TriggerInfo m_ReadAccessStopTrig, TagData tagData) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // An access operation is refused while inventory runs, and nothing is configured in that
        // case.
        if (ngeApi.getInventoryOperation().IsInventoryOperation) {
            results = RFIDResults.RFID_INVENTORY_IN_PROGRESS;
            LOGGER.log(Level.INFO, "Failed to start Access Operation. Inventory is in progress.");
        } else {
            try {
                boolean hasSelectFilters = false;
                // Each invalid argument sets PARAM_ERROR before throwing; the catch below turns
                // the exception into that return value, so the caller never sees the exception.
                if (tagID == null) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - tagID is null", "ERROR_PARAMETER_NULL");
                } else if (tagID.length() == 0) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - tagID is empty", "ERROR_PARAMETER_EMPTY");
                } else if ((tagID.length() % 2) != 0) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - tagID is Invalid", "ERROR_PARAMETER_LENGTH_INVALID");
                } else if (m_WriteAccessParams == null) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - writeAccessParams is null", "ERROR_PARAMETER_NULL");
                } else if (m_WriteAccessParams.getWriteData() == null) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL");
                } else if (m_WriteAccessParams.getWriteDataLength() == 0) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH");
                } else {
                    TagAccess tagAccess = new TagAccess();
                    rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = tagAccess.new WriteAccessParams();
                    rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = m_WriteAccessParams;
                    BitSet buf = new BitSet(64);
                    int selCriteriaCount = 0;
                    int selMaskBD = ConfigureAccessCriteria(tagID);
                    // A zero access password means none; a non-zero one takes the first
                    // select-criteria slot, bit 0, and shifts the write criterion to bit 1.
                    if (m_WriteAccessParams.getAccessPassword() != 0) {
                        results = ConfigureAccessPasswordParams(m_WriteAccessParams.getAccessPassword());
                        if (results != RFIDResults.RFID_API_SUCCESS) {
                            return results;
                        }
                        buf.set(selCriteriaCount, true);
                        selCriteriaCount++;
                        hasSelectFilters = true;
                    }
                    // The write criterion is told whether a password filter precedes it, so it is
                    // configured after the password step.
                    results = ConfigureWriteAccessParams(m_WriteAccessParams, hasSelectFilters, selMaskBD, (short) 1);
                    if (results != RFIDResults.RFID_API_SUCCESS) {
                        return results;
                    }
                    // With no password buf holds only bit 0; with a password it holds bits 0 and
                    // 1, so BitMaskArrayToULong yields 1 or 3.
                    buf.set(selCriteriaCount, true);
                    int selectOpsBitMask = ConfigureSelectFilters(tagID);
                    ngeApi.DisableOlios();
                    // Without antenna info every supported antenna from 1 to the reported count is
                    // configured, so IDs are 1-based.
                    if (antennaInfo != null) {
                        for (short singleAntenna : antennaInfo.getAntennaID()) {
                            UpdateAntennaConfigForAccessEvents(singleAntenna, ConfigureInventoryParams(singleAntenna),
                                    selectOpsBitMask, BitMaskArrayToULong(buf));
                        }
                    } else {
                        for (short AntennaID = 1; AntennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); AntennaID++) {
                            UpdateAntennaConfigForAccessEvents(AntennaID, ConfigureInventoryParams(AntennaID),
                                    selectOpsBitMask, BitMaskArrayToULong(buf));
                        }
                    }
                }
                // These packet and stop-trigger steps run after configuration and before Start,
                // since Start uses the trigger built here.
                EnablePacketTypeForAccess();
                TriggerInfo obsWithTimeoutTriggerInfo = new TriggerInfo();
                obsWithTimeoutTriggerInfo.StopTrigger = new StopTrigger();
                // The operation stops after one observation of the tag or after a 500 timeout,
                // whichever comes first.
                obsWithTimeoutTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                obsWithTimeoutTriggerInfo.StopTrigger.TagObservation.setN((short) 1);
                obsWithTimeoutTriggerInfo.StopTrigger.TagObservation.setTimeout(500);
                if (null != obsWithTimeoutTriggerInfo.StopTrigger) {
                    UpdateRadioStopTrigger(obsWithTimeoutTriggerInfo.StopTrigger);
                }
                // 1. ACCESS WRITE WAIT
                ngeApi.getInventoryOperation().setIsAccessOperation(true);
                ngeApi.getInventoryOperation().setAccessOperationType(11);
                ngeApi.getInventoryOperation().setSelectedMemoryBankAccessOperation(m_WriteAccessParams.getMemoryBank().getValue());
                results = Start(obsWithTimeoutTriggerInfo);
                if (results == RFIDResults.RFID_API_SUCCESS) {
                    TagData accessOperationTag = new TagData();
                    // A null tagData is replaced by a scratch object, so the call still runs and
                    // results are reported only through the return value.
                    TagData tempTag = tagData;
                    if (tagData == null) {
                        tempTag = new TagData();
                    }
                    results = GetAccessInfoTagData(tagID, accessOperationTag);
                    if (results == RFIDResults.RFID_API_SUCCESS) {
                        // Data is copied only when the reported tag matches the requested ID,
                        // ignoring case, and the access succeeded; otherwise the access status
                        // becomes the result.
                        if (tagID.equalsIgnoreCase(accessOperationTag.getTagID()) && accessOperationTag.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
                            LOGGER.log(Level.INFO,"WRITE WAIT - 12");
                            tempTag.m_sTagID = accessOperationTag.getTagID();
                            tempTag.m_AntennaID = accessOperationTag.getAntennaID();
                            tempTag.m_CRC = accessOperationTag.getCRC();
                            tempTag.m_ChannelIndex = accessOperationTag.getChannelIndex();
                            tempTag.m_eMemoryBank = accessOperationTag.getMemoryBank();
                            tempTag.m_eOpCode = accessOperationTag.getOpCode();
                            tempTag.m_eOpStatus = accessOperationTag.m_eOpStatus;
                            tempTag.m_MemoryBankData = accessOperationTag.getMemoryBankData();
                        } else {
                            results = GetRFIDErrorFromAcessResult(accessOperationTag.m_eOpStatus);
                        }
                    }
                } else {
                    // On a failed start the access flag is cleared here; on success it is left for
                    // the access-stop handling.
                    ngeApi.getInventoryOperation().IsAccessOperation = false;
                }
            } catch (InvalidUsageException Ex) {
                return results;
            }
        }
        return results;
    }

    /**
     * Each byte is formatted with %X and no padding, so 0x0A gives "A", not "0A", and a negative
     * byte gives two sign-extended digits such as "FF" for -1; the output length is not a fixed
     * two per byte.
     */
    public String convertByteToHexadecimal(byte[] byteArray) {
        String hexString = "";
        for (byte b : byteArray) {
            hexString += String.format("%X", b);
        }
        return hexString;
    }

    @Override
    public void eventReadNotify(ReadEvents e) {
        EventRegistration result = null;
        // Only the first registration entry of this type decides; a later duplicate entry with
        // IsRegistred set is ignored.
        for (EventRegistration event : eventRegistrationStatus) {
            if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.TAG_READ_EVENT)) {
                result = event;
                break;
            }
        }
        if (result != null && result.IsRegistred && eventsQueue != null) {
            NGEEvents events = new NGEEvents(NGE_EVENT_TYPE.TAG_READ_EVENT, e);
            if (eventsQueue != null)
                eventsQueue.add(events);
        }
    }

    @Override
    public void eventStatusNotify(StatusEvents e) {
        EventRegistration result = null;
        NGEEvents events;
        // With no queue nothing is handled at all, including the reader-state side effects in the
        // access-stop, antenna, GPI, reinit and firmware cases.
        if (eventsQueue != null) {
            switch (e.StatusEventData.getStatusEventType()) {
                case HANDHELD_TRIGGER_EVENT:
                    if (eventRegistrationStatus != null) {
                        for (EventRegistration event : eventRegistrationStatus) {
                            if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.HANDHELD_TRIGGER_EVENT)) {
                                result = event;
                                LOGGER.log(Level.INFO, "Handheld Trigger Event found");
                                break;
                            }
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.HANDHELD_TRIGGER_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case INVENTORY_START_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.INVENTORY_START_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.INVENTORY_START_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;

                case INVENTORY_STOP_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT, e);
                        LOGGER.log(Level.INFO, "ngeadapter INVENTORY_STOP_EVENT - 2");
                        eventsQueue.add(events);
                    }
                    break;
                case ACCESS_START_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.ACCESS_START_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.ACCESS_START_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case ACCESS_STOP_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.ACCESS_STOP_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    // Access criteria, access params, select params, per-radio settings and Olios
                    // are torn down on every access stop, whether or not a listener is registered,
                    // so the next operation starts from a clean reader state.
                    ngeApi.DisableAccessCritHandler();
                    ngeApi.DisableAccessParams();
                    ngeApi.DisableSelectParams();
                    disablePerradio();
                    DisableOlios();
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.ACCESS_STOP_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case ANTENNA_EVENT:
                    if (e.StatusEventData.AntennaEventData != null) {
                        // Only antennas already present in AntennaState are updated; an event for
                        // an unknown antenna ID adds no entry.
                        if (rfidGlobalData.AntennaState != null && rfidGlobalData.AntennaState.size() > 0) {
                            if (rfidGlobalData.AntennaState.containsKey(e.StatusEventData.AntennaEventData.getAntennaID())) {
                                rfidGlobalData.AntennaState.put(e.StatusEventData.AntennaEventData.getAntennaID(), e.StatusEventData.AntennaEventData.getAntennaEvent());
                            }
                        }
                    }
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.ANTENNA_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.ANTENNA_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case GPI_EVENT:
                    if (e.StatusEventData.GPIEventData != null) {
                        GPI gpiPort = null;
                        for (GPI port : rfidGlobalData.getGpiPorts()) {
                            if (port.getIndex() == e.StatusEventData.GPIEventData.getPortNumber()) {
                                gpiPort = port;
                                break;
                            }
                        }
                        // An event for a port index not found among the known GPI ports changes no
                        // state but is still queued if GPI events are registered.
                        if (gpiPort != null) {
                            // m_bGPIEvent true maps to HIGH and false to LOW.
                            gpiPort.setPortState(e.StatusEventData.GPIEventData.m_bGPIEvent ? PORT_STATE.GPI_PORT_STATE_HIGH : PORT_STATE.GPI_PORT_STATE_LOW);
                        }
                    }

                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.GPI_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.GPI_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;

                case BUFFER_FULL_WARNING_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.BUFFER_FULL_WARNING_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.BUFFER_FULL_WARNING_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;

                case BUFFER_FULL_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.BUFFER_FULL_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.BUFFER_FULL_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case DISCONNECTION_EVENT:
                    LOGGER.log(Level.INFO, "Disconnect Event");
                    if (eventRegistrationStatus != null) {
                        for (EventRegistration event : eventRegistrationStatus) {
                            if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.DISCONNECTION_EVENT)) {
                                result = event;
                                LOGGER.log(Level.INFO, "Disconnect Event found");
                                break;
                            }
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.DISCONNECTION_EVENT, e);
                        LOGGER.log(Level.INFO, "Disconnect Event added to events queue");
                        eventsQueue.add(events);
                    }
                    break;
                case BATTERY_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.BATTERY_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.BATTERY_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case TEMPERATURE_ALARM_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.TEMPERATURE_ALARM_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        eventsQueue.add(new NGEEvents(NGE_EVENT_TYPE.TEMPERATURE_ALARM_EVENT, e));
                    }
                    break;
                // Reinit is handled inline and never queued, even if a listener exists.
                case REINIT_INVENTORY_PARAMS_EVENT:
                    LOGGER.log(Level.INFO, "Inventory params Reinited on Reader restart event callback");
                    initInventoryParams();
                    break;
                case FIRMWARE_UPDATE_EVENT:
                    switch (e.StatusEventData.FirmwareUpdateEventData.getFirmwareUpdateEventType()) {
                        case Progress:
                            int nProgress = 0;
                            // The progress message is parsed as a double and truncated, so "42.7"
                            // becomes 42; a message that is not numeric throws
                            // NumberFormatException out of this callback.
                            nProgress = (int) Double.parseDouble((e.StatusEventData.FirmwareUpdateEventData.getMessage()));
                            ChannelHelper.logValue("GTM Progress data -", nProgress, LOGGER, Level.INFO);
                            rfidGlobalData.FirmwareUpdateStatus.m_nPercentage = nProgress;
                            break;
                        case UpdateStatus:
                            retryCount = 0;
                            // A message of "0" drives a reconnect: performReaderAction(0), an
                            // eight-second pause, performReaderAction(1), then packet queuing is
                            // switched back on and run on a fresh thread; interruption of the
                            // pause is only printed, so the second action still follows.
                            if (e.StatusEventData.FirmwareUpdateEventData.getMessage().equals("0")) {
                                LOGGER.log(Level.INFO, "Call to reconnect method.");
                                API3TransportWrapper.performReaderAction(0);
                                try {
                                    Thread.sleep(8000);
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                                API3TransportWrapper.performReaderAction(1);
                                ngeApi.queuingPackets.setQueuing(true);
                                Thread th = new Thread(ngeApi.queuingPackets);
                                th.start();
                            } else if (e.StatusEventData.FirmwareUpdateEventData.getMessage().equals("19")) {
                                rfidGlobalData.FirmwareUpdateStatus.m_sUpdateInfo = "Error: Firmware image already up-to-date";
                            } else {
                                LOGGER.log(Level.INFO, "GTM Firmware update failed.");
                                // GetUpdateStatus reports the failure by this text (unless a message said why already).
                                if (!rfidGlobalData.FirmwareUpdateStatus.m_sUpdateInfo.startsWith("Error:"))
                                    rfidGlobalData.FirmwareUpdateStatus.m_sUpdateInfo = "Error: Firmware update failed with status: " + e.StatusEventData.FirmwareUpdateEventData.getMessage();

                                //fire disconnect event
                                events = new NGEEvents(NGE_EVENT_TYPE.DISCONNECTION_EVENT, e);
                                eventsQueue.add(events);
                                ngeApi.NGE_Disconnect();
                            }
                            // Every UpdateStatus outcome, success or failure, reports 100 percent
                            // so callers watching progress see the update as finished.
                            rfidGlobalData.FirmwareUpdateStatus.m_nPercentage = 100;
                            break;

                        case StatusMessage:
                            LOGGER.log(Level.INFO, "GTM " + e.StatusEventData.FirmwareUpdateEventData.getMessage());
                            rfidGlobalData.FirmwareUpdateStatus.m_sUpdateInfo = e.StatusEventData.FirmwareUpdateEventData.getMessage();
                            break;

                    }

                    // Unlike the other cases, the firmware case returns early when the
                    // registration list is null or empty; the status fields above are updated
                    // first either way.
                    if (eventRegistrationStatus != null && !eventRegistrationStatus.isEmpty()) {
                        for (EventRegistration event : eventRegistrationStatus) {
                            if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.FIRMWARE_UPDATE_EVENT)) {
                                result = event;
                                break;
                            }
                        }
                    } else {
                        return; // Return if no event is registered.
                    }

                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.FIRMWARE_UPDATE_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
            }
        }
    }


    /**
     * Each entry must carry "Frequency" and "Power" strings; a missing key becomes a
     * RuntimeException and a non-numeric power a NumberFormatException.
     */
    public String[] fetchChannelFreqList(JSONArray frequencyJsonArray, ActiveRegionInfo info) {
        List<String> frequencyList = new ArrayList<>();
        // A null array yields an empty result and leaves info untouched.
        if (frequencyJsonArray != null) {
            for (int i = 0; i < frequencyJsonArray.length(); i++) {
                JSONObject obj;
                try {
                    obj = frequencyJsonArray.getJSONObject(i);
                    String freq = obj.getString("Frequency");
                    short power = Short.parseShort(obj.getString("Power"));
                    frequencyList.add(freq);
                    // m_MaxPower is overwritten per entry, so it ends as the last entry's power,
                    // not the largest.
                    info.m_MaxPower = power;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            String[] requiredChannels = frequencyList.toArray(new String[frequencyList.size()]);
            return requiredChannels;
        }
        return new String[0];
    }

    /**
     * The first supported region with this communication standard code wins; null means no match.
     */
    public String fetchJsonRegFromCommStd(byte comStdCode) {
        LOGGER.log(Level.INFO, "fetchJsonRegFromCommStd");
        for (int i = 0; i < rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.size(); i++) {
            if (rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.get(i).m_communicationStandardCode == comStdCode) {
                int index = rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.get(i).m_index;
                return API3TransportWrapper.fetchRegulatoryRecord(index);
            }
        }
        return null;
    }

    /**
     * Region code and name are both compared ignoring case; the first match's index picks the
     * record, and null means none matched.
     */
    public String fetchJsonRegFromCountry(String region, String country) {
        LOGGER.log(Level.INFO, "fetchJsonRegFromCountry");
        for (int i = 0; i < rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.size(); i++) {
            if (rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.get(i).m_sRegionCode.equalsIgnoreCase(region)) {
                if (rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.get(i).m_sName.equalsIgnoreCase(country)) {
                    int index = rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.get(i).m_index;
                    return API3TransportWrapper.fetchRegulatoryRecord(index);
                }
            }
        }
        return null;
    }

    /**
     * Gets the rf time and loop time min and max values from the service config
     */

    public void fetchRfidConfigValue() {
        // Throws NumberFormatException if a config value is missing or not numeric; each bound is
        // assigned separately, so a failure leaves the later ones unchanged.
        RFTIME_MIN_VALUE = Long.parseLong(API3TransportWrapper.getServiceConfig(String.valueOf(11)));
        RFTIME_MAX_VALUE = Long.parseLong(API3TransportWrapper.getServiceConfig(String.valueOf(12)));
        LOOP_TIME_MIN_VALUE = Long.parseLong(API3TransportWrapper.getServiceConfig(String.valueOf(14)));
        LOOP_TIME_MAX_VALUE = Long.parseLong(API3TransportWrapper.getServiceConfig(String.valueOf(15)));

    }

    /**
     * arr must be sorted ascending for Arrays.binarySearch; t is cast to short, so values outside
     * the short range wrap first. With duplicates, any matching index may come back.
     */
    public int findIndex(short[] arr, int t) {
        if (Arrays.binarySearch(arr, (short) t) >= 0) {
            // return the index of the element if the element is found
            return Arrays.binarySearch(arr, (short) t);
        } else {
            // return -1 if the element is not found
            return -1;
        }
    }

    /**
     * Gets Firmware version via reader
     */
    public void getFirmwareVersion() {
        try {
            PixieModelInfo pixieModelInfo = new PixieModelInfo();
            // Firmware is read from the model info revision string first; if that throws, a dotted
            // release version is built instead, and readerCapabilities is then left unchanged.
            ngeApi.NGE_getParam((short) 15, pixieModelInfo);
            firmWareVersion = pixieModelInfo.RevStr;
            if (rfidGlobalData != null && rfidGlobalData.readerCapabilities != null) {
                rfidGlobalData.readerCapabilities.m_sFirwareVersion = firmWareVersion;
                LOGGER.log(Level.INFO, "new firmware version: " + rfidGlobalData.readerCapabilities.getFirwareVersion());
            }
        } catch (Exception exception) {
            LOGGER.log(Level.WARNING, "failure: firmware update status anf try to get via rel version");
            try {
                REL_VERSION_s relVersion = new REL_VERSION_s();
                ngeApi.NGE_getParam((short) 0x1, relVersion);
                // Fields are joined as major.minor.build.flag, e.g. 2.1.14.0.
                firmWareVersion = (int) relVersion.major + "." + (int) relVersion.minor + "." + (int) relVersion.build + "." + (int) relVersion.flag;
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Failed to get Release Version- " +
                        e.getMessage());
            }
        }
    }

    public int getNumAntennaSupported() {
        return rfidGlobalData.readerCapabilities.getNumAntennaSupported();
    }

    /**
     * Returns the position of the exact power value in the reader's transmit power table, or -1
     * when it is not listed. The table is also cached in powerLevels.
     */
    public int getPowerLevelIndex(int power) {
        this.powerLevels = rfidGlobalData.readerCapabilities.getTransmitPowerLevelValues();
        for (int i = 0; i < this.powerLevels.length; i++) {
            if (power == this.powerLevels[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Two hex digits make one byte, e.g. "0AFF" gives {0x0A, (byte)0xFF}. An odd-length string
     * throws StringIndexOutOfBoundsException on the last digit. A non-hex character gives -1 from
     * Character.digit and a wrong byte.
     */
    public byte[] hexStringToByteArray(String hexString) {
        int hexStringLength = hexString.length();
        byte[] byteArray = new byte[hexStringLength / 2];
        for (int i = 0; i < hexStringLength; i += 2) {
            byteArray[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return byteArray;
    }

    public RFIDResults isPowerManagementEnabled(boolean b) {
        isPowerManagementEnabled = b;
        return RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Perform smart inventory cycle
     */
    public void performSmartInventoryCycle() {
        // Time already spent in this cycle, measured from the loopStart stamp of the previous
        // cycle; the sleep tops the cycle up to loopTime. Example: loopTime 500 and 320 ms elapsed
        // gives a 180 ms sleep, but 480 ms elapsed still sleeps 50 ms, since the floor is 50.
        lastLoopTime = SystemClock.elapsedRealtime() - loopStart;
        SystemClock.sleep(Math.max(50, loopTime - lastLoopTime));
        // Once isPeriodic has been cleared, the module is only woken and no new inventory is
        // started, which ends the smart periodic loop.
        if (!isPeriodic) {
            LOGGER.log(Level.INFO, String.format("******************* SMART PERIODIC INVENTORY CYCLE EXIT"));
            if (ngeApi == null) {
                return;
            }
            ngeApi.wakeUp(0);
        } else {
            if (DEBUG) {
                lastLoopTime = SystemClock.elapsedRealtime() - loopStart;
                LOGGER.log(Level.INFO, String.format("******************* SMART PERIODIC INVENTORY CYCLE #%d [%d/%d ms] (last loop in %d ms)",
                        ++count, rfTime, loopTime, lastLoopTime));
            }
            // The next cycle measures its elapsed time from here, so the reset delays below count
            // against the next cycle's sleep.
            loopStart = SystemClock.elapsedRealtime();
            if (ngeApi == null) {
                return;
            }
            ngeApi.wakeUp(0);
            // Short pause after wake-up before the reader is configured again.
            SystemClock.sleep(50);

            int errorCount = 0;
            // Up to three attempts to enable sleep-after-start, each failed attempt followed by a
            // reader reset and wake-up. After the third failure periodic mode is switched off and
            // the reader disconnected.
            while (errorCount < 3) {
                if (sleepAfterStart(true) != RFIDResults.RFID_API_SUCCESS) {
                    LOGGER.log(Level.WARNING, "Error setting sleep after start, trying to reset and wake-up " + errorCount + " times.");
                    try {
                        LOGGER.log(Level.INFO, "Reader Reset started");
                        API3TransportWrapper.performReaderAction(0);
                        // Gap between the two reader actions of the reset; an interrupt skips the
                        // rest of the sequence but still counts as an attempt.
                        Thread.sleep(2000);
                        API3TransportWrapper.performReaderAction(1);
                        LOGGER.log(Level.INFO, "Reader Reset ended");
                    } catch (InterruptedException e) {
                        LOGGER.log(Level.WARNING, "Reader Reset failed: " + e.getMessage());

                    }

                    // ngeApi can become null while the reset runs, so it is checked again before
                    // use.
                    if (ngeApi == null) {
                        return;
                    }

                    ngeApi.wakeUp(0);

                    errorCount++;
                    if (errorCount == 3) {
                        LOGGER.log(Level.WARNING, "<<<< Error setting sleep after start");
                        // Cleared before disconnecting so any later cycle takes the exit branch
                        // instead of restarting inventory.
                        isPeriodic = false;
                        ngeApi.NGE_Disconnect();
                        ngeApi.wakeUp(0);
                        return;
                    }
                } else {
                    LOGGER.log(Level.INFO, "Sleep after start success");
                    break;
                }
            }
            // Reached only after sleep-after-start succeeded; a failed start leaves the module
            // awake and ends the cycle without retrying.
            try {
                ngeApi.NGE_start();
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "<<<< Start failed: " + e.getMessage());
                ngeApi.wakeUp(0);
                return;
            }
        }
    }

    /**
     * Periodic inventory for smart Inventory Cycle
     *
     * @param isOnOff      starts and stop periodic inventory
     * @param firstFilter  filter information
     * @param triggerInfo  trigger information
     * @param secondFilter antenna information
     */
    public void periodicInventory(boolean isOnOff, PostFilter firstFilter, TriggerInfo triggerInfo, AntennaInfo secondFilter) {
        if (DEBUG) {
            LOGGER.log(Level.INFO, "Periodic Inventory method entered with boolean set to: " + isOnOff);
        }

        // The same call turns periodic inventory on or off; with false only the counters and loop
        // stamp are reset and nothing is sent to the reader.
        isPeriodic = isOnOff;
        count = 0;
        // Start of the first cycle, later read by performSmartInventoryCycle to work out how long
        // to sleep.
        loopStart = SystemClock.elapsedRealtime();
        LOGGER.log(Level.INFO, "******************* PERIODIC LOOP *****************, Inv Time: " + waitBeforeStop + "ms, Loop Time: " + waitBeforeStart + "ms");
        if (isPeriodic) {
            if (DEBUG) {
                LOGGER.log(Level.INFO, String.format("******************* SMART PERIODIC INVENTORY CYCLE #%d [%d/%d ms]",
                        ++count, rfTime, loopTime));
            }

            long t1 = SystemClock.elapsedRealtime();
            if (DEBUG) {
                LOGGER.log(Level.INFO, ">>>> Wakes up RFID module from sleep mode ");
            }
            ngeApi.wakeUp(0);

            if (DEBUG) {
                LOGGER.log(Level.INFO, "<<<< Wakes up ends: " + (SystemClock.elapsedRealtime() - t1));
            }

            if (DEBUG) {
                LOGGER.log(Level.INFO, ">>>> Enters sleep mode after performing inventory");
            }

            // Runs at most once: errorFlag starts at 1 and the loop exits once it exceeds 1.
            // Unlike performSmartInventoryCycle, a failure here is only logged, and inventory is
            // still started.
            int errorFlag = 1;
            while (errorFlag <= 1) {
                RFIDResults result = sleepAfterStart(true);
                if (result != RFIDResults.RFID_API_SUCCESS) {
                    if (DEBUG) {
                        LOGGER.log(Level.INFO, "<<<< Error detected. Try looping #" + errorFlag);
                    }
                } else {
                    if (DEBUG) {
                        LOGGER.log(Level.INFO, "<<<< Sleep after start ends: " + (SystemClock.elapsedRealtime() - t1));
                    }
                    break;
                }
                errorFlag += 1;
            }

            try {
                if (DEBUG) {
                    LOGGER.log(Level.INFO, ">>>> Start inventory: " + (SystemClock.elapsedRealtime() - t1));
                }
                // A non-success status is only logged, and the start event below is still queued;
                // only an exception skips it.
                NGE_API_STATUS status = ngeApi.NGE_start();
                if (status == NGE_API_STATUS.NGE_API_STATUS_SUCCESS) {
                    LOGGER.log(Level.INFO, "<<<< Start ends: " + (SystemClock.elapsedRealtime() - t1));
                } else {
                    LOGGER.log(Level.WARNING, "<<<< Start failed");
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "<<<< Start failed: " + e.getMessage());
                return;
            }

            StatusEventData eventData = new com.zebra.rfid.api3.common.StatusEventData();
            eventData.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.INVENTORY_START_EVENT);
            StatusEvents statusEvents = new com.zebra.rfid.api3.eventHandling.StatusEvents(this);
            statusEvents.setStatusEventData(eventData);

            // The start event goes onto the static queue shared by all instances, not straight to
            // listeners.
            eventsQueue.add(new NGEEvents(NGE_EVENT_TYPE.INVENTORY_START_EVENT, statusEvents));

        }
    }

    /**
     * Maps a configuration code to the antenna list and returns the antenna count; code 3 picks
     * antennas 1 and 4. Any other code returns 0 and leaves AntennaOlioMap as it was.
     */
    public int setAntennaAndOlioMap(int value) {
        int returnVal = 0;
        switch (value) {
            case 1:
                rfidGlobalData.AntennaOlioMap = new short[1];
                rfidGlobalData.AntennaOlioMap[0] = 1;
                returnVal = 1;
                break;
            case 2:
                rfidGlobalData.AntennaOlioMap = new short[2];
                rfidGlobalData.AntennaOlioMap[0] = 1;
                rfidGlobalData.AntennaOlioMap[1] = 2;
                returnVal = 2;
                break;
            case 3:
                rfidGlobalData.AntennaOlioMap = new short[2];
                rfidGlobalData.AntennaOlioMap[0] = 1;
                rfidGlobalData.AntennaOlioMap[1] = 4;
                returnVal = 2;
                break;
            case 4:
                rfidGlobalData.AntennaOlioMap = new short[4];
                rfidGlobalData.AntennaOlioMap[0] = 1;
                rfidGlobalData.AntennaOlioMap[1] = 2;
                rfidGlobalData.AntennaOlioMap[2] = 3;
                rfidGlobalData.AntennaOlioMap[3] = 4;
                returnVal = 4;
                break;
        }
        return returnVal;
    }

    public RFIDResults setNGEErrorLogs(boolean b) {
        enableNGEErrorLogs = b;
        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults setNGELogs(boolean b) {
        enableNGELogs = b;
        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults sleepAfterStart(boolean b) {
        SleepAfterStart sleepAfterStart = new SleepAfterStart();
        sleepAfterStart.enable = b == true ? (short) 1 : (short) 0;
        if (DEBUG) {
            LOGGER.log(Level.INFO," Sleep after start: enable="+sleepAfterStart.enable);
        }

        NGE_API_STATUS status = null;
        try {
            // A thrown exception leaves status null, so it is reported as a parameter error like
            // any non-success status.
            status = ngeApi.NGE_setParam((short) 4343, sleepAfterStart);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, e.getMessage());
        }
        if (status == NGE_API_STATUS.NGE_API_STATUS_SUCCESS)
            return RFIDResults.RFID_API_SUCCESS;
        else {
            return RFIDResults.RFID_API_PARAM_ERROR;
        }
    }

    /**
     * Stop Periodic Inventory Thread for Smart Inventory Cycle
     *
     * @param isOnOff periodic state to set before stopping
     */
    public void stopPeriodicInventory(boolean isOnOff) {
        if (DEBUG) {
            LOGGER.log(Level.INFO, "<<<< Stop Periodic Inventory Thread");
        }
        // isPeriodic is set from the argument but then forced to false after a successful wake-up;
        // it keeps the argument only if wakeUp throws.
        isPeriodic = isOnOff;
        count = 0;
        loopStart = 0;
        lastLoopTime = 0;

        try {
            ngeApi.wakeUp(0);
            isPeriodic = false;
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Applies the same power, RF mode, session, population and inventory state to every antenna
     * from 1 to the supported count. A power value not in the table gives transmitPowerIndex -1.
     */
    public void updateAntennaConfigForInventory(int power, int rfMode, int session, int population, int inventory) {
        short antennaID = 1;
        while (true) {
            if (antennaID > rfidGlobalData.readerCapabilities.m_nNumAntennaSupported) {
                return;
            }
            rfidGlobalData.AntennaState.put(antennaID, com.zebra.rfid.api3.common.ANTENNA_EVENT_TYPE.ANTENNA_CONNECTED);
            ANTENNA_RF_CONFIG config = new ANTENNA_RF_CONFIG();
            rfidGlobalData.GetAntennaRfConfig(antennaID, config);
            // GetAntennaRfConfig fills the shared rfidGlobalDataAntennaRFConfig, which is edited
            // and written back here in place of the local config.
            ANTENNA_RF_CONFIG antennaConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;
            antennaConfig.transmitPowerIndex = getPowerLevelIndex(power);
            // Tari is cleared only when the mode changes, so a tari that belonged to the old mode
            // is not carried over.
            if (antennaConfig.rfModeTableIndex != rfMode) {
                antennaConfig.rfModeTableIndex = rfMode;
                antennaConfig.tari = 0;
            }
            rfidGlobalData.AddAntennaRfConfig(antennaID, antennaConfig);
            Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
            rfidGlobalData.getSingulationControl(antennaID, singulationControl);
            singulationControl.setSession(SESSION.GetSession(session));
            singulationControl.setTagPopulation((short) population);
            singulationControl.Action.setInventoryState(INVENTORY_STATE.GetInventoryState(inventory));
            rfidGlobalData.setSingulationControl(antennaID, singulationControl);
            antennaID++;
        }
    }

    public RFIDResults validateAntennaRfConfig(short antennaID,
                                               ANTENNA_RF_CONFIG antennaConfig) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;

        // Validate antenna Id
        result = IsValidAntenna(antennaID);

        // Runs after the antenna check, so the capability tables are filled in before any range
        // checks below use them.
        PopulateReaderCapabilities();

        // Validate receiver sensitivity
        if (result == RFIDResults.RFID_API_SUCCESS) {
            if (antennaConfig.receiveSensitivityIndex < 0
                    || antennaConfig.receiveSensitivityIndex >= rfidGlobalData.readerCapabilities.getReceiveSensitivityValues().length)
                result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }

        // Validate transmit power
        if (result == RFIDResults.RFID_API_SUCCESS) {
            if (antennaConfig.transmitPowerIndex < 0
                    || antennaConfig.transmitPowerIndex >= rfidGlobalData.readerCapabilities.getTransmitPowerLevelValues().length)
                result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }

        // Validate transmit frequency.
        if (result == RFIDResults.RFID_API_SUCCESS) {
            // With hopping, the index must match a hop table ID. With a fixed frequency, it is a
            // 1-based position, so 1..length is valid.
            if (rfidGlobalData.readerCapabilities.isHoppingEnabled()) {
                result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                for (int i = 0; i < rfidGlobalData.readerCapabilities.FrequencyHopInfo.Length(); i++) {
                    if (antennaConfig.transmitFrequencyIndex == ((com.zebra.rfid.api3.FrequencyHopTable) rfidGlobalData.readerCapabilities.FrequencyHopInfo.m_FrepuencyHopTables.get(i)).getHopTableID()) {
                        result = RFIDResults.RFID_API_SUCCESS;
                        break;
                    }
                }
            } else {
                if (antennaConfig.transmitFrequencyIndex < 1
                        || antennaConfig.transmitFrequencyIndex > rfidGlobalData.readerCapabilities.getFixedFreqValues().length) {
                    result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                }
            }
        }

        // Validate RF mode table entry index.
        if (result == RFIDResults.RFID_API_SUCCESS) {
            // Only the upper bound is checked here, and only against table 0.
            if (antennaConfig.rfModeTableIndex >= rfidGlobalData.readerCapabilities.
                    RFModes.getRFModeTableInfo(0).length())
                result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }

        // Validate Tari.
        if (result == RFIDResults.RFID_API_SUCCESS) {
            //Get the table
            com.zebra.rfid.api3.RFModeTable rfModeTable = (com.zebra.rfid.api3.RFModeTable) rfidGlobalData.readerCapabilities.RFModes.m_RFModeTables.get(0);
            // For a mode with a single tari value, tari must be 0 or exactly that value. This
            // returns PARAM_ERROR straight away, not the OUT_OF_RANGE code used elsewhere.
            if (rfModeTable.getRFModeTableEntryInfo((int) antennaConfig.rfModeTableIndex).minTariValue ==
                    rfModeTable.getRFModeTableEntryInfo((int) antennaConfig.rfModeTableIndex).maxTariValue) {
                if (antennaConfig.tari != 0 && antennaConfig.tari !=
                        rfModeTable.getRFModeTableEntryInfo((int) antennaConfig.rfModeTableIndex).minTariValue) {
                    return RFIDResults.RFID_API_PARAM_ERROR;
                }
            }
            // A tari of 0 is always accepted; any other value must lie within the mode's minimum
            // and maximum.
            if (antennaConfig.tari != 0 && (antennaConfig.tari <
                    rfModeTable.getRFModeTableEntryInfo((int) antennaConfig.rfModeTableIndex).minTariValue ||
                    antennaConfig.tari >
                            rfModeTable.getRFModeTableEntryInfo((int) antennaConfig.rfModeTableIndex).maxTariValue)) {
                result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }
        }
        return result;
    }

    public RFIDResults wakeUp() {
        // Uses the stored baudRate, whereas the internal cycle code calls wakeUp(0).
        return ngeApi.wakeUp(baudRate) == NGE_API_STATUS.NGE_API_STATUS_SUCCESS ? RFIDResults.RFID_API_SUCCESS : RFIDResults.RFID_API_PARAM_ERROR;
    }

}
