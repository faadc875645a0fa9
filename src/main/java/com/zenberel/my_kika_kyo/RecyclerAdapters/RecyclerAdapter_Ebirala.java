/*
 * Lists Other items by title, highlighting the part of a title that matches searchText, and asks
 * for a details screen when a row is tapped. Binding reads the item at its position and chooses
 * plain or highlighted text. A tap serializes the item with MyMethods.object2Bytes and sends it in
 * a local "show_fragment" broadcast that names the EbiralaDetails fragment. Navigation is left to
 * whatever receiver listens on the same LocalBroadcastManager. The items and searchText fields are
 * public and are read at bind and click time.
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
import com.zenberel.my_kika_kyo.modals.Other;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class RecyclerAdapter_Ebirala extends RecyclerView.Adapter<RecyclerAdapter_Ebirala.MyViewHolder> {

    String className = getClass().getSimpleName();
    String logTag = className;

    Context context;
    LocalBroadcastManager localBroadcastManager;
    public ArrayList<Other> items;
    /**
     * Read on every bind, so a new value appears only after the owner tells the adapter its data
     * changed; null or empty means no highlighting.
     */
    public String searchText;

    public RecyclerAdapter_Ebirala(Context context, LocalBroadcastManager localBroadcastManager, ArrayList<Other> items) {
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
        this.items = items;
    }

    @Override
    public RecyclerAdapter_Ebirala.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_adapter_clan_search, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter_Ebirala.MyViewHolder holder, int position) {

        Other item = this.items.get(position);
        String name = item.getTitle();

        // StringUtils.isEmpty covers both null and "". Example: with searchText "ba", the title
        // "Kabaka" passes containsIgnoreCase and is highlighted, while "Mpala" falls to the last
        // branch and is shown plain.
        if(StringUtils.isEmpty(searchText)){
            holder.textView_name.setText(name);
        }else if(StringUtils.containsIgnoreCase(name, searchText)){
            holder.textView_name.setText(MyMethods.highlightText(searchText, name));
        }else{
            holder.textView_name.setText(name);
        }

        // Runs after the text is set on every bind; the value 3 is passed unchanged to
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
                    // getLayoutPosition gives the row's position as currently laid out, which is
                    // the row the user saw and tapped.
                    int itemPosition = getLayoutPosition();
                    // A row on its way out (position -1) has nothing to open.
                    if (itemPosition == RecyclerView.NO_POSITION)
                        return;

                    // The item is read from the shared list at tap time, so it comes from whatever
                    // list is current then.
                    Other item = items.get(itemPosition);

                    Intent intent = new Intent("show_fragment");
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name", MainActivity.Fragments.EbiralaDetails.name());

                    // If serialization throws IOException, the stack trace is printed and the
                    // broadcast is still sent, just without the "other" extra.
                    try {
                        bundle.putByteArray("other", MyMethods.object2Bytes(item));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    intent.putExtras(bundle);
                    // LocalBroadcastManager delivers within this app's process only, to receivers
                    // registered for the "show_fragment" action.
                    localBroadcastManager.sendBroadcast(intent);
                }
            });
        }
    }
}
