/*
 * Shows one sub-category's video list with a row of filter tags above it, paging ten videos per
 * request with pull-to-refresh and load-more. Startup makes two requests: one fetches the
 * dictionary entries for the child key to build the tags, and the other loads page 1 of videos.
 * Picking a tag stores its key in mintype and reloads from page 1. Refresh resets to page 1 and
 * load-more advances pageCurrent. Every video request sends parentKey, childrenKey, mintype and
 * the page, and tapping a video opens the player with that video's vid.
 */
package com.zk.nurturetongqu.ui.indexmenu;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.DictInfoBean;
import com.zk.nurturetongqu.bean.IndexVideoBean;
import com.zk.nurturetongqu.ui.main.adapter.VideoRvAdapter;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Set;

public class IndexMenuFragment extends BaseFragment {
    /**
     * Argument keys under which newInstance stores the parent and child keys that onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "ARG_PARAM1";
    private static final String ARG_PARAM2 = "ARG_PARAM2";
    @BindView(R.id.t_flowlayout)
    TagFlowLayout tFlowlayout;
    @BindView(R.id.rv_index_menu)
    RecyclerView rvIndexMenu;
    @BindView(R.id.srl_index_menu)
    SmartRefreshLayout srlIndexMenu;

    /**
     * Set in onCreateView and released in onDestroyView; its unbind throws if it is called twice.
     */
    Unbinder unbinder;

    private String parentKey;
    private String childrenKey;

    /**
     * Key of the selected filter tag; it stays empty until a tag is picked, so the first load
     * sends an empty mintype.
     */
    private String mintype = "";
    private VideoRvAdapter videoRvAdapter;
    private ArrayList<IndexVideoBean.DataBean> videoLists = new ArrayList<>();
    private ArrayList<DictInfoBean.DataBean> lists = new ArrayList<>();

    private TagAdapter mAdapter;

    /**
     * Page number shared by refresh, load-more and tag selection; page 1 replaces the list instead
     * of appending to it.
     */
    private int pageCurrent = 1;


    /**
     * Keys go in the arguments Bundle rather than fields so they survive the system recreating the
     * fragment.
     */
    public static IndexMenuFragment newInstance(String parentKey, String childrenKey) {
        IndexMenuFragment fragment = new IndexMenuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, parentKey);
        args.putString(ARG_PARAM2, childrenKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parentKey = getArguments().getString(ARG_PARAM1);
            childrenKey = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Loads one page of videos. Page 1 replaces the list and installs a fresh adapter. Any other
     * page appends to the shared list and notifies the existing adapter, creating one only if none
     * exists. For example, after pages 1 and 2 the list holds up to 20 items, and a refresh brings
     * it back to at most 10.
     */
    private void getMenuInfo(final int pagCurrent) {
        // The login token saved in shared preferences is sent with each video request.
        OkGo.<String>get(" http://api.example/eduvideo/app/video/getvideo").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("maxtype", parentKey)
                .params("type", childrenKey)
                .params("mintype", mintype)
                .params("pagenum", String.valueOf(pagCurrent))
                .params("pagesize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        IndexVideoBean videoBean = gson.fromJson(response.body(), IndexVideoBean.class);
                        if (videoBean.getStatus().equals("1")) {
                            if (pagCurrent == 1) {
                                videoLists.clear();
                                videoLists.addAll(videoBean.getData());
                                videoRvAdapter = new VideoRvAdapter(getActivity(), R.layout.item_index_video, videoLists);
                                rvIndexMenu.setAdapter(videoRvAdapter);
                            } else {
                                videoLists.addAll(videoBean.getData());
                                if (videoRvAdapter != null) {
                                    videoRvAdapter.notifyDataSetChanged();
                                } else {
                                    videoRvAdapter = new VideoRvAdapter(getActivity(), R.layout.item_index_video, videoLists);
                                    rvIndexMenu.setAdapter(videoRvAdapter);
                                }
                            }
                            // The click listener is set again after every successful page because
                            // page 1 builds a new adapter. Its lookup by position matches the row,
                            // since the adapter wraps this same videoLists.
                            videoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("vid", videoLists.get(position).getVid());
                                    startActivity(PlayVideoActivity.class, bundle);
                                }
                            });
                        } else {
                            // A status other than "1" shows the server's msg as a toast and leaves
                            // the current list as it was.
                            ToastUtil.shortShow(videoBean.getMsg());
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_menu;
    }

    @Override
    protected void initView() {
        // Rows can only be laid out once this layout manager is set, before getMenuInfo installs
        // an adapter.
        rvIndexMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        srlIndexMenu.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeResources(R.color.colorRed, R.color.colorGreen, R.color.colorBlue));
        srlIndexMenu.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    @Override
    protected void initData() {
        // The tag request and the video request run independently, so their responses may arrive
        // in either order.
        getMenuData(childrenKey);
        getMenuInfo(1);
    }

    private void getMenuData(String key) {
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/getdict").tag(this)
                .params("keys", key)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Clearing first stops the tag list growing if this runs again; when the
                        // status fails, the list stays empty and an empty tag row is shown.
                        lists.clear();
                        Gson gson = new Gson();
                        DictInfoBean dictInfoBean = gson.fromJson(response.body(), DictInfoBean.class);
                        if (dictInfoBean.getStatus().equals("1")) {
                            // The extra first tag has an empty key, so picking it sends an empty
                            // mintype, which matches the unfiltered first load.
                            lists.add(new DictInfoBean.DataBean("全部", "", "", ""));
                            lists.addAll(dictInfoBean.getData());
                        }
                        mAdapter = new TagAdapter<DictInfoBean.DataBean>(lists) {
                            @Override
                            public View getView(FlowLayout parent, int position, DictInfoBean.DataBean dataBean) {
                                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_building_style,
                                        tFlowlayout, false);
                                tv.setText(dataBean.getName());
                                return tv;
                            }

                            // Selection styling: the chosen tag gets the selected background and
                            // blue text, and unselected tags get the normal background and grey
                            // text.
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            public void onSelected(int position, View view) {
                                view.setSelected(true);
                                view.setBackground(getResources().getDrawable(R.drawable.building_style_select));
                                TextView tv = (TextView) view;
                                tv.setTextColor(getResources().getColor(R.color.color_blue));
                            }

                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            public void unSelected(int position, View view) {
                                view.setSelected(false);
                                view.setBackground(getResources().getDrawable(R.drawable.building_style_normal));
                                TextView tv = (TextView) view;
                                tv.setTextColor(getResources().getColor(R.color.bar_grey));
                            }
                        };
                        // Pre-selects index 0, the empty-key tag, so the tag row starts out
                        // matching the unfiltered list.
                        mAdapter.setSelectedList(0);
                        tFlowlayout.setAdapter(mAdapter);
                        tFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                // a set holding one selected index hashes to that index; an empty set gives 0
                                mintype = lists.get(selectPosSet.hashCode()).getKey();
                                // A new filter restarts at page 1 so the previous filter's rows
                                // are replaced, not appended.
                                pageCurrent = 1;
                                getMenuInfo(pageCurrent);
                            }
                        });
                    }
                });
    }

    @Override
    protected void Event() {
        srlIndexMenu.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the shared counter before requesting, so the first load-more after a
                // refresh asks for page 2.
                pageCurrent++;
                getMenuInfo(pageCurrent);
                // The footer and header close after a fixed 1000 ms delay, not when the response
                // arrives.
                srlIndexMenu.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageCurrent = 1;
                getMenuInfo(pageCurrent);
                srlIndexMenu.finishRefresh(1000);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow the base class's inflation, because it searches the view that call
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }
}
