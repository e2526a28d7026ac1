/*
 * Mutable holder that pairs a REGION_CODE with a display name and a list of CommunicationStandard
 * entries; all fields are public and can also be set directly.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.List;

public class NGERegion {

    public REGION_CODE RegionCode;
    public String RegionName;

    /**
     * Starts as an empty list, so it is never null unless the public field is reassigned.
     */
    public List<CommunicationStandard> StandardLists = new ArrayList<>();

    public NGERegion() {}

    /**
     * This overload stores the code in RegionCode and leaves RegionName unchanged.
     */
    public void setRegionName(REGION_CODE regionCode) {
        this.RegionCode = regionCode;
    }

    public NGERegion(REGION_CODE regionCode, String RegionName) {
        this.RegionCode = regionCode;
        this.RegionName = RegionName;
    }

    public void setRegionName(String regionName) {
        this.RegionName = regionName;
    }

    public REGION_CODE getRegionCode() {
        return RegionCode;
    }

    public String getRegionName() {
        return RegionName;
    }
}
