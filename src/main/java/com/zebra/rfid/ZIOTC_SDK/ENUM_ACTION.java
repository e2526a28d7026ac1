/*
 * Enumerates the eight action codes 0–7 and converts each to and from two naming schemes: an
 * inventory-flag form such as "INVA_INVB" and an SL-flag form such as "ASSERTSL_DEASSERTSL".
 * getEnumStringValue picks the scheme from a command name, getEnum maps a numeric string to a
 * constant, and getEnumName accepts a name from either scheme. Both names of a code map to the
 * same constant, so getEnumName(a.getEnumStringValue(n)) returns a for every constant and any
 * non-null n.
 */
package com.zebra.rfid.ZIOTC_SDK;

public enum ENUM_ACTION {
    INV_A_NOT_INV_B_OR_ASRT_SL_NOT_DSRT_SL(0),
    INV_A_OR_ASRT_SL(1),
    NOT_INV_B_OR_NOT_DSRT_SL(2),
    INV_A2BB2A_NOT_INV_A_OR_NEG_SL_NOT_ASRT_SL(3),
    INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL(4),
    INV_B_OR_DSRT_SL(5),
    NOT_INV_A_OR_NOT_ASRT_SL(6),
    NOT_INV_A2BB2A_OR_NOT_NEG_SL(7);
    /**
     * The numeric code used by getEnum and by the switches in getEnumStringValue; it matches the
     * declaration order.
     */
    private int enumValue;

    ENUM_ACTION(int enumValue) {
        this.enumValue = enumValue;
    }
    public int getEnumValue() {
        return this.enumValue;
    }
    /**
     * The SL scheme is chosen when commandName contains "SL" anywhere, case-sensitively, and
     * commandName must not be null. Example: code 3 gives "NEGATESL_NOTHING" for a name containing
     * "SL" and "FLIPAB_NOTHING" otherwise.
     */
    public String getEnumStringValue(String commandName)
    {
        // Only a fallback; every code 0–7 has its own case in both switches.
        String type ="INVA_INVB";
        if(commandName.contains("SL")) {
            switch (this.getEnumValue()) {
                case 0:
                    type = "ASSERTSL_DEASSERTSL";
                    break;
                case 1:
                    type = "ASSERTSL_NOTHING";
                    break;
                case 2:
                    type = "NOTHING_DEASSERTSL";
                    break;
                case 3:
                    type = "NEGATESL_NOTHING";
                    break;
                case 4:
                    type = "DEASSERTSL_ASSERTSL";
                    break;
                case 5:
                    type = "DEASSERTSL_NOTHING";
                    break;
                case 6:
                    type = "NOTHING_ASSERTSL";
                    break;
                case 7:
                    type = "NOTHING_NEGATESL";
                    break;
                default:
                    break;
            }
        }
        else {
            switch (this.getEnumValue()) {
                case 0:
                    type = "INVA_INVB";
                    break;
                case 1:
                    type = "INVA_NOTHING";
                    break;
                case 2:
                    type = "NOTHING_INVB";
                    break;
                case 3:
                    type = "FLIPAB_NOTHING";
                    break;
                case 4:
                    type = "INVB_INVA";
                    break;
                case 5:
                    type = "INVB_NOTHING";
                    break;
                case 6:
                    type = "NOTHING_INVA";
                    break;
                case 7:
                    type = "NOTHING_FLIPAB";
                    break;
                default:
                    break;
            }
        }
        return type;
    }


    public static ENUM_ACTION getEnum(String val) {
        // The text is parsed as an int by ZIOTCUtil and unboxed for the switch; a parsed value
        // outside 0–7 returns null rather than throwing.
        switch ((Integer)ZIOTCUtil.ParseValueTypeFromString(val, "int")){
            case 0:
                return INV_A_NOT_INV_B_OR_ASRT_SL_NOT_DSRT_SL;
            case 1:
                return INV_A_OR_ASRT_SL;
            case 2:
                return NOT_INV_B_OR_NOT_DSRT_SL;
            case 3:
                return INV_A2BB2A_NOT_INV_A_OR_NEG_SL_NOT_ASRT_SL;
            case 4:
                return INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL;
            case 5:
                return INV_B_OR_DSRT_SL;
            case 6:
                return NOT_INV_A_OR_NOT_ASRT_SL;
            case 7:
                return NOT_INV_A2BB2A_OR_NOT_NEG_SL;
            default:
                return null;
        }
    }

    public static ENUM_ACTION getEnumName(String val) {
        // Matching is exact and case-sensitive, so "inva_invb" returns null; a null val throws
        // NullPointerException from the string switch.
        switch (val){
            case "INVA_INVB":
            case "ASSERTSL_DEASSERTSL":
                return INV_A_NOT_INV_B_OR_ASRT_SL_NOT_DSRT_SL;
            case "INVA_NOTHING":
            case "ASSERTSL_NOTHING":
                return INV_A_OR_ASRT_SL;
            case "NOTHING_INVB":
            case "NOTHING_DEASSERTSL":
                return NOT_INV_B_OR_NOT_DSRT_SL;
            case "FLIPAB_NOTHING":
            case "NEGATESL_NOTHING":
                return INV_A2BB2A_NOT_INV_A_OR_NEG_SL_NOT_ASRT_SL;
            case "INVB_INVA":
            case "DEASSERTSL_ASSERTSL":
                return INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL;
            case "INVB_NOTHING":
            case "DEASSERTSL_NOTHING":
                return INV_B_OR_DSRT_SL;
            case "NOTHING_INVA":
            case "NOTHING_ASSERTSL":
                return NOT_INV_A_OR_NOT_ASRT_SL;
            case "NOTHING_FLIPAB":
            case "NOTHING_NEGATESL":
                return NOT_INV_A2BB2A_OR_NOT_NEG_SL;
            default:
                return null;
        }
    }
}
