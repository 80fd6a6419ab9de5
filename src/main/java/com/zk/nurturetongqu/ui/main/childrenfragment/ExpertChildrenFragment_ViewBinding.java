/*
 * Connects ExpertChildrenFragment to its inflated layout: the constructor looks up nine views by
 * id and assigns them to the fragment's fields, and unbind sets those same fields back to null.
 * Construction must come first, and unbind can run only once per instance.
 */
package com.zk.nurturetongqu.ui.main.childrenfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.widget.MyRecyclerView;

public class ExpertChildrenFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null so a second call can be detected.
     */
    private ExpertChildrenFragment target;

    @UiThread
    public ExpertChildrenFragment_ViewBinding(ExpertChildrenFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time, naming the field in its message, if the id is
        // absent or the view has another type, instead of leaving the field null.
        target.ivFlowers = Utils.findRequiredViewAsType(source, R.id.iv_flowers, "field 'ivFlowers'", ImageView.class);
        target.rvHotRecommend = Utils.findRequiredViewAsType(source, R.id.rv_hot_recommend, "field 'rvHotRecommend'", MyRecyclerView.class);
        target.ivExpertFlowers = Utils.findRequiredViewAsType(source, R.id.iv_expert_flowers, "field 'ivExpertFlowers'", ImageView.class);
        target.rvExpertRecommend = Utils.findRequiredViewAsType(source, R.id.rv_expert_recommend, "field 'rvExpertRecommend'", MyRecyclerView.class);
        target.ivVideoFlowers = Utils.findRequiredViewAsType(source, R.id.iv_video_flowers, "field 'ivVideoFlowers'", ImageView.class);
        target.rvCourseRecommend = Utils.findRequiredViewAsType(source, R.id.rv_course_recommend, "field 'rvCourseRecommend'", MyRecyclerView.class);
        target.tvMoreExpert1 = Utils.findRequiredViewAsType(source, R.id.tv_more_expert1, "field 'tvMoreExpert1'", TextView.class);
        target.tvMoreExpert2 = Utils.findRequiredViewAsType(source, R.id.tv_more_expert2, "field 'tvMoreExpert2'", TextView.class);
        target.tvMoreExpert3 = Utils.findRequiredViewAsType(source, R.id.tv_more_expert3, "field 'tvMoreExpert3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertChildrenFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view tree.
        target.ivFlowers = null;
        target.rvHotRecommend = null;
        target.ivExpertFlowers = null;
        target.rvExpertRecommend = null;
        target.ivVideoFlowers = null;
        target.rvCourseRecommend = null;
        target.tvMoreExpert1 = null;
        target.tvMoreExpert2 = null;
        target.tvMoreExpert3 = null;
    }
}
