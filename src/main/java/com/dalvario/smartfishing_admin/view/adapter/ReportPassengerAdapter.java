/*
 * Lists passenger records for a report, showing each passenger's name, formatted mobile number,
 * full address, a masked registration number and, for non-USER rows, a boarding-type label.
 * Records arrive through setArrayList and are drawn in onBindViewHolder. onBindViewHolder first
 * clears every field because holders are reused, then fills them in. For USER rows the masked
 * number is built from the birthday and gender; for all other rows it comes from the stored
 * resident_registration_number. Taps go from each ItemViewHolder to the AdapterItemClickListener,
 * together with the row's layout position.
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
import com.dalvario.smartfishing_admin.databinding.ItemReportPassengerBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;

public class ReportPassengerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private Context context;
    /**
     * Highest position faded in by setAnimation; -1 lets position 0 animate.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    private BaseActivity baseActivity;
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    public ReportPassengerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference only; nothing here refreshes the RecyclerView, so the caller
     * must do that.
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
        // Positions at or past the list size count as footer positions, e.g. size 3 makes 3 a
        // footer; the result is false for a null list.
        boolean isPositionFooter = adapterArrayList == null ? false : position >= adapterArrayList.size();
        return isPositionFooter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch(viewType){
            case TYPE_ITEM:

                // The current listener is copied into the holder here, so it must be set before
                // rows are created.
                ItemReportPassengerBinding itemReportPassengerBinding = ItemReportPassengerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ItemViewHolder(itemReportPassengerBinding);
                ((ItemViewHolder) viewHolder).setClickListener(adapterItemClickListener);

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder){
            // Reaching this bind implies getItemCount was above zero and therefore the list is
            // non-null; the check keeps the index inside the list.
            if (position < adapterArrayList.size()){
                ItemViewHolder viewHolder = (ItemViewHolder)holder;
                NetworkData data = adapterArrayList.get(position);

                //initialize
                viewHolder.itemReportPassengerBinding.txtName.setText(null);
                // The number field is set at the end only when both the date and the digit are
                // found. Clearing it here stops a recycled row from showing the previous
                // passenger's number.
                viewHolder.itemReportPassengerBinding.txtResidentRegistrationNumber.setText(null);
                viewHolder.itemReportPassengerBinding.txtMobile.setText(null);
                viewHolder.itemReportPassengerBinding.txtAddress.setText(null);
                // The label starts hidden; only the non-USER branch makes it visible again.
                viewHolder.itemReportPassengerBinding.txtBoardType.setVisibility(View.GONE);

                //set data
                viewHolder.itemReportPassengerBinding.txtName.setText(data.name);
                viewHolder.itemReportPassengerBinding.txtMobile.setText(TextUtil.phoneNumberFormat(data.mobile));
                String address = data.address;
                // The detail is appended after a single space only when TextUtil.isNull says it is
                // present, so address "A" with detail "B" becomes "A B".
                if (!TextUtil.isNull(data.address_detail))
                {
                    address = address + " " + data.address_detail;
                }
                viewHolder.itemReportPassengerBinding.txtAddress.setText(address);

                String date = "";
                String lastNum = "";
                // equals is called on boarding_type, so it must be non-null here. USER rows derive
                // the number from birthday and gender; every other type reads the stored number.
                if (data.boarding_type.equals("USER"))
                {
                    // Dots are stripped, so "1990.05.17" becomes "19900517". The first two digits
                    // give the century ("19") and characters 2 to 7 give the six-digit date
                    // ("900517").
                    String birthStr = data.birthday.replace(".", "");
                    String gender = data.gender;
                    String centuryStr = "";

                    if (birthStr.length() >= 2){
                        centuryStr = birthStr.substring(0, 2);
                    }

                    // A birthday shorter than eight digits leaves date empty, and an empty date
                    // suppresses the number display further down.
                    if (birthStr.length() >= 8){
                        date = birthStr.substring(2, 8);
                    }

                    // The digit follows century and gender: 19 with "M" gives 1, 19 with any other
                    // gender gives 2, 20 with "M" gives 3, and 20 otherwise gives 4. Any other
                    // century leaves the digit empty, so no number is shown. A male born
                    // "19900517" ends up as "900517-1●●●●●●".
                    if (centuryStr.equals("19"))
                    {
                        if (gender.equals("M"))
                        {
                            lastNum = "1";
                        }
                        else
                        {
                            lastNum = "2";
                        }
                    }

                    if (centuryStr.equals("20"))
                    {
                        if (gender.equals("M"))
                        {
                            lastNum = "3";
                        }
                        else
                        {
                            lastNum = "4";
                        }
                    }
                }
                else
                {
                    // Non-USER rows show the label. SAILOR and CAPTAIN each set a fixed text; any
                    // other type keeps whatever text the view already holds.
                    viewHolder.itemReportPassengerBinding.txtBoardType.setVisibility(View.VISIBLE);
                    if (data.boarding_type.equals("SAILOR"))
                    {
                        viewHolder.itemReportPassengerBinding.txtBoardType.setText("선원");
                    }
                    else if (data.boarding_type.equals("CAPTAIN"))
                    {
                        viewHolder.itemReportPassengerBinding.txtBoardType.setText("선장");
                    }

                    // The stored number supplies both parts: its first six characters are the date
                    // and its seventh character is the digit. For "8501011234567" these are
                    // "850101" and "1". A value of six characters or fewer yields neither part, so
                    // nothing is shown.
                    String txtRRN = data.resident_registration_number;
                    if (TextUtil.isNull(txtRRN))
                    {
                        date = "";
                        lastNum = "";
                    }
                    else
                    {
                        if (txtRRN.length() > 6)
                        {
                            date = txtRRN.substring(0, 6);
                        }
                        else
                        {
                            date = "";
                        }

                        if (txtRRN.length() >= 7)
                        {
                            lastNum = txtRRN.substring(6, 7);
                        }
                        else
                        {
                            lastNum = "";
                        }
                    }
                }

                // The text is set only when both parts are non-empty. It then shows six digits, a
                // dash, one digit and six mask dots; otherwise the field stays cleared from the
                // start of this bind.
                if (!TextUtil.isNull(date) && !TextUtil.isNull(lastNum))
                {
                    String txtRRN = date + "-" + lastNum + "●●●●●●";
                    viewHolder.itemReportPassengerBinding.txtResidentRegistrationNumber.setText(txtRRN);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder is never asked
        // for a row then.
        return (adapterArrayList != null && adapterArrayList.size() > 0) ? adapterArrayList.size() : 0 ;
    }

    private void setAnimation(View view, int position) {
        // Only positions above the furthest one animated fade in; with lastPosition at 4,
        // rebinding row 2 does not animate.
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
        // The single view type means the TYPE_ITEM branch of onCreateViewHolder always runs.
        return TYPE_ITEM;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemReportPassengerBinding itemReportPassengerBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemReportPassengerBinding itemReportPassengerBinding) {
            super(itemReportPassengerBinding.getRoot());
            this.itemReportPassengerBinding = itemReportPassengerBinding;
            itemReportPassengerBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The layout position lets the listener look up the same entry in the list it
                // passed to setArrayList.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }
}
