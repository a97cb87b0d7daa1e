/*
 * Binds a list of NetworkData records into identical rows. Each row shows a ship name, a ship
 * image loaded by Picasso, and a camera icon whose selected state follows the record's on/off
 * flag. The list is kept by reference and every bind reads it directly, so the caller supplies
 * data through setArrayList and must notify the adapter before changes appear. Taps reach the same
 * AdapterItemClickListener by two routes: a tap on the row goes through the holder with its
 * current layout position, while a tap on the camera icon uses the position captured at bind time.
 * Set the listener before rows are created, because each new holder copies it.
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

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.databinding.ItemCameraBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.ArrayList;

public class CameraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_FOOTER = 2;

    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;
    private Context context;

    private int lastPosition = -1;

    public boolean isLastPage = false;

    public CameraAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * The net effect is storing the caller's own list, not a copy, so later changes to that list
     * show up at the next bind; passing null leaves the adapter empty.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0) {
            this.adapterArrayList = null;
        }
        this.adapterArrayList = adapterArrayList;
    }

    /**
     * Afterwards getItemCount returns 0, so a following notify call clears every row.
     */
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
        // getItemViewType always returns TYPE_ITEM, so this is the branch taken. The listener is
        // copied into the holder here, so replacing it later does not reach row taps on holders
        // that already exist.
        if (viewType == TYPE_ITEM) {
            ItemViewHolder rcv = new ItemViewHolder(ItemCameraBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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

                // Holders are recycled, so the previous ship's text, image and selected state are
                // cleared before the new item is drawn. Without this, a row whose flag is not "Y"
                // could keep the icon selected from an earlier ship.
                rcv.itemCameraBinding.txtShipName.setText(null);
                rcv.itemCameraBinding.imgShip.setImageBitmap(null);
                rcv.itemCameraBinding.imgCameraOnOff.setSelected(false);

                rcv.itemCameraBinding.txtShipName.setText(item.ship_name);
                Picasso.get().load(item.ship_image_url).into(rcv.itemCameraBinding.imgShip);

                // Only the exact value "Y" selects the icon; any other value keeps the false set
                // just above.
                if(!TextUtil.isNull(item.toast_cam_on_off_yn) && item.toast_cam_on_off_yn.equals("Y")) {
                    rcv.itemCameraBinding.imgCameraOnOff.setSelected(true);
                }

                // A fresh listener replaces the old one on every bind. position is the bind-time
                // value, so it reflects the list as of the last bind rather than the holder's
                // current layout position.
                rcv.itemCameraBinding.imgCameraOnOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null)
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows; otherwise the count is the list size, so five records
        // give five rows.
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
     * Keeps the flag in the public isLastPage field; binding does not consult it.
     */
    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Holds one row's generated binding and reports taps on the whole row to the listener it was
     * given at creation.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemCameraBinding itemCameraBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemCameraBinding itemCameraBinding) {
            super(itemCameraBinding.getRoot());
            this.itemCameraBinding = itemCameraBinding;

            itemCameraBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at the moment of the tap, and the tap is dropped when no
            // listener was set.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }
}
