/*
 * Checks the static lookups that turn wire values and text into enum constants, and that a
 * communication standard resolves to its regulatory record; each lookup is called directly, with
 * no reader or transport.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The lookups by value that the protocol parsers rest on. */
public class ModelLookupTest {

    @Test
    public void resultsAndBanksAndAccessStatusesLookUpByValueAndText() {
        for (RFIDResults r : RFIDResults.values()) {
            // Every constant is round-tripped, so two constants sharing one value would fail here.
            assertSame(r, RFIDResults.GetRfidStatusValue(r.getValue()));
        }
        // An unknown code falls back to a catch-all constant rather than null, unlike the
        // memory-bank lookup below, which returns null for 9.
        assertSame(RFIDResults.RFID_INVALID_ERROR_CODE, RFIDResults.GetRfidStatusValue(-12345));
        assertSame(MEMORY_BANK.MEMORY_BANK_TID, MEMORY_BANK.GetMemoryBankValue(2));
        // Lower-case text resolves, so the text lookup does not need the constant's exact
        // spelling.
        assertSame(MEMORY_BANK.MEMORY_BANK_USER, MEMORY_BANK.GetMemoryBankValue("user"));
        assertNull(MEMORY_BANK.GetMemoryBankValue(9));
        assertSame(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS, ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue("OK"));
        // Unrecognised text maps to the unknown-error status rather than null.
        assertSame(ACCESS_OPERATION_STATUS.ACCESS_CAUSE_UNKNOWN_ERROR, ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue("garbled"));
        assertSame(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE, ACCESS_OPERATION_CODE.GetAccessOperationCodeValue("blockwrite"));
    }

    @Test
    public void regulatoryTablesResolveAStandardToItsChannels() {
        REGULATORY_CONFIG_DATA australia = RegionConfig.GetRegulatoryConfig(COMMUNICATION_STANDARDS.CommunicationsStandard_AUSTRALIA);
        assertSame(NGE_REGULATORY_CODE.AUSTRALIA_FCC, australia.regulatoryCode);
        assertEquals(920250, australia.channels[0]);
    }
}
