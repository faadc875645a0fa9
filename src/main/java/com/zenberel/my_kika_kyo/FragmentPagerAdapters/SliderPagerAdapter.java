/*
 * Supplies a ViewPager2 with one Intro fragment per page: the page count is the length of
 * Intro.PAGE_TITLES, and each position is passed to Intro.newInstance to build that page's
 * fragment.
 */
package com.zenberel.my_kika_kyo.FragmentPagerAdapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenberel.my_kika_kyo.Fragments.Swipes.Intro;

public class SliderPagerAdapter extends FragmentStateAdapter {

    public SliderPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        return Intro.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return Intro.PAGE_TITLES.length;
    }
}
