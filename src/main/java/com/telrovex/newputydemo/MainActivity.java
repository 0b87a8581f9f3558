/*
 * Home screen that reconnects to the last saved Bluetooth printer, tracks whether a printer is
 * connected, and opens the device-list and printing screens. onCreate binds the views, registers
 * SPP callbacks on the PrinterInstance singleton and only then schedules the reconnect, so the
 * outcome of that connect reaches these callbacks. The callbacks write the shared StaticVariable
 * fields (isConnected, PrintName, PrintMacAddress), which other screens read, and swap the device
 * icon. onResume redraws the icon from the same flag, and onDestroy closes the connection and
 * detaches the callbacks.
 */
package com.telrovex.newputydemo;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrovex.newputydemo.activity.CpclPrintingActivity;
import com.telrovex.newputydemo.activity.DeviceBluetoothListActivity;
import com.telrovex.newputydemo.activity.EscOtherPrintingActivity;
import com.telrovex.newputydemo.activity.EscPrintingActivity;
import com.telrovex.newputydemo.utils.SharePreUtil;
import com.telrovex.newputydemo.utils.StaticVariable;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.PutySppCallbacksImp;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The @BindView fields stay null until this bind runs, so every view access below must
        // come after it.
        ButterKnife.bind(this);
        tvBreakTitle.setText(R.string.main_title_nme);
        ivBack.setVisibility(View.GONE);
        setCallBacks();
        connectBluetooth();
    }

    private void connectBluetooth() {
        // TextUtils.isEmpty treats both null and "" as empty, so with no saved address the
        // reconnect is skipped and isConnected keeps its current value.
        String bluetoothAdress = SharePreUtil.getBluetoothAdress();
        if (TextUtils.isEmpty(bluetoothAdress)) {
            return;
        }
        // Posting through the title view's handler runs the connect on the main thread 500 ms
        // after onCreate, once the callbacks are already registered.
        tvBreakTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                PrinterInstance.getInstance().connect(bluetoothAdress);
            }
        },500);
    }

    private void setCallBacks() {
        PrinterInstance.getInstance().setPutySppCallbacksImp(new PutySppCallbacksImp() {

            @Override
            public void sppConnected(BluetoothDevice device) {
                Log.i("连接成功","11111111111");
                // The state writes and the icon change are posted with runOnUiThread because views
                // may only be touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // These static fields are shared state that the printing screens read to
                        // learn whether, and to which printer, the app is connected.
                        StaticVariable.isConnected = true;
                        StaticVariable.PrintName = device.getName();
                        StaticVariable.PrintMacAddress = device.getAddress();
                        ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
                    }
                });
            }

            @Override
            public void sppDisconnected(BluetoothDevice device) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StaticVariable.isConnected = false;
                        // Name and address are reset to empty strings, not null, so readers get ""
                        // after a disconnect.
                        StaticVariable.PrintName = "";
                        StaticVariable.PrintMacAddress = "";
                        ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A connect or disconnect can happen while another screen is in front, so the icon is
        // rebuilt from the shared flag each time this screen returns.
        if (StaticVariable.isConnected){
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
        }else {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
        }
    }

    /**
     * The device icon and the ESC, CPCL and ESC other rows each open their own screen.
     */
    @OnClick({R.id.iv_device_list, R.id.rl_esc_printer, R.id.rl_cpcl_printer, R.id.rl_esc_other_printer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_device_list:
                startActivity(new Intent(this, DeviceBluetoothListActivity.class));
                break;
            case R.id.rl_esc_printer:
                startActivity(new Intent(this,EscPrintingActivity.class));
                break;
            case R.id.rl_cpcl_printer:
                startActivity(new Intent(this, CpclPrintingActivity.class));
                break;
            case R.id.rl_esc_other_printer:
                startActivity(new Intent(this, EscOtherPrintingActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the connection and removing the callback keeps the SDK from calling into this
        // finished activity, and clearing the flag resets the state the other screens see.
        if (PrinterInstance.getInstance() != null){
            PrinterInstance.getInstance().closeConnection();
            PrinterInstance.getInstance().setPutySppCallbacksImp(null);
            StaticVariable.isConnected = false;
        }
    }
}
