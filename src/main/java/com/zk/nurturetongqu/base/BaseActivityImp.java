package com.zk.nurturetongqu.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Base of every activity: sets the layout, binds the views, then initView, initData and initEvent.
 * Subclasses style {@link #mImmersionBar} and call its init() after super.onCreate.
 */
public abstract class BaseActivityImp extends AppCompatActivity {
    protected ImmersionBar mImmersionBar;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // no unbind on destroy: an answer that comes after the screen closed still finds its views
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        initView();
        initData();
        initEvent();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startThenKill(Class<?> cls) {
        startActivity(cls);
        finish();
    }
}
