/*
 * Shows a list of image strings as full-screen pages, each loaded by Glide, with a "current/total"
 * counter. initVariables fills list and position from the intent, and initViews relies on them
 * being filled when it attaches the adapter, corrects the start page and shows the first count.
 */
package com.obveren.zworld.views.activitys;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo browser. The extra "list" holds the image URLs (or local paths) and
 * "position" the one to open first; the user swipes between them and a tap closes the screen.
 */
public class LookPhotoActivity extends CustomBaseActivity {

    private ViewPager viewPager;
    private TextView positionTv;
    private List<String> list = new ArrayList<>();
    private int position = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_look_photo;
    }

    @Override
    public void initVariables() {
        // A missing extra leaves the list empty; the items are copied into the activity's own
        // list.
        List<String> urls = (List<String>) getIntent().getSerializableExtra("list");
        if (urls != null) {
            list.addAll(urls);
        }
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        positionTv = (TextView) findViewById(R.id.tv_position);
        viewPager.setAdapter(new PhotoPagerAdapter());
        // Keeps the counter in step with each swipe.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showPosition(i);
            }
        });
        // A position outside the list opens the first photo.
        if (position < 0 || position >= list.size()) {
            position = 0;
        }
        // Example: five photos with position 7 reset to 0, and the counter shows "1/5".
        viewPager.setCurrentItem(position);
        showPosition(position);
    }

    /**
     * Shows "2/5" for the second of five photos, and nothing when there are none.
     */
    private void showPosition(int i) {
        if (list.size() == 0) {
            positionTv.setText("");
        } else {
            positionTv.setText((i + 1) + "/" + list.size());
        }
    }

    /**
     * Creates one ImageView per page when the pager asks for it and removes it when the page is
     * dropped, so only the pages the pager keeps exist.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the view itself, so identity decides
            // the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int i) {
            ImageView imageView = new ImageView(LookPhotoActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Glide loads in the background and fills the view when the image arrives; the string
            // may be a URL or a local path.
            Glide.with(LookPhotoActivity.this).load(list.get(i)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int i, Object object) {
            // Removes the same view that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
