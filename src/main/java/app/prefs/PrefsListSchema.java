/*
 * Starts each builder from the empty PrefsListFactory instance that createEmpty returns.
 */
package app.prefs;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/** Builder for {@link PrefsListFactory}. */
public final class PrefsListSchema extends GeneratedMessageLite.Builder {
    public PrefsListSchema() {
        super(PrefsListFactory.createEmpty());
    }
}
