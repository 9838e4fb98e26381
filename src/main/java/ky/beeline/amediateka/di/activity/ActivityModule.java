/*
 * Activity-level module that supplies an InputMethodManager by asking BaseModule's
 * getSystemService for the input-method service.
 */
package ky.beeline.amediateka.di.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import ky.beeline.amediateka.common.BaseModule;

public class ActivityModule extends BaseModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The result of getSystemService is cast, so a different type throws ClassCastException, while
     * a null passes this cast and is then rejected in InputMethodManagerFactory.get.
     */
    public InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager) getSystemService(context, Context.INPUT_METHOD_SERVICE);
    }
}
