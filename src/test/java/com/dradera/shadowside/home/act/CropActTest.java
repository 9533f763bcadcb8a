/*
 * Tests CropAct's aspect-ratio tabs, custom-ratio dialog, crop toggle and back button under
 * Robolectric. Most tests start OpenCropAct, whose null title lets the screen build, while two
 * tests expect the real title and the toggle label to throw from CropAct.decodeText. Before each
 * test the static fields sStateA, sStateB, branchSeed and branchState are set to fixed values,
 * since statics are not reset when a new activity is built.
 */
package com.dradera.shadowside.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.shadowside.R;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CropActTest {

    /** The real title is a hidden string (see titleStopsAtHiddenString); this opens the screen below it. */
    public static class OpenCropAct extends CropAct {
        @Override
        public String getTitleText() {
            return null;
        }
    }

    /**
     * Set by open and read by cropRatio, colour and assertCentred, so any test using those helpers
     * must call open first.
     */
    private CropAct act;

    @Before
    public void setUp() {
        CropAct.sStateA = 0;
        CropAct.sStateB = 1;
        CropAct.branchSeed = 0;
        CropAct.branchState = 1;
    }

    private CropAct open() {
        act = Robolectric.buildActivity(OpenCropAct.class).setup().get();
        return act;
    }

    private static void assertStopsInDecodeText(Throwable e) {
        // Every cause is checked, so a wrapped exception still passes if any link's stack trace
        // names CropAct.decodeText.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (Arrays.toString(t.getStackTrace()).contains("CropAct.decodeText")) {
                return;
            }
        }
        throw new AssertionError("not stopped in decodeText", e);
    }

    private float cropRatio() {
        View crop = act.findViewById(R.id.img_crop);
        // Width over height of the crop frame's layout params; for 9:16 this gives 0.5625.
        return crop.getLayoutParams().width / (float) crop.getLayoutParams().height;
    }

    private int colour(int id) {
        return ((TextView) act.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void titleStopsAtHiddenString() {
        try {
            Robolectric.buildActivity(CropAct.class).setup();
            fail("the hidden title decoded");
        } catch (RuntimeException e) {
            assertStopsInDecodeText(e);
        }
    }

    @Test
    public void ratioTabsSetAspectAndCropFrame() {
        open();
        act.findViewById(R.id.home_crop_ratio1).performClick();
        // Tab 1 is 9:16, so scale is 9 / 16 = 0.5625, and the selected tab text turns 0xFFFED130.
        assertEquals(0.5625f, act.scale, 0f);
        assertEquals(9, act.aspectX);
        assertEquals(16, act.aspectY);
        assertEquals(0.5625f, cropRatio(), 0.01f);
        assertCentred();
        assertEquals(0xFFFED130, colour(R.id.home_crop_ratio1));

        act.findViewById(R.id.home_crop_ratio2).performClick();
        // Tab 2 is 3:4, giving 0.75; the previous tab goes back to 0xFF333333.
        assertEquals(0.75f, act.scale, 0f);
        assertEquals(3, act.aspectX);
        assertEquals(0.75f, cropRatio(), 0.01f);
        assertEquals(0xFFFED130, colour(R.id.home_crop_ratio2));
        assertEquals(0xFF333333, colour(R.id.home_crop_ratio1));

        act.findViewById(R.id.home_crop_ratio3).performClick();
        assertEquals(1f, act.scale, 0f);
        assertEquals(1f, cropRatio(), 0.01f);
        assertCentred();
    }

    /**
     * Tall and square frames fill the image height and sit centred across it; leftMargin is
     * allowed 1 pixel for integer rounding.
     */
    private void assertCentred() {
        View image = act.findViewById(R.id.crop_image);
        ViewGroup.MarginLayoutParams crop = (ViewGroup.MarginLayoutParams) act.findViewById(R.id.img_crop).getLayoutParams();
        assertEquals(image.getHeight(), crop.height);
        assertEquals((image.getWidth() - crop.width) / 2f, crop.leftMargin, 1f);
        assertEquals(0, crop.topMargin);
    }

    @Test
    public void customRatioWithEmptyFieldChangesNothing() {
        open();
        act.findViewById(R.id.home_crop_ratio2).performClick();
        act.findViewById(R.id.crop_dialog).performClick();
        assertEquals(0xFFFED130, colour(R.id.crop_dialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // With only the first field filled, confirming closes the dialog; scale and aspectX stay
        // at 0.75 and 3 from tab 2, and aspectY reads 4.
        act.cropDialog.getFirstInput().setText("4");
        // The second label confirms the dialog; the first label, used in
        // cancelSelectsTheCurrentRatioTabAgain, cancels it.
        act.cropDialog.getSecondLabel().performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0.75f, act.scale, 0f);
        assertEquals(3, act.aspectX);
        assertEquals(4, act.aspectY);

        act.findViewById(R.id.crop_dialog).performClick();
        // With "." in the first field, confirming closes the dialog and scale stays 0.75.
        act.cropDialog.getFirstInput().setText(".");
        act.cropDialog.getSecondInput().setText("4");
        act.cropDialog.getSecondLabel().performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0.75f, act.scale, 0f);
    }

    @Test
    public void customWideRatioIsFittedToImageWidth() {
        open();
        act.findViewById(R.id.crop_dialog).performClick();
        act.cropDialog.getFirstInput().setText("2");
        act.cropDialog.getSecondInput().setText("1");
        act.cropDialog.getSecondLabel().performClick();
        // Runs pending main-looper work so the frame reflects the 2:1 ratio before its size is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(2f, act.scale, 0f);
        assertEquals(2, act.aspectX);
        assertEquals(1, act.aspectY);
        assertEquals(2f, cropRatio(), 0.02f);
        View image = act.findViewById(R.id.crop_image);
        // A 2:1 frame is wider than tall, so it takes the full image width rather than the full
        // height.
        assertEquals(image.getWidth(), act.findViewById(R.id.img_crop).getLayoutParams().width);
    }

    @Test
    public void cancelSelectsTheCurrentRatioTabAgain() {
        open();
        act.findViewById(R.id.home_crop_ratio3).performClick();
        act.findViewById(R.id.crop_dialog).performClick();
        act.cropDialog.getFirstLabel().performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Cancel closes the dialog and moves the highlight from the custom tab back to tab 3.
        assertEquals(0xFFFED130, colour(R.id.home_crop_ratio3));
        assertEquals(0xFF333333, colour(R.id.crop_dialog));
    }

    @Test
    public void cropToggleStopsAtHiddenLabel() {
        open();
        View toggle = act.findViewById(R.id.crop_toggle);
        try {
            toggle.performClick();
            fail("the hidden label decoded");
        } catch (RuntimeException e) {
            assertStopsInDecodeText(e);
        }
        // After the throw the toggle's tag is still Boolean.FALSE.
        assertEquals(Boolean.FALSE, toggle.getTag());
    }

    /** What the toggle does after its (hidden) label: swap the image for the overlay and back. */
    @Test
    public void cropToggleViewsBelowTheLabel() throws Exception {
        open();
        // Looked up with getDeclaredMethod and setAccessible so they can be called even if not
        // public, to check the views without going through the label.
        Method on = CropAct.class.getDeclaredMethod("updateViews");
        Method off = CropAct.class.getDeclaredMethod("resetCropState");
        on.setAccessible(true);
        off.setAccessible(true);
        on.invoke(act);
        assertEquals(View.GONE, act.findViewById(R.id.crop_image).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.crop_overlay).getVisibility());
        // While the overlay shows, the crop frame is disabled.
        assertFalse(act.findViewById(R.id.img_crop).isEnabled());
        off.invoke(act);
        assertEquals(View.VISIBLE, act.findViewById(R.id.crop_image).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.crop_overlay).getVisibility());
    }

    @Test
    public void backFinishesTheScreen() {
        open();
        act.findViewById(R.id.titleBack).performClick();
        assertTrue(act.isFinishing());
        // Back ends the screen with RESULT_OK rather than RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }
}
