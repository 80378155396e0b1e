/*
 * Fills the course detail page inside the player activity. It reads the loaded course and current
 * period from a PlayerViewModel shared with the activity and copies them into its own
 * CourseDetailViewModel. From there it shows the name, the intro web page, the horizontal period
 * list, tags and price or questions, the teacher and a VIP banner. It listens to observable fields
 * on the shared model and records each one through watch so onDestroy can detach them.
 * CacheManager download updates mark periods as cached. initEvent and the refresh methods rely on
 * initView having set playerViewModel.
 */
package cn.com.wellevia.player.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.wellevia.BR;
import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.ChaptersVo;
import cn.com.wellevia.api.bean.CourseDetailVo;
import cn.com.wellevia.api.bean.PeriodsVo;
import cn.com.wellevia.api.bean.json.Tags;
import cn.com.wellevia.box.entity.CourseEntity;
import cn.com.wellevia.box.entity.PeriodEntity;
import cn.com.wellevia.databinding.FragmentCourseDetailBinding;
import cn.com.wellevia.module.common.widget.IBaseBridge;
import cn.com.wellevia.module.login.AccountInfoModel;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.player.adapter.CourseFlagsAdapter;
import cn.com.wellevia.player.adapter.CourseHorAdapter;
import cn.com.wellevia.player.adapter.HomeWorksAdapter;
import cn.com.wellevia.player.cache.CacheManager;
import cn.com.wellevia.player.event.DownLoadListener;
import cn.com.wellevia.player.ui.PlayerActivity;
import cn.com.wellevia.player.viewmodel.CourseDetailViewModel;
import cn.com.wellevia.player.viewmodel.PlayerViewModel;
import cn.com.wellevia.utils.share.Share;

import com.blankj.utilcode.util.StringUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.base.BaseFragments;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailFragment extends BaseFragments<FragmentCourseDetailBinding, CourseDetailViewModel> {

    /**
     * Index 0 holds the collected icon and index 1 the not-collected icon; the favorite callback
     * depends on this order.
     */
    private List<Drawable> drawables = new ArrayList<>();
    private HomeWorksAdapter homeWorksAdapter;
    private CourseFlagsAdapter flagsAdapter;
    private CourseHorAdapter horAdapter;
    private PlayerViewModel playerViewModel;
    private DownLoadListener downloadListener;
    /**
     * Parallel lists: watched.get(i) pairs with watchers.get(i), so onDestroy can remove each
     * callback from the field it was added to.
     */
    private final List<Observable> watched = new ArrayList<>();
    private final List<Observable.OnPropertyChangedCallback> watchers = new ArrayList<>();

    @Override
    public CourseDetailViewModel initViewModel() {
        return ViewModelProviders.of(this).get(CourseDetailViewModel.class);
    }

    @Override
    public void initView() {
        FragmentActivity mActivity = getActivity();
        // Without an activity nothing is set up, not even playerViewModel, which initEvent and the
        // refresh methods use.
        if (mActivity == null) {
            return;
        }
        //初始化收藏图标
        Drawable have_collect = ContextCompat.getDrawable(mActivity, R.mipmap.have_collect);
        // Bounds must be set because setCompoundDrawables, used later on tvCollect, draws each
        // drawable with its existing bounds.
        have_collect.setBounds(0, 0, have_collect.getMinimumWidth(), have_collect.getMinimumHeight());
        drawables.add(have_collect);
        Drawable player_collect = ContextCompat.getDrawable(mActivity, R.mipmap.player_collect);
        player_collect.setBounds(0, 0, player_collect.getMinimumWidth(), player_collect.getMinimumHeight());
        drawables.add(player_collect);
        // Scoped to the activity, so this fragment gets the same PlayerViewModel instance as any
        // other component that requests it from that activity.
        playerViewModel = ViewModelProviders.of(mActivity).get(PlayerViewModel.class);
        // A user who still needs to log in gets no VIP text and no web bridge.
        if (LoginManager.INSTANCE.needLogin())
            return;

        //初始化VIP状态
        AccountInfoModel model = LoginManager.INSTANCE.getAccountInfo();
        if (model != null && model.getVip()) {
            String expired = model.getVipExpiryAt();
            // Keeps only the text before the first space, dropping any time part; a null or empty
            // value is shown as is.
            if (!StringUtils.isEmpty(expired) && expired.contains(" ")) {
                expired = expired.split(" ")[0];
            }
            binding.vipPrice.setText("课程免费看，VIP有效期至" + expired);
            binding.vipDescription.setText("＞");
        } else {
            binding.vipPrice.setText("开通VIP，全站自学课免费学！");
            binding.vipDescription.setText("了解更多＞");
        }
        //设置Webview加载
        binding.web.getWebView().setNestedScrollingEnabled(false);
        // Only slideIntercept acts; the bridge's other calls are ignored on this page.
        binding.web.openBridge(new IBaseBridge() {
            @Override
            public void newUserExclusive(String type) {

            }

            @Override
            public void aptitudeTest() {
            }

            @Override
            public void destroyAccount() {
            }

            @Override
            public void onShareUrl(String title) {

            }

            @Override
            public void onShareImage(String base64) {

            }

            @Override
            public void slideIntercept(String agree) {
                // Any value other than "0", including null, turns interception on.
                binding.web.setIntercept(!"0".equals(agree));
            }

            @Override
            public void onCloseCurrent() {

            }
        });
    }

    @Override
    public void initEvent() {
        // Kept in a field so onDestroy can unregister this same listener instance.
        downloadListener = (courseId, vId, progress, state, speed) -> updateCacheState(courseId, vId, progress, state, speed);
        CacheManager.INSTANCE.registerListener(downloadListener);

        binding.load.setEnableLoadMore(false);
        binding.load.setEnableOverScrollDrag(true);
        binding.load.setEnableOverScrollBounce(true);
        binding.load.setOnRefreshListener(this::onRefresh);
        // Each time the shared current period changes, the period strip is redrawn and scrolled to
        // the new period.
        watch(playerViewModel.periodVo, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (horAdapter != null) {
                    horAdapter.notifyDataSetChanged();
                }
                scrollToCurrentPeriod();
            }
        });
        binding.tvCache.setOnClickListener(this::onCacheClick);
        binding.tvShare.setOnClickListener(this::onShareClick);
        binding.courseCategoryMore.setOnClickListener(this::onCategoryMoreClick);
        // Attached directly to this fragment's own view model rather than through watch; it swaps
        // the top drawable of tvCollect.
        viewModel.favorite.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.favorite.get()) {
                    //已收藏
                    binding.tvCollect.setCompoundDrawables(null, drawables.get(0), null, null);
                } else {
                    binding.tvCollect.setCompoundDrawables(null, drawables.get(1), null, null);
                }
            }
        });
        binding.questionTitleMore.setOnClickListener(this::onQuestionMoreClick);
        binding.ivPriceBg.setOnClickListener(this::onPriceBgClick);
        // flushView signals new course data, which triggers a full page refresh from
        // playerViewModel.courseVo.
        watch(playerViewModel.flushView, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                refreshCourseInfo();
            }
        });
        // showBuy, lock and expired each copy their value into the matching view-model flag and
        // re-render the description with an empty argument.
        watch(playerViewModel.showBuy, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (playerViewModel != null) {
                    viewModel.isNotBuy = playerViewModel.showBuy.get();
                    if (viewModel != null) {
                        viewModel.flushDescription("");
                    }
                }
            }
        });
        watch(playerViewModel.lock, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (playerViewModel != null) {
                    viewModel.isLock = playerViewModel.lock.get();
                    if (viewModel != null) {
                        viewModel.flushDescription("");
                    }
                }
            }
        });
        watch(playerViewModel.expired, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (playerViewModel != null) {
                    viewModel.isExpired = playerViewModel.expired.get();
                    if (viewModel != null) {
                        viewModel.flushDescription("");
                    }
                }
            }
        });
    }

    private void watch(Observable field, Observable.OnPropertyChangedCallback callback) {
        field.addOnPropertyChangedCallback(callback);
        watched.add(field);
        watchers.add(callback);
    }

    private void updateCacheState(long courseId, String vId, int progress,
                                  DownLoadListener.DownloadStatus state, int speed) {
        // Only the first period with this vid is updated. Any status other than SUCCESS clears its
        // cached mark. courseId, progress and speed are not used.
        for (PeriodsVo vo : viewModel.periods) {
            if (vo.getVid().equals(vId)) {
                vo.setCache(state == DownLoadListener.DownloadStatus.SUCCESS);
                horAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator closes after 300 ms regardless of outcome. A new request goes out
        // only while no course is loaded, so pulling on a loaded page reloads nothing.
        binding.load.finishRefresh(300);
        if (playerViewModel != null) {
            if (playerViewModel.courseVo == null) {
                playerViewModel.request();
            }
        }
    }

    private void onCacheClick(View view) {
        showCategory(true);
    }

    private void onShareClick(View view) {
        shareCourse();
    }

    private void onCategoryMoreClick(View view) {
        showCategory(false);
    }

    private void onQuestionMoreClick(View view) {
        if (playerViewModel != null) {
            playerViewModel.toQuestionList.call();
        }
    }

    private void onPriceBgClick(View view) {
        // VIP users go to the course-self page and everyone else to the VIP page.
        if (LoginManager.INSTANCE.isVip()) {
            viewModel.jumpWeb(WebUrl.INSTANCE.getCourseSelf());
        } else {
            viewModel.jumpWeb(WebUrl.INSTANCE.getVipPage());
        }
    }

    private void shareCourse() {
        // Does nothing until a course is loaded.
        if (viewModel.courseVo == null) {
            return;
        }
        // The share link is the course-detail template with its literal :id replaced, e.g. id 42
        // turns .../:id into .../42; resType 0 is passed and copying the link is enabled.
        Share.Companion.builder(getActivity())
                .setResType(0)
                .setTitle(viewModel.courseVo.getName())
                .setDescription(viewModel.courseVo.getDescription())
                .setUrl(WebUrl.INSTANCE.getCourseDetail().replace(":id", viewModel.courseVo.getId() + ""))
                .setCopy(true)
                .setImgUrl(viewModel.courseVo.getCoverImageUrl())
                .build()
                .showShareWindow();
    }

    private void scrollToCurrentPeriod() {
        if (playerViewModel != null) {
            PeriodsVo current = playerViewModel.periodVo.get();
            // The current period is stored even when null, so the view model mirrors the shared
            // selection.
            viewModel.periodVo = current;
            if (current != null) {
                // There is no break, so if several periods share the id, a scroll is started for
                // each match in turn.
                for (int i = 0; i < viewModel.periods.size(); i++) {
                    if (viewModel.periods.get(i).getId().equals(current.getId())) {
                        binding.list.smoothScrollToPosition(i);
                    }
                }
            }
        }
    }

    /**
     * @param downloadPage 只有是否下载页面传入true,
     */
    private void showCategory(boolean downloadPage) {
        CourseDetailVo courseVo = playerViewModel.courseVo;
        // The category overlay opens only once a course is loaded.
        if (courseVo == null) {
            return;
        }
        PeriodsVo current = playerViewModel.periodVo.get();
        // A missing current period is passed as "0".
        String currentPeriod = current != null ? current.getId() + "" : "0";
        // The cast requires the host to be PlayerActivity; any other host makes it throw
        // ClassCastException.
        PlayerActivity activity = (PlayerActivity) getActivity();
        if (activity == null) {
            return;
        }
        CourseCategoryFragment courseTypeFragment = CourseCategoryFragment.Companion.newInstance(downloadPage, courseVo, currentPeriod);
        // The fragment is added on top in the container rather than replacing it, and
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(activity.getContainerId(), courseTypeFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 获取课程详情，刷新页面
     */
    private void refreshCourseInfo() {
        if (playerViewModel.courseVo == null) {
            return;
        }
        CourseDetailVo vo = playerViewModel.courseVo;
        // Setting viewModel.courseVo here is what lets shareCourse proceed.
        viewModel.courseVo = vo;
        binding.tvCourseName.setText(vo.getName());

        // replaceAll treats ":id" as a regex, but it has no special characters, so every
        // occurrence is replaced literally.
        String webUrl = WebUrl.INSTANCE.getCourseIntroduce().replaceAll(":id", vo.getId() + "");
        binding.web.loadUrl(webUrl);

        // Periods from all chapters are flattened in chapter order into one list; if chapters is
        // null, the previous list and adapter stay as they were.
        List<ChaptersVo> chapters = playerViewModel.courseVo.getChapters();
        if (chapters != null) {
            viewModel.periods.clear();
            for (ChaptersVo chaptersVo : chapters) {
                viewModel.periods.addAll(chaptersVo.getPeriods());
            }
            refreshPeriods();
        }

        // Tags start hidden, and only showTags can make them visible again.
        binding.tagList.setVisibility(View.GONE);
        // Types DEVIL_CLASS, 32 and FREE_COURSE hide the VIP block, and questions load for the
        // first two only. Every other type shows VIP, hides questions and shows tags, price and
        // learner count.
        if (vo.getType() == BaseConstant.ClassType.DEVIL_CLASS || vo.getType() == 32 || vo.getType() == BaseConstant.ClassType.FREE_COURSE) {
            viewModel.showVip.set(false);
            if (vo.getType() != BaseConstant.ClassType.FREE_COURSE) {
                loadQuestions();
            }
        } else {
            viewModel.showVip.set(true);
            viewModel.showQuestion.set(false);
            showTags(vo);
            showPriceAndCount(vo);
        }

        binding.tvTeacherName.setText(vo.getTeacherName());
        GlideImageLoader.getInstance().loadAvatar(getContext(), binding.ivTeacherAvatar, vo.getTeacherFaceUrl());

        // Picks the extra lookup by raw type: 0, 1 and 2 fetch the expiry time, 32 calls
        // getSpecialId, and anything else calls getDevilTime.
        switch (vo.getType()) {
            case 0:
            case 1:
            case 2:
                //主要作用是获取课程的截止时间
                viewModel.getCourseExpiryAt();
                break;
            case 32:
                viewModel.getSpecialId();
                break;
            default:
                viewModel.getDevilTime();
                break;
        }
        //检查是否已收藏
        viewModel.checkIsFavorite();

    }

    private void showPriceAndCount(CourseDetailVo data) {
        binding.tvPrice.setText("¥ " + data.getPrice());
        binding.tvLearnCount.setText(data.getBuyCount() + "人在学");
    }

    private void loadQuestions() {
        // updateQuestions is the callback; it reads viewModel.questions, not its data argument.
        viewModel.getQuestion(playerViewModel.courseId, this::updateQuestions);
    }

    private void updateQuestions(Object data) throws Exception {
        // The adapter and layout manager are created on the first result only; later results just
        // hand over the list.
        if (homeWorksAdapter == null) {
            homeWorksAdapter = new HomeWorksAdapter(getContext(), viewModel.questions, false);
            binding.questionlist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.questionlist.setAdapter(homeWorksAdapter);
        } else {
            homeWorksAdapter.setHomeWorks(viewModel.questions);
        }
    }

    private void showTags(CourseDetailVo model) {
        List<Tags> mTag = model.getTags();
        // A null tag list leaves the tags hidden and the old flags in place.
        if (mTag == null) {
            return;
        }
        viewModel.flags.clear();
        for (Tags tag : mTag) {
            viewModel.flags.add(tag.getName());
        }
        binding.tagList.setVisibility(View.VISIBLE);
        if (flagsAdapter == null) {
            flagsAdapter = new CourseFlagsAdapter(getContext(), viewModel.flags);
            binding.tagList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.tagList.setAdapter(flagsAdapter);
        } else {
            flagsAdapter.setFlags(viewModel.flags);
        }
    }

    private void refreshPeriods() {
        // Cache marks are applied only for a real course id: an empty id or "0" skips the local
        // lookup, and a non-numeric id makes parseLong throw.
        if (!StringUtils.isEmpty(playerViewModel.courseId) && !"0".equals(playerViewModel.courseId)) {
            ArrayList<CourseEntity> entities = CacheManager.INSTANCE.getCourseEntity();
            for (CourseEntity entity : entities) {
                // Only the first saved course with this id is used.
                if (entity.getCourseId() == Long.parseLong(playerViewModel.courseId)) {
                    ArrayList<PeriodEntity> saves = entity.getPeriods();
                    //匹配：从服务器中获取的所有课程信息与 从本地获取的所有缓存课程信息
                    for (PeriodsVo vo : viewModel.periods) {
                        // For each period, the first saved entry with the same id sets the mark.
                        // It is true only when the entry's state equals SUCCESS's value, so an
                        // entry still downloading gives false. Periods with no saved entry keep
                        // their current mark.
                        for (PeriodEntity period : saves) {
                            if (period.getPeriodId() == vo.getId()) {
                                vo.setCache(period.getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue());
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }

        // The adapter is created once; later refreshes only replace its data.
        if (horAdapter == null) {
            horAdapter = new CourseHorAdapter(playerViewModel);
            horAdapter.setData(viewModel.periods);
            binding.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.list.setAdapter(horAdapter);
        } else {
            horAdapter.setData(viewModel.periods);
        }

        // Scrolling happens after the data is set so the index matches the new list.
        scrollToCurrentPeriod();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected int loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_course_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initEvent so CacheManager stops calling into this
        // destroyed fragment.
        CacheManager.INSTANCE.dismissListener(downloadListener);
        downloadListener = null;
        // Each callback is removed from the field at the same index it was recorded with.
        for (int i = 0; i < watched.size(); i++) {
            watched.get(i).removeOnPropertyChangedCallback(watchers.get(i));
        }
        watched.clear();
        watchers.clear();
    }
}
