/*
 * Lists clan names in a RecyclerView, one row per map in items, where each map's first key is a
 * clan name and its value is the clans under that name. Binding shows the name, highlighted when
 * it contains searchText, and passes 3 to MyMethods.ChangeTextViewFont. Tapping a row serializes
 * that row's clans and broadcasts a show_fragment intent for the ClanSearched fragment through the
 * LocalBroadcastManager given to the constructor.
 */
package com.zenberel.my_kika_kyo.RecyclerAdapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenberel.my_kika_kyo.Glyphs.GlyphBitmap;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.modals.Clan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class RecyclerAdapter_ClanSearch extends RecyclerView.Adapter<RecyclerAdapter_ClanSearch.MyViewHolder> {

    String className = getClass().getSimpleName();
    String logTag = className;
    Context context;
    LocalBroadcastManager localBroadcastManager;
    /**
     * Each entry is read by taking the first key of its map as the name, so both the row's text
     * and its click payload come from that one key.
     */
    public ArrayList<HashMap<String, ArrayList<Clan>>> items;
    /**
     * Null or empty means no highlighting; a match is checked case-insensitively each time a row
     * is bound.
     */
    public String searchText;

    Bitmap defaultImage;

    public RecyclerAdapter_ClanSearch(Context context, LocalBroadcastManager localBroadcastManager, ArrayList<HashMap<String, ArrayList<Clan>>> items) {
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
        this.items = items;

        defaultImage = GlyphBitmap.glyphBitmap(context, "USER_FontAwesome", R.string.USER_FontAwesome, 90, 90, 100);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_adapter_clan_search, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The key set is copied to an array so its first key can be taken as the displayed name.
        String clan_name = (String) items.get(position).keySet().toArray()[0];
        ArrayList<Clan> clans = items.get(position).get(clan_name);
        if (StringUtils.isEmpty(searchText)) {
            holder.textView_name.setText(clan_name);
        }else {
            // For example, searchText "ka" and the name "Kakyo Clan" match despite the difference
            // in case, so the name goes through MyMethods.highlightText; a name without the text
            // is shown plain.
            if (StringUtils.containsIgnoreCase(clan_name, searchText)) {
                holder.textView_name.setText(MyMethods.highlightText(searchText, clan_name));
            } else holder.textView_name.setText(clan_name);
        }
        MyMethods.ChangeTextViewFont(context, holder.textView_name, 3);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return items == null ? 0 : items.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        ImageView imageView;
        LinearLayout outerLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView_name = itemView.findViewById(R.id.textView);
            outerLayout = itemView.findViewById(R.id.outerLayout);

            outerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // A row on its way out (position -1) has nothing to open.
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    // Uses the same first-key lookup as binding, repeated at click time so it
                    // follows the row's current position.
                    String clan_name = (String) items.get(position).keySet().toArray()[0];
                    ArrayList<Clan> clans = items.get(position).get(clan_name);


                    Intent intent = new Intent("show_fragment");
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name", MainActivity.Fragments.ClanSearched.name());
                    // If serialization throws IOException, the stack trace is printed and the
                    // broadcast still goes out, only without the clans bytes.
                    try {
                        byte[] clan_bytes = MyMethods.object2Bytes(clans);
                        bundle.putByteArray("clans", clan_bytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    bundle.putString("clan_name", clan_name);
                    intent.putExtras(bundle);
                    localBroadcastManager.sendBroadcast(intent);
                }
            });

        }
    }
}
