/*
 * Feeds a ViewPager with fragments kept in a list, and takes tab titles from a fixed array given
 * at construction. Callers replace the pages by calling cleatData and then addData. Both call
 * notifyDataSetChanged, so the pager counts its pages again.
 */
package com.obveren.zworld.views.widght;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * TabLayout + ViewPager 的 Fragment 适配器，页标题取自 titles
 */
public class TabLayoutViewPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<Fragment> fragmentList = new ArrayList<>();

    public TabLayoutViewPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * 清空 Fragment
     */
    public void cleatData() {
        fragmentList.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加 Fragment
     */
    public void addData(List<Fragment> fragments) {
        fragmentList.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles and fragments are counted separately. A page past the end of titles, or any page
        // when titles is null, gets an empty title rather than an exception.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return "";
    }
}
