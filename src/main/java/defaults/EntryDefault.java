package defaults;

/** The default of a stored preference entry. */
public final class EntryDefault {
}
