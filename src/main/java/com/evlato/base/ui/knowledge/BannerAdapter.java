package com.evlato.base.ui.knowledge;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlato.base.util.ProbjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of banner images, one ImageView per picture URL in pics.
 */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    final List<String> pics = new ArrayList<>();

    public BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ProbjectUtil.loadImage(image, pics.get(position));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
