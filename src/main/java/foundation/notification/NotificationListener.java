/*
 * Callback for NotificationCenter posts; a Notification carries the posted key and object exactly
 * as they were given.
 */
package foundation.notification;

public interface NotificationListener {
    void onNotify(Notification notification);

    class Notification {
        public String key;
        public Object object;

        public Notification(String key, Object object) {
            this.key = key;
            this.object = object;
        }
    }
}
