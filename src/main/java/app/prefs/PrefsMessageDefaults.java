package app.prefs;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

/**
 * The message that {@link PrefsMessageSchema} builds. No code reads or sets a field of it, so it
 * has none; it is written and parsed by the protobuf-lite runtime through {@link #dynamicMethod}.
 */
public final class PrefsMessageDefaults extends GeneratedMessageLite {
    private static final PrefsMessageDefaults DEFAULT_INSTANCE = new PrefsMessageDefaults();
    private static final Parser PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);

    static {
        GeneratedMessageLite.registerDefaultInstance(PrefsMessageDefaults.class, DEFAULT_INSTANCE);
    }

    private PrefsMessageDefaults() {
    }

    public static PrefsMessageDefaults create() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (WireTypeMap.$SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new PrefsMessageDefaults();
            case 2:
                return new PrefsMessageSchema();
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
