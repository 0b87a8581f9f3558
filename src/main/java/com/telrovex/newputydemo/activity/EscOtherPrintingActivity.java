/*
 * Demo screen that sends ESC/POS queries and settings through the shared PrinterInstance from two
 * fixed lists. The first list runs queries; each returns a byte array that showReturnData appends
 * to a text log as uppercase hex from bytes2HexString. Three of its rows open a DialogListUtils
 * sub-list whose row picks the query argument. The second list sends settings with fixed
 * arguments, opens DefinitionHypographActivity, or prints one of eight bitmaps. onResume shows
 * StaticVariable.isConnected in the device icon, and tapping that icon opens
 * DeviceBluetoothListActivity.
 */
package com.telrovex.newputydemo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.telrovex.newputydemo.dialog.DialogListUtils;
import com.telrovex.newputydemo.utils.DpUtil;
import com.telrovex.newputydemo.utils.MyLinearLayoutManager;
import com.telrovex.newputydemo.utils.RecycleViewDivider;
import com.telrovex.newputydemo.utils.StaticVariable;
import com.telrovex.sdk.PrinterInstance;

import java.util.ArrayList;
import java.util.List;

//ESC/POS其他打印操作demo
public class EscOtherPrintingActivity extends AppCompatActivity {


    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;
    @BindView(R.id.rv_recycler_view1)
    RecyclerView rvRecyclerView1;
    @BindView(R.id.rv_recycler_view2)
    RecyclerView rvRecyclerView2;
    /**
     * Reply log; showReturnData only appends to it and nothing here clears it, so replies pile up
     * while the screen lives.
     */
    @BindView(R.id.tv_return_data_list)
    TextView tvReturnDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esc_other_printing);
        ButterKnife.bind(this);
        tvBreakTitle.setText(R.string.esc_pos_other_printing);

        initRecyclerView();

    }

    /**
     * Checked on each resume, so coming back from DeviceBluetoothListActivity after a connection
     * updates the icon.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StaticVariable.isConnected) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
        } else {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
        }
    }

    /**
     * Both lists turn off their own scrolling so the enclosing scroll view moves them as one page.
     */
    private void initRecyclerView() {
        //查询类布局
        MyLinearLayoutManager myLinearLayoutManager1 = new MyLinearLayoutManager(this);
        //取消滚动，由scrollView滚动条控制
        myLinearLayoutManager1.setScrollEnabled(false);
        //设置布局管理器
        rvRecyclerView1.setLayoutManager(myLinearLayoutManager1);
        //设置间隔线
        rvRecyclerView1.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DpUtil.dip2px(this, 1), Color.rgb(0xe5, 0xe5, 0xe5)));
        //设置Adapter数据集
        List<StringListBean> stringList = new ArrayList<>();
        // Row order must match the case numbers in the click switch below; adding a row in the
        // middle shifts every later case.
        stringList.add(new StringListBean(getString(R.string.get_battery_information)));
        stringList.add(new StringListBean(getString(R.string.get_ribbon_information)));
        stringList.add(new StringListBean(getString(R.string.get_printer_status_information)));
        stringList.add(new StringListBean(getString(R.string.printer_parameter_reading_information)));
        stringList.add(new StringListBean(getString(R.string.check_printer_status)));
        //创建Adapter
        StringListAdapter listAdapter1 = new StringListAdapter();
        //给RecyclerView设置adapter
        rvRecyclerView1.setAdapter(listAdapter1);
        // The prepared list becomes the adapter's data set.
        listAdapter1.setNewInstance(stringList);
        //条目点击事件
        listAdapter1.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (position) {
                    case 0://查询电池信息
                        // The reply may be null, in which case showReturnData adds nothing.
                        byte[] original1 = PrinterInstance.getInstance().getBatteryVoltageEsc();
                        showReturnData(getString(R.string.get_battery_information), original1);
                        break;
                    case 1:// 查询色带信息
                        byte[] original2 = PrinterInstance.getInstance().getRibbonMessageEsc();
                        showReturnData(getString(R.string.get_ribbon_information), original2);
                        break;
                    case 2://打印机状态查询
                        getPrinterStatus();
                        break;
                    case 3://打印机参数读取信息
                        getPrinterParameter();
                        break;
                    case 4://查询打印机状态
                        getQueryPrinterStatus();
                        break;
                }
            }
        });

        //设置类布局
        MyLinearLayoutManager myLinearLayoutManager2 = new MyLinearLayoutManager(this);
        //取消滚动，由scrollView滚动条控制
        myLinearLayoutManager2.setScrollEnabled(false);
        //设置布局管理器
        rvRecyclerView2.setLayoutManager(myLinearLayoutManager2);
        //设置间隔线
        rvRecyclerView2.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DpUtil.dip2px(this, 1), Color.rgb(0xe5, 0xe5, 0xe5)));
        //设置Adapter数据集
        List<StringListBean> stringList2 = new ArrayList<>();
        // Same rule as above: these five rows map to the five cases of the second switch by
        // position.
        stringList2.add(new StringListBean(getString(R.string.shutdown_command)));
        stringList2.add(new StringListBean(getString(R.string.underline_instruction)));
        stringList2.add(new StringListBean(getString(R.string.set_printing_parameters)));
        stringList2.add(new StringListBean(getString(R.string.define_the_next_bitmap_of_the_printer)));
        stringList2.add(new StringListBean(getString(R.string.printer_bitmap)));
        //创建Adapter
        StringListAdapter listAdapter2 = new StringListAdapter();
        //给RecyclerView设置adapter
        rvRecyclerView2.setAdapter(listAdapter2);
        listAdapter2.setNewInstance(stringList2);
        //条目点击事件
        listAdapter2.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (position) {
                    case 0://关机命令
                        // Sent with no reply read, so nothing is added to the log.
                        PrinterInstance.getInstance().closePrinterEsc();
                        break;
                    case 1:// 字体下划线
                        PrinterInstance.getInstance().setUnderlineModeEsc(0);
                        break;
                    case 2://设置打印参数
                        // Four settings are sent one after another, each with the value 2.
                        PrinterInstance.getInstance().setPrintDesityEsc(2);
                        PrinterInstance.getInstance().setPrintSpeedEsc(2);
                        PrinterInstance.getInstance().setPageTypeEsc(2);
                        PrinterInstance.getInstance().setPrintQulityEsc(2);
                        break;
                    case 3://定义打印机的下一个点阵图
                        startActivity(new Intent(EscOtherPrintingActivity.this, DefinitionHypographActivity.class));
                        break;
                    case 4://打印机点阵图
                        getPrinterHypograph();
                        break;
                }
            }
        });
    }

    /**
     * 数据回显
     *
     * @param type     数据类型名称
     * @param original 打印机返回的原始数据
     */
    void showReturnData(String type, byte[] original) {
        // A null reply leaves the log as it was.
        if (original == null)
            return;
        // Appends to the current text with a leading newline, even for the first entry: an empty
        // log, type "X" and bytes {0x12, (byte) 0xAB} give "\nX:12AB".
        String str = tvReturnDataList.getText().toString();
        String hexString = bytes2HexString(original);
        // With no label only the hex is added, without the "type:" prefix.
        if (TextUtils.isEmpty(type)) {
            tvReturnDataList.setText(str + "\n" + hexString);
        } else {
            tvReturnDataList.setText(str + "\n" + type + ":" + hexString);
        }
    }

    /**
     * 打印机状态查询
     */
    void getPrinterStatus() {//查询打印机状态
        // Dialog rows keep this list order, and the callback's position indexes it: 0 is printing
        // status, 1 is error status.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.printing_status));
        list.add(getString(R.string.error_status));

        new DialogListUtils(this, list, getString(R.string.get_printer_status_information), new DialogListUtils.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {

                switch (position) {
                    case 0: //获取实时打印状态
                        byte[] original1 = PrinterInstance.getInstance().getPrinterStatusEsc();
                        showReturnData(getString(R.string.printing_status), original1);
                        break;
                    case 1: // 1获取实时错误状态
                        byte[] original2 = PrinterInstance.getInstance().getPrinterErrorStatusEsc();
                        showReturnData(getString(R.string.error_status), original2);
                        break;
                }
            }
        });
    }

    /**
     * 打印机参数读取信息
     */
    void getPrinterParameter() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.transmit_printer_status));
        list.add(getString(R.string.transfer_offline_status));
        list.add(getString(R.string.transmission_error_status));
        list.add(getString(R.string.transmission_paper_sensor_status));

        new DialogListUtils(this, list, getString(R.string.printer_parameter_reading_information), new DialogListUtils.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0://查询实时操作
                        // The argument is the row position plus one, so the four rows send 1 to 4.
                        byte[] original1 = PrinterInstance.getInstance().getPrinterTransmissionStatusEsc(1);
                        showReturnData(getString(R.string.transmit_printer_status), original1);
                        break;
                    case 1://查询脱机状态
                        byte[] original2 = PrinterInstance.getInstance().getPrinterTransmissionStatusEsc(2);
                        showReturnData(getString(R.string.transfer_offline_status), original2);
                        break;
                    case 2://错误状态
                        byte[] original3 = PrinterInstance.getInstance().getPrinterTransmissionStatusEsc(3);
                        showReturnData(getString(R.string.transmission_error_status), original3);
                        break;
                    case 3://查询纸传感器的实时状态
                        byte[] original4 = PrinterInstance.getInstance().getPrinterTransmissionStatusEsc(4);
                        showReturnData(getString(R.string.transmission_paper_sensor_status), original4);
                        break;
                }
            }
        });
    }

    /**
     * 查询打印机状态
     */
    void getQueryPrinterStatus() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.firmware_version_id));
        list.add(getString(R.string.manufacturers));
        list.add(getString(R.string.printer_name));
        list.add(getString(R.string.printer_serial_number));
        list.add(getString(R.string.supports_chinese_character_type));
        list.add(getString(R.string.bluetooth_address));

        new DialogListUtils(this, list, getString(R.string.check_printer_status), new DialogListUtils.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0://传送固件版本ID
                        // The six rows send 65 to 70 in order, that is position plus 65; each
                        // reply is logged under its row's label.
                        byte[] original1 = PrinterInstance.getInstance().queryPrinterInformationEsc(65);
                        showReturnData(getString(R.string.firmware_version_id), original1);
                        break;
                    case 1://制造商
                        byte[] original2 = PrinterInstance.getInstance().queryPrinterInformationEsc(66);
                        showReturnData(getString(R.string.manufacturers), original2);
                        break;
                    case 2://打印机名称
                        byte[] original3 = PrinterInstance.getInstance().queryPrinterInformationEsc(67);
                        showReturnData(getString(R.string.printer_name), original3);
                        break;
                    case 3://印刷序列号
                        byte[] original4 = PrinterInstance.getInstance().queryPrinterInformationEsc(68);
                        showReturnData(getString(R.string.printer_serial_number), original4);
                        break;
                    case 4://中文字符支持
                        byte[] original5 = PrinterInstance.getInstance().queryPrinterInformationEsc(69);
                        showReturnData(getString(R.string.supports_chinese_character_type), original5);
                        break;
                    case 5://传输Bluetooth地址
                        byte[] original6 = PrinterInstance.getInstance().queryPrinterInformationEsc(70);
                        showReturnData(getString(R.string.bluetooth_address), original6);
                        break;
                }
            }
        });
    }

    /**
     * 打印机点阵图
     */
    void getPrinterHypograph() {
        List<String> list = new ArrayList<>();
        // Labels count from 1, but the click passes the 0-based position, so tapping "bitmap 3"
        // sends 2.
        for (int i = 1; i <= 8; i++) {
            list.add(getString(R.string.bitmap) + " " + i);
        }

        new DialogListUtils(this, list, getString(R.string.printer_bitmap), new DialogListUtils.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                //打印机点阵图-->一次打印一个已定义点阵图
                PrinterInstance.getInstance().printTheLowerFigureEsc(position);
            }
        });
    }

    /**
     * 把字节数组转换成16进制字符串
     *
     * @param bArray 字节数组
     * @return 大写16进制字符串
     */
    public String bytes2HexString(byte[] bArray) {
        // Each byte gives two characters, high nibble first; bArray must not be null, which
        // showReturnData checks before calling.
        int c;
        int j;
        int k = 0;
        int l = bArray.length;
        StringBuffer outp = new StringBuffer();

        while (k < l) {
            // The byte is sign-extended to int: (byte) 0xF3 becomes -13.
            c = bArray[k++];

            // Masking after the shift keeps only the high nibble whatever the sign: -13 >> 4 is
            // -1, and -1 & 0x0f is 15.
            j = 0x0f & (c >> 4);

            // Values 10 to 15 map to 'A' to 'F' (0x41 is 'A') and 0 to 9 to '0' to '9' (0x30 is
            // '0'), so 15 becomes 'F'.
            if (j > 9)
                j = (j - 10) + 0x41;
            else
                j = j + 0x30;

            outp.append((char) j);

            // Low nibble: -13 & 0x0f is 3, giving '3', so 0xF3 turns into "F3".
            j = 0x0f & c;

            if (j > 9)
                j = (j - 10) + 0x41;
            else
                j = j + 0x30;

            outp.append((char) j);
        }
        return outp.toString();
    }

    @OnClick({R.id.iv_back, R.id.iv_device_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_device_list://打开连接列表页面
                // Opens the device list whatever the current connection state.
                startActivity(new Intent(this, DeviceBluetoothListActivity.class));
                break;
            default:
                break;
        }
    }
}
