/*
 * Serves a caller-supplied list of fragments and titles to a ViewPager by position.
 */
package com.pelretec.app.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class CustomPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed like fragments, so it must have at least as many entries as there are fragments.
     */
    private String[] pageTitles;

    public CustomPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] pageTitles) {
        super(fm);
        this.fragments=fragments;
        this.pageTitles=pageTitles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The body is empty and does not call super, so the base class's removal of the page's
     * fragment is skipped.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
        // rebuild all pages.
        return POSITION_NONE;
    }
}
