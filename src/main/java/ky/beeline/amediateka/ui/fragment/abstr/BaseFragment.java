/*
 * Base for fragments that inject dependencies and bind views once their activity exists, and that
 * listen on an Otto Bus only while resumed. Dependencies are injected before views are bound, so
 * each subclass's injectDependencies must leave eventBus set before onResume registers it.
 */
package ky.beeline.amediateka.ui.fragment.abstr;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import ky.beeline.amediateka.di.Supplier;

public abstract class BaseFragment extends Fragment {

    protected Bus eventBus;

    protected abstract void injectDependencies();

    /**
     * componentType is ignored, and whatever the hosting activity's Supplier returns is cast to T.
     * The activity must implement Supplier, or the cast throws a ClassCastException.
     */
    public <T> T getComponent(Class<T> componentType) {
        Supplier supplier = (Supplier) getActivity();
        return (T) supplier.get();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        injectDependencies();
        ButterKnife.bind(this, getView());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the registration in onResume, so bus events reach the fragment only between
        // onResume and onPause.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

}
