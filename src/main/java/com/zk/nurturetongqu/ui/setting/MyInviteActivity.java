/*
 * Shows the user's stored invite code and a paged list of invited users, fetched from the server
 * ten at a time. Every fetch goes through getMyInvite. Its success callback merges rows into the
 * lists array and either creates the adapter on the first data or notifies it afterwards. pagenum
 * is shared between the load-more and refresh handlers and records the last page requested.
 */
package com.zk.nurturetongqu.ui.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.bean.MyInviteBean;
import com.zk.nurturetongqu.model.Api;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 我的邀请
 */
public class MyInviteActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_my_invite)
    RecyclerView rvMyInvite;
    @BindView(R.id.srl_my_invite)
    SmartRefreshLayout srlMyInvite;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    private MyInviteAdapter myInviteAdapter;
    /**
     * Load-more increments this before requesting and refresh resets it to 1. It advances whatever
     * the reply, so after page 1 two load-mores request pages 2 and 3.
     */
    private int pagenum = 1;
    /**
     * The adapter is handed this list by reference, so a later clear or addAll changes what it
     * shows once it is notified.
     */
    private ArrayList<MyInviteBean.DataBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.barColor(R.color.title_color).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的邀请");
        // SharedPreferUtils returns an empty string for a missing key, so without a stored code
        // the label ends at the colon.
        tvInviteCode.setText("我的邀请码：" + SharedPreferUtils.getInstance().get(this, "invite"));
        rvMyInvite.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        getMyInvite(1);
    }

    /**
     * 获取邀请列表
     *
     * @param page
     */
    private void getMyInvite(int page) {
        OkGo.<String>get(Api.getMyInvite)
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("pagenum", String.valueOf(page))
                .params("pagesize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyInviteBean myInviteBean = new Gson().fromJson(response.body(), MyInviteBean.class);
                        if (myInviteBean.getStatus().equals("1")) {
                            // Page 1 replaces the rows instead of appending, so a refresh does not
                            // duplicate rows already shown.
                            if (page == 1) {
                                lists.clear();
                            }
                            lists.addAll(myInviteBean.getData());
                            // The adapter is built only on the first successful reply. Later
                            // replies just notify it, because it already holds lists.
                            if (myInviteAdapter == null) {
                                myInviteAdapter = new MyInviteAdapter(R.layout.item_my_invite, lists);
                                rvMyInvite.setAdapter(myInviteAdapter);
                            } else {
                                myInviteAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.shortShow(myInviteBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlMyInvite.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pagenum++;
                getMyInvite(pagenum);
                // This runs right after the request is sent, not in the callback, so the indicator
                // closes before the page arrives.
                srlMyInvite.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenum = 1;
                getMyInvite(1);
                srlMyInvite.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite;
    }
}
