/*
 * Repeats the data list LOOPS times inside a PagerAdapter and starts in the middle, so swiping in
 * either direction rarely reaches an end. Each page that is built gets a new Holder, and its item
 * index is the position modulo the list size. A page change recolours the matching dot. The turn
 * runnable moves forward one page and reposts itself every turningTime; startTurning begins it,
 * and dispatchTouchEvent pauses and resumes it around touches. setPages has to run before turning
 * or touch input, because both read the adapter.
 */
package foundation.widget.convenientbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Looping banner: a ViewPager of pages built by Holders, dots at the bottom for the current page,
 * optional auto-turning that pauses while the banner is touched.
 */
public class ConvenientBanner<T> extends FrameLayout {
    /** Pages are repeated this many times so the pager can keep turning in both directions. */
    private static final int LOOPS = 1000;
    private final ViewPager pager;
    private final LinearLayout points;
    /**
     * Dot size is 6dp in pixels: on a density-3 screen that is 18 px, with 9 px side margins and a
     * 36 px bottom margin under the row.
     */
    private final int dot;
    private CBViewHolderCreator creator;
    private List<T> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * When false, the inner pager neither handles nor intercepts touches, so only auto-turning
     * changes the page.
     */
    private boolean manualPageable = true;
    private long turningTime;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter().getCount();
            if (count > 1) {
                // The modulo wraps past the last repeated page: with 3 items the count is 3000,
                // and page 2999 moves to 0, which is item 0 again.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            // Reposts even with a single page, so the loop continues until removeCallbacks stops
            // it.
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return manualPageable && super.onTouchEvent(ev);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return manualPageable && super.onInterceptTouchEvent(ev);
            }
        };
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        dot = (int) (6 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dot * 2;
        addView(points, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the repeated position back to an item: with 4 items, page 2003 selects dot
                // 3.
                selectPoint(position % datas.size());
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas;
        points.removeAllViews();
        // One dot per item, each with its own GradientDrawable so that selectPoint can recolour
        // them separately.
        for (int i = 0; i < datas.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
            lp.setMargins(dot / 2, 0, dot / 2, 0);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            point.setBackground(circle);
            points.addView(point, lp);
        }
        pager.setAdapter(new BannerPagerAdapter());
        // Starts mid-range with item 0 showing: with 3 items, 3*1000/2 = 1500, and 1500 % 3 = 0. A
        // single item is not repeated and stays at page 0.
        pager.setCurrentItem(datas.size() > 1 ? datas.size() * LOOPS / 2 : 0, false);
        // Marks dot 0 directly to match the starting page, which maps to item 0.
        selectPoint(0);
        return this;
    }

    private void selectPoint(int index) {
        for (int i = 0; i < points.getChildCount(); i++) {
            ((GradientDrawable) points.getChildAt(i).getBackground()).setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner<T> startTurning(long time) {
        // A positive value also makes dispatchTouchEvent pause and resume the turning.
        turningTime = time;
        // Removing the pending turn first stops a second call from running two loops at once.
        removeCallbacks(turn);
        postDelayed(turn, time);
        return this;
    }

    public void setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Auto-turning waits while a finger is down and resumes a full interval after it lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (turningTime > 0) {
            int action = ev.getActionMasked();
            // Every event while a finger is down cancels the pending turn, and only UP or CANCEL
            // posts it again, so the full interval restarts once the finger lifts.
            removeCallbacks(turn);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                postDelayed(turn, turningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size() > 1 ? datas.size() * LOOPS : datas.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // With 3 items, position 1501 shows item 1; the index is captured so a click reports
            // the item rather than the repeated position.
            final int index = position % datas.size();
            // The creator is raw, so this cast is unchecked; createHolder has to return a Holder
            // for T.
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), index, datas.get(index));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                    }
                }
            });
            // The view itself serves as the page key, which matches the identity check in
            // isViewFromObject.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are thrown away, not recycled; instantiateItem builds a new holder every time.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
