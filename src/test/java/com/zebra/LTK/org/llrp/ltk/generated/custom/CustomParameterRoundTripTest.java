/*
 * Checks that the custom LLRP parameters and messages survive encoding and decoding. Each test
 * builds a value through its setters and passes it to roundTrip, which encodes it and decodes the
 * bits with the type's bit-list constructor. roundTrip also requires that re-encoding the decoded
 * copy gives the same bits, so the test body only has to check the fields that matter.
 * Enumerations are checked for keeping their code and for refusing an undefined one. A generic
 * Custom built from a typed parameter's bits is converted back into the typed class. The two
 * firmware-update messages are decoded as whole messages, and status supplies the LLRPStatus that
 * results and responses carry.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.GenericParameterType;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.GenericResponseSpecType;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotAntennaStopTriggerType;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoBatteryStatus;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoMLTTagState;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.custom.messages.MOTO_UPDATE_RADIO_FIRMWARE;
import com.zebra.LTK.org.llrp.ltk.generated.custom.messages.MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE;
import com.zebra.LTK.org.llrp.ltk.generated.custom.parameters.*;
import com.zebra.LTK.org.llrp.ltk.generated.enumerations.StatusCode;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.EPCData;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.EPC_96;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.LLRPStatus;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitArray_HEX;
import com.zebra.LTK.org.llrp.ltk.types.BytesToEnd_HEX;
import com.zebra.LTK.org.llrp.ltk.types.Integer96_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedIntegerArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

import java.util.function.Function;

import org.junit.Test;

/** The custom LLRP parameters: each built, encoded to bits, decoded back and compared. */
public class CustomParameterRoundTripTest {

    /**
     * Gives the bits of one unsigned byte, the form the enumeration constructors decode, so a test
     * can build an enum from a raw code: u8(3) becomes the result type with code 3.
     */
    private static LLRPBitList u8(int value) {
        return new UnsignedByte(value).encodeBinary();
    }

    /** Decodes the parameter's own bits and checks that they encode back unchanged. */
    private static <T extends Custom> T roundTrip(T parameter, Function<LLRPBitList, T> decoder) {
        // The parameter's own encoding is the decoder's only input, so a failure here comes from
        // this type's encode and decode, not from hand-built bits.
        LLRPBitList bits = parameter.encodeBinary();
        T decoded = decoder.apply(bits);
        // The bit strings are compared rather than the objects. A field that is skipped, reordered
        // or given the wrong width while decoding makes the re-encoded string differ, even when
        // the fields asserted later look right.
        assertEquals(bits.toString(), decoded.encodeBinary().toString());
        // The decoded copy is returned so the caller can check single fields after the bit-level
        // check has passed.
        return decoded;
    }

    @Test
    public void enumerationsKeepTheirCodeAndRefuseUnknownOnes() {
        // Lost is encoded, decoded into a new instance and then named, so the code and the name
        // must map in both directions.
        assertEquals("Lost", new MotoMLTTagState(new MotoMLTTagState(MotoMLTTagState.Lost).encodeBinary()).toString());
        // Raw code 1 must decode to the BATTERY_DISCHARGING constant, which pins that constant's
        // numeric value.
        assertEquals(MotoBatteryStatus.BATTERY_DISCHARGING, new MotoBatteryStatus(u8(1)).intValue());
        assertEquals("STATUS_UNKNOWN", new MotoBatteryStatus(new MotoBatteryStatus(MotoBatteryStatus.STATUS_UNKNOWN).encodeBinary()).toString());
        // Code 9 is not a defined battery status, so the constructor must throw
        // IllegalArgumentException. fail is reached only if it accepts the code.
        try {
            new MotoBatteryStatus(u8(9));
            fail("code 9 is no battery status");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void tagOperationsAndResultsKeepArraysAndTrailingData() {
        MotoFujitsuAreaReadLock lock = new MotoFujitsuAreaReadLock();
        lock.setOpSpecID(new UnsignedShort(4));
        lock.setAreaGroupPointer(new UnsignedByte(2));
        // The mask array has two entries and the action array one. Decoding must use each array's
        // own count, or the password is read from the wrong bit position.
        lock.setAreaReadLockMask(new UnsignedShortArray_HEX(new short[] {0x00FF, 0x0F0F}));
        lock.setAreaReadLockAction(new UnsignedShortArray_HEX(new short[] {0x0001}));
        lock.setAreaGroupPassword(new UnsignedInteger(0x1234));
        // the password follows two counted arrays
        assertEquals(0x1234, roundTrip(lock, MotoFujitsuAreaReadLock::new).getAreaGroupPassword().intValue());

        MotoFujitsuReadBlockLockOpSpecResult result = new MotoFujitsuReadBlockLockOpSpecResult();
        result.setResult(new MotoFujitsuOpSpecResultType(u8(3)));
        result.setOpSpecID(new UnsignedShort(4));
        result.setBlockLockStatus(new UnsignedShortArray_HEX(new short[] {0x1234, 0x00FF}));
        MotoFujitsuReadBlockLockOpSpecResult status = roundTrip(result, MotoFujitsuReadBlockLockOpSpecResult::new);
        assertEquals(3, status.getResult().intValue());
        assertEquals(2, status.getBlockLockStatus().size());

        MotoGenericCustomOpSpecResult generic = new MotoGenericCustomOpSpecResult();
        generic.setResult(new MotoOpSpecResultType(u8(0)));
        generic.setOpSpecID(new UnsignedShort(9));
        // BytesToEnd data has no length field and runs to the end of the parameter. "A1B2C3" is
        // three bytes, so the decoded size of 3 shows that decoding stopped at the parameter's
        // end.
        generic.setData(new BytesToEnd_HEX("A1B2C3"));
        assertEquals(3, roundTrip(generic, MotoGenericCustomOpSpecResult::new).getData().size());
    }

    @Test
    public void genericOpSpecKeepsParamSpecsApartFromResponseSpecs() {
        MotoGenericCustomOpSpec spec = new MotoGenericCustomOpSpec();
        spec.setOpSpecID(new UnsignedShort(7));
        spec.setAccessPassword(new UnsignedInteger(0x1234));
        spec.setIsSecureMode(new Bit(0));
        spec.setGen2Command(new UnsignedShortArray_HEX(new short[] {0x00E0}));
        spec.setManufacturerID(new UnsignedShortArray_HEX(new short[] {0x0001}));
        // The spec mixes fixed fields, several counted arrays and then two parameter lists, so
        // each count must be decoded correctly before the lists can be reached.
        spec.setGenericData(new UnsignedIntegerArray(new UnsignedInteger[] {new UnsignedInteger(5)}));
        MotoGenericParamData data = new MotoGenericParamData();
        data.setNumberOfBits(new UnsignedShort(16));
        data.setData(new BytesToEnd_HEX("BEEF"));
        spec.addToMotoGenericParamSpecList(data);
        MotoGenericParamValue value = new MotoGenericParamValue();
        value.setParameter(new GenericParameterType(u8(2)));
        spec.addToMotoGenericParamSpecList(value);
        MotoGenericResponseSpec response = new MotoGenericResponseSpec();
        response.setResponseParameter(new GenericResponseSpecType(u8(1)));
        // The response-spec list gets one entry. The decoded counts of 2 and 1 show that no entry
        // crossed from one list into the other.
        spec.addToMotoGenericResponseSpecList(response);
        MotoGenericCustomOpSpec decoded = roundTrip(spec, MotoGenericCustomOpSpec::new);
        assertEquals(2, decoded.getMotoGenericParamSpecList().size());
        assertEquals(1, decoded.getMotoGenericResponseSpecList().size());
    }

    @Test
    public void readerConfigurationKeepsItsNestedParameters() {
        MotoAntennaConfig config = new MotoAntennaConfig();
        MotoAntennaStopCondition stop = new MotoAntennaStopCondition();
        stop.setAntennaStopTrigger(new MotAntennaStopTriggerType(u8(1)));
        stop.setAntennaStopConditionValue(new UnsignedShort(25));
        config.setMotoAntennaStopCondition(stop);
        MotoAntennaPhysicalPortConfig ports = new MotoAntennaPhysicalPortConfig();
        ports.setPhysicalTransmitPort(new UnsignedShort(1));
        ports.setPhysicalReceivePort(new UnsignedShort(2));
        // All four optional sub-parameters are set, and the asserts read back one field from three
        // of them.
        config.setMotoAntennaPhysicalPortConfig(ports);
        MotoAntennaQueryConfig query = new MotoAntennaQueryConfig();
        query.setEnableABFlip(new Bit(1));
        query.setEnableSLAll(new Bit(0));
        config.setMotoAntennaQueryConfig(query);
        MotoAntennaExtendedOnTime onTime = new MotoAntennaExtendedOnTime();
        onTime.setExtendedOnTime(new UnsignedShort(500));
        config.setMotoAntennaExtendedOnTime(onTime);
        MotoAntennaConfig decoded = roundTrip(config, MotoAntennaConfig::new);
        assertEquals(25, decoded.getMotoAntennaStopCondition().getAntennaStopConditionValue().intValue());
        assertEquals(2, decoded.getMotoAntennaPhysicalPortConfig().getPhysicalReceivePort().intValue());
        assertEquals(500, decoded.getMotoAntennaExtendedOnTime().getExtendedOnTime().intValue());

        // with the stop condition and the query absent, each present one still lands in its own field
        MotoAntennaConfig partial = new MotoAntennaConfig();
        partial.setMotoAntennaPhysicalPortConfig(ports);
        partial.setMotoAntennaExtendedOnTime(onTime);
        MotoAntennaConfig partialDecoded = roundTrip(partial, MotoAntennaConfig::new);
        // An absent sub-parameter must come back as null, not as an empty default object.
        assertNull(partialDecoded.getMotoAntennaStopCondition());
        assertEquals(1, partialDecoded.getMotoAntennaPhysicalPortConfig().getPhysicalTransmitPort().intValue());
        assertEquals(500, partialDecoded.getMotoAntennaExtendedOnTime().getExtendedOnTime().intValue());
    }

    @Test
    public void roSpecTriggersKeepStartAndStop() {
        ZebraTimelapseStart timelapse = new ZebraTimelapseStart();
        timelapse.setPeriod(new UnsignedInteger(60));
        // The time of day is a UTF-8 string field. Its length comes from the encoding, so "08:30"
        // must come back exactly.
        timelapse.setTimeOfDay(new UTF8String_UTF_8("08:30"));
        ZebraDistance distance = new ZebraDistance();
        distance.setValue(new UnsignedInteger(15));
        ZebraROSpecStartTrigger start = new ZebraROSpecStartTrigger();
        start.setZebraTimelapseStart(timelapse);
        start.setZebraDistance(distance);
        ZebraTimelapseStop timelapseStop = new ZebraTimelapseStop();
        timelapseStop.setPeriodicDuration(new UnsignedInteger(10));
        timelapseStop.setTotalDuration(new UnsignedInteger(100));
        ZebraROSpecStopTrigger stop = new ZebraROSpecStopTrigger();
        stop.setZebraTimelapseStop(timelapseStop);
        ZebraROTriggerSpec spec = new ZebraROTriggerSpec();
        spec.setZebraROSpecStartTrigger(start);
        spec.setZebraROSpecStopTrigger(stop);
        ZebraROTriggerSpec decoded = roundTrip(spec, ZebraROTriggerSpec::new);
        assertEquals("08:30", decoded.getZebraROSpecStartTrigger().getZebraTimelapseStart().getTimeOfDay().toString());
        assertEquals(15, decoded.getZebraROSpecStartTrigger().getZebraDistance().getValue().intValue());
        assertEquals(100, decoded.getZebraROSpecStopTrigger().getZebraTimelapseStop().getTotalDuration().intValue());

        // A start trigger with only the distance set: the missing timelapse must decode as null
        // while the distance still reads 15.
        ZebraROSpecStartTrigger distanceOnly = new ZebraROSpecStartTrigger();
        distanceOnly.setZebraDistance(distance);
        ZebraROSpecStartTrigger decodedStart = roundTrip(distanceOnly, ZebraROSpecStartTrigger::new);
        assertNull(decodedStart.getZebraTimelapseStart());
        assertEquals(15, decodedStart.getZebraDistance().getValue().intValue());
    }

    @Test
    public void reportsKeepTvAndTlvEpcs() {
        MotoSmartCeilingTagsEvent event = new MotoSmartCeilingTagsEvent();
        EPC_96 epc96 = new EPC_96();
        epc96.setEPC(new Integer96_HEX("300833B2DDD9014000000001"));
        event.addToEPCParameterList(epc96);
        EPCData epcData = new EPCData();
        epcData.setEPC(new BitArray_HEX("E2801160"));
        event.addToEPCParameterList(epcData);
        MotoSmartCeilingTagsEvent decoded = roundTrip(event, MotoSmartCeilingTagsEvent::new);
        assertEquals(2, decoded.getEPCParameterList().size());
        // The decoded list must keep its order and the concrete type of each entry: the first is
        // still EPC_96.
        assertTrue(decoded.getEPCParameterList().get(0) instanceof EPC_96);
    }

    @Test
    public void genericCustomDecodesAsItsTypedParameter() {
        MotoSledBatteryStatus battery = new MotoSledBatteryStatus();
        battery.setBatteryLevel(new UnsignedInteger(87));
        battery.setStatus(new MotoBatteryStatus(MotoBatteryStatus.BATTERY_CHARGING));
        // Builds a plain Custom from the typed parameter's bits, the form a decoder holds before
        // it knows the subtype.
        Custom generic = new Custom(battery.encodeBinary());
        // The subtype read from the generic header must equal the typed class's constant, the
        // value used to choose which typed class to build.
        assertEquals(MotoSledBatteryStatus.PARAMETER_SUBTYPE, generic.getParameterSubtype().intValue());
        // Converts the generic Custom into the typed parameter. The battery level 87 and the
        // CHARGING status must survive the conversion.
        MotoSledBatteryStatus typed = new MotoSledBatteryStatus(generic);
        assertEquals(87, typed.getBatteryLevel().intValue());
        assertEquals("BATTERY_CHARGING", typed.getStatus().toString());
    }

    @Test
    public void diagnosticsResultKeepsEntriesAndTrailingStatus() {
        MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT result = new MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT();
        AntennaVSWRTableEntry entry = new AntennaVSWRTableEntry();
        entry.setAntennaID(new UnsignedShort(3));
        result.addToAntennaVSWRTableEntryList(entry);
        // The status comes after the entry list in the encoding, so the list must be decoded to
        // its exact end before the status can be found.
        result.setLLRPStatus(status(StatusCode.M_Success));
        MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT decoded = roundTrip(result, MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT::new);
        assertEquals(1, decoded.getAntennaVSWRTableEntryList().size());
        assertEquals(StatusCode.M_Success, decoded.getLLRPStatus().getStatusCode().intValue());
    }

    @Test
    public void firmwareUpdateMessagesRoundTripAsWholeMessages() throws Exception {
        MOTO_UPDATE_RADIO_FIRMWARE request = new MOTO_UPDATE_RADIO_FIRMWARE();
        request.setFirmwareFilePath(new UTF8String_UTF_8("/sdcard/radio.bin"));
        // Messages are decoded straight from the encoded request, not through roundTrip, because
        // roundTrip accepts only Custom parameters.
        MOTO_UPDATE_RADIO_FIRMWARE sent = new MOTO_UPDATE_RADIO_FIRMWARE(request.encodeBinary());
        assertEquals("/sdcard/radio.bin", sent.getFirmwareFilePath().toString());
        // The decoded message subtype is expected to be 10 for the radio firmware update request.
        assertEquals(10, sent.getMessageSubtype().intValue());

        MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE response = new MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE();
        response.setLLRPStatus(status(StatusCode.M_FieldError));
        MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE received = new MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE(response.encodeBinary());
        assertEquals(StatusCode.M_FieldError, received.getLLRPStatus().getStatusCode().intValue());
    }

    /**
     * Builds an LLRPStatus with the given code and an empty error description. Every field is set,
     * so the status can be encoded inside a result or a response.
     */
    private static LLRPStatus status(int code) {
        LLRPStatus status = new LLRPStatus();
        status.setStatusCode(new StatusCode(code));
        status.setErrorDescription(new UTF8String_UTF_8(""));
        return status;
    }
}
