// Stand-in for the JPush client's cn.jpush.android.data.JPushLocalNotification: a notification
// to post at a set time.
package cn.jpush.android.data;

import java.util.Calendar;

public class JPushLocalNotification {
    private long notificationId;
    private long broadcastTime;
    private String title;
    private String content;
    private String extras;

    /** The stand-in has a single notification style. */
    public void setBuilderId(long builderId) {
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    /** Local time; month counts from 1. */
    public void setBroadcastTime(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        broadcastTime = c.getTimeInMillis();
    }

    public long getBroadcastTime() {
        return broadcastTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getExtras() {
        return extras;
    }
}
