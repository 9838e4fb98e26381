/*
 * Dagger factory that produces an InputMethodManager from an ActivityModule and a Context
 * provider, resolving the Context only when get is called and rejecting a null result.
 */
package ky.beeline.amediateka.di.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InputMethodManagerFactory implements Factory<InputMethodManager> {

    private final ActivityModule module;
    private final Provider<Context> contextProvider;

    /**
     * The asserts run only when assertions are enabled; otherwise a null argument shows up later,
     * in get.
     */
    public InputMethodManagerFactory(ActivityModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<InputMethodManager> create(
            ActivityModule module, Provider<Context> contextProvider) {
        return new InputMethodManagerFactory(module, contextProvider);
    }

    /**
     * The components wrap this factory in DoubleCheck, so this runs once per component, and a null
     * from the module throws NullPointerException with the message shown.
     */
    @Override
    public InputMethodManager get() {
        return Preconditions.checkNotNull(
                module.provideInputMethodManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
