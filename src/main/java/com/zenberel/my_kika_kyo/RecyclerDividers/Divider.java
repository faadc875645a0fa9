/*
 * Adds a divider after each item of a RecyclerView. getItemOffsets reserves the drawable's
 * intrinsic height below each item (vertical) or its intrinsic width to the right (horizontal).
 * onDraw then paints the drawable into that reserved gap, spanning the parent's width or height
 * inside its padding.
 */
package com.zenberel.my_kika_kyo.RecyclerDividers;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable between the rows of a list (orientation LinearLayoutManager.VERTICAL) or
 * between its columns (HORIZONTAL).
 */
public class Divider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;

    public Divider(int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any orientation value other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts just past the child's bottom margin, inside the space
                // getItemOffsets reserved. For example, bottom 200, margin 8 and height 2 give
                // bounds from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            // The one drawable is reused: its bounds are reset for each child before drawing,
            // including the last child.
            divider.draw(canvas);
        }
    }
}
