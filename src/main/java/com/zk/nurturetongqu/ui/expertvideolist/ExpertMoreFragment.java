/*
 * Shows a paged list of experts of one type, grouped under first-letter headers. newInstance
 * stores the type key in the arguments, onCreate reads it, initData asks for page 1, and each
 * load-more asks for the next page. Each successful reply is added to experts, and the whole
 * collection is regrouped by handleContact into header and expert rows in lists, which the adapter
 * displays. Tapping an expert row opens ExpertVideoActivity with that expert's details. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.zk.nurturetongqu.ui.expertvideolist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.ExpertBean;
import com.zk.nurturetongqu.bean.MySection;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;
import com.zk.nurturetongqu.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ExpertMoreFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the type; onCreate reads it back into key.
     */
    private static final String ARG_PARAM1 = "ARG_PARAM1";
    @BindView(R.id.rv_more_expert)
    RecyclerView rvMoreExpert;
    @BindView(R.id.sml_expert)
    SmartRefreshLayout smlExpert;
    Unbinder unbinder;

    /**
     * Sent as the "type" parameter of every request; it stays null if no arguments were set.
     */
    private String key;
    /**
     * Last page number requested. It is reset to 1 in onCreate and initData, and each load-more
     * adds 1 before sending.
     */
    private int page = 1;
    private ExpertMoreRvAdapter expertMoreRvAdapter;
    /**
     * Rows shown by the adapter, headers and experts mixed. It is cleared and refilled in place,
     * never replaced, so the adapter built from it sees new rows after notifyDataSetChanged.
     */
    private ArrayList<MySection> lists = new ArrayList<>();
    // every page loaded so far: a new page is grouped under the letters with them
    private ArrayList<ExpertBean.DataBean> experts = new ArrayList<>();


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param key Parameter 1.
     * @return A new instance of fragment ExpertMoreFragment.
     */
    public static ExpertMoreFragment newInstance(String key) {
        ExpertMoreFragment fragment = new ExpertMoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            key = getArguments().getString(ARG_PARAM1);
        }
        page = 1;
    }

    @Override
    protected void initView() {
        rvMoreExpert.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        // Starts again from the first page, so the reply takes the branch that clears both lists
        // and builds a new adapter.
        page = 1;
        getMoreExpert(1);
    }

    /**
     * The parameter page hides the field. The callback below tests the number this request was
     * sent with, not the field's current value. Ten experts are asked for per page, and the tag
     * ties the request to this fragment in OkGo.
     */
    private void getMoreExpert(int page) {
        OkGo.<String>get(" http://api.example/eduvideo/app/expert/getexpert").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("type", key)
                .params("pagenum", String.valueOf(page))
                .params("pagesize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ExpertBean expertBean = new Gson().fromJson(response.body(), ExpertBean.class);
                        if (expertBean.getStatus().equals("1")) {
                            // The first page resets experts before adding, so a repeated initData
                            // does not duplicate anyone, and gives the view a new adapter.
                            if (page == 1) {
                                lists.clear();
                                experts.clear();
                                experts.addAll(expertBean.getData());
                                lists.addAll(handleContact(experts));
                                expertMoreRvAdapter = new ExpertMoreRvAdapter(getActivity(), R.layout.item_more_expert, R.layout.item_more_expert_head, lists);
                                rvMoreExpert.setAdapter(expertMoreRvAdapter);
                            } else {
                                // Later pages are added to the full set and the whole set is
                                // regrouped. A new expert can therefore land under an earlier
                                // letter, not just at the end.
                                experts.addAll(expertBean.getData());
                                lists.clear();
                                lists.addAll(handleContact(experts));
                                // Covers a later page whose reply arrives while no adapter exists
                                // yet; in that case the adapter is created here instead of
                                // notified.
                                if (expertMoreRvAdapter != null) {
                                    expertMoreRvAdapter.notifyDataSetChanged();
                                } else {
                                    expertMoreRvAdapter = new ExpertMoreRvAdapter(getActivity(), R.layout.item_more_expert, R.layout.item_more_expert_head, lists);
                                    rvMoreExpert.setAdapter(expertMoreRvAdapter);
                                }
                            }
                            // Set again after every successful reply. The listener reads lists at
                            // click time, so it always sees the latest grouping.
                            expertMoreRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Header rows carry no expert and are ignored. position
                                    // indexes lists directly because it is the adapter's own data.
                                    if (!lists.get(position).isHeader) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("exid", lists.get(position).t.getExid());
                                        bundle.putString("headImg", lists.get(position).t.getHeadImg());
                                        bundle.putString("uname", lists.get(position).t.getUname());
                                        bundle.putString("signname", lists.get(position).t.getSignname());
                                        bundle.putString("iscollect", lists.get(position).t.getIscollect());
                                        bundle.putString("memo", lists.get(position).t.getMemo());
                                        startActivity(ExpertVideoActivity.class, bundle);
                                    }
                                }
                            });

                        } else {
                            ToastUtil.shortShow(expertBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Turns experts into sorted section rows. Each name's getPingYin key is collected, the keys
     * are sorted with ContactComparator, and a header is inserted before the first key of each new
     * letter. For example, keys li, 1a, wang, liu sort to li, liu, wang, 1a, which gives the rows
     * [L] li liu [W] wang [#] 1a. Each key must be non-empty, since its first character is read.
     */
    private ArrayList<MySection> handleContact(ArrayList<ExpertBean.DataBean> dataList) {
        ArrayList<MySection> sectionsList = new ArrayList<>();

        ArrayList<String> dataString = new ArrayList<>();
        // experts whose names give the same pinyin share a key: each keeps its place in the list under it
        Map<String, ArrayList<ExpertBean.DataBean>> dataMap = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            String pingY = Utils.getPingYin(dataList.get(i).getUname());
            // Creates the list for a key only the first time the key is seen, so experts whose
            // keys repeat are added to the same list in fetch order.
            if (!dataMap.containsKey(pingY)) dataMap.put(pingY, new ArrayList<ExpertBean.DataBean>());
            dataMap.get(pingY).add(dataList.get(i));
            dataString.add(pingY);
        }
        // Collections.sort is stable and the comparator looks only at the first character, so keys
        // with the same initial keep their fetch order.
        Collections.sort(dataString, new ContactComparator());
        ArrayList<String> headChars = new ArrayList<>();
        for (int i = 0; i < dataString.size(); i++) {
            String s = dataString.get(i);
            // Upper-cases with the English locale so that the A–Z range test below is not affected
            // by the device locale.
            String headChar = ("" + s.charAt(0)).toUpperCase(Locale.ENGLISH);
            Log.e("sss", headChar + "character--");
            if (!headChars.contains(headChar)) {
                // Tests A–Z through char codes. The comparator puts every non-letter key last, so
                // one "#" header collects them all after the letter sections.
                if (headChar.hashCode() >= "A".hashCode() && headChar.hashCode() <= "Z".hashCode()) {
                    headChars.add(headChar);
                    sectionsList.add(new MySection(true, headChar));
                } else if (!headChars.contains("#")) {
                    headChars.add("#");
                    sectionsList.add(new MySection(true, "#"));
                }
            }
            // Takes the first unused expert for this key. If two experts share key s, s appears
            // twice in dataString, and the two removals hand them out in order.
            sectionsList.add(new MySection(dataMap.get(s).remove(0)));

        }
        return sectionsList;

    }

    @Override
    protected void Event() {
        smlExpert.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After the first page, the first load-more sends pagenum 2, then 3, and so on,
                // ten experts each.
                page += 1;
                getMoreExpert(page);
                // Closes the load-more indicator as soon as the request is sent, without waiting
                // for the reply.
                smlExpert.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_more;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can drop the view references; the base class creates
        // the view before binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvMoreExpert and smlExpert. A reply arriving after this finds them null.
        unbinder.unbind();
    }
}
