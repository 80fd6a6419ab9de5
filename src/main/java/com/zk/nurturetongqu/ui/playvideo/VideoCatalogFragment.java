/*
 * Shows the catalog of one video as a vertical list and opens the entry the user taps. newInstance
 * puts the video ID into the fragment arguments, and onCreate reads it back into vid. initData
 * then asks the server for that ID's catalog, sending the stored token. When the reply's status is
 * "1", the entries go into a new CatalogRvAdapter. A tap on a row starts PlayVideoActivity with
 * that row's vid in a Bundle.
 */
package com.zk.nurturetongqu.ui.playvideo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.VideoCataLogBean;
import com.zk.nurturetongqu.ui.playvideo.adapter.CatalogRvAdapter;
import com.zk.nurturetongqu.utils.SharedPreferUtils;

/**
 * 视频目录
 */
public class VideoCatalogFragment extends BaseFragment {
    @BindView(R.id.rv_video_catalog)
    RecyclerView rvVideoCatalog;

    /**
     * Starts empty and is replaced in onCreate only when arguments exist; getString returns null
     * if the key is absent.
     */
    private String vid = "";
    private CatalogRvAdapter catalogRvAdapter;
    /**
     * The same key is used by newInstance to write the ID and by onCreate to read it.
     */
    private static final String ARG_PARAM1 = "ARG_PARAM1";

    /**
     * @param param1 VID视频ID
     * @return A new instance of fragment VideoCatalogFragment.
     */
    public static VideoCatalogFragment newInstance(String param1) {
        // The ID goes through setArguments rather than a field, so it is still there when Android
        // recreates the fragment through its no-argument constructor.
        VideoCatalogFragment fragment = new VideoCatalogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vid = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_catalog;
    }

    @Override
    protected void initView() {
        // Sets the layout manager now, since the adapter is only attached later when the catalog
        // reply arrives.
        rvVideoCatalog.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Tagging the request with this fragment lets OkGo cancel it by tag. The token comes from
     * shared preferences and may be empty when no one is logged in.
     */
    @Override
    protected void initData() {
        //获取目录
        OkGo.<String>get(" http://api.example/eduvideo/app/video/getvideocatelog").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("vid", vid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole body is parsed into VideoCataLogBean. Any status other than
                        // "1" leaves the list empty and shows no message.
                        final VideoCataLogBean videoCataLogBean = new Gson().fromJson(response.body(), VideoCataLogBean.class);
                        if (videoCataLogBean.getStatus().equals("1")) {
                            catalogRvAdapter = new CatalogRvAdapter(getActivity(), R.layout.item_video_catalog, videoCataLogBean.getData());
                            rvVideoCatalog.setAdapter(catalogRvAdapter);
                            catalogRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    // position indexes the same getData() list that was handed to
                                    // the adapter, so row n opens the nth entry's vid.
                                    bundle.putString("vid", videoCataLogBean.getData().get(position).getVid());
                                    startActivity(PlayVideoActivity.class, bundle);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Nothing to wire here, because the item click listener can only be attached after the adapter
     * exists.
     */
    @Override
    protected void Event() {
    }
}
