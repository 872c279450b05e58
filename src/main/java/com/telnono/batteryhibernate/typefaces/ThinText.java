/*
 * Displays text in a thin font from the app's assets; each constructor runs the normal TextView
 * setup first, then replaces the typeface, so XML and code creation look the same.
 */
package com.telnono.batteryhibernate.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ThinText extends TextView {
    public ThinText(Context context) {
        super(context);
        loadThinFont();
    }

    public ThinText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadThinFont();
    }

    public ThinText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadThinFont();
    }

    /**
     * Runs after super so getContext() is available; any typeface set by XML attributes is
     * overridden here.
     */
    private void loadThinFont() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Thin.ttf");
        setTypeface(typeface);
    }
}
