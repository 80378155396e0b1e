/*
 * Shows a course's chapters and their periods in an expandable list, and keeps the selected
 * period, expanded group and download indicators in step with events. initListener registers on
 * EventBus, reads the periodId argument and builds the adapter. setCourseDetail then fills the
 * adapter and selects or expands the starting period, so it needs the adapter to exist first.
 * Child clicks post a CourseDetailEven with the course and period ids, a CoursePeriodPlayEvent
 * moves the selection to the played period, and a DownloadProcessEvent updates the progress text
 * on the row tagged with that period id.
 */
package cn.com.wellevia.module.course.coursedetail;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.wellevia.AppApplication;
import cn.com.wellevia.R;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.ChaptersVo;
import cn.com.wellevia.bean.CourseDetailVo;
import cn.com.wellevia.bean.PeriodsVo;
import cn.com.wellevia.bean.event.CourseDetailEven;
import cn.com.wellevia.bean.event.CoursePeriodPlayEvent;
import cn.com.wellevia.bean.event.DownloadProcessEvent;
import cn.com.wellevia.module.course.adapter.CourseAdapter;

import com.doris.sample.greendao.PeriodsVoDao;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePeriodsFragment extends BaseFreeFragment {
    private ExpandableListView expandableListView;
    private CourseAdapter adapter;
    private CourseDetailVo courseDetail;
    /**
     * The period to select when course detail arrives; it is empty when none was passed.
     */
    private String periodId;
    private PeriodsVoDao periodsDao;
    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_course_detail_list, container, false);
    }

    /**
     * Hands the detail to the adapter, then picks the starting selection. It needs initListener to
     * have created the adapter first.
     */
    public void setCourseDetail(CourseDetailVo courseDetail) {
        this.courseDetail = courseDetail;
        adapter.setCourseDetail(courseDetail);
        // With a periodId, scans each chapter's periods for a matching id, then marks that chapter
        // and index as selected and expands the chapter with animation. The break ends only the
        // current chapter's scan, so later chapters are still checked. A periodId that is not a
        // decimal number makes Long.valueOf throw.
        if(!TextUtils.isEmpty(periodId)) {
            List<ChaptersVo> chapters = courseDetail.getChapters();
            for (int i = 0; i < chapters.size(); i++) {
                List<PeriodsVo> periods = chapters.get(i).getPeriods();
                for (int j = 0; j < periods.size(); j++) {
                    PeriodsVo periodsVo = periods.get(j);
                    if (Objects.equals(periodsVo.getId(), Long.valueOf(periodId))) {
                        adapter.setSelectedGroup(i);
                        adapter.setSelectedChild(j);
                        adapter.notifyDataSetChanged();
                        expandableListView.expandGroup(i, true);
                        break;
                    }
                }
            }
        }else {
            // Without a periodId, the first chapter is opened instead.
            expandableListView.expandGroup(0, true);
        }
    }

    @Override
    protected void initViews() {
        expandableListView = findView(R.id.el_course_list);
    }
    @Override
    protected void initData() {
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // The id is the child id reported by the adapter, sent as a string together with
                // the course id. courseDetail must already be set before a child is clicked.
                EventBus.getDefault().post(new CourseDetailEven(""+courseDetail.getId(),""+id));
                adapter.setSelectedGroup(groupPosition);
                adapter.setSelectedChild(childPosition);
                adapter.notifyDataSetChanged();

                // Returning false leaves the click to the list's own handling.
                return false;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The arrow is found by using the group id as a view tag. The check reads the
                // state before the click toggles it, so an expanded group about to collapse gets
                // the down icon, and a collapsed one gets the up icon.
                ImageView imageView= parent.findViewWithTag(id);
                if (parent.isGroupExpanded(groupPosition)){
                    imageView.setImageResource(R.mipmap.icon_down);
                }else{
                    imageView.setImageResource(R.mipmap.icon_video_up);
                }
                return false;
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadProcessEvent(DownloadProcessEvent event){
        long pid=event.getPid();
        int process=event.getProcess();
        // The row's progress text is tagged with the period id as a Long, so findViewWithTag
        // matches it by equals. When no row on screen matches, nothing changes.
        TextView textView=expandableListView.findViewWithTag(pid);
        if(textView!=null){
            if(textView.getVisibility()== View.INVISIBLE||textView.getVisibility()==View.GONE){
               textView.setVisibility(View.VISIBLE);
            }
            textView.setText(process+"%");
            // On success, if the first child of the text's FrameLayout parent is an
            // AppCompatImageView, it becomes the delete icon and is shown, and the percentage text
            // is hidden.
            if(event.getStatus()==DownloadProcessEvent.DownloadStatus.SUCCESS){
                ViewParent viewParent=textView.getParent();
                if(viewParent instanceof FrameLayout){
                    View view=((FrameLayout) viewParent).getChildAt(0);
                    if(view instanceof AppCompatImageView){
                        ((AppCompatImageView) view).setImageResource(R.mipmap.icon_video_delete);
                        view.setVisibility(View.VISIBLE);
                    }
                }
                textView.setVisibility(View.INVISIBLE);
            }else if(event.getStatus()==DownloadProcessEvent.DownloadStatus.DOWNLOADING){
                ViewParent viewParent=textView.getParent();
                if(viewParent instanceof FrameLayout){
                    View view=((FrameLayout) viewParent).getChildAt(0);
                    if(view instanceof AppCompatImageView){
                        if(view.getVisibility()==View.VISIBLE)
                            view.setVisibility(View.INVISIBLE);
                    }
                }
            }else{
                // For any other status, the icon is shown again without changing its image, and
                // the text is hidden.
                ViewParent viewParent=textView.getParent();
                if(viewParent instanceof FrameLayout){
                    View view=((FrameLayout) viewParent).getChildAt(0);
                    if(view instanceof AppCompatImageView){
                        view.setVisibility(View.VISIBLE);
                    }
                }
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    protected void initListener() {
        // Registering here lets both @Subscribe methods receive events on the main thread until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Defaults to an empty string, which setCourseDetail treats as having no period to select.
        periodId = getArguments().getString("periodId","");
        periodsDao = AppApplication.getInstance().getDaoSession().getPeriodsVoDao();
        adapter = new CourseAdapter(context, periodsDao);
        expandableListView.setAdapter(adapter);
        // Removes the built-in group indicator, since groups show their own arrow, which
        // onGroupClick switches.
        expandableListView.setGroupIndicator(null);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPeriodPlay(CoursePeriodPlayEvent event) {
        // Compares the event's period id with each period id converted to a string. The first
        // match becomes the selected chapter and index.
        List<ChaptersVo> chapters = adapter.getChapters();
        for (int i = 0; i <chapters.size() ; i++) {
            ChaptersVo chapterVo = chapters.get(i);
            for (int j = 0; j < chapterVo.getPeriods().size(); j++) {
                PeriodsVo periodsVo = chapterVo.getPeriods().get(j);
                if (Objects.equals(String.valueOf(periodsVo.getId()),event.getPeriodId())) {
                    adapter.setSelectedGroup(i);
                    adapter.setSelectedChild(j);
                    adapter.notifyDataSetChanged();
                    // Walks the positions from 0 to getCount() minus one, expanding the matched
                    // group and collapsing every other index.
                    int groupCount = expandableListView.getCount();
                    for (int k = 0; k < groupCount; k++) {
                        if(k == i){
                            expandableListView.expandGroup(k);
                        }else {
                            expandableListView.collapseGroup(k);
                        }
                    }
                    // Returning here stops after the first match, so duplicate ids select only the
                    // earliest one.
                    return;
                }
            }
        }

    }
}
