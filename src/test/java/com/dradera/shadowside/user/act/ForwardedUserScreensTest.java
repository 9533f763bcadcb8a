/*
 * Checks the listener and handler objects behind the buying and user-home screens, built by create
 * factories or singletons. Billing answers come from BillingClient, and the second test swaps its
 * isPaid for a shadow that answers true. Actions run through a synchronous ActionHandler or are
 * invoked directly. Results are read from the activity's result intent and title, from toasts and
 * from started activities.
 */
package com.dradera.shadowside.user.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import billing.BillingClient;
import com.dradera.shadowside.R;
import core.ActionHandler;
import core.Task;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForwardedUserScreensTest {

    @Implements(BillingClient.class)
    public static class ShadowPaidBilling {
        @Implementation
        protected static boolean isPaid() {
            return true;
        }
    }

    @Test
    public void chosenPlanIsBoughtAndUnpaidAnswerReturned() throws Exception {
        BuyingAct act = Robolectric.buildActivity(BuyingAct.class).setup().get();
        View buy = new View(act);
        View plan = new View(act);
        // The chosen plan travels as the clicked view's tag, a JSON object. The factory receives
        // the buy view through a supplier.
        plan.setTag(new JSONObject().put("plan", "year"));
        BuyingViewClickListener.create(() -> buy).onClick(plan);
        // Runs the task on the calling thread and hands its result to the consumer or its
        // exception to the error handler, so the purchase completes inside onClick.
        ActionHandler now = (task, consumer, errors) -> {
            try {
                consumer.accept(task.call());
            } catch (Exception e) {
                errors.onError(e);
            }
        };
        BuyingClickHandler.create(act, now).onClick(buy);
        // The unpaid answer comes back as the "data" extra, and the screen closes.
        assertEquals(BillingClient.UNPAID, shadowOf(act).getResultIntent().getStringExtra("data"));
        assertTrue(act.isFinishing());
        BuyingErrorHandler.create(act).onError(new IllegalStateException("timeout"));
        assertEquals("timeout", ShadowToast.getTextOfLatestToast());
    }

    /**
     * instrumentedPackages adds billing to the classes Robolectric instruments, which a shadow of
     * a non-Android class needs before it takes effect.
     */
    @Test
    @Config(shadows = ShadowPaidBilling.class, instrumentedPackages = "billing")
    public void homeShowsLoadedMembershipAndOpensBuying() throws Exception {
        UserHomeAct act = Robolectric.buildActivity(UserHomeAct.class).setup().get();
        HomeLoadRunnable.getInstance().run();
        // With the shadow answering paid, a successful load sets the title to the paid-member
        // text.
        UserHomeCompletionCallback.create(act).onResult(Task.Status.SUCCESS, null, null);
        assertEquals(act.getString(R.string.member_paid), act.getTitle().toString());
        assertNull(UserHomeCallable.getInstance().call());
        // A failed load shows its exception's message as a toast.
        UserHomeCompletionCallback.create(act).onResult(Task.Status.FAILED, null, new IllegalStateException("offline"));
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
        UserHomeErrorHandler.create(act).onError(new IllegalStateException("denied"));
        assertEquals("denied", ShadowToast.getTextOfLatestToast());
        UserHomeClickListener.create(act).onClick(new View(act));
        assertEquals(BuyingAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
