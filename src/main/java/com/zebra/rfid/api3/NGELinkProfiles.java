/*
 * Holds four fixed tables of LINK_PROFILE_DATA rows, each row built from ten constructor
 * arguments. The arrays are public, static and not final, so every caller shares them, and any
 * caller can replace an array or overwrite its slots for the whole process.
 */
package com.zebra.rfid.api3;

public class NGELinkProfiles {

    /**
     * Three rows that share the first, second, fifth, sixth and ninth arguments. They differ in
     * the third (60000, 160000, 80000), the fourth, the seventh, the eighth and the tenth
     * arguments.
     */
    public static  LINK_PROFILE_DATA[] ngeLinkProfileData_FCC_Part_15 = {
            new LINK_PROFILE_DATA((byte) 0x00,
                    EC1G2SpectralMaskIndicator.C1G2SpectralMaskIndicator_DI,
                    60000,
                    (byte) 0x02,
                    (byte) 0x01,
                    2000,
                    25000,
                    25000,
                    0,
                    (short) 0x00CA),
            new LINK_PROFILE_DATA((byte) 0x00,
                    EC1G2SpectralMaskIndicator.C1G2SpectralMaskIndicator_DI,
                    160000,
                    (byte) 0x01,
                    (byte) 0x01,
                    2000,
                    18800,
                    18800,
                    0,
                    (short) 0x0328),
            new LINK_PROFILE_DATA((byte) 0x00,
                    EC1G2SpectralMaskIndicator.C1G2SpectralMaskIndicator_DI,
                    80000,
                    (byte) 0x02,
                    (byte) 0x01,
                    2000,
                    18800,
                    18800,
                    0,
                    (short) 0x038C),
    };
    /**
     * Equal in every argument to the FCC table, but a separate array, so changing one leaves the
     * other untouched.
     */
    public static  LINK_PROFILE_DATA[] ngeLinkProfileData_ETSI_302_208 = {
            new LINK_PROFILE_DATA((byte) 0x00,
                    EC1G2SpectralMaskIndicator.C1G2SpectralMaskIndicator_DI,
                    60000,
                    (byte) 0x02,
                    (byte) 0x01,
                    2000,
                    25000,
                    25000,
                    0,
                    (short) 0x00CA),
            new LINK_PROFILE_DATA((byte) 0x00,
                    EC1G2SpectralMaskIndicator.C1G2SpectralMaskIndicator_DI,
                    160000,
                    (byte) 0x01,
                    (byte) 0x01,
                    2000,
                    18800,
                    18800,
                    0,
                    (short) 0x0328),
            new LINK_PROFILE_DATA((byte) 0x00,
                    EC1G2SpectralMaskIndicator.C1G2SpectralMaskIndicator_DI,
                    80000,
                    (byte) 0x02,
                    (byte) 0x01,
                    2000,
                    18800,
                    18800,
                    0,
                    (short) 0x038C),
    };
    /**
     * Same rows as the FCC table, except that the fifth argument is 0x00 instead of 0x01 in each
     * row.
     */
    public static  LINK_PROFILE_DATA[] ngeLinkProfileData_Japan_9600 = {
            new LINK_PROFILE_DATA((byte) 0x00,
                    EC1G2SpectralMaskIndicator.C1G2SpectralMaskIndicator_DI,
                    60000,
                    (byte) 0x02,
                    (byte) 0x00,
                    2000,
                    25000,
                    25000,
                    0,
                    (short) 0x00CA),
            new LINK_PROFILE_DATA((byte) 0x00,
                    EC1G2SpectralMaskIndicator.C1G2SpectralMaskIndicator_DI,
                    160000,
                    (byte) 0x01,
                    (byte) 0x00,
                    2000,
                    18800,
                    18800,
                    0,
                    (short) 0x0328),
            new LINK_PROFILE_DATA((byte) 0x00,
                    EC1G2SpectralMaskIndicator.C1G2SpectralMaskIndicator_DI,
                    80000,
                    (byte) 0x02,
                    (byte) 0x00,
                    2000,
                    18800,
                    18800,
                    0,
                    (short) 0x038C),
    };
    /**
     * Single row equal to the first FCC row except for the sixth argument (1500 instead of 2000)
     * and the tenth (0x00C9 instead of 0x00CA).
     */
    public static  LINK_PROFILE_DATA[] ngeLinkProfileData_Japan_7500 = {  new LINK_PROFILE_DATA( (byte)0x00, EC1G2SpectralMaskIndicator.C1G2SpectralMaskIndicator_DI, 60000, (byte)0x02, (byte)0x01, 1500, 25000, 25000, 0, (short)0x00C9)} ;
}
