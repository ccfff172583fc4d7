/*
 * The private constructor builds a rounded white vertical container that spans four fifths of the
 * screen width. The public constructor fills it with choice rows. Builder.create adds, in order, a
 * bold title, a message, action rows and a button bar, skipping any part that was never set. Every
 * clickable part goes through closing. Rows come from the ItemDialogBaseBinding layout; title,
 * message and buttons are plain TextViews.
 */
package com.evlato.base.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.R;
import com.evlato.base.databinding.ItemDialogBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert (确定/取消), OK-only, action-sheet and choice-list dialog. Every button, action or row
 * closes the dialog before its handler runs.
 */
public class ListDialog extends Dialog {

    /**
     * ALERT shows 取消 and 确定, ONLY_OK shows only 确定, and no style set means no button bar.
     */
    public enum DialogStyle { ALERT, ONLY_OK }

    public interface onDialogItemClick {
        /**
         * Gets the position and text of the choice that was tapped.
         */
        void onItemClick(int index, String info);
    }

    public static class ListDialogAction {
        final String text;
        final View.OnClickListener listener;

        public ListDialogAction(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }

    /**
     * Every title, message, row and button bar is stacked in this one container in the order
     * added.
     */
    private final LinearLayout content;
    /**
     * Read at click time, so it may be set after construction; while null, a tap only closes the
     * dialog.
     */
    private onDialogItemClick onItemClick;

    private ListDialog(Context context) {
        super(context);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        content.setBackground(bg);
        setContentView(content);
        // A transparent window background lets the rounded corners of the content background show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // For example, a 1080 px wide screen gives an 864 px wide dialog, with height following
        // the content.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A list of choices; the tapped one is reported to the listener set below. */
    public ListDialog(Context context, ArrayList<String> items) {
        this(context);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            // Each row captures its own index and reports it with the matching text from items.
            addRow(items.get(i), v -> {
                if (onItemClick != null) onItemClick.onItemClick(index, items.get(index));
            });
        }
    }

    public void setOnDialogItemClick(onDialogItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Converts dp to pixels, rounded; 8 dp at density 2.0 is 16 px.
     */
    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    private void addRow(String text, View.OnClickListener listener) {
        // Inflated against content for its layout params but not attached; the addView below
        // attaches it.
        ItemDialogBaseBinding row = ItemDialogBaseBinding.inflate(getLayoutInflater(), content, false);
        row.setInfo(text);
        row.executePendingBindings();
        row.getRoot().setOnClickListener(closing(listener));
        content.addView(row.getRoot());
    }

    private View.OnClickListener closing(View.OnClickListener listener) {
        return v -> {
            // Dismissing first means a handler that opens another dialog or leaves the page finds
            // this one already closed.
            dismiss();
            if (listener != null) listener.onClick(v);
        };
    }

    private TextView text(String text, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), dp(15), dp(15), dp(15));
        return tv;
    }

    /**
     * Zero width with weight 1 gives each button an equal share of the bar.
     */
    private void addButton(LinearLayout bar, String label, int color, View.OnClickListener listener) {
        TextView tv = text(label, 16, color);
        tv.setOnClickListener(closing(listener));
        bar.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Each setter returns the builder for chaining; any field left unset stays null and create
     * skips that part.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private DialogStyle style;
        private View.OnClickListener confirmClick;
        private final List<ListDialogAction> actions = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setDialog(DialogStyle style) {
            this.style = style;
            return this;
        }

        public Builder setConfirmClick(View.OnClickListener confirmClick) {
            this.confirmClick = confirmClick;
            return this;
        }

        public Builder addAction(ListDialogAction action) {
            actions.add(action);
            return this;
        }

        public ListDialog create() {
            ListDialog dialog = new ListDialog(context);
            if (title != null) {
                TextView tv = dialog.text(title, 17, Color.BLACK);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                dialog.content.addView(tv);
            }
            if (message != null) dialog.content.addView(dialog.text(message, 15, 0xFF333333));
            for (ListDialogAction action : actions) dialog.addRow(action.text, action.listener);
            // The cancel button has no handler, so it only closes the dialog; 确定 with no
            // confirmClick behaves the same way.
            if (style != null) {
                LinearLayout bar = new LinearLayout(context);
                if (style == DialogStyle.ALERT) dialog.addButton(bar, "取消", 0xFF999999, null);
                dialog.addButton(bar, "确定", ContextCompat.getColor(context, R.color.colorPrimary), confirmClick);
                dialog.content.addView(bar);
            }
            return dialog;
        }
    }
}
