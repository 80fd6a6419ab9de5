/*
 * Lists the user's orders from the server, ten per page, behind pull-to-refresh and load-more.
 * getMyOrder is the only fetch path. On a status of "1" it merges rows into lists, clearing first
 * for page 1, and creates the adapter once or notifies it afterwards. Any other status shows the
 * server message as a toast. pagenum is shared by the two gesture handlers.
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
import com.zk.nurturetongqu.bean.MyOrderBean;
import com.zk.nurturetongqu.model.Api;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.srl_my_order)
    SmartRefreshLayout srlMyOrder;

    private MyOrderAdapter myOrderAdapter;
    /**
     * Last page requested. Load-more increments it before the request and refresh resets it to 1.
     * It advances even when a page fails or comes back empty.
     */
    private int pagenum = 1;
    /**
     * The adapter holds this same list, so clearing or appending here changes what it shows after
     * notifyDataSetChanged.
     */
    private ArrayList<MyOrderBean.DataBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.barColor(R.color.title_color).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的订单");
        rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        getMyOrder(1);
    }

    /**
     * 获取订单列表
     *
     * @param page
     */
    private void getMyOrder(int page) {
        // Sends the stored token, the page number as a string and a fixed page size of "10".
        OkGo.<String>get(Api.getMyOrder)
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("pagenum", String.valueOf(page))
                .params("pagesize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyOrderBean myOrderBean = new Gson().fromJson(response.body(), MyOrderBean.class);
                        if (myOrderBean.getStatus().equals("1")) {
                            // Page 1 replaces the rows, so a refresh shows the first page alone
                            // instead of appending it again.
                            if (page == 1) {
                                lists.clear();
                            }
                            lists.addAll(myOrderBean.getData());
                            // The first successful reply builds and attaches the adapter, and
                            // later replies only notify it.
                            if (myOrderAdapter == null) {
                                myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, lists);
                                rvMyOrder.setAdapter(myOrderAdapter);
                            } else {
                                myOrderAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.shortShow(myOrderBean.getMsg());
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
        srlMyOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pagenum++;
                getMyOrder(pagenum);
                // Called right after sending, not in the callback, so the spinner stops before the
                // data arrives.
                srlMyOrder.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenum = 1;
                getMyOrder(1);
                srlMyOrder.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }
}
