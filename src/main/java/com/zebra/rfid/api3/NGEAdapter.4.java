package com.zebra.rfid.api3;

import util.ChannelHelper;
import com.zebra.rfid.api3.common.GpioReadWrite;
import com.zebra.rfid.api3.common.UserNVM;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

/**
 * Adapter between the RFID API layer and the NGE radio interface; the event registration list is
 * static, so every instance shares one registration table.
 */
public class NGEAdapter implements EventListener {

    private static List<EventRegistration> eventRegistrationStatus = new ArrayList();
    GPI_PORT_STATE ngeAdapter_getPortState_state;
    public RfidGlobalData rfidGlobalData;
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    public TagData ngeAdapterGetAccessTagData_tagData;
    private NGEApi ngeApi;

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
        // Polls the read tags for up to 10 seconds while the access operation is running
        do {
            // Only the first tag returned by GetReadTags is checked, and its ID must equal tagId
            // exactly; a non-matching head tag is consumed and the poll repeats.
            if (this.ngeApi.getInventoryOperation().IsAccessOperation && (readTags = GetReadTags(1, false)) != null && readTags.length > 0 && readTags[0].getTagID().equals(tagId)) {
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
        } while (new Date().getTime() < time + 10000 && this.ngeApi.getInventoryOperation().IsAccessOperation);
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
}
