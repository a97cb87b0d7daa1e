/*
 * Shows one selectable row per month from a list of NetworkData, labelling each row with its
 * month_str. The selected row is highlighted and shows an indicator image. Selection state lives
 * in each item's isSelect flag, so the caller changes the selection by updating those flags and
 * refreshing the adapter. Taps are reported through an AdapterItemClickListener with the tapped
 * row's layout position, which indexes the same list. getItemCount returns zero for a null or
 * empty list, so binding only happens while a list is present.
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
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.databinding.ItemShipReservationMonthBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class ShipMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private Context context;
    /**
     * Furthest position animated by setAnimation; -1 means none yet.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    private BaseActivity baseActivity;
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    public ShipMonthAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the list reference; the RecyclerView is not notified here, so the caller must refresh
     * it after a change.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0)
        {
            this.adapterArrayList = null;
        }
        this.adapterArrayList = adapterArrayList;
    }

    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    private boolean isPositionFooter(int position){
        // For a list of 12 months, position 12 and above count as footer positions; the result is
        // false when the list is null.
        boolean isPositionFooter = adapterArrayList == null ? false : position >= adapterArrayList.size();
        return isPositionFooter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch(viewType){
            case TYPE_ITEM:

                // The listener is copied into the holder at creation, so
                // setAdapterItemClickListener must be called before the first rows are built.
                ItemShipReservationMonthBinding itemShipReservationMonthBinding = ItemShipReservationMonthBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ItemViewHolder(itemShipReservationMonthBinding);
                ((ItemViewHolder) viewHolder).setClickListener(adapterItemClickListener);

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder){
            // getItemCount gates binding on a non-null, non-empty list; this check also keeps the
            // index inside it.
            if (position < adapterArrayList.size()){
                ItemViewHolder viewHolder = (ItemViewHolder)holder;
                NetworkData data = adapterArrayList.get(position);

                // The label is month_str followed by a fixed suffix, so "3" becomes "3" plus that
                // suffix.
                viewHolder.itemShipReservationMonthBinding.txtMonth.setText(data.month_str + "월");
                // The highlight and indicator are reset before isSelect is applied because holders
                // are recycled. Without the reset, a row that was once selected would keep its
                // highlight after scrolling.
                viewHolder.itemShipReservationMonthBinding.llMonth.setSelected(false);
                viewHolder.itemShipReservationMonthBinding.imgIndicator.setVisibility(View.GONE);

                // Only isSelect decides the highlight, so several rows appear selected if several
                // flags are true.
                if (data.isSelect)
                {
                    viewHolder.itemShipReservationMonthBinding.llMonth.setSelected(true);
                    viewHolder.itemShipReservationMonthBinding.imgIndicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return (adapterArrayList != null && adapterArrayList.size() > 0) ? adapterArrayList.size() : 0 ;
    }

    private void setAnimation(View view, int position) {
        // Positions at or below lastPosition are skipped, so each row fades in at most once while
        // scrolling forward.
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
        // All rows share one type, so onCreateViewHolder always takes the TYPE_ITEM branch.
        return TYPE_ITEM;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemShipReservationMonthBinding itemShipReservationMonthBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemShipReservationMonthBinding itemShipReservationMonthBinding) {
            super(itemShipReservationMonthBinding.getRoot());
            this.itemShipReservationMonthBinding = itemShipReservationMonthBinding;
            itemShipReservationMonthBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // Passes the row's layout position so the caller can find and flip the matching
                // isSelect flag.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }
}
