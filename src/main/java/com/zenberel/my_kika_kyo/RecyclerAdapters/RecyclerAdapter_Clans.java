/*
 * Shows each Clan in items as a row with its name and picture. Binding highlights the name when it
 * contains searchText, passes 2 to MyMethods.ChangeTextViewFont, and loads the clan_pic file from
 * the clan's CloudFiles, falling back to a glyph bitmap built once in the constructor. Tapping the
 * picture or the name serializes the clan and broadcasts a show_fragment intent through the shared
 * LocalBroadcastManager; the picture names the ViewImage fragment and the name names the
 * ClanInformation fragment.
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
import com.zenberel.my_kika_kyo.modals.CloudFiles;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class RecyclerAdapter_Clans extends RecyclerView.Adapter<RecyclerAdapter_Clans.MyViewHolder> {
    public ArrayList<Clan> items;
    /**
     * Null or empty disables highlighting; matches are case-insensitive and checked again on each
     * bind.
     */
    public String searchText;
    String className = getClass().getSimpleName();
    String logTag = className;
    Context context;
    LocalBroadcastManager localBroadcastManager;

    Bitmap defaultImage;

    public RecyclerAdapter_Clans(Context context, LocalBroadcastManager localBroadcastManager, ArrayList<Clan> clans) {
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
        this.items = clans;
        // Built once per adapter at 90 by 90 and shared by every row that has no usable picture.
        defaultImage = GlyphBitmap.glyphBitmap(context, "IMAGE_GALLERY2_Icons525", R.string.IMAGE_GALLERY2_Icons525, 90, 90, 100);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_adapter_ebika, viewGroup, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String clan_name = items.get(position).getName();

        if (StringUtils.isEmpty(searchText)) {
            holder.textView_name.setText(clan_name);
        } else {
            // For example, searchText "ebi" inside "Ebika Clan" matches regardless of case and
            // gets highlighted. Otherwise the plain name is set, so a recycled row loses any
            // earlier highlight.
            if (StringUtils.containsIgnoreCase(clan_name, searchText)) {
                holder.textView_name.setText(MyMethods.highlightText(searchText, clan_name));
            } else {
                holder.textView_name.setText(clan_name);
            }
        }
        MyMethods.ChangeTextViewFont(context, holder.textView_name, 2);


        // Any exception while reading the picture details, such as calling trim on a null URL or
        // hash, prints its trace and sets the default glyph, so the row still gets an image.
        try {
            CloudFiles.CloudFile cloudFile_clanPic = items.get(position).getCloudFiles().getFile("clan_pic");
            String clan_pic_url = cloudFile_clanPic.get_Url();
            String file_hash = cloudFile_clanPic.getFile_hash();
            String fileName = cloudFile_clanPic.getFile_name();
            long size = cloudFile_clanPic.getSize();
            // Both values are trimmed before the check, so whitespace counts as empty. The default
            // is used only when the URL and the hash are both blank: URL "  " with hash "" gets
            // the glyph, while a blank URL with hash "abc" still goes to showPic.
            if (StringUtils.isEmpty(clan_pic_url.trim()) && StringUtils.isEmpty(file_hash.trim())) {
                holder.imageView.setImageBitmap(defaultImage);
            } else {
                // MyMethods.showPic receives the image view plus the file's hash, URL, name and
                // size, and takes over loading the picture.
                MyMethods.showPic(context, holder.imageView, null, file_hash, clan_pic_url, fileName, size);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.imageView.setImageBitmap(defaultImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        ImageView imageView;
        LinearLayout outerLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView_name = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
            outerLayout = itemView.findViewById(R.id.outerLayout);

            // Image taps open the ViewImage fragment with the whole clan serialized under "clan";
            // if serialization fails, the broadcast is still sent without it.
            imageView.setOnClickListener(v -> {
                int position = getLayoutPosition();
                // A row on its way out (position -1) has nothing to open.
                if (position == RecyclerView.NO_POSITION)
                    return;

                Clan clan = items.get(position);

                Intent intent = new Intent("show_fragment");
                Bundle bundle = new Bundle();
                bundle.putString("fragment_name", MainActivity.Fragments.ViewImage.name());
                try {
                    byte[] clan_bytes = MyMethods.object2Bytes(clan);
                    bundle.putByteArray("clan", clan_bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                intent.putExtras(bundle);
                localBroadcastManager.sendBroadcast(intent);
            });

            // Name taps send the same kind of broadcast but name the ClanInformation fragment.
            textView_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // A row on its way out (position -1) has nothing to open.
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    Clan clan = items.get(position);

                    Intent intent = new Intent("show_fragment");
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name", MainActivity.Fragments.ClanInformation.name());
                    try {
                        byte[] clan_bytes = MyMethods.object2Bytes(clan);
                        bundle.putByteArray("clan", clan_bytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    intent.putExtras(bundle);
                    localBroadcastManager.sendBroadcast(intent);
                }
            });
        }
    }
}
