/*
 * Shows a splash screen whose root layout fades from 30% to full opacity over 1.5 seconds, then
 * opens MainActivity when the fade ends.
 */
package com.zk.nurturetongqu.ui.index;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.ui.main.activity.MainActivity;

public class WelcomeActivity extends BaseActivityImp {

    RelativeLayout rootLayout;
    private AlphaAnimation animation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        // The splash root is the view that fades, so it must exist in activity_welcome or
        // startAnimation in initData fails on null.
        rootLayout= (RelativeLayout) findViewById(R.id.splash_root);

    }

    @Override
    protected void initData() {
        animation=new AlphaAnimation(0.3f,1.0f);
        animation.setDuration(1500);
        rootLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The only route to the main screen is this callback, which runs once the 1500 ms
                // fade completes.
                startActivity(MainActivity.class);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    protected void initEvent() {

    }
}
