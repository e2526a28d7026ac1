/*
 * Acts like an enum that can also take new instances: four shared constants, plus instances built
 * from a reported name that borrow a known value.
 */
package com.zebra.rfid.api3;

/**
 * Regulatory standard a reader works under. The NGE path picks a known standard by its value (1
 * FCC, 2 ETSI, 3 Japan, anything else unspecified, as NGEAdapter maps the regulatory code); a
 * ZIOTC reader reports the standard by name, so a standard can also be built from a name.
 */
public class COMMUNICATION_STANDARD {

    public final static COMMUNICATION_STANDARD UNSPECIFIED = new COMMUNICATION_STANDARD("UNSPECIFIED", 0);
    public final static COMMUNICATION_STANDARD US_FCC_PART_15 = new COMMUNICATION_STANDARD("US_FCC_PART_15", 1);
    public final static COMMUNICATION_STANDARD ETSI_302_208 = new COMMUNICATION_STANDARD("ETSI_302_208", 2);
    public final static COMMUNICATION_STANDARD JAPAN_ARIB_STD_T89 = new COMMUNICATION_STANDARD("JAPAN_ARIB_STD_T89", 3);

    /**
     * Both the name constructor and GetCommunicationStandard walk this array, so a new known
     * standard must be added here as well as declared.
     */
    private final static COMMUNICATION_STANDARD[] KNOWN = {UNSPECIFIED, US_FCC_PART_15, ETSI_302_208, JAPAN_ARIB_STD_T89};

    public final int ordinal;
    private final String name;

    private COMMUNICATION_STANDARD(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    /**
     * A standard known by name only; it takes the value of the known standard with that name, or
     * the unspecified value.
     */
    public COMMUNICATION_STANDARD(String name) {
        this.name = name;
        // For example, "etsi_302_208" matches ETSI_302_208 ignoring case and gets 2 while keeping
        // the name as passed; "FCC" matches nothing and stays 0.
        int value = UNSPECIFIED.ordinal;
        // The loop does not stop at a match, so if two known names were equal the last one in
        // KNOWN would win.
        for (COMMUNICATION_STANDARD standard : KNOWN) {
            if (standard.name.equalsIgnoreCase(name)) {
                value = standard.ordinal;
            }
        }
        this.ordinal = value;
    }

    /** Returns the known standard with this value; an unknown value gives UNSPECIFIED. */
    public static COMMUNICATION_STANDARD GetCommunicationStandard(int ordinal) {
        // Only the shared constants are returned: GetCommunicationStandard(2) gives the
        // ETSI_302_208 object. A name-built instance is a separate object and equals is not
        // overridden, so compare standards by ordinal.
        for (COMMUNICATION_STANDARD standard : KNOWN) {
            if (standard.ordinal == ordinal) {
                return standard;
            }
        }
        return UNSPECIFIED;
    }

    public int getValue() {
        return this.ordinal;
    }

    @Override
    public String toString() {
        // Returns the name as stored, so a name-built standard prints the spelling it was given.
        return this.name;
    }
}
