/*
 * Adapter over a list of Word objects that also implements SectionIndexer for fast scrolling. It
 * inflates row_adapter_words rows and counts the list, giving zero while it is null. Each bind
 * applies the app font to the row's text view. Choosing a section vibrates for 5 ms and then looks
 * up a stored position for it.
 */
package com.zenberel.my_kika_kyo.RecyclerAdapters;

import android.content.Context;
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

import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.modals.Word;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class RecyclerAdapter_Words extends RecyclerView.Adapter<RecyclerAdapter_Words.MyViewHolder> implements SectionIndexer {

    String className = getClass().getSimpleName();
    String logTag = StringUtils.substring("tarz - " + className, 0, 22);

    Vibrator vibrator;
    private ArrayList<Integer> mSectionPositions;
    long[] pattern = new long[] { 0, 5, 1000 };

    Context context;
    LocalBroadcastManager localBroadcastManager;
    /**
     * Public and held by reference; getItemCount tolerates null.
     */
    public ArrayList<Word> words;

    public RecyclerAdapter_Words(Context context, LocalBroadcastManager localBroadcastManager, ArrayList<Word> words) {
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
        this.words = words;

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public RecyclerAdapter_Words.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same row layout as RecyclerAdapter_NoonyaEkika.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_adapter_words, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter_Words.MyViewHolder holder, int position) {

        // The value 3 is passed unchanged to MyMethods.ChangeTextViewFont.
        MyMethods.ChangeTextViewFont(context, holder.textView_name, 3);
    }

    @Override
    public int getItemCount() {
        return words == null ? 0 : words.size();
    }

    @Override
    public Object[] getSections() {
        // An ArrayList created with capacity 26 still holds no elements, so this returns a
        // zero-length String array.
        return new ArrayList<String>(26).toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // 5 ms vibration before the lookup.
        vibrator.vibrate(5);
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0.
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        ImageView imageView;
        LinearLayout outerLayout;

        public MyViewHolder(View v) {
            super(v);

            // Views are looked up once per holder; a missing outerLayout makes the listener call
            // below throw.
            textView_name = v.findViewById(R.id.textView);
            imageView = v.findViewById(R.id.imageView);
            outerLayout = v.findViewById(R.id.outerLayout);

            outerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position of the tapped row as currently laid out, or
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    int itemPosition = getLayoutPosition();
                }
            });
        }
    }
}
