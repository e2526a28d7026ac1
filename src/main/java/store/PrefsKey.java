package store;

/** The key of one preference, by name. */
public final class PrefsKey {
    public final String name;

    public PrefsKey(String name) {
        this.name = name;
    }
}
