package app.prefs;

import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

/** Shared default map entry with a string key and a message value. */
public abstract class MapEntryDefaults {
    public static final MapEntryLite STRING_MESSAGE_ENTRY;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        PrefsListFactory defaultValue = PrefsListFactory.create();
        STRING_MESSAGE_ENTRY = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
    }
}
