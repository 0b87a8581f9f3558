/*
 * Builds and shows a bottom dialog the width of the screen, with an optional title, a list of
 * strings and a cancel button. Creating the object displays it at once. Tapping a row passes the
 * view and its index to the caller's listener, then closes the dialog. Cancel or a touch outside
 * closes it without calling the listener.
 */
package com.telrovex.newputydemo.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrovex.newputydemo.R;
import com.telrovex.newputydemo.utils.DpUtil;
import com.telrovex.newputydemo.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出选择框，带列表，带标题
 */
public class DialogListUtils {
    /**
     * The dialog is assigned before any listener below is attached, so the click handlers always
     * see it set.
     */
    private final MyDialog dialog;

    public DialogListUtils(final Context context, List<String> nameList, String title, final OnItemClick listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default, null);

        // The width is the full screen width, and a height of 0 makes MyDialog leave the height as
        // the window already has it.
        dialog = new MyDialog(context, DpUtil.getScreenWidth(context), 0, view,
                Gravity.BOTTOM, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);

        RecyclerView rvRecyclerView = view.findViewById(R.id.rv_recycler_view);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        // An empty or null title keeps whatever text the layout gives tv_dialog_title.
        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        //RecyclerView 初始化配置
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(context, 1), 0xFFE5E5E5));
        // nameList goes straight to the adapter as its data, so each callback position is an index
        // into nameList.
        DialogUtilsAdapter adapter = new DialogUtilsAdapter(nameList);
        rvRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // listener may be null, and in that case a tap only closes the dialog.
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The constructor shows the dialog itself, so callers need not keep the returned object.
        dialog.show();
    }

    /**
     * Binds each string to tv_name in the dialog's row layout.
     */
    class DialogUtilsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DialogUtilsAdapter(List<String> data) {
            super(R.layout.listview_item_dialog_utils4, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }

    /**
     * Dialog 弹出后，点击事件
     */
    public interface OnItemClick {
        /**
         * position is the index of the tapped entry in the nameList given to the constructor.
         */
        void onItemClick(View view, int position);
    }
}
