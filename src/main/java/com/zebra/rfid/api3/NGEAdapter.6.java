package com.zebra.rfid.api3;

import android.content.Context;
import android.os.SystemClock;
import com.zebra.rfid.api3.common.Channel;
import com.zebra.rfid.api3.common.HopLogic;
import com.zebra.rfid.api3.common.StatusEventData;
import com.zebra.rfid.api3.common.UserNVM;
import com.zebra.rfid.api3.common.regLBT;
import com.zebra.rfid.api3.common.regOnOff;
import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.StatusEvents;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that pushes region, channel, regulatory timing and trigger settings to the reader
 * through NGEApi and queues the resulting status events on a static queue shared by every
 * instance.
 */
public class NGEAdapter implements EventListener {


    public RfidGlobalData rfidGlobalData;
    int baudRate;
    List<String> channels;
    ArrayList<Integer> frequenciesOfChannels;
    int retryCount;
    Context contextGlobal;
    private NGEApi ngeApi;
    private boolean IsRSSIFilterApplied;
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    private com.zebra.rfid.api3.eventHandling.Events events;
    private static BlockingQueue<NGEEvents> eventsQueue = new LinkedBlockingQueue<>();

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

}
