/*
 * Fills RecyclerView rows from a list of NetworkData records, one row per record, showing name,
 * formatted phone numbers, birthday, a combined address, a boarding state label and, for some
 * records, a pay button. The caller hands over the list with setArrayList and the listener with
 * setAdapterItemClickListener. Taps on the row and on its action views all go to that one
 * AdapterItemClickListener with the tapped view and a position, so the receiver tells the actions
 * apart by the view. Which action views appear depends on each record's boarding_yn,
 * reservation_id and direct_pay_yn values.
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
import com.dalvario.smartfishing_admin.databinding.ItemEmbarkationUserBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;

public class EmbarkationUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants; getItemViewType below always reports TYPE_ITEM, so every row is built
     * through the item branch of onCreateViewHolder.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Held by reference from setArrayList; null and empty both count as zero rows in getItemCount.
     */
    private ArrayList<NetworkData> adapterArrayList;

    private Context context;
    /**
     * Highest position faded in so far by setAnimation; starting at -1 lets position 0 count as
     * new.
     */
    private int lastPosition = -1;
    /**
     * Paging flag written by setLastPage and, being public, readable directly by callers.
     */
    public boolean isLastPage = false;

    // 부모 Activity
    private BaseActivity baseActivity;

    // Item Click Listener
    private AdapterItemClickListener adapterItemClickListener;

    public EmbarkationUserAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up here; the
     * RecyclerView is not notified, so the caller has to trigger a refresh afterwards.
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
     * True for any position at or past the end of the list and false when there is no list; e.g.
     * with 3 records, positions 3 and up count as footer positions.
     */
    private boolean isPositionFooter(int position) {
        if(adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == TYPE_ITEM) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemEmbarkationUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The listener is copied into the holder at creation, so setAdapterItemClickListener
            // must be called before rows are created for row taps to reach it.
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

                // Holders are recycled, so every text and the fingerprint view's visibility are
                // reset first; otherwise a row could keep text or a visible button from the record
                // it showed before.
                itemViewHolder.itemEmbarkationUserBinding.txtName.setText(null);
                itemViewHolder.itemEmbarkationUserBinding.txtMobile.setText(null);
                itemViewHolder.itemEmbarkationUserBinding.txtBirthday.setText(null);
                itemViewHolder.itemEmbarkationUserBinding.txtAddress.setText(null);
                itemViewHolder.itemEmbarkationUserBinding.txtEmergencyMobile.setText(null);
                itemViewHolder.itemEmbarkationUserBinding.txtReportFingerPrintGo.setVisibility(View.GONE);
                // Default label for any boarding_yn other than N; the branch below replaces it and
                // shows the fingerprint view.
                itemViewHolder.itemEmbarkationUserBinding.txtBoardingState.setText("승선완료");

                // boarding_yn is dereferenced directly, so each record is expected to carry it
                // non-null.
                if(adapterData.boarding_yn.equals("N")) {
                    itemViewHolder.itemEmbarkationUserBinding.txtBoardingState.setText("미승선");
                    itemViewHolder.itemEmbarkationUserBinding.txtReportFingerPrintGo.setVisibility(View.VISIBLE);
                }

                itemViewHolder.itemEmbarkationUserBinding.txtReportFingerPrintGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 클릭 이벤트 발생
                        if(adapterItemClickListener != null){
                            // Passes the position captured when this row was bound, not one looked
                            // up at tap time.
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

                itemViewHolder.itemEmbarkationUserBinding.txtBoardingState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 클릭 이벤트 발생
                        if(adapterData.boarding_yn.equals("N")) {
                            if(adapterItemClickListener != null){
                                adapterItemClickListener.onAdapterItemClick(view, position);
                            }
                        }
                    }
                });

                itemViewHolder.itemEmbarkationUserBinding.txtName.setText(adapterData.name);
                // Both phone fields go through TextUtil.phoneNumberFormat before display.
                itemViewHolder.itemEmbarkationUserBinding.txtMobile.setText(TextUtil.phoneNumberFormat(adapterData.mobile));
                itemViewHolder.itemEmbarkationUserBinding.txtBirthday.setText(adapterData.birthday);

                String addressText = adapterData.address;
                // address_detail is appended after one space only when TextUtil.isNull is false
                // for it; e.g. address A with detail B shows as A B.
                if(!TextUtil.isNull(adapterData.address_detail)) {
                    addressText += " " + adapterData.address_detail;
                }
                itemViewHolder.itemEmbarkationUserBinding.txtAddress.setText(addressText);
                itemViewHolder.itemEmbarkationUserBinding.txtEmergencyMobile.setText(TextUtil.phoneNumberFormat(adapterData.emergency_mobile));

                // 하선 신고
                itemViewHolder.itemEmbarkationUserBinding.txtBoardingDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delete and pay taps use the same callback as the row tap, so the
                        // receiver must check which view arrived.
                        if(adapterItemClickListener != null){
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

                // 결제 하기, 결제 취소
                itemViewHolder.itemEmbarkationUserBinding.txtBoardingPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null){
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });
                // Hidden on every bind so a recycled row never keeps a pay button from another
                // record.
                itemViewHolder.itemEmbarkationUserBinding.txtBoardingPay.setVisibility(View.GONE);
                // The pay view appears only when TextUtil.isNull flags reservation_id; its label
                // then follows direct_pay_yn, where N gives 결제하기 and any other value 결제취소.
                if(TextUtil.isNull(adapterData.reservation_id)) {
                    itemViewHolder.itemEmbarkationUserBinding.txtBoardingPay.setVisibility(View.VISIBLE);
                    if(adapterData.direct_pay_yn.equals("N")) {
                        itemViewHolder.itemEmbarkationUserBinding.txtBoardingPay.setText("결제하기");
                    } else {
                        itemViewHolder.itemEmbarkationUserBinding.txtBoardingPay.setText("결제취소");
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to TYPE_ITEM; TYPE_FOOTER is not returned here.
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield 0, so no binding happens without records.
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
            // After position 5 has faded in, binding position 3 does nothing while binding 6
            // animates and raises lastPosition to 6.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    // Last page 세팅
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Holds the inflated row binding and forwards taps on the whole row root to the listener it
     * was given.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ItemEmbarkationUserBinding itemEmbarkationUserBinding;

        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemEmbarkationUserBinding itemEmbarkationUserBinding)
        {
            super(itemEmbarkationUserBinding.getRoot());
            this.itemEmbarkationUserBinding = itemEmbarkationUserBinding;
            // The holder itself listens on the root, so taps on the row that no child view
            // consumes reach onClick below.
            itemEmbarkationUserBinding.getRoot().setOnClickListener(this);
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
                // Unlike the action views, the row tap reports getLayoutPosition at the moment of
                // the tap.
                itemClickListener.onAdapterItemClick(view, this.getLayoutPosition());
            }
        }
    }
}
