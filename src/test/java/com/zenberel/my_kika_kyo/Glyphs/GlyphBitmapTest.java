/*
 * Draws glyphs from a bundled icon font with real graphics under Robolectric and checks the
 * results. A named glyph must be drawn in the fill colour given, a name with no known font must
 * give null, and a GlyphImageView with wrap_content and match_parent sizes must still get a bitmap
 * that is not empty.
 */
package com.zenberel.my_kika_kyo.Glyphs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.zenberel.my_kika_kyo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class GlyphBitmapTest {

    /**
     * Counts only pixels exactly equal to color, so edge pixels blended into other shades are not
     * counted.
     */
    static int pixelsOf(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void aGlyphIsDrawnInItsFillColourWithTheBundledFont() {
        Application context = RuntimeEnvironment.getApplication();
        assertNotNull(FontTypeface.get("fonts/octicons.ttf", context));
        // More than 20 red pixels in the 80x80 bitmap shows that the glyph itself was drawn, not
        // only that a bitmap was returned.
        Bitmap bitmap = GlyphBitmap.glyphBitmap(context, "CHECK_Octicon", R.string.CHECK_Octicon, 80, 80, 80, Color.RED);
        assertTrue(pixelsOf(bitmap, Color.RED) > 20);
    }

    @Test
    public void aNameWithNoKnownFontDrawsNothing() {
        // Only the name differs from the call above; without the _Octicon ending no font is found,
        // and null comes back instead of a bitmap.
        assertNull(GlyphBitmap.glyphBitmap(RuntimeEnvironment.getApplication(), "CHECK", R.string.CHECK_Octicon, 80, 80, 80));
    }

    @Test
    public void aGlyphViewWithoutAFixedSizeTakesTheGlyphsOwnSize() {
        Application context = RuntimeEnvironment.getApplication();
        // wrap_content and match_parent give the view no fixed pixel size, yet its drawable must
        // still be a bitmap with positive width and height.
        GlyphImageView view = new GlyphImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "wrap_content")
                .addAttribute(android.R.attr.layout_height, "match_parent")
                .addAttribute(android.R.attr.text, "@string/CHECK_Octicon")
                .addAttribute(R.attr.title, "CHECK_Octicon").build());
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertTrue(bitmap.getWidth() > 0 && bitmap.getHeight() > 0);
    }
}
