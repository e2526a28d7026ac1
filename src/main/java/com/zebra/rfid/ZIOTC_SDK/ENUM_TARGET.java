/*
 * Enumerates the four inventory sessions and the SL flag as codes 0–4. It converts them to their
 * short names "S0"–"S3" and "SL", and back from those names or from numeric strings.
 * getEnumStringValue and getEnumName are inverses over these five names; an unknown name or a
 * number outside 0–4 yields null from the static lookups.
 */
package com.zebra.rfid.ZIOTC_SDK;

public enum ENUM_TARGET {
    SESSION_S0(0),
    SESSION_S1(1),
    SESSION_S2(2),
    SESSION_S3(3),
    SL_FLAG(4);
    private int enumValue;

    ENUM_TARGET(int enumValue) {
        this.enumValue = enumValue;
    }
    public int getEnumValue() {
        return this.enumValue;
    }

    public String getEnumStringValue()
    {
        // Only a fallback; each of the five codes has its own case.
        String type="S0";
        switch (this.getEnumValue())
        {
            case 0:
                type ="S0";
                break;
            case 1:
                type ="S1";
                break;
            case 2:
                type ="S2";
                break;
            case 3:
                type ="S3";
                break;
            case 4:
                type ="SL";
                break;
            default:
                break;
        }
        return type;
    }
    public static ENUM_TARGET getEnum(String val) {
        switch ((Integer)ZIOTCUtil.ParseValueTypeFromString(val, "int")){
            case 0:
                return SESSION_S0;
            case 1:
                return SESSION_S1;
            case 2:
               return  SESSION_S2;
            case 3:
                return SESSION_S3;
            case 4:
                return SL_FLAG;
            default:
                return null;
        }
    }
    public static ENUM_TARGET getEnumName(String val) {
        switch (val){
            case "S0":
                return SESSION_S0;
            case "S1":
                return SESSION_S1;
            case "S2":
                return  SESSION_S2;
            case "S3":
                return SESSION_S3;
            case "SL":
                return SL_FLAG;
            default:
                return null;
        }
    }
}
