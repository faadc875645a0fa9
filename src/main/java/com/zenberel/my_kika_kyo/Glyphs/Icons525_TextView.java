/*
 * Displays text in a centered TextView whose typeface FontTypeface supplies for the
 * fonts/525icons.ttf asset. Both constructors, the code one and the XML-inflation one, apply this
 * after super, so characters render as that font's glyphs.
 */
package com.zenberel.my_kika_kyo.Glyphs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class Icons525_TextView extends TextView {
    private Context context;

    public Icons525_TextView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public Icons525_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    private void createView() {
        this.setGravity(Gravity.CENTER);
        Typeface tf = FontTypeface.get("fonts/525icons.ttf", context);
        this.setTypeface(tf);
    }

}
