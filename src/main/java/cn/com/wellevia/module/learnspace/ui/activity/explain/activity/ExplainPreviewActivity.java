/*
 * Shows a two-column grid of explanation videos for one class, loaded page by page from
 * CourseApi.getExplainList with the class_id, type, date and title filters. initView reads the
 * extras and builds the grid, the type picker, the date picker and the search box. initEvent wires
 * pull-to-refresh, load-more and the two filter bars, and initData sends the first request. Every
 * filter change and refresh sets index back to 1 and calls getData. Its callback replaces the
 * shared explains list on page 1 and appends to it on later pages, while load-more raises index
 * and a failed load-more lowers it again.
 */
package cn.com.wellevia.module.learnspace.ui.activity.explain.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.wellevia.R;
import cn.com.wellevia.api.CourseApi;
import cn.com.wellevia.api.bean.Explains;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.databinding.ActivityExplainPreviewBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.learnspace.ui.activity.explain.adapter.ExplainPerviewAdapter;
import cn.com.wellevia.utils.QwkUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 讲解预览列表
 */
public class ExplainPreviewActivity extends BasesActivity<ActivityExplainPreviewBinding, BaseViewModel> implements OnOptionsSelectListener {
    //讲解预览接口参数
    private String class_id;
    private int type;
    private String date;
    private String title;
    /**
     * Page number sent to getExplainList; 1 means the first page, which replaces the list instead
     * of appending to it.
     */
    private int index = 1;
    private TimePickerView pvTime;

    private GridLayoutManager gm;
    private ExplainPerviewAdapter adapter;
    /**
     * Starts as the list handed to the adapter; each first-page load swaps it for the new page and
     * passes it to adapter.setData, so the activity and adapter keep sharing one list that later
     * pages extend.
     */
    private List<Explains> explains = new ArrayList<>();
    /**
     * Labels for the type filter; the chosen index into this array is sent as type, so type stays
     * in 0..3, and 0 is what the bar shows before any pick.
     */
    private String[] types = {"全部录屏", "作业讲解", "问题答疑", "强化学习"};
    public static final int QUESTION = 1, SOLUTION = 2;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private OptionsPickerView<String> picker;
    /**
     * Optional extra; once parsed as yyyy-MM-dd, it becomes the earliest day the date picker
     * allows.
     */
    private String createDate;

    @Override
    public void initView() {
        // Extras may be absent, which leaves class_id and createDate null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.class_id = bundle.getString("class_id");
            this.createDate = bundle.getString("createDate");
        }

        View root = binding.getRoot();
        root.findViewById(R.id.iv_app_com_back).setOnClickListener(v -> finish());
        root.findViewById(R.id.title_line).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.tv_app_com_title)).setText("讲解区");

        //★★★★★★★★★★★★★★★ recyclerview ★★★★★★★★★★★★★
        adapter = new ExplainPerviewAdapter(this, explains);
        gm = new GridLayoutManager(this, 2);
        binding.explainPreviewList.setLayoutManager(gm);
        binding.explainPreviewList.setAdapter(adapter);

        // ○○○○○○○○○○○○○○○○○○○○○○○○○ 设置筛选器  ○○○○○○○○○○○○○○
        binding.tvType.setText(types[type]);
        picker = new OptionsPickerBuilder(this, this)
                .setSubmitText("确定")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.color_2EB8D0))//确定按钮文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.color_cccccc))//取消按钮文字颜色
                .setLineSpacingMultiplier(2.5f)
                .build();

        picker.setPicker(Arrays.asList(types));
        picker.setSelectOptions(type);


        /*○○○○○○○○○○○○○○○○○○○○○○○○○ 设置时间选择器  ○○○○○○○○○○○○○○*/
        try {
            // The date picker's range runs from createDate, or from today when it is missing, up
            // to now; a createDate not in yyyy-MM-dd form throws ParseException, which is caught
            // below.
            Calendar selectedDate = Calendar.getInstance();
            if (!StringUtils.isNullOrEmpty(createDate)) {
                selectedDate.setTime(sf.parse(createDate));
            }
            pvTime = new TimePickerBuilder(this, (date, v) -> {
                //选中事件回调
                this.date = sf.format(date);
                binding.tvDate.setText(this.date);
                binding.tvDate.setTextColor(getResources().getColor(R.color.color_2eb8d0));
                binding.imDateTriangle.setBackgroundResource(R.mipmap.icon_drop_blue);
                explains.clear();
                adapter.notifyDataSetChanged();
                index = 1;
                getData();
            }).setSubmitText("确定")//确定按钮文字
                    .setSubmitColor(getResources().getColor(R.color.color_2EB8D0))//确定按钮文字颜色
                    .setCancelText("重置")//取消按钮文字
                    .setCancelColor(getResources().getColor(R.color.color_999999))//取消按钮文字颜色
                    .setRangDate(selectedDate, Calendar.getInstance())
                    .addOnCancelClickListener(v -> {
                        // Reset only acts when a date is set, so pressing it while the placeholder
                        // label shows sends no request; otherwise it drops the date filter and
                        // reloads page 1.
                        if (!"筛选日期".equals(binding.tvDate.getText().toString())) {
                            binding.tvDate.setText("筛选日期");
                            binding.tvDate.setTextColor(getResources().getColor(R.color.color_666666));
                            date = null;
                            index = 1;
                            getData();
                        }
                    })
                    .build();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning true consumes it, and
                // other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    title = binding.edtSearch.getText().toString();
                    index = 1;
                    getData();
                    AppUtils.hideKeyBoard(ExplainPreviewActivity.this, binding.edtSearch);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initEvent() {
        binding.load.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            /*○○○○○○○○○○○○○○○○○○○○○○○○○ 上拉加载回调  ○○○○○○○○○○○○○○*/
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Asks for the next page; onFail lowers index again, so the next pull after a
                // failed load asks for the same page.
                index++;
                getData();
            }


            /*○○○○○○○○○○○○○○○○○○○○○○○○○ 下拉刷新回调  ○○○○○○○○○○○○○○*/
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                index = 1;
                getData();
            }
        });

        //选择类型
        binding.lnType.setOnClickListener(v -> picker.show());

        //选择日期
        binding.lnDate.setOnClickListener(v -> pvTime.show());
    }


    private void getData() {
        // When offline, shows the no-network view, whose retry calls getData again, and closes the
        // refresh header or footer so its spinner stops; no request is sent.
        if (!AppUtils.isNetworkAvailable(this)) {
            showNoNet(binding.exception, (view) -> getData());
            QwkUtils.closeHeadOrFooter(binding.load, true);
            return;
        }
        CourseApi.getInstance().getExplainList(class_id, type, date, index, title, new BaseResponseListener() {
            @Override
            public void onSuccess(Object response) {
                loadExplains((JSONObject) response);
            }

            public void loadExplains(JSONObject object) {
                List<Explains> datas = GsonUtils.jsonToBean(object.optString("datas"), new TypeToken<ArrayList<Explains>>() {
                }.getType());

                // Items without a videoStatus are dropped before merging, so the counts used below
                // refer only to items the grid shows.
                Iterator<Explains> it = datas.iterator();
                while (it.hasNext()) {
                    String videoStatus = it.next().getVideoStatus();
                    if (videoStatus == null) {
                        it.remove();
                    }
                }

                // Example: with 10 items shown, a second page of 6 kept items is appended and
                // reported as inserted at position 10 with count 6.
                if (index == 1) {
                    explains = datas;
                    adapter.setData(explains);
                } else {
                    explains.addAll(datas);
                    adapter.notifyItemRangeInserted(explains.size() - datas.size(), datas.size());
                }

                // An empty list after merging shows the no-more view; any items hide the error
                // view.
                if (explains.isEmpty()) {
                    showNoMore(binding.exception);
                } else {
                    hideErrorView();
                }
                // Closes the header or footer and tells it whether this page kept any items.
                QwkUtils.closeHeadOrFooter(binding.load, !datas.isEmpty(), 500);
            }

            @Override
            public void onFail(String message) {
                // Undoes the load-more increment so the next pull asks for the same page; on page
                // 1, index stays 1.
                if (index > 1) {
                    index--;
                }
                QwkUtils.closeHeadOrFooter(binding.load, true);
            }
        });
    }

    /*
     * options1:选择项一的位置
     * option2:选择项二的位置
     * option3:选择项三的位置
     * */
    @Override
    public void onOptionsSelect(int options1, int option2, int option3, View v) {
        // Empties the shared list and redraws at once, so the previous type's results disappear
        // while the new request runs.
        explains.clear();
        adapter.notifyDataSetChanged();
        // options1 is the row index in types and is used directly as the type filter.
        type = options1; // 0 - 3
        binding.tvType.setText(types[type]);
        binding.tvType.setTextColor(getResources().getColor(R.color.color_2eb8d0));
        binding.imTriangle.setBackgroundResource(R.mipmap.icon_drop_blue);
        index = 1;
        getData();
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_explain_preview;
    }
}
