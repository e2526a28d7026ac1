package store;

/** A store of preferences. */
public interface PrefsStore {
}
