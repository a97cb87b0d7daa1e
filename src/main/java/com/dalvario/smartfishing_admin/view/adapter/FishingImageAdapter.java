/*
 * Shows one image per NetworkData record in RecyclerView rows, loading each record's image_url
 * with Picasso into the row's image view. The caller supplies the list with setArrayList and a
 * listener with setAdapterItemClickListener, which must be set before rows are created. A tap on a
 * row forwards the view and the row's layout position. Each bind first cancels any pending load
 * and clears the view, so recycled rows do not show another record's picture.
 */
package com.dalvario.smartfishing_admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.databinding.ItemFishingImageBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;

public class FishingImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Kept by reference; a null or empty list gives zero rows.
     */
    private ArrayList<NetworkData> adapterArrayList;

    private Context context;
    private int lastPosition = -1;
    public boolean isLastPage = false;

    // 부모 Activity
    private BaseActivity baseActivity;

    // Item Click Listener
    private AdapterItemClickListener adapterItemClickListener;

    public FishingImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the caller's list object without notifying the RecyclerView, so a refresh has to
     * follow.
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
     * Footer test: any position at or beyond the list size counts, and nothing counts when there
     * is no list.
     */
    private boolean isPositionFooter(int position) {
        if(adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == TYPE_ITEM) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemFishingImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The listener is captured when the holder is created, so later calls to
            // setAdapterItemClickListener do not reach existing holders.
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
                // Cancelling a load still pending on this recycled view and blanking it keeps a
                // slow earlier request from landing on the wrong record.
                Picasso.get().cancelRequest(itemViewHolder.itemFishingImageBinding.imgFishingBoard);
                itemViewHolder.itemFishingImageBinding.imgFishingBoard.setImageBitmap(null);

                // 이미지 적용
                if(!TextUtil.isNull(adapterData.image_url)) {
                    // Width is 328 times DefineUtil.DESTINY truncated to int, e.g. a factor of 1.5
                    // gives 492; height 0 lets Picasso keep the aspect ratio. Records whose
                    // image_url TextUtil.isNull flags keep the blank view.
                    Picasso.get()
                            .load(adapterData.image_url)
                            .resize((int) (328 * DefineUtil.DESTINY), 0)
                            .into(itemViewHolder.itemFishingImageBinding.imgFishingBoard);
                }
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
            // Animates only positions above lastPosition and then raises it; e.g. after 4
            // animates, 2 is skipped and 5 animates.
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
        private ItemFishingImageBinding itemFishingImageBinding;

        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemFishingImageBinding itemFishingImageBinding)
        {
            super(itemFishingImageBinding.getRoot());
            this.itemFishingImageBinding = itemFishingImageBinding;
            // The holder is the root's click listener, so taps anywhere on the row not consumed by
            // a child reach onClick.
            itemFishingImageBinding.getRoot().setOnClickListener(this);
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
                // Reports getLayoutPosition at tap time, so the position reflects the row's
                // current place in the layout.
                itemClickListener.onAdapterItemClick(view, this.getLayoutPosition());
            }
        }
    }
}
