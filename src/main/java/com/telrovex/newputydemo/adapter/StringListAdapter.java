/*
 * Fills each row of the shared bluetooth-list layout with an item's name, followed by "_" and its
 * data when the data is present.
 */
package com.telrovex.newputydemo.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrovex.newputydemo.R;
import com.telrovex.newputydemo.bean.StringListBean;

public class StringListAdapter extends BaseQuickAdapter<StringListBean, BaseViewHolder> {

    public StringListAdapter() {
        // Reuses the bluetooth device row layout, so the text goes into tv_device_name.
        super(R.layout.listview_item_device_bluetooth_list);
    }


    @Override
    protected void convert(BaseViewHolder holder, StringListBean item) {

        // Null or empty data shows the name alone, and otherwise name "A" with data "B" shows as
        // "A_B".
        if (TextUtils.isEmpty(item.getData())) {
            holder.setText(R.id.tv_device_name, item.getName());
        } else {
            holder.setText(R.id.tv_device_name, item.getName() +"_"+item.getData());
        }


    }
}
