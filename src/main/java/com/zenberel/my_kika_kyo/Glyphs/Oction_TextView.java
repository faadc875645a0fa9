/*
 * Displays centered text using the typeface FontTypeface supplies for the fonts/octicons.ttf
 * asset, so characters render as that font's glyphs. Both constructors, for code and for XML
 * inflation, apply this setup right after super.
 */
package com.zenberel.my_kika_kyo.Glyphs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class Oction_TextView extends TextView {
    private Context context;

    public Oction_TextView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public Oction_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    private void createView() {
        this.setGravity(Gravity.CENTER);
        Typeface tf = FontTypeface.get("fonts/octicons.ttf", context);
        this.setTypeface(tf);
    }

}
