/*
 * Displays one of four bundled long images in a SubsamplingScaleImageView, chosen by the integer
 * KEY_CODE extra that into() places on the intent. Codes 0 to 3 each set a title and ask Glide to
 * write a drawable to a local file. The viewer then loads that file at scale 1. A code outside 0
 * to 3 matches no case, so the page gets no title and no image.
 */
package com.evlato.base.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evlato.base.R;
import com.evlato.base.databinding.ActivityAboutMeBinding;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;

import java.io.File;

@LayoutID(R.layout.activity_about_me)
@PageName("")
public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {
    public static String KEY_CODE = "KEY_CODE";
    int code;
    private SubsamplingScaleImageView imageView;
    @Override
    protected void onPostInject(Bundle saveInstance) {
        super.onPostInject(saveInstance);
        registerBack();
        // A missing extra reads as 0, which shows the about-us image.
        code = getIntent().getIntExtra(KEY_CODE,0);
        imageView = (SubsamplingScaleImageView)findViewById(R.id.image);
        // A custom minimum scale type, with minimum and maximum both set to 1.0, pins the image at
        // its native size. A long image can then be scrolled but not zoomed in or out.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        imageView.setMinScale(1.0f);
        imageView.setMaxScale(1.0f);
        switch (code){
            case 0:
                setTitle("关于我们");
                Glide.with(this)
                        .load(R.drawable.about_me9)
                        .downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                // The initial state asks for scale 1 centred on source point
                                // (0,0), with no rotation.
                                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1.0f, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            }
                        });
                break;
            // Cases 1 to 3 repeat case 0 and differ only in the title and the drawable loaded.
            case 1:
                setTitle("避孕体温计使用说明");
                Glide.with(this)
                        .load(R.drawable.instructions9_11)
                        .downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1.0f, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            }
                        });
                break;
            case 2:
                setTitle("绑定避孕体温计说明");
                Glide.with(this)
                        .load(R.drawable.instructions9_2)
                        .downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1.0f, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            }
                        });
                break;
            case 3:
                setTitle("黏液识别与记录说明");
                Glide.with(this)
                        .load(R.drawable.instructions9_3)
                        .downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1.0f, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            }
                        });
                break;

        }
    }

    /**
     * The caller is an Activity, so no NEW_TASK flag is needed; code selects the title and image
     * as in the switch above.
     */
    public static void into(Activity context,int code){
        Intent starter = new Intent(context, AboutMeActivity.class);
        starter.putExtra(KEY_CODE,code);
        context.startActivity(starter);
    }


    @Override
    public void onClick(View v) {

    }
}
