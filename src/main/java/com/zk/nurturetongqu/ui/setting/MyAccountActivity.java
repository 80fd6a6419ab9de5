/*
 * 我的账号 screen: shows the user's sub-accounts with paging, three count labels and an add-account
 * dialog. getMyAccount sends the token, the stored mobile, the page and a page size of 10. On
 * status "1" it rewrites the labels, then either refills the shared list and creates an adapter
 * for page 1, or appends and notifies for later pages. The pagenum field tracks load-more paging,
 * and both pull-to-refresh and a successful add reset it to 1. lists is the single backing list
 * handed to the adapter, so changes show after notifyDataSetChanged.
 */
package com.zk.nurturetongqu.ui.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.zk.nurturetongqu.bean.MyAccoutBean;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;
import com.zk.nurturetongqu.widget.dialog.CommonDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的账号
 */
public class MyAccountActivity extends BaseActivityImp {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv_my_account)
    RecyclerView rvMyAccount;
    @BindView(R.id.srl_my_account)
    SmartRefreshLayout srlMyAccount;
    @BindView(R.id.tv_total_account)
    TextView tvTotalAccount;
    @BindView(R.id.tv_other_account)
    TextView tvOtherAccount;
    @BindView(R.id.tv_already_account)
    TextView tvAlreadyAccount;

    /**
     * Created when page 1 succeeds, or when a later page arrives while it is still null. It always
     * wraps lists.
     */
    private MyAccountAdapter myAccountAdapter;
    /**
     * The last page requested; load-more increments it, and refresh and a successful add set it
     * back to 1.
     */
    private int pagenum = 1;
    /**
     * The same instance is cleared and refilled rather than replaced, which keeps the adapter
     * looking at current data.
     */
    private ArrayList<MyAccoutBean.DataBeanX.DataBean> lists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initData() {
        // pagenum already starts at 1, so this first load matches the field.
        getMyAccount(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mImmersionBar comes from BaseActivityImp and colours the status bar.
        mImmersionBar
                .barColor(R.color.title_color).init();

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的账号");
        // Shows the menu text as the 添加 action whose click opens the add-account dialog.
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("添加");
        rvMyAccount.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 获取列表
     *
     * @param page
     */
    private void getMyAccount(int page) {
        OkGo.<String>get(" http://service.example/eduvideo/app/common/getmyaccount")
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("mobile",SharedPreferUtils.getInstance().get(this, "mobile"))
                .params("pagenum", String.valueOf(page))
                .params("pagesize","10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        MyAccoutBean myAccoutBean = gson.fromJson(response.body(), MyAccoutBean.class);
                        if (myAccoutBean.getStatus().equals("1")) {
                            tvTotalAccount.setText("总账号："+myAccoutBean.getData().getTotalnum());
                            tvOtherAccount.setText("剩余账号："+myAccoutBean.getData().getMarginnum());
                            // The opened count is total minus remaining: totalnum "20" and
                            // marginnum "5" show 15. Both values must parse as integers, or
                            // Integer.valueOf throws NumberFormatException.
                            tvAlreadyAccount.setText("已开通："+(Integer.valueOf(myAccoutBean.getData().getTotalnum())-Integer.valueOf(myAccoutBean.getData().getMarginnum())));

                            if (page == 1) {
                                // Clearing first means a refresh replaces the rows instead of
                                // duplicating them.
                                lists.clear();
                                lists.addAll(myAccoutBean.getData().getData());
                                myAccountAdapter = new MyAccountAdapter(R.layout.item_my_accout, lists);
                                rvMyAccount.setAdapter(myAccountAdapter);
                            } else {
                                // The adapter can still be null here if a later page succeeds
                                // before any page-1 response has.
                                if (myAccountAdapter != null) {
                                    lists.addAll(myAccoutBean.getData().getData());
                                    myAccountAdapter.notifyDataSetChanged();
                                } else {
                                    lists.addAll(myAccoutBean.getData().getData());
                                    myAccountAdapter = new MyAccountAdapter(R.layout.item_my_accout, lists);
                                    rvMyAccount.setAdapter(myAccountAdapter);
                                }
                            }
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

        srlMyAccount.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent, for example from 1 to 2, whether
                // or not that request succeeds.
                pagenum++;
                getMyAccount(pagenum);
                // finishLoadMore runs right after the request is queued, not in its callback, so
                // the loading indicator stops before data arrives. The same holds for
                // finishRefresh below.
                srlMyAccount.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagenum = 1;
                getMyAccount(1);
                srlMyAccount.finishRefresh();
            }
        });

        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog dialog = new CommonDialog.Builder(MyAccountActivity.this)
                        .setView(R.layout.add_account_dialog)
                        .setWidth(900)
                        .fromBottomToMiddle()
                        .setCancelable(true)
                        .show();
                dialog.setOnClickListener(R.id.bt_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String phone = ((EditText) dialog.getView(R.id.et_phone_number)).getText().toString();
                        // Unlike the reset screen, the phone is not trimmed here, so surrounding
                        // spaces count toward the required 11 characters.
                        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                            addMyAccount(phone);
                            // The dialog closes on both valid and invalid input, so a rejected
                            // number must be typed again in a new dialog.
                            dialog.dismiss();
                        } else {
                            ToastUtil.shortShow("输入的格式手机号码不正确");
                            dialog.dismiss();
                        }
                    }
                });
            }
        });

    }


    /**
     * 添加账号
     *
     * @param phone
     */
    private void addMyAccount(String phone) {
        OkGo.<String>get(" http://service.example/eduvideo/app/common/newaccount")
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("mobile",phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // On success page 1 is reloaded so the new account and updated counts
                            // appear. The server message is shown as a toast for both outcomes.
                            if (status.equals("1")) {
                                pagenum = 1;
                                getMyAccount(1);
                            }
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
