/*
 * A base for Robolectric tests that drive real screens on the main looper. Every start and tap is
 * followed by idling the looper, so posted work has run before the asserts. Each test gets its own
 * PrinterStandIn. Because the connection statics outlive a test, they are reset before each test,
 * and the printer is stopped after each one. waitFor covers work done on other threads by polling
 * in real time while idling.
 */
package com.telrovex.newputydemo;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.newputydemo.utils.SharePreUtil;
import com.telrovex.newputydemo.utils.StaticVariable;
import com.telrovex.standin.PrinterStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the tests do as a user would, on a phone's screen: start screens, tap, wait for the printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public abstract class AppTestBase {

    /**
     * Tests compare this name and address with what the app saves and shows.
     */
    protected PrinterStandIn printer = new PrinterStandIn("P28L", "00:11:22:33:44:55");

    @Before
    public void resetState() {
        // Statics live for the whole JVM, so without this reset one test's connection would carry
        // into the next.
        StaticVariable.isConnected = false;
        StaticVariable.PrintName = "";
        StaticVariable.PrintMacAddress = "";
    }

    @After
    public void stopPrinter() {
        // Idling after stop lets any disconnect work posted to the main looper run before the next
        // test.
        printer.stop();
        idle();
    }

    protected static void idle() {
        // Runs the main-looper tasks that are due now, without moving Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        // Moves Robolectric's clock forward by ms and runs the delayed tasks that fall due, e.g. a
        // task posted 400 ms ahead runs inside idleFor(500).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Uses real wall time, because the condition may depend on threads that the looper clock
        // does not drive. It checks every 5 ms and fails after five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(5);
            // Idling on each pass handles whatever other threads have posted to the main looper
            // meanwhile.
            idle();
        }
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the last tap started. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the queued start intent and checks its target class. If nothing was started it is
        // null, and the test fails with an exception.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(screen.getName()));
        // Drops any other queued starts, so the next follow sees only intents from later taps.
        shadowOf(from).clearNextStartedActivities();
        return start(screen, next);
    }

    protected static void tap(View view) {
        // performClick returns false when no click listener is set, so tapping a view that does
        // nothing fails the test.
        assertTrue(view.performClick());
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tapRow(RecyclerView list, int position) {
        // Only holders that are laid out are found; a position that is not laid out gives null,
        // and the tap throws.
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row view must be a TextView. Children are read in layout order and cover only
            // the rows attached now.
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    protected static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_break_title)).getText().toString();
    }

    /** The home screen, connected to the stand-in as it was saved by an earlier connect. */
    protected MainActivity homeConnected() throws Exception {
        // The printer is started and its address saved before the home screen starts, so the home
        // screen's start-up reconnect finds both.
        printer.start();
        SharePreUtil.setBluetoothAdress(printer.address);
        MainActivity home = start(MainActivity.class);
        // Half a second on the looper clock lets delayed start-up work run. The connect itself
        // ends on another thread, so the connected flag is polled.
        idleFor(500);
        waitFor(() -> StaticVariable.isConnected);
        return home;
    }

    /** Where the bytes of part first stand in all at or after from, or -1. */
    protected static int indexOf(byte[] all, byte[] part, int from) {
        // A plain window scan. Example: all {1,2,3,2,3}, part {2,3}, from 2 checks {3,2} and then
        // matches at 3. A negative from counts as 0, and a part longer than all gives -1.
        for (int i = Math.max(from, 0); i + part.length <= all.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(all, i, i + part.length), part)) {
                return i;
            }
        }
        return -1;
    }

    protected static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low 8 bits, so 0xFF becomes -1 and chars such as 'L' pass as
            // their code.
            b[i] = (byte) values[i];
        }
        return b;
    }
}
