/*
 * Shows categories as pages in the tabbed pager from PagerFragment, using a category list either
 * handed in through setCategories or, failing that, read from the repository's cache.
 * PagerFragment.onActivityCreated calls createPagerAdapter only after BaseFragment has run
 * injectDependencies, so categoryRepository is already set when the cache is read.
 */
package ky.beeline.amediateka.ui.fragment;

import android.support.v4.view.PagerAdapter;

import java.util.List;

import ky.beeline.amediateka.di.fragment.ItemFragmentComponent;
import ky.beeline.amediateka.di.fragment.ItemFragmentComponentImpl;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.model.IntStringPair;
import ky.beeline.amediateka.ui.adapter.CategoryPagerAdapter;
import ky.beeline.amediateka.ui.fragment.abstr.PagerFragment;

public class CategoryFragment extends PagerFragment {

    /**
     * Public so that CategoryFragmentMembersInjector, which is not a subclass, can assign it.
     */
    public AmediaRepository categoryRepository;
    private List<IntStringPair> categories;

    @Override
    protected void injectDependencies() {
        ItemFragmentComponent.ItemFragmentDependencies dependencies = getComponent(ItemFragmentComponent.ItemFragmentDependencies.class);
        ItemFragmentComponentImpl.builder()
                .setDependencies(dependencies)
                .build().inject(this);
    }

    public void setCategories(List<IntStringPair> categories) {
        this.categories = categories;
    }

    @Override
    protected PagerAdapter createPagerAdapter() {
        // Categories set from outside take priority, and the cache is read only when none were
        // given. A null result makes createPagerAdapter return null, and PagerFragment then posts
        // a RefreshEvent instead of setting an adapter.
        if (categories == null) categories = categoryRepository.getCachedCategories();
        return (categories == null) ? null : new CategoryPagerAdapter(getChildFragmentManager(), categories);
    }

}
