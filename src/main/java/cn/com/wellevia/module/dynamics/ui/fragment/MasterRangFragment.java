/*
 * Shows three horizontal leaderboards, best, hard and group, each fetched through DynamicApi as
 * JSON, parsed with GsonUtils and pushed into its own inner adapter. The weekMode flag, switched
 * by the week and accumulation binding commands, chooses the period for both user boards and
 * decides whether the group board is requested or hidden. Pull-to-refresh and the toggles rerun
 * initData, section headers open RangKingDetailActivity, and row taps open a user profile or a
 * class web page. binding is set in loadViewLayout and every other step uses it, so that must run
 * first.
 */
package cn.com.wellevia.module.dynamics.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.bean.AccountVo;
import cn.com.wellevia.databinding.FragmentMasterRangBinding;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.bean.RangGroup;
import cn.com.wellevia.module.dynamics.bean.RangKing;
import cn.com.wellevia.module.dynamics.ui.activity.RangKingDetailActivity;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.base.BaseFragment;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:学霸榜
 */
public class MasterRangFragment extends BaseFragment {
    /**
     * Set in loadViewLayout; the other methods use it without a null check.
     */
    FragmentMasterRangBinding binding;
    private RangKingAdapter bestAdapter;
    private RangKingAdapter hardAdapter;
    private RangGroupAdapter groupAdapter;

    /**
     * true requests weekly boards and shows the group board; false requests accumulated boards and
     * hides the group board.
     */
    private boolean weekMode = true;
    /**
     * Empty starting lists given to the adapters in initView so getItemCount works before any
     * response; later results go straight to the adapters and do not update these fields.
     */
    private List<RangGroup> groups = new ArrayList<>();
    private List<RangKing> bestKings = new ArrayList<>();
    private List<RangKing> hardKings = new ArrayList<>();

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false; the root goes into mView, and setPresent gives the layout
        // access to this fragment, including the week and accumulation commands.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_rang, container,
                false);
        mView = binding.getRoot();
        binding.setPresent(this);
    }

    @Override
    public void initView() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // true sets the best board's count label; hardAdapter passes false for the hard board's
        // label.
        bestAdapter = new RangKingAdapter(context,
                bestKings, true);
        binding.bestList.setLayoutManager(
                new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.bestList.setAdapter(bestAdapter);

        hardAdapter = new RangKingAdapter(context,
                hardKings, false);
        binding.hardList.setLayoutManager(
                new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.hardList.setAdapter(hardAdapter);

        groupAdapter = new RangGroupAdapter(context,
                groups);
        binding.groupList.setLayoutManager(
                new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.groupList.setAdapter(groupAdapter);
    }

    @Override
    public void initData() {
        // Both user boards are requested with the current period and an empty second argument;
        // each response is handled by its own on*Loaded callback.
        DynamicApi.getInstance().bestRang(weekMode, "", this::onBestLoaded);
        DynamicApi.getInstance().hardRang(weekMode, "", this::onHardLoaded);
        // In accumulated mode the group header and list are hidden and no request is made; in
        // weekly mode they are not made visible here, onGroupLoaded does that.
        if (!weekMode) {
            binding.group.setVisibility(View.GONE);
            binding.groupList.setVisibility(View.GONE);
        } else {
            DynamicApi.getInstance().groupRang("", this::onGroupLoaded);
        }
    }

    private void onBestLoaded(String json) {
        // This local list shadows the field; a null result hides the section and leaves the
        // adapter's current rows untouched.
        List<RangKing> bestKings = GsonUtils.jsonToBean(json, new TypeToken<ArrayList<RangKing>>() {
        }.getType());
        // Skips all UI work once the fragment has no context, for example after detaching while
        // the request was pending.
        if (getContext() == null) {
            return;
        }
        // Header and list share one rule, GONE for null or empty and VISIBLE for one or more
        // entries, so a non-empty reload brings a hidden section back.
        binding.best.setVisibility((bestKings == null || bestKings.isEmpty()) ? View.GONE : View.VISIBLE);
        binding.bestList.setVisibility((bestKings == null || bestKings.isEmpty()) ? View.GONE : View.VISIBLE);
        if (bestKings != null) {
            bestAdapter.setKings(bestKings);
        }
    }

    /**
     * Same parse, context check and visibility rules as onBestLoaded, applied to the hard board.
     */
    private void onHardLoaded(String json) {
        List<RangKing> hardKings = GsonUtils.jsonToBean(json, new TypeToken<ArrayList<RangKing>>() {
        }.getType());
        if (getContext() == null) {
            return;
        }
        binding.hard.setVisibility((hardKings == null || hardKings.isEmpty()) ? View.GONE : View.VISIBLE);
        binding.hardList.setVisibility((hardKings == null || hardKings.isEmpty()) ? View.GONE : View.VISIBLE);
        if (hardKings != null) {
            hardAdapter.setKings(hardKings);
        }
    }

    private void onGroupLoaded(String json) {
        // Same pattern for groups; this board is only requested in weekly mode.
        List<RangGroup> groups = GsonUtils.jsonToBean(json.toString(), new TypeToken<ArrayList<RangGroup>>() {
        }.getType());
        if (getContext() == null) {
            return;
        }
        // Nowhere else is the group section made visible again after accumulated mode hid it.
        binding.group.setVisibility((groups == null || groups.isEmpty()) ? View.GONE : View.VISIBLE);
        binding.groupList.setVisibility((groups == null || groups.isEmpty()) ? View.GONE : View.VISIBLE);
        if (groups != null) {
            groupAdapter.setGroups(groups);
        }
    }

    @Override
    public void initEvent() {
        // Only pull-down refresh is enabled; the boards have no paging.
        binding.fresh.setEnableLoadMore(false);
        binding.fresh.setEnableOverScrollDrag(true);
        binding.fresh.setEnableOverScrollBounce(true);
        binding.fresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // initData only starts the requests, so finishRefresh ends the refresh indicator
                // right away rather than waiting for responses.
                initData();
                binding.fresh.finishRefresh();
            }
        });
        // All three headers open the same detail screen and differ only in the bundle they pass.
        binding.best.setOnClickListener(this::onBestClicked);
        binding.hard.setOnClickListener(this::onHardClicked);
        binding.group.setOnClickListener(this::onGroupClicked);
    }

    /**
     * best=true here and best=false for the hard header, while the group header sends group=true
     * with no best key.
     */
    private void onBestClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("best", true);
        startDetail(bundle);
    }


    private void onHardClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("best", false);
        startDetail(bundle);
    }

    private void onGroupClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("group", true);
        startDetail(bundle);
    }

    private void startDetail(Bundle bundle) {
        ActivityUtils.startActivity(bundle, RangKingDetailActivity.class);
    }

    /**
     * Bound from the layout via setPresent; each command runs the matching toggle.
     */
    public BindingCommand<Object> week = new BindingCommand<>(this::selectWeek);
    public BindingCommand<Object> accumulation = new BindingCommand<>(this::selectAccumulation);

    private void selectWeek() {
        // Tapping the period that is already selected does nothing, so no duplicate requests are
        // sent.
        if (weekMode) {
            return;
        }
        // The flag flips before the context check, so even without a context the next initData
        // call uses the new period.
        weekMode = true;
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The selected tab gets the gradient background and white text, the other the f8f8f8
        // background and 999999 text; selectAccumulation applies the mirror image.
        binding.tvWeek.setBackgroundResource(R.drawable.app_06d5_198e_grdient);
        binding.tvWeek.setTextColor(ContextCompat.getColor(context, R.color.white));
        binding.tvAccumulation.setBackgroundResource(R.color.color_f8f8f8);
        binding.tvAccumulation.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // Reloads every board for the new period, which also hides or requests the group board.
        initData();
    }

    private void selectAccumulation() {
        if (!weekMode) {
            return;
        }
        weekMode = false;
        Context context = getContext();
        if (context == null) {
            return;
        }
        binding.tvWeek.setBackgroundResource(R.color.color_f8f8f8);
        binding.tvWeek.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        binding.tvAccumulation.setBackgroundResource(R.drawable.app_06d5_198e_grdient);
        binding.tvAccumulation.setTextColor(ContextCompat.getColor(context, R.color.white));
        initData();
    }

    /**
     * Adapter for both user boards; setKings replaces the whole list, which must stay non-null
     * because getItemCount reads its size.
     */
    class RangKingAdapter extends AutoRVAdapter {
        private List<RangKing> kings;
        private Context context;
        /**
         * true for the best board and false for the hard board; it only changes the count text.
         */
        private boolean showScore;

        public void setKings(List<RangKing> kings) {
            this.kings = kings;
            notifyDataSetChanged();
        }

        public RangKingAdapter(Context context, List<RangKing> kings, boolean showScore) {
            super(context, kings);
            this.kings = kings;
            this.context = context;
            this.showScore = showScore;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int postion) {
            ImageView ivBg = holder.getImageView(R.id.iv_box);
            ImageView ivCrown = holder.getImageView(R.id.iv_crown);
            ImageView ivAvatar = holder.getImageView(R.id.iv_avatar);
            TextView tvRangking = holder.getTextView(R.id.tv_rangking);
            TextView tvName = holder.getTextView(R.id.tv_name);
            TextView tvCount = holder.getTextView(R.id.tv_count);
            // The first three positions show the box and crown; later rows use INVISIBLE, so those
            // views still take up space.
            if (postion < 3) {
                ivBg.setVisibility(View.VISIBLE);
                ivCrown.setVisibility(View.VISIBLE);
            } else {
                ivBg.setVisibility(View.INVISIBLE);
                ivCrown.setVisibility(View.INVISIBLE);
            }
            // Rank is position plus one, so position 0 shows "1" and position 4 shows "5".
            tvRangking.setText("" + (postion + 1));
            tvRangking.setTextColor(ContextCompat.getColor(context, R.color.white));
            // Positions 0, 1 and 2 get the first, second and third box, crown and badge drawables;
            // any later rank gets only the white badge.
            switch (postion) {
                case 0:
                    ivBg.setBackgroundResource(R.drawable.rang_box_first);
                    ivCrown.setBackgroundResource(R.mipmap.icon_crown_first);
                    tvRangking.setBackgroundResource(R.drawable.app_rangking_first);
                    break;
                case 1:
                    ivBg.setBackgroundResource(R.drawable.rang_box_second);
                    ivCrown.setBackgroundResource(R.mipmap.icon_crown_second);
                    tvRangking.setBackgroundResource(R.drawable.app_rangking_second);
                    break;
                case 2:
                    ivBg.setBackgroundResource(R.drawable.rang_box_third);
                    ivCrown.setBackgroundResource(R.mipmap.icon_crown_third);
                    tvRangking.setBackgroundResource(R.drawable.app_rangking_third);
                    break;
                default:
                    tvRangking.setBackgroundResource(R.drawable.app_rangking_white);
                    break;
            }
            // Safe to index because the RecyclerView only binds positions below getItemCount,
            // which is kings.size().
            RangKing entity = kings.get(postion);
            AccountVo user = entity.getUser();
            // Without a user, the name, count and avatar are not set for this row, but the avatar
            // click is still wired.
            if (user != null) {
                tvName.setText(user.getName());
                // With score 12, showScore true gives "获A：12个" and false gives "爆肝值：12".
                tvCount.setText(showScore ? "获A：" + entity.getScore() + "个" : "爆肝值：" + entity.getScore());
                GlideImageLoader.getInstance().loadAvatar(context, ivAvatar, user.getFaceUrl());
            }
            // Each bind sets a new listener that captures this position's entity, so a reused row
            // opens the user it now shows.
            ivAvatar.setOnClickListener(v -> openUserInfo(entity, v));
        }

        private void openUserInfo(RangKing entity, View v) {
            Bundle bundle = new Bundle();
            // The id is sent as a string, so 1024 becomes "1024".
            bundle.putString("userId", "" + entity.getUserId());
            ActivityJumpUtils.toActivity(context, UserInfoActivity.class, false, bundle);
        }

        @Override
        public int getItemCount() {
            return kings.size();
        }

        @Override
        public int onCreateViewLayoutID(int i) {
            return R.layout.item_best_rang;
        }
    }

    /**
     * Adapter for the group board; it uses the same rank badges as the user boards but no box or
     * crown, and the whole row is clickable.
     */
    class RangGroupAdapter extends AutoRVAdapter {
        private List<RangGroup> groups;
        private Context context;

        public void setGroups(List<RangGroup> groups) {
            this.groups = groups;
            notifyDataSetChanged();
        }

        public RangGroupAdapter(Context context, List<RangGroup> groups) {
            super(context, groups);
            this.groups = groups;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int postion) {
            ImageView ivBg = holder.getImageView(R.id.iv_bg);
            TextView tvRangking = holder.getTextView(R.id.tv_rangking);
            TextView tvName = holder.getTextView(R.id.tv_name);
            TextView tvCount = holder.getTextView(R.id.tv_value);
            ConstraintLayout container = holder.get(R.id.container);
            tvRangking.setText("" + (postion + 1));
            tvRangking.setTextColor(ContextCompat.getColor(context, R.color.white));
            switch (postion) {
                case 0:
                    tvRangking.setBackgroundResource(R.drawable.app_rangking_first);
                    break;
                case 1:
                    tvRangking.setBackgroundResource(R.drawable.app_rangking_second);
                    break;
                case 2:
                    tvRangking.setBackgroundResource(R.drawable.app_rangking_third);
                    break;
                default:
                    tvRangking.setBackgroundResource(R.drawable.app_rangking_white);
                    break;
            }
            // Indexing relies on the list size that getItemCount reports, as in the user adapter.
            RangGroup entity = groups.get(postion);
            RangGroup.GroupBean group = entity.getGroup();
            // Without a group, the name, score and cover are not set, and the row click does
            // nothing because openClassDetail checks for null.
            if (group != null) {
                tvName.setText(group.getName());
                // With score 30 this shows "爆肝值：30"; groups have no showScore switch.
                String text = "爆肝值：" + entity.getScore();
                tvCount.setText(text);
                GlideImageLoader.getInstance().loadImage(context, ivBg, group.getWapCoverImageUrl());
            }
            container.setOnClickListener(v -> openClassDetail(group, v));
        }

        /**
         * Static because it uses nothing from the adapter; it opens WebActivity with the class
         * page URL and the group name as the title.
         */
        private static void openClassDetail(RangGroup.GroupBean group, View v) {
            Bundle bundle = new Bundle();
            if (group != null) {
                // replaceAll takes a regex, hence the escaped braces; each "{id}" in the template
                // becomes learnClassId, so "class/{id}" with id 42 gives "class/42".
                bundle.putString("web_url", WebUrl.INSTANCE.getClassDetail().replaceAll("\\{id\\}", "" + group.getLearnClassId()));
                bundle.putString("web_title", group.getName());
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }
        }

        @Override
        public int onCreateViewLayoutID(int i) {
            return R.layout.item_group_rang;
        }
    }

}
