/*
 * Screen that searches videos by name and lists the matches. initView gives the list its layout
 * manager, and initEvent wires the text box, search icon and back icon. Each text change and each
 * tap on the search icon calls requestForWebData, which sends the token and trimmed query. On a
 * status of "1" it replaces the list's adapter with the returned videos; otherwise it shows the
 * server message. Tapping a result opens PlayVideoActivity with that video's vid.
 */
package com.zk.nurturetongqu.ui.common;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.bean.IndexVideoBean;
import com.zk.nurturetongqu.ui.main.adapter.VideoRvAdapter;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;
import com.zk.nurturetongqu.widget.FullyLinearLayoutManager;

public class SeacherVideoActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_searcher)
    ImageView ivSearcher;
    @BindView(R.id.rv_search_index)
    RecyclerView rvSearchIndex;
    @BindView(R.id.srl_search_index)
    SmartRefreshLayout srlSearchIndex;
    private VideoRvAdapter videoRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar through the immersion bar the base class supplies; init applies
        // the setting.
        mImmersionBar.statusBarColor(R.color.title_color)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seacher_video;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets the layout manager once here so that each adapter set later by requestForWebData
        // can draw its rows.
        rvSearchIndex.setLayoutManager(new FullyLinearLayoutManager(this));
    }

    /**
     * Builds a fresh adapter for every successful reply rather than updating one, so the rows and
     * the click handler always match the same response. Requests are not cancelled, so whichever
     * reply arrives last decides what is shown.
     */
    private void requestForWebData() {
        OkGo.<String>get(" http://api.example/eduvideo/app/video/searchbyname")
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("name", etSearch.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        IndexVideoBean indexVideoBean = new Gson().fromJson(response.body(), IndexVideoBean.class);
                        // Only the exact string "1" counts as success; any other status, including
                        // another success-like value, goes to the toast branch.
                        if (indexVideoBean.getStatus().equals("1")) {
                            videoRvAdapter = new VideoRvAdapter(SeacherVideoActivity.this, R.layout.item_index_video, indexVideoBean.getData());
                            rvSearchIndex.setAdapter(videoRvAdapter);
                            videoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    // Reads vid from the captured response's data at the tapped
                                    // position. The adapter was built from that same list, so the
                                    // positions line up.
                                    bundle.putString("vid", indexVideoBean.getData().get(position).getVid());
                                    startActivity(PlayVideoActivity.class, bundle);
                                }
                            });
                        } else {
                            ToastUtil.shortShow(indexVideoBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        // Searches as the user types: entering "abc" fires afterTextChanged three times, so three
        // requests are sent with queries "a", "ab" and "abc".
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                requestForWebData();
            }
        });

        ivSearcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches again with the current text, even if it has not changed since the last
                // reply.
                requestForWebData();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
