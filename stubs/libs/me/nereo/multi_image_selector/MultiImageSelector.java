// Stand-in for MultiImageSelector 1.2 (me.nereo.multi_image_selector.MultiImageSelector): starts
// MultiImageSelectorActivity, which hands the pick to Android and returns the file paths under
// "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {
    static final String EXTRA_RESULT = "select_result";
    /**
     * Single mode and no camera by default, unlike the library's multi and camera.
     */
    private boolean multi;
    private int count;
    private boolean showCamera;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra("count", multi ? count : 1).putExtra("show_camera", showCamera), requestCode);
    }
}
