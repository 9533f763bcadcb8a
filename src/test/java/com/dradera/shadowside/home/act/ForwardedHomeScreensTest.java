/*
 * Checks the small listener and task objects that the home screens hand their work to, each built
 * by a create factory around a set-up activity, a list or a bean. The cases are a click that
 * closes a screen, an input kept until a dialog is dismissed, a touch that hides the keyboard, and
 * app loading, sorting and launching.
 */
package com.dradera.shadowside.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dradera.shadowside.home.bean.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForwardedHomeScreensTest {

    @Test
    public void hsClickClosesScreen() {
        HSAct act = Robolectric.buildActivity(HSAct.class).setup().get();
        HSClickListener.create(act).onClick(new View(act));
        assertTrue(act.isFinishing());
    }

    @Test
    public void mpi3ReturnsInputAndClosesOnDismiss() {
        MPI3Act act = Robolectric.buildActivity(MPI3Act.class).setup().get();
        // Receiving the input does not close the screen. The result is delivered only when the
        // dismiss listener runs, with RESULT_OK and the text under the "data" extra.
        MPI3Callback.create(act).onResult("Office");
        assertFalse(act.isFinishing());
        MPI3DismissListener.create(act).onDismiss(null);
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("Office", shadowOf(act).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void mpiDetailTouchHidesKeyboard() {
        MPIDetailAct act = Robolectric.buildActivity(MPIDetailAct.class).setup().get();
        View view = act.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that the touch listener's hiding of it can be observed.
        imm.showSoftInput(view, 0);
        // A bare ACTION_DOWN at the origin with zero times. The listener must return false and
        // leave the event unconsumed.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        assertFalse(MPIDetailTouchListener.create(act).onTouch(view, down));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void mainLoadsSortsAndLaunchesApps() throws Exception {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        List loaded = (List) MainCallable.create(act).call();
        List<AppItem> items = new ArrayList<>(loaded);
        // Two extra entries go in at the front to check that the sort moves them: the test expects
        // the app's own package at index 1 and Zz last.
        items.add(0, new AppItem("z.app", "Zz"));
        items.add(0, new AppItem("a.app", "Aa"));
        List sorted = (List) MainListCallable.create(act, items).call();
        AppItem own = (AppItem) sorted.get(1);
        assertEquals("com.dradera.shadowside", own.packageName);
        assertEquals("Zz", ((AppItem) sorted.get(sorted.size() - 1)).name);
        // Launching the app's own entry is expected to start OpeningAct, which is recorded on the
        // application's shadow rather than the activity's.
        MainBeanRunnable.create(own).run();
        assertEquals(OpeningAct.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
