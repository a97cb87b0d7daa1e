/*
 * Binds a list of NetworkData voyage records to RecyclerView rows, one ItemNewEmbarkationBinding
 * row per record. The host hands over the list with setArrayList and a listener with
 * setAdapterItemClickListener. onCreateViewHolder copies that listener into each ItemViewHolder
 * for clicks on the row root, while the sub-view handlers read the adapter's field when tapped.
 * Each bind clears the recycled row, fills ship name, boarding versus capacity counts and
 * departure and arrival times, then wires the detail, report and optional delete views to the
 * listener with the row position.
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
import com.dalvario.smartfishing_admin.databinding.ItemNewEmbarkationBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class EmbarkationNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Held by reference; a null or empty list both give a count of zero.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private Context                context;
    private BaseActivity           baseActivity;
    public         boolean                 isLastPage          = false;
    /**
     * Highest position faded in by setAnimation; starting at -1 lets position 0 animate first.
     */
    private        int                     lastPosition        = -1;
    private        AdapterItemClickListener adapterItemClickListener;


    public EmbarkationNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference without copying or notifying, so the RecyclerView shows the new rows
     * only after the caller issues a notify call.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0) {
            this.adapterArrayList = null;
        }
        this.adapterArrayList = adapterArrayList;
    }

    public void setAdapterArrayListNull() {
        this.adapterArrayList = null;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * True for positions at or past the end of the list; false whenever no list is set.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType always returns TYPE_ITEM, so this branch builds every holder; the
        // listener is copied now, so root-row clicks of existing holders do not see a listener set
        // later.
        if (viewType == TYPE_ITEM) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemNewEmbarkationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            itemViewHolder.setClickListener(adapterItemClickListener);
            return itemViewHolder;
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // getItemCount is zero for a null list, so binding only runs with a list present; this
            // check guards positions past its end.
            if (position < adapterArrayList.size()) {
                NetworkData adapterItem = adapterArrayList.get(position);

                // Recycled holders keep the previous record's texts and visibility, so the delete
                // link, texts and status label are reset before filling.
                itemHolder.itemNewEmbarkationBinding.txtDelete.setVisibility(View.GONE);

                itemHolder.itemNewEmbarkationBinding.txtShipName.setText(null);
                itemHolder.itemNewEmbarkationBinding.tvShipPersonnelComment.setText(null);
                itemHolder.itemNewEmbarkationBinding.tvPeriod.setText(null);
                itemHolder.itemNewEmbarkationBinding.tvReportStatus.setVisibility(View.GONE);

                itemHolder.itemNewEmbarkationBinding.txtShipName.setText(adapterItem.ship_name);

                // Both counts must be integer strings, since parseInt throws NumberFormatException
                // otherwise; the boarding count also decides below whether deletion is offered.
                int boardingPersonnelNumber = Integer.parseInt(adapterItem.boarding_count);
                int shipVerticalNumber = Integer.parseInt(adapterItem.fixed_number);

                itemHolder.itemNewEmbarkationBinding.tvShipPersonnelComment.setText("승선 " + boardingPersonnelNumber + " / 정원 " + shipVerticalNumber + "명");

                String sailingStartTime = "";
                String sailingEndTime = "";
                // The fields ending in 2 take precedence when TextUtil.isNull says they hold a
                // value; the start always uses date, while the end uses sailing_end_date with
                // sailing_end_time2 but date with the sailing_end_time fallback.
                if (!TextUtil.isNull(adapterItem.sailing_start_time2)) {
                    sailingStartTime = adapterItem.date + " " + adapterItem.sailing_start_time2;
                } else {
                    sailingStartTime = adapterItem.date + " " + adapterItem.sailing_start_time;
                }
                if (!TextUtil.isNull(adapterItem.sailing_end_time2)) {
                    sailingEndTime = adapterItem.sailing_end_date + " " + adapterItem.sailing_end_time2;
                } else {
                    sailingEndTime = adapterItem.date + " " + adapterItem.sailing_end_time;
                }

                Debug.showDebug("----------------------1>>" + sailingEndTime);

                // When differSec returns a positive value for the two strings, the end is parsed,
                // moved forward one calendar day and reformatted, so an end of 04:00 on the
                // start's date becomes 04:00 on the next date.
                if(TimeUtil.differSec(sailingStartTime, sailingEndTime, "yyyy-MM-dd HH:mm") > 0) {
                    Calendar sailingEndCal = TimeUtil.dateToCalendar(TimeUtil.stringTodate(sailingEndTime, "yyyy-MM-dd HH:mm")); //입항시간이 다음날 경우 +1 처리
                    sailingEndCal.add(Calendar.DATE, 1);
                    sailingEndTime = TimeUtil.calToDateString(sailingEndCal, "yyyy-MM-dd HH:mm");
                }

                Debug.showDebug("----------------------2>>" + sailingEndTime);

                // Display conversion runs only after the roll-over, because the comparison and
                // calendar arithmetic need the parseable yyyy-MM-dd HH:mm form.
                sailingStartTime = TimeUtil.timeConvert(sailingStartTime, "yyyy-MM-dd HH:mm", "yy.MM.dd a hh시mm분");
                sailingEndTime = TimeUtil.timeConvert(sailingEndTime , "yyyy-MM-dd HH:mm", "yy.MM.dd a hh시mm분");

                Debug.showDebug("----------------------3>>" + sailingEndTime);

                itemHolder.itemNewEmbarkationBinding.tvPeriod.setText("출항예정 : " + sailingStartTime);
                itemHolder.itemNewEmbarkationBinding.tvPeriod2.setText("입항예정 : " + sailingEndTime);

                // status must be non-null because equals is called on it; only status "0" makes
                // the label visible, though its text is set for every row.
                if (adapterItem.status.equals("0")) {//출항신고 전상태
                    itemHolder.itemNewEmbarkationBinding.tvReportStatus.setVisibility(View.VISIBLE);
                }

                itemHolder.itemNewEmbarkationBinding.tvReportStatus.setText(adapterItem.status_comment);

                // Sub-view handlers pass the position captured at bind time, unlike root clicks,
                // which go through ItemViewHolder and getLayoutPosition.
                itemHolder.itemNewEmbarkationBinding.txtEmbarkationDetailGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(v, position);
                        }
                    }
                });

                // The same status check picks the report button caption; the detail, report and
                // delete handlers pass the same position, so only the view argument tells them
                // apart.
                if (adapterItem.status.equals("0")) {//출항신고 전상태
                    itemHolder.itemNewEmbarkationBinding.txtEmbarkationReportGo.setText("출항신고서");
                } else {
                    itemHolder.itemNewEmbarkationBinding.txtEmbarkationReportGo.setText("상태변경 확인");
                }

                itemHolder.itemNewEmbarkationBinding.txtEmbarkationReportGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(v, position);
                        }
                    }
                });

                // The underline is rebuilt from the label's current text on each bind; rows with
                // passengers keep the link hidden from the reset above and get no new handler.
                if (boardingPersonnelNumber == 0) { //승선인원이 없으면 삭제가능
                    itemHolder.itemNewEmbarkationBinding.txtDelete.setVisibility(View.VISIBLE);

                    TextUtil.textviewUnderLine(itemHolder.itemNewEmbarkationBinding.txtDelete, itemHolder.itemNewEmbarkationBinding.txtDelete.getText().toString());

                    itemHolder.itemNewEmbarkationBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (adapterItemClickListener != null) {
                                adapterItemClickListener.onAdapterItemClick(v, position);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Size of the list, or 0 when it is null or empty.
        return adapterArrayList != null && adapterArrayList.size() > 0 ? adapterArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position, including one past the list end, is reported as TYPE_ITEM.
        return TYPE_ITEM;
    }

    /**
     * Fades a view in only when its position exceeds every position animated so far, so scrolling
     * back does not replay it; lastPosition then advances to that position.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        this.isLastPage = lastPage;
    }

    /**
     * Keeps the generated row binding and forwards clicks on the row root to the listener copied
     * in by onCreateViewHolder.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemNewEmbarkationBinding itemNewEmbarkationBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemNewEmbarkationBinding ItemNewEmbarkationBinding) {
            super(ItemNewEmbarkationBinding.getRoot());

            this.itemNewEmbarkationBinding = ItemNewEmbarkationBinding;
            ItemNewEmbarkationBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener adapterItemClickListener) {
            this.itemClickListener = adapterItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at click time, so it reflects the row's current slot
            // rather than its bind-time position.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }
}
