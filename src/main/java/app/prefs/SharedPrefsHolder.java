package app.prefs;

import coroutines.PrefsScope;

import functions.Function1;

import store.PrefsStore;

/** Holds the name, migrations, scope and lazily created store of the shared preferences. */
public final class SharedPrefsHolder {
    public volatile PrefsStore instance;
    public final String name;
    public final Function1 produceMigrations;
    public final PrefsScope scope;
    public final Object lock;

    public SharedPrefsHolder(Function1 produceMigrations, PrefsScope scope) {
        name = "FlutterSharedPreferences";
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        lock = new Object();
    }
}
