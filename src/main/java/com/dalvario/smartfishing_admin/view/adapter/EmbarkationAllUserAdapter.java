/*
 * Binds a list of NetworkData boarding entries into RecyclerView rows. Each row shows the boarding
 * number, name and gender, birthday, address, phone numbers, a boarding status and an optional
 * payment link. The value given to setSubType decides whether personal fields are shown in full or
 * passed through the TextUtil masking helpers. Every position uses one item view type. One
 * AdapterItemClickListener receives clicks on the row, the status area, the delete link and the
 * payment link, each with a position, and the caller tells the clicked views apart. Call
 * setAdapterItemClickListener and setSubType before rows are created and bound.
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
import com.dalvario.smartfishing_admin.databinding.ItemEmbarkationAllBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;

public class EmbarkationAllUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Highest position animated by setAnimation so far; starting at -1 lets position 0 animate the
     * first time.
     */
    private int lastPosition = -1;
    private Context context;
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;
    public boolean isLastPage = false;
    /**
     * Compared against DefineUtil.SUB_TYPE.EMBARKATION_REPORT during binding to choose between
     * full and masked personal data.
     */
    private int subType;

    public EmbarkationAllUserAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list reference as the adapter's data. It does not notify the RecyclerView
     * itself, so the caller must do that for the new rows to appear.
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

    public void setSubType(int subType) {
        this.subType = subType;
    }


    /**
     * A position is a footer only when it lies at or past the end of a non-null list; with a null
     * list nothing counts as a footer.
     */
    private boolean isPositionFooter(int position) {
        return adapterArrayList == null ? false : position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns TYPE_ITEM for every position, so the single case below covers
        // every row created.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_ITEM:
                viewHolder = new ItemViewHolder(ItemEmbarkationAllBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                ((ItemViewHolder) viewHolder).setClickListener(adapterItemClickListener);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            if (position < adapterArrayList.size()) {
                NetworkData networkData = adapterArrayList.get(position);
                // Holders are recycled, so the text views are cleared first to keep a previous
                // entry's values from showing if a later step leaves them unset.
                itemHolder.itemEmbarkationAllBinding.txtBirthday.setText(null);
                itemHolder.itemEmbarkationAllBinding.txtAddress.setText(null);
                itemHolder.itemEmbarkationAllBinding.tvStatus.setText(null);
                itemHolder.itemEmbarkationAllBinding.tvUserInfo.setText(null);

                // subType 41 shows personal data unmasked; otherwise it is masked
                String birth = "";
                try {
                    if (subType == DefineUtil.SUB_TYPE.EMBARKATION_REPORT)
                        birth = networkData.birthday;
                    else {
                        // For masking only the part before the first dot is kept. For example,
                        // "1990.05.12" gives "1990", and "1990.**.**" is then passed to
                        // birthMasking. A null birthday throws here and the catch leaves the field
                        // empty.
                        String[] b = networkData.birthday.split("\\.");
                        if (b.length > 0) {
                            birth = TextUtil.birthMasking(b[0] + ".**.**");
                        }
                    }
                } catch (Exception e) {
                    // birthday stays empty
                }
                itemHolder.itemEmbarkationAllBinding.txtBirthday.setText(birth);

                String address = networkData.address;
                // The detail is joined to the base address with a single space, only when
                // TextUtil.isNull reports it present.
                if (!TextUtil.isNull(networkData.address_detail))
                    address += " " + networkData.address_detail;
                try {
                    if(subType != DefineUtil.SUB_TYPE.EMBARKATION_REPORT)
                        address = TextUtil.addressMasking(address);
                } catch (Exception e) {
                    // If masking fails, the address is cleared so no unmasked text is shown.
                    address = "";
                }
                itemHolder.itemEmbarkationAllBinding.txtAddress.setText(address);

                String userName ="";
                String userInfo = "";
                String mobile = "";
                String emergencyMobile = "";
                // The three values are set one after another. If a later call throws, any value
                // already set is kept and the rest stay empty.
                try {
                    if(subType != DefineUtil.SUB_TYPE.EMBARKATION_REPORT) {
                        userName = TextUtil.nameMasking(networkData.name);
                        mobile = TextUtil.phoneMasking(TextUtil.phoneNumberFormat(networkData.mobile));
                        emergencyMobile = TextUtil.phoneMasking(TextUtil.phoneNumberFormat(networkData.emergency_mobile));
                    } else{
                        userName = networkData.name;
                        mobile = TextUtil.phoneNumberFormat(networkData.mobile);
                        emergencyMobile = TextUtil.phoneNumberFormat(networkData.emergency_mobile);
                    }
                } catch (Exception e) {
                }

                String sex = "";
                // "M" maps to the male label, and any other value to the female label.
                if (networkData.gender.equals("M"))
                    sex = "남";
                else
                    sex = "여";

                // For example, boarding number "3", name "Kim" and gender "M" give "3. Kim(남)".
                // Without a boarding number the prefix is left off.
                userInfo = userName + "(" + sex + ")";

                if (!TextUtil.isNull(networkData.boarding_number)) {
                    userInfo = networkData.boarding_number + ". " + userInfo;
                }
                itemHolder.itemEmbarkationAllBinding.tvUserInfo.setText(userInfo);
                itemHolder.itemEmbarkationAllBinding.txtMobile.setText(mobile);
                itemHolder.itemEmbarkationAllBinding.txtEmergencyMobile.setText(emergencyMobile);

                String status = "";

                // USER entries show boarded or not boarded from boarding_yn. Other types show the
                // captain label for CAPTAIN and the crew label for anything else.
                if (networkData.boarding_type.equals("USER")) {
                    if (networkData.boarding_yn.equals("Y"))
                        status = "승선완료";
                    else
                        status = "미승선";
                } else {
                    if (networkData.boarding_type.equals("CAPTAIN"))
                        status = "선장";
                    else
                        status = "선원";
                }

                itemHolder.itemEmbarkationAllBinding.tvStatus.setText(status);
                itemHolder.itemEmbarkationAllBinding.llStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapterItemClickListener != null) {
                            // Reports the position this row was bound at. The listener reads the
                            // adapter's current field at click time.
                            adapterItemClickListener.onAdapterItemClick(v, position);
                        }
                    }
                });

                TextUtil.textviewUnderLine(itemHolder.itemEmbarkationAllBinding.txtDelete, itemHolder.itemEmbarkationAllBinding.txtDelete.getText().toString());
                itemHolder.itemEmbarkationAllBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(v, position);
                        }
                    }
                });

                // Hidden first so that a recycled row does not keep a payment link from an earlier
                // entry.
                itemHolder.itemEmbarkationAllBinding.txtBoardingPay.setVisibility(View.GONE);
                // The link is shown only for USER entries without a reservation_id. Its label is
                // "pay" when direct_pay_yn is "N" and "cancel payment" otherwise.
                if (TextUtil.isNull(networkData.reservation_id) && networkData.boarding_type.equals("USER")) {
                    itemHolder.itemEmbarkationAllBinding.txtBoardingPay.setVisibility(View.VISIBLE);

                    if (networkData.direct_pay_yn.equals("N"))
                        itemHolder.itemEmbarkationAllBinding.txtBoardingPay.setText("결제하기");
                    else
                        itemHolder.itemEmbarkationAllBinding.txtBoardingPay.setText("결제취소");

                    TextUtil.textviewUnderLine(itemHolder.itemEmbarkationAllBinding.txtBoardingPay, itemHolder.itemEmbarkationAllBinding.txtBoardingPay.getText().toString());
                }

                // Set for every row, but it can only be tapped when the link is visible.
                itemHolder.itemEmbarkationAllBinding.txtBoardingPay.setOnClickListener(new View.OnClickListener() {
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
        // Returns 0 for both a null and an empty list, so onBindViewHolder never runs without
        // data.
        return adapterArrayList == null || adapterArrayList.size() <= 0 ? 0 : adapterArrayList.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Fades in only rows beyond the furthest one already animated, so scrolling back up does
        // not replay the animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemEmbarkationAllBinding itemEmbarkationAllBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemEmbarkationAllBinding itemEmbarkationAllBinding) {
            super(itemEmbarkationAllBinding.getRoot());
            this.itemEmbarkationAllBinding = itemEmbarkationAllBinding;
            // The whole row forwards taps to onClick below. The child views that set their own
            // listeners in onBindViewHolder report through those listeners instead.
            itemEmbarkationAllBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Uses the current layout position at tap time, unlike the child click listeners,
                // which use the position captured when the row was bound.
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }

}
