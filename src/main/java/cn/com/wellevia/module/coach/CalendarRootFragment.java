/*
 * Shows a calendar with one ViewPager page per month, counted from October 2015, and keeps a
 * header label and two arrow buttons in step with the selected page. initListener computes today's
 * page with monthsBetween, gives today to CoachDateCarlendarAdapter and jumps to that page. The
 * page listener stores currentPage and rewrites the label, and the arrows move one page from
 * currentPage.
 */
package cn.com.wellevia.module.coach;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.CoachTime;
import cn.com.wellevia.module.coach.adapter.CoachDateCarlendarAdapter;

import java.util.Calendar;

/**
 * 日历
 */

public class CalendarRootFragment extends BaseFreeFragment implements View.OnClickListener {

    private ViewPager viewPager;
    private CoachDateCarlendarAdapter adapter;
    private TextView dateText;
    private ImageView leftArrow, rightArrow;
    private int currentPage;
    private CoachTime today;
    private CoachTime startMonth;

    /**
     * Page index of time counted from start. March 2017 (month 2) gives 2 * 12 + 2 - 9 = 17. In
     * start's own year it returns the month difference only from October on; otherwise, and for
     * years before 2015, it returns 0.
     */
    public int monthsBetween(CoachTime time, CoachTime start) {
        int num = 0;
        int year = time.getYear() - start.getYear();
        if (time.getYear() >= 2015) {
            if (year > 0) {
                num = year * 12 + time.getMonth() - start.getMonth();
            } else {
                if (time.getMonth() >= 9) {
                    num = time.getMonth() - start.getMonth();
                }
            }
        }
        return num;

    }

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.popwindow_coach_date, container, false);
    }

    @Override
    protected void initViews() {
        viewPager = findView(R.id.vp_date);
        dateText = findView(R.id.tv_date);
        leftArrow = findView(R.id.iv_left);
        rightArrow = findView(R.id.iv_right);
    }

    @Override
    protected void initData() {
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // position 0-2: 2015年10-12月
                if (position <= 2) {
                    dateText.setText("2015年" + (position + 10) + "月");
                } else {
                    // Page 3 is January 2016: (3 - 2) % 12 = 1 and (3 - 3) / 12 + 2016 = 2016.
                    // Page 14 leaves remainder 0, which maps to 12, so it is December 2016.
                    int month = (position - 2) % 12;
                    month = month == 0 ? 12 : month;
                    int year = ((position - 3) / 12) + 2016;
                    dateText.setText(year + "年" + month + "月");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {
        Calendar date = Calendar.getInstance();
        today = new CoachTime(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Month 9 is October, because CoachTime months follow the zero-based Calendar.MONTH.
        startMonth = new CoachTime(2015, 9, 1);
        currentPage = monthsBetween(today, startMonth);
        adapter = new CoachDateCarlendarAdapter(getChildFragmentManager(), today);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPage);
        // The label is set straight from today, adding 1 to the zero-based month, rather than
        // waiting for the page listener.
        dateText.setText(today.getYear() + "年" + (today.getMonth() + 1) + "月");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Left stops at page 0. Both arrows step from currentPage, which onPageSelected
                // keeps up to date.
                if (currentPage > 0) {
                    viewPager.setCurrentItem(currentPage - 1);
                }
                break;
            case R.id.iv_right:
                viewPager.setCurrentItem(currentPage + 1);
                break;
        }
    }

}
