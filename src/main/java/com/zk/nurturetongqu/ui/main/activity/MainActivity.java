/*
 * Hosts the app's five bottom tabs, switching fragments inside one container, and asks the server
 * for a newer app version from initData. initView builds the fragment array, choosing the fifth
 * tab's fragment from the stored token, and adds only the first two fragments. onClick adds the
 * others the first time they are picked and hides the previous one. currentTabIndex ties the
 * fragments array to the mTabs buttons; it is saved in onSaveInstanceState and replayed in
 * onCreate. A second back press within two seconds sends the user to the home screen.
 */
package com.zk.nurturetongqu.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.bean.VersionBean;
import com.zk.nurturetongqu.ui.main.fragment.ExpertFragment;
import com.zk.nurturetongqu.ui.main.fragment.IndexFragment;
import com.zk.nurturetongqu.ui.main.fragment.InformationFragment;
import com.zk.nurturetongqu.ui.main.fragment.MyFragment;
import com.zk.nurturetongqu.ui.main.fragment.MyUnloginFragment;
import com.zk.nurturetongqu.ui.main.fragment.VideoFragment;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.Utils;

public class MainActivity extends BaseActivityImp implements View.OnClickListener {
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.btn_index)
    RadioButton btnIndex;
    @BindView(R.id.btn_video)
    RadioButton btnVideo;
    @BindView(R.id.btn_expert)
    RadioButton btnExpert;
    @BindView(R.id.btn_information)
    RadioButton btnInformation;
    @BindView(R.id.btn_my)
    RadioButton btnMy;


    /**
     * Tab position chosen by the latest click, 0 to 4 in mTabs order; onClick leaves it unchanged
     * for any view id it doesn't list.
     */
    private int index;

    private IndexFragment indexFragment;
    private VideoFragment videoFragment;
    private ExpertFragment expertFragment;
    private InformationFragment informationFragment;
    private MyFragment myFragment;

    private MyUnloginFragment myUnloginFragment;
    /**
     * Five fragments indexed like mTabs; slot 4 is only set in initView, so a later login or
     * logout doesn't swap it while this activity lives.
     */
    private Fragment[] fragments;



    // 当前fragment的index
    private int currentTabIndex;

    /**
     * Tab buttons in position order; entry i must match fragments[i] and the index onClick assigns
     * for that button's id.
     */
    private RadioButton[] mTabs;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replays a click on the saved tab so both the fragment and the button selection follow
        // it. This needs mTabs already filled. A saved tab of 0 changes no fragment, since
        // currentTabIndex starts at 0.
        if (savedInstanceState != null) {
            onClick(mTabs[savedInstanceState.getInt("tab")]);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        indexFragment = new IndexFragment();
        videoFragment = new VideoFragment();
        expertFragment = new ExpertFragment();
        informationFragment = new InformationFragment();
        myFragment = new MyFragment();
        myUnloginFragment = new MyUnloginFragment();
        mTabs = new RadioButton[5];
        // An empty stored token picks MyUnloginFragment for the fifth tab and any other value
        // picks MyFragment; both objects are created either way.
        if(SharedPreferUtils.getInstance().get(MainActivity.this,"token").equals("")){
            fragments = new Fragment[]{indexFragment, videoFragment, expertFragment, informationFragment, myUnloginFragment};
        }else {
            fragments = new Fragment[]{indexFragment, videoFragment, expertFragment, informationFragment, myFragment};
        }

        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        // after a restart the restored tabs give way to the new ones; onCreate shows the saved tab again
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fragment_container) trx.remove(restored);
        }
        // Only the home and video fragments are added here, with video hidden; the other three are
        // added lazily by onClick.
        trx.add(R.id.fragment_container, indexFragment)
                .add(R.id.fragment_container, videoFragment)
                .hide(videoFragment)
                .show(indexFragment)
                .commit();

        mTabs[0] = btnIndex;
        mTabs[1] = btnVideo;
        mTabs[2] = btnExpert;
        mTabs[3] = btnInformation;
        mTabs[4] = btnMy;

        mTabs[0].setOnClickListener(this);
        mTabs[1].setOnClickListener(this);
        mTabs[2].setOnClickListener(this);
        mTabs[3].setOnClickListener(this);
        mTabs[4].setOnClickListener(this);

        // 把第一个tab设为选中状态
        mTabs[0].setSelected(true);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        getVersionByOkGo();
    }

    /**
     * Fetches version info with a GET carrying the token and type 0. It offers a download only
     * when status is "1" and the server's version_code beats the local version: server 12 against
     * local 11 shows the dialog, while 11 against 11 does nothing. version_code arrives as a
     * string and goes through Integer.valueOf, so a non-numeric value throws inside the callback.
     */
    private void getVersionByOkGo() {
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/getversion")
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("type", "0").execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        VersionBean versionBean = new Gson().fromJson(response.body(),VersionBean.class);
                        if(versionBean.getStatus().equals("1")&&Integer.valueOf(versionBean.getData().getVersion_code())>Utils.getLocalVersion(MainActivity.this)){
                            DownloadBuilder builder = AllenVersionChecker
                                    .getInstance()
                                    .downloadOnly(UIData.create().setDownloadUrl(versionBean.getData().getUrl()).setTitle("检测到新版本").setContent(versionBean.getData().getMemo()));
                            // An isupdate of "0" gives a plain download dialog; any other string
                            // takes the forced-update branch, whose listener adds no behaviour of
                            // its own.
                            if (versionBean.getData().getIsupdate().equals("0")){
                                // 不强制更新
                                builder
                                        .executeMission(MainActivity.this);
                            }else {
                                // 强制更新
                                builder
                                        .setForceUpdateListener(new ForceUpdateListener() {
                                            @Override
                                            public void onShouldForceUpdate() {
                                            }
                                        })
                                        .executeMission(MainActivity.this);
                            }
                        }

                    }
                });
    }

    /**
     * Queries the same endpoint through the version library's own request, sent as a JSON POST. A
     * status of "1" yields dialog data built like the OkGo path's but with no version comparison.
     * Any other status returns null, so no update data is produced.
     */
    private void getVersion() {


        HttpParams params = new HttpParams();
        params.put("token", SharedPreferUtils.getInstance().get(this, "token"));
        params.put("type", "0");
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestMethod(HttpRequestMethod.POSTJSON)
                .setRequestUrl(" http://api.example/eduvideo/app/sys/getversion")
                .setRequestParams(params)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        Log.e("sss", result);
                        VersionBean versionBean = new Gson().fromJson(result, VersionBean.class);
                        if (versionBean.getStatus().equals("1")) {
                            UIData uiData = UIData.create().setDownloadUrl(versionBean.getData().getUrl()).setTitle("检测到新版本").setContent(versionBean.getData().getMemo());
                            uiData.getVersionBundle().putString("key", "your value");
                            return uiData;
                        }

                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                }).executeMission(this);
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked button to a tab position; an id not listed keeps the previous index.
        switch (v.getId()) {
            case R.id.btn_index:
                index = 0;
                break;
            case R.id.btn_video:
                index = 1;
                break;
            case R.id.btn_expert:
                index = 2;
                break;
            case R.id.btn_information:
                index = 3;
                break;
            case R.id.btn_my:
                index = 4;

                break;

        }
        // Switching hides the current fragment, adds the target on first use, then shows it. Going
        // from 0 to 2 the first time hides the home fragment and adds and shows the expert one.
        // Clicking the current tab skips the transaction.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }

        // Selection moves even when the tab didn't change, and currentTabIndex is updated only
        // after both arrays were read with the old value.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "tab" so onCreate can replay it after the activity is recreated.
        outState.putInt("tab", currentTabIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit to the home screen. A press at time t after a long
        // gap shows the toast and records t; a press at t+1500 launches the home intent, while one
        // at t+2500 shows the toast again. The activity itself isn't finished, and returning true
        // consumes the key either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//判断是否点击了返回键
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
