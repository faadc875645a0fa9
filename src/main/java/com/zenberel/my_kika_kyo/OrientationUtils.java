package com.zenberel.my_kika_kyo;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Releases an orientation that a dialog locked while it was showing.
 */
public class OrientationUtils {

    public static void unlockOrientation(Activity activity) {
        // UNSPECIFIED hands the choice of orientation back to the system.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
