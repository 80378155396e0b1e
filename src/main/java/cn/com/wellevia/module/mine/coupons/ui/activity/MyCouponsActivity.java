/*
 * Shows the user's coupons under three status tabs (activated, used, expiry), pages them in from
 * MineApi, and lets the user redeem a code. Each fetched page goes into a per-status cache in
 * mMap, and it is copied into the displayed list mData only if its status is still the selected
 * one. Switching tabs refills mData from that cache or fetches page 1. A redeemed coupon that can
 * be merged opens a merge dialog. A successful merge reloads the current tab and then lists the
 * courses the merged coupon applies to. Each course in that list opens a confirm-order web page.
 * The pull-to-refresh layout drives refresh and load-more through the shared page counter index.
 */
package cn.com.wellevia.module.mine.coupons.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.wellevia.R;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.databinding.ItemCouponCourseBinding;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.coupons.bean.CouponModel;
import cn.com.wellevia.module.mine.coupons.bean.RangCourseBean;
import cn.com.wellevia.module.mine.coupons.bean.RelationCoupon;
import cn.com.wellevia.module.mine.coupons.ui.adapter.CouponAdapter;
import cn.com.wellevia.utils.QwkUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.adapter.AbsAdapter;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.DisplayUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyCouponsActivity extends BaseActivity {
    @BindView(R.id.tv_app_com_title)
    TextView tvAppComTitle;
    @BindView(R.id.un_use)
    TextView unUse;
    @BindView(R.id.use)
    TextView use;
    @BindView(R.id.expired)
    TextView expired;
    @BindView(R.id.ed_coupon)
    EditText edCoupon;
    @BindView(R.id.coupon_list)
    RecyclerView couponList;
    @BindView(R.id.load)
    SmartRefreshLayout load;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Rows on screen; the same list instance is handed to CouponAdapter, so every change must be
     * followed by a matching notify call.
     */
    private ArrayList<CouponModel> mData = new ArrayList<>();
    /**
     * Cache of every page loaded so far, keyed by status string; initData creates the three lists,
     * and refresh, redeem and merge clear one of them to force a reload.
     */
    private Map<String, List<CouponModel>> mMap = new HashMap<>();
    /**
     * Order must match mTextView (unUse, use, expired), because updateTab turns a status into a
     * tab by its position here.
     */
    private String[] mStatus = {"activated", "used", "expiry"};
    private String mStatu = "activated";// 这里记录优惠券状态  activated：未使用  used：已使用   expiry：已过期
    /**
     * Page number sent with the next request, starting at 1 and shared by all tabs; load-more
     * increments it, and failure or no network rolls it back.
     */
    private int index = 1;
    private List<TextView> mTextView = new ArrayList<>();
    private CouponAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_coupons);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        load.setEnableOverScrollDrag(true);
        load.setEnableOverScrollBounce(true);
        mTextView.add(unUse);
        mTextView.add(use);
        mTextView.add(expired);
        adapter = new CouponAdapter(this, mData);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        couponList.setLayoutManager(layoutManager);
        couponList.setAdapter(adapter);
        // Adds a 12dp gap above the first row only.
        couponList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.top = DisplayUtils.dp2px(view.getContext(), 12.0F);
                }
            }
        });
        Drawable drawable = getResources().getDrawable(R.drawable.title_line);
        // setCompoundDrawables draws using the drawable's existing bounds, so the underline is
        // sized to 46x3dp first.
        drawable.setBounds(0, 0, DisplayUtils.dp2px(this, 46.0F), DisplayUtils.dp2px(this, 3.0F));
        unUse.setCompoundDrawables(null, null, null, drawable);
        unUse.setTextColor(getResources().getColor(R.color.color_1A1A1A));
        unUse.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAppComTitle.setText("我的优惠券");
    }

    @Override
    public void initData() {
        // Creates the lists before the first fetch so that mMap.get returns a list for each of the
        // three statuses.
        mMap.put("used", new ArrayList<>());
        mMap.put("activated", new ArrayList<>());
        mMap.put("expiry", new ArrayList<>());
        getData();
    }

    @Override
    public void initEvent() {
        load.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Requests the next page; getData or onFail undoes this if the request can't be
                // made or fails.
                index++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                index = 1;
                // Clears only the current tab's cache; getData then runs with index 1, and
                // loadCoupons replaces the shown rows.
                List<CouponModel> couponModels = mMap.get(mStatu);
                if (couponModels != null && !couponModels.isEmpty()) {
                    couponModels.clear();
                }
                getData();
            }
        });
    }

    private void getData() {
        // Re-enabled on each call because the offline branch and an empty result turn load-more
        // off.
        load.setEnableLoadMore(true);
        if (!AppUtils.isNetworkAvailable(this)) {
            if (mData.isEmpty()) {
                // The no-network view appears only when nothing is shown; its retry runs getData
                // again.
                showNoNet(container, v -> getData());
            }
            // Undoes the load-more increment so the same page is asked for next time, never going
            // below 1.
            if (index > 1) {
                index--;
            }
            load.setEnableLoadMore(false);
            QwkUtils.closeHeadOrFooter(load, true, 500);
            return;
        }
        // An empty list (for example after a tab switch cleared it) means starting again from page
        // 1, whatever index was left at.
        if (mData.isEmpty()) {
            index = 1;
        }
        final String status = mStatu;
        MineApi.getInstance().getCouponList(index, mStatu, new BaseResponseListener() {
            @Override
            public void onSuccess(Object data) {
                loadCoupons((JSONObject) data);
            }

            // The status is taken when the request is sent, not when the response arrives.
            public void loadCoupons(JSONObject data) {
                List<CouponModel> coupons = GsonUtils.jsonToBean(data.optString("datas"), new TypeToken<ArrayList<CouponModel>>() {
                }.getType());
                // The page is cached under the status it was requested for, even if the user has
                // since switched tabs.
                List<CouponModel> couponModels = mMap.get(status);
                if (couponModels != null) {
                    couponModels.addAll(coupons);
                }
                // If another tab is now selected, the cache keeps the page but the shown rows are
                // left alone.
                if (!status.equals(mStatu)) {
                    QwkUtils.closeHeadOrFooter(load, true, 500);
                    return;
                }
                // A refreshed first page replaces the rows shown.
                if (index == 1) {
                    // Removal is notified before clearing, because the count comes from the old
                    // size.
                    adapter.notifyItemRangeRemoved(0, mData.size());
                    mData.clear();
                }
                // The server's index equals pageCount on the last page, e.g. page 3 of 3, so
                // load-more stops.
                if (data.optInt("pageCount") == data.optInt("index")) {
                    load.setNoMoreData(true);
                }
                mData.addAll(coupons);
                // New rows start at the old size, e.g. 10 shown plus 10 fetched gives mData size
                // 20 and an insert of 10 at position 10.
                adapter.notifyItemRangeInserted(mData.size() - coupons.size(), coupons.size());
                // Still empty after adding means this status has no coupons at all, so the empty
                // view replaces the list.
                if (mData.isEmpty()) {
                    load.setEnableLoadMore(false);
                    showNoMore(container);
                } else {
                    hideErrorView();
                }
                // The second argument is true while pages remain after this one.
                QwkUtils.closeHeadOrFooter(load, data.optInt("pageCount") > data.optInt("index"));
            }

            @Override
            public void onFail(String error) {
                // Rolls back the load-more increment so a retry asks for the same page.
                if (index > 1) {
                    index--;
                }
                QwkUtils.closeHeadOrFooter(load, true, 500);
            }
        });
    }

    private void updateTab() {
        // Local tab position that shadows the page field index; it stays 0 if mStatu matches no
        // entry.
        int index = 0;
        for (int i = 0; i < mStatus.length; i++) {
            if (mStatus[i].equals(mStatu)) {
                index = i;
            }
        }
        // Resets all tabs to the plain style before highlighting the selected one.
        for (TextView tv : mTextView) {
            tv.setCompoundDrawables(null, null, null, null);
            tv.setTextColor(getResources().getColor(R.color.color_666666));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        TextView textView = mTextView.get(index);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.title_line, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, DisplayUtils.dp2px(this, 46.0F), DisplayUtils.dp2px(this, 3.0F));
        }
        textView.setCompoundDrawables(null, null, null, drawable);
        textView.setTextColor(getResources().getColor(R.color.color_1A1A1A));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Emptying mData makes the next getData restart at page 1.
        adapter.notifyItemRangeRemoved(0, mData.size());
        mData.clear();

        List<CouponModel> couponModels = mMap.get(mStatu);
        // An empty or missing cache triggers a network fetch; otherwise cached rows are shown
        // without a request.
        if (couponModels == null || couponModels.isEmpty()) {
            getData();
        } else {
            mData.addAll(couponModels);
            adapter.notifyItemRangeInserted(0, couponModels.size());
            hideErrorView();
        }
    }


    /**
     * Tab clicks set mStatu first, because updateTab reads it to choose the tab and the cache.
     */
    @OnClick({R.id.iv_app_com_back, R.id.exchanges_coupon, R.id.un_use, R.id.use, R.id.expired})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.exchanges_coupon:
                getCoupon();
                break;
            case R.id.un_use:
                mStatu = "activated";
                updateTab();
                break;
            case R.id.use:
                mStatu = "used";
                updateTab();
                break;
            case R.id.expired:
                mStatu = "expiry";
                updateTab();
                break;
            default:
                break;
        }
    }

    private void getCoupon() {
        String code = edCoupon.getText().toString();
        if (StringUtils.isNullOrEmpty(code)) {
            ToastUtils.showShort("兑换码不能为空");
            return;
        }
        MineApi.getInstance().exchangeCoupon(code, data -> {
            CouponModel couponModel = GsonUtils.jsonToBean(data.toString(), CouponModel.class);
            // The dialog is only offered; the success toast and reload below run whether or not it
            // is shown.
            if (couponModel.getMerge()) {
                showMergeDialog(couponModel);
            }
            ToastUtils.showShort("兑换成功！");
            // Switches to the unused tab and empties its cache, so updateTab fetches page 1 and
            // the new coupon appears.
            mStatu = "activated";
            List<CouponModel> couponModels = mMap.get("activated");
            if (couponModels != null && !couponModels.isEmpty()) {
                couponModels.clear();
            }
            updateTab();
        });
    }

    //合并优惠券
    private void showMergeDialog(CouponModel couponModel) {
        Dialog dialog = new Dialog(this);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_coupon_combine, null);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(null);
        ConstraintLayout container = rootView.findViewById(R.id.container);
        // The cast requires the container's parent layout to be a FrameLayout; the card width is
        // then fixed at 300dp.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.width = DisplayUtils.dp2px(this, 300.0F);
        container.setLayoutParams(layoutParams);

        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            combineCoupon(couponModel.getTemplateId());
            dialog.dismiss();
        });
        TextView contentView = rootView.findViewById(R.id.tv_content);
        String couponName = couponModel.getName();
        String worthDesc = couponModel.getWorthDesc();
        RelationCoupon relationCoupon = couponModel.getRelationCoupon();
        // The dialog needs the related coupon; getRelationCoupon must return non-null when
        // getMerge is true.
        String couponName2 = relationCoupon.getName();
        String worthDesc2 = relationCoupon.getWorthDesc();
        SpannableString spannableString = new SpannableString("\"" + couponName + " " + worthDesc + "\"与" + "\"" + couponName2 + " " + worthDesc2 + "\"可以合并，成为更大面额券。");
        // First span covers quote, name, space, worth and closing quote, 1+n+1+w+1 = n+w+3
        // characters; e.g. name "A" and worth "5元" colour indexes 0 to 6.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2EB8D0)), 0, couponName.length() + worthDesc.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Second span starts at the second opening quote (index n+w+4) and ends before the 13
        // characters that follow the second closing quote.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2EB8D0)), couponName.length() + worthDesc.length() + 4, spannableString.length() - 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        contentView.setText(spannableString);
    }

    //合并
    private void combineCoupon(long templateId) {
        // On success the current tab's cache is emptied and reloaded, then the courses the merged
        // coupon applies to are looked up.
        MineApi.getInstance().couponCombine(templateId, data -> {
            ToastUtils.showShort("合并成功");
            CouponModel couponModel = GsonUtils.jsonToBean(data.toString(), CouponModel.class);
            if (couponModel != null) {
                List<CouponModel> couponModels = mMap.get(mStatu);
                if (couponModels != null && !couponModels.isEmpty()) {
                    couponModels.clear();
                }
                updateTab();//更新
                checkScope(couponModel);
            }
        });
    }

    //查询适用范围
    private void checkScope(CouponModel couponModel) {
        int objectType = couponModel.getObjectType();
        //获取可使用课程列表
        MineApi.getInstance().getRangCourse(objectType, couponModel.getTemplateId(), data -> {
            List<RangCourseBean> rangCourseBeans = GsonUtils.jsonToBean(data.toString(), new TypeToken<ArrayList<RangCourseBean>>() {
            }.getType());
            // A null or empty course list shows no dialog.
            if (rangCourseBeans == null || rangCourseBeans.size() == 0) {
                return;
            } else {
                couponCourseDialog(couponModel, rangCourseBeans);
            }
        });
    }

    //可用课程dialog
    private void couponCourseDialog(CouponModel couponModel, List<RangCourseBean> rangCourseBeans) {
        Dialog dialog = new Dialog(this);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_coupon_course, null);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawable(null);
        ConstraintLayout container = rootView.findViewById(R.id.container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.width = DisplayUtils.dp2px(this, 300.0F);
        container.setLayoutParams(layoutParams);
        RecyclerView recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setAdapter(new CouponCourseAdapter(this, rangCourseBeans));
        // Detaching the adapter on dismiss drops the list's reference to the course data.
        dialog.setOnDismissListener(dialog1 -> {
            recyclerView.setAdapter(null);
        });
        TextView contentView = rootView.findViewById(R.id.tv_content);
        String worthDesc = couponModel.getWorthDesc();
        SpannableString spannableString = new SpannableString("你已经通过合并获得了一张\n" + couponModel.getName() + worthDesc);
        // Colours the trailing name and worth; the prefix is 13 characters, so name "A" and worth
        // "5元" give a span from 13 to 16.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2EB8D0)), spannableString.length() - worthDesc.length() - couponModel.getName().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        contentView.setText(spannableString);
    }

    /**
     * Lists the courses a coupon can be used on; initData runs for each position, and every row
     * opens a confirm-order page when clicked.
     */
    class CouponCourseAdapter extends AbsAdapter<ItemCouponCourseBinding> {
        private List<RangCourseBean> courseList;

        @Override
        public int getLayoutId() {
            return R.layout.item_coupon_course;
        }

        public CouponCourseAdapter(Context context, List<RangCourseBean> courseList) {
            super(context);
            this.courseList = courseList;
        }

        @Override
        public void initData(ItemCouponCourseBinding binding, int position) {
            bindItem(binding, position);
        }

        public void bindItem(ItemCouponCourseBinding binding, int position) {
            // Binds nothing if the list or binding is missing.
            if (courseList == null || binding == null) {
                return;
            } else {
                RangCourseBean rangCourseBean = courseList.get(position);
                if (rangCourseBean != null) {
                    binding.tvName.setText(rangCourseBean.getName());
                    binding.container.setOnClickListener(v -> openConfirmOrder(rangCourseBean, v));
                }
            }
        }

        private void openConfirmOrder(RangCourseBean rangCourseBean, View v) {
            // Fills the ":id" and ":type" placeholders of the confirm-order URL template with the
            // course's id and type.
            String url = WebUrl.INSTANCE.getConfirmOrder().replace(":id", rangCourseBean.getId() + "").replace(":type", rangCourseBean.getType() + "");
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putString("web_title", url);
            ActivityUtils.startActivity(bundle, WebActivity.class);

        }

        @Override
        public int getItemCount() {
            // Reports zero rows when no list was given, so bindItem is never called in that case.
            return courseList != null ? courseList.size() : 0;
        }

        @Override
        public void registerEvent(ItemCouponCourseBinding binding) {
            bindEvents(binding);
        }

        public void bindEvents(ItemCouponCourseBinding binding) {

        }
    }
}
