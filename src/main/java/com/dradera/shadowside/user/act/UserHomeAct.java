package com.dradera.shadowside.user.act;

import app.ipc.ToastUtil;
import billing.BillingClient;
import core.Task;

import android.content.Intent;
import android.view.View;

import com.dradera.shadowside.R;
import com.dradera.shadowside.base.BaseAct;

public class UserHomeAct extends BaseAct {

    private static boolean paid;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    static void refreshHome() {
        paid = BillingClient.isPaid();
    }

    static Void loadHome() {
        refreshHome();
        return null;
    }

    static void openBuying(UserHomeAct act, View view) {
        act.startActivity(new Intent(act, BuyingAct.class));
    }

    static void onHomeLoaded(UserHomeAct act, Task.Status status, Void arg, Throwable error) {
        if (status == Task.Status.FAILED) {
            handleError(act, error);
        } else {
            act.setTitle(paid ? R.string.member_paid : R.string.member_unpaid);
        }
    }

    static void handleError(UserHomeAct act, Throwable error) {
        ToastUtil.show(error.getMessage());
    }
}
