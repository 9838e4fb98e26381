/*
 * Binds VideoDetailActivity's three view fields to views in its layout and clears them again. bind
 * first lets the base binder set the inherited views, then looks up each view by id and assigns
 * it. unbind reverses this after the base class has cleared its own fields.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.ui.activity.base.BaseActivity$$ViewBinder;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the inherited fields are set before this subclass's
        // views.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is missing from the layout. The string names the field
        // in that error message, and castView also uses it to report a view of the wrong type.
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.videoDetailTitle, "field 'videoDetailTitle'");
        target.videoDetailTitle = finder.castView(view, R.id.videoDetailTitle, "field 'videoDetailTitle'");
    }

    @Override public void unbind(T target) {
        // After the base fields are cleared, these references are set to null so the views can be
        // released.
        super.unbind(target);

        target.container = null;
        target.toolbar = null;
        target.videoDetailTitle = null;
    }
}
