/*
 * Switches a view between GONE and VISIBLE. All three methods do the same thing and none of them
 * uses INVISIBLE, so a hidden view never keeps its space.
 */
package ky.beeline.amediateka.util;

import android.view.View;

/**
 * View visibility helpers. Each of them takes the view out of the layout (GONE) when the flag is
 * true and shows it (VISIBLE) when it is false.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void setHidden(View view, boolean hidden) {
        setGone(view, hidden);
    }

    /**
     * Hides the view when the flag is true, as setHidden does.
     */
    public static void setVisible(View view, boolean hidden) {
        setGone(view, hidden);
    }
}
