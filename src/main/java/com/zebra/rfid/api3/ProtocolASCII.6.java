package com.zebra.rfid.api3;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.Command_SetQueryParams;
import com.zebra.ASCII_SDK.Command_SetReportConfig;
import com.zebra.ASCII_SDK.Command_SetStartTrigger;
import com.zebra.ASCII_SDK.Command_SetStopTrigger;
import com.zebra.ASCII_SDK.ENUM_SESSION;
import com.zebra.ASCII_SDK.ENUM_SL_FLAG;
import com.zebra.ASCII_SDK.ENUM_STATE;
import com.zebra.ASCII_SDK.ENUM_TRIGGER_ID;
import com.zebra.ASCII_SDK.IMsg;
import com.zebra.ASCII_SDK.Param_ReportConfig;
import com.zebra.ASCII_SDK.ResponseMsg;
import com.zebra.ASCII_SDK.Response_TagData;
import com.zebra.ASCII_SDK.Response_TagProximityPercent;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

class ProtocolASCII extends ProtocolAbstract
{

    /**
     * Holds status replies from the reader until a request thread collects them with a timed poll.
     */
    private BlockingQueue <IMsg> responseStatusMessages = new LinkedBlockingQueue <>();

    //convert Received response to TagData
    private void ConvertTagDataToAPIType(ResponseMsg response, TagData m_Tagdata, int decodeTagIndex,boolean isSeenTime)
    {
        if (response instanceof Response_TagData)
        {
            Response_TagData rTagdata = (Response_TagData) response;
            m_Tagdata.m_sTagID = rTagdata.EPCId;
            if(rTagdata.response!=null)
                m_Tagdata.m_ResponseData = rTagdata.response;

            if(rTagdata.result!=null)
                m_Tagdata.m_eG2v2Status = GEN2V2_OPERATION_STATUS.GetAccessOperationStatusValue(rTagdata.result);

            if (rTagdata.PC != null) {
                // PC arrives as a hexadecimal string, e.g. "3000" becomes 12288; every other
                // numeric field below is parsed as decimal.
                m_Tagdata.m_PC = Integer.parseInt(rTagdata.PC, 16);
            }
            // Antenna ID is always reported as 1.
            m_Tagdata.m_AntennaID = 1;
            // When isSeenTime is set, the first and last seen timestamps already on the TagData
            // are left untouched.
            if(!isSeenTime)
            {
                if(rTagdata.Firstseentime!=null)
                    m_Tagdata.SeenTime.getUpTime().m_FirstSeenTimeStamp=Long.parseLong(rTagdata.Firstseentime);
                if (rTagdata.Lastseentime!=null)
                    m_Tagdata.SeenTime.getUpTime().m_LastSeenTimeStamp=Long.parseLong(rTagdata.Lastseentime);
            }

            if (rTagdata.RSSI != null)
            {
                // Short.parseShort throws NumberFormatException for text outside -32768 to 32767
                // or not numeric; RSSI, phase, channel index and proximity all go through this.
                m_Tagdata.m_PeakRSSI = Short.parseShort(rTagdata.RSSI);
            }

            if (rTagdata.Phase != null)
            {
                m_Tagdata.m_PhaseInfo = Short.parseShort(rTagdata.Phase);
            }

            if (rTagdata.ChannelIndex != null)
            {
                m_Tagdata.m_ChannelIndex = Short.parseShort(rTagdata.ChannelIndex);
            }

            if (rTagdata.TagSeenCount != null)
            {
                m_Tagdata.m_TagSeenCount = Integer.parseInt(rTagdata.TagSeenCount);
            }

            if(rTagdata.BrandIdStatus!=null)
            {
                // Any text other than "true", in any letter case, sets the status to false.
                m_Tagdata.m_brandIDStatus = rTagdata.BrandIdStatus.equalsIgnoreCase("true");
            }
            if("untraceable".equals(rTagdata.g2v2Accessoperation))
            {
                m_Tagdata.m_eG2v2OpCode = GEN2V2_OPERATION_CODE.G2V2_OPERATION_UNTRACEABLE;
            }

            if (null!=rTagdata.tagAcessOprations)
            {
                // The access operation at decodeTagIndex is the only one decoded, so the caller
                // must pass an index inside tagAcessOprations or the lookup throws.
                m_Tagdata.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(rTagdata.tagAcessOprations[decodeTagIndex].opration);
                if(m_Tagdata.m_eOpCode ==ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK)
                    m_Tagdata.m_PermaLockData = rTagdata.tagAcessOprations[decodeTagIndex].BlockPermaLocakResult;

                if (m_Tagdata.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE||
                        m_Tagdata.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE ||
                        m_Tagdata.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE)
                    m_Tagdata.m_nNumWordsWritten = rTagdata.tagAcessOprations[decodeTagIndex].wordsOperationSucceeded;

                // A missing operation status is reported as an unknown error rather than left at
                // its previous value.
                if (rTagdata.tagAcessOprations[decodeTagIndex].operationStatus!=null)
                    m_Tagdata.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(rTagdata.tagAcessOprations[decodeTagIndex].operationStatus);
                else
                    m_Tagdata.m_eOpStatus = ACCESS_OPERATION_STATUS.ACCESS_CAUSE_UNKNOWN_ERROR;

                if (rTagdata.tagAcessOprations[decodeTagIndex].memoryBank != null)
                {
                    m_Tagdata.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(rTagdata.tagAcessOprations[decodeTagIndex].memoryBank);
                }
                if (rTagdata.tagAcessOprations[decodeTagIndex].memoryBankData != null)
                {
                    m_Tagdata.m_MemoryBankData = rTagdata.tagAcessOprations[decodeTagIndex].memoryBankData;
                }
            }

        }
        else if (response instanceof Response_TagProximityPercent)
        {
            // Proximity responses only set location data; a new LocationInfo replaces any earlier
            // one on each report.
            m_Tagdata.m_bContainsLocationInfo = true;
            m_Tagdata.LocationInfo =new LocationInfo();
            Response_TagProximityPercent rProximityPercent=(Response_TagProximityPercent) response ;
            m_Tagdata.LocationInfo.m_RelativeDistance = Short.parseShort(rProximityPercent.Proximitypercent);
        }
    }

    /**
     * Maps a requested antenna power index to a power value using the reader capabilities
     * MIN_POWER, MAX_POWER and POWER_STEPS, which are read as decimal strings.
     */
    private synchronized short GetAntennaConfigurationPowerIndex(int value)
    {
        int nMinPower=0;
        int nMaxPower=0;
        int nPowerStep=0;
        if(ASCIIHelper.capabilities.containsKey("MIN_POWER")){
            nMinPower=Integer.parseInt(ASCIIHelper.capabilities.get("MIN_POWER"));
        }
        if(ASCIIHelper.capabilities.containsKey("MAX_POWER")){
            nMaxPower=Integer.parseInt(ASCIIHelper.capabilities.get("MAX_POWER"));
        }
        if(ASCIIHelper.capabilities.containsKey("POWER_STEPS")){
            nPowerStep=Integer.parseInt(ASCIIHelper.capabilities.get("POWER_STEPS"));
        }

        // The table has one slot per unit between MIN_POWER and MAX_POWER, filled from MIN_POWER
        // in POWER_STEPS increments; for example MIN 0, MAX 300, step 10 gives 301 slots holding
        // 0, 10, 20 and so on.
        int[] nPowerList= new int[nMaxPower-nMinPower+1];
        int nCount=0;
        while(nCount<nPowerList.length){
            nPowerList[nCount] = nMinPower;
            nMinPower +=  nPowerStep ;
            nCount += 1;
        }
        // Only the upper bound is clamped; there is no lower clamp.
        if(value > nMaxPower)
            value = nMaxPower;


        // The value is used as an index into the table, not as a power level, after being capped
        // at MAX_POWER; a capability missing from the map leaves its bound at zero, and a negative
        // value or a MIN_POWER above zero lets the index fall outside the table and throw
        // ArrayIndexOutOfBoundsException.
        return (short)nPowerList[value];
    }

    private Command_SetQueryParams GetCommandSingulationControl(Antennas.SingulationControl SingulationParams) {
        Command_SetQueryParams cmd = new Command_SetQueryParams();
        cmd.setPopulation(SingulationParams.getTagPopulation());
        // SL flag values 0, 1 and 2 map to asserted, deasserted and all; any other value leaves
        // the query select unset.
        switch (SingulationParams.Action.getSLFlag().getValue()) {
            case 0:cmd.setQuerySelect(ENUM_SL_FLAG.SL_FLAG_ASSERTED);
                break;
            case 1:cmd.setQuerySelect(ENUM_SL_FLAG.SL_FLAG_DEASSERTED);
                break;
            case 2:cmd.setQuerySelect(ENUM_SL_FLAG.SL_ALL);
                break;
        }

        // Session and target are passed by turning their numeric values into strings for the ASCII
        // enum lookup.
        cmd.setQuerySession(ENUM_SESSION.getEnum(SingulationParams.getSession().getValue()+""));
        cmd.setQueryTarget(ENUM_STATE.getEnum(SingulationParams.Action.getInventoryState().getValue() + ""));
        return cmd;
    }

    private Command_SetStartTrigger GetCommandStartTrigger(StartTrigger cmd) {
        Command_SetStartTrigger startCmd =new Command_SetStartTrigger();
        // Trigger types not matched below leave the command with its default field values.
        if(cmd.getTriggerType()== START_TRIGGER_TYPE.START_TRIGGER_TYPE_HANDHELD){
            startCmd.setNoRepeat(false);
            startCmd.setRepeat(true);
            startCmd.setIgnoreHandHeldTrigger(false);
            startCmd.setStartOnHandHeldTrigger(true);
            // A handheld start always uses a fixed 5000 ms start delay, whatever the start trigger
            // holds.
            startCmd.setStartDelay(5000);
            if(cmd.Handheld.getHandheldTriggerEvent()==HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED){
                startCmd.setTriggerType(ENUM_TRIGGER_ID.TRIGGER_PRESS);
            }else if(cmd.Handheld.getHandheldTriggerEvent()==HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED){
                startCmd.setTriggerType(ENUM_TRIGGER_ID.TRIGGER_RELEASE);
            }
        }else if(cmd.getTriggerType()==START_TRIGGER_TYPE.START_TRIGGER_TYPE_PERIODIC){
            startCmd.setNoRepeat(false);
            startCmd.setIgnoreHandHeldTrigger(true);
            startCmd.setStartOnHandHeldTrigger(false);
            startCmd.setRepeat(true);
            startCmd.setStartDelay(cmd.Periodic.getPeriod());
        }else if(cmd.getTriggerType()==START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE){
            // An immediate start runs once: no delay, no repeat, and the handheld trigger is
            // ignored.
            startCmd.setStartDelay(0);
            startCmd.setNoRepeat(true);
            startCmd.setRepeat(false);
            startCmd.setIgnoreHandHeldTrigger(true);
            startCmd.setStartOnHandHeldTrigger(false);
        }
        return startCmd;

    }


    private Command_SetStopTrigger GetCommandStopTrigger(StopTrigger cmd) {
        Command_SetStopTrigger command_SetStopTrigger = new Command_SetStopTrigger();
        // Each branch sets both the enable and the disable flag of every stop condition, so the
        // pair always disagrees and the reader gets an explicit choice for each one.
        if(cmd.getTriggerType()== STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_HANDHELD_WITH_TIMEOUT){
            command_SetStopTrigger.setStopOnHandHeldTrigger(true);
            command_SetStopTrigger.setIgnoreHandHeldTrigger(false);
            if(cmd.Handheld.getHandheldTriggerEvent()==HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED){
                command_SetStopTrigger.setTriggerType(ENUM_TRIGGER_ID.TRIGGER_PRESS);
            }else if(cmd.Handheld.getHandheldTriggerEvent()==HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED){
                command_SetStopTrigger.setTriggerType(ENUM_TRIGGER_ID.TRIGGER_RELEASE);
            }
            // Handheld stop ends on the trigger event or on its timeout; tag, inventory and access
            // counts are switched off with zero limits.
            command_SetStopTrigger.setEnableStopOntagcount(false);
            command_SetStopTrigger.setDisableStopOntagcount(true);
            command_SetStopTrigger.setStopTagCount(0l);
            command_SetStopTrigger.setEnableStopOnTimeout(true);
            command_SetStopTrigger.setDisableStopOnTimeout(false);
            command_SetStopTrigger.setStopTimeout(cmd.Handheld.getHandheldTriggerTimeout());
            command_SetStopTrigger.setEnableStopOnInventoryCount(false);
            command_SetStopTrigger.setDisableStoponInventoryCount(true);
            command_SetStopTrigger.setStopInventoryCount(0l);
            command_SetStopTrigger.setDisableStopOnAccessCount(true);
            command_SetStopTrigger.setenableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(0);
        }else if(cmd.getTriggerType()==STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION){
            command_SetStopTrigger.setStopOnHandHeldTrigger(false);
            command_SetStopTrigger.setIgnoreHandHeldTrigger(true);
            command_SetStopTrigger.setEnableStopOntagcount(false);
            command_SetStopTrigger.setDisableStopOntagcount(true);
            command_SetStopTrigger.setStopTagCount(0);
            command_SetStopTrigger.setEnableStopOnTimeout(true);
            command_SetStopTrigger.setDisableStopOnTimeout(false);
            // A duration stop is a pure timeout of the given milliseconds.
            command_SetStopTrigger.setStopTimeout(cmd.getDurationMilliSeconds());
            command_SetStopTrigger.setEnableStopOnInventoryCount(false);
            command_SetStopTrigger.setDisableStoponInventoryCount(true);
            command_SetStopTrigger.setStopInventoryCount(0);
            command_SetStopTrigger.setDisableStopOnAccessCount(true);
            command_SetStopTrigger.setenableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(0);
        }else if(cmd.getTriggerType()==STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT){
            command_SetStopTrigger.setStopOnHandHeldTrigger(false);
            command_SetStopTrigger.setIgnoreHandHeldTrigger(true);
            command_SetStopTrigger.setEnableStopOntagcount(false);
            command_SetStopTrigger.setDisableStopOntagcount(true);
            command_SetStopTrigger.setStopTagCount(0l);
            command_SetStopTrigger.setEnableStopOnTimeout(true);
            command_SetStopTrigger.setDisableStopOnTimeout(false);
            command_SetStopTrigger.setStopTimeout(cmd.NumAttempts.getTimeout());
            command_SetStopTrigger.setEnableStopOnInventoryCount(true);
            command_SetStopTrigger.setDisableStoponInventoryCount(false);
            // Stops after N inventory rounds or the timeout, whichever comes first.
            command_SetStopTrigger.setStopInventoryCount(cmd.NumAttempts.getN());
            command_SetStopTrigger.setDisableStopOnAccessCount(true);
            command_SetStopTrigger.setenableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(0);
        }else if(cmd.getTriggerType()==STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT){
            // The access count stop leaves the tag and inventory count limits at their defaults
            // because only their flags are set here.
            command_SetStopTrigger.setStopOnHandHeldTrigger(false);
            command_SetStopTrigger.setIgnoreHandHeldTrigger(true);
            command_SetStopTrigger.setenableStopOnAccessCount(true);
            command_SetStopTrigger.setDisableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(cmd.AccessCount.getN());
            command_SetStopTrigger.setEnableStopOnTimeout(true);
            command_SetStopTrigger.setDisableStopOnTimeout(false);
            command_SetStopTrigger.setStopTimeout(cmd.AccessCount.getTimeout());
            command_SetStopTrigger.setEnableStopOnInventoryCount(false);
            command_SetStopTrigger.setDisableStoponInventoryCount(true);
            command_SetStopTrigger.setEnableStopOntagcount(false);
            command_SetStopTrigger.setDisableStopOntagcount(true);
        }else if(cmd.getTriggerType()==STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT){
            command_SetStopTrigger.setStopOnHandHeldTrigger(false);
            command_SetStopTrigger.setIgnoreHandHeldTrigger(true);
            // Stops after N tags are observed or the timeout, whichever comes first.
            command_SetStopTrigger.setEnableStopOntagcount(true);
            command_SetStopTrigger.setDisableStopOntagcount(false);
            command_SetStopTrigger.setStopTagCount(cmd.TagObservation.getN());
            command_SetStopTrigger.setEnableStopOnTimeout(true);
            command_SetStopTrigger.setDisableStopOnTimeout(false);
            command_SetStopTrigger.setStopTimeout(cmd.TagObservation.getTimeout());
            command_SetStopTrigger.setEnableStopOnInventoryCount(false);
            command_SetStopTrigger.setDisableStoponInventoryCount(true);
            command_SetStopTrigger.setDisableStopOnAccessCount(true);
            command_SetStopTrigger.setenableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(0);
        }else if(cmd.getTriggerType()==STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE){
            // An immediate stop turns every stop condition off and sets all limits to zero.
            command_SetStopTrigger.setIgnoreHandHeldTrigger(true);
            command_SetStopTrigger.setDisableStoponInventoryCount(true);
            command_SetStopTrigger.setDisableStopOntagcount(true);
            command_SetStopTrigger.setEnableStopOnInventoryCount(false);
            command_SetStopTrigger.setEnableStopOntagcount(false);
            command_SetStopTrigger.setEnableStopOnTimeout(false);
            command_SetStopTrigger.setDisableStopOnTimeout(true);
            command_SetStopTrigger.setStopInventoryCount(0l);
            command_SetStopTrigger.setStopOnHandHeldTrigger(false);
            command_SetStopTrigger.setStopTagCount(0l);
            command_SetStopTrigger.setStopTimeout(0);
            command_SetStopTrigger.setDisableStopOnAccessCount(true);
            command_SetStopTrigger.setenableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(0);
        }
        return command_SetStopTrigger;
    }


    private Command_SetReportConfig GetCommandTagStorageSettings(TagStorageSettings TSS) {
        Command_SetReportConfig cmd = new Command_SetReportConfig();
        cmd.ReportConfig = new Param_ReportConfig();
        // Every optional field is excluded first, so only fields named in the tag storage settings
        // are reported.
        cmd.ReportConfig.setExcChannelIndex(true);
        cmd.ReportConfig.setExcFirstSeenTime(true);
        cmd.ReportConfig.setExcLastseenTime(true);
        cmd.ReportConfig.setExcPC(true);
        cmd.ReportConfig.setExcPhase(true);
        cmd.ReportConfig.setExcRSSI(true);
        cmd.ReportConfig.setExcTagSeenCount(true);
        TAG_FIELD tags[] = TSS.getTagFields();
        // Fields accumulate across the array; repeating a field or mixing it with ALL_TAG_FIELDS
        // gives the same result as naming it once. An empty array reports none of the optional
        // fields.
        for(int i=0; i< tags.length; i++){
            TAG_FIELD tag_field=tags[i];
            if(tag_field== TAG_FIELD.TAG_SEEN_COUNT){
                cmd.ReportConfig.setIncTagSeenCount(true);
                cmd.ReportConfig.setExcTagSeenCount(false);
            }else  if(tag_field== TAG_FIELD.FIRST_SEEN_TIME_STAMP){
                cmd.ReportConfig.setIncFirstSeenTime(true);
                cmd.ReportConfig.setExcFirstSeenTime(false);
            }else  if(tag_field== TAG_FIELD.LAST_SEEN_TIME_STAMP){
                cmd.ReportConfig.setIncLastSeenTime(true);
                cmd.ReportConfig.setExcLastseenTime(false);
            }else  if(tag_field== TAG_FIELD.PEAK_RSSI){
                cmd.ReportConfig.setIncRSSI(true);
                cmd.ReportConfig.setExcRSSI(false);
            }else  if(tag_field== TAG_FIELD.PC){
                cmd.ReportConfig.setIncPC(true);
                cmd.ReportConfig.setExcPC(false);
            }else  if(tag_field== TAG_FIELD.PHASE_INFO){
                cmd.ReportConfig.setIncPhase(true);
                cmd.ReportConfig.setExcPhase(false);
            }else  if(tag_field== TAG_FIELD.CHANNEL_INDEX){
                cmd.ReportConfig.setIncChannelIndex(true);
                cmd.ReportConfig.setExcChannelIndex(false);
            }else  if(tag_field== TAG_FIELD.ALL_TAG_FIELDS){
                cmd.ReportConfig.setIncTagSeenCount(true);
                cmd.ReportConfig.setExcTagSeenCount(false);
                cmd.ReportConfig.setIncFirstSeenTime(true);
                cmd.ReportConfig.setExcFirstSeenTime(false);
                cmd.ReportConfig.setIncLastSeenTime(true);
                cmd.ReportConfig.setExcLastseenTime(false);
                cmd.ReportConfig.setIncRSSI(true);
                cmd.ReportConfig.setExcRSSI(false);
                cmd.ReportConfig.setIncPC(true);
                cmd.ReportConfig.setExcPC(false);
                cmd.ReportConfig.setIncPhase(true);
                cmd.ReportConfig.setExcPhase(false);
                cmd.ReportConfig.setIncChannelIndex(true);
                cmd.ReportConfig.setExcChannelIndex(false);
            }
        }

        return  cmd;
    }

    private Object GetResponseDataReceived(String RequestResponse)
    {
        try {
            // Configuration changes wait 2 seconds for a reply; every other request waits 15
            // seconds.
            int timeout=15000;
            switch (RequestResponse){
                case "ChangeConfig": timeout=2000;break;
                default: timeout=15000;break;
            }
            // Returns null when nothing arrives before the timeout, so callers must treat null as
            // no response.
            return this.responseStatusMessages.poll(timeout,
                    TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException ex)
        {
            // An interrupt is logged and turned into a null result, and the thread's interrupt
            // flag is not set again.
            ASCIIProcessor.LOGGER.log(Level.INFO, ex.getMessage());
        }
        return null;
    }
}
