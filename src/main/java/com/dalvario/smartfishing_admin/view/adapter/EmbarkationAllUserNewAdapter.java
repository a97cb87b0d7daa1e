/*
 * Binds a list of passenger records to rows that show name, gender, birth date, address, phones,
 * boarding status and payment actions. subType decides whether the personal fields go through the
 * TextUtil masking helpers or are shown as stored. Taps on a row and on its status, delete and
 * payment views all go to one AdapterItemClickListener with a position, so the listener must tell
 * actions apart by the view it receives. The list and the listener come in through setters. The
 * listener should be set before rows are created, because each holder copies it when it is
 * created.
 */
package com.dalvario.smartfishing_admin.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.databinding.ItemEmbarkationAllNewBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;

public class EmbarkationAllUserNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    private BaseActivity baseActivity;
    /**
     * Compared only against DefineUtil.SUB_TYPE.EMBARKATION_REPORT; every other value, including
     * the default 0, masks the personal fields in onBindViewHolder.
     */
    private int subType;
    private int lastPosition = -1;
    private Context context;

    private AdapterItemClickListener adapterItemClickListener;
    /**
     * Held by reference, not copied, so the caller's later edits to this list change getItemCount
     * and what gets bound; null means no rows.
     */
    private ArrayList<NetworkData> adapterArrayList;
    public boolean isLastPage =false;

    public EmbarkationAllUserNewAdapter(Context context){
        this.context = context;
    }

    /**
     * Swaps in the caller's list; passing null, like setAdapterArrayListNull, makes getItemCount
     * report 0.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if(this.adapterArrayList != null && this.adapterArrayList.size()>0){
            this.adapterArrayList = null;
        }
        this.adapterArrayList = adapterArrayList;
    }

    public void setAdapterArrayListNull(){
        adapterArrayList = null;
    }

    /**
     * The status, delete and payment views read this field when tapped, but row clicks use the
     * copy each holder took in onCreateViewHolder, so set this before the RecyclerView creates
     * holders.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity){
        this.baseActivity = baseActivity;
    }

    public void setSubType(int type){
        subType = type;
    }

    private boolean isPositionFooter(int position){
        if(adapterArrayList == null){
            return false;
        }else{
            return position >= adapterArrayList.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns TYPE_ITEM for every position, so only this branch is reached.
        switch (viewType) {
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = new ItemViewHolder(ItemEmbarkationAllNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                itemViewHolder.setClickListener(adapterItemClickListener);
                return itemViewHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if(position < adapterArrayList.size()) {
                NetworkData networkData = adapterArrayList.get(position);

                // Holders are recycled, so text left from an earlier row is cleared before the new
                // values are set.
                itemViewHolder.itemEmbarkationAllNewBinding.txtBirthday.setText(null);
                itemViewHolder.itemEmbarkationAllNewBinding.txtAddress.setText(null);
                itemViewHolder.itemEmbarkationAllNewBinding.tvStatus.setText(null);
                itemViewHolder.itemEmbarkationAllNewBinding.tvUserInfo.setText(null);

                String birthday = "";
                String tmpBirthday = "";
                try {
                    // subType 41 shows personal data unmasked
                    if (subType != DefineUtil.SUB_TYPE.EMBARKATION_REPORT) {
                        // The regex escape makes the split happen on literal dots. For
                        // "1985.03.07" the label gets birthMasking of "1985.**.**", and
                        // tmpBirthday becomes "19850307" and then "850307". With only "1985",
                        // birthArr[1] throws after the label is already set, so the label stays
                        // and tmpBirthday remains empty.
                        String[] birthArr = networkData.birthday.split("\\.");
                        if(birthArr.length > 0){
                            birthday = TextUtil.birthMasking(birthArr[0] + ".**.**");
                            tmpBirthday = birthArr[0] + birthArr[1] + birthArr[2];
                            tmpBirthday = tmpBirthday.substring(2);
                        }

                    } else {
                        // Report mode shows the stored string unchanged and leaves tmpBirthday
                        // empty, so a non-captain name line ends in "(gender,)" with no birth
                        // digits.
                        birthday = networkData.birthday;
                    }
                } catch (Exception e) {
                    tmpBirthday = "";
                }
                itemViewHolder.itemEmbarkationAllNewBinding.txtBirthday.setText(birthday);
                // address_detail is appended after a space only when TextUtil.isNull reports it
                // present; masking then runs on the joined string, and a masking failure blanks
                // the whole address.
                String address = networkData.address;
                if(!TextUtil.isNull(networkData.address_detail)){
                    address += (" " + networkData.address_detail);
                }
                try {
                    if (subType != DefineUtil.SUB_TYPE.EMBARKATION_REPORT) {
                        address = TextUtil.addressMasking(address);
                    }
                } catch (Exception e) {
                    address = "";
                }
                itemViewHolder.itemEmbarkationAllNewBinding.txtAddress.setText(address);
                String name = "";
                String phone = "";
                String emergencyPhone = "";
                // If any call here throws, the value it was producing and every later one in this
                // block stay as empty strings, since the catch does nothing.
                try {
                    if (subType != DefineUtil.SUB_TYPE.EMBARKATION_REPORT) {
                        name = TextUtil.nameMasking(networkData.name);
                        phone = TextUtil.phoneMasking(TextUtil.phoneNumberFormat(networkData.mobile));
                        emergencyPhone = TextUtil.phoneMasking(TextUtil.phoneNumberFormat(networkData.emergency_mobile));
                    }else{
                        name = networkData.name;
                        phone = TextUtil.phoneNumberFormat(networkData.mobile);
                        emergencyPhone = TextUtil.phoneNumberFormat(networkData.emergency_mobile);
                    }
                } catch (Exception e) {

                }

                // Only "M" gives the male label (남); any other value gives the female label (여).
                String gender = networkData.gender.equals("M") ? "남":"여";
                String userName = "";
                // Captains show name and gender only; everyone else also gets the six-digit birth
                // date, e.g. "name(남,850307)", and a boarding_number of 3 then prefixes "3. ".
                if(networkData.boarding_type.equals("CAPTAIN")) {
                    userName = name + "(" + gender + ")";
                }else{
                    userName = name + "(" + gender + "," + tmpBirthday + ")";
                }

                if(!TextUtil.isNull(networkData.boarding_number)){
                    userName = networkData.boarding_number + ". " + userName;
                }

                itemViewHolder.itemEmbarkationAllNewBinding.tvUserInfo.setText(userName);

                // The highlighted substring mirrors how userName was built, with the gender label
                // followed by a comma for non-captains, so it matches the text just set; male is
                // drawn blue and female red.
                if(gender.equals("남")) {
                    String genderSt = "남";
                    if(!networkData.boarding_type.equals("CAPTAIN")){
                        genderSt += ",";
                    }
                    TextUtil.setTextViewColorPartial(itemViewHolder.itemEmbarkationAllNewBinding.tvUserInfo, itemViewHolder.itemEmbarkationAllNewBinding.tvUserInfo.getText().toString(), genderSt, "#0E89F5", null, false);
                }else{
                    String genderSt = "여";
                    if(!networkData.boarding_type.equals("CAPTAIN")){
                        genderSt += ",";
                    }
                    TextUtil.setTextViewColorPartial(itemViewHolder.itemEmbarkationAllNewBinding.tvUserInfo, itemViewHolder.itemEmbarkationAllNewBinding.tvUserInfo.getText().toString(), genderSt, "#E21616", null, false);
                }

                // Only the main phone gets a label prefix; the emergency phone is shown as
                // formatted or masked, with no label.
                String phoneSt = "연락처 : " + phone;
                itemViewHolder.itemEmbarkationAllNewBinding.txtMobile.setText(phoneSt);
                itemViewHolder.itemEmbarkationAllNewBinding.txtEmergencyMobile.setText(emergencyPhone);

                String status = "";
                // Passengers (USER) show boarded or not boarded (승선/미승선), each with its own
                // background and text color; captains (선장) and any other type, shown as crew (선원),
                // share one blue style.
                if(networkData.boarding_type.equals("USER")){
                    if(networkData.boarding_yn.equals("Y")){
                        status = "승선";
                        itemViewHolder.itemEmbarkationAllNewBinding.llStatus.setBackgroundResource(R.drawable.btn_embarkation2);
                        itemViewHolder.itemEmbarkationAllNewBinding.tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    }else{
                        status = "미승선";
                        itemViewHolder.itemEmbarkationAllNewBinding.llStatus.setBackgroundResource(R.drawable.btn_embarkation3);
                        itemViewHolder.itemEmbarkationAllNewBinding.tvStatus.setTextColor(Color.parseColor("#FB4B63"));
                    }
                }else{
                    if(networkData.boarding_type.equals("CAPTAIN")){
                        status = "선장";
                    }else{
                        status = "선원";
                    }
                    itemViewHolder.itemEmbarkationAllNewBinding.llStatus.setBackgroundResource(R.drawable.btn_embarkation1);
                    itemViewHolder.itemEmbarkationAllNewBinding.tvStatus.setTextColor(Color.parseColor("#4E89D6"));
                }

                itemViewHolder.itemEmbarkationAllNewBinding.tvStatus.setText(status);
                // Each inner listener keeps the position passed to this bind, whereas the row
                // click reads getLayoutPosition at tap time.
                itemViewHolder.itemEmbarkationAllNewBinding.llStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });


                // The underline is built from the delete view's existing text, which this adapter
                // never changes.
                TextUtil.textviewUnderLine(itemViewHolder.itemEmbarkationAllNewBinding.txtDelete, itemViewHolder.itemEmbarkationAllNewBinding.txtDelete.getText().toString());
                itemViewHolder.itemEmbarkationAllNewBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(v, position);
                        }
                    }
                });

                // Both payment views are hidden on every bind so a recycled holder never keeps an
                // earlier row's buttons; they can only reappear for USER rows with no
                // reservation_id.
                itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPay.setVisibility(View.GONE);
                itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPayLink.setVisibility(View.GONE);
                if(TextUtil.isNull(networkData.reservation_id) && networkData.boarding_type.equals("USER")){
                    // Pay button: direct_pay_yn "Y" offers a cancel (결제취소); otherwise a present
                    // nice_pay_yn that is not "Y" offers to pay (결제하기); otherwise the button stays
                    // hidden.
                    if(!TextUtil.isNull(networkData.direct_pay_yn) && (networkData.direct_pay_yn.equals("Y"))){
                        itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPay.setText("결제취소");
                        itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPay.setVisibility(View.VISIBLE);
                    }else if(!TextUtil.isNull(networkData.nice_pay_yn) && !(networkData.nice_pay_yn.equals("Y"))){
                        itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPay.setText("결제하기");
                        itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPay.setVisibility(View.VISIBLE);
                    }

                    // When nice_pay_yn is present but not "Y", a missing direct_pay_yn counts as
                    // not "Y".
                    if(!TextUtil.isNull(networkData.nice_pay_yn) && (networkData.nice_pay_yn.equals("Y"))){
                        // nice_pay_yn "Y" offers a refund link; a missing nice_pay_yn leaves the
                        // link hidden whatever direct_pay_yn says.
                        itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPayLink.setText("결제 환불 하기");
                        itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPayLink.setVisibility(View.VISIBLE);
                    }else if(!TextUtil.isNull(networkData.nice_pay_yn) && !("Y".equals(networkData.direct_pay_yn))){
                        itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPayLink.setText("결제 링크 보내기");
                        itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPayLink.setVisibility(View.VISIBLE);
                    }
                    // Underlining comes after the labels are chosen, because the text passed in is
                    // read back from each view.
                    TextUtil.textviewUnderLine(itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPay, itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPay.getText().toString());
                    TextUtil.textviewUnderLine(itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPayLink, itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPayLink.getText().toString());
                }

                // These listeners are attached on every bind, even when the views are GONE; hidden
                // views receive no taps.
                itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(v, position);
                        }
                    }
                });

                itemViewHolder.itemEmbarkationAllNewBinding.txtBoardingPayLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(v, position);
                        }
                    }
                });

                // This replaces the llStatus listener attached earlier in this bind, and it has
                // the same behaviour.
                itemViewHolder.itemEmbarkationAllNewBinding.llStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report 0 rows.
        int adapterSize = 0;
        if(adapterArrayList != null && adapterArrayList.size() > 0){
            adapterSize = adapterArrayList.size();
        }
        return adapterSize;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Holds the row binding and a listener copied from the adapter at creation; a tap anywhere on
     * the row root reports getLayoutPosition, the row's position as currently laid out.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemEmbarkationAllNewBinding itemEmbarkationAllNewBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(@NonNull ItemEmbarkationAllNewBinding itemEmbarkationAllNewBinding) {
            super(itemEmbarkationAllNewBinding.getRoot());
            this.itemEmbarkationAllNewBinding = itemEmbarkationAllNewBinding;
            this.itemEmbarkationAllNewBinding.getRoot().setOnClickListener(this);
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
        if(position > lastPosition) {
            viewToAnimation.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            lastPosition = position;
        }
    }

    public void setLastPage(boolean isLastPage){
        this.isLastPage = isLastPage;
    }
}
