/*
 * Exercises DataStoreFileProvider in the two modes its integer id selects. Id 0, given a context
 * and a holder, resolves the store's file under the app's files directory. Id 2, given a PrefsHost
 * and an action, passes the action to the host's callback and returns the unit instance.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import actions.Action;
import base.UnitValue;
import host.PrefsHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Id 0 locates the preferences file of a store; other ids hand an action to the host's dispatcher. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DataStoreFileProviderTest {
    @Test
    public void locatesTheFileAndDispatchesActions() {
        Context context = RuntimeEnvironment.getApplication();
        // The holder is built from the CONTEXT_ACTION mapper with a null second argument, and the
        // expected path places the FlutterSharedPreferences store in a datastore folder with the
        // preferences_pb suffix.
        SharedPrefsHolder holder = new SharedPrefsHolder(PrefsValueMapper.CONTEXT_ACTION, null);
        assertEquals(new File(context.getFilesDir(), "datastore/FlutterSharedPreferences.preferences_pb"),
                new DataStoreFileProvider(context, 0, holder).invoke());

        List<Action> dispatched = new ArrayList<>();
        Action action = new Action() { };
        // A method reference to dispatched.add serves as the host's dispatcher, so the list
        // records what the provider passed on, and the next line shows exactly one call with the
        // same action instance.
        assertSame(UnitValue.INSTANCE, new DataStoreFileProvider(new PrefsHost(dispatched::add), 2, action).invoke());
        assertEquals(List.of(action), dispatched);
    }
}
