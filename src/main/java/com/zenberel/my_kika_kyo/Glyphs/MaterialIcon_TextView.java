/*
 * Centers text in an AppCompatTextView and draws it with the typeface FontTypeface returns for
 * fonts/MaterialIcons-Regular.ttf, so characters appear as that font's glyphs. Both the code
 * constructor and the XML-inflation constructor run this setup right after super.
 */
package com.zenberel.my_kika_kyo.Glyphs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class MaterialIcon_TextView extends AppCompatTextView {
    private Context context;

    public MaterialIcon_TextView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public MaterialIcon_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    private void createView() {
        this.setGravity(Gravity.CENTER);
        Typeface tf = FontTypeface.get("fonts/MaterialIcons-Regular.ttf", context);
        this.setTypeface(tf);
    }

}
