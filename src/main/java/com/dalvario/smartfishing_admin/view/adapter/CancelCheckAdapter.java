/*
 * Shows a list of NetworkData records as selectable rows, each displaying the record's title. When
 * a record's isSelect flag is true, its row also gets a selected background and a visible check
 * icon. Selection lives in the records, not in the adapter: nothing here changes isSelect, so a
 * caller reacting to a row tap must update the flag and notify the adapter before the row redraws.
 * Row taps reach the AdapterItemClickListener through the holder, with the layout position read at
 * tap time. The listener must be set before rows are created, because each holder copies it.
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
import com.dalvario.smartfishing_admin.databinding.ItemCancelRowBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class CancelCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_FOOTER = 2;

    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;
    private Context context;

    private int lastPosition = -1;

    public boolean isLastPage = false;

    public CancelCheckAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * The net effect is keeping the passed list itself rather than a copy; passing null leaves the
     * adapter with no rows.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0) {
            this.adapterArrayList = null;
        }
        this.adapterArrayList = adapterArrayList;
    }

    /**
     * Afterwards getItemCount returns 0 until a new list is set.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener listener) {
        this.adapterItemClickListener = listener;
    }

    public void setParentAct(BaseActivity activity) {
        this.baseActivity = activity;
    }

    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        else {
            return position >= adapterArrayList.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns nothing but TYPE_ITEM, so this branch is always taken. Each
        // holder takes the listener current at creation, so a later setAdapterItemClickListener
        // does not reach existing holders.
        if (viewType == TYPE_ITEM) {
            ItemViewHolder rcv = new ItemViewHolder(ItemCancelRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            rcv.setClickListener(adapterItemClickListener);
            return rcv;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder rcv = (ItemViewHolder) holder;

            if (position < adapterArrayList.size()) {
                NetworkData item = adapterArrayList.get(position);

                // The unselected look is restored first because holders are reused. Without this,
                // a recycled row could keep the background and check icon of an item that was
                // selected.
                rcv.itemCancelRowBinding.txtCancelReason.setText(null);
                rcv.itemCancelRowBinding.llCancelBg.setSelected(false);
                rcv.itemCancelRowBinding.imgCancelCheck.setVisibility(View.GONE);

                // The selected look is applied only when isSelect is true, so after each bind
                // exactly one of the two looks is showing.
                if (item.isSelect) {
                    rcv.itemCancelRowBinding.llCancelBg.setSelected(true);
                    rcv.itemCancelRowBinding.imgCancelCheck.setVisibility(View.VISIBLE);
                }

                rcv.itemCancelRowBinding.txtCancelReason.setText(item.title);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0; otherwise the count equals the list size.
        return (adapterArrayList != null && adapterArrayList.size() > 0) ? adapterArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Keeps the flag in the public isLastPage field; binding never reads it.
     */
    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Holds one row's generated binding; taps anywhere on the row arrive at onClick because the
     * constructor registers the holder on the root view.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemCancelRowBinding itemCancelRowBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemCancelRowBinding itemCancelRowBinding) {
            super(itemCancelRowBinding.getRoot());
            this.itemCancelRowBinding = itemCancelRowBinding;

            itemCancelRowBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // The position comes from getLayoutPosition at tap time, and a tap with no listener
            // set does nothing.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }
}
