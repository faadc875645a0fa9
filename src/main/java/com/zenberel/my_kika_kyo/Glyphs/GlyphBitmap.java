/*
 * Renders a single font glyph into a bitmap. Each glyphBitmap overload picks one of seven
 * font-specific TextView subclasses by a case-insensitive substring of glyphName. It sets the
 * view's text from the string resource textAt, its size and its colors, then hands the view to
 * createBitmapFromView, which measures, lays out and draws it onto an ARGB_8888 bitmap. The
 * overloads differ only in adding a glyph color and then a background color. The suffixes are
 * tested in a fixed order and the first match wins; a name that matches none yields null.
 */
package com.zenberel.my_kika_kyo.Glyphs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.pranavpandey.android.dynamic.utils.DynamicUnitUtils;

import org.apache.commons.lang3.StringUtils;

public class GlyphBitmap {
    Context context;

    /**
     * Width and height are in dp and must be positive (see createBitmapFromView). designedTextSize
     * goes to TextView.setTextSize, which reads it in scaled pixels. For example, "home_octicon"
     * matches the first test and gives a white glyph with no background color set.
     */
    public static Bitmap glyphBitmap(Context context, String glyphName, int textAt, int width,
                                     int height
            , int designedTextSize) {
        Bitmap bitmap = null;
        // Each call builds a new view and draws it again; nothing is cached between calls.
        if (StringUtils.containsIgnoreCase(glyphName, "_octicon")) {
            Oction_TextView textView = new Oction_TextView(context);
            // setWidth and setHeight take pixels, but the exact measure in createBitmapFromView
            // overrides them with the dp-converted size, so the bitmap's size comes from that
            // conversion.
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            // textAt is a string resource id; getString throws Resources.NotFoundException when no
            // such string exists.
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_emojione")) {
            EmojiOne_TextView textView = new EmojiOne_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_fontawesome")) {
            FontAwesome_TextView textView = new FontAwesome_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_materialicon")) {
            MaterialIcon_TextView textView = new MaterialIcon_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_MaterialDesignIcon")) {
            MaterialDesignIcon_TextView textView = new MaterialDesignIcon_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_Icons525")) {
            Icons525_TextView textView = new Icons525_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_WeatherIcon")) {
            WeatherIcon_TextView textView = new WeatherIcon_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            bitmap = createBitmapFromView(textView, width, height);
        }

        // Null when glyphName matches none of the seven suffixes. A null glyphName also matches
        // none, since containsIgnoreCase returns false for null.
        return bitmap;
    }

    /**
     * Same as the overload above, but the glyph is drawn in fillColor, an ARGB color int.
     */
    public static Bitmap glyphBitmap(Context context, String glyphName, int textAt, int width,
                                     int height
            , int designedTextSize, int fillColor) {
        Bitmap bitmap = null;
        if (StringUtils.containsIgnoreCase(glyphName, "_octicon")) {
            Oction_TextView textView = new Oction_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            // The white set here is replaced by fillColor a few lines below; the later call
            // decides the color.
            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_emojione")) {
            EmojiOne_TextView textView = new EmojiOne_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_fontawesome")) {
            FontAwesome_TextView textView = new FontAwesome_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_materialicon")) {
            MaterialIcon_TextView textView = new MaterialIcon_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_MaterialDesignIcon")) {
            MaterialDesignIcon_TextView textView = new MaterialDesignIcon_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_Icons525")) {
            Icons525_TextView textView = new Icons525_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_WeatherIcon")) {
            WeatherIcon_TextView textView = new WeatherIcon_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            
            bitmap = createBitmapFromView(textView, width, height);
        }

        return bitmap;
    }

    /**
     * Adds bkFillColor as the view's background color, behind the glyph.
     */
    public static Bitmap glyphBitmap(Context context, String glyphName, int textAt, int width,
                                     int height
            , int designedTextSize, int fillColor, int bkFillColor) {
        Bitmap bitmap = null;
        if (StringUtils.containsIgnoreCase(glyphName, "_octicon")) {
            Oction_TextView textView = new Oction_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            // The color background covers the whole measured size, so the bitmap keeps no
            // transparent pixels unless bkFillColor has an alpha below 255.
            textView.setBackgroundColor(bkFillColor);
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_emojione")) {
            EmojiOne_TextView textView = new EmojiOne_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            textView.setBackgroundColor(bkFillColor);
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_fontawesome")) {
            FontAwesome_TextView textView = new FontAwesome_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            textView.setBackgroundColor(bkFillColor);
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_materialicon")) {
            MaterialIcon_TextView textView = new MaterialIcon_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            textView.setBackgroundColor(bkFillColor);
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_MaterialDesignIcon")) {
            MaterialDesignIcon_TextView textView = new MaterialDesignIcon_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            textView.setBackgroundColor(bkFillColor);
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_Icons525")) {
            Icons525_TextView textView = new Icons525_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            textView.setBackgroundColor(bkFillColor);
            bitmap = createBitmapFromView(textView, width, height);
        } else if (StringUtils.containsIgnoreCase(glyphName, "_WeatherIcon")) {
            WeatherIcon_TextView textView = new WeatherIcon_TextView(context);
            textView.setWidth(width);
            textView.setHeight(height);

            textView.setTextColor(Color.WHITE);
            textView.setText(context.getResources().getString(textAt));
            textView.setTextSize(designedTextSize);
            textView.setTextColor(fillColor);
            textView.setBackgroundColor(bkFillColor);
            bitmap = createBitmapFromView(textView, width, height);
        }

        return bitmap;
    }

    /**
     * Sizes, lays out and draws a view offscreen. Width and height are in dp: each is converted to
     * pixels and applied as an exact measure, so on a screen with density 2 a 24 × 24 request
     * gives about a 48 × 48 pixel bitmap. When either is 0 or less, no measure pass runs and the
     * view keeps any earlier measured size. A new view has a measured size of 0, and
     * Bitmap.createBitmap does not accept a zero size.
     */
    public static Bitmap createBitmapFromView(View view, int width, int height) {
        if (width > 0 && height > 0) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(DynamicUnitUtils.convertDpToPixels(width), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(DynamicUnitUtils.convertDpToPixels(height), View.MeasureSpec.EXACTLY)
            );
        }

        // layout must follow measure so the view's bounds match its measured size before drawing.
        // Placing the view at the origin lines it up with the bitmap's top-left corner.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // A new ARGB_8888 bitmap starts fully transparent, so pixels the view does not paint stay
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Log.d("state...","view. width:" + view.getMeasuredWidth());
        Canvas canvas = new Canvas(bitmap);
        // The background drawable is painted onto the canvas first, then view.draw paints the view
        // with its text on top.
        Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        }
        view.draw(canvas);

        return bitmap;
    }

}
