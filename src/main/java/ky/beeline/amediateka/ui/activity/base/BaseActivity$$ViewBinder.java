/*
 * Wires the back button of a BaseActivity layout to backButtonClick through a listener that drops
 * rapid repeat clicks. The button is optional, so layouts without that id bind without error.
 * Nothing is stored on the target, so unbind has nothing to clear.
 */
package ky.beeline.amediateka.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ky.beeline.amediateka.R;

/**
 * Auto generated View binder for {@link BaseActivity}
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
   @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // back button click
      view = finder.findOptionalView(source, R.id.backButton, null);
      if (view != null) {
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.backButtonClick();
            }
          });
      }
  }

  @Override public void unbind(T target) {
  }
}
