/*
 * Wires a SideMenu to its layout: bind looks up each required view in source by id, casts it into
 * the matching public field of the target, and attaches debounced click listeners that call the
 * target's three button handlers. unbind only clears those fields, so it belongs after bind, once
 * the views are no longer in use.
 */
package ky.beeline.amediateka.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ky.beeline.amediateka.R;

public class SideMenu$$ViewBinder<T extends SideMenu> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sideProfileName, "field 'profileName'");
        target.profileName = finder.castView(view, R.id.sideProfileName, "field 'profileName'");
        view = finder.findRequiredView(source, R.id.sideItemLogin, "field 'loginButton' and method 'onLoginButtonClick'");
        target.loginButton = finder.castView(view, R.id.sideItemLogin, "field 'loginButton'");
        // The listener captures the final target, so every click on this row reaches the SideMenu
        // handler; debouncing ignores a burst of rapid clicks after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.sideItemLogout, "field 'logoutButton' and method 'onLogoutButtonClick'");
        target.logoutButton = finder.castView(view, R.id.sideItemLogout, "field 'logoutButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.sideItemSubscriptions, "field 'subscriptionsButton' and method 'onSubscriptionsButtonClick'");
        target.subscriptionsButton = finder.castView(view, R.id.sideItemSubscriptions, "field 'subscriptionsButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscriptionsButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.sideLoginAction, "field 'loginAction'");
        target.loginAction = finder.castView(view, R.id.sideLoginAction, "field 'loginAction'");
        view = finder.findRequiredView(source, R.id.sideLogoutAction, "field 'logoutAction'");
        target.logoutAction = finder.castView(view, R.id.sideLogoutAction, "field 'logoutAction'");
        view = finder.findRequiredView(source, R.id.sideSubscriptionsAction, "field 'subscriptionsAction'");
        target.subscriptionsAction = finder.castView(view, R.id.sideSubscriptionsAction, "field 'subscriptionsAction'");
        view = finder.findRequiredView(source, R.id.sideRecycler, "field 'sideRecycler'");
        target.sideRecycler = finder.castView(view, R.id.sideRecycler, "field 'sideRecycler'");
    }

    @Override
    public void unbind(T target) {
        target.profileName = null;
        target.loginButton = null;
        target.logoutButton = null;
        target.subscriptionsButton = null;
        target.loginAction = null;
        target.logoutAction = null;
        target.subscriptionsAction = null;
        target.sideRecycler = null;
    }
}
