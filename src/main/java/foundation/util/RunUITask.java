/*
 * Runs a callback on the activity's UI thread after a delay. It sleeps on a new background thread
 * so the caller is not blocked.
 */
package foundation.util;

import android.app.Activity;

/**
 * 简单线程：延时后在UI线程回调
 */

public class RunUITask {
    Activity activity;

    public RunUITask(Activity activity){
        this.activity = activity;
    }

    public void runTask(final long delay, final TaskCallBack taskCallBack){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, only the stack trace is printed and the
                    // callback is never posted.
                    Thread.sleep(delay);
                    // With a null callback the thread still sleeps for the whole delay but posts
                    // nothing.
                    if(taskCallBack != null){
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                taskCallBack.onComplete();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public interface TaskCallBack{
        void onComplete();
    }
}
