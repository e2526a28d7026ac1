package com.zebra.rfid.api3;
import com.zebra.rfid.api3.common.Channel;
import com.zebra.rfid.api3.common.PixieModelInfo;
import com.zebra.rfid.api3.common.StatusEventData;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

public class NGEAdapter implements EventListener {
	// logger
	public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
	public TagStorageSettings ngeAdapter_TagStorageSettings;
	private com.zebra.rfid.api3.eventHandling.Events events;

	public RfidGlobalData rfidGlobalData;
	ReaderID readerID;
	protected boolean isPeriodic;
	int manufactureDate;
	boolean radioPowerControlSupported, radioTransmitDelaySupported;
	List<Integer> powerTableValue;
	short powerTableLength;
	public RfidConnectionState rfidConnectionState;
	CONNECTION_STATE connectionToReaderStatus;
	private NGEApi ngeApi; // Holding NGEApi internally
	public DutyCycle dutyCycle;
	short powerMin;
	short powerStep;

	private Date date;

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
            // Integer.parseInt("") always throws NumberFormatException, so a failed param-18 read
            // aborts this method before the duty-cycle list is built.
            manufactureDate   = Integer.parseInt("");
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
		  TreeMap<Short, ANTENNA_EVENT_TYPE> antennaState = rfidGlobalData.antennaState;
		  // The key checked is mode, which is treated as the antenna id. An unknown id or an empty
		  // state map returns RFID_API_UNKNOWN_ERROR and leaves antennaProperties untouched.
		  if(antennaState != null && antennaState.size() > 0 && rfidGlobalData.antennaState.containsKey(mode)) {
		  if (rfidGlobalData.antennaState.get(mode) == ANTENNA_EVENT_TYPE.ANTENNA_CONNECTED) {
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
}
