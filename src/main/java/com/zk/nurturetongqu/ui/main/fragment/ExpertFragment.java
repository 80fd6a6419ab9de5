/*
 * Builds the expert section's tabs from a server dictionary. initData requests the entries for the
 * key expert, and each returned entry becomes one tab title and one ExpertChildrenFragment. Titles
 * and pages are kept at the same index in two parallel lists handed to the pager adapter. The
 * TabLayout is tied to the ViewPager once the adapter exists, and tapping the search field opens
 * the video search screen.
 */
package com.zk.nurturetongqu.ui.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.DictExpertBean;
import com.zk.nurturetongqu.ui.common.SeacherVideoActivity;
import com.zk.nurturetongqu.ui.main.adapter.VpVideoAdapter;
import com.zk.nurturetongqu.ui.main.childrenfragment.ExpertChildrenFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpertFragment extends BaseFragment {

    @BindView(R.id.tl_expert)
    TabLayout tlExpert;
    @BindView(R.id.vp_expert)
    ViewPager vpExpert;
    Unbinder unbinder;
    /**
     * Tab pages, filled in step with strings so that index i in each list describes the same
     * dictionary entry.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    private VpVideoAdapter vpVideoAdapter;
@BindView(R.id.et_seacher)
    TextView etSeacher;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        getQueryExpert();
    }

    /**
     * Results are appended to the lists. The first successful reply creates the adapter, attaches
     * it and links the tabs, while later replies only notify the existing adapter. A status other
     * than "1", or a failed request, leaves the tabs unchanged.
     */
    private void getQueryExpert() {
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/getdict")
                .tag(this)
                .params("keys", "expert")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DictExpertBean dictExpertBean = new Gson().fromJson(response.body(), DictExpertBean.class);
                        if (dictExpertBean.getStatus().equals("1")){
                            for (int i = 0; i < dictExpertBean.getData().size(); i++) {
                                strings.add(dictExpertBean.getData().get(i).getName());
                                mFragments.add(ExpertChildrenFragment.newInstance(dictExpertBean.getData().get(i)));
                            }
                            if (vpVideoAdapter == null) {
                                // The child fragment manager is used because the pages are nested
                                // inside this fragment.
                                vpVideoAdapter = new VpVideoAdapter(getChildFragmentManager(), strings, mFragments);
                                vpExpert.setAdapter(vpVideoAdapter);
                                tlExpert.setupWithViewPager(vpExpert);
                            } else {
                                vpVideoAdapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void Event() {
        etSeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SeacherVideoActivity.class);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding follows super.onCreateView so the fields refer to the view returned here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
