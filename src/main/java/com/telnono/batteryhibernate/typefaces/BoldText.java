/*
 * Displays text in a bold condensed font from the app's assets; each constructor runs the normal
 * TextView setup first, then replaces the typeface, so XML and code creation look the same.
 */
package com.telnono.batteryhibernate.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BoldText extends TextView {
    public BoldText(Context context) {
        super(context);
        loadBoldFont();
    }

    public BoldText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBoldFont();
    }

    public BoldText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBoldFont();
    }

    /**
     * Runs after super so getContext() is available; a Typeface is built from the asset on each
     * construction.
     */
    private void loadBoldFont() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/RobotoCondensed-Bold.ttf");
        setTypeface(typeface);
    }
}
