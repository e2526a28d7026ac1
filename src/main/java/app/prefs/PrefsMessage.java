package app.prefs;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

/**
 * The preferences message that {@link PrefsSchema} builds. No code reads or sets a field of it,
 * so it has none; it is written and parsed by the protobuf-lite runtime through
 * {@link #dynamicMethod}.
 */
public final class PrefsMessage extends GeneratedMessageLite {
    private static final PrefsMessage DEFAULT_INSTANCE = new PrefsMessage();
    private static final Parser PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);

    static {
        GeneratedMessageLite.registerDefaultInstance(PrefsMessage.class, DEFAULT_INSTANCE);
    }

    private PrefsMessage() {
    }

    public static PrefsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (WireTypeMap.$SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new PrefsMessage();
            case 2:
                return new PrefsSchema();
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
