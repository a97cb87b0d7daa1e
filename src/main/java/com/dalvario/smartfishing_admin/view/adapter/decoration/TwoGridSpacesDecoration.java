/*
 * Sets spacing for a two-column RecyclerView grid. Even positions form the left column and odd
 * positions the right, with lSpace on the outer edge, half of space on the inner edge and bSpace
 * below.
 */
package com.dalvario.smartfishing_admin.view.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TwoGridSpacesDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private Context context;
    private int bSpace;
    private int lSpace;

    public TwoGridSpacesDecoration(int space, int bSpace, int lSpace, Context context) {
        this.space = space;
        this.context = context;
        this.bSpace = bSpace;
        this.lSpace = lSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With space 20 and lSpace 16, left items get 16 and 10, right items get 10 and 16, and
        // the columns sit 20 apart.
        if(parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = this.space / 2;
            outRect.left = this.lSpace;
        } else if(parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.left = this.space / 2;
            outRect.right = this.lSpace;
        }
        outRect.bottom = this.bSpace;

    }
}
