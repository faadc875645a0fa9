/*
 * Lists Word entries by their getLuganda text, highlighting the part that matches searchText, and
 * asks for a meaning screen when a row is tapped. Binding reads the word at its position and
 * chooses plain or highlighted text. A tap serializes the tapped Word with MyMethods.object2Bytes
 * into the "word" extra of a local "show_fragment" broadcast naming the WordMeaning fragment. The
 * items and searchText fields are public, so the owner changes them and then tells the adapter to
 * refresh.
 */
package com.zenberel.my_kika_kyo.RecyclerAdapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.modals.Word;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class RecyclerAdapter_WordsDicitonary extends RecyclerView.Adapter<RecyclerAdapter_WordsDicitonary.MyViewHolder> {

    String className = getClass().getSimpleName();
    String logTag = className;

    Context context;
    LocalBroadcastManager localBroadcastManager;
    public ArrayList<Word> items;
    /**
     * Null or empty shows every row unhighlighted; a change shows only on the next bind.
     */
    public String searchText;

    public RecyclerAdapter_WordsDicitonary(Context context, LocalBroadcastManager localBroadcastManager, ArrayList<Word> items) {
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
        this.items = items;
    }

    @Override
    public RecyclerAdapter_WordsDicitonary.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Shares its row layout with RecyclerAdapter_Ebirala, so both expect ids textView and
        // outerLayout.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_adapter_clan_search, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter_WordsDicitonary.MyViewHolder holder, int position) {

        Word item = this.items.get(position);
        // Only the getLuganda text is shown and matched against the search.
        String name = item.getLuganda();

        // StringUtils.isEmpty treats null and "" alike. Example: searchText "ki" highlights "Kika"
        // through the containsIgnoreCase branch, while "Ennyumba" has no match and is set plain.
        if(StringUtils.isEmpty(searchText)){
            holder.textView_name.setText(name);
        }else if(StringUtils.containsIgnoreCase(name, searchText)){
            holder.textView_name.setText(MyMethods.highlightText(searchText, name));
        }else{
            holder.textView_name.setText(name);
        }

        // Applied after the text on every bind; 3 is passed unchanged to
        // MyMethods.ChangeTextViewFont.
        MyMethods.ChangeTextViewFont(context, holder.textView_name, 3);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        ImageView imageView;
        LinearLayout outerLayout;

        public MyViewHolder(View v) {
            super(v);

            textView_name = v.findViewById(R.id.textView);
            outerLayout = v.findViewById(R.id.outerLayout);

            outerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout position matches the row the user saw when tapping.
                    int itemPosition = getLayoutPosition();
                    // A row on its way out (position -1) has nothing to open.
                    if (itemPosition == RecyclerView.NO_POSITION)
                        return;

                    // Looked up in the shared list at tap time, not captured at bind.
                    Word item = items.get(itemPosition);

                    Intent intent = new Intent("show_fragment");
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name", MainActivity.Fragments.WordMeaning.name());

                    // On IOException the trace is printed and the broadcast still goes out without
                    // the "word" extra.
                    try {
                        bundle.putByteArray("word", MyMethods.object2Bytes(item));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    intent.putExtras(bundle);
                    // Delivered in-process only, to receivers registered for "show_fragment" on
                    // this LocalBroadcastManager.
                    localBroadcastManager.sendBroadcast(intent);
                }
            });
        }
    }
}
