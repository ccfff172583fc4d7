package com.evlato.base.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evlato.base.system.AppContext;

import foundation.toast.ToastUtil;

import java.io.File;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public class ProbjectUtil {
    /** Labels of the body states, index = bodystatus - 1 (same labels as MemberModel.BobyState()). */
    public static final String[] STATES = {"近绝经期（更年期）", "常规避孕时期", "停用避孕药3个月内", "哺乳期"};

    /** A dialog without title or frame at the given gravity; the caller sets its content. */
    public static Dialog getDialog(Context context, int gravity) {
        Dialog dialog = new Dialog(context);
        // A window feature has to be requested before any content is set, so callers set the
        // content only after this returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // The transparent background removes the default dialog frame, leaving only the caller's
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        return dialog;
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** Two digits, zero-padded: 7 gives "07". */
    public static String getDouble(int value) {
        // Locale.US keeps ASCII digits whatever the device language.
        return String.format(Locale.US, "%02d", value);
    }

    public static String dateToStringClock(Date date) {
        return TimeUtils.DATE_FORMAT_DATETIE3.format(date);
    }

    public static String dateToString(Date date) {
        return TimeUtils.DATE_FORMAT_DATE.format(date);
    }

    /** A new jpg file in the app folder for the camera to write to. */
    public static File getCameraTempFile() {
        // The name comes from the current millisecond, so two calls in the same millisecond give
        // the same file.
        return new File(Utils.getAppRootPath(AppContext.getInstance()), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** Opens the dialer with the number filled in. */
    public static void Call(Context context, String phone) {
        // ACTION_DIAL needs no call permission; the user still has to press call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * True when one of the fields is blank; then the hint of the same index (or the last hint)
     * is shown.
     */
    public static boolean isEmpty(String[] hints, EditText... edits) {
        // Stops at the first blank field, so at most one toast appears. Whitespace alone counts as
        // blank.
        for (int i = 0; i < edits.length; i++) {
            if (edits[i].getText().toString().trim().isEmpty()) {
                // Fields past the end of hints reuse the last hint. hints must not be empty, or
                // the index becomes -1.
                ToastUtil.showToast(hints[Math.min(i, hints.length - 1)]);
                return true;
            }
        }
        return false;
    }

    /** Two decimals: 25 gives "25.00". */
    public static String getDoublePrice(double price) {
        // Locale.US keeps a dot as the decimal separator on every device.
        return String.format(Locale.US, "%.2f", price);
    }
}
