/*
 * Lists news items of one category page by page: the category arrives through newInstance, getInfo
 * requests a page of ten for its key, and SmartRefreshLayout gestures choose which page.
 * Pull-to-refresh resets pageCurrent to 1, which clears infoList and installs a fresh adapter.
 * Load-more increments pageCurrent and appends the next page to the same list, notifying the
 * existing adapter. A tapped item's title, URL and id are passed to InfoDetailsActivity, and views
 * are bound in onCreateView and released in onDestroyView.
 */
package com.zk.nurturetongqu.ui.main.childrenfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.DictInfoBean;
import com.zk.nurturetongqu.bean.InfoBean;
import com.zk.nurturetongqu.ui.infodetail.InfoDetailsActivity;
import com.zk.nurturetongqu.ui.main.adapter.InfoRvAdapter;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import java.util.ArrayList;

public class InfoChildrenFragment extends BaseFragment {

    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    /**
     * Handle from ButterKnife.bind, used by onDestroyView to clear rvInfo and srlInfo.
     */
    Unbinder unbinder;
    @BindView(R.id.srl_info)
    SmartRefreshLayout srlInfo;
    /**
     * Bundle key shared by newInstance and onCreate for the category.
     */
    private static final String ARG_PARAM1 = "param1";

    private DictInfoBean.DataBean dataBean;
    /**
     * Page last requested; onRefresh sets it to 1 and onLoadMore raises it by one before
     * requesting, so the first load-more asks for page 2.
     */
    private int pageCurrent = 1;
    private InfoRvAdapter infoRvAdapter;
    /**
     * Backing list shared by the adapter and the click listener; because the adapter holds this
     * list, appending to it and notifying is enough to show new rows.
     */
    private ArrayList<InfoBean.DataBean> infoList = new ArrayList<>();

    public static InfoChildrenFragment newInstance(DictInfoBean.DataBean dataBean) {
        InfoChildrenFragment fragment = new InfoChildrenFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments dataBean stays null, and getInfo reads its key on every request.
        if (getArguments() != null) {
            dataBean = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    protected void initView() {
        rvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    protected void initData() {
        // The first load takes the page-1 path, the same one a refresh takes, so it clears the
        // list and creates the adapter.
        getInfo(1);
    }

    /**
     * 获取列表页信息
     * 请求方式：GET
     * 参数：
     * token：token
     * type：资讯类别
     * pagenum：
     * pagesize：
     */

    private void getInfo(final int pageNum) {
        // pageNum is sent as the pagenum query string while the page size stays ten.
        OkGo.<String>get(" http://api.example/eduvideo/app/info/getinfo").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("type", dataBean.getKey())
                .params("pagenum", pageNum + "")
                .params("pagesize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        InfoBean infoBean = new Gson().fromJson(response.body(), InfoBean.class);
                        if (infoBean.getStatus().equals("1")) {
                            // Page 1 replaces the contents and installs a new adapter; later pages
                            // append, e.g. page 2 adds up to ten rows after the first ten.
                            if (pageNum == 1) {
                                infoList.clear();
                                infoList.addAll(infoBean.getData());
                                infoRvAdapter = new InfoRvAdapter(getActivity(), R.layout.item_rv_info, infoList);
                                rvInfo.setAdapter(infoRvAdapter);
                            } else {
                                infoList.addAll(infoBean.getData());
                                // The adapter can still be null on a later page if the first
                                // page's response did not succeed, so in that case it is created
                                // here.
                                if (infoRvAdapter != null) {
                                    infoRvAdapter.notifyDataSetChanged();
                                } else {
                                    infoRvAdapter = new InfoRvAdapter(getActivity(), R.layout.item_rv_info, infoList);
                                    rvInfo.setAdapter(infoRvAdapter);
                                }
                            }
                            // Set again after every successful response; the listener reads
                            // infoList at click time, so it also covers rows appended later.
                            infoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", infoList.get(position).getTitle());
                                    bundle.putString("url", infoList.get(position).getUrl());
                                    bundle.putString("infoid", infoList.get(position).getInfo_id());
                                    startActivity(InfoDetailsActivity.class, bundle);
                                }
                            });
                        } else {
                            ToastUtil.shortShow(infoBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void Event() {
        srlInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the page number sent is the one after the
                // last page loaded.
                pageCurrent++;
                getInfo(pageCurrent);
                // The 1000 ms delay ends the loading indicator on a timer, independent of when the
                // asynchronous request returns.
                srlInfo.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to the first page, which makes getInfo clear the list instead of appending.
                pageCurrent = 1;
                getInfo(pageCurrent);
                srlInfo.finishRefresh(1000);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here assigns rvInfo and srlInfo from the view BaseFragment inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        // Layout that must contain the rv_info and srl_info ids bound above.
        return R.layout.fragment_info_children;
    }

}
