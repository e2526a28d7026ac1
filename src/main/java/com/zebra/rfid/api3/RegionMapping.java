/*
 * Builds a static lookup once, when the class loads. Each row is split at its first comma and
 * stored under its name part, with the whole row as the value. Callers split the value on its
 * comma to get the code and the name back.
 */
package com.zebra.rfid.api3;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a region name as RFIDManagerAPI receives it (for example "United States") to
 * "regionCode,regionName". Element 0 is the region code the reader's supported regions carry;
 * the rows are the code and name pairs of RegionConfig.RegionConfiguration.
 */
public class RegionMapping {
    /**
     * A public, mutable HashMap that only the static block fills. Keys must match the name
     * exactly, including case, and get returns null for a name that is not listed.
     */
    public static final Map<String, String> regionMap = new HashMap<>();

    static {
        // Each row is a code, a comma, then a display name. No name contains a second comma, so
        // splitting a value always gives exactly two parts.
        String[] rows = {
            "ARE,UAE", "ALB,Albania", "ARG,Argentina", "AUS,Australia", "BAL,Bangladesh", "BOL,Bolivia",
            "BIH,Bosnia", "BRA,Brazil", "CAN,Canada", "CHL,Chile", "CHN,China", "COL,Colombia",
            "COS,Costa Rica", "DOM,Dominican Republic", "ECU,Ecuador", "SLV,El Salvador", "GEO,Georgia",
            "GTM,Guatemala", "HKGA,Hong Kong-A", "HKGB,Hong Kong-B", "HONDURAS,Honduras", "IS,Iceland",
            "IND,India", "IDN,Indonesia", "JPN,Japan", "KOR,South Korea", "LI,Liechtenstein", "MEX,Mexico",
            "MYS,Malaysia", "NIC,Nicaragua", "NZLA,New Zealand-A", "NZLB,New Zealand-B", "NO,Norway",
            "PER,Peru", "PHL,Philippines", "PRI,Puerto Rico", "RUS,Russia", "SAU,Saudi Arabia",
            "SGP,Singapore", "ICE,Switzerland", "TWN,Taiwan", "THA,Thailand", "TUR,Turkey",
            "USA,United States", "URY,Uruguay", "VEN,Venezuela", "VNMA,Vietnam-A", "VNM,Vietnam-B",
            "ZAF,South Africa", "AUT,Austria", "BEL,Belgium", "BGR,Bulgaria", "CZE,Czech Republic",
            "HRV,Croatia", "CYP,Cyprus", "DNK,Denmark", "EST,Estonia", "HUN,Hungary", "IRL,Ireland",
            "LUX,Luxembourg", "MOL,Moldova", "SVK,Slovakia", "SVN,Slovenia", "GBR,United Kingdom",
            "FIN,Finland", "DEU,Germany", "GRE,Greece", "FRA,France", "LVA,Latvia", "LTU,Lithuania",
            "MTL,Malta", "NET,Netherlands", "POL,Poland", "PRT,Portugal", "ROU,Romania", "ESP,Spain",
            "SWE,Sweden", "ITA,Italy", "VIR,Virgin Islands"
        };
        for (String row : rows) {
            // indexOf finds the first comma, so the row "USA,United States" is stored under the
            // key "United States" with the whole row as its value. A later row with the same name
            // would replace the earlier one.
            regionMap.put(row.substring(row.indexOf(',') + 1), row);
        }
    }
}
