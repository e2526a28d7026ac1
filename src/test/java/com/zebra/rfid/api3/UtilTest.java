/*
 * Checks Util's reply-line lookup and its typed value conversions with small literal inputs.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The text rules the protocol parsers rest on: node lookup in reply lines and typed values. */
public class UtilTest {

    @Test
    public void nodeLookupFindsLowerCasedNameAndReturnsTheRest() {
        String[] lines = {"antenna 1", "power 270 dbm", "session s1"};
        // A capitalised name still finds the lower-case line "power 270 dbm" and returns the rest,
        // "270 dbm". A name on no line gives null.
        assertEquals("270 dbm", Util.GetNodeValue(lines, "Power"));
        assertNull(Util.GetNodeValue(lines, "Tari"));
        // A line that starts with a capital matches a lower-case name, so both sides are compared
        // case-insensitively.
        assertTrue(Util.IsNodePresent(new String[] {"Session S1"}, "session"));
        assertFalse(Util.IsNodePresent(lines, "tari"));
        // GetNodeValue1 takes a "Name: value" line and returns the text after the colon and space.
        assertEquals("OK", Util.GetNodeValue1(new String[] {"Status: OK"}, "Status"));
    }

    @Test
    public void typedValuesHonourTheHexFormat() {
        // With HEX, "ff" reads as 255. "1" as a boolean is true, and the double type gives null.
        assertEquals(255, Util.ParseValueTypeFromString("ff", "int", "HEX"));
        assertEquals(true, Util.ParseValueTypeFromString("1", "boolean"));
        assertNull(Util.ParseValueTypeFromString("1", "double"));
        byte[] bytes = (byte[]) Util.ParseArrayFromString("12AB", "byteArrayTwoNibble", "HEX");
        // The round trip is two nibbles per byte, so "12AB" becomes two bytes and back. It is
        // upper-cased because the output case is not what is tested.
        assertEquals("12AB", Util.ConvertArrayToString(bytes, "byteArrayTwoNibble", "HEX").toString().toUpperCase());
        // A byteArray parse with no format gives null.
        assertNull(Util.ParseArrayFromString("12AB", "byteArray", null));
    }
}
