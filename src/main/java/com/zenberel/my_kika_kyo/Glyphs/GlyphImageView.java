/*
 * An ImageView that shows a font glyph as a bitmap, set up once when it is inflated from XML. The
 * two-argument constructor reads the title attribute as the glyph name and takes layout_width and
 * layout_height from the raw attribute strings. It then builds the glyph TextView that matches the
 * name's suffix from the same attribute set and renders it with createBitmapFromView. The other
 * constructors only call the superclass, so views made through them show no glyph until an image
 * is set.
 */
package com.zenberel.my_kika_kyo.Glyphs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zenberel.my_kika_kyo.R;
import com.pranavpandey.android.dynamic.utils.DynamicUnitUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class GlyphImageView extends ImageView  {
    Context ctx;
    /**
     * Glyph name taken from the title attribute, and empty when the XML has none. As in
     * GlyphBitmap, its suffix picks the font view.
     */
    public String glyph_name;
    /**
     * Sizes in dp parsed from the layout attributes; 0 means no usable size was given.
     */
    public int layout_width=0,layout_height=0;
    public GlyphImageView(Context context,
                          AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        Log.d("state...","attrs3:" + attrs.toString());
    }

    public GlyphImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Log.d("state...","attrs2:" + attrs.toString());
    }

    public GlyphImageView(Context context) {
        super(context);
    }
    public GlyphImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The styled attributes are used only for title; the layout sizes come from raw attribute
        // text in the loop below.
        TypedArray _titleStyle = this.getContext().obtainStyledAttributes(attrs,
                R.styleable.GlyphImageView);
        this.glyph_name = "";
        for (int i = 0; i < attrs.getAttributeCount(); i++) {

            String attr = attrs.getAttributeName(i);
            if (StringUtils.equalsIgnoreCase(attr, "layout_width")) {
                // The raw layout value is cut at the first "." and parsed as an integer, so a
                // value such as "48.0dip" gives 48. A value with no number before the dot, such as
                // a resource reference or match_parent, gives 0 or less, and the glyph takes its
                // own size.
                this.layout_width=NumberUtils.toInt(StringUtils.substringBefore(attrs.getAttributeValue(i),"."));
            }
            if (StringUtils.equalsIgnoreCase(attr, "layout_height")) {
                this.layout_height=NumberUtils.toInt(StringUtils.substringBefore(attrs.getAttributeValue(i),"."));
            }
            // title is read through the TypedArray, so a resource reference resolves to its
            // string, unlike the raw layout values read above.
            if (StringUtils.equalsIgnoreCase(attr, "title")) {
                this.glyph_name = _titleStyle.getString(R.styleable.GlyphImageView_title);
            }
        }
        // Recycled only after the loop, because the title is read inside it; the TypedArray can't
        // be read after this call.
        _titleStyle.recycle();
        Bitmap bitmap = null;

            // When glyph_name matches no suffix, bitmap stays null and the view shows no image.
            if (StringUtils.containsIgnoreCase(this.glyph_name, "_octicon")) {
                // The glyph view gets this ImageView's own attribute set, so any attribute a
                // TextView reads, such as android:text, takes effect on it.
                Oction_TextView textView = new Oction_TextView(context, attrs);
                bitmap=createBitmapFromView(textView,this.layout_width,this.layout_height);

            } else if (StringUtils.containsIgnoreCase(this.glyph_name, "_emojione")) {
                EmojiOne_TextView textView = new EmojiOne_TextView(context, attrs);
                bitmap=createBitmapFromView(textView,this.layout_width,this.layout_height);
            } else if (StringUtils.containsIgnoreCase(this.glyph_name, "_fontawesome")) {
                FontAwesome_TextView textView = new FontAwesome_TextView(context, attrs);
                bitmap=createBitmapFromView(textView,this.layout_width,this.layout_height);
            } else if (StringUtils.containsIgnoreCase(this.glyph_name, "_materialicon")) {
                MaterialIcon_TextView textView = new MaterialIcon_TextView(context, attrs);
                bitmap=createBitmapFromView(textView,this.layout_width,this.layout_height);
            } else if (StringUtils.containsIgnoreCase(this.glyph_name, "_MaterialDesignIcon")) {
                MaterialDesignIcon_TextView textView = new MaterialDesignIcon_TextView(context, attrs);
                bitmap=createBitmapFromView(textView,this.layout_width,this.layout_height);
            } else if (StringUtils.containsIgnoreCase(this.glyph_name, "_Icons525")) {
                Icons525_TextView textView = new Icons525_TextView(context, attrs);
                bitmap=createBitmapFromView(textView,this.layout_width,this.layout_height);
            } else if (StringUtils.containsIgnoreCase(this.glyph_name, "_WeatherIcon")) {
                WeatherIcon_TextView textView = new WeatherIcon_TextView(context, attrs);
                bitmap=createBitmapFromView(textView,this.layout_width,this.layout_height);
            }
            this.setImageBitmap(bitmap);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    /**
     * Copy of GlyphBitmap.createBitmapFromView with the same dp handling; a size that is not
     * given (0 or less) is the glyph's own.
     */
    public static Bitmap createBitmapFromView(View view, int width, int height) {
        if (width > 0 && height > 0) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(DynamicUnitUtils.convertDpToPixels(width), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(DynamicUnitUtils.convertDpToPixels(height), View.MeasureSpec.EXACTLY)
            );
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        }
        view.draw(canvas);

        return bitmap;
    }
}
