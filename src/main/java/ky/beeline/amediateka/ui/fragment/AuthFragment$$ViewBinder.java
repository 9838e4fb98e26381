/*
 * Connects AuthFragment to its inflated layout. It stores the phone field, the password field and
 * the forgot button on the fragment, and routes clicks on the forgot, login and register buttons
 * to their handlers. Every view is required, so a layout missing any of these ids makes bind
 * throw, with the quoted field or method name in the message. The click listeners drop rapid
 * repeat taps.
 */
package ky.beeline.amediateka.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ky.beeline.amediateka.R;

/**
 * Auto generated view binder for {@link AuthFragment}
 */
public class AuthFragment$$ViewBinder<T extends AuthFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // phone
        view = finder.findRequiredView(source, R.id.loginPhone, "field 'phoneEdit'");
        target.phoneEdit = finder.castView(view, R.id.loginPhone, "field 'phoneEdit'");

        // pass
        view = finder.findRequiredView(source, R.id.loginPass, "field 'passEdit'");
        target.passEdit = finder.castView(view, R.id.loginPass, "field 'passEdit'");

        // forgot click
        view = finder.findRequiredView(source, R.id.forgotButton, "field 'forgotButton' and "
                + "method 'forgotClick'");
        target.forgotButton = finder.castView(view, R.id.forgotButton, "field 'forgotButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgotClick();
            }
        });


        // on login click
        view = finder.findRequiredView(source, R.id.loginButton, "method 'loginClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick();
            }
        });


        // on register click
        view = finder.findRequiredView(source, R.id.registerButton, "method 'registerClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.registerClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing these references stops the fragment from holding on to the old views once its
        // view is gone.
        target.phoneEdit = null;
        target.passEdit = null;
        target.forgotButton = null;
    }
}
