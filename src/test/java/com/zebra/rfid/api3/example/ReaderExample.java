/*
 * Walks the SDK through three transports in turn, each with its own RFIDReader: RE_SERIAL over the
 * bound host and serial services, SERVICE_SERIAL over the device plugged into RfidServiceMgr, and
 * ZIOTC over the network reader's HTTPS and WSS ports. Each transport is prepared before its
 * Readers or RFIDReader is created and connected: tags are seeded, services are bound or plugged
 * in, and properties are set. The serial part goes furthest, covering capabilities, antenna power,
 * a timed inventory, a write then read of user memory, and then the raw RFIDManagerAPI path over
 * the same services. The bindings, the plugged-in device and the system properties stay in place
 * after the run.
 */
package com.zebra.rfid.api3.example;

import com.zebra.rfid.api3.ACCESS_OPERATION_CODE;
import com.zebra.rfid.api3.AccessOperationParams;
import com.zebra.rfid.api3.Antennas;
import com.zebra.rfid.api3.ENUM_TRANSPORT;
import com.zebra.rfid.api3.MEMORY_BANK;
import com.zebra.rfid.api3.RFIDManagerAPI;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.Readers;
import com.zebra.rfid.api3.StandInServices;
import com.zebra.rfid.api3.TagAccess;
import com.zebra.rfid.api3.TagData;
import com.zebra.rfid.RfidServiceMgr;
import com.zebra.rfidserial.RFIDSerialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.networkreader.StandInNetworkReader;
import standin.textreader.StandInTextReader;

import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The SDK's start, run under Robolectric against the stand-ins: an NGE reader with two tags behind
 * the host and serial services, a text-protocol reader behind the platform RFID service, and a
 * network reader on loopback. Each step prints what it returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReaderExample {
    /**
     * All three readers share this one tag ID. The write and read access operations below address
     * the tag by it, while the second serial tag only shows up in the inventory.
     */
    private static final String EPC = "E28011606000020000000001";

    @Test
    public void run() throws Exception {
        Logger.getLogger("").setLevel(Level.WARNING); // the SDK logs through java.util.logging
        RFIDSerialService serial = StandInServices.serial();
        // The first tag gets three more memory values after its ID; the second tag is added with
        // its ID alone.
        serial.reader().addTag(EPC, "0000000000000000", "E2801160", "0000000000000000");
        serial.reader().addTag("E28011606000020000000002");
        // Both services are bound only after the tags are seeded, and before Readers is created
        // below.
        StandInServices.bind(StandInServices.host(), serial);

        // The instance is never used again; only its construction with the application context and
        // RE_SERIAL comes before the reader is built.
        new Readers(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.RE_SERIAL);
        RFIDReader reader = new RFIDReader("RE40", 921600, "RE_SERIAL");
        reader.connect();
        print("connect", reader.isConnected());
        print("capabilities", reader.ReaderCapabilities.getModelName() + ", firmware " + reader.ReaderCapabilities.getFirwareVersion()
                + ", " + reader.ReaderCapabilities.getNumAntennaSupported() + " antenna(s)");
        print("version", reader.versionInfo().getVersion());

        Antennas.AntennaRfConfig rfConfig = reader.Config.Antennas.getAntennaRfConfig((short) 1);
        // Stores the last index of the capability's power table; the RF config holds an index into
        // that table, not a dBm value.
        rfConfig.setTransmitPowerIndex(reader.ReaderCapabilities.getTransmitPowerLevelValues().length - 1);
        reader.Config.Antennas.setAntennaRfConfig((short) 1, rfConfig);
        // Reads the config back so the printout shows what the reader kept, not what was asked
        // for. The table value is divided by 10, so an entry of 300 prints as 30.0 dBm.
        int powerIndex = reader.Config.Antennas.getAntennaRfConfig((short) 1).getTransmitPowerIndex();
        print("power", reader.ReaderCapabilities.getTransmitPowerLevelValues()[powerIndex] / 10.0 + " dBm");

        reader.PerformInventory(null, null, null);
        Thread.sleep(500);
        reader.StopInventory();
        // A tag is usually reported many times within the 500 ms window, so the TreeSet drops the
        // repeats and sorts the IDs, which gives a stable printout.
        Set<String> epcs = new TreeSet<>();
        for (TagData tag : reader.GetReadTags(1000, true))
            epcs.add(tag.getTagID());
        print("inventory", epcs);

        TagAccess tagAccess = new TagAccess();
        AccessOperationParams write = new AccessOperationParams();
        write.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE;
        write.m_WriteAccessParams = tagAccess.new WriteAccessParams(MEMORY_BANK.MEMORY_BANK_USER, 0, 4, 0, new byte[]{0x12, 0x34, 0x56, 0x78});
        // The TagData passed here receives the write's result but is not looked at; only the read
        // below shows whether the bytes landed.
        reader.C1G2AccessOperation(EPC, write, null, null, null, new TagData(), null, 0, false, false, false);
        AccessOperationParams read = new AccessOperationParams();
        read.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ;
        read.m_ReadAccessParams = tagAccess.new ReadAccessParams();
        read.m_ReadAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
        read.m_ReadAccessParams.setCount(2);
        TagData tagData = new TagData();
        reader.C1G2AccessOperation(EPC, read, null, null, null, tagData, null, 0, false, false, false);
        print("write 12345678 and read user memory of " + EPC, tagData.getMemoryBankData());
        reader.disconnect();
        print("disconnect", reader.isConnected());

        // Runs after the reader has disconnected, over the same bound serial services, sending a
        // raw text command and reading back its reply.
        RFIDManagerAPI manager = RFIDManagerAPI.getRFIDManagerAPI();
        manager.initialize(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.RE_SERIAL);
        print("RFIDManagerAPI connect", manager.connect());
        manager.Write("getversion");
        print("RFIDManagerAPI getversion", manager.ReadData());
        manager.Disconnect();

        StandInTextReader textReader = new StandInTextReader();
        textReader.addTag(EPC, "E2801160200012345678", "0000000000000000", 0, 0);
        // The name must match the one given to RFIDReader two lines below, because the service's
        // Connect refuses any other name. Plugging in also has to come first, since
        // RfidServiceMgr.getInstance throws while no device is plugged in.
        RfidServiceMgr.plugIn("RFID reader", textReader);
        new Readers(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.SERVICE_SERIAL);
        RFIDReader handheld = new RFIDReader("RFID reader", 0, "SERVICE_SERIAL");
        handheld.connect();
        print("SERVICE_SERIAL connect", handheld.ReaderCapabilities.getModelName() + ", firmware " + handheld.ReaderCapabilities.getFirwareVersion());
        handheld.PerformInventory(null, null, null);
        Thread.sleep(500);
        handheld.StopInventory();
        // Prints only the first tag read; the text reader was given a single tag.
        print("SERVICE_SERIAL inventory", handheld.GetReadTags(100, true)[0].getTagID());
        handheld.disconnect();

        StandInNetworkReader networkReader = new StandInNetworkReader("secret", 2);
        networkReader.addTag(EPC, "E2801170200012345678", "00000000", 0, 0);
        // System properties are JVM-wide and are not cleared here, so anything else run later in
        // the same JVM sees them too.
        System.setProperty("ziotc.localReader", "true");
        System.setProperty("ziotc.wssPort", String.valueOf(networkReader.wssPort()));
        RFIDReader fixed = new RFIDReader(networkReader.host(), networkReader.httpsPort(), "ZIOTC", "secret");
        fixed.connect();
        print("ZIOTC connect", fixed.isConnected());
        fixed.PerformInventory(null, null, null);
        Thread.sleep(500);
        fixed.StopInventory();
        print("ZIOTC inventory", fixed.GetReadTags(100, true)[0].getTagID());
        fixed.disconnect();
        // Stopped only after the reader has disconnected from it.
        networkReader.stop();
    }

    /**
     * Prints lines such as "example: connect -> true".
     */
    private static void print(String step, Object result) {
        System.out.println("example: " + step + " -> " + result);
    }
}
