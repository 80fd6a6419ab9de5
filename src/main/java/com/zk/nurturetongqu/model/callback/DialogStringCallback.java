/*
 * Shows a progress dialog from the start of a request until it finishes; subclasses still have to
 * handle the result in onSuccess.
 */
package com.zk.nurturetongqu.model.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

/** A StringCallback that shows a progress dialog while the request runs. */
public abstract class DialogStringCallback extends StringCallback {
    private final ProgressDialog dialog;

    public DialogStringCallback(Activity activity) {
        dialog = new ProgressDialog(activity);
        // A tap outside the dialog does not close it. The back key still can, because
        // setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // The isShowing checks make a second start or a second finish do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
