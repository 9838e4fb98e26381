/*
 * Shows a ViewPager with a tab strip whose adapter a subclass supplies, and keeps the selected tab
 * across recreation. The tab index is stored under a key built from the concrete class name and
 * restored in both onCreate and onActivityCreated. It comes from saved state or, on first
 * creation, from the fragment arguments. Because BaseFragment injects dependencies and binds views
 * before this class's onActivityCreated continues, createPagerAdapter can use injected fields; a
 * null adapter leads to a posted RefreshEvent instead.
 */
package ky.beeline.amediateka.ui.fragment.abstr;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.event.RefreshEvent;

public abstract class PagerFragment extends BaseFragment {

    private static final String TAG = PagerFragment.class.getSimpleName();

    @Bind(R.id.category_pager)
    protected ViewPager viewPager;
    @Bind(R.id.category_pager_tab_strip)
    protected PagerTabStrip tabStrip;
    /**
     * Index of the selected page; 0, the first page, until restored or saved.
     */
    protected int currentTab;

    /**
     * Saved state takes priority over arguments. With neither present, currentTab keeps its value,
     * and a bundle lacking the key yields getInt's default of 0.
     */
    private void restoreTab(Bundle state) {
        Bundle source = (state == null) ? getArguments() : state;
        if (source != null) {
            currentTab = source.getInt(tabKey("_currTab"));
        }
    }

    /**
     * Prefixing with the runtime class's canonical name keeps subclasses' keys apart. For example,
     * CategoryFragment reads and writes
     * ky.beeline.amediateka.ui.fragment.CategoryFragment_currTab.
     */
    protected String tabKey(String suffix) {
        return getClass().getCanonicalName() + suffix;
    }

    protected abstract PagerAdapter createPagerAdapter();

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // Restores the tab again here because onCreate's value may have come from arguments while
        // this call receives the same saved state.
        restoreTab(state);
        PagerAdapter adapter = createPagerAdapter();
        if (adapter != null) {
            viewPager.setAdapter(adapter);
            // Page 0 is already selected once an adapter is set, so only a nonzero index needs
            // setCurrentItem.
            if (currentTab != 0)
                viewPager.setCurrentItem(currentTab);
        } else {
            Log.d(TAG, "recreate");
            // Posting delays the RefreshEvent until a later message on this thread's looper,
            // instead of delivering it during onActivityCreated.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    eventBus.post(new RefreshEvent());
                }
            });
        }
        // The tab strip is styled whether or not an adapter was set.
        tabStrip.setDrawFullUnderline(false);
        tabStrip.setTabIndicatorColorResource(R.color.background);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        restoreTab(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_pager_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the pager at save time, so a tab the user switched to is what gets stored, not the
        // value restored earlier.
        currentTab = viewPager.getCurrentItem();
        outState.putInt(tabKey("_currTab"), currentTab);
    }

}
