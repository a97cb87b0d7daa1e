/*
 * Shows a list of text-only menu rows from a String array, one row per entry, and reports taps
 * through an AdapterItemClickListener. The caller supplies the array with setArrayList and the
 * listener with setAdapterItemClickListener. onCreateViewHolder hands that listener to each new
 * holder, and each holder forwards clicks with its layout position so the caller can index the
 * same array. getItemCount returns zero while the array is null or empty, so the RecyclerView asks
 * for no bindings in that state.
 */
package com.dalvario.smartfishing_admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.databinding.ItemMoreMenuBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;

public class MoreMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private Context context;
    /**
     * Highest position that setAnimation has faded in so far; it starts at -1 so that position 0
     * qualifies.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    private BaseActivity baseActivity;
    private AdapterItemClickListener adapterItemClickListener;

    private String[] menuArr;
    public MoreMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the displayed array. Nothing in this class notifies the RecyclerView, so the caller
     * has to trigger a refresh after calling this.
     */
    public void setArrayList(String[] menuArr) {
        if (this.menuArr != null && this.menuArr.length > 0)
        {
            this.menuArr = null;
        }
        this.menuArr = menuArr;
    }

    public void setAdapterArrayListNull() {
        menuArr = null;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * True once the position passes the last array index, so a length of 5 makes position 5 a
     * footer position; it is always false while the array is null.
     */
    private boolean isPositionFooter(int position){
        boolean isPositionFooter = menuArr == null ? false : position >= menuArr.length;
        return isPositionFooter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch(viewType){
            case TYPE_ITEM:

                // The listener is copied into the holder only here, at creation.
                // setAdapterItemClickListener therefore has to be called before rows are first
                // created, because later calls don't reach holders that already exist.
                ItemMoreMenuBinding itemMoreMenuBinding = ItemMoreMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ItemViewHolder(itemMoreMenuBinding);
                ((ItemViewHolder) viewHolder).setClickListener(adapterItemClickListener);

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder){
            // Binding only happens when getItemCount is above zero, which needs a non-null array;
            // this check additionally keeps the index inside the array.
            if (position < menuArr.length){
                ItemViewHolder viewHolder = (ItemViewHolder)holder;
                String menuName = menuArr[position];
                viewHolder.itemMoreMenuBinding.txtMoreMenu.setText(menuName);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null array and an empty array both yield zero rows.
        return (menuArr != null && menuArr.length > 0) ? menuArr.length : 0 ;
    }

    private void setAnimation(View view, int position) {
        // Only positions beyond the furthest one animated so far fade in, so scrolling back does
        // not replay the effect. For example, after rows 0 to 4 lastPosition is 4, and rebinding
        // row 2 does nothing.
        if (position > lastPosition) {
            Animation animaion = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            view.startAnimation(animaion);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_ITEM, so the TYPE_ITEM branch of onCreateViewHolder is the
        // one that runs.
        return TYPE_ITEM;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemMoreMenuBinding itemMoreMenuBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemMoreMenuBinding itemMoreMenuBinding) {
            super(itemMoreMenuBinding.getRoot());
            this.itemMoreMenuBinding = itemMoreMenuBinding;
            // The whole row root is the click target, not just the text.
            itemMoreMenuBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getLayoutPosition gives the row's current position in the layout, and the
                // listener uses it as an index into the menu array.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }
}
