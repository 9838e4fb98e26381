/*
 * Pages through a category list, one CategoryPageFragment per entry carrying the entry's id, with
 * the entry's title as the page title. The count is the list size, and the list is stored as
 * passed.
 */
package ky.beeline.amediateka.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import ky.beeline.amediateka.model.IntStringPair;
import ky.beeline.amediateka.ui.fragment.CategoryPageFragment;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    private final List<IntStringPair> categories;
    public CategoryPagerAdapter(FragmentManager fm, List<IntStringPair> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        CategoryPageFragment fragment = new CategoryPageFragment();
        fragment.setCategoryId(categories.get(position).getId());
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getTitle();
    }
}
