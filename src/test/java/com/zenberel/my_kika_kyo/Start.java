/*
 * Steps run in a fixed order, each followed by settle(): open the requested screen, run the
 * search, then each tap, so taps see the filtered list. Each option comes from a system property,
 * and one left out skips its step. A tap that finds nothing ends the run early, before the
 * printout and the screenshot.
 */
package com.zenberel.my_kika_kyo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here (README): builds MainActivity from the manifest,
 * lets it settle, then prints the toolbar title and the rows on screen and writes target/start.png.
 * Not part of the test run:
 *   mvn -q test -Dtest=Start [-Dscreen=ClanSearch] [-Dsearch=text] [-Dtap=text,text] [-Dmessage_type=ok -Dmessage=text]
 * tap: the views showing these texts, in turn; "picture of NAME" taps the picture in NAME's row.
 * screen: a drawer item's title, or a MainActivity.Fragments name shown through show_fragment.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = startMainActivity();
        settle();
        // Empty unless given; matching against drawer titles ignores case.
        String screen = System.getProperty("screen", "");
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        boolean inDrawer = false;
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            // Every item with a matching title is chosen, not only the first.
            if (navigationView.getMenu().getItem(i).getTitle().toString().equalsIgnoreCase(screen)) {
                navigationView.getMenu().performIdentifierAction(navigationView.getMenu().getItem(i).getItemId(), 0);
                inDrawer = true;
            }
        }
        // A name that is no drawer title is treated as a fragment name and shown by broadcast,
        // with message_type defaulting to "info" and message to empty for the message screen.
        if (!screen.isEmpty() && !inDrawer) {
            Bundle bundle = new Bundle();
            bundle.putString("fragment_name", screen);
            bundle.putString("message_type", System.getProperty("message_type", "info"));
            bundle.putString("message", System.getProperty("message", ""));
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(AndroidApplication.commands.show_fragment.name()).putExtras(bundle));
        }
        settle();
        // Expanding and settling before setting the text gives the search view time to appear;
        // false sets the text without submitting.
        if (System.getProperty("search") != null) {
            MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
            search.expandActionView();
            settle();
            ((SearchView) search.getActionView()).setQuery(System.getProperty("search"), false);
            settle();
        }
        // Split on commas, so a tapped text cannot itself contain one; empty pieces, as when no
        // tap is given, are skipped.
        for (String text : System.getProperty("tap", "").split(",")) {
            if (!text.isEmpty()) {
                // When the "picture of " prefix is removed, name differs from text, which marks a
                // picture tap below.
                String name = text.replaceFirst("^picture of ", "");
                View view = find((ViewGroup) activity.findViewById(R.id.frame_container), name);
                if (view == null) {
                    // Falls back to the whole window for texts outside the fragment container,
                    // such as the toolbar or the drawer.
                    view = find((ViewGroup) activity.getWindow().getDecorView(), name);
                }
                if (view != null && !name.equals(text)) {
                    // The first ImageView at any depth under the matched text's parent, that is,
                    // the picture in the same row.
                    view = MyMethods.findChildrenByClass((ViewGroup) view.getParent(), ImageView.class).get(0);
                }
                // Climbs to the nearest ancestor with a click listener.
                while (view != null && !view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                if (view == null) {
                    System.out.println("nothing to tap reads: " + text);
                    return;
                }
                view.performClick();
                settle();
            }
        }
        System.out.println("toolbar: " + activity.getSupportActionBar().getTitle());
        for (TextView textView : MyMethods.findChildrenByClass((ViewGroup) activity.findViewById(R.id.frame_container), TextView.class)) {
            if (textView.isShown() && textView.getText().length() > 0) {
                // Continuation lines of multi-line texts get the same two-space indent.
                System.out.println("  " + textView.getText().toString().replace("\n", "\n  "));
            }
        }
        View root = activity.getWindow().getDecorView();
        // Sized to the decor view as laid out; the native graphics mode makes draw() render real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    static View find(ViewGroup parent, String text) {
        for (TextView textView : MyMethods.findChildrenByClass(parent, TextView.class)) {
            if (textView.isShown() && textView.getText().toString().equals(text)) {
                return textView;
            }
        }
        return null;
    }

    void settle() throws InterruptedException {
        // Thirty rounds of draining the main looper with 100 ms real sleeps, about three seconds,
        // give background work time to post its results; the last idle runs whatever those posted.
        for (int i = 0; i < 30; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
