/*
 * Callback for list item clicks and long clicks, reported by position or by the item object.
 */
package com.dalvario.smartfishing_admin.listener;

import android.view.View;

public interface AdapterItemClickListener {
    public void onAdapterItemClick(View v, int index);
    public void onAdapterItemClick(View v, Object item);

    public void onAdapterItemLongClick(View v, int index);
}
