/*
 * Stand-in for IndexFastScrollRecyclerView of the alphabets-index-fast-scroll library
 * (in.myinnos.alphabetsindexfastscrollrecycler), which no registry here serves: a RecyclerView with an
 * index bar down its right edge holding the sections of its adapter (a SectionIndexer); touching a
 * section scrolls to that section's first row.
 */
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws an index bar, 24dp wide and semi-transparent black, over the right edge after the list
 * itself, splitting its height evenly among the adapter's sections, which are read only when the
 * adapter is a SectionIndexer. A down or move touch on the bar maps its height to a clamped
 * section and scrolls to that section's position. Other touches on the bar are consumed without
 * scrolling. With no sections there is no bar and touches pass through.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;

    public IndexFastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barWidth = 24 * density;
        barPaint.setColor(Color.BLACK);
        setIndexBarTransparentValue(0.6f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setIndexBarTransparentValue(float value) {
        barPaint.setAlpha(Math.round(255 * value));
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        if (adapter instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) adapter).getSections();
            if (sections != null) {
                return sections;
            }
        }
        return new Object[0];
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) {
            return;
        }
        float left = getWidth() - barWidth;
        canvas.drawRect(left, 0, getWidth(), getHeight(), barPaint);
        float step = (float) getHeight() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), left + barWidth / 2, step * i + step / 2 + textPaint.getTextSize() / 3, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        if (sections.length > 0 && event.getX() >= getWidth() - barWidth) {
            int section = Math.min(sections.length - 1, Math.max(0, (int) (event.getY() * sections.length / getHeight())));
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
                if (getLayoutManager() != null && position >= 0) {
                    getLayoutManager().scrollToPosition(position);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
