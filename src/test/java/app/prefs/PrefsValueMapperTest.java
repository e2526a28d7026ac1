/*
 * Calls the static mappers of PrefsValueMapper directly on small inputs and checks each output or
 * returned instance.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import coroutines.PrefsFlowSource;

import org.junit.Test;

import store.PrefsKey;

import java.util.List;
import java.util.Map;

/** The mappers of the preferences store, by id. */
public class PrefsValueMapperTest {
    @Test
    public void entryLineShowsBytesAsAList() {
        // A byte array value is printed element by element as signed bytes, so 0xFE shows as -2,
        // other values print as their string, and each line starts with two spaces.
        assertEquals("  k = [1, -2]", PrefsValueMapper.ENTRY_TO_LINE.invoke(Map.entry(new PrefsKey("k"), new byte[]{1, -2})));
        assertEquals("  n = 5", PrefsValueMapper.ENTRY_TO_LINE.invoke(Map.entry(new PrefsKey("n"), 5)));
    }

    @Test
    public void migrationsAreEmptyAndFlowsAreFilteredByType() {
        // CONTEXT_ACTION returns an empty list even when its argument is null.
        assertEquals(List.of(), PrefsValueMapper.CONTEXT_ACTION.invoke(null));
        PrefsFlowSource flow = new PrefsFlowSource() { };
        assertSame(flow, PrefsValueMapper.AS_TYPED_FLOW.invoke(flow));
        // AS_TYPED_FLOW returns the same flow object it was given, while AS_FLOW_SUBTYPE gives
        // null for a plain PrefsFlowSource.
        assertNull(PrefsValueMapper.AS_FLOW_SUBTYPE.invoke(flow));
    }
}
