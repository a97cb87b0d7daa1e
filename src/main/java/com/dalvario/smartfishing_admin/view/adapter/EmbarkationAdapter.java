/*
 * Renders one card per NetworkData record, showing a ship name, a sailing summary line and
 * boarding progress built from two count strings. Each bind hides both boarding areas, then shows
 * either a no-boarding message or a circular progress bar with three count texts, depending on
 * whether the total is zero. Two buttons on each card report to the same AdapterItemClickListener
 * with the bind-time position, while a tap on the whole card goes through the holder with its
 * layout position at tap time. The list is held by reference, so the caller must notify the
 * adapter after setArrayList or after changing the list.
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
import com.dalvario.smartfishing_admin.databinding.ItemEmbarkationBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;

public class EmbarkationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_FOOTER = 2;

    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;
    private Context context;

    private int lastPosition = -1;

    public boolean isLastPage = false;

    public EmbarkationAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Stores the caller's list itself, not a copy; passing null leaves the adapter with no rows.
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
        // getItemViewType only ever returns TYPE_ITEM. The listener is copied into the holder
        // here, so it must be set before the first rows are created.
        if (viewType == TYPE_ITEM) {
            ItemViewHolder rcv = new ItemViewHolder(ItemEmbarkationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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

                // Both boarding areas start hidden and exactly one is made visible below; a reused
                // holder would otherwise show leftovers from its earlier card.
                rcv.itemEmbarkationBinding.llExistBoarding.setVisibility(View.GONE);
                rcv.itemEmbarkationBinding.txtNoExistBoarding.setVisibility(View.GONE);

                // Texts and progress are cleared so a recycled card never shows a previous
                // record's counts.
                rcv.itemEmbarkationBinding.txtShipName.setText(null);
                rcv.itemEmbarkationBinding.txtProductInfo.setText(null);
                rcv.itemEmbarkationBinding.txtBoardingTotalCount.setText(null);
                rcv.itemEmbarkationBinding.txtBoardingNoRideCount.setText(null);
                rcv.itemEmbarkationBinding.txtBoardingNoRideCount2.setText(null);
                rcv.itemEmbarkationBinding.txtBoardingRideCount.setText(null);
                rcv.itemEmbarkationBinding.circularProgressBar.setProgress(0);

                // Both counts must be decimal integer strings, because Integer.parseInt throws
                // NumberFormatException otherwise. ridCount is the total minus
                // boarding_complete_count, so a total of 10 with 4 complete gives 6.
                int totalCount = Integer.parseInt(item.boarding_count);
                int noRideCount = Integer.parseInt(item.boarding_complete_count);
                int ridCount = totalCount - noRideCount;

                rcv.itemEmbarkationBinding.txtShipName.setText(item.ship_name);

                // start~end ・ 선상 or 갯바위 ・ fish species
                String productInfo = item.sailing_start_time + "~" + item.sailing_end_time + "・" + (item.fishing_type.equals("ABOARD") ? "선상" : "갯바위") + "・" + (!TextUtil.isNull(item.fish_species) ? item.fish_species.replace("|", ",") : item.fish_species_direct);
                // Pipe-separated species such as "a|b" become "a,b". When fish_species is empty,
                // fish_species_direct is used instead, and any fishing_type other than "ABOARD"
                // gets the second label.
                rcv.itemEmbarkationBinding.txtProductInfo.setText(productInfo);

                // A zero total shows only the no-boarding text, which also keeps the division
                // below from running with a zero divisor.
                if (totalCount == 0) {
                    rcv.itemEmbarkationBinding.txtNoExistBoarding.setVisibility(View.VISIBLE);
                } else {
                    rcv.itemEmbarkationBinding.llExistBoarding.setVisibility(View.VISIBLE);

                    // The float casts avoid integer division, which would turn every partial ratio
                    // into 0; with 4 complete out of 10, the bar is set to 40.
                    rcv.itemEmbarkationBinding.circularProgressBar.setProgressWithAnimation(((float) noRideCount / (float) totalCount) * 100, 1000L);
                    rcv.itemEmbarkationBinding.txtBoardingTotalCount.setText("승선고객 " + totalCount + "명");

                    // When nobody remains, the completion label replaces the count. Otherwise,
                    // with 6 remaining, the text becomes "6명" and "남음" on two lines, and
                    // setTextViewColorPartial receives "6" with #3b5cdf.
                    if (ridCount == 0) {
                        rcv.itemEmbarkationBinding.txtBoardingNoRideCount.setText("완료");
                    } else {
                        rcv.itemEmbarkationBinding.txtBoardingNoRideCount.setText(ridCount + "명\n남음");
                        TextUtil.setTextViewColorPartial(rcv.itemEmbarkationBinding.txtBoardingNoRideCount, rcv.itemEmbarkationBinding.txtBoardingNoRideCount.getText().toString(), ridCount + "", "#3b5cdf", null, false);
                    }
                    // Remaining and completed counts each get their own text, and each is passed
                    // to setTextViewColorPartial with its number as the substring and #333333.
                    rcv.itemEmbarkationBinding.txtBoardingNoRideCount2.setText(ridCount + "명");
                    rcv.itemEmbarkationBinding.txtBoardingRideCount.setText(noRideCount + "명");

                    TextUtil.setTextViewColorPartial(rcv.itemEmbarkationBinding.txtBoardingNoRideCount2, rcv.itemEmbarkationBinding.txtBoardingNoRideCount2.getText().toString(), ridCount + "", "#333333", null, false);
                    TextUtil.setTextViewColorPartial(rcv.itemEmbarkationBinding.txtBoardingRideCount, rcv.itemEmbarkationBinding.txtBoardingRideCount.getText().toString(), noRideCount + "", "#333333", null, false);
                }

                // Both buttons call the same listener with the bind-time position, so only the
                // view argument tells the two taps apart.
                rcv.itemEmbarkationBinding.txtEmbarkationDetailGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(adapterItemClickListener != null)
                            adapterItemClickListener.onAdapterItemClick(v, position);
                    }
                });

                // A status of exactly "0" gets the first label and any other value gets the
                // second; status must be non-null for equals to run.
                if(item.status.equals("0")) {
                    rcv.itemEmbarkationBinding.txtEmbarkationReportGo.setText("출항신고서");
                } else {
                    rcv.itemEmbarkationBinding.txtEmbarkationReportGo.setText("상태변경 확인");
                }

                rcv.itemEmbarkationBinding.txtEmbarkationReportGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(adapterItemClickListener != null)
                            adapterItemClickListener.onAdapterItemClick(v, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 cards; otherwise the count is the list size.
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
     * Keeps the flag in the public isLastPage field; binding does not read it.
     */
    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Holds one card's generated binding and forwards taps on the card root, separate from the two
     * button listeners set during binding.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemEmbarkationBinding itemEmbarkationBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemEmbarkationBinding itemEmbarkationBinding) {
            super(itemEmbarkationBinding.getRoot());
            this.itemEmbarkationBinding = itemEmbarkationBinding;

            itemEmbarkationBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at tap time, and with no listener set the tap is ignored.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }
}
