/*
 * A plain AppCompatTextView under its own name; its single constructor, which takes attributes, is
 * the one that layout inflation calls.
 */
package ky.beeline.amediateka.ui.view.common;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text view the side menu shows the profile name in. Its look comes from the layout.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
