/*
 * Loads typefaces from the app's assets and keeps each one in a static cache keyed by asset path,
 * so all views using a path share one Typeface.
 */
package com.zenberel.my_kika_kyo.Glyphs;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontTypeface {

    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    public static Typeface get(String name, Context context) {
        Typeface tf = fontCache.get(name);
        // A failed load returns null without caching anything, so the next call for that path
        // tries the asset again.
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(name, tf);
        }
        return tf;
    }

}
