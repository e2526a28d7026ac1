package holders;

import java.util.Map;

/** Holds one stored preference, its key and value, as data. */
public final class PrefsEntryHolder {
    public final Map.Entry data;

    public PrefsEntryHolder(Map.Entry data) {
        this.data = data;
    }
}
