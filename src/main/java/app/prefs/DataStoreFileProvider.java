/*
 * Bundles small no-argument callbacks, choosing the behaviour from the id given with a target and
 * an argument at construction. Id 0 treats the target as a Context and the argument as a
 * SharedPrefsHolder, and returns the DataStore file for that holder's name. Every other id calls
 * runEffect and returns the unit value. runEffect logs a verbose FragmentManager message for id 1;
 * for any other id it passes the argument as an Action to the dispatcher of a PrefsHost target.
 */
package app.prefs;

import actions.Action;

import android.content.Context;
import android.util.Log;

import base.UnitValue;

import dispatch.Dispatcher;

import fragment.FragmentLogger;

import functions.Function0;

import host.PrefsHost;

import java.io.File;

import lambdas.Lambda;

/** Parameterless lambdas; the behaviour is picked by {@link #id}. */
public final class DataStoreFileProvider extends Lambda implements Function0 {
    public final int id;
    public final Object target;
    public final Object argument;

    public DataStoreFileProvider(Object target, int id, Object argument) {
        super(0);
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (id) {
            case 0:
                {
                    // Resolves the DataStore file "datastore/<name>.preferences_pb".
                    Context context = (Context) target;
                    String name = ((SharedPrefsHolder) argument).name;
                    String fileName = name.concat(".preferences_pb");
                    // The file is resolved under the application context's files directory, so for
                    // the holder name "FlutterSharedPreferences" it is
                    // datastore/FlutterSharedPreferences.preferences_pb there.
                    return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
                }
            case 1:
                runEffect();
                return unit;
            default:
                runEffect();
                return unit;
        }
    }

    public final void runEffect() {
        int id = this.id;
        Object targetObject = target;
        switch (id) {
            case 1:
                {
                    if (FragmentLogger.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "Animating to start");
                    }
                    throw null;
                }
            // Every id other than 1 reaches this branch, so the target must be a PrefsHost and the
            // argument an Action, or a cast fails.
            default:
                ((Dispatcher) ((PrefsHost) targetObject).dispatcher).dispatch((Action) argument);
                return;
        }
    }
}
