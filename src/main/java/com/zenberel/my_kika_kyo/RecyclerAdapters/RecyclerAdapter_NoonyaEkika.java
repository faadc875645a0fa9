/*
 * Lists Elinya entries by capitalized name and offers a fast-scroll index built from their first
 * letters. getSections scans the list once, collecting each distinct uppercase first letter in
 * order of first appearance and the position where it first occurs. getPositionForSection reads
 * that stored position, so getSections must have run on the current list before it is called. Each
 * section jump gives a short vibration. A row tap broadcasts the show_fragment command with the
 * fragment name "ClanSearchResult" and the uncapitalized name as "clan_name".
 */
package com.zenberel.my_kika_kyo.RecyclerAdapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.modals.Elinya;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class RecyclerAdapter_NoonyaEkika extends RecyclerView.Adapter<RecyclerAdapter_NoonyaEkika.MyViewHolder> implements SectionIndexer {

    String className = getClass().getSimpleName();
    String logTag = StringUtils.substring("tarz - " + className, 0, 22);

    Vibrator vibrator;
    /**
     * Filled by getSections and indexed by section number; null until getSections has run once.
     */
    private ArrayList<Integer> mSectionPositions;
    long[] pattern = new long[] { 0, 5, 1000 };

    Context context;
    LocalBroadcastManager localBroadcastManager;
    public ArrayList<Elinya> ammanya;

    public RecyclerAdapter_NoonyaEkika(Context context, LocalBroadcastManager localBroadcastManager, ArrayList<Elinya> ammanya) {
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
        this.ammanya = ammanya;

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public RecyclerAdapter_NoonyaEkika.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_adapter_words, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter_NoonyaEkika.MyViewHolder holder, int position) {

        String name = ammanya.get(position).getName();

        // WordUtils.capitalize uppercases the first letter of each whitespace-separated word and
        // leaves the other letters as they are, so "ab cd" becomes "Ab Cd". Only the displayed
        // text changes; the list keeps the original.
        name = WordUtils.capitalize(name);
        holder.textView_name.setText(name);

        MyMethods.ChangeTextViewFont(context, holder.textView_name, 3);
    }

    @Override
    public int getItemCount() {
        return ammanya == null ? 0 : ammanya.size();
    }

    @Override
    public Object[] getSections() {
        // 26 is only an initial capacity; the list starts empty and grows by one for each new
        // letter.
        List<String> ALPHABET = new ArrayList<>(26);
        // ALPHABET is still empty here, so this is simply a fresh empty list, rebuilt on each call
        // to match the scan below.
        mSectionPositions = new ArrayList<>(ALPHABET.size());

        int size = ammanya.size();

        // one section per distinct first letter, remembering where it starts
        for(int i = 0; i < size; i++){

            // Takes the first character of each name, so a null or empty name throws here.
            // Example: names Abe, Bo, Ann give sections A and B at positions 0 and 1. The later
            // Ann adds no section, because A was already seen.
            String letter = String.valueOf(ammanya.get(i).getName().charAt(0)).toUpperCase();
            if(!ALPHABET.contains(letter)){
                ALPHABET.add(letter);
                mSectionPositions.add(i);
            }
        }

        return ALPHABET.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // 5 ms vibration as feedback for each section jump.
        vibrator.vibrate(5);
        // sectionIndex indexes the array getSections returned, whose letters line up one-to-one
        // with these stored positions; the result is the adapter position of that letter's first
        // entry.
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0 whatever letter its name starts with.
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        ImageView imageView;
        LinearLayout outerLayout;

        public MyViewHolder(View v) {
            super(v);

            textView_name = v.findViewById(R.id.textView);
            imageView = v.findViewById(R.id.imageView);
            outerLayout = v.findViewById(R.id.outerLayout);

            outerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = getLayoutPosition();
                    // A row on its way out (position -1) has nothing to open.
                    if (itemPosition == RecyclerView.NO_POSITION)
                        return;

                    // Sends the name as stored in the list, not the capitalized text on screen.
                    String name = ammanya.get(itemPosition).getName();

                    // The enum constant's name() is the string "show_fragment", the same action
                    // the other adapters use as a literal.
                    Intent intent = new Intent(AndroidApplication.commands.show_fragment.name());
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name", "ClanSearchResult");

                    bundle.putString("clan_name", name);

                    intent.putExtras(bundle);
                    localBroadcastManager.sendBroadcast(intent);
                }
            });
        }
    }
}
