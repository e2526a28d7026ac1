/*
 * Stand-in for the androidx local broadcast manager (its library is not on Maven Central): one
 * manager per application, which hands an intent sent through it to the receivers registered with
 * it whose filter matches, at once and on the sender's thread, without leaving the process.
 */
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Map;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalBroadcastManager {
    private static final Map<Context, LocalBroadcastManager> managers = new HashMap<>();

    private final Context context;
    private final Map<BroadcastReceiver, IntentFilter> receivers = new ConcurrentHashMap<>();

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (managers) {
            Context application = context.getApplicationContext();
            LocalBroadcastManager manager = managers.get(application);
            if (manager == null) {
                manager = new LocalBroadcastManager(application);
                managers.put(application, manager);
            }
            return manager;
        }
    }

    /**
     * Registering the same receiver again replaces its filter here, whereas androidx keeps every
     * filter the receiver was registered with and delivers on each match.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    /** True when at least one receiver took the intent. */
    public boolean sendBroadcast(Intent intent) {
        boolean delivered = false;
        for (Map.Entry<BroadcastReceiver, IntentFilter> receiver : receivers.entrySet()) {
            if (receiver.getValue().match(intent.getAction(), intent.getType(), intent.getScheme(), intent.getData(),
                    intent.getCategories(), "LocalBroadcastManager") >= 0) {
                receiver.getKey().onReceive(context, intent);
                delivered = true;
            }
        }
        return delivered;
    }
}
