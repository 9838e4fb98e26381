/*
 * Keeps the chosen content language key in SharedPreferences and hands it out as the request
 * parameter. initialize must run first so that the stored key is never null, and
 * setSelectedCategory changes it for later requests.
 */
package ky.beeline.amediateka.data;

import android.content.Context;
import android.content.SharedPreferences;

import ky.beeline.amediateka.R;

/**
 * Settings store. Holds the selected content language ("category key"), which every request sends
 * as the lang query. The selection is kept in the preferences under "category".
 */
public class DataRepository {
    private static final String SELECTED_CATEGORY = "category";
    /**
     * The two keys in the order the side menu lists them. The first one is the default.
     */
    private static final String[] CATEGORY_KEYS = {"ru", "ky"};

    private final Context context;
    private final SharedPreferences preferences;

    public DataRepository(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Stores the default key when none is stored yet, so getSelectedCategory is never null after
     * this.
     */
    public void initialize() {
        // The check is contains rather than a null test, so a key that is already stored is never
        // overwritten here.
        if (!preferences.contains(SELECTED_CATEGORY)) {
            setSelectedCategory(CATEGORY_KEYS[0]);
        }
    }

    /**
     * The lang value sent with requests: the selected key.
     */
    public String getParams() {
        return getSelectedCategory();
    }

    public String[] getCategoryKeys() {
        return CATEGORY_KEYS;
    }

    public int getCategoryTitleRes(String key) {
        // Any key other than "ky", null included, gets the Russian title.
        return "ky".equals(key) ? R.string.language_ky : R.string.language_ru;
    }

    /**
     * Null until initialize or setSelectedCategory has stored a key.
     */
    public String getSelectedCategory() {
        return preferences.getString(SELECTED_CATEGORY, null);
    }

    public void setSelectedCategory(String key) {
        // apply updates the in-memory preferences at once, so the next getSelectedCategory sees
        // the key, while the disk write happens in the background.
        preferences.edit().putString(SELECTED_CATEGORY, key).apply();
    }
}
