/*
 * Stand-in for DynamicUnitUtils of the dynamic-utils library (com.pranavpandey.android.dynamic.utils),
 * which no registry here serves: dp to pixels with the screen's density.
 */
package com.pranavpandey.android.dynamic.utils;

import android.content.res.Resources;

public class DynamicUnitUtils {

    public static int convertDpToPixels(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
