/*
 * Binds PagerFragment's viewPager and tabStrip to the views with ids category_pager and
 * category_pager_tab_strip. Binding fails with ButterKnife's error, naming the field, when either
 * view is missing from source.
 */
package ky.beeline.amediateka.ui.fragment.abstr;

import android.view.View;

import butterknife.ButterKnife;

import ky.beeline.amediateka.R;

public class PagerFragment$$ViewBinder<T extends PagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.category_pager, "field 'viewPager'"), R.id.category_pager, "field 'viewPager'");
    target.tabStrip = finder.castView((View) finder.findRequiredView(source, R.id.category_pager_tab_strip, "field 'tabStrip'"), R.id.category_pager_tab_strip, "field 'tabStrip'");
  }

  /**
   * Clears both references so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabStrip = null;
  }
}
