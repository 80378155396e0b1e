/*
 * Renders one RecyclerView list that interleaves date header rows for question albums with
 * two-column work cards. dateIndexes holds the adapter positions of the headers and decides which
 * row type each position gets. toWorkIndex and toAlbumIndex map a position back to an index in
 * works or albums, so those lists and dateIndexes must stay in step with getItemCount, which
 * counts one row per work plus one per album. Each header row embeds a nested
 * QuestionExplainTxtAdapter showing the album's explanations from explainsMap. Work cards can be
 * liked through DynamicApi, and getIsLike refreshes the liked flags for a batch of works and then
 * redraws the list.
 */
package cn.com.wellevia.module.learnspace.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.AppImages;
import cn.com.wellevia.api.bean.Explains;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.databinding.ItemQuestionAlbumBinding;
import cn.com.wellevia.databinding.ItemQuestionBinding;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity;
import cn.com.wellevia.module.learnspace.bean.QuestionAlbumBean;
import cn.com.wellevia.player.activity.aliplayer.OnClickListener;
import cn.com.wellevia.utils.CustomLinearLayoutManager;
import cn.com.wellevia.utils.QwkUtils;
import cn.com.wellevia.widget.guide.util.ScreenUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionAdapter extends RecyclerView.Adapter {
    /**
     * This is the view type for header rows; work cards use 0.
     */
    public final int DATE = 1;
    private List<WorksBean> works;
    private List<QuestionAlbumBean> albums;
    private List<Integer> dateIndexes;//放置 答疑日期的 索引，然后判断 列表渲染用 日期还是 作业 View
    private Context context;
    private int itemWidth;
    /**
     * Explanation lists keyed by album id, read each time a header row is bound.
     */
    private Map<Long, List<Explains>> explainsMap;

    public QuestionAdapter(Context context, List<WorksBean> works, List<QuestionAlbumBean> albums,
                           List<Integer> dateIndexes, Map<Long, List<Explains>> explainsMap) {
        this.context = context;
        this.works = works;
        this.albums = albums;
        this.dateIndexes = dateIndexes;
        this.explainsMap = explainsMap;
        // This is half the screen width after 33dp of margins, and it serves as both the width and
        // the height of each work image. For example, on a 1080px screen where 33dp is 99px, the
        // result is (1080 - 99) / 2 = 490px.
        itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 33)) / 2;
    }

    @Override
    public int getItemViewType(int position) {
        // contains scans dateIndexes linearly on every call.
        return dateIndexes.contains(position) ? DATE : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == DATE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_album, parent, false);
            holder = new DateHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
            holder = new QuestionHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateHolder) {
            bindDateHolder((DateHolder) holder, position);
        } else {
            bindQuestionHolder((QuestionHolder) holder, position);
        }
    }

    /**
     * 绑定 作业
     */
    private void bindQuestionHolder(QuestionHolder questionHolder, int position) {
        // Converts the adapter position to a work index by subtracting the headers at or before
        // it.
        int index = toWorkIndex(position);
        WorksBean item = works.get(index);
        if (item == null) return;
        ItemQuestionBinding binding = questionHolder.binding;
        // The name is cleared first, so a recycled card doesn't keep the previous author's name
        // when this work has no user or an empty name.
        binding.tvName.setText("");
        item = works.get(index);
        String likeNum = item.getLikeNum();
        if (!StringUtils.isNullOrEmpty(likeNum)) {
            binding.tvLikeCount.setText(likeNum);
        }
        String title = item.getTitle();
        if (!StringUtils.isNullOrEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (item.getUser() != null) {
            //作业人头像
            GlideImageLoader.getInstance().loadAvatar(context, binding.imHead, item.getUser().getFaceUrl());
            String name = item.getUser().getName();
            if (!StringUtils.isNullOrEmpty(name)) {
                binding.tvName.setText(name);
            }
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.ivWork.getLayoutParams();
        // Forcing the image height to itemWidth keeps every card's image square, whatever image is
        // loaded into it.
        params.height = itemWidth;
        binding.ivWork.setLayoutParams(params);
        // Only the first app image is shown, and it is requested at itemWidth by itemWidth.
        if (item.getAppImages() != null && item.getAppImages().size() > 0) {
            List<AppImages> appImages = item.getAppImages();
            if (appImages != null && appImages.size() > 0) {
                AppImages img = appImages.get(0);
                if (img != null) {
                    String headUrl = img.getUrl();
                    GlideImageLoader.getInstance().loadImage(context, binding.ivWork, headUrl, itemWidth, itemWidth);
                }
            }
        }
        // item is reassigned above, so the lambda needs a final copy.
        WorksBean finalItem = item;
        binding.container.setOnClickListener(b -> openWork(finalItem, b));

        // A liked work shows the animation's end state through progress 1. Any other work is reset
        // to the minimum frame, so a recycled view doesn't keep a liked frame.
        if (item.isLike()){
            binding.lottie.setProgress(1f);
        }else {
            binding.lottie.setFrame((int) binding.lottie.getMinFrame());
        }
        // The score text and its divider are shown only when getScoreDra returns non-empty text.
        String teacherAvgScore = QwkUtils.getScoreDra(item.getTeacherAvgScore());
        if (!StringUtils.isNullOrEmpty(teacherAvgScore)) {
            binding.tvScore.setText(teacherAvgScore);
            binding.tvScore.setVisibility(View.VISIBLE);
            binding.viewScore.setVisibility(View.VISIBLE);
        } else {
            binding.tvScore.setVisibility(View.GONE);
            binding.viewScore.setVisibility(View.GONE);
        }
        binding.lottie.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the work index computed at bind time, not the adapter position.
                toggleLike(index,binding.tvLikeCount, binding.lottie);
            }
        });
    }

    private void openWork(WorksBean item, View view) {
        // The id is copied into resourceId on the shared bean before the detail screen opens, and
        // that screen receives the resource type and id through the bundle.
        item.setResourceId(item.getId());
        Bundle bundle = new Bundle();
        bundle.putInt("resType",item.getResourceType());
        bundle.putLong("workId",item.getId());
        ActivityJumpUtils.toActivity(context, QuestionInfoActivity.class, false,bundle);
    }

    /**
     * Counts the header positions less than or equal to position and stops at the first larger
     * one, so dateIndexes must be sorted ascending. For example, with dateIndexes [0, 3], position
     * 4 gives num 2 and work index 2, while position 1 gives work index 0.
     */
    private int toWorkIndex(int position) {
        int num = 0;
        for (int j = 0; j < dateIndexes.size(); j++) {
            if (position >= dateIndexes.get(j)) {
                num++;
            } else {//终止当前循环
                break;
            }
        }
        return position - num;
    }

    static class QuestionHolder extends RecyclerView.ViewHolder {
        public ItemQuestionBinding binding;

        public QuestionHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * 绑定答疑 日期栏以及答疑解析顶部
     */
    private void bindDateHolder(DateHolder dateHolder, int position) {
        ItemQuestionAlbumBinding binding = dateHolder.binding;
        // Converts the header position to an album index.
        int index = toAlbumIndex(position);
        QuestionAlbumBean albumBean = albums.get(index);
        if (albumBean == null) return;
        String coachDate = albumBean.getCoachDate();
        // Only the part of coachDate before the first space is shown, followed by the album's work
        // count in parentheses.
        String date = coachDate.contains(" ") ? coachDate.split(" ")[0] : coachDate;
        binding.tvDate.setText(date + " (" + albumBean.getWorkNum() + "份)");
        // The first row of the list gets no spacer above it.
        if (position == 0) {
            binding.topSpace.setVisibility(View.GONE);
        } else {
            binding.topSpace.setVisibility(View.VISIBLE);
        }
        List<Explains> explains = explainsMap.get(albumBean.getId());
        // The nested adapter and its layout manager are created once per holder and reused. Later
        // binds only swap in the new explanation list.
        if (dateHolder.explainAdapter == null) {
            dateHolder.explainAdapter = new QuestionExplainTxtAdapter(context, explains);
            binding.explainList.setLayoutManager(new CustomLinearLayoutManager(context,RecyclerView.VERTICAL,false));
            binding.explainList.setAdapter(dateHolder.explainAdapter);
        } else {
            dateHolder.explainAdapter.setExplains(explains);
        }
        // The divider shows in three cases: the album has explanations, the next header does not
        // come straight after this one (so work cards follow), or this is the last header and rows
        // remain after it. For example, with dateIndexes [0, 1, 4] and no explanations, header 0
        // hides the line because header 1 sits at position 1. Header 1 shows it because 1 + 1 !=
        // 4.
        if (explains != null && !explains.isEmpty() ||
                (index < dateIndexes.size() - 1 && (dateIndexes.get(index) + 1) != dateIndexes.get(index + 1)) ||
                (index == dateIndexes.size() - 1 && position < getItemCount() - 1)) {
            binding.line.setVisibility(View.VISIBLE);
        } else {
            binding.line.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the index in dateIndexes that holds this position, which is also the album index. A
     * position that isn't found falls back to the position itself.
     */
    private int toAlbumIndex(int position) {
        int num = position;
        for (int j = 0; j < dateIndexes.size(); j++) {
            if (position == dateIndexes.get(j)) {
                num = j;
                break;
            }
        }
        return num;
    }

    static class DateHolder extends RecyclerView.ViewHolder {
        public ItemQuestionAlbumBinding binding;
        public QuestionExplainTxtAdapter explainAdapter;

        public DateHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return works.size() + albums.size();
    }

    /**
     * lastLikeId and lastLikeTime together debounce repeated like taps.
     */
    private long lastLikeId;
    private long lastLikeTime;

    private void toggleLike(int index,TextView likeText, LottieAnimationView lottie) {
        // A second tap on the same work index within 2000 ms is ignored, while taps on a different
        // work are not throttled.
        if (index == lastLikeId && (System.currentTimeMillis() - lastLikeTime < 2000)) {
            return;
        }
        lastLikeId = index;
        lastLikeTime = System.currentTimeMillis();
        WorksBean item = works.get(index);
        if (item == null) return;
        // The request asks for the opposite of the work's current local like state.
        boolean like = !item.isLike();
        DynamicApi.getInstance().like(item.getId(), BaseConstant.ResType.COACH_QUESTION, like, new BaseResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // The success callback casts the response to a JSONObject before applying it.
                updateLikeState((JSONObject) response);
            }

            @Override
            public void onFail(String err) {
            }

            public void updateLikeState(JSONObject resultObject) {
                // The server's likeNum string takes priority, and the locally adjusted count is
                // used only when that field is missing or empty. For example, a local "5" with
                // liked true and no server likeNum gives "6", and liked false gives "4". A local 0
                // stays at 0.
                String info = resultObject.optString("likeNum");
                boolean isLike = resultObject.optBoolean("liked");
                // An empty getLikeNum() counts as 0; otherwise it must be a numeric string.
                long likeNum = StringUtils.isNullOrEmpty(item.getLikeNum()) ? 0 : Long.parseLong(item.getLikeNum());
                if (isLike) {
                    likeNum++;
                } else {
                    if (likeNum > 0) {
                        likeNum--;
                    }
                }
                if (!StringUtils.isNullOrEmpty(info)) {
                    item.setLikeNum(info);
                } else {
                    item.setLikeNum(String.valueOf(likeNum));
                }
                // The index was captured when the card was bound, so the flag is written only
                // while the list still has at least that many works.
                if (works.size() > index) {
                    works.get(index).setLike(isLike);
                }
                likeText.setText(item.getLikeNum());

                // A liked result plays the animation unless it is already running. Every other
                // case jumps the view back to frame 0.
                if (isLike && !lottie.isAnimating()) {
                    lottie.playAnimation();
                }else {
                    lottie.setFrame(0);
                }
            }
        });
    }

    /**
     * Groups work ids by resource type, using the type number as a string key, and asks the server
     * which of them the user has liked; applyLikeStatus handles the reply. For example, works of
     * types 3, 3 and 5 give {"3": [id1, id2], "5": [id3]}.
     */
    public void getIsLike(List<WorksBean> records) {
        Map<String, Object> likeObj = new HashMap<>();
        for (WorksBean item : records) {
            ArrayList<Long> likeIds = (ArrayList<Long>) likeObj.get(item.getResourceType() + "");
            if (likeIds == null) {
                likeIds = new ArrayList<>();
                likeObj.put(String.valueOf(item.getResourceType()), likeIds);
            }
            likeIds.add(item.getId());
        }
        DynamicApi.getInstance().isLike(likeObj, this::applyLikeStatus);
    }

    private void applyLikeStatus(JSONObject jsonObject) {
        try {
            // Only the COACH_QUESTION entry of the reply is read, and ids listed under other types
            // are ignored.
            if (jsonObject.has(String.valueOf(BaseConstant.ResType.COACH_QUESTION))) {
                List<Long> likeIds = GsonUtils.jsonToBean(jsonObject.getString(String.valueOf(BaseConstant.ResType.COACH_QUESTION)),
                        new TypeToken<ArrayList<Long>>() {
                        }.getType());
                if (likeIds != null) {
                    addWorkLikeNum(likeIds);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each work's liked flag to whether its id appears in likeIds, then redraws every row. A
     * null or empty list returns early and leaves the existing flags unchanged.
     */
    public void addWorkLikeNum(List<Long> likeIds) {
        if (likeIds == null || likeIds.isEmpty()) return;
        for (int i = 0; i < works.size(); i++) {
            WorksBean item = works.get(i);
            if (likeIds.contains(item.getId())) {
                item.setLike(true);
            } else {
                item.setLike(false);
            }
        }
        notifyDataSetChanged();
    }

}
