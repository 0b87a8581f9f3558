/*
 * Lists nearby Bluetooth printers found by the SDK scan and connects to the one the user taps. On
 * creation it binds the views, sets up the list and registers the scan and connect callback on the
 * shared PrinterInstance. It then checks coarse location, asks for Bluetooth to be switched on if
 * it is off, and starts a scan; pull-to-refresh scans again. Named devices arrive through
 * sppDeviceFound and go to addBlueToochBean, which keeps one row per address. A tap runs
 * connectBluetooth, which closes any link, waits, then connects; sppConnected records the printer
 * in StaticVariable and SharePreUtil and closes the screen.
 */
package com.telrovex.newputydemo.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.feasycom.bean.BluetoothDeviceWrapper;
import com.telrovex.newputydemo.R;
import com.telrovex.newputydemo.adapter.StringListAdapter;
import com.telrovex.newputydemo.bean.StringListBean;
import com.telrovex.newputydemo.dialog.NewProgressDialog;
import com.telrovex.newputydemo.utils.DpUtil;
import com.telrovex.newputydemo.utils.RecycleViewDivider;
import com.telrovex.newputydemo.utils.SharePreUtil;
import com.telrovex.newputydemo.utils.StaticVariable;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.DeviceFoundImp;
import com.telrovex.sdk.callback.PrinterInstanceApi;

import pub.devrel.easypermissions.EasyPermissions;

//搜索蓝牙列表
public class DeviceBluetoothListActivity extends AppCompatActivity {


	/**
	 * Views are injected by ButterKnife.bind in onCreate and are null before that call.
	 */
	@BindView(R.id.tv_break_title)
	TextView tvBreakTitle;
	@BindView(R.id.iv_device_list)
	ImageView ivDeviceList;
	@BindView(R.id.rv_recycler_view)
	RecyclerView rvRecyclerView;
	@BindView(R.id.srl_swipe_refresh_layout)
	SwipeRefreshLayout srlSwipeRefreshLayout;
	/**
	 * Holds the found devices; each row's getData value is what connectBluetooth hands to
	 * instance.connect and compares with StaticVariable.PrintMacAddress.
	 */
	private StringListAdapter listAdapter;

	/**
	 * Created on the first connect attempt and reused for later taps.
	 */
	private NewProgressDialog progressDialog;

	/**
	 * Shared SDK singleton; the listener set on it here is cleared in onDestroy.
	 */
	private PrinterInstanceApi instance;//SDK操作类

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_bluetooth_list);
		ButterKnife.bind(this);

		ivDeviceList.setVisibility(View.GONE);
		tvBreakTitle.setText(R.string.connect_the_machine);

		// The list must exist before any scan starts, because addBlueToochBean writes into
		// listAdapter.
		initRecyclerView();

		//获取SDK操作类实例
		instance = PrinterInstance.getInstance();
		if (instance != null)
			//设置监听事件
			setCallBacks();

		//获取定位权限
		getPermissions();
	}

	/**
	 * 获取定位权限
	 */
	private void getPermissions() {
		String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
		// Scanning is started only once coarse location is granted; otherwise the request goes out
		// with request code 100 and onRequestPermissionsResult goes on once it is granted.
		if (EasyPermissions.hasPermissions(DeviceBluetoothListActivity.this, perms)) {
			initBluetooth();
		} else {
			EasyPermissions.requestPermissions(DeviceBluetoothListActivity.this, getString(R.string.get_targeting_permissions),
					100, perms);
		}
	}

	private void initBluetooth() {
		// Request code 1 marks the enable prompt made on entry; onActivityResult starts the scan
		// if the user accepts.
		if (!instance.isBtEnabled()) {
			Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(intent, 1);
		} else {
			searchBluetooth();
		}
	}

	/**
	 * 开始搜索设备
	 */
	void searchBluetooth() {
		// Pull-to-refresh can reach here after Bluetooth was turned off, so it is checked again,
		// with request code 2; the spinner is stopped because no scan runs.
		if (!instance.isBtEnabled()) {
			Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(intent, 2);
			srlSwipeRefreshLayout.setRefreshing(false);
			return;
		}

		srlSwipeRefreshLayout.setRefreshing(true);
		//开始搜索,每次扫描5s
		instance.startScan(5000);
		//3s后取消刷新
		srlSwipeRefreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The view is checked because the delayed runnable may run when the field is no
				// longer set.
				if (srlSwipeRefreshLayout != null)
					srlSwipeRefreshLayout.setRefreshing(false);
			}
		}, 3000);
	}

	/**
	 * 设置扫描回调、蓝牙连接结果回调
	 */
	private void setCallBacks() {
		//扫描事件
		instance.setDeviceFoundImp(new DeviceFoundImp() {
			@Override
			public void sppDeviceFound(BluetoothDeviceWrapper bluetoothDevice, int rssi) {
				if (bluetoothDevice == null)
					return;
				// TextUtils.isEmpty also covers a null name, so devices without a name never reach
				// the list.
				if (TextUtils.isEmpty(bluetoothDevice.getName()))
					return;
				addBlueToochBean(new StringListBean(bluetoothDevice.getName(), bluetoothDevice.getAddress()));
			}

			@Override
			public void sppConnected(BluetoothDevice bluetoothDevice) {
				//保存已连接状态到数据集
				StaticVariable.isConnected = true;
				// The connected printer is kept in StaticVariable; other screens such as
				// EscOtherPrintingActivity read isConnected to show the link state.
				StaticVariable.PrintName = bluetoothDevice.getName();
				StaticVariable.PrintMacAddress = bluetoothDevice.getAddress();

				//持久化保存连接信息到本地sp中
				SharePreUtil.setBluetoothName(bluetoothDevice.getName());
				SharePreUtil.setBluetoothAdress(bluetoothDevice.getAddress());

				// The dialog exists only if connectBluetooth has run on this screen.
				if (progressDialog != null)
					progressDialog.dismiss();
				//连接成功后关闭当前页面
				finish();
			}
		});
	}

	/**
	 * 添加数据
	 *
	 * @param stringListBean StringListBean
	 */
	void addBlueToochBean(StringListBean stringListBean) {
		// Results that arrive after the views are gone, or a null row, are dropped.
		if (rvRecyclerView == null || stringListBean == null)
			return;

		//设置不重复收集mac地址
		boolean isContain = false;
		for (int i = 0; i < listAdapter.getItemCount(); i++) {
			// Linear scan by getData; a second report of an address already listed, even under
			// another name, is ignored and the first row stays.
			if (stringListBean.getData().equals(listAdapter.getData().get(i).getData())) {
				isContain = true;
				break;
			}
		}
		if (!isContain) {
			listAdapter.addData(stringListBean);
			// The whole list is redrawn after each new row.
			listAdapter.notifyDataSetChanged();
		}
	}


	private void initRecyclerView() {
		srlSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

		//设置布局管理器
		rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		//设置间隔线
		rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
				DpUtil.dip2px(this, 1), Color.rgb(0xe5, 0xe5, 0xe5)));
		//创建Adapter，并指定数据集
		listAdapter = new StringListAdapter();
		//给RecyclerView设置adapter
		rvRecyclerView.setAdapter(listAdapter);
		//刷新事件
		srlSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull starts a fresh scan; existing rows remain and new addresses are appended.
				searchBluetooth();
			}
		});
		//条目点击事件
		listAdapter.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// The tapped row is looked up by position in the adapter's data.
				connectBluetooth(listAdapter.getItem(position));
			}
		});
	}

	/**
	 * 连接蓝牙
	 *
	 * @param stringListBean StringListBean
	 */
	public void connectBluetooth(final StringListBean stringListBean) {
		// Rows with no data cannot be connected and are ignored.
		if (stringListBean == null || TextUtils.isEmpty(stringListBean.getData()))
			return;

		//点击的是已连接的设备时不处理
		if (stringListBean.getData().equals(StaticVariable.PrintMacAddress) && StaticVariable.isConnected)
			return;

		//先执行断开操作，防止多次调用连接方法时、没有断开前种连接、导致后种连接后自动断开所有前种连接。(并不存在但开多个连接的情况)
		instance.closeConnection();
		// The flag is cleared at once, so other screens show no connection until sppConnected sets
		// it again.
		StaticVariable.isConnected = false;

		//显示等待弹框
		if (progressDialog == null)
			progressDialog = new NewProgressDialog(DeviceBluetoothListActivity.this, getString(R.string.connection), 2);
		else
			progressDialog.dismiss();

		//延迟一种时间再执行连接方法，防止断开连接后状态没有立即更新。(并不存在但开多个连接的情况)
		Handler handler = new Handler();
		// Runs 400 ms later; the dialog is shown here rather than when it is built, so a repeated
		// tap dismisses the old one and shows it afresh.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The screen may have been left during the delay: no dialog on a finished window.
				if (!isFinishing())
					progressDialog.show();
				//连接蓝牙
				instance.connect(stringListBean.getData());
			}
		}, 400);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Bluetooth switched on from the enable request (1 on entry, 2 from searchBluetooth): scan now.
		if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK)
			searchBluetooth();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Coarse location granted on request 100: go on as getPermissions does when it is held.
		if (requestCode == 100 && EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION))
			initBluetooth();
	}

	@OnClick({R.id.iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this screen's listener from the shared SDK instance so found or connected events
		// are no longer sent to it.
		instance.setDeviceFoundImp(null);
	}
}
