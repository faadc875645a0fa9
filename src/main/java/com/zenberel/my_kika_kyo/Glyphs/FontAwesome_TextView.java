/*
 * A TextView that centers its text and draws it with an asset font, loaded through the shared
 * FontTypeface cache.
 */
package com.zenberel.my_kika_kyo.Glyphs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class FontAwesome_TextView extends TextView {
    private Context context;
    public FontAwesome_TextView(Context context) {
        super(context);
        this.context = context;
        createView();
    }
    public FontAwesome_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }
    /**
     * Both constructors call this after storing context, because the font lookup reads that field.
     */
    private void createView() {
        this.setGravity(Gravity.CENTER);
        this.setTypeface(FontTypeface.get("fonts/fontawesome.ttf", context));
    }
}
