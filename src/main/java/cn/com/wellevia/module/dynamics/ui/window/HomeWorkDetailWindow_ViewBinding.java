/*
 * Binds HomeWorkDetailWindow's layout views to its fields and routes clicks on three buttons to
 * its onViewClicked, in the form ButterKnife uses for its bindings. ButterKnife.bind finds this
 * class by its name and calls the constructor with the window and its inflated view. The
 * constructor looks up each view by id and fails with a message naming the field when one is
 * missing or has the wrong type. unbind clears those fields and listeners once and throws on any
 * later call.
 */
package cn.com.wellevia.module.dynamics.ui.window;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

public class HomeWorkDetailWindow_ViewBinding implements Unbinder {

    /**
     * The window being bound; unbind sets it to null, so a second unbind is detected.
     */
    private HomeWorkDetailWindow target;

    /**
     * Clickable views kept only so unbind can remove their listeners; they are not fields of the
     * window.
     */
    private View detailView;
    private View confirmView;
    private View trainTypeView;

    public HomeWorkDetailWindow_ViewBinding(HomeWorkDetailWindow target, View view) {
        this.target = target;
        //头像
        target.imHead = Utils.findRequiredViewAsType(view, R.id.im_head, "field 'imHead'", ImageView.class);
        //名字
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        //时间
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        //1星
        target.oneStar = Utils.findRequiredViewAsType(view, R.id.oneStar, "field 'oneStar'", ImageView.class);
        //2星
        target.twoStar = Utils.findRequiredViewAsType(view, R.id.twoStar, "field 'twoStar'", ImageView.class);
        //3星
        target.threeStar = Utils.findRequiredViewAsType(view, R.id.threeStar, "field 'threeStar'", ImageView.class);
        //4星
        target.fourStar = Utils.findRequiredViewAsType(view, R.id.fourStar, "field 'fourStar'", ImageView.class);
        //等级
        target.tvScores = Utils.findRequiredViewAsType(view, R.id.tv_scores, "field 'tvScores'", TextView.class);
        //标题
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        //描述
        target.tvDescription = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'tvDescription'", TextView.class);
        //第几次作业
        target.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        //班级名称
        target.tvClassName = Utils.findRequiredViewAsType(view, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        // The detail panel whose top and bottom bound the area that handleTouch leaves open.
        target.reDetail = Utils.findRequiredViewAsType(view, R.id.re_detail, "field 'reDetail'", RelativeLayout.class);
        // The last argument names the method that needs this view and is used in the error text
        // when the id is absent.
        View view1 = Utils.findRequiredView(view, R.id.tv_detail, "method 'onViewClicked'");
        detailView = view1;
        // DebouncingOnClickListener ignores clicks that follow too quickly, then passes the view
        // to onViewClicked, which switches on its id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm and class buttons get the same listener, so one switch in the window handles
        // all three.
        view1 = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.traintType, "method 'onViewClicked'");
        trainTypeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeWorkDetailWindow target = this.target;
        // A second unbind finds target cleared and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.imHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.oneStar = null;
        target.twoStar = null;
        target.threeStar = null;
        target.fourStar = null;
        target.tvScores = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.tvNumber = null;
        target.tvClassName = null;
        target.reDetail = null;

        // Removing the listeners drops the anonymous classes that hold target.
        detailView.setOnClickListener(null);
        detailView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        trainTypeView.setOnClickListener(null);
        trainTypeView = null;
    }
}
