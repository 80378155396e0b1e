// Stand-in for Android-PickerView's TimePickerView: year, month and day wheels within the builder's range.
package com.bigkoo.pickerview.view;

import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

import cn.com.wellevia.R;

public class TimePickerView extends BasePickerView {

    private final DatePicker mDatePicker;

    public TimePickerView(PickerOptions options) {
        super(options, R.layout.pickerview_time);
        // Always an Android DatePicker with year, month and day; unlike Android-PickerView, this
        // stub ignores the options' wheel types and labels and shows no hour, minute or second
        // wheels.
        mDatePicker = getDialogContainerLayout().findViewById(R.id.timepicker);
        if (options.startDate != null) {
            Calendar start = (Calendar) options.startDate.clone();
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            mDatePicker.setMinDate(start.getTimeInMillis());
        }
        if (options.endDate != null) {
            mDatePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    /** Hands the chosen day, at midnight, to the listener. */
    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), mClickView);
        }
    }
}
