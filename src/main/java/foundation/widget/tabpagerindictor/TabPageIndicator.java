/*
 * Builds one centred TextView per pager page in a LinearLayout that scrolls sideways, and listens
 * to the ViewPager. onPageScrolled stores the page and fraction and redraws; onPageSelected
 * recolours the titles and scrolls the selected tab to the middle. onDraw paints a bar lineHeight
 * tall in the theme accent colour at the bottom, moving its edges between the title text of the
 * current tab and of the next one. setViewPager needs a pager that already has its adapter.
 * setIndicatorMode may come before or after it, because setViewPager applies the stored mode
 * again.
 */
package foundation.widget.tabpagerindictor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs titled by the pager adapter's page titles, with an underline as wide as the title
 * that follows the pager. Tapping a tab shows its page. Tabs keep their own width and scroll
 * unless a mode spreads them.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int TEXT_COLOR = 0xFF666666;
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private final int lineHeight;
    private final int accent;
    private ViewPager pager;
    private IndicatorMode mode;
    /**
     * current and offset hold the page and scroll fraction the pager last reported; onDraw reads
     * only these.
     */
    private int current;
    private float offset;

    public enum IndicatorMode {
        /** Tabs share the width equally and do not scroll; the underline is as wide as the title. */
        MODE_WEIGHT_NOEXPAND_SAME
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // ViewGroups skip onDraw by default, and the underline is drawn by this view itself.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedValue value = new TypedValue();
        // Passing true resolves references, so value.data holds the colour of the theme's
        // colorAccent.
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorAccent, value, true);
        accent = value.data;
        paint.setColor(accent);
        // 2 dp in pixels, truncated; density 3 gives 6 px.
        lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(final ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Eight underline heights, so 16 dp on whole densities, e.g. 48 px on density 3.
        int padding = lineHeight * 8;
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // The click listener needs a final copy of i.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            tabs.addView(tab);
        }
        // Applies the stored mode to the new tabs; while it is still null the tabs wrap their
        // text.
        setIndicatorMode(mode);
        // Adding the listener reports no selection by itself, so the page already shown is
        // coloured and scrolled to here.
        onPageSelected(pager.getCurrentItem());
    }

    public void setIndicatorMode(IndicatorMode mode) {
        this.mode = mode;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Any non-null mode gives each tab width 0 and weight 1, splitting the row evenly;
            // null brings back wrap_content, so the row can grow wider than the view and scroll.
            tabs.getChildAt(i).setLayoutParams(mode == null
                    ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, position is the page on the left and offset runs from 0 to 1 toward
        // position + 1.
        current = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        offset = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? accent : TEXT_COLOR);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Centres the tab: left 400, width 100 and view width 480 give 400 - 190 = 210;
            // smoothScrollTo keeps the target within the scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabs.getChildCount();
        // Covers a row with no tabs, where current 0 equals count 0, and a page beyond the tabs.
        if (current >= count) {
            return;
        }
        float[] from = line(current);
        // The last tab has no next one, so from and to are the same and the bar does not move
        // whatever offset is.
        float[] to = current + 1 < count ? line(current + 1) : from;
        // Both edges move linearly. At offset 0.5 between titles spanning 20 to 80 and 140 to 220,
        // the bar runs from 80 to 150.
        canvas.drawRect(from[0] + (to[0] - from[0]) * offset, getHeight() - lineHeight,
                from[1] + (to[1] - from[1]) * offset, getHeight(), paint);
    }

    /** Left and right of the title text of tab i. */
    private float[] line(int i) {
        TextView tab = (TextView) tabs.getChildAt(i);
        // The text is measured with the tab's own Paint, so the bar matches the title rather than
        // the padded tab. tabs.getLeft() puts the centre in the scroll view's content coordinates.
        float center = tabs.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
        float half = tab.getPaint().measureText(tab.getText().toString()) / 2;
        return new float[]{center - half, center + half};
    }
}
