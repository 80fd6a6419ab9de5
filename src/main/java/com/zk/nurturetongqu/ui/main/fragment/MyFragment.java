/*
 * Shows the signed-in user's profile page. initData fills the header from values cached in
 * SharedPreferUtils ("headImg", "nickname", "invite", "usertype"), styles the rank and invite
 * entry by user type, and loads the first four play records into a list. Tapping the avatar opens
 * a camera or gallery picker; the cropped image is uploaded through QiniuUtils, and the returned
 * path is then sent to the head-image endpoint. Tapping the name opens a dialog whose text is sent
 * to the nickname endpoint. Each endpoint's status "1" reply updates the view and the cached
 * value, and the `type` field set in initData and onHiddenChanged steers the click handlers.
 */
package com.zk.nurturetongqu.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.IndexVideoBean;
import com.zk.nurturetongqu.ui.main.adapter.VideoRvAdapter;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.ui.setting.MyAccountActivity;
import com.zk.nurturetongqu.ui.setting.MyCollectActivity;
import com.zk.nurturetongqu.ui.setting.MyInviteActivity;
import com.zk.nurturetongqu.ui.setting.MyOrderActivity;
import com.zk.nurturetongqu.ui.setting.RecentlySeeActivity;
import com.zk.nurturetongqu.ui.setting.SettingActivity;
import com.zk.nurturetongqu.utils.GlideUtils;
import com.zk.nurturetongqu.utils.QiniuUtils;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;
import com.zk.nurturetongqu.widget.ActionSheetDialog;
import com.zk.nurturetongqu.widget.FullyLinearLayoutManager;
import com.zk.nurturetongqu.widget.dialog.CommonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle and view wiring come from BaseFragment, which this class extends through getLayoutId,
 * initView, initData and Event, plus its startActivity helpers.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.civ_head_icon)
    CircleImageView civHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_watch_record)
    RecyclerView rvWatchRecord;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_visit_code)
    TextView tvVisitCode;
    @BindView(R.id.iv_my_set)
    ImageView ivMySet;
    @BindView(R.id.ll_my_collect)
    LinearLayout llMyCollect;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.ll_my_invite)
    LinearLayout llMyInvite;
    /**
     * Holds the binding made in onCreateView, so that onDestroyView can clear the bound view
     * fields again.
     */
    Unbinder unbinder;

    /**
     * Badge image that changes with the user type, alongside tvRank, ivInvite and tvInvite.
     */
    @BindView(R.id.img_oneself)
    ImageView imgOneself;
    /**
     * 当前加载的用户的类型，已定义为 1vip用户  2加盟商
     */
    private String type;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Re-reads "usertype" whenever the fragment is shown or hidden, so the labels follow a type
     * change made while it was hidden. The mapping matches initData: "1" gives the VIP label and
     * invite entry, "2" gives the franchisee label and the account icon and text, and any other
     * value gives the ordinary-user label.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The stored value must be non-null here, because the branches below call equals on it.
        type = SharedPreferUtils.getInstance().get(getActivity(), "usertype");
        if (type.equals("1")) {
            tvRank.setText("VIP用户");
            ivInvite.setImageResource(R.mipmap.icon_my_invite);
            imgOneself.setImageResource(R.mipmap.icon_vip_oneself);
            tvInvite.setText("我的邀请");
        } else if (type.equals("2")) {
            tvRank.setText("加盟商");
            ivInvite.setImageResource(R.mipmap.icon_my_account);
            tvInvite.setText("我的账户");
            imgOneself.setImageResource(R.mipmap.icon_join_oneself);
        } else {
            tvRank.setText("普通用户");
            ivInvite.setImageResource(R.mipmap.icon_my_invite);
            tvInvite.setText("我的邀请");
            imgOneself.setImageResource(R.mipmap.icon_putong_oneself);
        }
    }

    /**
     * The layout manager is set here, before getRecentlySee attaches an adapter to the same
     * RecyclerView.
     */
    @Override
    protected void initView() {
        rvWatchRecord.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
    }

    /**
     * Fills the header from the cached user values first and starts the play-record request last.
     */
    @Override
    protected void initData() {
        // Loads the avatar from whatever "headImg" holds; getUpheadIcon rewrites that key after a
        // successful change.
        GlideUtils.loadImageView(getActivity(), SharedPreferUtils.getInstance().get(getActivity(), "headImg"), civHeadIcon);
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the placeholder
        // name.
        if (TextUtils.isEmpty(SharedPreferUtils.getInstance().get(getActivity(), "nickname"))) {
            tvName.setText("无名用户");
        } else {
            tvName.setText(SharedPreferUtils.getInstance().get(getActivity(), "nickname"));
        }
        tvVisitCode.setText(SharedPreferUtils.getInstance().get(getActivity(), "invite"));
        // Caching the type in the field lets the handlers wired in Event branch on it without
        // reading preferences again.
        type = SharedPreferUtils.getInstance().get(getActivity(), "usertype");
        if (type.equals("1")) {
            tvRank.setText("VIP用户");
            ivInvite.setImageResource(R.mipmap.icon_my_invite);
            imgOneself.setImageResource(R.mipmap.icon_vip_oneself);
            tvInvite.setText("我的邀请");
        } else if (type.equals("2")) {
            tvRank.setText("加盟商");
            ivInvite.setImageResource(R.mipmap.icon_my_account);
            tvInvite.setText("我的账户");
            imgOneself.setImageResource(R.mipmap.icon_join_oneself);
        } else {
            tvRank.setText("普通用户");
            ivInvite.setImageResource(R.mipmap.icon_my_invite);
            tvInvite.setText("我的邀请");
            imgOneself.setImageResource(R.mipmap.icon_putong_oneself);
        }
        getRecentlySee();

    }

    /**
     * Requests page 1 with a page size of 4, so at most four recent records appear; tag(this) ties
     * the request to this fragment for OkGo's cancel-by-tag.
     */
    private void getRecentlySee() {
        OkGo.<String>get(" http://api.example/eduvideo/app/video/playrecord").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("pagenum", "1")
                .params("pagesize", "4")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // The reply is parsed straight into IndexVideoBean, and each successful
                        // reply builds a new adapter that replaces the previous one.
                        final IndexVideoBean indexVideoBean = gson.fromJson(response.body(), IndexVideoBean.class);

                        final VideoRvAdapter adapter = new VideoRvAdapter(getActivity(), R.layout.item_index_video, indexVideoBean.getData());

                        rvWatchRecord.setAdapter(adapter);
                        // position indexes the same getData() list handed to the adapter, so the
                        // "vid" put in the Bundle belongs to the tapped row.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vid", indexVideoBean.getData().get(position).getVid());
                                startActivity(PlayVideoActivity.class, bundle);
                            }
                        });
                    }
                });
    }


    /**
     * Builds an action sheet that cannot be dismissed by back or by an outside touch. Both items
     * start PictureSelector with request code 188, so onActivityResult handles a camera shot and a
     * gallery pick the same way.
     */
    private void getAlterHeadImg() {
        new ActionSheetDialog(getActivity())
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Camera path: one image, cropped under a circular dimmed layer,
                                // with compression on for images of 100 KB and above.
                                PictureSelector.create(MyFragment.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .maxSelectNum(1)// 最大图片选择数量 int
                                        .minSelectNum(1)// 最小选择数量 int
                                        .selectionMode(1)
                                        .previewImage(true)
                                        .isCamera(true)
                                        .enableCrop(true)// 是否裁剪
                                        .compress(true)
                                        .showCropFrame(false)// 是否显示裁剪矩形边框
                                        .showCropGrid(false)
                                        .glideOverride(160, 160)
                                        .hideBottomControls(false)// 是否显示uCrop工具栏
                                        .circleDimmedLayer(true)
                                        .previewEggs(false)
                                        .showCropFrame(false)//是否显示裁剪边框。
                                        .showCropGrid(false)
                                        .freeStyleCropEnabled(false)
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .forResult(188);
                            }
                        }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Gallery path: four thumbnails per row, one image, synchronous
                                // compression, and selectList passed as the preselection, so the
                                // previous pick shows as already chosen.
                                PictureSelector.create(MyFragment.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)// 最大图片选择数量 int
                                        .minSelectNum(1)// 最小选择数量 int
                                        .imageSpanCount(4)// 每行显示个数 int
                                        .selectionMode(1)
                                        .isCamera(true)
                                        .enableCrop(true)// 是否裁剪
                                        .compress(true)// 是否压缩 true or false
                                        .synOrAsy(true)//同步true或异步false 压缩
                                        .glideOverride(160, 160)
                                        .hideBottomControls(false)// 是否显示uCrop工具栏
                                        .showCropFrame(false)// 是否显示裁剪矩形边框
                                        .showCropGrid(false)// 是否显示裁剪矩形网格
                                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                                        .circleDimmedLayer(true)
                                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .forResult(188);//结果回调onActivityResult code
                            }
                        }).show();
    }

    /**
     * Registers all tap handlers on the bound views; the handlers that branch read the `type`
     * field, not the preferences.
     */
    @Override
    protected void Event() {
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RecentlySeeActivity.class);
            }
        });
        //跳到设置界面
        ivMySet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SettingActivity.class);
            }
        });
        // Tapping the invite code sets tvRank again from the cached type, using the same three-way
        // mapping as initData.
        tvVisitCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type.equals("1")) {
                    tvRank.setText("VIP用户");
                } else if (type.equals("2")) {
                    tvRank.setText("加盟商");
                } else {
                    tvRank.setText("普通用户");
                }
            }
        });
        //修改当前默认头像
        civHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAlterHeadImg();
            }
        });
        //添加监听器
        llMyCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyCollectActivity.class);
            }
        });
        llMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyOrderActivity.class);
            }
        });

        // Type "2" opens MyAccountActivity, matching the account label set for that type; every
        // other type opens MyInviteActivity.
        llMyInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type.equals("2")) {
                    startActivity(MyAccountActivity.class);
                } else {
                    startActivity(MyInviteActivity.class);
                }

            }
        });
        // Opens a centred dialog 800 wide that animates up from the bottom and can be dismissed by
        // the user.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog dialog = new CommonDialog.Builder(getActivity())
                        .setView(R.layout.alter_name_dialog)    //设置dialog布局
                        .setWidth(800)
                        .fromBottomToMiddle()                   //从底部动画过去
                        .setCancelable(true)
                        .show();
                // The EditText content is sent as typed, empty or not, and the dialog closes at
                // once without waiting for the reply.
                dialog.setOnClickListener(R.id.bt_alter, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getaltername(((EditText) dialog.getView(R.id.et_nikename)).getText().toString());
                        dialog.dismiss();
                    }
                });
            }
        });

    }


    /**
     * Sends the token and the new nickname. On status "1" the name is cached under "nickname" and
     * shown; the server's msg is toasted either way. For example, {"status":"0","msg":"…"} only
     * shows the toast. A reply missing either key throws JSONException, which is caught and
     * printed, so no toast appears.
     */
    private void getaltername(final String text) {

        OkGo.<String>get(" http://api.example/eduvideo/app/sys/upduname")
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("nickname",text)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String status=jsonObject.getString("status");
                            String msg=jsonObject.getString("msg");
                            if(status.equals("1")){
                                SharedPreferUtils.getInstance().putString(getActivity(),"nickname",text);
                                tvName.setText(text);
                            }
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Keeps the last picker result; the gallery setup passes it back as the preselection.
     */
    private  List<LocalMedia> selectList=new ArrayList<>();
    /**
     * Acts only on RESULT_OK for request code 188. It uploads the compressed file of the first
     * selected item, a path that the compress(true) option in both picker setups asks for.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    QiniuUtils.from(getActivity()).queue(new File(selectList.get(0).getCompressPath()), new QiniuUtils.UploadListener() {
                        @Override
                        public void onSuccess(File path, String qiniuPath) {
                            getUpheadIcon(qiniuPath);
                        }

                        // An upload error leaves the avatar and the cached "headImg" as they were.
                        @Override
                        public void onError(int errorCode) {

                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the token and the uploaded image path. On status "1" it reloads the avatar from that
     * path and stores it under "headImg", so the next initData shows it too; msg is toasted
     * whenever both keys parse.
     */
    private void getUpheadIcon(final String path) {
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/updheadimg")
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("headimg",path)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg=jsonObject.getString("msg");
                            String status=jsonObject.getString("status");
                            if(status.equals("1")){
                                GlideUtils.loadImageView(getActivity(),path,civHeadIcon);
                                SharedPreferUtils.getInstance().putString(getActivity(),"headImg",path);

                            }
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding after super nulls the bound view fields once the view hierarchy is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
