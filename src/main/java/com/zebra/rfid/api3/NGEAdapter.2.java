package com.zebra.rfid.api3;
import com.zebra.rfid.api3.accessOp.AccessOperations;
import com.zebra.rfid.api3.common.SelectNxpBrandIds;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

/**
 * Adapter between the reader API and the NGE layer. Every instance shares one static events queue
 * and one static transport value, so a newer instance's constructor overwrites the transport seen
 * by older ones.
 */
public class NGEAdapter implements EventListener{

    // logger
    public static final IRFIDLogger LOGGER                  = IRFIDLogger.getLogger("NGEAdapter");
    protected static String transport;                                                          // hold type of interface with which readerSDK making connection
    /**
     * Static, so events from every adapter instance land in this one queue; the constructor hands
     * it to each new NGEApi.
     */
    private static BlockingQueue<NGEEvents> eventsQueue     = new LinkedBlockingQueue<>();      // Queue holding all events coming from NGE layer
    
    public final int PROT_C1G2 = 1;                // value for C1G2 protocol - used in various functions
    long count = 0, loopStart = 0, lastLoopTime =0;
    List <Integer> powerTableValue = new ArrayList<Integer>();
    private final int maxPath = 260;
    ArrayList<Integer> frequenciesOfChannels          = new ArrayList<>(); // holds frequency values of each channel 
    boolean uniqueTagReport = false;
    int communicationStandard = 0;
    
    public final int MAX_RF_MODES_SUPPORTED = 50;                // maximum number of RF modes
    public  final int MAX_NUM_FREQUENCY_HOP_TABLES     =  16;    // maximum number of frequency hop tables
    public  final int MAX_POWER_VALUES                 = 256;    // maximum number of power values
    public  final int HOPPING_TABLE_ID	               = 1;      // ID of the hopping table
    
    List<UhfC1G2RfModeEntryT> rfModeData              = new ArrayList<>();
    private IReaders mReaders                          = IReaders.getInstance();      // Holds all the attached readers
    
    protected boolean isPeriodic = false;              // Holds if reader is configured for periodic inventory mode
    private final int NumOfLockDataFields              = 5;    // number of lock privilege fields
    boolean IsConnectionFromRM = false;                // Holds information about if connectionCommunicationInterface type is RM USB or USB 
    public  final int ALL_ANTENNA_CONFIG 			   = 0;
    protected long waitBeforeStart = 0;                // holds value of milliseconds for which calling thread should wait before starting recon
    protected long waitBeforeStop = 0;                 // holds value of milliseconds for which calling thread should wait before stopping recon
    
    private Integer HHeventData = null;                     // event code fetched from NG, NGE event is handled accordingly
    private Integer HHeventType = null;                     // event type fetched from NG, NGE event is handled accordingly
    private boolean enableNGEErrorLogs   = false;           // holds whether to print NGE logs or not
    private boolean enableNGELogs        = false;
    Object lockEvent = new Object();                   // event lock
        
    private final Object balanceLock                   = new Object();      
    int retryCount = 0;                        // counts retry number of attempts
    private boolean IsStartStopRequested = false;          // indicates if a thread has requested for a recon
    public  final int MAX_CHANNELS = 50;                       // maximum number of channels
    
    private boolean IsRSSIFilterApplied = false;               // were rssi filters applied?
    public final int SELECT_NXP_BRAND_ID_ENABLE = 3;           // flag to be used for selectNXPBrandID enable
    // Truncated tag related start indentifiers
	private final int TRUCATE_TAG_PCSTARTBIT      = 16;
	private final int TRUCATE_TAG_PCCRCBIT_LEN    = 21;
	private final int TRUCATE_TAG_EPCSTARTBIT     = 32;
    
    boolean setTargetFromFilter = true;        // whether the inventory target is set from the filter, default value is set to true
    protected boolean isPowerManagementEnabled = false;                    // Are power management operations enabled?
    
    private NGEApi ngeApi;
    private com.zebra.rfid.api3.eventHandling.Events events;
    
    String port;                                           // holds port value
    int baudRate;                                          // holds baudRate value
    
    private READER_TYPE readerType;                        // holds the type of the reader
    public RfidGlobalData rfidGlobalData;                          // supports global attributes
    
    /*!   \property maxNumberofAntennas
     *
     * /brief /brief the maximum number of antennas supported
     */
    short maxNumberofAntennas;    
    
    /*!   \property maxNumberofGPI
     *
     * /brief /brief the maximum number of GPI supported
     */
    short maxNumberofGPI;
    
    /*!   \property maxNumberofGPO
     *
     * /brief /brief the maximum number of GPO supported
     */
    short maxNumberofGPO;    
    
    /*!   \property maxNumOperationsInAccessSequence
     *
     * /brief /brief the maximum number of operations in access sequence
     */
    short maxNumOperationsInAccessSequence;    
    
    /*!   \property maxNumPreFilters
     *
     * /brief /brief the  maximum number of prefilters supported
     */
    short maxNumPreFilters;
    
    /*!   \property modelName
     *
     * /brief /brief the model of the radio module
     */
    String modelName;
    
    /*!   \property manufactureDate
     *
     * /brief /brief the date of the radio module was manufactured
     */
    int manufactureDate;
    
    /*!   \property firmWareVersion
     *
     * /brief /brief the firmware version of the radio module
     */
    String firmWareVersion;    
    
    /*!   \property utcClockSupported
     *
     * /brief /brief the Reader supports UTC Clock
     */
    boolean utcClockSupported;    
    
    /*!   \property blockEraseSupported
     *
     * /brief /brief the Reader supports block erase access operation
     */
    boolean blockEraseSupported;  
    
    /*!   \property blockWriteSupported
     *
     * /brief /brief the Reader supports block write access operation
     */
    boolean blockWriteSupported;  
    
    /*!   \property stateAwareSingulationSupported
     *
     * /brief /brief the Reader supports state aware singulation
     */
    boolean stateAwareSingulationSupported;  
    
    /*!   \property recommissionSupported
     *
     * /brief /brief Reader supports Recommission operation
     */
    boolean recommissionSupported;   
    
    /*!   \property blockPermalockSupported
     *
     * /brief /brief the Reader supports BlockPermalock
     */
    boolean blockPermalockSupported;  
    
    /*!   \property writeUMISupported
     *
     * /brief /brief the Reader supports write UMI access operation
     */
    boolean writeUMISupported; 
    
    /*!   \property radioPowerControlSupported
     *
     * /brief /brief Reader supports radio power control
     */
    boolean radioPowerControlSupported;      
    
    /*!   \property radioTransmitDelaySupported
     *
     * /brief /brief Reader supports radio transmit delay
     */
    boolean radioTransmitDelaySupported; 
    
    /*!   \property tagEventReportingSupported
     *
     * /brief /brief  Reader supports tag event reporting
     */
    boolean tagEventReportingSupported;  
    
    /*!   \property rssiFilterSupported
     *
     * /brief /brief Reader supports RSSI filtering
     */
    boolean rssiFilterSupported;  
    
    /*!   \property nXPCommandsSupported
     *
     * /brief /brief Reader supports NXP custom commands
     */
    boolean nXPCommandsSupported;  
    
    /*!   \property tagLocationingSupported
     *
     * /brief /brief  Reader supports tag locationing
     */
    boolean tagLocationingSupported;  
    
    /*!   \property fujitsuCommandsSupported
     *
     * /brief /brief Reader supports Fujitsu commands
     */
    boolean fujitsuCommandsSupported;  
    
    /*!   \property impinjCommandSupported
     *
     * /brief /brief Reader supports Impinj custom commands
     */
    boolean impinjCommandSupported;  
    
    /*!   \property sledBatteryStatusSupported
     *
     * /brief /brief  Reader supports sled battery status reporting
     */
    boolean sledBatteryStatusSupported;  
    
    /*!   \property periodicTagReportsSupported
     *
     * /brief /brief Reader supports periodic tag reports
     */
    boolean periodicTagReportsSupported;  
    
    /*!   \property tagPhaseReportingSupported
     *
     * /brief /brief Reader supports tag phase reporting
     */
    boolean tagPhaseReportingSupported;  
    
    /*!   \property zoneSuppported
     *
     * /brief /brief Reader supports zone tag report data
     */
    boolean zoneSuppported;  

    /*!   \property antennaRFConfigSupported
     *
     * /brief /brief  Reader supports antenna RF configuration
     */
    boolean antennaRFConfigSupported;  
    
    /*!   \property tagMovingStationarySupported
     *
     * /brief /brief Reader supported tag mobility status
     */
    boolean tagMovingStationarySupported;  
    
    /*!   \property readerID
     *
     * /brief /brief ReaderID
     */
    ReaderID readerID;      
    
    /*!   \property freqHopInfo
     *
     * /brief /brief Holds frequencyHopInfo
     */
    public  FrequencyHopInfoT freqHopInfo;        

    /*!   \property isHoppingEnabled
     *
     * /brief /brief is hopping enabled?
     */
    boolean isHoppingEnabled;        
    
    
    /*!   \property countryCode
     *
     * /brief /brief Reader country code
     */
    short countryCode;            
    
    /*!   \property rfidConnectionState
     *
     * /brief /brief Reader connection status from NG
     */
    public RfidConnectionState rfidConnectionState;       
    
    /*!   \property dutyCycle
     *
     * /brief /brief Specifies reader duty cycle parameters
     */
    public DutyCycle dutyCycle;     
    
    /*!   \property transmitPowerLevelTable
     *
     * /brief /brief Specifies reader transmit power table (in dBm TX power)
     */
    TransmitPowerLevelTable transmitPowerLevelTable;

    /*!   \property powerMin
     *
     * /brief /brief Reader minimum supported transmit power value( in dBm)
     */
    short powerMin;            
    
    /*!   \property powerMax
     *
     * /brief /brief Reader maximum supported transmit power value( in dBm)
     */
    short powerMax;            
    
    /*!   \property powerStep
     *
     * /brief /brief power step value with which reader can configure transmit power
     */
    short powerStep;            
    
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
    
    /*!   \property connectionToReaderStatus
     *
     * /brief /brief Reader connection status from RM
     */
    CONNECTION_STATE connectionToReaderStatus;       
    
     /*!   \property uMACRegulatoryId
     *
     * /brief /brief holds regulatory configured with the reader
     */

    short uMACRegulatoryId;
    
    /*!   \property uPowerMaxRegulatory
     *
     * /brief /brief holds maximum power supported for the regulatory region configured with the reader
     */
    short uPowerMaxRegulatory;
    
    private Date date;   
    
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
    
}
