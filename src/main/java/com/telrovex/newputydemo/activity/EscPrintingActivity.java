/*
 * Shows a list of ESC print demos, and tapping a row sends fixed text, a barcode, a QR code or an
 * image to the shared PrinterInstance. onCreate binds the views, fills the list and decodes the
 * launcher icon once for image printing. onResume redraws the device icon from
 * StaticVariable.isConnected, so the icon is current again after returning from
 * DeviceBluetoothListActivity. The header's device icon opens that list, and the back icon closes
 * this screen.
 */
package com.telrovex.newputydemo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telrovex.newputydemo.R;
import com.telrovex.newputydemo.adapter.StringListAdapter;
import com.telrovex.newputydemo.bean.StringListBean;
import com.telrovex.newputydemo.utils.DpUtil;
import com.telrovex.newputydemo.utils.RecycleViewDivider;
import com.telrovex.newputydemo.utils.StaticVariable;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.PAlign;

import java.util.ArrayList;

/**
 * ESC打印类型  打印 文字、一维码、二维码、图片
 */
public class EscPrintingActivity extends AppCompatActivity {

    /**
     * These fields are not private because the binding class assigns them directly, and they are
     * only usable after ButterKnife.bind in onCreate.
     */
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Decoded once in onCreate and reused by rows 3 and 4, so the image is not decoded again on
     * each tap.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esc_printing);
        // Binding must come after setContentView, because the binder searches the window's decor
        // view for these ids.
        ButterKnife.bind(this);

        tvBreakTitle.setText(R.string.esc_pos_printing);
        initRecyclerView();

        //获取图片
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume rather than once, so a connection made on another screen
        // shows up when the user comes back.
        if (StaticVariable.isConnected) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
        } else {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
        }
    }

    /**
     * 初始化recycleView
     */
    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider thickness is 1dp converted to pixels for this screen's density, drawn in a
        // light grey ARGB colour.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, 1), 0xFFE5E5E5));
        // The order of these entries sets the row positions the click switch relies on, so adding
        // or reordering rows means updating the cases too.
        ArrayList<StringListBean> list = new ArrayList<>();
        list.add(new StringListBean(getString(R.string.text_printing)));//打印文字
        list.add(new StringListBean(getString(R.string.one_dimensional_code_printing)));//一维码
        list.add(new StringListBean(getString(R.string.qr_code_printing)));//二维码
        list.add(new StringListBean(getString(R.string.picture_printing_method1)));//图片
        // This label is a literal string and not a resource, so it is not translated like the
        // other rows.
        list.add(new StringListBean("打印测试"));//打印测试
        StringListAdapter mAdapter = new StringListAdapter();
        rvRecyclerView.setAdapter(mAdapter);
        // The adapter is attached before the data is set, and setNewInstance installs this list as
        // the rows shown.
        mAdapter.setNewInstance(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is the tapped row's index in list, from 0 to 4 for the five entries.
                switch (position) {
                    case 0:
                        PrinterInstance.getInstance().printTextEsc("美恒通（MHT）P28L 打印机 Printer");
                        break;
                    case 1:
                        PrinterInstance.getInstance().printCodeEsc((byte) 0x49,
                                2,
                                50,
                                0,
                                "123456");
                        // Two line breaks are sent after the code so that it is followed by blank
                        // lines.
                        PrinterInstance.getInstance().printTextEsc("\n\n");
                        break;
                    case 2:
                        PrinterInstance.getInstance().printCodeEsc((byte) 0x66,
                                2,
                                3,
                                6,
                                "123456");
                        PrinterInstance.getInstance().printTextEsc("\n\n");
                        break;
                    case 3:
                        // The size is kept in a variable set to 0, the same value case 4 passes as
                        // a literal.
                        int imageSize = 0; //图片大小
                        PrinterInstance.getInstance().printImageEsc(bitmap, PAlign.START, imageSize, false);
                        PrinterInstance.getInstance().printTextEsc("\n\n");
                        break;
                    // Sends the text, barcode, QR code and image in one run, with the barcode's
                    // third argument at 100 instead of 50, and adds the trailing line breaks only
                    // once at the end.
                    case 4:
                        PrinterInstance.getInstance().printTextEsc("美恒通（MHT）P28L 打印机 Printer");
                        PrinterInstance.getInstance().printCodeEsc((byte) 0x49,
                                2,
                                100,
                                0,
                                "123456");
                        PrinterInstance.getInstance().printCodeEsc((byte) 0x66,
                                2,
                                3,
                                6,
                                "123456");
                        PrinterInstance.getInstance().printImageEsc(bitmap, PAlign.START, 0, false);
                        PrinterInstance.getInstance().printTextEsc("\n\n");
                        break;
                    // No other position exists with the five rows, so this does nothing.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The binding class attaches this method to both ids, so view is always one of these two
     * icons.
     */
    @OnClick({R.id.iv_device_list, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_device_list:
                startActivity(new Intent(this, DeviceBluetoothListActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
