/*
 * Passes the message from PrefsMessageDefaults.create to the protobuf lite Builder constructor as
 * its starting instance.
 */
package app.prefs;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/** Builder for {@link PrefsMessageDefaults}. */
public final class PrefsMessageSchema extends GeneratedMessageLite.Builder {
    public PrefsMessageSchema() {
        super(PrefsMessageDefaults.create());
    }
}
