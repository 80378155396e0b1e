/*
 * Lists class homework as a two-column grid in which album entries span both columns, filtered by
 * three pickers: submission date, score and homework subject. Intent extras seed the view model's
 * mark, class id and subject id. Each picker's confirm or reset writes one filter into the view
 * model, calls fresh(), and restyles its filter chip. The view model drives the adapter through
 * flushEvent codes and fills the subject picker through initPicker. The adapter shares the view
 * model's questions, albums, albumPos and explainMap, so the span lookup and the item decoration
 * read the same positions the adapter draws.
 */
package cn.com.wellevia.module.learnspace.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.BR;
import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityQuestionBinding;
import cn.com.wellevia.module.learnspace.bean.QuestionConditions;
import cn.com.wellevia.module.learnspace.ui.adapter.QuestionAdapter;
import cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.contrarywind.view.WheelView;
import com.norrivio.baselib.util.DisplayUtils;
import com.norrivio.baselib.widget.CustomGridLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class QuestionActivity extends Hilt_QuestionActivity<ActivityQuestionBinding, QuestionViewModel> {

    private CustomGridLayoutManager manager;
    private QuestionAdapter adapter;
    /**
     * Pixel insets converted in initView from 6dp (left cells) and 5dp (right cells).
     */
    private int left, right;//相框padding
    /**
     * Turns a picked date into the yyyy-MM-dd string stored as the date filter.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private OptionsPickerView pvCore,pvQuestion;
    private TimePickerView pvTime;

    @Override
    public QuestionViewModel initViewModel() {
        return new ViewModelProvider(this).get(QuestionViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        viewModel.mark = getIntent().getStringExtra("mark");
        viewModel.classId = getIntent().getStringExtra("groupId");
        viewModel.subjectId = getIntent().getStringExtra("subjectId");
        // When the incoming mark equals a value in the score map, the score chip is drawn as
        // selected and shows that key; an unmatched mark leaves the chip in its default style.
        if (!StringUtils.isEmpty(viewModel.mark)) {
            for (String key :
                    viewModel.getScoreMap().keySet()) {
                if (viewModel.mark.equals(viewModel.getScoreMap().get(key))) {
                    updateSelectView(binding.lnScore, binding.tvScore, binding.imScoreAngle, false, key);
                }
            }
        }
        left = DisplayUtils.dp2px(this, 6);
        right = DisplayUtils.dp2px(this, 5);
        manager = new CustomGridLayoutManager(this, 2);
        adapter = new QuestionAdapter(this, viewModel.questions, viewModel.albums, viewModel.albumPos, viewModel.explainMap);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);
        TextView title = binding.getRoot().findViewById(R.id.tv_app_com_title);
        title.setText("班级作业");
        binding.getRoot().findViewById(R.id.iv_app_com_back).setOnClickListener(v -> finish());
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Album positions take both spans of the row; every other item takes one.
                if (viewModel.albumPos.contains(position)) {
                    return 2;
                }
                return 1;
            }
        });
        binding.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only FrameLayout item views get an inset; any other item view keeps zero
                // offsets.
                if (view instanceof FrameLayout) {
                    int position = parent.getChildAdapterPosition(view);
                    // initPos becomes the last album position at or before this item, assuming
                    // albumPos is iterated in ascending order, because the loop stops at the first
                    // larger value. With albumPos [0,5], position 6 gives 6-5=1, odd, so left
                    // inset; position 7 gives 2, even, so right inset.
                    int initPos = 0;
                    for (Integer a :
                            viewModel.albumPos) {
                        if (a > position) {
                            break;
                        }
                        initPos = a;
                    }
                    boolean isLeft = (position - initPos) % 2 != 0;
                    // With no albums, parity is counted from zero, so positions 0, 2, 4 get the
                    // left inset.
                    if (viewModel.albumPos.size() == 0) {
                        isLeft = position % 2 == 0;
                    }
                    if (isLeft) {
                        outRect.left = left;
                    } else {
                        outRect.right = right;
                    }
                }
            }
        });
        initPicker();
    }

    private void initPicker() {
        Calendar startCalendar = Calendar.getInstance();
        // Selectable dates run from three years back to today.
        startCalendar.add(Calendar.YEAR, -3);
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            viewModel.date = sdf.format(date);
            viewModel.fresh();
            updateSelectView(binding.lnDate,binding.tvDate,binding.imDateAngle,false,viewModel.date);
        }).setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.color_2EB8D0))
                .setCancelText("重置").setCancelColor(getResources().getColor(R.color.color_cccccc))
                .setRangDate(startCalendar, Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .addOnCancelClickListener(v -> {
                    viewModel.date = null;
                    viewModel.fresh();
                    updateSelectView(binding.lnDate,binding.tvDate,binding.imDateAngle,true,"提交日期");
                }).build();
        pvCore = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 indexes getScores(); the chosen label is mapped through getScoreMap() to
            // the mark stored as the filter.
            String score = viewModel.getScores().get(options1);
            viewModel.mark = (viewModel.getScoreMap().get(score));
            viewModel.fresh();
            updateSelectView(binding.lnScore,binding.tvScore,binding.imScoreAngle,false,score);
        }).setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.color_2EB8D0))
                .setCancelText("重置").setCancelColor(getResources().getColor(R.color.color_cccccc))
                .setLineSpacingMultiplier(2.5f)
                .addOnCancelClickListener(v -> {
                    viewModel.mark = (null);
                    viewModel.fresh();
                    updateSelectView(binding.lnScore,binding.tvScore,binding.imScoreAngle,true,"分数");
                }).build();
        // Score items are set once here, while subject items are loaded later, when initPicker
        // fires.
        pvCore.setPicker(viewModel.getScores());
        pvQuestion = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Selections are resolved against questionConditions while the wheels show
            // questionList and questionItems, so these must stay index-aligned; any out-of-range
            // index returns without changing the filter.
            if (viewModel.questionConditions.size() <= options1){
                return;
            }
            List<QuestionConditions.Subject> list = viewModel.questionConditions.get(options1).getCoachSubjects();
            if (list == null || list.size() <= options2){
                return;
            }
            viewModel.subjectId = list.get(options2).getId();
            viewModel.fresh();
            updateSelectView(binding.lnQuestion,binding.tvQuestion,binding.imQuestionAngle,false,list.get(options2).getName());
        }).setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.color_2EB8D0))
                .setCancelText("重置").setContentTextSize(18)
                .setCancelColor(getResources().getColor(R.color.color_cccccc))
                .setLineSpacingMultiplier(2.5f)
                .addOnCancelClickListener(v -> {
                    viewModel.subjectId = null;
                    viewModel.fresh();
                    updateSelectView(binding.lnQuestion,binding.tvQuestion,binding.imQuestionAngle,true,"作业题目");
                }).build();
    }

    /**
     * isReset true draws the grey default style, false the highlighted one. Both paths set the
     * text, close any open header or footer on binding.load and clear its no-more-data state, so
     * paging can resume under the new filter.
     */
    private void updateSelectView(LinearLayout layout, TextView textView, ImageView imageView, boolean isReset, String text) {
        if (isReset) {
            layout.setBackgroundResource(R.drawable.f4f4f4_15);
            textView.setTextColor(getResources().getColor(R.color.color_666));
            imageView.setBackgroundResource(R.mipmap.recording_icon_drop);
        } else {
            layout.setBackgroundResource(R.drawable.app_0bdcd9_15_1);
            textView.setTextColor(getResources().getColor(R.color.color_0bdcd9));
            imageView.setBackgroundResource(R.mipmap.blue_drop);
        }
        textView.setText(text);
        binding.load.closeHeaderOrFooter();
        binding.load.resetNoMoreData();
    }

    @Override
    public void initData() {
        viewModel.requestData();
    }

    @Override
    public void initEvent() {
        // Codes: null or 0 reloads everything; FLUSH_DATA appends new items; any other value is
        // treated as a single item position and ignored when it is not below the item count.
        viewModel.flushEvent.observe(this, integer -> {
            if (integer == null || integer == 0) {
                adapter.notifyDataSetChanged();
            } else if (integer == viewModel.FLUSH_DATA) {
                // Count of newly appended items, starting at the previous total. For example,
                // count 10 with 2 albums and 14 questions inserts 6 items at position 10; count is
                // then reset to the adapter's item count.
                int size = viewModel.albums.size() + viewModel.questions.size() - viewModel.count;
                adapter.notifyItemRangeInserted(viewModel.count, size);
                viewModel.count = adapter.getItemCount();
                adapter.getIsLike(viewModel.questions);
            } else if (adapter.getItemCount() > integer) {
                adapter.notifyItemChanged(integer);
            }
        });
        viewModel.initPicker.observe(this, unused -> {
            if (!StringUtils.isEmpty(viewModel.coachName)){
                updateSelectView(binding.lnQuestion, binding.tvQuestion, binding.imQuestionAngle, false, viewModel.coachName);
            }
            // Loads the two-level subject picker. The wheels are then resized: the first to a
            // fixed 35.7% of screen width (385 px on a 1080 px screen), the second to MATCH_PARENT
            // (-1), with both weights at 0 so the second fills the rest.
            pvQuestion.setPicker(viewModel.questionList,viewModel.questionItems);
            // The casts rely on the picker layout holding WheelViews with ids options1 and
            // options2 inside a LinearLayout.
            WheelView options1 = (WheelView) pvQuestion.getDialogContainerLayout().findViewById(R.id.options1);
            LinearLayout.LayoutParams options1Weight = (LinearLayout.LayoutParams) options1.getLayoutParams();
            options1Weight.width=((int)(ScreenUtils.getScreenWidth()*0.357));
            options1Weight.weight=0;
            options1.setLayoutParams(options1Weight);
            WheelView options2 = (WheelView) pvQuestion.getDialogContainerLayout().findViewById(R.id.options2);
            LinearLayout.LayoutParams options2Weight = (LinearLayout.LayoutParams) options2.getLayoutParams();
            options2Weight.width=-1;
            options2Weight.weight=0;
            options2.setLayoutParams(options2Weight);
        });
        binding.lnDate.setOnClickListener(v -> {
            pvTime.show();
        });
        binding.lnScore.setOnClickListener(v -> {
            pvCore.show();
        });
        binding.lnQuestion.setOnClickListener(v -> {
            pvQuestion.show();
        });
        // Fetches the subject data that later fires initPicker; initData starts the homework list
        // separately through requestData.
        viewModel.getQuestions();
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_question;
    }
}
