/*
 * Backs a RecyclerView with one row per Clan in clans and inflates row_adapter_clan_search_result
 * for each row. Each holder looks up the row's name text, image and outer layout once, and a tap
 * on the outer layout reads the row's current layout position.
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

public class RecyclerAdapter_ClanSearchResult extends RecyclerView.Adapter<RecyclerAdapter_ClanSearchResult.MyViewHolder> {

    String className = getClass().getSimpleName();
    /**
     * Field initializers run top to bottom, so className is already set here. The prefixed tag is
     * cut to 22 characters: "tarz - " plus "RecyclerAdapter_ClanSearchResult" makes 39 characters
     * and becomes "tarz - RecyclerAdapter".
     */
    String logTag = StringUtils.substring("tarz - " + className, 0, 22);
    Context context;
    LocalBroadcastManager localBroadcastManager;
    public ArrayList<Clan> clans;
    Bitmap defaultImage;

    public RecyclerAdapter_ClanSearchResult(Context context, LocalBroadcastManager localBroadcastManager, ArrayList<Clan> clans) {
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
        this.clans = clans;
        defaultImage = GlyphBitmap.glyphBitmap(context, "REMOVE_MaterialIcon", R.string.REMOVE_MaterialIcon, 200, 200, 200);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_adapter_clan_search_result, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return clans == null ? 0 : clans.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        ImageView imageView;
        LinearLayout outerLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The views are found once per holder and reused as RecyclerView recycles the row for
            // other positions.
            textView_name = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
            outerLayout = itemView.findViewById(R.id.outerLayout);
            outerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                }
            });

        }
    }
}
