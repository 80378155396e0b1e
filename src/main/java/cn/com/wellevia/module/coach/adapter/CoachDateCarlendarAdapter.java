/*
 * Serves a pager of month calendars in which each page position maps to the first day of one
 * month, starting at October 2015 and advancing one month per page. Each page is a
 * CalendarFragment whose arguments carry that month and the fixed current day.
 */
package cn.com.wellevia.module.coach.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.wellevia.bean.CoachTime;
import cn.com.wellevia.module.coach.CalendarFragment;

/**
 * 教练日期日历适配器
 */

public class CoachDateCarlendarAdapter extends FragmentStatePagerAdapter {
    private CoachTime currentDay;

    public CoachDateCarlendarAdapter(FragmentManager fm,CoachTime currentDay) {
        super(fm);
        this.currentDay = currentDay;
    }

    @Override
    public int getCount() {
        // Page count is fixed, so with the mapping below the last page, 1199, is year (1196 / 12)
        // + 2016 = 2115 with month index 8.
        return 1200;//每页一个月份
    }

    @Override
    public Fragment getItem(int position) {
        CoachTime coachTime;
        int year;
        int month;
        // 前3页为2015年的最后三个月，之后从2016年第一个月起逐月递增
        if (position <= 2) {
            year = 2015;
            month = position + 10 - 1;
        } else {
            year = (position - 3) / 12 + 2016;
            month = (position - 3) % 12;
        }
        coachTime = new CoachTime(year, month, 1);//该页月份的1号
        CalendarFragment fragment = new CalendarFragment();
        Bundle b = new Bundle();
        b.putSerializable("selectDay", coachTime);//传该页月份
        b.putSerializable("currentDay", currentDay);//传递当天
        fragment.setArguments(b);
        return fragment;
    }

}
