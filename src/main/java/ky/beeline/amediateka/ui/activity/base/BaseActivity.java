/*
 * Base for the app's activities. It holds the shared services that the injector fills in, binds
 * views whenever a layout is set, subscribes to the event bus only while resumed, and opens search
 * from the options menu. onCreate calls the subclass's setupContent before the framework's own
 * onCreate runs, so setupContent must not rely on the superclass's setup. The eventBus, repository
 * and service fields stay null until BaseActivityInjector has run on the instance.
 */
package ky.beeline.amediateka.ui.activity.base;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import ky.beeline.amediateka.LpiApplication;
import ky.beeline.amediateka.R;
import ky.beeline.amediateka.di.app.AppComponent;
import ky.beeline.amediateka.ui.activity.SearchActivity;
import ky.beeline.amediateka.data.DataRepository;

/**
 * Activity with basic resources from DI
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Bus eventBus;

    protected DataRepository repository;

    protected SharedPreferences preferences;

    protected TelephonyManager telephonyManager;

    protected ConnectivityManager connectivityManager;

    protected Context context;

    protected InputMethodManager inputMethodManager;

    protected abstract void setupContent();

    @OnClick(R.id.backButton)
    public void backButtonClick() {
        onBackPressed();
    }

    protected AppComponent getAppComponent() {
        // Reads the component from LpiApplication on every call instead of caching it on the
        // activity.
        return LpiApplication.getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupContent();

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {
            // The search item opens SearchActivity sliding in from the right while this screen
            // slides out to the left, and reports the item as handled; any other item goes to the
            // superclass.
            case R.id.menu_item_search:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                Bundle animationOptions =
                        ActivityOptions.makeCustomAnimation(this,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left).toBundle();

                startActivity(searchIntent, animationOptions);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Paired with eventBus.register(this) in onResume(). eventBus is null until the injector has
        // run, so injection must happen before the first onResume().
        eventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        eventBus.register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views are bound right after the layout is inflated, so any subclass that calls
        // setContentView gets its @Bind fields and the optional back button wired without its own
        // ButterKnife call.
        super.setContentView(layoutResID);

        ButterKnife.bind(this);
    }
}
