package host;

import dispatch.Dispatcher;

/** The owner of a preferences store, with the dispatcher of its actions. */
public final class PrefsHost {
    public final Dispatcher dispatcher;

    public PrefsHost(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
