/*
 * Hands the PrefsMessage default instance to the protobuf lite Builder constructor as its starting
 * message.
 */
package app.prefs;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/** Builder for {@link PrefsMessage}. */
public final class PrefsSchema extends GeneratedMessageLite.Builder {
    public PrefsSchema() {
        super(PrefsMessage.getDefaultInstance());
    }
}
