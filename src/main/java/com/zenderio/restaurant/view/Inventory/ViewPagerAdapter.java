/*
 * Feeds a ViewPager from a list of page fragments and a parallel list of titles, where index i of
 * each list describes the same page. The page count comes from the fragment list alone.
 */
package com.zenderio.restaurant.view.Inventory;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The Inventory tab's pages, each with its title for the tab strip.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragmentList;
    private final ArrayList<String> pageTitle;

    public ViewPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragmentList, ArrayList<String> pageTitle) {
        // With this behavior only the page on screen is resumed; the others are held at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.pageTitle = pageTitle;
    }

    @NonNull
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
        // pageTitle needs at least getCount() entries, or this throws IndexOutOfBoundsException.
        return pageTitle.get(position);
    }
}
