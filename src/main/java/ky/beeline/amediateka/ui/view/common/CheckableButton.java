/*
 * Reuses AppCompatCheckedTextView, which already adds state_checked to the drawable state, so a
 * selector background can mark the active package. The two constructors cover creation from code
 * and from XML.
 */
package ky.beeline.amediateka.ui.view.common;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

/**
 * A button whose checked state shows in its drawable state (state_checked), so a selector
 * background marks the active package.
 */
public class CheckableButton extends AppCompatCheckedTextView {

    public CheckableButton(Context context) {
        super(context);
    }

    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
