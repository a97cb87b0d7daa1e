/*
 * Lists NetworkData records in RecyclerView rows showing a ship label and an address line. Each
 * bind builds the label from sido, gugun and ship_name, and the address from address plus an
 * optional address_detail. The caller supplies the list with setArrayList and a listener with
 * setAdapterItemClickListener before rows are created. Tapping a row forwards the view and its
 * layout position to that listener.
 */
package com.dalvario.smartfishing_admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.databinding.ItemGoodsBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Kept by reference; null and empty both mean zero rows.
     */
    private ArrayList<NetworkData> adapterArrayList;

    private Context context;
    private int lastPosition = -1;
    public boolean isLastPage = false;

    // 부모 Activity
    private BaseActivity baseActivity;

    // Item Click Listener
    private AdapterItemClickListener adapterItemClickListener;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object without notifying the RecyclerView, so the caller must
     * refresh afterwards.
     */
    public void setArrayList(ArrayList<NetworkData> arrayList) {
        if(adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterArrayList = null;
        }
        adapterArrayList = arrayList;
    }

    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * Custom Item Click Listener
     *
     * @param adapterItemClickListener
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener){
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * True for positions at or past the list size, false when there is no list.
     */
    private boolean isPositionFooter(int position) {
        if(adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == TYPE_ITEM) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The listener is copied into each holder at creation, so it has to be set before rows
            // are created.
            itemViewHolder.setClickListener(adapterItemClickListener);
            return itemViewHolder;
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // holder type check
        if(holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // Positions past the end of the current list are left unbound.
            if(position < adapterArrayList.size()) {
                NetworkData adapterData = adapterArrayList.get(position);

                // Region in brackets, then the ship name; e.g. sido S, gugun G and ship_name N
                // give [S G] N.
                String shipName = "[" + adapterData.sido + " " + adapterData.gugun + "] " +adapterData.ship_name;

                String goodsInfo = adapterData.address;
                // address_detail is added after a space only when TextUtil.isNull is false for it;
                // e.g. address A and detail B give A B.
                if(!TextUtil.isNull(adapterData.address_detail)) {
                    goodsInfo += " " + adapterData.address_detail;
                }

                // Clearing first keeps a recycled row from showing the previous record's text
                // before the new values are set.
                itemViewHolder.itemGoodsBinding.tvGoodsInfo.setText(null);
                itemViewHolder.itemGoodsBinding.tvShipName.setText(null);

                itemViewHolder.itemGoodsBinding.tvShipName.setText(shipName);
                itemViewHolder.itemGoodsBinding.tvGoodsInfo.setText(goodsInfo);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to TYPE_ITEM.
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield 0 rows.
        return ((adapterArrayList != null) && (adapterArrayList.size() > 0)) ? adapterArrayList.size() : 0;
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            // Only positions above lastPosition fade in, then lastPosition moves up; e.g. after 7
            // animates, 6 is skipped and 8 animates.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    // Last page 세팅
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ItemGoodsBinding itemGoodsBinding;

        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemGoodsBinding itemGoodsBinding)
        {
            super(itemGoodsBinding.getRoot());
            this.itemGoodsBinding = itemGoodsBinding;
            // Taps on the row root that no child consumes go to onClick below.
            itemGoodsBinding.getRoot().setOnClickListener(this);
        }

        /**
         * Custom Click Listener 설정
         * @param ic
         */
        public void setClickListener(AdapterItemClickListener ic){
            this.itemClickListener = ic;
        }


        /***************************************
         * ********** 아이템 클릭 이벤트 **********
         ***************************************/
        @Override
        public void onClick(View view) {
            if(itemClickListener != null){
                // Passes getLayoutPosition read at tap time, not a position stored at bind.
                itemClickListener.onAdapterItemClick(view, this.getLayoutPosition());
            }
        }
    }
}
