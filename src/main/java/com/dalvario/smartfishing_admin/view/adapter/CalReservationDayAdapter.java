/*
 * Fills reservation-calendar day cells from NetworkData entries, each giving the day number and
 * selection state. When an entry carries product_info, the cell also shows the fish species with a
 * tide label and a booked/capacity count coloured by how full the product is. Entries with a
 * product_list show its size as a badge, plus a "more" marker when there are several. Days for
 * which differDay against today is negative are disabled. Clicks go through the listener handed to
 * each holder at creation, with the holder's layout position.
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
import com.dalvario.smartfishing_admin.databinding.ItemCalReservationBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class CalReservationDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public static final int TYPE_FOOTER = 2;
	public static final int TYPE_ITEM = 1;

	private BaseActivity baseActivity;
	private ArrayList<NetworkData> adapterArrayList;
	/**
	 * This is the highest position setAnimation has faded in, starting at -1.
	 */
	private int lastPosition = -1;
	public boolean isLastPage = false;
	private AdapterItemClickListener adapterItemClickListener;
	private Context context;

	public CalReservationDayAdapter(Context context) {
		this.context = context;
	}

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

	private boolean isPositionFooter(int position) {
		if (adapterArrayList == null)
			return false;
		return (position >= adapterArrayList.size());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM) {
			// The listener is copied into each holder at creation, so it must be set before the
			// first layout.
			ItemViewHolder itemViewHolder = new ItemViewHolder(ItemCalReservationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
			itemViewHolder.setClickListener(adapterItemClickListener);
			return itemViewHolder;
		}

		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof ItemViewHolder) {
			ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
			// There is no null check here; a null list yields zero items in getItemCount, so binds
			// do not reach this point.
			if (position >= adapterArrayList.size()) return;
			NetworkData networkData = adapterArrayList.get(position);

			// Day text, selection and enabled state are set before any branch because cells are
			// recycled.
			itemViewHolder.itemCalReservationBinding.txtCal.setText("" + networkData.day);
			itemViewHolder.itemCalReservationBinding.txtCal.setSelected(false);
			itemViewHolder.itemCalReservationBinding.txtCal.setEnabled(true);

			if (networkData.isSelect) {
				itemViewHolder.itemCalReservationBinding.txtCal.setSelected(true);
			}

			// Cleared so that a recycled cell does not keep another day's product or count text.
			itemViewHolder.itemCalReservationBinding.txtProductInfo.setText(null);
			itemViewHolder.itemCalReservationBinding.txtReservationState.setText(null);

			if (!TextUtil.isNull(networkData.day) && networkData.product_info != null) {
				String fixed_number = networkData.product_info.fixed_number;
				String current_reservation_count = networkData.product_info.current_reservation_count;
				String remain_count = networkData.product_info.remain_count;
				// Booked count over capacity, for example "(3/10)" for 3 bookings out of 10 seats.
				String exposure = "(" + current_reservation_count + "/" + fixed_number + ")";

				String fish = "";
				fish = FishingManager.getFishSpecies(networkData.product_info.fish_species, networkData.product_info.fish_species_direct, 1);
				String date = networkData.product_info.date;

				String moon = "";
				// Dashes are removed before the solar-to-lunar call. Its result is then split on
				// dashes, and the third part is read as the lunar day.
				date = date.replace("-", "");
				moon = TimeUtil.convertSolarToLunar(date);

				// 음력 날짜로 물때 계산
				if (!TextUtil.isNull(moon)) {
					String[] moons = moon.split("-");
					// Tide number = (lunar day + 7) mod 15. Lunar day 1 gives 8물, day 8 gives 0
					// and so 조금, day 23 gives 30 mod 15 = 0 and also 조금, and day 24 gives 1물.
					int mul = 0;
					mul = Integer.parseInt(moons[2]);
					mul = mul + 7;
					mul = mul % 15;

					if (mul == 0) {
						moon = "조금";
					} else {
						moon = mul + "물";
					}
				} else {
					// With no lunar date there is no tide label, and the product line ends right
					// after the comma.
					moon = "";
				}

				itemViewHolder.itemCalReservationBinding.txtProductInfo.setText(fish + "," + moon);
				itemViewHolder.itemCalReservationBinding.txtReservationState.setText(exposure);

				// A remaining count of "0" colours the count with #ff3920, whatever the booking
				// numbers are.
				if(remain_count.equals("0")) {
					TextUtil.setTextViewColorPartial(itemViewHolder.itemCalReservationBinding.txtReservationState, itemViewHolder.itemCalReservationBinding.txtReservationState.getText().toString(), exposure, "#ff3920", null, false);
				} else {
					// Uses integer division. With 10 seats, 4 booked stays #333333 because 5 > 4,
					// while 5 booked switches to #1e76db; with 5 seats the threshold is 2, so 2
					// booked already switches.
					int f = Integer.parseInt(fixed_number);
					int c = Integer.parseInt(current_reservation_count);
					if(f / 2 > c) {
						TextUtil.setTextViewColorPartial(itemViewHolder.itemCalReservationBinding.txtReservationState, itemViewHolder.itemCalReservationBinding.txtReservationState.getText().toString(), exposure, "#333333", null, false);
					} else {
						TextUtil.setTextViewColorPartial(itemViewHolder.itemCalReservationBinding.txtReservationState, itemViewHolder.itemCalReservationBinding.txtReservationState.getText().toString(), exposure, "#1e76db", null, false);
					}
				}
			}

			// Today is rebuilt as yyyy-MM-dd and compared with the entry's date; a negative
			// differDay result disables the day text.
			if (!TextUtil.isNull(networkData.day)) {
				String today = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
				if(TimeUtil.differDay(networkData.date, today) < 0) {
					itemViewHolder.itemCalReservationBinding.txtCal.setEnabled(false);
				}
			}

			// Both product markers are hidden first, so recycled cells do not keep them.
			itemViewHolder.itemCalReservationBinding.txtProductMore.setVisibility(View.GONE);
			itemViewHolder.itemCalReservationBinding.txtProductCount.setVisibility(View.GONE);
			if (!TextUtil.isNull(networkData.day) && networkData.product_list != null && networkData.product_list.size() > 0) {
				itemViewHolder.itemCalReservationBinding.txtProductCount.setVisibility(View.VISIBLE);
				itemViewHolder.itemCalReservationBinding.txtProductCount.setText("" + networkData.product_list.size());

				// The "more" marker appears only when the day has at least two products.
				if(networkData.product_list.size() > 1) {
					itemViewHolder.itemCalReservationBinding.txtProductMore.setVisibility(View.VISIBLE);
				}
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

	private void setAnimation(View viewToAnimate, int position) {
		// Fades in only positions past the highest one animated so far, then raises that mark.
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
	 * Cell holder: a tap on the cell root reports the holder's layout position at tap time to its
	 * listener.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private ItemCalReservationBinding itemCalReservationBinding;
		private AdapterItemClickListener itemClickListener;

		public ItemViewHolder(ItemCalReservationBinding itemCalReservationBinding) {
			super(itemCalReservationBinding.getRoot());
			this.itemCalReservationBinding = itemCalReservationBinding;
			this.itemCalReservationBinding.getRoot().setOnClickListener(this);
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
