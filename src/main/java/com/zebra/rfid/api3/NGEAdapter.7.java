package com.zebra.rfid.api3;

import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NGEAdapter implements EventListener {

	private NGEApi ngeApi;
	public RfidGlobalData rfidGlobalData;
	boolean uniqueTagReport;
	LINK_PROFILE_DATA[] ngeLinkProfileData;
	private READER_TYPE readerType;
	public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");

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
		ngeApi.IsGpiStart = false;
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

						ngeApi.IsGpiStart = true;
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

}
