/*
 * Robolectric tests that start the app as the launcher does and walk its home screen. The first
 * checks that the manifest's application class ran and left a PrinterInstance behind, that the
 * launch intent names MainActivity, and what the home screen shows before any printer is
 * connected. The second taps each home row and the device icon, follows the intent each tap starts
 * to the screen it opens, checks that screen's title and list, and taps back. The helpers start,
 * follow, tap, title and rows are inherited from AppTestBase.
 */
package com.telrovex.newputydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.newputydemo.activity.CpclPrintingActivity;
import com.telrovex.newputydemo.activity.DeviceBluetoothListActivity;
import com.telrovex.newputydemo.activity.EscPrintingActivity;
import com.telrovex.sdk.PrinterInstance;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class StartTest extends AppTestBase {

    @Test
    public void launcherStartsTheHomeScreen() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // PrinterInstance.getInstance returns a field that only PrinterInstance.init sets, so this
        // passes only if init ran while the application started.
        assertTrue(PrinterInstance.getInstance() != null);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package manager resolves the launch intent from the manifest's launcher entry, so
        // this checks that MainActivity is the activity declared there.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity home = start(MainActivity.class, launch);
        assertEquals("Printer Demo", title(home));
        assertEquals("ESC/POS printing", ((TextView) home.findViewById(R.id.rl_esc_printer)).getText().toString());
        assertEquals("CPCL printing", ((TextView) home.findViewById(R.id.rl_cpcl_printer)).getText().toString());
        assertEquals("ESC/POS other printing", ((TextView) home.findViewById(R.id.rl_esc_other_printer)).getText().toString());
        ImageView icon = home.findViewById(R.id.iv_device_list);
        // The icon is compared by the resource it was created from, not by its pixels: with no
        // printer connected, the home screen shows ic_connect_devices_false.
        assertEquals(R.mipmap.ic_connect_devices_false, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeRowsOpenTheirScreensAndBackClosesThem() {
        MainActivity home = start(MainActivity.class);

        tap(home, R.id.rl_esc_printer);
        EscPrintingActivity esc = follow(home, EscPrintingActivity.class);
        assertEquals("ESC/POS printing", title(esc));
        // The five ESC/POS rows are checked in order, and the last label is matched exactly as the
        // screen holds it.
        assertEquals(Arrays.asList("Text printing", "1D barcode printing", "QR code printing", "Picture printing", "打印测试"),
                rows((RecyclerView) esc.findViewById(R.id.rv_recycler_view)));
        backCloses(esc);

        tap(home, R.id.rl_cpcl_printer);
        CpclPrintingActivity cpcl = follow(home, CpclPrintingActivity.class);
        assertEquals("CPCL printing", title(cpcl));
        // For CPCL only the number of rows is checked, not their labels.
        assertEquals(6, rows((RecyclerView) cpcl.findViewById(R.id.rv_recycler_view)).size());
        backCloses(cpcl);

        tap(home, R.id.iv_device_list);
        DeviceBluetoothListActivity list = follow(home, DeviceBluetoothListActivity.class);
        assertEquals("Connect the printer", title(list));
        backCloses(list);
    }

    /**
     * After the tap, isFinishing is true once the screen has called finish(). Home stays
     * underneath, which is why the test can tap its next row straight afterwards.
     */
    private static void backCloses(Activity screen) {
        tap(screen, R.id.iv_back);
        assertTrue(screen.isFinishing());
    }
}
