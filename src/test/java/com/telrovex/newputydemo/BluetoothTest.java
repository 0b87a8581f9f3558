/*
 * Covers finding, connecting, saving and reconnecting the printer through the home screen and the
 * device list. The PrinterStandIn announces itself as a found device, and Robolectric's Bluetooth
 * adapter shadow controls discovery and whether Bluetooth is on. Location permission is granted up
 * front where the list should scan at once. Real sleeps and waitFor are used where connection work
 * runs off the main thread.
 */
package com.telrovex.newputydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrovex.newputydemo.activity.DeviceBluetoothListActivity;
import com.telrovex.newputydemo.dialog.NewProgressDialog;
import com.telrovex.newputydemo.utils.SharePreUtil;
import com.telrovex.newputydemo.utils.StaticVariable;
import com.telrovex.sdk.PrinterInstance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class BluetoothTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    private int icon(MainActivity home) {
        // The icon is told apart by the resource id its drawable was created from, read through
        // the shadow.
        return shadowOf(((ImageView) home.findViewById(R.id.iv_device_list)).getDrawable()).getCreatedFromResId();
    }

    private DeviceBluetoothListActivity deviceList() throws Exception {
        // Granted before start, so the list starts discovery at once instead of asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        printer.start();
        return start(DeviceBluetoothListActivity.class);
    }

    @Test
    public void firstStartWithNothingSavedDoesNotConnect() throws Exception {
        printer.start();
        MainActivity home = start(MainActivity.class);
        // With no saved address, a second on the looper clock plus a real pause still leaves
        // nothing connected and the icon in its off state.
        idleFor(1000);
        Thread.sleep(100);
        idle();
        assertFalse(printer.isConnected());
        assertEquals(R.mipmap.ic_connect_devices_false, icon(home));
    }

    @Test
    public void scanListsEachNamedPrinterOnceAndRefreshScansAgain() throws Exception {
        DeviceBluetoothListActivity list = deviceList();
        // Opening the list alone has started discovery.
        assertTrue(adapter.isDiscovering());
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(other).setName("T80");
        // A device with no name, used to check that unnamed devices are not listed.
        BluetoothDevice nameless = adapter.getRemoteDevice("00:11:22:33:44:77");

        // The printer is announced twice and the other device once, so the two expected rows show
        // duplicates merged and the nameless device dropped, each row as name_address.
        printer.announce(app);
        found(other);
        found(nameless);
        printer.announce(app);
        idle();
        RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
        assertEquals(Arrays.asList("P28L_00:11:22:33:44:55", "T80_00:11:22:33:44:66"), rows(rows));

        // Five seconds on the looper clock ends discovery; pulling to refresh must then start it
        // again.
        idleFor(5000);
        assertFalse(adapter.isDiscovering());
        pullToRefresh(list.findViewById(R.id.srl_swipe_refresh_layout));
        assertTrue(adapter.isDiscovering());
    }

    private void found(BluetoothDevice device) {
        // Sends the same broadcast the system sends when discovery finds a device.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) {
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Drags from y 10 to 1000 in 20-pixel steps, far past the point where the pull counts, and
        // then lifts.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1000, 0));
        // The spinner's animation calls the listener when it ends: draw the frames that Robolectric
        // does not.
        frame(layout);
        idleFor(1000);
        // One frame before and two after a second on the looper clock let the animation start and
        // then see that it has ended.
        frame(layout);
        frame(layout);
        idle();
    }

    private static void frame(View view) {
        // View drawing takes its animation time from the attach info's drawing time, so setting
        // that field to the current uptime moves the spinner's animation forward.
        ReflectionHelpers.setField(ReflectionHelpers.getField(view, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        // Draws into an offscreen bitmap the size of the view; createBitmap throws for a zero
        // width or height, so the layout must already have been measured.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void bluetoothOffAsksToSwitchItOnThenScans() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(adapter).setEnabled(false);
        DeviceBluetoothListActivity list = start(DeviceBluetoothListActivity.class);
        // With Bluetooth off, the list asks the user to switch it on instead of scanning.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        assertFalse(adapter.isDiscovering());

        shadowOf(adapter).setEnabled(true);
        // The shadow is turned on before RESULT_OK arrives, so the result handler finds Bluetooth
        // on and starts discovery.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(adapter.isDiscovering());
    }

    @Test
    public void withoutLocationItAsksAndScansOnceGranted() throws Exception {
        printer.start();
        DeviceBluetoothListActivity list = start(DeviceBluetoothListActivity.class);
        String[] asked = shadowOf(list).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
        assertFalse(adapter.isDiscovering());

        shadowOf(app).grantPermissions(asked);
        // The callback is called directly with code 100. Granting in the shadow first keeps a
        // later permission check in step with the result.
        list.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(adapter.isDiscovering());
    }

    @Test
    public void tappingAPrinterConnectsSavesItAndClosesTheList() throws Exception {
        // The controller is kept so the home screen can be paused, stopped and later restarted, as
        // when the list screen covers it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        tap(home, R.id.iv_device_list);
        controller.pause().stop();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        printer.start();
        DeviceBluetoothListActivity list = follow(home, DeviceBluetoothListActivity.class);
        printer.announce(app);
        idle();

        tapRow(list.findViewById(R.id.rv_recycler_view), 0);
        idleFor(400);
        // After 400 ms on the looper clock, the latest dialog must be the progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof NewProgressDialog);
        // Connecting finishes off the main thread, so the test waits in real time for the list to
        // close; the dialog must be gone by then.
        waitFor(list::isFinishing);
        assertFalse(progress.isShowing());
        assertTrue(printer.isConnected());
        assertTrue(StaticVariable.isConnected);
        assertEquals(printer.address, SharePreUtil.getBluetoothAdress());
        // The name is read straight from the file and key, because the helper only has a getter
        // for the address.
        assertEquals(printer.name, app.getSharedPreferences("printer", Context.MODE_PRIVATE).getString("bluetooth_name", null));

        // Coming back to the home screen must switch its icon to the connected one.
        controller.restart().resume();
        assertEquals(R.mipmap.ic_connect_devices_true, icon(home));

        DeviceBluetoothListActivity again = start(DeviceBluetoothListActivity.class);
        printer.announce(app);
        idle();
        // Tapping the printer that is already connected keeps the list open and the connection up.
        tapRow(again.findViewById(R.id.rv_recycler_view), 0);
        idleFor(1000);
        assertFalse(again.isFinishing());
        assertTrue(printer.isConnected());
    }

    @Test
    public void savedPrinterReconnectsOnStartAndCloseDisconnects() throws Exception {
        printer.start();
        SharePreUtil.setBluetoothAdress(printer.address);
        MainActivity home = start(MainActivity.class);
        // The start-up reconnect comes later than 400 ms: nothing is connected here, while another
        // 100 ms (500 in all) lets it begin.
        idleFor(400);
        Thread.sleep(100);
        idle();
        assertFalse(printer.isConnected());
        idleFor(100);
        waitFor(() -> StaticVariable.isConnected);
        assertTrue(printer.isConnected());
        assertEquals(R.mipmap.ic_connect_devices_true, icon(home));
        assertEquals(printer.name, StaticVariable.PrintName);

        // Closing through the SDK singleton must clear the static flag and the icon, and after
        // that the battery query returns null.
        PrinterInstance.getInstance().closeConnection();
        idle();
        assertFalse(StaticVariable.isConnected);
        assertFalse(printer.isConnected());
        assertEquals(R.mipmap.ic_connect_devices_false, icon(home));
        assertNull(PrinterInstance.getInstance().getBatteryVoltageEsc());
    }
}
