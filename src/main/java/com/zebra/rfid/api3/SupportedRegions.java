/*
 * A public list with index access. getRegionInfo throws IndexOutOfBoundsException for an index
 * outside the list.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;

/**
 * The regions a reader supports.
 */
public class SupportedRegions {
    public ArrayList<RegionInfo> m_SupportedRegions = new ArrayList<>();

    public RegionInfo getRegionInfo(int index) {
        return m_SupportedRegions.get(index);
    }
}
