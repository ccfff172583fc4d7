package foundation.widget.webview.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/**
 * JavaScript object for a web page: opens a tapped image's url in a viewer app.
 */
public class ImageClickInterface {
    private final Context context;

    public ImageClickInterface(Context context) {
        this.context = context;
    }

    /**
     * Page script calls this on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void openImage(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed to start an activity from a context that may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
