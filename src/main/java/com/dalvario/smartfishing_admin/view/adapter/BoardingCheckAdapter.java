/*
 * Binds a list of NetworkData boarding records into rows. Each row shows a passenger's masked
 * name, phone numbers, birth year and address, plus the ship, the product, the visit and
 * fingerprint info and the sailing time window. The caller supplies the list through setArrayList
 * and the click listener through setAdapterItemClickListener. onCreateViewHolder hands that
 * listener to each ItemViewHolder, and onBindViewHolder fills the row. For records with
 * boarding_yn "N", it also shows a fingerprint button that reports the bound position through the
 * adapter's listener.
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
import com.dalvario.smartfishing_admin.databinding.ItemBoardBreakdownBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.TimeUtil;

import java.util.ArrayList;

public class BoardingCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType only ever returns TYPE_ITEM, so this adapter never produces TYPE_FOOTER.
     */
    public static final int TYPE_FOOTER = 2;
	public static final int TYPE_ITEM = 1;

    private BaseActivity baseActivity;
	private ArrayList<NetworkData> adapterArrayList;
    /**
     * This is the highest position setAnimation has faded in; -1 means none yet, so position 0
     * animates first.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
	private AdapterItemClickListener adapterItemClickListener;
	private Context context;

	public BoardingCheckAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list by reference, so rows follow that list's order and contents.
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
	 * True for any position at or past the end of the list; false while no list is set.
	 */
	private boolean isPositionFooter(int position) {
		if (adapterArrayList == null)
			return false;
		return (position >= adapterArrayList.size());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM) {
			// The listener is handed over at creation, so setAdapterItemClickListener must run
			// before rows are built; holders created earlier keep the listener they were given.
			ItemViewHolder itemViewHolder = new ItemViewHolder(ItemBoardBreakdownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
			itemViewHolder.setClickListener(adapterItemClickListener);
			return itemViewHolder;
		}

		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof ItemViewHolder) {
			ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
			// Skips binds that arrive after setAdapterArrayListNull or after the list shrank.
			if (adapterArrayList == null || position >= adapterArrayList.size()) return;
			NetworkData networkData = adapterArrayList.get(position);

			// init
			itemViewHolder.itemBoardBreakdownBinding.tvUserInfo.setText(null);
			// Every field is cleared before filling, because the holder may be recycled from
			// another record and later steps only overwrite fields whose data is present. The
			// visit count defaults to zero visits and the fingerprint button to hidden.
			itemViewHolder.itemBoardBreakdownBinding.tvShipName.setText(null);
			itemViewHolder.itemBoardBreakdownBinding.tvGoodsName.setText(null);
			itemViewHolder.itemBoardBreakdownBinding.tvUserPhone.setText(null);
			itemViewHolder.itemBoardBreakdownBinding.tvUserEmergencyPhone.setText(null);
			itemViewHolder.itemBoardBreakdownBinding.tvUserBirthDate.setText(null);
			itemViewHolder.itemBoardBreakdownBinding.tvUserAddress.setText(null);
			itemViewHolder.itemBoardBreakdownBinding.tvVisitCount.setText("방문 0회");
			itemViewHolder.itemBoardBreakdownBinding.tvFingerType.setText(null);
			itemViewHolder.itemBoardBreakdownBinding.tvDate.setText(null);
			itemViewHolder.itemBoardBreakdownBinding.llFingerGo.setVisibility(View.GONE);

			// 고객정보
			String userName = "";
			String userGender = "";
			// Any gender value other than "M" is shown as female.
			userGender = networkData.gender.equals("M") ? "남" : "여";
			// If masking throws, the name stays empty and the row shows only the gender in
			// parentheses.
			try {
				userName = TextUtil.nameMasking(networkData.name);
			} catch (Exception e) {
				e.printStackTrace();
			}
			itemViewHolder.itemBoardBreakdownBinding.tvUserInfo.setText(userName + "(" + userGender + ")");

			// 배이름
			itemViewHolder.itemBoardBreakdownBinding.tvShipName.setText(networkData.ship_name);

			// 상품명
			String productName = "";
			String productKind = "";
			// Any fishing type other than ROCKS_ON_THE_SEASHORE gets the on-board label, which is
			// joined to the species with a middle dot.
			productKind = networkData.fishing_type.equals("ROCKS_ON_THE_SEASHORE") ? "갯바위" : "선상";
			String productFish = "";
			productFish = FishingManager.getFishSpecies(networkData.fish_species, networkData.fish_species_direct, -1);
			productName = productKind + "・" + productFish;
			itemViewHolder.itemBoardBreakdownBinding.tvGoodsName.setText(productName);

			// 휴대폰 번호
			String phone = "";
			try {
				// The number is formatted first and then masked; a failure in either step leaves
				// the field empty.
				phone = TextUtil.phoneMasking(TextUtil.phoneNumberFormat(networkData.mobile));
			} catch (Exception e) { }
			itemViewHolder.itemBoardBreakdownBinding.tvUserPhone.setText(phone);

			// 비상 휴대폰 번호
			String emergency_mobile = "";
			try {
				emergency_mobile = TextUtil.phoneMasking(TextUtil.phoneNumberFormat(networkData.emergency_mobile));
			} catch (Exception e) { }
			itemViewHolder.itemBoardBreakdownBinding.tvUserEmergencyPhone.setText(emergency_mobile);

			// 생년월일
			String birthday = "";
			try {
				// The dot is escaped because split takes a regex. Only the first part is kept, so
				// input shaped year.month.day reaches birthMasking as year.**.**.
				String[] birthStrs = networkData.birthday.split("\\.");
				// split can return an empty array, for example on a string made only of dots, so
				// the first part is only used when it exists.
				if (birthStrs.length > 0) {
					birthday = TextUtil.birthMasking(birthStrs[0] + ".**.**");
				}
			} catch (Exception e) { }
			itemViewHolder.itemBoardBreakdownBinding.tvUserBirthDate.setText(birthday);

			// 주소
			String address = "";
			String fullAddress = networkData.address;
			// The detail is appended with a space only when present, and masking runs on the
			// combined string.
			fullAddress = !TextUtil.isNull(networkData.address_detail) ? (fullAddress + " " + networkData.address_detail) : fullAddress;
			try {
				address = TextUtil.addressMasking(fullAddress);
			} catch (Exception e) { }
			itemViewHolder.itemBoardBreakdownBinding.tvUserAddress.setText(address);

			// 방문수
			if (!TextUtil.isNull(networkData.visit_count)) {
				// When the count is missing, the row keeps the zero-visit text set in the reset
				// step.
				itemViewHolder.itemBoardBreakdownBinding.tvVisitCount.setText("방문 " + networkData.visit_count + "회");
			}

			// 지문
			itemViewHolder.itemBoardBreakdownBinding.tvFingerType.setVisibility(View.GONE);
			// The view was hidden just above, because the reset step only clears its text; it
			// shows again only when a finger type exists.
			if (!TextUtil.isNull(networkData.finger_type)) {
				itemViewHolder.itemBoardBreakdownBinding.tvFingerType.setVisibility(View.VISIBLE);
				itemViewHolder.itemBoardBreakdownBinding.tvFingerType.setText("지문 " + networkData.finger_type);
			}

			// 출항 일시
			String dateTime = "";
			// Both ends use the record's date and are parsed as yyyy-MM-dd HH:mm. They are
			// rendered with an AM/PM marker and a 12-hour hour, so a 14:30 start becomes 2시30분
			// after the PM marker, and the range is prefixed with the raw date.
			String timeStr1 = networkData.date + " " + networkData.sailing_start_time;
			String timeStr2 = networkData.date + " " + networkData.sailing_end_time;
			dateTime = TimeUtil.timeConvert(timeStr1, "yyyy-MM-dd HH:mm", "a h시mm분");
			dateTime += "~" + TimeUtil.timeConvert(timeStr2, "yyyy-MM-dd HH:mm", "a h시mm분");

			itemViewHolder.itemBoardBreakdownBinding.tvDate.setText(networkData.date + " " + dateTime);

			// 지문 인증 필요한 경우
			if (networkData.boarding_yn.equals("N")) {
				// Only boarding_yn "N" shows the fingerprint button; any other value leaves it
				// hidden from the reset.
				itemViewHolder.itemBoardBreakdownBinding.llFingerGo.setVisibility(View.VISIBLE);
				// This click reports the position captured at bind time and reads the adapter's
				// listener at click time. The row click instead uses the holder's own listener and
				// its current layout position.
				itemViewHolder.itemBoardBreakdownBinding.llFingerGo.setOnClickListener(new View.OnClickListener() {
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
		// Returns zero both when no list is set and when the list is empty.
		return (adapterArrayList != null && adapterArrayList.size() > 0) ? adapterArrayList.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		return TYPE_ITEM;
	}

	/**
	 * Fades a view in only when its position is beyond every position animated before, so
	 * scrolling back does not replay it.
	 */
	private void setAnimation(View viewToAnimate, int position) {
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

	/**
	 * Row holder: a tap anywhere on the row root sends the holder's layout position at tap time to
	 * the listener it was given.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private ItemBoardBreakdownBinding itemBoardBreakdownBinding;
		private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemBoardBreakdownBinding itemBoardBreakdownBinding) {
			super(itemBoardBreakdownBinding.getRoot());
			this.itemBoardBreakdownBinding = itemBoardBreakdownBinding;
			this.itemBoardBreakdownBinding.getRoot().setOnClickListener(this);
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
}
