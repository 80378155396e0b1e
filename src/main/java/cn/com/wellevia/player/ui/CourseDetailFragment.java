/*
 * Fills the course-detail panel of the player screen: course name, an intro web page, a horizontal
 * list of periods with downloaded flags, tags and price or a homework list, the teacher, the
 * collect icon and a VIP tip. Course data, the current period and the sort, filter and scope
 * choices come from the activity-scoped PlayerViewModel, which the fragment watches through
 * property callbacks. Those values are copied into its own CourseDetailViewModel before binding or
 * refreshing. Download progress arrives from CacheManager and updates period cache flags.
 * initEvent dereferences playerViewModel, which only initView assigns, and every listener
 * registered in initEvent is removed again in onDestroy.
 */
package cn.com.wellevia.player.ui;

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
import cn.com.wellevia.api.bean.tag.TagVo;
import cn.com.wellevia.box.entity.CourseEntity;
import cn.com.wellevia.box.entity.PeriodEntity;
import cn.com.wellevia.databinding.FragmentCourseDetailBinding;
import cn.com.wellevia.module.common.widget.BridgeCallback;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.login.UserInfo;
import cn.com.wellevia.player.adapter.CourseFlagsAdapter;
import cn.com.wellevia.player.adapter.HomeWorksAdapter;
import cn.com.wellevia.player.cache.CacheManager;
import cn.com.wellevia.player.download.DownLoadListener;
import cn.com.wellevia.player.viewmodel.CourseDetailViewModel;
import cn.com.wellevia.player.viewmodel.PlayerViewModel;
import cn.com.wellevia.utils.share.ShareUtils;

import com.blankj.utilcode.util.bi;
import com.norrivio.baselib.api.ApiUrls;
import com.norrivio.baselib.base.BaseFragments;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.constant.Constants;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds course data into the views of fragment_course_detail and reacts to player and download
 * events.
 */
public class CourseDetailFragment extends BaseFragments {
    /**
     * Created lazily in bindPeriods, so it stays null until the first course is bound; the
     * current-period callback checks for that.
     */
    private CourseHorAdapter periodAdapter;
	private CourseFlagsAdapter flagsAdapter;
	private PlayerViewModel playerViewModel;
	private DownLoadListener downloadListener;
	/**
	 * Index 0 holds the collected icon and index 1 the not-collected icon; initView fills the list
	 * and the isCollected callback reads it by those indexes.
	 */
	private List<Drawable> drawables=new ArrayList<>();
	/**
	 * Kept in fields so onDestroy can remove these exact instances from the activity-scoped
	 * PlayerViewModel, which outlives this fragment.
	 */
	private Observable.OnPropertyChangedCallback currentPeriodCallback, courseLoadedCallback, sortTypeCallback, filterTypeCallback, scopeTypeCallback;
    @Override
    public BaseViewModel createViewModel() {
        return getCourseDetailViewModel();
    }

    /**
     * Scoped to this fragment, so every call returns the same instance that createViewModel handed
     * to the base class.
     */
    public CourseDetailViewModel getCourseDetailViewModel(){
        return ViewModelProviders.of(this).get(CourseDetailViewModel.class);
    }

    @Override
    public void initView() {
		FragmentActivity activity = getActivity();
		if(activity==null){return;}
    	// Bounds must be set here because setCompoundDrawables draws with the drawable's existing
    	// bounds, and empty bounds would show nothing.
    	Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.have_collect);
    	drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
		drawables.add(drawable);
		drawable=ContextCompat.getDrawable(activity, R.mipmap.player_collect);
		drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
		drawables.add(drawable);
		// Activity scope lets this fragment share course state with the hosting activity and its
		// other fragments.
		playerViewModel = ViewModelProviders.of(activity).get(PlayerViewModel.class);
		// Guests return early, so for them neither the VIP tip text nor the web-view bridge is set
		// up.
		if(!LoginManager.INSTANCE.isGuest()){
			UserInfo user= LoginManager.INSTANCE.getUserInfo();
			if(user!=null&&user.getVip()){
				String vipExpiryAt = user.getVipExpiryAt();
				// Keeps only the text before the first space, so a value like "day time" is shown
				// as "day".
				if(!bi.a((CharSequence) vipExpiryAt)&&vipExpiryAt.contains(" ")){
					vipExpiryAt=vipExpiryAt.split(" ")[0];
				}
				((FragmentCourseDetailBinding) binding).tvVipTip.setText("课程免费看，VIP有效期至"+vipExpiryAt);
				((FragmentCourseDetailBinding) binding).tvVipMore.setText("＞");
			}else{
				((FragmentCourseDetailBinding) binding).tvVipTip.setText("开通VIP，全站自学课免费学！");
				((FragmentCourseDetailBinding) binding).tvVipMore.setText("了解更多＞");
			}
		}else {
			return;
		}
		((FragmentCourseDetailBinding) binding).webView.openBridge(new BridgeCallback() {
			@Override
			public void onCloseCurrent() {

			}

			@Override
			public void destroyAccount() {

			}

			@Override
			public void onShareImage(String s) {

			}

			@Override
			public void slideIntercept(String s) {
				((FragmentCourseDetailBinding) binding).webView.setIntercept(!"0".equals(s));
			}
		});
	}

    @Override
    public void initEvent() {
    	// Stored in a field so the same listener object can be passed to removeListener in
    	// onDestroy.
    	downloadListener=(long courseId, String vid, int periodId, DownLoadListener.DownloadState state, int progress)->{onDownloadStateChanged(courseId,vid,periodId,state,progress);};
		CacheManager.INSTANCE.addListener(downloadListener);
		((FragmentCourseDetailBinding) binding).refreshLayout.setEnableLoadMore(false);
        ((FragmentCourseDetailBinding) binding).refreshLayout.setEnableOverScrollDrag(true);
        ((FragmentCourseDetailBinding) binding).refreshLayout.setEnableOverScrollBounce(true);
        ((FragmentCourseDetailBinding) binding).refreshLayout.setOnRefreshListener(refreshLayout ->{onRefresh(refreshLayout);} );
        // A period change redraws the list so its highlight moves, then scrolls to the new period.
        playerViewModel.currentPeriod.addOnPropertyChangedCallback(currentPeriodCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(periodAdapter!=null){
                	periodAdapter.notifyDataSetChanged();
				}
            	scrollToCurrentPeriod();
            }
        });
		((FragmentCourseDetailBinding) binding).catalog.setOnClickListener(v->{onCatalogClick(v);});
		((FragmentCourseDetailBinding) binding).share.setOnClickListener(v->{onShareClick(v);});
		((FragmentCourseDetailBinding) binding).outline.setOnClickListener(v->{onOutlineClick(v);});
		((CourseDetailViewModel) viewModel).isCollected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				// Swaps the top drawable of the collect label between the two icons prepared in
				// initView.
				if(((CourseDetailViewModel) viewModel).isCollected.get()){
					((FragmentCourseDetailBinding) binding).tvCollect.setCompoundDrawables(null,drawables.get(0),null,null);
				}else{
					((FragmentCourseDetailBinding) binding).tvCollect.setCompoundDrawables(null,drawables.get(1),null,null);
				}
			}
		});
		((FragmentCourseDetailBinding) binding).btnReload.setOnClickListener(v -> {onReloadClick((View) v);});
		((FragmentCourseDetailBinding) binding).btnCollect.setOnClickListener(v->{onCollectClick((View) v);});
		// Fires once PlayerViewModel has a course, which bindCourse then copies and renders.
		playerViewModel.courseLoaded.addOnPropertyChangedCallback(courseLoadedCallback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				bindCourse();
			}
		});
		// Copies the new sort type into the fragment view model, then reloads with an empty
		// argument; the filter and scope callbacks below follow the same pattern.
		playerViewModel.sortType.addOnPropertyChangedCallback(sortTypeCallback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				if (playerViewModel != null) {
					((CourseDetailViewModel) viewModel).sortType=playerViewModel.sortType.get();
					if(viewModel != null)
						((CourseDetailViewModel) viewModel).refresh("");
                }
			}
		});
		// Same copy-then-refresh step as the sort callback, for the filter type.
		playerViewModel.filterType.addOnPropertyChangedCallback(filterTypeCallback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				if (playerViewModel != null) {
					((CourseDetailViewModel) viewModel).filterType=playerViewModel.filterType.get();
					if(viewModel != null)
						((CourseDetailViewModel) viewModel).refresh("");
				}
			}
		});
		// Same copy-then-refresh step, for the scope type.
		playerViewModel.scopeType.addOnPropertyChangedCallback(scopeTypeCallback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				if (playerViewModel != null) {
					((CourseDetailViewModel) viewModel).scopeType=playerViewModel.scopeType.get();
					if(viewModel != null)
						((CourseDetailViewModel) viewModel).refresh("");
				}
			}
		});
	}

	/**
	 * Matches periods by vid and updates only the first match; the flag is true only for SUCCESS,
	 * so any other state, such as an in-progress one, clears it.
	 */
	private void onDownloadStateChanged(long courseId, String vid, int periodId, DownLoadListener.DownloadState state, int progress){
		for (PeriodsVo vo : ((CourseDetailViewModel) viewModel).periods) {
			if(vo.getVid().equals(vid)){
				vo.setCache(state== DownLoadListener.DownloadState.SUCCESS);
				periodAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * The spinner is closed after 300 ms whatever happens; a reload is requested only when no
	 * course detail exists yet, otherwise the pull does nothing more.
	 */
	private void onRefresh(RefreshLayout refreshLayout) {
		((FragmentCourseDetailBinding) binding).refreshLayout.finishRefresh(300);
		if(playerViewModel!=null) {
			if(playerViewModel.courseDetail==null){
				playerViewModel.loadCourseDetail();
			}
		}
	}

	private void onCatalogClick(View view) {
		openCategory(true);
	}
	
	private void onShareClick(View view) {
		shareCourse();
	}
	
	private void onOutlineClick(View view) {
		openCategory(false);
	}
	
	/**
	 * Restarts playback through the shared player.
	 */
	private void onReloadClick(View v) {
		if(playerViewModel!=null) {
			playerViewModel.videoPlayer.replay();
		}
	}
	
	/**
	 * collect is called in both cases, with the collect URL for logged-in users and the login URL
	 * otherwise.
	 */
	private void onCollectClick(View v) {
		if(LoginManager.INSTANCE.isLogin()){
			((CourseDetailViewModel) viewModel).collect(ApiUrls.INSTANCE.getCollectUrl());
		}else{
			((CourseDetailViewModel) viewModel).collect(ApiUrls.INSTANCE.getLoginUrl());
		}
	}
	
	/**
	 * Does nothing until bindCourse has copied the course detail; every ":id" in the share URL is
	 * replaced with the course id, so id 57 yields a path ending in 57.
	 */
	private void shareCourse() {
		if(((CourseDetailViewModel) viewModel).courseDetail==null) return;
		ShareUtils.ShareDialogBuilder.with(getActivity()).setType(0).setTitle(((CourseDetailViewModel) viewModel).courseDetail.getName())
				.setDescription(((CourseDetailViewModel) viewModel).courseDetail.getDescription())
				.setUrl(ApiUrls.INSTANCE.getCourseShareUrl().replace(":id",""+((CourseDetailViewModel) viewModel).courseDetail.getId()))
				.setWebPage(true).setImageUrl(((CourseDetailViewModel) viewModel).courseDetail.getCoverImageUrl()).build().show();
	}

	/**
	 * Also records the current period in the fragment view model, then scrolls the list to the
	 * index whose period id equals it.
	 */
	private void scrollToCurrentPeriod() {
		if (playerViewModel != null) {
			PeriodsVo p = playerViewModel.currentPeriod.get();
			((CourseDetailViewModel) viewModel).currentPeriod = p;
			if(p!=null){
				for(int i=0;i<((CourseDetailViewModel) viewModel).periods.size();i++){
					if(((CourseDetailViewModel) viewModel).periods.get(i).getId().equals(p.getId())){
						((FragmentCourseDetailBinding) binding).rvPeriods.smoothScrollToPosition(i);
					}
				}
			}
		}
	}
	
    /**
     * The panel opens only after a course has loaded; periodId falls back to "0" when no period is
     * current, and isCategory is true for the catalog button and false for the outline button.
     */
    private void openCategory(boolean isCategory) {
		CourseDetailVo courseDetail = playerViewModel.courseDetail;
		if (courseDetail == null){
			return;
		}
		PeriodsVo currentPeriod = playerViewModel.currentPeriod.get();
		String periodId="0";
		if(currentPeriod != null){
			periodId=""+currentPeriod.getId();
		}
		// Assumes the host is PlayerActivity; the new fragment is added on top of its container,
		// and commitAllowingStateLoss keeps the commit from throwing after state is saved.
		PlayerActivity topActivity = (PlayerActivity) getActivity();
		if(topActivity!=null) {
			CourseCategoryFragment categoryFragment = CourseCategoryFragment.factory.create(isCategory, courseDetail, periodId);
			topActivity.getSupportFragmentManager().beginTransaction()
					.add(topActivity.getContainerId(), categoryFragment).commitAllowingStateLoss();
		}
	}
	
	/**
	 * Returns early until PlayerViewModel holds course detail; chapter periods are flattened in
	 * order, so chapters of 3 and 2 periods give a 5-item list.
	 */
	private void bindCourse() {
		if(playerViewModel.courseDetail==null) return;
		CourseDetailVo courseDetail = playerViewModel.courseDetail;
		((CourseDetailViewModel) viewModel).courseDetail = courseDetail;
		((FragmentCourseDetailBinding) binding).tvCourseName.setText(courseDetail.getName());
		// replaceAll treats ":id" as a regex, which matches only that literal text, and swaps in
		// the course id.
		String s = ApiUrls.INSTANCE.getCourseIntroUrl().replaceAll(":id",""+courseDetail.getId());
		((FragmentCourseDetailBinding) binding).webView.loadUrl(s);
		List<ChaptersVo> chapters = playerViewModel.courseDetail.getChapters();
		if(chapters!=null){
			((CourseDetailViewModel) viewModel).periods.clear();
			for (ChaptersVo chapter: chapters) {
				((CourseDetailViewModel) viewModel).periods.addAll(chapter.getPeriods());
			}
			//列表详情
			bindPeriods();
		}
		((FragmentCourseDetailBinding) binding).rvTags.setVisibility(View.GONE);
		// CAMP, type 32 and LIVE are treated as non-normal courses; of these, homework is loaded
		// only for CAMP and type 32.
		if(courseDetail.getType()==Constants.CourseType.CAMP || courseDetail.getType() ==32 || courseDetail.getType()==Constants.CourseType.LIVE){
			((CourseDetailViewModel) viewModel).isNormalCourse.set(false);
			if(courseDetail.getType()!= Constants.CourseType.LIVE)
				loadHomeWorks();
		}else{
			((CourseDetailViewModel) viewModel).isNormalCourse.set(true);
			((CourseDetailViewModel) viewModel).isBought.set(false);
			//标签
			bindTags(courseDetail);
			//价格
			bindPrice(courseDetail);
		}
		((FragmentCourseDetailBinding) binding).tvTeacherName.setText(courseDetail.getTeacherName());
		com.norrivio.baselib.glide.ImageLoader.getInstance().loadImage(getContext(), ((FragmentCourseDetailBinding) binding).ivTeacherFace, courseDetail.getTeacherFaceUrl());
        // Picks the extra info loader by type: 0 to 2 use the basic loader, 32 uses the special
        // loader, and all other types use the other loader.
        switch (courseDetail.getType()){
            case 0:
		    case 1:
            case 2:
                ((CourseDetailViewModel) viewModel).loadBasicCourseInfo();
                break;
            case 32:
                ((CourseDetailViewModel) viewModel).loadSpecialCourseInfo();
                break;
            default:
                ((CourseDetailViewModel) viewModel).loadOtherCourseInfo();
                break;
        }
        ((CourseDetailViewModel) viewModel).loadCollectState();
	}

	private void bindPrice(CourseDetailVo courseDetail) {
		((FragmentCourseDetailBinding) binding).tvPrice.setText("¥ "+courseDetail.getPrice());
		((FragmentCourseDetailBinding) binding).tvBuyCount.setText(courseDetail.getBuyCount()+"人在学");
	}
	
	/**
	 * Loads homework for PlayerViewModel's course id and binds the result in onHomeWorksLoaded.
	 */
	private void loadHomeWorks() {
		((CourseDetailViewModel) viewModel).loadHomeWorks(playerViewModel.courseId,o->{onHomeWorksLoaded(o);});
	}

	/**
	 * The adapter and its vertical layout are built on the first load; later loads only hand the
	 * refreshed list to setData.
	 */
	private void onHomeWorksLoaded(Object o)throws Exception {
		if(homeWorksAdapter==null){
			homeWorksAdapter =new HomeWorksAdapter(getContext(),((CourseDetailViewModel) viewModel).homeWorks,false);
			((FragmentCourseDetailBinding) binding).rvHomeWorks.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
			((FragmentCourseDetailBinding) binding).rvHomeWorks.setAdapter(homeWorksAdapter);
		}else{
			homeWorksAdapter.setData(((CourseDetailViewModel) viewModel).homeWorks);
		}
	}


	/**
	 * Assigned lazily in onHomeWorksLoaded.
	 */
	private HomeWorksAdapter homeWorksAdapter;
	
	/**
	 * Null tags leave the row hidden, as set by bindCourse; an empty list shows the row with no
	 * entries.
	 */
	private void bindTags(CourseDetailVo courseDetail) {
		List<TagVo> tags = courseDetail.getTags();
		if(tags==null) return;
		((CourseDetailViewModel) viewModel).tags.clear();
		for (TagVo tag : tags) {
			((CourseDetailViewModel) viewModel).tags.add(tag.getName());
		}
		((FragmentCourseDetailBinding) binding).rvTags.setVisibility(View.VISIBLE);
		if(flagsAdapter ==null){
			flagsAdapter =new CourseFlagsAdapter(getContext(),((CourseDetailViewModel) viewModel).tags);
			((FragmentCourseDetailBinding) binding).rvTags.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
			((FragmentCourseDetailBinding) binding).rvTags.setAdapter(flagsAdapter);
		}else{
			flagsAdapter.setData(((CourseDetailViewModel) viewModel).tags);
		}
	}
	
	/**
	 * Cache flags are synced only for a non-blank id other than "0"; Long.parseLong throws
	 * NumberFormatException if the id is not numeric.
	 */
	private void bindPeriods() {
    	//缓存状态
		if(!bi.a((CharSequence) playerViewModel.courseId) && !"0".equals(playerViewModel.courseId)){
			List<CourseEntity> courses = CacheManager.INSTANCE.getCachedCourses();
			for (CourseEntity course : courses) {
				// Finds the cached course, then for each period copies the stored state of the
				// matching entity; periods without a stored entity keep their earlier flag.
				if(course.getCourseId()==Long.parseLong(playerViewModel.courseId)){
					ArrayList<PeriodEntity> periodEntities = course.getPeriods();
					for (PeriodsVo vo : ((CourseDetailViewModel) viewModel).periods) {
						for (PeriodEntity entity : periodEntities) {
							if(entity.getPeriodId()==vo.getId()){
								vo.setCache(entity.getState()==DownLoadListener.DownloadState.SUCCESS.getValue());
								break;
							}
						}
					}
					break;
				}
			}
		}
		// The adapter is created once with the shared player view model; later binds only replace
		// its data.
		if(periodAdapter==null){
			periodAdapter =new CourseHorAdapter(playerViewModel);
			periodAdapter.setData(((CourseDetailViewModel) viewModel).periods);
			((FragmentCourseDetailBinding) binding).rvPeriods.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
			((FragmentCourseDetailBinding) binding).rvPeriods.setAdapter(periodAdapter);
		}else{
			periodAdapter.setData(((CourseDetailViewModel) viewModel).periods);
		}
		// Run after binding so the list can scroll to the playing period.
		scrollToCurrentPeriod();
	}

	/**
	 * Without these removals the activity-scoped observables would keep calling into this
	 * destroyed fragment; the download listener is removed and then cleared.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (playerViewModel != null) {
			playerViewModel.currentPeriod.removeOnPropertyChangedCallback(currentPeriodCallback);
			playerViewModel.courseLoaded.removeOnPropertyChangedCallback(courseLoadedCallback);
			playerViewModel.sortType.removeOnPropertyChangedCallback(sortTypeCallback);
			playerViewModel.filterType.removeOnPropertyChangedCallback(filterTypeCallback);
			playerViewModel.scopeType.removeOnPropertyChangedCallback(scopeTypeCallback);
		}
		CacheManager.INSTANCE.removeListener(downloadListener);
		downloadListener =null;
	}

	/**
	 * Supplies the layout that the base class inflates.
	 */
	@Override
	protected int loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return R.layout.fragment_course_detail;
	}

    /**
     * Binding variable id under which the layout receives the view model.
     */
    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
}
