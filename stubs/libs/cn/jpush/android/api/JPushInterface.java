// Stand-in for the JPush client's cn.jpush.android.api.JPushInterface: no push server is reached;
// alias and the stopped state are kept in preferences, and local notifications are posted through
// AlarmManager and NotificationManager (AlarmReceiver must be declared in the manifest).
package cn.jpush.android.api;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    /**
     * The sequence argument is ignored and no result callback ever arrives, unlike JPush, which
     * reports the alias result with that sequence to the app's message receiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static void addLocalNotification(Context context, JPushLocalNotification n) {
        int id = (int) n.getNotificationId();
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("id", id)
                .putExtra("title", n.getTitle()).putExtra("content", n.getContent()).putExtra(EXTRA_EXTRA, n.getExtras());
        PendingIntent pi = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, n.getBroadcastTime(), pi);
    }

    public static void clearNotificationById(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    /** Posts a due local notification, unless push is stopped; tapping it opens the app. */
    public static class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (prefs(context).getBoolean("stopped", false)) return;
            int id = intent.getIntExtra("id", 0);
            Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    .putExtra(EXTRA_EXTRA, intent.getStringExtra(EXTRA_EXTRA));
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentTitle(intent.getStringExtra("title"))
                    .setContentText(intent.getStringExtra("content"))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT))
                    .build();
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        }
    }
}
