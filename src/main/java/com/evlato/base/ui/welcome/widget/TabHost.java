/*
 * Turns a list of TabInfo into equally wide TextViews, each with its icon drawn above the title.
 * Selection is carried by each view's selected state, which both the ColorStateList and the icon's
 * selector read. setTabs rebuilds everything, and each click reselects by the tab's current child
 * index before calling that tab's listener.
 */
package com.evlato.base.ui.welcome.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.R;

import java.util.List;

/**
 * Bottom tab bar: icon over title per tab. Tapping a tab selects it (its selector icon and the
 * title colour switch) and then calls its listener. The first tab starts selected.
 */
public class TabHost extends LinearLayout {

    public static class TabInfo {
        final String title;
        final int iconRes;
        final View.OnClickListener listener;

        public TabInfo(String title, int iconRes, View.OnClickListener listener) {
            this.title = title;
            this.iconRes = iconRes;
            this.listener = listener;
        }
    }

    public TabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Calling this again replaces every existing tab and resets the selection to the first.
     */
    public void setTabs(List<TabInfo> tabs) {
        removeAllViews();
        // The first matching state set wins, so the selected colour must come before the empty set
        // that catches every other state.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(getContext(), R.color.colorPrimary), 0xFF999999});
        // 5 dp in pixels; at density 3.0 this gives 15 px above and below.
        int pad = Math.round(5 * getResources().getDisplayMetrics().density);
        for (TabInfo info : tabs) {
            TextView tab = new TextView(getContext());
            tab.setText(info.title);
            tab.setTextSize(12);
            tab.setTextColor(colors);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, info.iconRes, 0, 0);
            tab.setOnClickListener(v -> {
                // The index is looked up at click time from the view, so nothing stale is
                // captured.
                select(indexOfChild(v));
                if (info.listener != null) info.listener.onClick(v);
            });
            // Zero width with weight 1 shares the bar equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // With an empty list there are no children, so nothing is selected.
        select(0);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
