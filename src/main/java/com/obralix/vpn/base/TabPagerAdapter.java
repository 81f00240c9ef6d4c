/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists filled by
 * addFragment, so page i shows the i-th fragment with the i-th title.
 */
package com.obralix.vpn.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> titles = new ArrayList<String>();
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adds to both lists together so their indexes stay aligned; a null title is stored as an
     * empty string, so getPageTitle never returns null.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title == null ? "" : title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to getCount() minus one throw IndexOutOfBoundsException from the
        // list.
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
