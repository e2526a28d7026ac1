/*
 * Checks that each schema builder produces the expected object. PrefsSchema must give a message
 * equal to the default PrefsMessage, and the list and message schemas must give instances of their
 * factory and defaults classes.
 */
package app.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.datastore.preferences.protobuf.MessageLite;

import org.junit.Test;

/** The builders build their messages, which the protobuf-lite runtime writes and parses. */
public class PrefsSchemaTest {
    @Test
    public void buildersBuildMessagesThatRoundTrip() throws Exception {
        MessageLite built = new PrefsSchema().build();
        assertEquals(PrefsMessage.getDefaultInstance(), built);
        assertSame(PrefsListFactory.class, new PrefsListSchema().build().getClass());
        assertSame(PrefsMessageDefaults.class, new PrefsMessageSchema().build().getClass());
        // fields it does not know are kept through a parse and a write
        byte[] unknownField = {8, 1};
        // The two bytes are parsed with the built message's own parser and written out again, and
        // the equal arrays show the field the message does not define survives the trip.
        assertArrayEquals(unknownField, built.getParserForType().parseFrom(unknownField).toByteArray());
    }
}
