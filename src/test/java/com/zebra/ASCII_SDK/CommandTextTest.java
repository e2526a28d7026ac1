/*
 * Checks the command strings ASCIIProcessor builds for inventory, read and write, and the
 * settings-query strings it builds with .noexec. Each command gets its options and an access
 * config, and the expected text fixes the option order. That order is .doselect right after the
 * name, then password, bank and offset, then length or data, then block write and criteria index,
 * with a newline at the end. The second test also parses echoed settings lines back into commands
 * and checks that rebuilding one drops .noexec.
 */
package com.zebra.ASCII_SDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.CONFIG_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_Read;
import com.zebra.rfid.ZIOTC_SDK.Command_Write;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_ID;
import com.zebra.rfid.ZIOTC_SDK.Param_AccessConfig;

import org.junit.Test;

/** The command lines the text protocol sends, built as ProtocolASCII builds them. */
public class CommandTextTest {

    /**
     * Builds an access config whose only setting is the select flag, and true makes the builder
     * insert .doselect directly after the command name.
     */
    private static Param_AccessConfig doSelect(boolean prefilter) {
        Param_AccessConfig config = new Param_AccessConfig();
        config.setDoSelect(prefilter);
        return config;
    }

    @Test
    public void inventoryReadAndWriteCarryTheirOptions() {
        Command_Inventory inventory = new Command_Inventory();
        inventory.AccessConfig = doSelect(false);
        assertEquals("inventory\n", ASCIIProcessor.getCommandString(inventory));
        inventory.AccessConfig = doSelect(true);
        assertEquals("inventory .doselect\n", ASCIIProcessor.getCommandString(inventory));

        Command_Read read = new Command_Read();
        read.setBank(ENUM_MEMORY_BANK.TID);
        read.setLength((short) 6);
        read.setOffset((short) 0);
        read.setPassword(0);
        read.AccessConfig = doSelect(false);
        // Password 0 prints as the two digits 00, and the bank name is written in lower case.
        assertEquals("read .password 00 .bank tid .offset 0 .length 6\n", ASCIIProcessor.getCommandString(read));
        read.setCriteriaIndex((short) 1);
        read.AccessConfig = doSelect(true);
        // Setting a criteria index appends .criteriaindex after the length, while the select flag
        // still lands right after the command name.
        assertEquals("read .doselect .password 00 .bank tid .offset 0 .length 6 .criteriaindex 1\n",
                ASCIIProcessor.getCommandString(read));

        Command_Write write = new Command_Write();
        write.setBank(ENUM_MEMORY_BANK.EPC);
        // The data bytes come from parsing the hex text, and the write prints them back as the
        // same upper-case hex digits.
        write.setData((byte[]) ASCIIUtil.ParseArrayFromString("1234ABCD", "byteArray", "HEX"));
        write.setOffset((short) 2);
        write.setPassword(0x12345678L);
        write.AccessConfig = doSelect(false);
        // The password 0x12345678 is printed as its eight hex digits, without a prefix.
        assertEquals("write .password 12345678 .bank epc .offset 2 .data 1234ABCD\n", ASCIIProcessor.getCommandString(write));
        write.setDoBlockWrite(true);
        write.setCriteriaIndex((short) 1);
        // Block write and criteria index follow the data in that order, and both appear here while
        // doselect stays off.
        assertEquals("write .password 12345678 .bank epc .offset 2 .data 1234ABCD .doblockwrite .criteriaindex 1\n",
                ASCIIProcessor.getCommandString(write));
    }

    @Test
    public void noexecReadsTheSettingsBackIntoTheCommand() {
        // With CONFIG_TYPE.CURRENT the string is only the command name followed by .noexec, with
        // no setting options.
        assertEquals("setstoptrigger .noexec\n", ASCIIProcessor.getCommandConfig(COMMAND_TYPE.COMMAND_SETSTOPTRIGGER, CONFIG_TYPE.CURRENT));
        assertEquals("setregulatory .noexec\n", ASCIIProcessor.getCommandConfig(COMMAND_TYPE.COMMAND_SETREGULATORY, CONFIG_TYPE.CURRENT));

        // GetStatus copies the echo into the caller's command; restoring the triggers sends it again.
        Command_SetStopTrigger stop = new Command_SetStopTrigger();
        // FromString takes the whole echo line, including its Command: prefix. It maps triggertype
        // 1 to TRIGGER_RELEASE and keeps stoptimeout 5000 as a number.
        stop.FromString("Command:setstoptrigger .stoponhandheldtrigger .triggertype 1 .enablestopontimeout .stoptimeout 5000 .noexec");
        assertEquals(ENUM_TRIGGER_ID.TRIGGER_RELEASE, stop.getTriggerType());
        assertEquals(5000, stop.getStopTimeout());
        // Rebuilding the parsed command gives the same options in the same order, minus .noexec,
        // so the echoed settings can be applied as they stand.
        assertEquals("setstoptrigger .stoponhandheldtrigger .triggertype 1 .enablestopontimeout .stoptimeout 5000\n",
                ASCIIProcessor.getCommandString(stop));

        Command_SetRegulatory regulatory = new Command_SetRegulatory();
        // The enabled channels stay as one space-separated string, and the bare .hoppingon flag
        // reads back as true.
        regulatory.FromString("Command:setregulatory .region USA .hoppingon .enabledchannels 902750 903250 .noexec");
        assertEquals("USA", regulatory.getregion());
        assertEquals("902750 903250", regulatory.getenabledchannels());
        assertTrue(regulatory.gethoppingon());
    }
}
