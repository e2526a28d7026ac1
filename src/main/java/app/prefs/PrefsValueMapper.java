/*
 * Groups one-argument functions of the preferences store in one class, with each shared constant's
 * id selecting a branch of the switch in invoke. Ids 2, 3 and 6 return their input unchanged. Ids
 * 4 and 5 narrow the input to a flow type or give null. Id 0 returns the empty list, and id 1
 * renders a key and value entry as an indented log line. Any id above 7, such as
 * DEFAULT_ENTRY_KEY's 8, decodes a holder's data through PrefsKeyCodec.
 */
package app.prefs;

import codec.PrefsKeyCodec;

import coroutines.PrefsFlowSource;
import coroutines.PrefsSharedFlowSource;

import defaults.EntryDefault;

import functions.Function1;

import holders.PrefsEntryDefaults;
import holders.PrefsEntryHolder;

import java.util.Map;

import lambdas.Lambda;

import lists.EmptyListValue;

import store.PrefsKey;

/**
 * Stateless single-argument lambdas of the preferences module; the behaviour is picked by
 * {@link #_mapperId_}.
 */
public final class PrefsValueMapper extends Lambda implements Function1 {
    public static final PrefsValueMapper CONTEXT_ACTION = new PrefsValueMapper(0);
    public static final PrefsValueMapper ENTRY_TO_LINE = new PrefsValueMapper(1);
    public static final PrefsValueMapper TYPED_ENTRY = new PrefsValueMapper(2);
    public static final PrefsValueMapper LINE_IDENTITY = new PrefsValueMapper(3);
    public static final PrefsValueMapper AS_TYPED_FLOW = new PrefsValueMapper(4);
    public static final PrefsValueMapper AS_FLOW_SUBTYPE = new PrefsValueMapper(5);
    public static final PrefsValueMapper IDENTITY = new PrefsValueMapper(6);
    public static final PrefsValueMapper DEFAULT_ENTRY_KEY = new PrefsValueMapper(8);
    public final int _mapperId_;

    public PrefsValueMapper(int mapperId) {
        super(1);
        _mapperId_ = mapperId;
    }

    @Override
    public final Object invoke(Object value) {
        int mapperId = this._mapperId_;
        switch (mapperId) {
            case 0:
                // Ignores the context and yields the empty list.
                return EmptyListValue.INSTANCE;
            case 1:
                {
                    // Formats a stored preference as one log line; byte arrays as "[1, 2, ...]".
                    Map.Entry entry = (Map.Entry) value;
                    Object entryValue = entry.getValue();
                    String text;
                    if (entryValue instanceof byte[]) {
                        byte[] bytes = (byte[]) entryValue;
                        StringBuilder builder = new StringBuilder();
                        builder.append("[");
                        int count = 0;
                        for (byte item : bytes) {
                            // Incrementing before the test puts a separator before every item but
                            // the first: bytes {1, 2, 3} give "[1, 2, 3]", and an empty array
                            // gives "[]".
                            if (++count > 1) {
                                builder.append(", ");
                            }
                            builder.append(String.valueOf(item));
                        }
                        builder.append("]");
                        text = builder.toString();
                    } else {
                        text = String.valueOf(entry.getValue());
                    }
                    // The key must be a PrefsKey; a value "x" stored under a key named "a" yields
                    // "  a = x", with two leading spaces.
                    return "  " + ((PrefsKey) entry.getKey()).name + " = " + text;
                }
            case 2:
                return value;
            case 3:
                return value;
            case 4:
                // A value of any other type, including null, yields null rather than a
                // ClassCastException; case 5 works the same way for the shared flow type.
                return value instanceof PrefsFlowSource ? (PrefsFlowSource) value : null;
            case 5:
                return value instanceof PrefsSharedFlowSource ? (PrefsSharedFlowSource) value : null;
            case 6:
                return value;
            case 7:
                return null;
            default:
                {
                    // Ids 8 and above come here; the value must be a PrefsEntryHolder, and only
                    // its data field feeds the result.
                    PrefsEntryHolder holder = (PrefsEntryHolder) value;
                    EntryDefault defaults = PrefsEntryDefaults.DEFAULT;
                    return PrefsKeyCodec.toValue(holder.data);
                }
        }
    }
}
