/*
 * Lists NetworkData records as rows showing a name and an address. When a search keyword is set,
 * every bind hands the keyword and a fixed colour to TextUtil.setTextViewColorPartial for both
 * texts. The keyword is stored by setKeyword and read on each bind, so a change affects only rows
 * bound afterwards unless the caller refreshes. The list comes in through setArrayList, and row
 * taps go to the listener set by setAdapterItemClickListener with the row's layout position.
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
import com.dalvario.smartfishing_admin.databinding.ItemHarborBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;

public class HarborAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private ArrayList<NetworkData> adapterArrayList;

    private Context context;
    private int lastPosition = -1;
    public boolean isLastPage = false;

    // 부모 Activity
    private BaseActivity baseActivity;

    // Item Click Listener
    private AdapterItemClickListener adapterItemClickListener;
    /**
     * Search term for highlighting; when TextUtil.isNull flags it, rows show plain text.
     */
    private String keyword;

    public HarborAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the term; no rows are rebound here.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemHarborBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The listener is captured at holder creation, so it must be set before rows are
            // created.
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

                // Clearing first keeps a recycled row from carrying the previous record's text,
                // including any earlier highlighting.
                itemViewHolder.itemHarborBinding.txtHarborName.setText(null);
                itemViewHolder.itemHarborBinding.txtHarborAddress.setText(null);

                itemViewHolder.itemHarborBinding.txtHarborName.setText(adapterData.name);
                itemViewHolder.itemHarborBinding.txtHarborAddress.setText(adapterData.address);

                // The texts are read back from the views after setText, so the highlight call
                // works on exactly what is displayed.
                if(!TextUtil.isNull(keyword)) {
                    TextUtil.setTextViewColorPartial(itemViewHolder.itemHarborBinding.txtHarborName,
                            itemViewHolder.itemHarborBinding.txtHarborName.getText().toString(),
                            keyword,
                            "#3b5cdf", null, false);

                    TextUtil.setTextViewColorPartial(itemViewHolder.itemHarborBinding.txtHarborAddress,
                            itemViewHolder.itemHarborBinding.txtHarborAddress.getText().toString(),
                            keyword,
                            "#3b5cdf", null, false);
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
            // Only positions above lastPosition fade in, then lastPosition moves up; e.g. after 2
            // animates, 1 is skipped and 3 animates.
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
        private ItemHarborBinding itemHarborBinding;

        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemHarborBinding itemHarborBinding)
        {
            super(itemHarborBinding.getRoot());
            this.itemHarborBinding = itemHarborBinding;
            // Taps on the row root that no child consumes go to onClick below.
            itemHarborBinding.getRoot().setOnClickListener(this);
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
