package com.dradera.shadowside.user.act;

import app.ipc.ToastUtil;
import billing.BillingClient;
import core.ActionHandler;
import core.ViewHandler;

import android.content.Intent;
import android.view.View;

import com.dradera.shadowside.base.BaseAct;

import org.json.JSONObject;

public class BuyingAct extends BaseAct {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    static void selectOption(ViewHandler handler, View view) {
        handler.getTarget().setTag(view.getTag());
    }

    static void startPayment(BuyingAct act, ActionHandler handler, View view) {
        handler.execute(BuyingJsonCallable.create((JSONObject) view.getTag()), BuyingStringConsumer.create(act),
                BuyingErrorHandler.create(act));
    }

    static String pay(JSONObject order) {
        return BillingClient.pay(order.toString());
    }

    static void finishWithResult(BuyingAct act, String result) {
        act.setResult(RESULT_OK, new Intent().putExtra("data", result));
        act.finish();
    }

    static void handleError(BuyingAct act, Throwable error) {
        ToastUtil.show(error.getMessage());
    }
}
