/*
 * Binds calendar day records to oval cells that show the day number, marking a selected day or,
 * failing that, a day with a reservation. A tap on a cell goes to the AdapterItemClickListener
 * with the cell's laid-out position. Each holder copies the listener when it is created, so it
 * should be set before the RecyclerView creates cells. The list is held by reference, and a null
 * or empty list shows no cells.
 */
package com.dalvario.smartfishing_admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.databinding.ItemEmbarkationCalBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class EmbarkationCalDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    private BaseActivity baseActivity;
    private int lastPosition = -1;
    private Context context;

    private AdapterItemClickListener adapterItemClickListener;
    private ArrayList<NetworkData> adapterArrayList;
    public boolean isLastPage = false;

    public EmbarkationCalDayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list by reference; null, also set by setAdapterArrayListNull, gives zero
     * cells.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0) {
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

    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) {
            return false;
        } else {
            return position >= adapterArrayList.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_ITEM is ever requested, because getItemViewType returns it for every position.
        switch (viewType) {
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = new ItemViewHolder(ItemEmbarkationCalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                itemViewHolder.setClickListener(adapterItemClickListener);
                return itemViewHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (position < adapterArrayList.size()) {
                NetworkData networkData = adapterArrayList.get(position);

                // Concatenating with an empty string turns the day and mul fields into text
                // whatever their declared type.
                itemViewHolder.itemEmbarkationCalBinding.txtCal.setText(""+networkData.day);
                itemViewHolder.itemEmbarkationCalBinding.txtMul.setText(""+networkData.mul);

                // Recycled cells may carry an earlier day's look, so the selected state and the
                // background are reset first; resource 0 removes the background.
                itemViewHolder.itemEmbarkationCalBinding.txtCal.setSelected(false);
                itemViewHolder.itemEmbarkationCalBinding.llCal.setBackgroundResource(0);

                // Selection wins over reservation: a selected day that is also reserved shows only
                // the selected oval.
                if(networkData.isSelect){
                    itemViewHolder.itemEmbarkationCalBinding.txtCal.setSelected(true);
                    itemViewHolder.itemEmbarkationCalBinding.llCal.setBackgroundResource(R.drawable.bg_oval_f_333b5cdf);
                }else if(networkData.isReservation){
                    itemViewHolder.itemEmbarkationCalBinding.llCal.setBackgroundResource(R.drawable.bg_oval_f_ffffff_b_19000000);
                }

                // mul is written above, but this line hides it on every bind.
                itemViewHolder.itemEmbarkationCalBinding.txtMul.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // 0 for a null or empty list.
        int adapterSize = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterSize = adapterArrayList.size();
        }
        return adapterSize;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * A tap on the root reports getLayoutPosition at tap time, using the listener taken from the
     * adapter in onCreateViewHolder.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemEmbarkationCalBinding itemEmbarkationCalBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(@NonNull ItemEmbarkationCalBinding itemEmbarkationCalBinding) {
            super(itemEmbarkationCalBinding.getRoot());
            this.itemEmbarkationCalBinding = itemEmbarkationCalBinding;
            this.itemEmbarkationCalBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }

    private void setAnimation(View viewToAnimation, int position) {
        if (position > lastPosition) {
            viewToAnimation.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            lastPosition = position;
        }
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}
