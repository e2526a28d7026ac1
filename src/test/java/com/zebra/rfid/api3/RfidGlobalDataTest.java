/*
 * Checks RfidGlobalData, the client-side table that holds pre-filters per antenna and singulation
 * settings, set up for a reader with two antennas. Antenna IDs start at 1 while the list slots
 * start at 0, so antenna 2's filters live in slot 1. Antenna 0 is used as "all antennas", both for
 * deleting filters and for singulation. A slot whose last filter is deleted becomes null, and a
 * later add fills it again.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

import org.junit.Test;

/** The client-side table of a two-antenna reader: pre-filters per antenna and singulation for all antennas. */
public class RfidGlobalDataTest {

    /**
     * Builds a table as the rest of the code would find it: two antennas, room for eight
     * pre-filters, a default action per antenna and one empty TreeMap per antenna, keyed by filter
     * index.
     */
    private static RfidGlobalData twoAntennas() {
        RfidGlobalData data = new RfidGlobalData();
        data.readerCapabilities.m_nNumAntennaSupported = 2;
        data.readerCapabilities.m_nMaxNumPreFilters = 8;
        data.m_UserPreFilterAction = new ArrayList<>(Collections.nCopies(2, FILTER_ACTION.FILTER_ACTION_DEFAULT));
        data.setPreFilterList(new ArrayList<>());
        for (int i = 0; i < 2; i++)
            data.getPreFilterList().add(new TreeMap<>());
        return data;
    }

    private static PRE_FILTER filter() {
        PRE_FILTER filter = new PRE_FILTER();
        filter.memoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
        filter.filterAction = FILTER_ACTION.FILTER_ACTION_DEFAULT;
        return filter;
    }

    @Test
    public void preFiltersStayOnTheirAntennaUnderTheirOwnIndex() {
        RfidGlobalData data = twoAntennas();
        PRE_FILTER first = filter(), second = filter(), onAntenna1 = filter();
        // Antenna 2 stores into slot 1. Each add gives the filter an m_nFilterIndex, which becomes
        // its key in that antenna's map.
        data.AddPrefilter((short) 2, first);
        data.AddPrefilter((short) 2, second);
        assertEquals(2, data.getPreFilterList().get(1).size());
        assertSame(second, data.getPreFilterList().get(1).get(second.m_nFilterIndex));

        data.AddPrefilter((short) 1, onAntenna1);
        assertEquals(RFIDResults.RFID_API_SUCCESS, data.DeletePrefilters((short) 1, 0));
        // Deleting the only filter on antenna 1 leaves slot 0 null, not an empty map. That is why
        // deleting index 5 there then gives RFID_FILTER_NO_FILTER.
        assertNull(data.getPreFilterList().get(0));
        assertEquals(RFIDResults.RFID_FILTER_NO_FILTER, data.DeletePrefilters((short) 1, 5));
        data.DeletePrefilters((short) 0, 9);
        // Adding to antenna 1 again rebuilds slot 0. The list keeps two slots, and antenna 2's two
        // filters are untouched.
        data.AddPrefilter((short) 1, onAntenna1);
        assertEquals(2, data.getPreFilterList().size());
        assertEquals(2, data.getPreFilterList().get(1).size());

        // Antenna 0 searches every antenna by filter index. No filter has second's index plus one,
        // so the result is RFID_FILTER_NO_FILTER.
        assertEquals(RFIDResults.RFID_FILTER_NO_FILTER, data.DeletePrefilters((short) 0, second.m_nFilterIndex + 1));
        assertSame(onAntenna1, data.getPreFilterList().get(0).get(onAntenna1.m_nFilterIndex));
        data.DeletePrefilters((short) 0, first.m_nFilterIndex);
        // Deleting through antenna 0 reaches filters on antenna 2. Once its last filter is gone,
        // slot 1 becomes null.
        assertEquals(RFIDResults.RFID_API_SUCCESS, data.DeletePrefilters((short) 0, second.m_nFilterIndex));
        assertNull(data.getPreFilterList().get(1));
    }

    @Test
    public void singulationForAllAntennasFillsAnEmptyTable() {
        RfidGlobalData data = twoAntennas();
        Antennas.SingulationControl control = new Antennas.SingulationControl();
        // With antenna 0 the control applies to every antenna. The table starts empty, so the
        // entries are created, and antenna 2's entry (index 1) holds the same object.
        assertEquals(RFIDResults.RFID_API_SUCCESS, data.setSingulationControl((short) 0, control));
        assertSame(control, data.getSingulationInfoArray().get(1).singulationControl);
    }
}
