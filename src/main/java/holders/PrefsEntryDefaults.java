package holders;

import defaults.EntryDefault;

/** The shared default of stored preference entries. */
public final class PrefsEntryDefaults {
    public static final EntryDefault DEFAULT = new EntryDefault();

    private PrefsEntryDefaults() {
    }
}
