/*
 * Fills the day cells of a calendar grid from a list of NetworkData entries, one entry per cell. A
 * cell with a day shows its number, its mul text and a selected state. It is disabled when
 * TimeUtil.differDay of its date against today is negative, and an entry without a day is drawn as
 * an empty cell. A badge with ontherOperationCount appears whenever that count is positive. Cell
 * clicks go through the listener each holder receives at creation, together with the holder's
 * layout position.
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
import com.dalvario.smartfishing_admin.databinding.ItemCalBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class CalDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public static final int TYPE_FOOTER = 2;
	public static final int TYPE_ITEM = 1;

	private BaseActivity baseActivity;
	private ArrayList<NetworkData> adapterArrayList;
	/**
	 * This is the highest position setAnimation has faded in; it starts at -1, so position 0
	 * animates first.
	 */
	private int lastPosition = -1;
	public boolean isLastPage = false;
	private AdapterItemClickListener adapterItemClickListener;
	private Context context;

	public CalDayAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list by reference, so cells appear in that list's order.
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

	private boolean isPositionFooter(int position) {
		if (adapterArrayList == null)
			return false;
		return (position >= adapterArrayList.size());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM) {
			// The listener is copied into each holder here, so set it before the grid first lays
			// out.
			ItemViewHolder itemViewHolder = new ItemViewHolder(ItemCalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
			itemViewHolder.setClickListener(adapterItemClickListener);
			return itemViewHolder;
		}

		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof ItemViewHolder) {
			ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

			// adapterArrayList is read without a null check. This relies on getItemCount returning
			// 0 for a null list, which prevents binds from reaching this point.
			if (position >= adapterArrayList.size()) return;

			NetworkData networkData = adapterArrayList.get(position);

			// Every view the branches below may change is reset first, because cells are recycled.
			// The badge and line are hidden, the texts cleared, selection turned off and the cell
			// enabled.
			itemViewHolder.itemCalBinding.txtOtherProductCount.setVisibility(View.GONE);
			itemViewHolder.itemCalBinding.viewLine.setVisibility(View.GONE);
			itemViewHolder.itemCalBinding.txtMul.setText(null);
			itemViewHolder.itemCalBinding.txtCal.setText(null);
			itemViewHolder.itemCalBinding.txtCal.setSelected(false);
			itemViewHolder.itemCalBinding.txtCal.setEnabled(true);

			// Entries without a day are blank padding cells and keep the reset state.
			if(!TextUtil.isNull(networkData.day)) {
				itemViewHolder.itemCalBinding.viewLine.setVisibility(View.VISIBLE);
				itemViewHolder.itemCalBinding.txtCal.setText("" + networkData.day);
				if (!TextUtil.isNull(networkData.mul)) {
					itemViewHolder.itemCalBinding.txtMul.setText("" + networkData.mul);
				}
				if (networkData.isSelect) {
					itemViewHolder.itemCalBinding.txtCal.setSelected(true);
				}
			}

			// This check sits outside the day branch, so the badge can appear even on a cell with
			// no day number.
			if(networkData.ontherOperationCount > 0) {
				itemViewHolder.itemCalBinding.txtOtherProductCount.setVisibility(View.VISIBLE);
				itemViewHolder.itemCalBinding.txtOtherProductCount.setText("" + networkData.ontherOperationCount);
			}

			if (!TextUtil.isNull(networkData.day)) {
				// Today's date is rebuilt as yyyy-MM-dd on each bind and compared with the entry's
				// date; a negative differDay result disables the day text.
				String today = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
				if(TimeUtil.differDay(networkData.date, today) < 0) {
					itemViewHolder.itemCalBinding.txtCal.setEnabled(false);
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
		// Animates only positions beyond every earlier animated one, then records the new maximum.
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
	 * Cell holder: a tap anywhere on the cell reports the holder's layout position at tap time.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private ItemCalBinding itemCalBinding;
		private AdapterItemClickListener itemClickListener;

		public ItemViewHolder(ItemCalBinding itemCalBinding) {
			super(itemCalBinding.getRoot());
			this.itemCalBinding = itemCalBinding;
			this.itemCalBinding.getRoot().setOnClickListener(this);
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
