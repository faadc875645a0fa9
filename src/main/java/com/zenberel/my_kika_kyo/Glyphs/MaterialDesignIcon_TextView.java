/*
 * Renders text as glyphs from fonts/materialdesignicons-webfont.ttf by setting the typeface
 * FontTypeface returns for that asset and centering the content. Both constructors apply this
 * after super, so views built in code and views inflated from XML look the same.
 */
package com.zenberel.my_kika_kyo.Glyphs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MaterialDesignIcon_TextView extends TextView {
    private Context context;

    public MaterialDesignIcon_TextView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public MaterialDesignIcon_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    private void createView() {
        this.setGravity(Gravity.CENTER);
        Typeface tf = FontTypeface.get("fonts/materialdesignicons-webfont.ttf", context);
        this.setTypeface(tf);
    }

}
