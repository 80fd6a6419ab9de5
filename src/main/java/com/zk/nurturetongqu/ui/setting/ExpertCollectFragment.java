/*
 * Fetches the user's collected experts once, when initData runs, and shows them in a RecyclerView.
 * The request asks for page 1 with a page size of 10. It sends the stored token and type "1". On
 * status "1" a new ExpertChildrenRvAdapter is built over the returned list. Tapping a row copies
 * that expert's fields into a Bundle and opens ExpertVideoActivity. Any other status shows the
 * server's message as a toast. The view fields are bound in onCreateView and cleared in
 * onDestroyView, so the network callback depends on the view still being bound when it runs.
 */
package com.zk.nurturetongqu.ui.setting;

import android.os.Bundle;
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
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.ExpertBean;
import com.zk.nurturetongqu.ui.expertvideolist.ExpertVideoActivity;
import com.zk.nurturetongqu.ui.main.adapter.ExpertChildrenRvAdapter;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;
import com.zk.nurturetongqu.widget.FullyLinearLayoutManager;

/**
 * 专家收藏
 */
public class ExpertCollectFragment extends BaseFragment {


    /**
     * Set by the ButterKnife bind in onCreateView and set back to null when onDestroyView unbinds.
     */
    @BindView(R.id.rv_expert_collect)
    RecyclerView rvExpertCollect;
    @BindView(R.id.sml_expert_collect)
    SmartRefreshLayout smlExpertCollect;
    /**
     * Keeps the binding made in onCreateView so that onDestroyView can release the bound view
     * fields.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_collect;
    }

    @Override
    protected void initView() {
        rvExpertCollect.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        // Only page 1 is ever requested, because no other caller in this class passes a later
        // page.
        getExpertCollect(1);
    }

    /**
     * Each successful call builds a new adapter instead of appending, so any later page would
     * replace the rows shown rather than add to them.
     */
    private void getExpertCollect(int pagenum) {
        // tag(this) tags the request with this fragment, so OkGo can cancel it by that tag.
        OkGo.<String>get(" http://service.example/eduvideo/app/common/getmycollect").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("type", "1")
                .params("pagenum", String.valueOf(pagenum))
                .params("pagesize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the whole body with Gson, and the status is compared as the
                        // string "1", not as a number.
                        final ExpertBean expertBean = new Gson().fromJson(response.body(), ExpertBean.class);
                        if (expertBean.getStatus().equals("1")) {
                            // A fresh adapter is created on every success and replaces whatever
                            // adapter the RecyclerView had before.
                            ExpertChildrenRvAdapter expertChildrenRvAdapter = new ExpertChildrenRvAdapter(getActivity(), R.layout.item_children_expert, expertBean.getData());
                            rvExpertCollect.setAdapter(expertChildrenRvAdapter);
                            expertChildrenRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Reads from the final expertBean captured by this listener,
                                    // so position indexes the same list that was handed to the
                                    // adapter.
                                    ExpertBean.DataBean item = expertBean.getData().get(position);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("exid", item.getExid());
                                    bundle.putString("headImg", item.getHeadImg());
                                    bundle.putString("uname", item.getUname());
                                    bundle.putString("signname", item.getSignname());
                                    bundle.putString("iscollect", item.getIscollect());
                                    bundle.putString("memo", item.getMemo());
                                    // startActivity(Class, Bundle) is a helper from BaseFragment
                                    // that passes the six string extras to ExpertVideoActivity.
                                    startActivity(ExpertVideoActivity.class, bundle);
                                }
                            });
                        } else {
                            ToastUtil.shortShow(expertBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void Event() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by the base class, which must contain both bound ids.
        unbinder=ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call both bound view fields are null.
        unbinder.unbind();
    }
}
