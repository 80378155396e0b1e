/*
 * Lists users with an avatar, a name, a follow/fans/likes summary and a follow button that
 * switches between follow and unfollow. getIsFollow asks the server in one batch which users are
 * followed and marks them before a full redraw. A button tap calls followUser or unfollowUser by
 * row position. On success the model flag is changed, the button is restyled in place without
 * rebinding, and a FollowChangeEvent carrying the user id as a string is posted on EventBus.
 */
package cn.com.wellevia.module.mine.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ItemMineFansBinding;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.bean.Fans;
import cn.com.wellevia.module.mine.event.FollowChangeEvent;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity;

import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyFansOrObserveAdapter extends RecyclerView.Adapter<MyFansOrObserveAdapter.FansHolder> {

    private List<Fans> fansList;
    private Context context;

    /**
     * Swaps the list reference and redraws every row; follow flags are not fetched here.
     */
    public void setData(List<Fans> datas) {
        fansList = datas;
        notifyDataSetChanged();
    }

    public MyFansOrObserveAdapter(Context context, List<Fans> list) {
        this.fansList = list;
        this.context = context;
    }

    /**
     * 获取关注状态
     */
    public void getIsFollow(List<Fans> fans) {
        // Ids come from the argument, but the reply is applied to the adapter's current list, so
        // the two should hold the same users.
        List<Integer> ids = new ArrayList<>();
        for (Fans item : fans) {
            ids.add(item.getId());
        }
        MineApi.getInstance().isFollows(ids.toArray(new Integer[0]), result -> {
            ArrayList<Integer> followIds = GsonUtils.jsonToBean(result, new TypeToken<ArrayList<Integer>>() {
            }.getType());
            // Only sets flags to true; users missing from the reply keep whatever flag they
            // already had.
            for (Fans item : fansList) {
                if (followIds.contains(item.getId())) {
                    item.setFollow(true);
                }
            }
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public FansHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_fans, parent, false);
        return new FansHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FansHolder holder, int position) {
        Fans fans = fansList.get(position);

        ItemMineFansBinding binding = holder.binding;

        GlideImageLoader.getInstance().loadAvatar(context, binding.ivHead, fans.getFaceUrl());
        binding.tvName.setText(fans.getName());
        // Fields are separated by five spaces, for example follow 3, fans 10 and likes 5 give "关注3
        // 粉丝10     获赞5".
        String mark = "关注" + fans.getFollowNum() + "     粉丝" + fans.getFansNum() + "     获赞" + fans.getLikeNum();
        binding.tvMark.setText(mark);

        // 关注
        updateFollowButton(binding.tvAttention, fans.isFollow());
        binding.tvAttention.setOnClickListener(v -> onFollowClick(fans, binding, position, v));
        binding.ivHead.setOnClickListener(v -> openUserInfo(fans, v));
    }

    private void onFollowClick(Fans fans, ItemMineFansBinding binding, int position, View v) {
        // Chooses the action from the model flag, which the success callbacks keep in step with
        // the button.
        if (fans.isFollow()) unfollowUser(binding.tvAttention, position);
        else followUser(binding.tvAttention, position);
    }

    private void openUserInfo(Fans fans, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", String.valueOf(fans.getId()));
        ActivityJumpUtils.toActivity(context, UserInfoActivity.class, false, bundle);
    }

    private void followUser(TextView btn, int position) {
        // The position was captured at bind time, so a list shrunk by setData since then is
        // checked before indexing.
        if (fansList.size() <= position) return;
        Fans fans = fansList.get(position);
        DynamicApi.getInstance().observaUser(fans.getId() + "", json -> onFollowSuccess(fans, btn, json));
    }

    /**
     * The response body is not read; reaching this callback is taken as success.
     */
    private void onFollowSuccess(Fans fans, TextView btn, JSONObject json) {
        fans.setFollow(true);
        updateFollowButton(btn, true);
        EventBus.getDefault().post(new FollowChangeEvent(fans.getId() + "", true));
    }

    private void unfollowUser(TextView btn, int position) {
        if (fansList.size() <= position) return;
        Fans fans = fansList.get(position);
        DynamicApi.getInstance().unObservable(fans.getId() + "", json -> {
            onUnfollowSuccess(fans, btn, json);
        });
    }

    private void onUnfollowSuccess(Fans fans, TextView btn, JSONObject json) {
        fans.setFollow(false);
        updateFollowButton(btn, false);
        EventBus.getDefault().post(new FollowChangeEvent(fans.getId() + "", false));
    }

    /**
     * Sets text, colour and background together, so both states fully overwrite each other on
     * recycled rows.
     */
    private void updateFollowButton(TextView btn, boolean follow) {
        if (follow) {
            btn.setText("已关注");
            btn.setTextColor(context.getResources().getColor(R.color.color_cccccc));
            btn.setBackgroundResource(R.drawable.app_gradient_dynamic_attention_eeee);
        } else {
            btn.setText("+关注");
            btn.setTextColor(context.getResources().getColor(R.color.white));
            btn.setBackgroundResource(R.drawable.app_gradient_dynamic_attention);
        }
    }

    @Override
    public int getItemCount() {
        return fansList.size();
    }

    class FansHolder extends RecyclerView.ViewHolder {

        public ItemMineFansBinding binding;

        public FansHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


}
