package coroutines;

/** A source of preference values over time shared by all its readers. */
public interface PrefsSharedFlowSource {
}
