/*
 * Runs a background loop that pulls reader packets from QueuingPackets, classifies each one by its
 * message type, and turns it into tag reads, access-operation results or status events (antenna,
 * temperature, GPI, disconnection). A tag-report packet is parsed into a TagData that stays
 * current for the access-result packets that follow it. Results go into tagQueue or
 * accessInfoQueue and are announced through Events, while status data is put into a queue per kind
 * before its notification fires. Consumers drain these queues through the Get methods and
 * getAcccessInfoTag. Callers must set the access mode (AccessOptInfo, AccessOperationType,
 * ExpectedAccessPackets, IsPostFilterEnabled, IsAccessOperation) before packets arrive, because
 * the parsers read those fields as each packet is handled.
 */
package com.zebra.rfid.api3;

import android.graphics.Color;
import android.util.Log;

import com.zebra.rfid.api3.accessOp.AccessOperations;
import com.zebra.rfid.api3.common.ANTENNA_EVENT_TYPE;
import com.zebra.rfid.api3.common.AntennaEventData;
import com.zebra.rfid.api3.common.AntennaInfo;
import com.zebra.rfid.api3.common.DISCONNECTION_EVENT_DATA;
import com.zebra.rfid.api3.common.DISCONNECTION_EVENT_TYPE;
import com.zebra.rfid.api3.common.DisconnectionEventData;
import com.zebra.rfid.api3.common.GPIEventData;
import com.zebra.rfid.api3.common.ReadEventData;
import com.zebra.rfid.api3.common.STATUS_EVENT_TYPE;
import com.zebra.rfid.api3.common.StatusEventData;
import com.zebra.rfid.api3.common.TEMPERATURE_SOURCE;
import com.zebra.rfid.api3.common.TemperatureAlarmData;
import com.zebra.rfid.api3.communication.ICommunication;
import com.zebra.rfid.api3.eventHandling.Events;
import com.zebra.rfid.api3.eventHandling.StatusEvents;

import f4.StringHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * Implements Runnable so that run() can host the packet loop on its own thread. The instance
 * fields below are shared between that loop and the public setters and drain methods, and this
 * class does no locking apart from waitObject.
 */
public class InventoryOperations implements Runnable{
	
	/**
	 * Source of every packet the loop handles, through getInventoryDataQueuePacket(); PurgeQueue
	 * also clears its inventory and command queues.
	 */
	QueuingPackets queuingPackets;
	public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("InventoryOperations");
	boolean isStartEventSent = false;
	/**
	 * When non-empty, access-result packets switch to the multi-operation path: payload[0] of each
	 * result selects an entry by 1-based index. The list is cleared when a post filter info packet
	 * ends an access operation.
	 */
	public List<AccessOperations> AccessOptInfo = new ArrayList<AccessOperations>();
	private String TAG = "InventoryOperations";
	/**
	 * Loop condition of backgroundWorkerForInventory; it is checked only at the top of each
	 * iteration, so a change takes effect after the packet in hand is handled.
	 */
	private boolean continuePrinting = true;
	/**
	 * When true, handleTagInfoPkt still parses a tag but neither counts nor queues it.
	 * SetTagStorageSettings does not touch this field; only setDiscardTagsOnInventoryStop does.
	 */
	public boolean discardTagsOnInventoryStop = false;
	/**
	 * Volatile so a write from a caller thread is visible to other threads without locking;
	 * pauseInventory, resumeInventory, restartInventory and stopInventory write it.
	 */
	private volatile boolean isPaused = false;
	/**
	 * Monitor that resumeInventory, restartInventory and stopInventory notify, so that any thread
	 * waiting on it wakes after isPaused changes.
	 */
	private Object waitObject = new Object();
	/**
	 * Its getMaxTagCount() sets the tagQueue limit and the 90 percent warning threshold checked
	 * after each tag packet.
	 */
	public TagStorageSettings tagStorageSettings = new TagStorageSettings();
	/**
	 * Selects where completed single-operation results go: tagQueue with a read event when false,
	 * accessInfoQueue with beep and LED feedback when true. It also decides which stop event a
	 * post filter info packet raises, and that packet resets it to false.
	 */
	public boolean IsAccessOperation;
	/**
	 * Chooses between the Impinj QT read and write op codes in the single-operation path, where no
	 * per-operation struct is available to tell them apart.
	 */
	public boolean ImpinjQTRead;
	public Events events;
	public ICommunication iCommunication;
	/**
	 * Operation code that drives the single-operation path of handleAccessInfopkt when
	 * AccessOptInfo is empty, for example 0x01 read, 0x0B write, 0x41 Impinj QT.
	 */
	public int AccessOperationType;
	/**
	 * Memory bank code that single-operation results record through
	 * MEMORY_BANK.GetMemoryBankValue, because those result packets do not carry the bank.
	 */
	public int SelectedMemoryBankAccessOperation;
	public int NumberOfAccessInfoPackets;
	/**
	 * Offset copied into read results with setM_nMemoryBankDataOffset so that consumers know where
	 * the returned words start.
	 */
	public int MemoryBankOffSet;
	/**
	 * Number of access-result packets seen since the last tag packet; handleTagInfoPkt resets it
	 * to 0, and a single-operation success is reported only when it equals ExpectedAccessPackets.
	 */
	private int numOfAccessPktReveiced;
	/**
	 * Packet count at which a single-operation success is emitted. For example, with 2 the first
	 * result packet after a tag is ignored and the second one is reported; a post filter info
	 * packet resets it to 0.
	 */
	public int ExpectedAccessPackets;
	public boolean IsInventoryOperation;
	public short ConfigWord;
	/**
	 * With a post filter, handleTagInfoPkt queues nothing, and a read result packet decides
	 * whether the tag is reported (status 0) or dropped (non-zero).
	 */
	public boolean IsPostFilterEnabled;
	/**
	 * Unbounded FIFO of reported tags. Bounding is done by hand in handleTagInfoPkt against
	 * tagStorageSettings, and GetTagData drains it.
	 */
	private BlockingQueue<TagData> tagQueue = new LinkedBlockingQueue<TagData>();
	/**
	 * Results of access operations run while IsAccessOperation is true; getAcccessInfoTag drains
	 * it and clearAccessInfo empties it.
	 */
	private BlockingQueue<TagData> accessInfoQueue = new LinkedBlockingQueue<TagData>();
	// Stores success access operations count.
    public static int SuccessCount;
    // Stores number of failure access operations.
    public static int FailureCount; 
    /**
     * When true, ending an access operation on a post filter info packet leaves the olios enabled
     * instead of calling NGEApi.DisableOlios().
     */
    public boolean IsGpiStart;
    /**
     * Each status queue is filled by the loop before the matching notification, so a handler that
     * calls the getter during the event finds the data already there.
     */
    public BlockingQueue<AntennaEventData> AntennaEventDataQueue = new LinkedBlockingQueue<AntennaEventData>();
	public BlockingQueue<GPIEventData> GPIEventDataQueue = new LinkedBlockingQueue<GPIEventData>();
	public BlockingQueue<TemperatureAlarmData> TemperatureEventDataQueue = new LinkedBlockingQueue<TemperatureAlarmData>();
	public BlockingQueue<DisconnectionEventData> DisconnectEventDataQueue = new LinkedBlockingQueue<DisconnectionEventData>();
	SYSTEMTIME systemtime;
	/**
	 * The owning API object: gives the connection flag, the temperature-call flag, the shared
	 * events queue and DisableOlios.
	 */
	private NGEApi NGEApi;
	/**
	 * Counts tag packets parsed while discardTagsOnInventoryStop is false, whether or not the tag
	 * was then queued.
	 */
	int tagCount=0;
	int gg=0;
	/**
	 * Reset to false at the start of every access-result packet and set once a result is queued,
	 * so it reflects only the most recent packet.
	 */
	public boolean IsAccessOperationtagEnqueued;
	 /**
	  * True while the result of the current multi-operation packet may still be queued; each
	  * branch clears it once it has counted the result.
	  */
	 boolean QueueAccessTag=false;
	 /**
	  * Lets the single-operation path report at most one failure per tag: set when a failure is
	  * queued, and cleared by handleTagInfoPkt for the next tag.
	  */
	 boolean isFailuerAccessPktQueueed =false;
	 
	ConcurrentLinkedQueue commandDataQueue = new ConcurrentLinkedQueue();


/**
 * Keeps the reference to _API.events held at construction, so every notification from this object
 * goes to that Events instance.
 */
public InventoryOperations(QueuingPackets packet, NGEApi _API) {
	queuingPackets = packet;
	events = _API.events;
	NGEApi = _API;
	systemtime = new SYSTEMTIME();
}
  public short getConfigWord() {
      return ConfigWord;
  }
  
  /**
   * Stores m_ConfigWord into ConfigWord; the getConfigWord() overload with no argument reads it
   * back.
   */
  public void getConfigWord(short m_ConfigWord) {
      ConfigWord =  m_ConfigWord;
  }

/**
 * Converts Reader Access Status To SDK Access Status
 * @param radioAccessStatus RADIO_STATUS
 * @return ACCESS_OPERATION_STATUS status
 */
private ACCESS_OPERATION_STATUS ConvertRadioAccessStatusToAPIAccessStatus(RADIO_STATUS radioAccessStatus)
{
    // Every case assigns a value, so this starting value only matters to the compiler. Any status
    // not listed, such as TAG_ACCESS_CRC_ERROR, falls to ACCESS_READER_NON_SPECIFIC_ERROR.
    ACCESS_OPERATION_STATUS eAccessStatus = ACCESS_OPERATION_STATUS.ACCESS_SUCCESS;
    switch (radioAccessStatus)
    {
        case RADIO_STATUS_SUCCESS:
            eAccessStatus = ACCESS_OPERATION_STATUS.ACCESS_SUCCESS;
            break;

        // Error Status
        case TAG_ACCESS_MEMORY_OVERRUN_ERROR:
            eAccessStatus = ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_OVERRUN_ERROR;
            break;
        case TAG_ACCESS_MEMORY_LOCKED_ERROR:
            eAccessStatus = ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_LOCKED_ERROR;
            break;
        case TAG_ACCESS_PASSWORD_ERROR:
            eAccessStatus = ACCESS_OPERATION_STATUS.ACCESS_ZERO_KILL_PASSWORD_ERROR;
            break;
        // Insufficient power
        case TAG_ACCESS_INSUFFICIENT_ERROR:
            eAccessStatus = ACCESS_OPERATION_STATUS.ACCESS_INSUFFICIENT_POWER;
            break;
        case TAG_ACCESS_NO_RESPONSE_ERROR:
            eAccessStatus = ACCESS_OPERATION_STATUS.ACCESS_NO_RESPONSE_FROM_TAG;
            break;
        case TAG_ACCESS_RAGULATORY_TIMEOUT_ERROR:
            eAccessStatus = ACCESS_OPERATION_STATUS.TAG_ACCESS_REGULATORY_TIMEOUT_ERROR;
            break;
        default:
            eAccessStatus = ACCESS_OPERATION_STATUS.ACCESS_READER_NON_SPECIFIC_ERROR;
            break;
    }
    return eAccessStatus;
}

	/// The Inventory read handling method.
    private  void backgroundWorkerForInventory() {

        // tag data of the last inventory packet, also used for the following access packets
        TagData currentTag = null;
        // continue until we tell you to stop
        while (continuePrinting) {
            // The connection flag is checked before each fetch, so a lost link stops packet
            // handling even while packets are still queued; returning ends run() and the thread
            // with it.
            if(NGEApi.mSerialHostConnected == false)
            {
            	// drop current event, post the disconnection event and exit the thread
        		LOGGER.log(Level.INFO, "Disconnecting: Calling Disconnect event");
        		StatusEventData eventData = new StatusEventData();
        		eventData.setStatusEventType(STATUS_EVENT_TYPE.DISCONNECTION_EVENT); 
        		 LOGGER.log(Level.INFO, "Disconnecting: Creating disconnect event data");
                 DISCONNECTION_EVENT_DATA eventdata = new DISCONNECTION_EVENT_DATA();
                 eventdata.eventInfo = DISCONNECTION_EVENT_TYPE.READER_INITIATED_DISCONNECTION;
                 eventData.disconnectionEventData.setDisconnectionEvent(eventdata);
                 // enqueue disconnection event, then notify: the event's data is there when it is fetched
                 DisconnectEventDataQueue.add(eventData.disconnectionEventData);
                 LOGGER.log(Level.INFO, "Disconnect event data queue enqueued with size: " + DisconnectEventDataQueue.size());
        		events.notifyStatusEvent(eventData);
        		 return;
            }

            // A null result means no packet was available; the loop simply goes round again,
            // rechecking continuePrinting and the connection flag.
            NGE_packet_s oiElement = queuingPackets.getInventoryDataQueuePacket();
            if (oiElement == null)
            {
            	continue;
            }

            int msgType = oiElement.type;
            // Message types carry the protocol revision ORed with a code, so every comparison
            // below ORs Packets.BIN_PROT_REV into the code; a packet whose type matches none of
            // them is ignored.
            int protRev = Packets.BIN_PROT_REV;

            if (msgType == (protRev | 0x381)) // antenna disconnected
            {
            	// Antenna id is a big-endian 16-bit value in payload[0..1]; for example 0x00, 0x02
            	// gives antenna 2.
            	short ant_id = (short) ((oiElement.payload[0]<<8)| oiElement.payload[1]);
        		StatusEventData eventData = new StatusEventData();
        		eventData.setStatusEventType(STATUS_EVENT_TYPE.ANTENNA_EVENT); 
        		eventData.AntennaEventData.SetAntennaEventData(ant_id,ANTENNA_EVENT_TYPE.ANTENNA_DISCONNECTED);
        		// Queued before notifyStatusEvent so that GetAntennaEventData returns this entry
        		// when the handler asks for it.
        		AntennaEventDataQueue.add(eventData.AntennaEventData);
        		events.notifyStatusEvent(eventData);
            }
            else if (msgType == (protRev | 0x391)) // antenna connected
            {
            	short ant_id = (short) ((oiElement.payload[0]<<8)| oiElement.payload[1]);
        		StatusEventData eventData = new StatusEventData();
        		eventData.setStatusEventType(STATUS_EVENT_TYPE.ANTENNA_EVENT); 
        		eventData.AntennaEventData.SetAntennaEventData(ant_id,ANTENNA_EVENT_TYPE.ANTENNA_CONNECTED);
        		AntennaEventDataQueue.add(eventData.AntennaEventData);
        		events.notifyStatusEvent(eventData);
            }
            else if (msgType == (protRev | 0x386)) // PA temperature critical
            {
        		StatusEventData eventData = new StatusEventData();
        		eventData.setStatusEventType(STATUS_EVENT_TYPE.TEMPERATURE_ALARM_EVENT); 
        		TemperatureAlarmData tempAlarmData = new TemperatureAlarmData();
        		tempAlarmData.setSourceName(TEMPERATURE_SOURCE.PA);
        		tempAlarmData.setAlarmLevel(ALARM_LEVEL.CRITICAL);
        		// The reported temperature is payload[0] cast to short, with no scaling applied.
        		tempAlarmData.setCurrentTemperature((short)oiElement.payload[0]);
        		eventData.temperatureAlarmData=tempAlarmData;
        		TemperatureEventDataQueue.add(eventData.temperatureAlarmData);
        		events.notifyStatusEvent(eventData);
            }
            else if (msgType == (protRev | 0x387)) // PA temperature low
            {
        		StatusEventData eventData = new StatusEventData();
        		eventData.setStatusEventType(STATUS_EVENT_TYPE.TEMPERATURE_ALARM_EVENT); 
        		TemperatureAlarmData tempAlarmData = new TemperatureAlarmData();
        		tempAlarmData.setSourceName(TEMPERATURE_SOURCE.PA);
        		tempAlarmData.setAlarmLevel(ALARM_LEVEL.LOW);
        		tempAlarmData.setCurrentTemperature((short)oiElement.payload[0]);
        		eventData.temperatureAlarmData=tempAlarmData;
        		TemperatureEventDataQueue.add(eventData.temperatureAlarmData);
        		events.notifyStatusEvent(eventData);
            }
            else if (msgType == (protRev | 0x385)) // PA temperature high
            {
        		StatusEventData eventData = new StatusEventData();
        		eventData.setStatusEventType(STATUS_EVENT_TYPE.TEMPERATURE_ALARM_EVENT); 
        		TemperatureAlarmData tempAlarmData = new TemperatureAlarmData();
        		tempAlarmData.setSourceName(TEMPERATURE_SOURCE.PA);
        		tempAlarmData.setAlarmLevel(ALARM_LEVEL.HIGH);
        		tempAlarmData.setCurrentTemperature((short)oiElement.payload[0]);
        		eventData.temperatureAlarmData=tempAlarmData;
        		TemperatureEventDataQueue.add(eventData.temperatureAlarmData);
        		events.notifyStatusEvent(eventData);
            }
            else if (msgType == (protRev | 0x382)) // ambient temperature high
            {
        		StatusEventData eventData = new StatusEventData();
        		eventData.setStatusEventType(STATUS_EVENT_TYPE.TEMPERATURE_ALARM_EVENT); 
        		TemperatureAlarmData tempAlarmData = new TemperatureAlarmData();
        		tempAlarmData.setSourceName(TEMPERATURE_SOURCE.AMBIENT);
        		tempAlarmData.setAlarmLevel(ALARM_LEVEL.HIGH);
        		tempAlarmData.setCurrentTemperature((short)oiElement.payload[0]);
        		eventData.temperatureAlarmData=tempAlarmData;
        		TemperatureEventDataQueue.add(eventData.temperatureAlarmData);
        		events.notifyStatusEvent(eventData);
            }
            else if (msgType == (protRev | 0x383)) // ambient temperature critical
            {
        		StatusEventData eventData = new StatusEventData();
        		eventData.setStatusEventType(STATUS_EVENT_TYPE.TEMPERATURE_ALARM_EVENT); 
        		TemperatureAlarmData tempAlarmData = new TemperatureAlarmData();
        		tempAlarmData.setSourceName(TEMPERATURE_SOURCE.AMBIENT);
        		tempAlarmData.setAlarmLevel(ALARM_LEVEL.CRITICAL);
        		tempAlarmData.setCurrentTemperature((short)oiElement.payload[0]);
        		eventData.temperatureAlarmData=tempAlarmData;
        		TemperatureEventDataQueue.add(eventData.temperatureAlarmData);
        		events.notifyStatusEvent(eventData);
            }
            else if (msgType == (protRev | 0x384)) // ambient temperature low
            {
        		StatusEventData eventData = new StatusEventData();
        		eventData.setStatusEventType(STATUS_EVENT_TYPE.TEMPERATURE_ALARM_EVENT); 
        		TemperatureAlarmData tempAlarmData = new TemperatureAlarmData();
        		tempAlarmData.setSourceName(TEMPERATURE_SOURCE.AMBIENT);
        		tempAlarmData.setAlarmLevel(ALARM_LEVEL.LOW);
        		tempAlarmData.setCurrentTemperature((short)oiElement.payload[0]);
        		eventData.temperatureAlarmData=tempAlarmData;
        		TemperatureEventDataQueue.add(eventData.temperatureAlarmData);
        		events.notifyStatusEvent(eventData);
            }
            else if (msgType == (protRev | 0x30e)) // antenna info
            {
            	AntennaInfo antennaInfo = new AntennaInfo();
            	antennaInfo.olioIdx = nGEUtilreadIn16BitValue(oiElement.payload, 0); 
            	antennaInfo.phyRxAnt = nGEUtilreadIn16BitValue(oiElement.payload, 2); 
            	antennaInfo.phyTxAnt = nGEUtilreadIn16BitValue(oiElement.payload, 4);
            	antennaInfo.timeStamp = nGEUtilreadIn16BitValue(oiElement.payload, 6);
            }
            else if (msgType == (protRev | 0x309))
            {
            	LOGGER.log(Level.INFO, "INVENTORY_BEGIN: ");
            }
            else if (msgType == (protRev | 5) || msgType == (protRev | 7) || msgType == (protRev | 8) || msgType == (protRev | 6))
            {
            	// A new TagData for each tag report; it stays in currentTag and is the object that
            	// later access-result packets update until the next tag report replaces it.
            	currentTag = new TagData();
                handleTagInfoPkt(oiElement,currentTag,-1);
            }
            else if (msgType == (protRev | 0x30a))
            {
            	LOGGER.log(Level.INFO, "INVENTORY_END: ");
            }
            else if (msgType == (protRev | 0x291)) // post filter info
            {
            	int antID = oiElement.payload[15];
            	// While NGEApi.isTemperatureCall is set, a post filter info packet is ignored
            	// completely: no stop event, and ExpectedAccessPackets keeps its value.
            	if(!(NGEApi.isTemperatureCall))
            	{
            		// An access operation ends with ACCESS_STOP_EVENT and a plain inventory with
            		// INVENTORY_STOP_EVENT. Both are wrapped as NGEEvents and added to the API
            		// events queue rather than notified here, so they are delivered on whichever
            		// thread drains that queue.
            		if (IsAccessOperation)
                    {
                    	LOGGER.log(Level.INFO, "IS ACCESS OP");
                        IsAccessOperation = false;
                        // Clearing the list sends later access-result packets to the
                        // single-operation path until a caller fills it again.
                        AccessOptInfo.clear();
                        StatusEvents notifyEvent = new StatusEvents(InventoryOperations.this);
                 		StatusEventData eventData = new StatusEventData();
                 		eventData.setStatusEventType(STATUS_EVENT_TYPE.ACCESS_STOP_EVENT); 
                 		notifyEvent.setStatusEventData(eventData);
      					NGEEvents nEvent = new NGEEvents(NGE_EVENT_TYPE.INVENTORY_SMART_RESUME_EVENT,notifyEvent);  
                      	NGEApi.getEventsQueue().add(nEvent);
                      	if(!IsGpiStart)
                      	NGEApi.DisableOlios();
                    }
                    else
                    {
                        StatusEvents notifyEvent = new StatusEvents(InventoryOperations.this);
                 		StatusEventData eventData = new StatusEventData();
                 		eventData.setStatusEventType(STATUS_EVENT_TYPE.INVENTORY_STOP_EVENT); 
                 		notifyEvent.setStatusEventData(eventData);
      					NGEEvents nEvent = new NGEEvents(NGE_EVENT_TYPE.INVENTORY_SMART_RESUME_EVENT,notifyEvent);  
                      	NGEApi.getEventsQueue().add(nEvent);
                    }
                    // Reset for both kinds of stop, so a count from one operation cannot satisfy
                    // the numOfAccessPktReveiced comparison of the next.
                    ExpectedAccessPackets = 0;
                }
            }
            else if (msgType == (protRev | 0x30c)) // access info
            {
            	// currentTag is whatever the last tag report produced; if no tag report has
            	// arrived yet it is null, which only the read branches check for.
            	handleAccessInfopkt(oiElement,currentTag,-1);
            }
            else if (msgType == (protRev | 0x308)) // GPI port state
            {
				// queue the GPI event and notify to application by raising the event
            	StatusEvents notifyEvent = new StatusEvents(InventoryOperations.this);
        		StatusEventData eventData = new StatusEventData();
        		eventData.setStatusEventType(STATUS_EVENT_TYPE.GPI_EVENT); 	
        		// The first payload value is the port, and the state is true only when payload[1]
        		// equals 1; any other value means false.
        		eventData.GPIEventData.SetGPIEventData((short)oiElement.payload[0],(oiElement.payload[1]==1));
        		notifyEvent.setStatusEventData(eventData);
        		GPIEventDataQueue.add(eventData.GPIEventData);
				// Queued into the API events queue instead of notified here, so GetgpiEventData
				// can be called from the handler that drains that queue.
				NGEEvents nEvent = new NGEEvents(NGE_EVENT_TYPE.GPI_EVENT,notifyEvent);  
              	NGEApi.getEventsQueue().add(nEvent);
            }
            else if (msgType == (protRev | 0x10)) // ASCII string
            {
                // ASCII packets are only written to the Android log after decoding; they produce
                // no event and do not touch the tag state.
                Log.d("RE40 ASCII Logs", "< "+NGEFrameViewer.decodeNgePacket(oiElement));
            }
        }

    }

    /**
     * Handles Access Operation Information of a Tag
     * @param npktinfo Packet Information
     * @param m_currentTagData Tag Information
     * @param ExpectedPacketCount access operation index whose result is not queued
     */
    private void handleAccessInfopkt(NGE_packet_s npktinfo, TagData m_currentTagData, int ExpectedPacketCount) {
        // Counted before any check, so packets that an early return drops still advance the count
        // compared with ExpectedAccessPackets.
        numOfAccessPktReveiced++;
        IsAccessOperationtagEnqueued = false;
        String decodedData = "";
        RADIO_STATUS rfidPrvRadioStatus;
        // Multi-operation path: each packet names its operation through payload[0], and the op
        // type stored in AccessOptInfo decides how payload[1] (status) and the rest are read.
        if (AccessOptInfo != null && AccessOptInfo.size() != 0)
        {
            // multiple access operations: payload[0] is the 1-based operation index
            if (npktinfo.payload[0] <= 0 || npktinfo.payload[0] > AccessOptInfo.size())
            {
                return;
            }
            // The caller always passes -1 while payload[0] is at least 1 here, so this is true for
            // every packet that reaches it.
            QueueAccessTag = (ExpectedPacketCount != npktinfo.payload[0]);
            int opIndex = npktinfo.payload[0] - 1;
            switch (AccessOptInfo.get(opIndex).AccessOpType)
            {
                case 0x01: // Read
                {
                    if (m_currentTagData == null)
                    {
                        return;
                    }
                    if (npktinfo.payload[1] == 0)
                    {
                        // Memory data is every payload value from index 2 on, each as two
                        // uppercase hex digits; for example 0xAB, 0xCD gives "ABCD".
                        for (int i = 2; i < npktinfo.payload.length; i++)
                        {
                            decodedData = StringHelper.create(decodedData)
                                    .append(String.format("%02X", npktinfo.payload[i]))
                                    .toString();
                        }
                        m_currentTagData.setMemoryBankData(decodedData);
                        m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(AccessOptInfo.get(opIndex).ReadStruct.membank));
                        m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ);
                        if (QueueAccessTag)
                        {
                            // A copy is queued because m_currentTagData stays current and is
                            // changed by later result packets for the same tag, which would
                            // otherwise alter the queued entry.
                            TagData currentTagData = GetTagDataForAccessOperation(m_currentTagData);
                            tagQueue.add(currentTagData);
                            QueueAccessTag = false;
                            IsAccessOperationtagEnqueued = true;
                            new ReadEventData();
                            events.notifyReadEvent();
                            SuccessCount++;
                        }
                    }
                    else
                    {
                        // payload[2] is passed as the detail code only when present; a two-value
                        // packet uses 0, which GetAccessStatus maps to TAG_ACCESS_UNDEFINED_ERROR
                        // when the status is 0x01.
                        rfidPrvRadioStatus = npktinfo.payload.length > 2 ? GetAccessStatus(0x01, npktinfo.payload[1], npktinfo.payload[2]) : GetAccessStatus(0x01, npktinfo.payload[1], 0);
                        m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                        m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                        m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(AccessOptInfo.get(opIndex).ReadStruct.membank));
                        if (QueueAccessTag)
                        {
                            QueueAccessTag = false;
                            FailureCount++;
                        }
                    }
                    IsAccessOperationtagEnqueued = true;
                    return;
                }
                case 0x0B: // Write
                {
                    // Write success: the membank comes from the operation's multiWordWriteStruct,
                    // and the queued copy is announced with a read event like other results.
                    if (npktinfo.payload[1] == 0)
                    {
                       	 LOGGER.log(Level.INFO, "Write op 11");
                    	if(QueueAccessTag){
                    	LOGGER.log(Level.INFO, "Write op 12");
                    	
                    	QueueAccessTag = false;
                    	SuccessCount++;
                    	m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(AccessOptInfo.get(opIndex).multiWordWriteStruct.membank));
                    	m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE);
                    	LOGGER.log(Level.INFO, "Write op 13");
                        TagData currentTagData = GetTagDataForAccessOperation(m_currentTagData);
                        tagQueue.add(currentTagData);
                    	LOGGER.log(Level.INFO, "Write op 14");
                        new ReadEventData();
                        events.notifyReadEvent();
                        IsAccessOperationtagEnqueued = true;
                        LOGGER.log(Level.INFO, "Write op 15");
                    	}
                        return;
                    }
                    LOGGER.log(Level.INFO, "Write op - 1");
                    // On failure the status and error code are recorded on the current tag and
                    // counted, but nothing is queued; the tag object carries the failure for
                    // whatever reads it next.
                    if (npktinfo.payload.length > 2)
                    {
                        LOGGER.log(Level.INFO, "Write op 2");
                        rfidPrvRadioStatus = GetAccessStatus(0x0b, npktinfo.payload[1], npktinfo.payload[2]);
                        LOGGER.log(Level.INFO, "Write op 3, tag is: "+m_currentTagData.getTagID());
                        m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                        LOGGER.log(Level.INFO, "Write op 4");
                    }
                    else
                    {
                        LOGGER.log(Level.INFO, "Write op 5");
                        rfidPrvRadioStatus = GetAccessStatus(0x0b, npktinfo.payload[1], 0);
                        LOGGER.log(Level.INFO, "Write op 6 tag is: "+m_currentTagData.getTagID());
                        m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                    }
                    LOGGER.log(Level.INFO, "Write op 7");
                    m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                    LOGGER.log(Level.INFO, "Write op 8");
                    m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(AccessOptInfo.get(opIndex).multiWordWriteStruct.membank));
                    LOGGER.log(Level.INFO, "Write op 9");
                    if (!QueueAccessTag)
                    {
                        return;
                    }
                    LOGGER.log(Level.INFO, "Write op 10");
                    QueueAccessTag = false;
                    FailureCount++;
                    return;
                }
                case 0x03:
                case 0x04:
                {
                    // Lock (0x04) and kill (0x03) failures are counted without checking
                    // QueueAccessTag and are not queued.
                    if (npktinfo.payload[1] != 0)
                    {
                        rfidPrvRadioStatus = GetAccessStatus(AccessOptInfo.get(opIndex).AccessOpType, npktinfo.payload[1], npktinfo.payload.length > 2 ? npktinfo.payload[2] : 0);
                        m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                        m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                        FailureCount++;
                        return;
                    }
                    if (QueueAccessTag)
                    {
                        QueueAccessTag = false;
                        SuccessCount++;
                        // The op code is chosen from the stored operation type: 0x04 gives
                        // ACCESS_OPERATION_LOCK and 0x03 gives ACCESS_OPERATION_KILL.
                        m_currentTagData.setOpCode(AccessOptInfo.get(opIndex).AccessOpType == 0x04 ? ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK : ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL);
                        TagData currentTagData = GetTagDataForAccessOperation(m_currentTagData);
                        tagQueue.add(currentTagData);
                        new ReadEventData();
                        events.notifyReadEvent();
                        IsAccessOperationtagEnqueued = true;
                    }
                    return;
                }
                case 0x05:
                {
                    if (npktinfo.payload[1] != 0)
                    {
                        // Passing 0x05 as the first argument makes status 0x02 or 0x82 map to
                        // TAG_ACCESS_PASSWORD_ERROR, which becomes
                        // ACCESS_ZERO_KILL_PASSWORD_ERROR.
                        rfidPrvRadioStatus = GetAccessStatus(0x05, npktinfo.payload[1], npktinfo.payload.length > 2 ? npktinfo.payload[2] : 0);
                        m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                        m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                        FailureCount++;
                        return;
                    }
                    if (QueueAccessTag)
                    {
                        QueueAccessTag = false;
                        SuccessCount++;
                        m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL);
                        GetTagDataForAccessOperation(m_currentTagData);
                        IsAccessOperationtagEnqueued = true;
                    }
                    return;
                }
                case 0x06: // Block write
                {
                    if (npktinfo.payload[1] != 0)
                    {
                        // Block write results are decoded with code 0x08 as the bank argument, so
                        // status 0x02 or 0x82 maps to a no-response error rather than a password
                        // error.
                        rfidPrvRadioStatus = npktinfo.payload.length > 2 ? GetAccessStatus(0x08, npktinfo.payload[1], npktinfo.payload[2]) : GetAccessStatus(0x08, npktinfo.payload[1], 0);
                        m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                        if (QueueAccessTag)
                        {
                            FailureCount++;
                            QueueAccessTag = false;
                            m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                        }
                        return;
                    }
                    if (QueueAccessTag)
                    {
                        QueueAccessTag = false;
                        SuccessCount++;
                        // The membank for block write and block erase comes from the operation's
                        // own struct, not from SelectedMemoryBankAccessOperation.
                        m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(AccessOptInfo.get(opIndex).blockWriteStruct.membank));
                        m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE);
                        TagData currentTagData = GetTagDataForAccessOperation(m_currentTagData);
                        tagQueue.add(currentTagData);
                        IsAccessOperationtagEnqueued = true;
                    }
                    return;
                }
                case 0x07: // Block erase
                {
                    if (npktinfo.payload[1] != 0)
                    {
                        rfidPrvRadioStatus = npktinfo.payload.length > 2 ? GetAccessStatus(0x08, npktinfo.payload[1], npktinfo.payload[2]) : GetAccessStatus(0x08, npktinfo.payload[1], 0);
                        m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                        m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(AccessOptInfo.get(opIndex).blockEraseStruct.membank));
                        if (QueueAccessTag)
                        {
                            FailureCount++;
                            QueueAccessTag = false;
                            m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                        }
                        return;
                    }
                    if (QueueAccessTag)
                    {
                        QueueAccessTag = false;
                        SuccessCount++;
                        m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(AccessOptInfo.get(opIndex).blockEraseStruct.membank));
                        m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE);
                        TagData currentTagData = GetTagDataForAccessOperation(m_currentTagData);
                        tagQueue.add(currentTagData);
                        IsAccessOperationtagEnqueued = true;
                    }
                    return;
                }
                case 0x08:
                {
                    if (npktinfo.payload[1] != 0)
                    {
                        rfidPrvRadioStatus = npktinfo.payload.length > 2 ? GetAccessStatus(0x08, npktinfo.payload[1], npktinfo.payload[2]) : GetAccessStatus(0x08, npktinfo.payload[1], 0);
                        m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                        if (QueueAccessTag)
                        {
                            FailureCount++;
                            QueueAccessTag = false;
                            m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                        }
                        return;
                    }
                    if (QueueAccessTag)
                    {
                        QueueAccessTag = false;
                        SuccessCount++;
                        // This op type takes the bank from SelectedMemoryBankAccessOperation and
                        // queues m_currentTagData itself, without raising a read event.
                        m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
                        tagQueue.add(m_currentTagData);
                        IsAccessOperationtagEnqueued = true;
                    }
                    return;
                }
                case 0x32:
                case 0x33:
                {
                    // Op types 0x32 and 0x33 queue the tag on both success and failure, regardless
                    // of QueueAccessTag; only the counter that is incremented differs.
                    if (npktinfo.payload[1] != 0)
                    {
                        rfidPrvRadioStatus = GetAccessStatus(0x33, npktinfo.payload[1], npktinfo.payload.length > 2 ? npktinfo.payload[2] : 0);
                        m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                        m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                        FailureCount++;
                    }
                    else
                    {
                        SuccessCount++;
                    }
                    tagQueue.add(m_currentTagData);
                    IsAccessOperationtagEnqueued = true;
                    return;
                }
                case 0x31:
                case 0x41: // Impinj QT
                {
                    if (npktinfo.payload[1] == 0)
                    {
                        // Tag control data needs payload[2] and payload[3]; a shorter success
                        // packet leaves it unset but is still reported.
                        if (npktinfo.payload.length >= 4)
                        {
                            byte[] iPC = new byte[2];
                            ByteBuffer byteBuffer;
                            
                            // ByteBuffer.wrap reads big-endian by default, so the swap depends
                            // only on the host order. With payload[2] = 0x12 and payload[3] =
                            // 0x34, a little-endian host stores 0x3412 and a big-endian one
                            // 0x1234.
                            if(isLittleEndian())
                            {
                            	iPC[0] = (byte)npktinfo.payload[3];
                            	iPC[1] = (byte)npktinfo.payload[2];
                           	  	byteBuffer = ByteBuffer.wrap(iPC);
                            }
                            else
                            {
                            	iPC[0] = (byte)npktinfo.payload[2];
                            	iPC[1] = (byte)npktinfo.payload[3];
                           	  	byteBuffer = ByteBuffer.wrap(iPC);
                            }

                            m_currentTagData.setTagControlData(byteBuffer.getShort());
                        }
                        // readWrite 0x00 in the stored ImpinjQTStruct selects the QT read op code;
                        // any other value selects QT write.
                        m_currentTagData.setOpCode(AccessOptInfo.get(opIndex).ImpinjQTStruct.readWrite == 0x00 ?ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_READ:ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_WRITE);
                        m_currentTagData.setAccessOperationStatus(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS);
                        SuccessCount++;
                        TagData currentTagData = GetTagDataForAccessOperation(m_currentTagData);
                        tagQueue.add(currentTagData);
                        IsAccessOperationtagEnqueued = true;
                        new ReadEventData();
                        events.notifyReadEvent();
                        return;
                    }
                    // QT failures record the status on the current tag and are counted once,
                    // without being queued.
                    rfidPrvRadioStatus = npktinfo.payload.length > 2 ? GetAccessStatus(0x41, npktinfo.payload[1], npktinfo.payload[2]) : GetAccessStatus(0x41, npktinfo.payload[1], 0);
                    m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                    if (!QueueAccessTag)
                    {
                        return;
                    }
                    QueueAccessTag = false;
                    m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                    FailureCount++;
                    return;
                }
                default:
                    return;
            }
        }

        // single access operation, selected by AccessOperationType
        if (npktinfo.payload[0] == 0)
        {
            return;
        }
        if (AccessOperationType == 0x01)//Read
        {
            if (m_currentTagData == null)
            {
                return;
            }
            m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ);
            // Status is preset to ACCESS_CAUSE_UNKNOWN_ERROR so that a tag left by an early return
            // carries that value rather than an earlier result.
            m_currentTagData.setAccessOperationStatus(m_currentTagData.m_eOpStatus = ACCESS_OPERATION_STATUS.ACCESS_CAUSE_UNKNOWN_ERROR);
            // With a post filter, the read result only says whether the tag passed, so the count
            // of expected packets is not consulted.
            if (IsPostFilterEnabled)
            {
                // a successful post filter stage drops nothing, a failing one drops the tag data
                if (npktinfo.payload[1] != 0)
                {
                    return;
                }
                // Passing tags go to tagQueue with a read event for plain inventory, or to
                // accessInfoQueue with beep and LED feedback while an access operation runs.
                if (!getIsAccessOperation())
                {
                    tagQueue.add(m_currentTagData);
                    new ReadEventData();
                    events.notifyReadEvent();
                }
                else
                {
                    API3TransportWrapper.beep(100, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
                	API3TransportWrapper.LedBlink(100, 100,Color.RED,1);
                    this.accessInfoQueue.add(m_currentTagData);
                }
                return;
            }
            if (npktinfo.payload[1] == 0)
            {
                // Only the packet that brings the count to ExpectedAccessPackets is reported, and
                // only its own payload becomes memory data; earlier packets for the same tag add
                // nothing.
                if (numOfAccessPktReveiced == ExpectedAccessPackets)
                {
                	// Drops the operation index and status values so that only the memory words
                	// are hex-encoded; for example payload {1, 0, 0x12, 0x34} gives "1234".
                	int localPacketArray[] = new int[npktinfo.payload.length - 2];
                	System.arraycopy( npktinfo.payload, 2, localPacketArray, 0, localPacketArray.length );
                    for (int i = 0; i < localPacketArray.length; i++)
                    {
                    	decodedData = StringHelper.create(decodedData)
                        	    .append(String.format("%02X", localPacketArray[i]))
                        	    .toString();
                    }

                    m_currentTagData.setMemoryBankData(decodedData);
                    m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
                    m_currentTagData.setAccessOperationStatus(m_currentTagData.m_eOpStatus = ACCESS_OPERATION_STATUS.ACCESS_SUCCESS);
                    m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ);
                    m_currentTagData.setM_nMemoryBankDataOffset(MemoryBankOffSet);

                    // Reset so that a further result packet for the same tag starts a new count
                    // instead of running past ExpectedAccessPackets.
                    numOfAccessPktReveiced = 0;
                    if (!getIsAccessOperation()) {
                        API3TransportWrapper.beep(100, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
                    	API3TransportWrapper.LedBlink(100, 100,Color.GREEN,1);
                    tagQueue.add(m_currentTagData);
                    new ReadEventData();
                    events.notifyReadEvent();
                    }
                    else { 
                    	API3TransportWrapper.beep(100, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
                    	API3TransportWrapper.LedBlink(100, 100,Color.GREEN,1);
                    accessInfoQueue.add(m_currentTagData);
                    }
                    IsAccessOperationtagEnqueued = true;
                    SuccessCount++;
                }
                return;
            }
        	// Only the first failing read result per tag is reported; handleTagInfoPkt clears the
        	// flag when the next tag arrives.
        	if(isFailuerAccessPktQueueed)
        	{
        		return;
        	}
            try
            {
                rfidPrvRadioStatus = npktinfo.payload.length > 2 ? GetAccessStatus(0x01, npktinfo.payload[1], npktinfo.payload[2]) : GetAccessStatus(0x01, npktinfo.payload[1], 0);
            	ACCESS_OPERATION_STATUS m_eOpStatusT = ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus);
                m_currentTagData.setAccessOperationStatus(m_eOpStatusT);
                m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ);
                m_currentTagData.m_eOpStatus = m_eOpStatusT;
            }
            catch (Exception ex)
            {
            }
            // The raw status value is kept alongside the converted status so that consumers can
            // see the exact reader code.
            m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
            m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
            m_currentTagData.setM_nMemoryBankDataOffset(MemoryBankOffSet);
            numOfAccessPktReveiced = 0;
            if (!getIsAccessOperation()) { 
            	API3TransportWrapper.LedBlink(100, 100,Color.RED,1);
            tagQueue.add(m_currentTagData);
            new ReadEventData();
            events.notifyReadEvent();
        	}
            else {
            	API3TransportWrapper.beep(100, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
            	API3TransportWrapper.LedBlink(100, 100,Color.RED,1);
            accessInfoQueue.add(m_currentTagData);
            }
            IsAccessOperationtagEnqueued = true;
            isFailuerAccessPktQueueed = true;
            return;
        }
        else if (AccessOperationType == 0x0B)//Write
        {
            // A failing write is reported at once and at most once per tag, whatever the count of
            // expected packets.
            if (npktinfo.payload[1] != 0)
            {
            	if(isFailuerAccessPktQueueed)
            	{
            		return;
            	}
                rfidPrvRadioStatus = GetAccessStatus(0x0b, npktinfo.payload[1], npktinfo.payload.length > 2 ? npktinfo.payload[2] : 0);
                m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                m_currentTagData.m_eOpStatus = ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus);
                m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
                isFailuerAccessPktQueueed = true;
                m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE);
                FailureCount++;
                LOGGER.log(Level.INFO, "Write op 8, tag is: "+m_currentTagData.getTagID());
                if(!getIsAccessOperation()){
                tagQueue.add(m_currentTagData);
                new ReadEventData();
                events.notifyReadEvent();
                }
                else{
                	API3TransportWrapper.beep(100, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
                	API3TransportWrapper.LedBlink(100, 100,Color.RED,1);
                accessInfoQueue.add(m_currentTagData);
                }
                IsAccessOperationtagEnqueued = true;
                return;
            }
            // A successful write is reported only when the count reaches ExpectedAccessPackets;
            // earlier success packets are dropped.
            if (numOfAccessPktReveiced != ExpectedAccessPackets)
            {
                return;
            }
            m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
            m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE);
            m_currentTagData.setAccessOperationStatus(m_currentTagData.m_eOpStatus = ACCESS_OPERATION_STATUS.ACCESS_SUCCESS);
            numOfAccessPktReveiced = 0;
            SuccessCount++;
            // The copy goes to tagQueue for plain inventory, while the access-info queue receives
            // m_currentTagData.
            TagData currentTagData = GetTagDataForAccessOperation(m_currentTagData);
            LOGGER.log(Level.INFO, "Write op 14 tag: "+currentTagData.getTagID());
            if(!getIsAccessOperation()){
            tagQueue.add(currentTagData);
            IsAccessOperationtagEnqueued = true;
            LOGGER.log(Level.INFO, "Write op 15");
            new ReadEventData();
            events.notifyReadEvent();
            }
            else{
            	API3TransportWrapper.beep(100, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
            	API3TransportWrapper.LedBlink(100, 100,Color.GREEN,1);
            accessInfoQueue.add(m_currentTagData);
            }
            return;
        }
        else if (AccessOperationType == 0x41) //Impinj QT
        {
            if (npktinfo.payload[1] != 0)
            {
            	if(isFailuerAccessPktQueueed)
            	{
            		return;
            	}
                // QT failures are decoded with 0x07 as the bank argument, then reported to
                // tagQueue with a read event, regardless of IsAccessOperation.
                rfidPrvRadioStatus = GetAccessStatus(0x07, npktinfo.payload[1], npktinfo.payload.length > 2 ? npktinfo.payload[2] : 0);
                m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                m_currentTagData.setOpCode(ImpinjQTRead ? ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_READ : ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_WRITE);
                isFailuerAccessPktQueueed = true;
                FailureCount++;
                TagData data = GetTagDataForAccessOperation(m_currentTagData);
                tagQueue.add(data);
                IsAccessOperationtagEnqueued = true;
                new ReadEventData();
                events.notifyReadEvent();
                return;
            }
            // Tag control data is decoded as in the multi-operation QT branch, with the same
            // host-order swap before ByteBuffer.getShort.
            if (numOfAccessPktReveiced == ExpectedAccessPackets)
            {
                if (npktinfo.payload.length >= 4)
                {
                    byte[] iPC = new byte[2];
                    ByteBuffer byteBuffer;
                    
                    if(isLittleEndian())
                    {
                    	iPC[0] = (byte)npktinfo.payload[3];
                    	iPC[1] = (byte)npktinfo.payload[2];
                   	  	byteBuffer = ByteBuffer.wrap(iPC);
                    }
                    else
                    {
                    	iPC[0] = (byte)npktinfo.payload[2];
                    	iPC[1] = (byte)npktinfo.payload[3];
                   	  	byteBuffer = ByteBuffer.wrap(iPC);
                    }

                    m_currentTagData.setTagControlData(byteBuffer.getShort());
                }
                m_currentTagData.setOpCode(ImpinjQTRead ? ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_READ : ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_WRITE);
                m_currentTagData.setAccessOperationStatus(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS);
                numOfAccessPktReveiced = 0;
                SuccessCount++;
                TagData data = GetTagDataForAccessOperation(m_currentTagData);
                tagQueue.add(data);
                IsAccessOperationtagEnqueued = true;
                new ReadEventData();
                events.notifyReadEvent();
            }
            return;
        }
        switch (AccessOperationType)
        {
            case 0x03:
            {
                // Kill failures record SelectedMemoryBankAccessOperation as the bank and go to one
                // of the two queues, as reads and writes do.
                if (npktinfo.payload[1] != 0)
                {
                	if(isFailuerAccessPktQueueed)
                	{
                		return;
                	}
                    rfidPrvRadioStatus = GetAccessStatus(0x03, npktinfo.payload[1], npktinfo.payload.length > 2 ? npktinfo.payload[2] : 0);
                    m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                    m_currentTagData.m_eOpStatus = ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus);
                    m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                    m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
                    isFailuerAccessPktQueueed = true;
                    FailureCount++;
                    TagData data = GetTagDataForAccessOperation(m_currentTagData);
                    if(!getIsAccessOperation()){
                    tagQueue.add(data);
                    IsAccessOperationtagEnqueued = true;
                    new ReadEventData();
                    events.notifyReadEvent();
                    }
                    else{
                    	API3TransportWrapper.beep(100, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
                    	API3TransportWrapper.LedBlink(100, 100,Color.RED,1);
                    accessInfoQueue.add(data);
                    }
                    return;
                }
                if (numOfAccessPktReveiced == ExpectedAccessPackets)
                {
                    m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
                    numOfAccessPktReveiced = 0;
                    SuccessCount++;
                    // parseLockresponse returns a copy marked ACCESS_SUCCESS here, since this line
                    // is reached only when payload[1] is 0.
                    TagData data = parseLockresponse(npktinfo, m_currentTagData);
                    if(!getIsAccessOperation()){
                    tagQueue.add(data);
                    IsAccessOperationtagEnqueued = true;
                    new ReadEventData();
                    events.notifyReadEvent();
                    }
                    else{
                    	API3TransportWrapper.beep(100, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
                    	API3TransportWrapper.LedBlink(100, 100,Color.RED,1);
                        accessInfoQueue.add(data);
                    }
                }
                return;
            }
            case 0x04:
            {
                if (npktinfo.payload[1] != 0)
                {
                	if(isFailuerAccessPktQueueed)
                	{
                		return;
                	}
                    rfidPrvRadioStatus = GetAccessStatus(0x04, npktinfo.payload[1], npktinfo.payload.length > 2 ? npktinfo.payload[2] : 0);
                    m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                    m_currentTagData.m_eOpStatus = ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus);
                    m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                    // A lock failure reports MEMORY_BANK_ALL instead of the selected bank.
                    m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_ALL.ordinal));
                    FailureCount++;
                    TagData data = GetTagDataForAccessOperation(m_currentTagData);
                    if(!getIsAccessOperation()){
                    tagQueue.add(data);
                    IsAccessOperationtagEnqueued = true;
                    new ReadEventData();
                    events.notifyReadEvent();
                    }
                    else{
                    	API3TransportWrapper.beep(100, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
                    	API3TransportWrapper.LedBlink(100, 100,Color.RED,1);
                    accessInfoQueue.add(data);
                    }
                    // Set after queuing, unlike the other failure branches, but still before any
                    // later packet for the same tag is read, so the one-failure rule holds.
                    isFailuerAccessPktQueueed = true;
                    return;
                }
                if (numOfAccessPktReveiced == ExpectedAccessPackets)
                {
                    m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
                    SuccessCount++;
                    // Unlike the other success branches, this one leaves numOfAccessPktReveiced
                    // unchanged; the next tag report resets it.
                    TagData data = parseLockresponse(npktinfo, m_currentTagData);
                    if(!getIsAccessOperation()){
                    tagQueue.add(data);
                    IsAccessOperationtagEnqueued = true;
                    new ReadEventData();
                    events.notifyReadEvent();
                    }
                    else{
                    	API3TransportWrapper.beep(100, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
                    	API3TransportWrapper.LedBlink(100, 100,Color.RED,1);
                        accessInfoQueue.add(data);
                    }
                }
                return;
            }
            case 0x05:
            case 0x06:
            case 0x07:
            {
                // 0x06 gives BLOCK_WRITE, while 0x05 and 0x07 both give BLOCK_ERASE. The op code
                // is set before the status check, so failures carry it too.
                m_currentTagData.setOpCode(AccessOperationType == 0x06 ? ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE : ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE);
                if (npktinfo.payload[1] != 0)
                {
                	if(isFailuerAccessPktQueueed)
                	{
                		return;
                	}
                    rfidPrvRadioStatus = GetAccessStatus(0x07, npktinfo.payload[1], npktinfo.payload.length > 2 ? npktinfo.payload[2] : 0);
                    m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                    m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                    m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
                    isFailuerAccessPktQueueed = true;
                    FailureCount++;
                    TagData data = GetTagDataForAccessOperation(m_currentTagData);
                    tagQueue.add(data);
                    IsAccessOperationtagEnqueued = true;
                    new ReadEventData();
                    events.notifyReadEvent();
                    return;
                }
                if (numOfAccessPktReveiced == ExpectedAccessPackets)
                {
                    m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
                    m_currentTagData.setAccessOperationStatus(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS);
                    numOfAccessPktReveiced = 0;
                    SuccessCount++;
                    TagData data = GetTagDataForAccessOperation(m_currentTagData);
                    tagQueue.add(data);
                    IsAccessOperationtagEnqueued = true;
                    new ReadEventData();
                    events.notifyReadEvent();
                }
                return;
            }
            case 0x08: // Block permalock
            {
                if (npktinfo.payload[1] != 0)
                {
                	if(isFailuerAccessPktQueueed)
                	{
                		return;
                	}
                    rfidPrvRadioStatus = GetAccessStatus(0x07, npktinfo.payload[1], npktinfo.payload.length > 2 ? npktinfo.payload[2] : 0);
                    m_currentTagData.setAccessOperationStatus(ConvertRadioAccessStatusToAPIAccessStatus(rfidPrvRadioStatus));
                    m_currentTagData.AccessOptErrorCode = npktinfo.payload[1];
                    m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK);
                    m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
                    isFailuerAccessPktQueueed = true;
                    FailureCount++;
                    TagData data = GetTagDataForAccessOperation(m_currentTagData);
                    tagQueue.add(data);
                    IsAccessOperationtagEnqueued = true;
                    new ReadEventData();
                    events.notifyReadEvent();
                    return;
                }
                if (numOfAccessPktReveiced == ExpectedAccessPackets)
                {
                    m_currentTagData.setMemoryBank(MEMORY_BANK.GetMemoryBankValue(SelectedMemoryBankAccessOperation));
                    m_currentTagData.setOpCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK);
                    m_currentTagData.setAccessOperationStatus(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS);
                    numOfAccessPktReveiced = 0;

                    // Permalock success may return data after the two header values; when it does,
                    // that data is hex-encoded into the memory bank data, as a read does.
                    if (npktinfo.payload.length > 2)
                    {
                        for (int i = 2; i < npktinfo.payload.length; i++)
                        {
                        	decodedData = StringHelper.create(decodedData)
                            	    .append(String.format("%02X", npktinfo.payload[i]))
                            	    .toString();
                        }

                        m_currentTagData.setMemoryBankData(decodedData);
                    }

                    SuccessCount++;
                    TagData data = GetTagDataForAccessOperation(m_currentTagData);
                    tagQueue.add(data);
                    IsAccessOperationtagEnqueued = true;
                    new ReadEventData();
                    events.notifyReadEvent();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Handles Tag information packet
     *
     * @param npktinfo tagInfo packet
     * @param m_currentTagData tag data
     */
    private void handleTagInfoPkt(NGE_packet_s npktinfo,TagData m_currentTagData,int antennaPortStatus )
    {
        
    	//clear the previous data
    	numOfAccessPktReveiced = 0;
        // A new tag starts a new access-result sequence: the packet count and the one-failure
        // guard are reset before anything is parsed.
        this.isFailuerAccessPktQueueed = false;
        String tags = "";
  	  	// Memory data is cleared so that a TagData reused by a caller never shows the previous
  	  	// tag's read result.
  	  	m_currentTagData.setMemoryBankData(""); 
        int i = 0;
    	// When payload[0] is 0x8D, the next 12 values form the tag ID (24 hex digits) and the
    	// attribute list starts at index 13.
    	if (npktinfo.payload[0] == 0x8D)
        { 
    		for (i = 0; i < 12; i++) {
    			
                tags = StringHelper.create(tags)
                	    .append(String.format("%02X", npktinfo.payload[i+1]))
                	    .toString();
            }
    		
            m_currentTagData.setTagID(tags);
            i = 13;
        }
        else if (npktinfo.payload[1] == 0xF1)//to check whether Bit array encapsulation is present
        {
            // Bit-array header: a 16-bit length at payload[2..3] and a 16-bit bit offset at
            // payload[4..5], both big-endian.
            short nBitArrayLength = (short)((npktinfo.payload[2] << 8) | npktinfo.payload[3]);
            short nOffset = (short)((npktinfo.payload[4] << 8) | npktinfo.payload[5]); // It Maintains EPC Offset
            // A negative length or offset, or values that run past the payload, ends parsing with
            // no ID, no attributes and nothing queued.
            if (nBitArrayLength < 0 || 6 + nBitArrayLength > npktinfo.payload.length
                    || nOffset < 0 || (nOffset + 47) / 8 >= npktinfo.payload.length)
            {
                return;
            }
            String epcStr = "";
            // A byte-aligned offset gives nBitArrayLength bytes of hex from payload[6]. Otherwise
            // the ID is nOffset bits, most significant first, written as a binary string.
            if (nOffset % 8 == 0)
            {
                for (i = 0; i < nBitArrayLength; i++)
                {
                	epcStr = StringHelper.create(epcStr)
                    	    .append(String.format("%02X", npktinfo.payload[6 + i]))
                    	    .toString();
                }
                m_currentTagData.setTagID(epcStr);
            }
            else
            {
                epcStr = "0b";
                // For example, nOffset = 10 reads all 8 bits of payload[6] and the top 2 bits of
                // payload[7], giving "0b" followed by 10 binary digits.
                for (i = 0; i < nOffset; i++)
                {
                	 int off = 6 + (i / 8);
                	 int val =((byte)(0x80 >>(i % 8)) & npktinfo.payload[off]);
                     if (val == 0){
                         epcStr = StringHelper.create(epcStr).append( "0").toString();
                       }
                     
                     else{
                    	 epcStr =  StringHelper.create(epcStr).append( "1").toString();
                       }
                }
                // Upper-casing only changes the prefix here, so these IDs start with "0B".
                m_currentTagData.setTagID(epcStr.toUpperCase()); // to convert the tag Data to Upper string
            }
            // Attributes start right after the bit array. If neither ID format matched, i is still
            // 0 and the whole payload is read as attributes.
            i = 6 + (int)nBitArrayLength;
        }
        m_currentTagData.SeenTime = new SeenTime(); 
        LOGGER.log(Level.INFO , " THE TAG ID IS: " + m_currentTagData.getTagID());
        // The bound is the packet's length field, not payload.length. Each attribute is one type
        // value followed by a value of fixed width; unknown types skip only their type value, so
        // the next value is read as a type.
        while (i < (npktinfo.length))
        {
            switch (npktinfo.payload[i++])
            {
                case 0x81: // antenna id
                {
                	// Antenna id is big-endian across two values; for example 0x01, 0x02 gives
                	// 258.
                	int hibyte_ant = (npktinfo.payload[i++]) * 256;
                	int lobyte_ant = (npktinfo.payload[i++]);
                    m_currentTagData.setAntennaID((short)(hibyte_ant + lobyte_ant));
                    break;
                }
                case 0x83:
                case 0x85:
                    // These attribute types are skipped by their width (8, 4 or 2 values) without
                    // being stored, so that the parse stays aligned.
                    i += 8;
                    break;

                case 0x86: // peak RSSI
                    // The (byte) cast sign-extends the RSSI; for example 0xC4 (196) becomes -60.
                    m_currentTagData.setPeakRSSI((short)(byte)npktinfo.payload[i++]);
                    break;

                case 0x87: // channel index
                {	
                	int hibyte = (npktinfo.payload[i++]) * 256;
                    int lobyte = (npktinfo.payload[i++]);
                    m_currentTagData.setChannelIndex((short)(hibyte + lobyte));
                    break;
                }
                case 0x88: // tag seen count
                {
                	int hibyte = (npktinfo.payload[i++]) * 256;
                    int lobyte = (npktinfo.payload[i++]);
                    m_currentTagData.setTagSeenCount((short)(hibyte + lobyte));
                    break;
                }
                case 0x89:
                case 0x90:
                    i += 4;
                    break;

                case 0x8A:
                case 0x8E:
                case 0x94:
                    i += 2;
                    break;

                case 0x8B: // CRC
                {
                	int hibycrc =(npktinfo.payload[i++]) * 256;
                	int lobycrc = (npktinfo.payload[i++]);
                    m_currentTagData.setCRC((short)(hibycrc + lobycrc));
                    break;
                }
                case 0x8C: // PC
                {
                	int hibytpc = (npktinfo.payload[i++]) * 256;
                	int lobytpc = (npktinfo.payload[i++]);
                    // Integer.parseInt on String.valueOf gives back the same sum, which is then
                    // narrowed to short.
                    m_currentTagData.setPC((short)Integer.parseInt(String.valueOf(hibytpc + lobytpc)));
                    break;
                }
                case 0x93: // XPC W1
                {
                	short iXPCW1 = (short)(npktinfo.payload[i++]*256);
                    iXPCW1 = (short)(iXPCW1+npktinfo.payload[i++]);
                    m_currentTagData.setXPCW1(iXPCW1);
                    break;
                }
                case 0xFF: // phase info
                {
                    // Signed 16-bit phase, scaled by the fixed factor and truncated to short; for
                    // example a raw 1000 gives 5.49 and is stored as 5.
                    short hibytphs = (short)(npktinfo.payload[i++]<<8);
                    hibytphs = (short)(hibytphs|(npktinfo.payload[i++]));
                    double phs = hibytphs*0.005493331705679495;
                    m_currentTagData.setM_PhaseInfo((short)phs);
                    break;
                }
                // Gen2 tag parameter: one value is skipped and the next is read as a subtype; only
                // subtype 0x12 skips one more value and then reads the brand value.
                case 0x03:// GEN2 TAG PARAM
                	i++;
                	if(npktinfo.payload[i++] == 0x12) {
                		 i++;
                		 m_currentTagData.m_brandIDStatus =true;
                		 m_currentTagData.setM_brandValid((short) (npktinfo.payload[i++]));
                	}
                	break;

                default:
                    break;
            }

        }

        // Warning range is from 90 percent of the limit, rounded down, up to just below it; with a
        // limit of 1000, a queue of 900 to 999 raises BUFFER_FULL_WARNING_EVENT on each new tag.
        if (tagQueue != null && tagQueue.size() >= (tagStorageSettings.getMaxTagCount() * 90 / 100) && tagQueue.size() < tagStorageSettings.getMaxTagCount()) {
            StatusEventData eventData = new StatusEventData();
            eventData.setStatusEventType(STATUS_EVENT_TYPE.BUFFER_FULL_WARNING_EVENT);
            events.notifyStatusEvent(eventData);
        }
        // At or above the limit, the oldest entry (the FIFO head) is removed before this tag is
        // added, so the queue stays at the limit rather than rejecting new reads.
        if (tagQueue != null && tagQueue.size() >= tagStorageSettings.getMaxTagCount()) {

            StatusEventData eventData = new StatusEventData();
            eventData.setStatusEventType(STATUS_EVENT_TYPE.BUFFER_FULL_EVENT);
            events.notifyStatusEvent(eventData);

            TagData dummytagdata = new TagData();
            //get the oldest data and remove it,..as capacity is reached
            try {
                dummytagdata = tagQueue.take();
            } catch (InterruptedException e) {
            }

        }
        // Queued only for a plain inventory without a post filter; access and post-filter results
        // are queued by handleAccessInfopkt instead.
        if(discardTagsOnInventoryStop == false) {
        
        tagCount = tagCount+1;
		
		// with a post filter a tag is queued only once its access result says it passed
		if (IsInventoryOperation && !IsPostFilterEnabled) { 
			
			// A tag whose brand parameter was parsed is reported only if its brand value is
			// positive.
			if(m_currentTagData.getM_brandValid() > 0) {
				 API3TransportWrapper.LedBlink(20, 100,Color.GREEN,1);	
				 API3TransportWrapper.beep(20, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
				 this.tagQueue.add(m_currentTagData); 
				 new ReadEventData();
		         events.notifyReadEvent();
			}
			
			
			 // A tag with no parsed brand parameter is reported here. The two checks are
			 // independent, so a tag that passes both is queued and announced twice.
			 if(m_currentTagData.m_brandIDStatus == false) {
					
			       API3TransportWrapper.LedBlink(20, 100,Color.GREEN,1);	
		           API3TransportWrapper.beep(20, 100, 1);//d -> duration, o-> ondelay, c-> offdelay
				 this.tagQueue.add(m_currentTagData); 
				 new ReadEventData();
		         events.notifyReadEvent();			
			}
		}
      }
    }
    
    private boolean isLittleEndian(){
        System.getProperty("os.name").toLowerCase();
        // Any order other than BIG_ENDIAN counts as little-endian; the answer comes from
        // ByteOrder.nativeOrder() alone.
        if( ByteOrder.nativeOrder().equals( ByteOrder.BIG_ENDIAN) ){
        	return false;
        }else{
        	return true;
        }
    }
    
    

            /**
     * Parses Lock response
     * @param npktinfo Packet Information
     * @param m_currentTagData m_currentTagData Tag Information
     * @return m_currentTagData
     */
    private TagData parseLockresponse(NGE_packet_s npktinfo, TagData m_currentTagData) {
        // Works on a copy, so the status set here does not change the caller's current tag.
        TagData currentTagData = GetTagDataForAccessOperation(m_currentTagData);
        currentTagData.m_eOpStatus = (npktinfo.payload[1] == 0) ? ACCESS_OPERATION_STATUS.ACCESS_SUCCESS : ACCESS_OPERATION_STATUS.ACCESS_CAUSE_UNKNOWN_ERROR;
        currentTagData.setAccessOperationStatus(currentTagData.m_eOpStatus);
        return currentTagData;
    }
    
    /**
     * Turns the reader's status value into a RADIO_STATUS. Callers pass their operation type as
     * bank, which matters only for status 0x02/0x82, and the detail value as iHandle, which
     * matters only for status 0x01.
     */
    public RADIO_STATUS GetAccessStatus(int bank, int accessStatus, int iHandle) {

        RADIO_STATUS rfidPrvRadioStatus = RADIO_STATUS.RADIO_STATUS_SUCCESS;
        // The reader's success code returns at once, before any of the error cases is tried.
        if (accessStatus == rfidPrvRadioStatus.getVal()) {
            return rfidPrvRadioStatus;
        }
        switch (accessStatus) {
            case 0x01:
                // For status 0x01 the detail value picks the error; for example iHandle 0x03 gives
                // TAG_ACCESS_MEMORY_OVERRUN_ERROR, which the converter turns into
                // ACCESS_TAG_MEMORY_OVERRUN_ERROR.
                switch (iHandle) {
                    case 0x00:
                    case 0x0F:
                    	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_UNDEFINED_ERROR;
                        break;
                    case 0x0B:
                    	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_INSUFFICIENT_ERROR;
                        break;
                    case 0x03:
                    	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_MEMORY_OVERRUN_ERROR;
                        break;
                    case 0x04:
                    	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_MEMORY_LOCKED_ERROR;
                        break;
                    default:
                        break;
                }
                break;
            case 0x02:
            case 0x82:
                // Only a bank argument of 5 gives a password error; callers that pass 0x01, 0x0B
                // or 0x41 get TAG_ACCESS_NO_RESPONSE_ERROR for the same status value.
                switch (bank) {
                    case 5:
                    	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_PASSWORD_ERROR;
                        break;
                    default:
                    	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_NO_RESPONSE_ERROR;
                        break;
                }
                break;
            case 0x03:
            case 0x83:
            	// The converter has no case for CRC and the statuses below, so they all surface to
            	// the application as ACCESS_READER_NON_SPECIFIC_ERROR.
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_CRC_ERROR;
                break;
            case 0x04:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_READLENGTH_ERROR;
            	break;
            case 0x05:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_NOMATCHING_ERROR;
                break;
            case 0x06:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_UNDEFINED_ERROR;
                break;
            case 0x07:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_BARKER_ERROR;
                break;
            case 0x08:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_LENGTH_BIT_PARITY_ERROR;
            	break;
            case 0x21:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_OLIO_TIMEOUT_ERROR;
            	break;
            case 0x22:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_RADIO_DWELL_TIMEOUT_ERROR;
            	break;
            case 0x23:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_IO_STOP_ERROR;
            	break;
            case 0x24:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_STOP_REQUEST_ERROR;
            	break;
            case 0x25:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_UNKNOWN_CAUSE_ERROR;
            	break;
            case 0x40:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_IN_PROCESS;
            	break;
            case 0x48:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_FINAL_SUCCESS_STORED;
            	break;
            case 0x49:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_FINAL_SUCCESS_STORED_LENGTH;
            	break;
            case 0x4a:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_FINAL_SUCCESS_SEND;
            	break;
            case 0x4b:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_FINAL_SUCCESS_SEND_LENGTH;
            	break;
            case 0x4d:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_FINAL_ERROR_STORED_LENGTH;
            	break;
            case 0x4e:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_FINAL_ERROR_SEND;
            	break;
            case 0x4f:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_FINAL_ERROR_SEND_LENGTH;
            	break;
            case 0xFC:
            	rfidPrvRadioStatus = RADIO_STATUS.TAG_ACCESS_FINAL_ERROR_STORED;
            	break;
            default:
            	break;
        }
        return rfidPrvRadioStatus;
    }
    
    /**
     * Reads two values at offset as a big-endian 16-bit word. For example {0x01, 0x02} gives 258,
     * while {0x80, 0x00} wraps to -32768 through the compound assignment's narrowing to short.
     */
    public short nGEUtilreadIn16BitValue(int[] payload, int offset)
	{
		short word = 0;

        for (int index = 0; index < 2; index++)
        {
            word <<= 8;
            word += payload[index + offset];
        }
        return word;
	}
    
    /**
     * Thread entry point: blocks in the packet loop until continuePrinting is false or the host
     * connection drops.
     */
    @Override
	public void run() { 
		 backgroundWorkerForInventory();
		 }
    
   
 // Returns a single tag from the tag queue.
    
    public TagData GetTagData() 
    		{
    		// Returns null when the queue is empty. Because the size is checked first, take() does
    		// not wait when this method is the only consumer.
    		TagData currentTag = null;
    		if (tagQueue == null)
    		{
         LOGGER.log(Level.WARNING, "Tag Queue is null");
    		return currentTag;
    		}
    		if (tagQueue.size() > 0) {
            LOGGER.log(Level.INFO, "Tag Queue size: "+tagQueue.size());
    		TagData tempTagData = new TagData();
    		try {
    		// On interruption the caller receives a fresh, empty TagData rather than null.
    		tempTagData = tagQueue.take();
    		} catch (InterruptedException e) {
    		// eat the exception, could probably be better handled
    		return tempTagData;
    		}
    		currentTag = tempTagData;
    		}
    		return currentTag;
    		}
    
    /**
     * Removes and returns up to index tags in arrival order. An index of 0 gives an empty list,
     * and a negative index drains the whole queue because count never equals it.
     */
    public List<TagData> GetTagData(int index) 
    		{
    		List<TagData> currentTag = new ArrayList<TagData>();
    		int count = 0;
    		if (tagQueue == null && tagQueue.size() == 0)
    		{
    		return null;
    		}
    		while (tagQueue.size() > 0 ) {
    			if(index == count)
    				break;
    		TagData tempTagData = new TagData();
    		try {
    		tempTagData = tagQueue.take();
    		} catch (InterruptedException e) {
    			LOGGER.log(Level.WARNING, "Tag Queue interrupted");
    		}
    		// After an interrupted take(), the empty TagData created above is still added and
    		// counted.
    		currentTag.add(tempTagData);
    		count++;
    		}
    		return currentTag;
    		}

   /**
    * Returns the oldest antenna event, or null when none is queued; the size check keeps take()
    * from waiting for a single consumer.
    */
   public AntennaEventData GetAntennaEventData() 
   { 
	if(AntennaEventDataQueue != null && AntennaEventDataQueue.size() > 0) {
	try {
		return AntennaEventDataQueue.take();
		
		} catch (InterruptedException e) {
		// eat the exception, could probably be better handled
		return null;
		}
	}
	return null;
   }
   /**
    * Returns the disconnection entry the loop queued just before it exited, or null when none is
    * waiting.
    */
   public DisconnectionEventData GetDisconnectEventData() 
   { 
	if(DisconnectEventDataQueue != null && DisconnectEventDataQueue.size() > 0) {
	try {
		return DisconnectEventDataQueue.take();
		
		} catch (InterruptedException e) {
		// eat the exception, could probably be better handled
		return null;
		}
	}
	return null;
   }
   /**
    * Builds a new TagData with the result, position and signal fields of tempTag, or returns null
    * for a null input. SeenTime is shared by reference, not duplicated, so both objects point to
    * the same instance.
    */
   public TagData GetTagDataForAccessOperation(TagData tempTag)
   {
       TagData currentTag = null;
       if ((tempTag != null))
       {
    	   currentTag =new TagData();
           currentTag.setOpCode(tempTag.getOpCode());
           currentTag.AccessOptErrorCode = tempTag.AccessOptErrorCode;
           currentTag.setAccessOperationStatus(tempTag.getAccessOperationStatus());
           currentTag.m_eOpStatus = tempTag.getAccessOperationStatus();
           currentTag.setChannelIndex(tempTag.getChannelIndex());
           currentTag.setCRC(tempTag.getCRC());
           currentTag.setMemoryBank(tempTag.getMemoryBank());
           currentTag.setMemoryBankData(tempTag.getMemoryBankData());
           currentTag.setM_nMemoryBankDataOffset(tempTag.getM_nMemoryBankDataOffset());
           currentTag.setAccessOperationStatus(tempTag.getAccessOperationStatus());
           currentTag.setAntennaID(tempTag.getAntennaID());
           currentTag.setPC(tempTag.getPC());
           currentTag.setPeakRSSI(tempTag.getPeakRSSI());
           currentTag.setM_PhaseInfo(tempTag.getM_PhaseInfo());
           currentTag.setTagID(tempTag.getTagID());
           currentTag.setTagEventTimeStamp(tempTag.getTagEventTimeStamp());
           currentTag.setTagSeenCount(tempTag.getTagSeenCount());
           currentTag.setXPCW1(tempTag.getXPCW1());
           currentTag.SeenTime = tempTag.SeenTime;
           currentTag.setTagSeenCount(tempTag.getTagSeenCount());
           currentTag.setUISeenTime(tempTag.SeenTime);
           currentTag.setTagControlData(tempTag.getTagControlData());
      }

      return currentTag;
   }

    /**
     * Returns the oldest GPI state change queued by the loop, or null when the queue is empty.
     */
    public GPIEventData GetgpiEventData() 
    { 
 	if(GPIEventDataQueue != null && GPIEventDataQueue.size() > 0) {
 	try {
 		return GPIEventDataQueue.take();
 		
 		} catch (InterruptedException e) {
 		// eat the exception, could probably be better handled
 		return null;
 		}
 	}
 	return null;
    }
    
    /**
     * Returns the oldest temperature alarm, or null when none is queued.
     */
    public TemperatureAlarmData GetTemperatureAlarmData() 
    { 
 	if(TemperatureEventDataQueue != null && TemperatureEventDataQueue.size() > 0) {
 	try {
 		return TemperatureEventDataQueue.take();
 		
 		} catch (InterruptedException e) {
 		// eat the exception, could probably be better handled
 		return null;
 		}
 	}
 	return null;
    }

	public void PurgeQueue() {
		// The packet queues are cleared only when tags are buffered; with an empty tagQueue
		// nothing is cleared, including pending inventory and command packets.
		if(!tagQueue.isEmpty())
		{
			tagQueue.clear();
			queuingPackets.clearInventoryQueue();
  			queuingPackets.clearCommandQueue();
          
		}
	}
	
    /**
     * Only sets the flag; the packet loop keeps running and handling packets.
     */
    public void pauseInventory() {
        LOGGER.log(Level.INFO , "paused inventory");
        isPaused = true;
    }

/**
 * Sets continuePrinting back to true. This keeps a running loop alive but does not start a new
 * thread once run() has returned.
 */
public void restartInventory() {
	
	continuePrinting = true;
    isPaused =false;
    synchronized (waitObject) {
        waitObject.notifyAll();
    }
    
}
    public void resumeInventory() {
        isPaused = false;
        LOGGER.log(Level.INFO , "resumed Inventory");
        synchronized (waitObject) {
            waitObject.notifyAll();
        }
    }

    /**
     * Sets isPaused rather than continuePrinting, so the packet loop keeps running;
     * setContinuePrinting(false) is what ends it.
     */
    public void stopInventory() {
        isPaused = true;
        synchronized (waitObject) {
            waitObject.notifyAll();
        }
    }

	
	/**
	 * Writes both values into the current tagStorageSettings object; the buffer checks in
	 * handleTagInfoPkt read the new limit from the next tag packet on.
	 */
	public void SetTagStorageSettings(int maxTagcount, boolean discardTagsInQueueOnStop) {
		tagStorageSettings.setMaxTagCount(maxTagcount);
		tagStorageSettings.discardTagsOnInventoryStop(discardTagsInQueueOnStop);
	}
	
	public boolean getContinuePrinting()
	{
		return this.continuePrinting;
		
	
	}
	/**
	 * Setting false ends the loop after the packet being handled, and run() then returns.
	 */
	public void setContinuePrinting(boolean value)
	{
		this.continuePrinting = value;
	}

	public boolean getDiscardTagsOnInventoryStop()
	{
		return this.discardTagsOnInventoryStop;
	}
	
	public TagStorageSettings getTagStorageSettings()
	{
		return tagStorageSettings;
	}
	
	/**
	 * Replaces the settings object that the buffer checks read on each tag packet.
	 */
	public void setTagStorageSettings(TagStorageSettings tagStorageSettings)
	{
		this.tagStorageSettings = tagStorageSettings;
	}
	
	public void setDiscardTagsOnInventoryStop(boolean value)
	{
		this.discardTagsOnInventoryStop = value;
	}

	public boolean isInventoryOperation() {
		return IsInventoryOperation;
	}

	public void setInventoryOperation(boolean isInventoryOperation) {
		IsInventoryOperation = isInventoryOperation;
	}
	
	public boolean isPostFilterEnabled() {
		return IsPostFilterEnabled;
	}

	public void setPostFilterEnabled(boolean isPostFilterEnabled) {
		IsPostFilterEnabled = isPostFilterEnabled;
	}
	
	public boolean getIsAccessOperation() {
		return IsAccessOperation;
	}

	public void setIsAccessOperation(boolean isAccessOperation) {
		IsAccessOperation = isAccessOperation;
	}
	public int getSuccessCount() {
		return SuccessCount;
	}

	/**
	 * SuccessCount is static, so this resets or changes the count seen by every instance.
	 */
	public void setSuccessCount(int successCount) {
		SuccessCount = successCount;
	}
	
	public int getAccessOperationType() {
    	return AccessOperationType;
	}

	public void setAccessOperationType(int accessOperationType) {
		AccessOperationType = accessOperationType;
	}
	
	public boolean getIsAccessOperationtagEnqueued() {
    	return IsAccessOperationtagEnqueued;
	}

	public void setIsAccessOperationtagEnqueued(boolean IsAccessOperationtagEnqueued) {
		this.IsAccessOperationtagEnqueued = IsAccessOperationtagEnqueued;
	}
	
	
	public int getFailureCount() {
		return FailureCount;
	}

	/**
	 * FailureCount is static, so the value is shared by all instances.
	 */
	public void setFailureCount(int failureCount) {
		FailureCount = failureCount;
	}
	
	  
	public boolean getIsGpiStart() {
    	return IsGpiStart;
	}

	public void setIsGpiStart(boolean IsGpiStart) {
		this.IsGpiStart = IsGpiStart;
	}
	
	public int getSelectedMemoryBankAccessOperation() {
    	return SelectedMemoryBankAccessOperation;
	}

	/**
	 * Recorded on single-operation results as their memory bank, through
	 * MEMORY_BANK.GetMemoryBankValue.
	 */
	public void setSelectedMemoryBankAccessOperation(int selectedMemoryBankAccessOperation) {
		SelectedMemoryBankAccessOperation = selectedMemoryBankAccessOperation;
	}
	public int getNumberOfAccessInfoPackets() {
    	return NumberOfAccessInfoPackets;
	}

	public void setNumberOfAccessInfoPackets(int numberOfAccessInfoPackets) {
		NumberOfAccessInfoPackets = numberOfAccessInfoPackets;
	}
	public int getMemoryBankOffSet() {
    	return MemoryBankOffSet;
	}

	public void setMemoryBankOffSet(int memoryBankOffSet) {
		MemoryBankOffSet = memoryBankOffSet;
	}
	
	public int getExpectedAccessPackets() {
    	return ExpectedAccessPackets;
	}

	/**
	 * Set before the operation starts; a post filter info packet resets it to 0.
	 */
	public void setExpectedAccessPackets(int nExpectedAccessPackets) {
		ExpectedAccessPackets = nExpectedAccessPackets;
	}
	/**
	 * Drops any undelivered access results, for example before a new access operation starts, so
	 * that getAcccessInfoTag does not return stale entries.
	 */
	public void clearAccessInfo() {
		accessInfoQueue.clear();
	}
	public TagData getAcccessInfoTag() {
		try
		{
			accessInfoQueue.size();
			// Waits up to 10 seconds for the next access result and returns null if none arrives
			// in that time.
			return accessInfoQueue.poll(10000, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException e)
		{
			throw new NullPointerException();
		}
	}

}
