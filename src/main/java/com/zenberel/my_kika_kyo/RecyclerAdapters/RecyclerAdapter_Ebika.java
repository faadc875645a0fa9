/*
 * Supplies RecyclerView rows from a list of Clan objects. The item count is the list size, or zero
 * while the list is null. Each new holder inflates row_adapter_ebika and keeps its text, image and
 * outer layout views. A bitmap from the REMOVE_MaterialIcon glyph is built once in the constructor
 * and kept in defaultImage.
 */
package com.zenberel.my_kika_kyo.RecyclerAdapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenberel.my_kika_kyo.Glyphs.GlyphBitmap;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.modals.Clan;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class RecyclerAdapter_Ebika extends RecyclerView.Adapter<RecyclerAdapter_Ebika.MyViewHolder> {

    String className = getClass().getSimpleName();
    /**
     * StringUtils.substring keeps at most the first 22 characters and returns shorter strings
     * whole. For example, "tarz - RecyclerAdapter_Ebika" (28 characters) becomes "tarz -
     * RecyclerAdapter".
     */
    String logTag = StringUtils.substring("tarz - " + className, 0, 22);

    Context context;
    LocalBroadcastManager localBroadcastManager;
    /**
     * Public and held by reference, so the owner can replace or edit the list; a null list is
     * tolerated by getItemCount.
     */
    public ArrayList<Clan> clans;

    Bitmap defaultImage;

    public RecyclerAdapter_Ebika(Context context, LocalBroadcastManager localBroadcastManager, ArrayList<Clan> clans) {
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
        this.clans = clans;

        // Rendered once per adapter instance, so the glyph drawing cost falls here rather than on
        // each row.
        this.defaultImage = GlyphBitmap.glyphBitmap(context, "REMOVE_MaterialIcon", R.string.REMOVE_MaterialIcon, 200, 200, 200);
    }

    @Override
    public RecyclerAdapter_Ebika.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout's root params are resolved against it.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_adapter_ebika, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return clans == null ? 0 : clans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter_Ebika.MyViewHolder holder, int position) {

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        ImageView imageView;
        LinearLayout outerLayout;

        public MyViewHolder(View v) {
            super(v);

            // Views are looked up once per holder rather than on every bind. If the layout lacks
            // outerLayout, the listener call below throws a NullPointerException.
            textView_name = v.findViewById(R.id.textView);
            imageView = v.findViewById(R.id.imageView);
            outerLayout = v.findViewById(R.id.outerLayout);

            outerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
