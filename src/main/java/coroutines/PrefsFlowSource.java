package coroutines;

/** A source of preference values over time. */
public interface PrefsFlowSource {
}
