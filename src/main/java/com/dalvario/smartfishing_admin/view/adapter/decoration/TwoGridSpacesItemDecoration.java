/*
 * Sets spacing for a two-column grid in which the outer edges use the full space and the inner
 * edges use half of it, with bSpace under every item.
 */
package com.dalvario.smartfishing_admin.view.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TwoGridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private Context context;
    private int bSpace;

    public TwoGridSpacesItemDecoration(int space, int bSpace, Context context) {
        this.space = space;
        this.context = context;
        this.bSpace = bSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With space 20, each item is 20 from its outer edge and the columns sit 10 + 10 = 20
        // apart, so the outer margins equal the middle gap.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = this.space / 2;
            outRect.left = this.space;
        } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.left = this.space / 2;
            outRect.right = this.space;
        }
        outRect.bottom = bSpace;
        
    }
}
