/*
 * Sets spacing for a three-column RecyclerView grid, taking the column from the adapter position
 * modulo 3. The outer edges of the first and last columns get lSpace, inner edges get half of
 * space, and each item gets bSpace below.
 */
package com.dalvario.smartfishing_admin.view.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ThreeGridSpacesDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private Context context;
    private int bSpace;
    private int lSpace;

    public ThreeGridSpacesDecoration(int space, int bSpace, int lSpace, Context context) {
        this.space = space;
        this.context = context;
        this.bSpace = bSpace;
        this.lSpace = lSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Positions 0, 3 and 6 form the left column. A position of -1 matches no branch here, so
        // only the bottom offset is set.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.right = this.space / 2;
            outRect.left = this.lSpace;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = this.space / 2;
            outRect.right = this.space / 2;
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
            outRect.left = this.space / 2;
            outRect.right = this.lSpace;
        }
        outRect.bottom = bSpace;
    }
}
