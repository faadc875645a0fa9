/*
 * Shows centered text drawn with the typeface FontTypeface returns for
 * fonts/weathericons-regular-webfont.ttf, so characters appear as that font's glyphs. The code
 * constructor and the XML-inflation constructor both apply this setup right after calling super.
 */
package com.zenberel.my_kika_kyo.Glyphs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class WeatherIcon_TextView extends TextView {
    private Context context;

    public WeatherIcon_TextView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public WeatherIcon_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    private void createView() {
        this.setGravity(Gravity.CENTER);
        Typeface tf = FontTypeface.get("fonts/weathericons-regular-webfont.ttf", context);
        this.setTypeface(tf);
    }

}
