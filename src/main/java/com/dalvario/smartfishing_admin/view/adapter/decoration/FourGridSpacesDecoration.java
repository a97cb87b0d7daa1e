/*
 * Sets spacing for a four-column RecyclerView grid, taking each item's column from its adapter
 * position modulo 4. The two outer columns get lSpace on their outer edge, every inner edge gets
 * half of space, and every item gets bSpace below it.
 */
package com.dalvario.smartfishing_admin.view.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FourGridSpacesDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private Context context;
    private int bSpace;
    private int lSpace;

    public FourGridSpacesDecoration(int space, int bSpace, int lSpace, Context context) {
        this.space = space;
        this.context = context;
        this.bSpace = bSpace;
        this.lSpace = lSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Two facing half-spaces add up to the column gap: space 20 gives 10 + 10 = 20, while an
        // odd space of 15 gives 7 + 7 = 14. A position of -1 gives -1 % 4 = -1 and falls to the
        // last branch.
        if(parent.getChildAdapterPosition(view) % 4 == 0) {
            outRect.right = this.space / 2;
            outRect.left = this.lSpace;
        } else if(parent.getChildAdapterPosition(view) % 4 == 1) {
            outRect.left = this.space / 2;
            outRect.right = this.space / 2;
        } else if(parent.getChildAdapterPosition(view) % 4 == 2) {
            outRect.left = this.space / 2;
            outRect.right = this.space / 2;
        } else {
            outRect.left = this.space / 2;
            outRect.right = this.lSpace;
        }
        outRect.bottom = bSpace;
    }
}
