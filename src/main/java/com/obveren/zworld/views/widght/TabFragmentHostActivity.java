/*
 * Builds a title bar with a back button over a TabLayout linked to a ViewPager. In initViews it
 * asks the subclass for the title and tab labels and calls createFragment once for each label
 * index, in order. It then hands the fragments and labels to the adapter before attaching it, so
 * the labels array sets the page count.
 */
package com.obveren.zworld.views.widght;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页宿主：标题栏（返回、标题）加 TabLayout + ViewPager，页由 TabLayoutViewPagerAdapter 提供。
 * 子类只给出标题、各页的标签文字和各页的 Fragment。
 */
public abstract class TabFragmentHostActivity extends CustomBaseActivity {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * 标题栏文字
     */
    protected abstract String getToolbarTitle();

    /**
     * 各页的标签文字，页数与之相同
     */
    protected abstract String[] getTabTitles();

    /**
     * 第 position 页的 Fragment
     */
    protected abstract Fragment createFragment(int position);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tab_fragment_host;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        setToolbarTitle(getToolbarTitle());
        LinearLayout back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        String[] titles = getTabTitles();
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment i pairs with titles[i].
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(createFragment(i));
        }
        TabLayoutViewPagerAdapter viewPagerAdapter = new TabLayoutViewPagerAdapter(getSupportFragmentManager(), titles);
        viewPagerAdapter.addData(fragmentList);
        // 所有页都保留，切换标签时已输入或已加载的内容不丢失
        viewPager.setOffscreenPageLimit(titles.length - 1);
        viewPager.setAdapter(viewPagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages and follow page
        // swipes.
        tabLayout.setupWithViewPager(viewPager);
    }
}
