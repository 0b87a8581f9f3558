/*
 * Drives the custom-bitmap screen, reached from the ESC other-printing list. It picks an image
 * from the album or the camera, crops it with uCrop and saves to the printer. Activity results are
 * delivered through Robolectric shadows. The crop output is a real PNG written with ImageIO,
 * because the screen decodes whatever file the crop leaves. A bitmap is stored for each radio
 * option, and Save sends one command for each stored bitmap.
 */
package com.telrovex.newputydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.telrovex.newputydemo.activity.DefinitionHypographActivity;
import com.telrovex.newputydemo.activity.EscOtherPrintingActivity;
import com.telrovex.newputydemo.dialog.NewProgressDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class DefinitionHypographTest extends AppTestBase {

    private DefinitionHypographActivity screen() throws Exception {
        // Granted up front, so the album and camera buttons go straight to their intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity home = homeConnected();
        tap(home, R.id.rl_esc_other_printer);
        EscOtherPrintingActivity other = follow(home, EscOtherPrintingActivity.class);
        // Row 3 of the lower list opens this screen.
        tapRow(other.findViewById(R.id.rv_recycler_view2), 3);
        DefinitionHypographActivity screen = follow(other, DefinitionHypographActivity.class);
        assertEquals("Select bitmap", title(screen));
        return screen;
    }

    /** A real black PNG, as uCrop leaves its output. */
    private static Uri png(Activity activity, String name, int width, int height) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // A new TYPE_INT_RGB image holds zeros, so every pixel is black.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    private static void cropped(DefinitionHypographActivity screen, Uri output) {
        // Takes the pending crop start, checks its request code and answers with the output Uri in
        // the same extra that uCrop uses.
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    private static void pickAndCrop(DefinitionHypographActivity screen, String name, int width, int height) throws Exception {
        tap(screen, R.id.tv_album_choice);
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Answers the chooser with a content Uri, then the crop with a PNG of the given size.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        cropped(screen, png(screen, name, width, height));
    }

    private static Bitmap preview(DefinitionHypographActivity screen) {
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_select_img)).getDrawable();
        // A null drawable means no bitmap is stored for the checked option.
        return shown == null ? null : shown.getBitmap();
    }

    private static void check(DefinitionHypographActivity screen, int option) {
        ((RadioGroup) screen.findViewById(R.id.rg_radio_group)).getChildAt(option).performClick();
        // Idling lets the option change finish updating the preview.
        idle();
    }

    @Test
    public void albumPictureIsCroppedStoredUnderTheOptionAndPreviewed() throws Exception {
        DefinitionHypographActivity screen = screen();
        tap(screen, R.id.tv_album_choice);
        IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // The album uses request 1001, and the chooser carries the GET_CONTENT intent in its
        // EXTRA_INTENT extra.
        assertEquals(1001, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A result with no Uri gets a toast and starts no crop.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Cannot retrieve the selected image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // peek leaves the crop start queued, so cropped() can consume it below.
        IntentForResult crop = shadowOf(screen).peekNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picture, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri destination = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop destination sits directly in the cache directory, as cropImageUri builds it.
        assertEquals(screen.getCacheDir().getPath(), new File(destination.getPath()).getParent());

        cropped(screen, png(screen, "first.png", 16, 8));
        Bitmap first = preview(screen);
        assertEquals(16, first.getWidth());
        check(screen, 1);
        assertNull(preview(screen));
        check(screen, 0);
        // Switching back gives the very same Bitmap object, so each option keeps its decoded image
        // rather than reading the file again.
        assertSame(first, preview(screen));
    }

    @Test
    public void cameraPhotoIsCropped() throws Exception {
        DefinitionHypographActivity screen = screen();
        tap(screen, R.id.tv_photograph);
        IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        // The camera uses request 1000, the code fixed in TakePhotoUtil.startCamera.
        assertEquals(1000, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.telrovex.newputydemo.fileprovider", photo.getAuthority());

        // The camera returns no data intent, so the screen must crop the Uri it gave out itself.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    @Test
    public void saveSendsEveryStoredBitmapUnderItsOption() throws Exception {
        DefinitionHypographActivity screen = screen();
        // Options 0 and 2 get images and option 1 stays empty.
        pickAndCrop(screen, "first.png", 16, 8);
        check(screen, 2);
        pickAndCrop(screen, "third.png", 8, 4);
        printer.clear();

        tap(screen, R.id.tv_save_printer);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof NewProgressDialog);
        // Saving runs behind the progress dialog; it is done when the dialog hides.
        waitFor(() -> !progress.isShowing());
        byte[] sent = printer.received();
        int first = indexOf(sent, bytes(0x1F, 'L', 0, 2, 0, 8, 0, 0xFF, 0xFF), 0);
        int third = indexOf(sent, bytes(0x1F, 'L', 2, 1, 0, 4, 0, 0xFF, 0xFF, 0xFF, 0xFF), 0);
        // The two commands may arrive in either order; each only has to be present.
        assertTrue(first >= 0 && third >= 0);
        // The exact total proves the empty option sent nothing: 7 + 2*8 bytes for the 16-by-8
        // image and 7 + 4 for the 8-by-4 one.
        assertEquals((7 + 2 * 8) + (7 + 4), sent.length);
    }

    @Test
    public void withoutPermissionsAlbumAndCameraAskAndStartNothing() {
        for (int button : new int[]{R.id.tv_album_choice, R.id.tv_photograph}) {
            // A fresh screen each time, with no connection and no permissions granted.
            DefinitionHypographActivity screen = start(DefinitionHypographActivity.class);
            tap(screen, button);
            // Each button's first started request has code 101 and asks for both permissions; no
            // picker or camera follows it.
            assertEquals(101, shadowOf(screen).getNextStartedActivityForResult().requestCode);
            assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                    Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
            assertNull(shadowOf(screen).getNextStartedActivityForResult());
        }
    }
}
