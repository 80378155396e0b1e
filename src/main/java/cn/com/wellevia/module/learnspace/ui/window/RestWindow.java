/*
 * Full-screen translucent popup that shows the total and remaining leave days and offers start and
 * end time rows, a commit button and a record list. The constructor inflates the layout, binds the
 * annotated fields through ButterKnife and then fills the two counters, so binding has to come
 * before any field is used. Every click on the bound views goes through RestWindow_ViewBinding
 * into onClick. Closing first unbinds, which clears the fields and listeners, and then dismisses
 * the popup.
 */
package cn.com.wellevia.module.learnspace.ui.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.LeaveRecords;
import cn.com.wellevia.module.learnspace.listener.CommitListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RestWindow extends PopupWindow {

    /**
     * Undoes the view binding on close; once unbound, the click listeners are gone, so close
     * cannot run a second time and reach a second unbind, which would throw.
     */
    Unbinder unbinder;
    /**
     * Reference to this popup, used by the close handler to dismiss it.
     */
    private RestWindow window;
    private CommitListener commitListener;
    private TimePickerView timePicker;

    @BindView(R.id.window_container)
    LinearLayout windowContainer;
    @BindView(R.id.start_time)
    LinearLayout startTime;
    @BindView(R.id.end_time)
    LinearLayout endTime;
    @BindView(R.id.commit)
    Button commit;

    @BindView(R.id.leave_day)
    TextView leave_day;
    @BindView(R.id.leave_surplus_day)
    TextView surplusDay;

    @BindView(R.id.rest_list)
    RecyclerView restList;

    private Context context;

    /**
     * total and surp are shown as plain numbers in the two leave counters.
     */
    public RestWindow(Context context, int total, int surp, List<LeaveRecords> records, String content, CommitListener commitListener) {
        super(context);
        this.context = context;
        // Inflated without a parent, so the popup's size is set by the calls below rather than by
        // the root view's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.window_rest, null);
        // Must come before the setText calls, because the bound fields stay null until this runs.
        unbinder = ButterKnife.bind(this, view);
        this.commitListener = commitListener;
        window = this;
        setContentView(view);

        // Fills the screen, with clipping turned off so the translucent background can also cover
        // the screen edges.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.black_translucent)));
        setClippingEnabled(false);


        leave_day.setText(String.valueOf(total));
        surplusDay.setText(String.valueOf(surp));


        // The picker's lower bound is the moment the popup is built, so earlier dates cannot be
        // chosen.
        Calendar selectedDate = Calendar.getInstance();
        //当前日期加10年
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);

        // One picker is shared by both the start and the end time rows, and every pick is reported
        // to onDateSelected.
        timePicker = new TimePickerBuilder(this.context, RestWindow::onDateSelected)
                .setRangDate(selectedDate, endDate)
                .build();

    }

    private static void onDateSelected(Date datetime, View v) {

    }

    @OnClick({R.id.close, R.id.rest_recoder, R.id.start_time, R.id.end_time, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            // Unbinds before dismissing, so every bound field is null after a close.
            case R.id.close:
                if (null != unbinder)
                    unbinder.unbind();
                if (null != window)
                    if (window.isShowing())
                        window.dismiss();
                break;
            // Swaps the form container for the record list inside the same popup.
            case R.id.rest_recoder:
                windowContainer.setVisibility(View.GONE);
                restList.setVisibility(View.VISIBLE);
                break;
            // Start and end both open the same picker instance.
            case R.id.start_time:
                timePicker.show();
                break;
            case R.id.end_time:
                timePicker.show();
                break;
        }
    }

}
