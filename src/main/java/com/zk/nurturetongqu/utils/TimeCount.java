/*
 * The button's text is captured once at construction and restored by onFinish. Each tick disables
 * the button and relabels it. If the activity is finishing, the tick cancels the timer instead, so
 * onFinish never runs.
 */
package com.zk.nurturetongqu.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/** Countdown on a send-code button: disabled and showing the seconds left ("60s"), then enabled with its text back. */
public class TimeCount extends CountDownTimer {
    private final Button button;
    private final Activity activity;
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, Button button, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.activity = activity;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        button.setEnabled(false);
        // Rounds up to whole seconds: 59001 ms shows 60s, while 59000 ms shows 59s.
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
