package coroutines;

/** The scope in which a preferences store runs its work. */
public interface PrefsScope {
}
