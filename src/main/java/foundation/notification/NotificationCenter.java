/*
 * Keeps a static map from each listener to its key array. post walks a copy of the entries and
 * calls onNotify, in registration order, on every listener whose array contains the key.
 */
package foundation.notification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys each live page listens for (@NotifyForKeys); a post reaches every page registered for the key.
 */
public class NotificationCenter {
    /**
     * LinkedHashMap keeps registration order; registering again replaces the keys without moving
     * the listener.
     */
    private static final Map<NotificationListener, String[]> listeners = new LinkedHashMap<>();

    public static void register(NotificationListener listener, String[] keys) {
        if (keys != null) {
            listeners.put(listener, keys);
        }
    }

    public static void unregister(NotificationListener listener) {
        listeners.remove(listener);
    }

    public static void post(String key, Object object) {
        NotificationListener.Notification notification = new NotificationListener.Notification(key, object);
        // Looping over a copy lets a listener register or unregister from inside onNotify without
        // breaking the loop.
        for (Map.Entry<NotificationListener, String[]> entry : new ArrayList<>(listeners.entrySet())) {
            if (Arrays.asList(entry.getValue()).contains(key)) {
                entry.getKey().onNotify(notification);
            }
        }
    }
}
