/*
 * Shows a list of people aboard, one ItemEmbarkationSailorBinding row per NetworkData entry, with
 * rows whose boarding_type is CAPTAIN handled apart from the rest. The host supplies the list
 * through setArrayList and a listener through setAdapterItemClickListener. onCreateViewHolder
 * copies the listener into each holder for root clicks, while the delete icon reads the adapter's
 * field when tapped. Each bind clears the recycled row, fills name, formatted phone numbers,
 * officer number and address, and shows only a masked form of the registration number.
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
import com.dalvario.smartfishing_admin.databinding.ItemEmbarkationSailorBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;

public class EmbarkationSailorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
     * Highest position faded in so far; starting at -1 lets the first row qualify.
     */
    private        int                     lastPosition        = -1;
    private        AdapterItemClickListener adapterItemClickListener;

    public EmbarkationSailorAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the reference only; rows change on screen after the caller notifies the RecyclerView.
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
     * Positions at or past the list end count as footer positions; with no list set, none do.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With getItemViewType fixed at TYPE_ITEM, this branch creates every holder.
        if (viewType == TYPE_ITEM) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemEmbarkationSailorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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
            // Binding only happens when getItemCount is positive, so the list is non-null here;
            // the index check covers positions past its end.
            if (position < adapterArrayList.size()) {
                NetworkData adapterItem = adapterArrayList.get(position);

                // Every field and both optional views are cleared first, because a recycled holder
                // still shows the previous person.
                itemHolder.itemEmbarkationSailorBinding.txtSailorTypeTitle.setText(null);
                itemHolder.itemEmbarkationSailorBinding.txtName.setText(null);
                itemHolder.itemEmbarkationSailorBinding.txtResidentRegistrationNumber.setText(null);
                itemHolder.itemEmbarkationSailorBinding.txtMobile.setText(null);
                itemHolder.itemEmbarkationSailorBinding.txtEmergencyMobile.setText(null);

                itemHolder.itemEmbarkationSailorBinding.llShipOfficerNumber.setVisibility(View.GONE);
                itemHolder.itemEmbarkationSailorBinding.txtShipOfficerNumber.setText(null);

                itemHolder.itemEmbarkationSailorBinding.txtAddress.setText(null);

                itemHolder.itemEmbarkationSailorBinding.imgDelete.setVisibility(View.GONE);

                // boarding_type must be non-null for equals; only the exact value CAPTAIN gets the
                // officer-number row, and any other value, lowercase included, gets a delete icon.
                if (adapterItem.boarding_type.equals("CAPTAIN")) {
                    itemHolder.itemEmbarkationSailorBinding.llShipOfficerNumber.setVisibility(View.VISIBLE);
                    itemHolder.itemEmbarkationSailorBinding.txtSailorTypeTitle.setText("선장");
                } else {
                    itemHolder.itemEmbarkationSailorBinding.imgDelete.setVisibility(View.VISIBLE);//선장 삭제불가처리
                    itemHolder.itemEmbarkationSailorBinding.txtSailorTypeTitle.setText("선원");
                }

                itemHolder.itemEmbarkationSailorBinding.txtName.setText(adapterItem.name);
                itemHolder.itemEmbarkationSailorBinding.txtMobile.setText(TextUtil.phoneNumberFormat(adapterItem.mobile));
                itemHolder.itemEmbarkationSailorBinding.txtEmergencyMobile.setText(TextUtil.phoneNumberFormat(adapterItem.emergency_mobile));
                itemHolder.itemEmbarkationSailorBinding.txtShipOfficerNumber.setText(adapterItem.ship_officer_number);

                // Address and detail are joined with one space only when TextUtil.isNull reports a
                // detail; a result it treats as empty is normalized to an empty string before
                // display.
                String addressDetail = adapterItem.address;

                if (!TextUtil.isNull(adapterItem.address_detail)) {
                    addressDetail += " " + adapterItem.address_detail;
                }

                if (TextUtil.isNull(addressDetail)) {
                    addressDetail = "";
                }

                itemHolder.itemEmbarkationSailorBinding.txtAddress.setText(addressDetail);

                // Only a masked form is displayed: for 1234561234567 the birthday part is 123456,
                // the gender digit 1, and the shown text 123456-1●●●●●●.
                String resident_registration_number = adapterItem.resident_registration_number;

                String birthday = "";
                String gender = "";

                // The first six characters become the birthday and the seventh the gender digit.
                // The birthday needs at least 6 characters and the gender digit at least 7.
                if (!TextUtil.isNull(resident_registration_number)) {
                    if (resident_registration_number.length() >= 6)
                        birthday = resident_registration_number.substring(0, 6);
                    if (resident_registration_number.length() >= 7)
                        gender = resident_registration_number.substring(6, 7);
                }

                // If either part is missing, as with a five-character value, the field keeps the
                // null text set during the reset, so no partial number is shown.
                if (!TextUtil.isNull(birthday) && !TextUtil.isNull(gender)) {
                    resident_registration_number = birthday + "-" + gender + "●●●●●●";
                    itemHolder.itemEmbarkationSailorBinding.txtResidentRegistrationNumber.setText(resident_registration_number);
                }

                // The icon is visible only for non-CAPTAIN rows, but the handler is attached on
                // every bind and passes the bind-time position.
                itemHolder.itemEmbarkationSailorBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public int getItemCount() {
        // Size of the list, or 0 when it is null or empty.
        return adapterArrayList != null && adapterArrayList.size() > 0 ? adapterArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond the furthest one animated so far fade in, so rows revisited by
        // scrolling back do not replay the effect.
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
     * Holds the row binding and sends root-row clicks to the listener set through
     * setClickListener.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemEmbarkationSailorBinding itemEmbarkationSailorBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemEmbarkationSailorBinding ItemEmbarkationSailorBinding) {
            super(ItemEmbarkationSailorBinding.getRoot());

            this.itemEmbarkationSailorBinding = ItemEmbarkationSailorBinding;
            ItemEmbarkationSailorBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener adapterItemClickListener) {
            this.itemClickListener = adapterItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is looked up at click time, so it reflects the row's current slot
            // rather than its bind-time position.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }
}
