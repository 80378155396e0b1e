/*
 * Builds a one-month day grid for the CoachTime passed in the fragment arguments and reports a
 * tapped day over EventBus. initListener reads the month to show (selectDay) and today
 * (currentDay), then flattens the month into the shared dates list. CalendarAdapter renders that
 * list, and the click listener reads the same list back by position.
 */
package cn.com.wellevia.module.coach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.CoachDate;
import cn.com.wellevia.bean.CoachTime;
import cn.com.wellevia.bean.event.DateEvent;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.util.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarFragment extends BaseFreeFragment {

    /**
     * Month to show. Its month goes straight into Calendar.set, so it is zero-based like
     * Calendar.MONTH.
     */
    private CoachTime selectDay;
    /**
     * Today's date, used only to highlight the matching day when it lies in the shown month.
     */
    private CoachTime currentDay;
    private GridView calendarGrid;
    /**
     * Cells in grid order: date -1 is a weekday header whose label is the event text, 0 is blank
     * padding, and a positive value is the day of the month.
     */
    private List<CoachDate> dates = new ArrayList<>();

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    protected void initViews() {
        calendarGrid = findView(R.id.gv_calendar);
    }

    @Override
    protected void initData() {
        calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CoachDate coachDate = dates.get(position);
                // Header (-1) and padding (0) cells are not days, so taps on them post nothing.
                if (coachDate.getDate() <= 0) {
                    return;
                }
                Calendar c = Calendar.getInstance();
                // Rebuilds the tapped date from the shown month and the cell's day. The
                // DateFormatter string is posted as a DateEvent, which CoachActivity handles by
                // closing its popup.
                c.set(selectDay.getYear(), selectDay.getMonth(), coachDate.getDate());
                Date date = c.getTime();
                String day = DateFormatter.format(date);
                EventBus.getDefault().post(new DateEvent(day));
            }
        });
    }

    @Override
    protected void initListener() {
        Bundle bundle = getArguments();
        selectDay = (CoachTime) bundle.getSerializable("selectDay");
        currentDay = (CoachTime) bundle.getSerializable("currentDay");

        Calendar c = Calendar.getInstance();
        c.set(selectDay.getYear(), selectDay.getMonth(), 1);
        // Column of day 1, with Sunday as 0 to match the header order. A month starting on
        // Wednesday gives DAY_OF_WEEK 4, so week is 3.
        int week = c.get(Calendar.DAY_OF_WEEK) - 1;

        String[] weeks = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        // Seven headers, plus week padding cells, plus the days. A 31-day month starting on
        // Wednesday gives 7 + 3 + 31 = 41 cells.
        int borderCount = week + c.getActualMaximum(Calendar.DAY_OF_MONTH) + 7;
        for (int i = 0; i < borderCount; i++) {
            if (i < 7) {
                dates.add(new CoachDate(-1, weeks[i]));
            } else if (i - 7 - week < 0) {
                dates.add(new CoachDate(0, ""));
            } else {
                // In that example, i = 7..9 are blanks and i = 10 gives 10 - 7 - 3 + 1 = day 1.
                dates.add(new CoachDate((i - 7) - week + 1, ""));
            }
        }
        calendarGrid.setAdapter(new CalendarAdapter());
    }

    private class CalendarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dates.size();
        }

        @Override
        public Object getItem(int position) {
            return dates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Two view types make the grid recycle header and day cells separately, so a convertView
         * always has the layout its type inflated.
         */
        @Override
        public int getViewTypeCount() {
            return 2;//种类数为2
        }

        @Override
        public int getItemViewType(int position) {
            return position < 7 ? 0 : 1;//返回Item种类
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int TYPE = getItemViewType(position);
            ViewHolder holder;
            if (null == convertView) {
                if (TYPE == 0) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_item_week, null);
                    holder = new ViewHolder();
                    holder.dayText = convertView.findViewById(R.id.love_calendar_week);
                    convertView.setTag(holder);
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_item_day, null);
                    holder = new ViewHolder();
                    holder.dayText = convertView.findViewById(R.id.love_calendar_day);
                    convertView.setTag(holder);
                }
            } else {
                if (TYPE == 1) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
            }
            CoachDate date = dates.get(position);
            int dayNumber = date.getDate();

            if (dayNumber > 0) {
                holder.dayText.setText(dayNumber + "");
                // Highlighted only when the shown year and month equal currentDay's and the number
                // is today's day. Every other day gets grey, which also resets a recycled view.
                if (selectDay.getYear() == currentDay.getYear() && selectDay.getMonth() == currentDay.getMonth() && date.getDate() == currentDay.getDay()) {
                    holder.dayText.setTextColor(getResources().getColor(R.color.color_2eb8d0));
                } else {
                    holder.dayText.setTextColor(getResources().getColor(R.color.color_A3A6A8));
                }
            } else if (dayNumber == -1) {
                holder.dayText.setText(date.getEvent());
            } else {
                // Padding clears its text, since a recycled day view may still show a number.
                holder.dayText.setText("");
            }
            return convertView;
        }

        class ViewHolder{
            TextView dayText;
        }
    }
}
