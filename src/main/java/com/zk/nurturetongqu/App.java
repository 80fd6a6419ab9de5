package com.zk.nurturetongqu;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.zk.nurturetongqu.utils.ToastUtil;

/** The application: starts OkGo and gives ToastUtil its context. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().init(this);
        ToastUtil.init(this);
    }
}
