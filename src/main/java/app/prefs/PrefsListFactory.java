package app.prefs;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

/**
 * The message that {@link PrefsListSchema} builds, and the value type of the string-keyed map
 * entry of {@link MapEntryDefaults}. No code reads or sets a field of it, so it has none; it is
 * written and parsed by the protobuf-lite runtime through {@link #dynamicMethod}.
 */
public final class PrefsListFactory extends GeneratedMessageLite {
    private static final PrefsListFactory DEFAULT_INSTANCE = new PrefsListFactory();
    private static final Parser PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);

    static {
        GeneratedMessageLite.registerDefaultInstance(PrefsListFactory.class, DEFAULT_INSTANCE);
    }

    private PrefsListFactory() {
    }

    /** The default instance, the map entry's default value. */
    public static PrefsListFactory create() {
        return DEFAULT_INSTANCE;
    }

    /** The default instance, that the builder starts from. */
    public static PrefsListFactory createEmpty() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (WireTypeMap.$SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new PrefsListFactory();
            case 2:
                return new PrefsListSchema();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return PARSER;
            case 6:
                return (byte) 1;
            default:
                return null;
        }
    }
}
