/*
 * Connects CategoryPageFragment to its layout. It stores the loading, empty and error covers, the
 * list and the pull-to-refresh container on the fragment, and sends clicks on both retry buttons
 * to the same refreshClick. Each lookup is required, so bind throws and names the field or method
 * if an id is missing. The covers are kept as plain views, while the list and the refresh
 * container are cast to their field types.
 */
package ky.beeline.amediateka.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ky.beeline.amediateka.R;

/**
 * Auto generated view binder for {@link CategoryPageFragment}
 */
public class CategoryPageFragment$$ViewBinder<T extends CategoryPageFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // loadingCover
        view = finder.findRequiredView(source, R.id.loading_cover, "field 'loadingCover'");
        target.loadingCover = view;

        // nothingCover
        view = finder.findRequiredView(source, R.id.nothing, "field 'nothingCover'");
        target.nothingCover = view;

        // errorCover
        view = finder.findRequiredView(source, R.id.errorCover, "field 'errorCover'");
        target.errorCover = view;

        // recycler
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");

        // refreshLayout
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");

        // refresh click
        view = finder.findRequiredView(source, R.id.refreshButtonError, "method 'refreshClick'");
        // The error cover and the empty cover each have their own retry button, and both start a
        // fresh first-page load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshClick();
            }
        });

        view = finder.findRequiredView(source, R.id.refreshButtonNothing, "method 'refreshClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five stored views are cleared; the retry buttons were never kept on the
        // fragment.
        target.loadingCover = null;
        target.nothingCover = null;
        target.errorCover = null;
        target.recycler = null;
        target.refreshLayout = null;
    }
}
