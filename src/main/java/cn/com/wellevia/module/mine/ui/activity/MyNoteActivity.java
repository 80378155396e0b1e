/*
 * Shows two note lists in swipeable tabs: page 0 is a MyNoteFragment built with MineApi.myNote and
 * page 1 one built with MineApi.colNote, and both get the "classId" from the launching intent.
 * initView sets up the status bar and keyboard handling, fills the parallel fragments and tab_name
 * lists, then calls initPage to give them to the adapter and tab strip. A page change restyles the
 * tab titles, and a touch-down outside a focused EditText hides the soft keyboard.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityMyNoteBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.framework.common.MyStatePagerAdapter;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.ui.fragment.MyNoteFragment;
import cn.com.wellevia.player.event.OnKeyboardEvent;

import com.gyf.immersionbar.ImmersionBar;
import com.norrivio.baselib.base.BaseFragment;
import com.norrivio.baselib.base.BaseViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

//笔记
public class MyNoteActivity extends BasesActivity<ActivityMyNoteBinding, BaseViewModel> implements ViewPager.OnPageChangeListener{

    /**
     * Parallel to fragments: the title at index i belongs to the page at index i, and
     * onPageSelected loops over the size of this list.
     */
    private ArrayList<String> tab_name = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(((isPopup, keyboardHeight) ->
                        EventBus.getDefault().post(new OnKeyboardEvent(isPopup, keyboardHeight))))
                .init();
        // Falls back to 0 when the intent carries no "classId".
        int classId = getIntent().getIntExtra("classId", 0);
        // The order of these adds sets the page order and must match the order of the titles added
        // below.
        fragments.add(MyNoteFragment.Companion.getInstance(MineApi.myNote, classId, true));
        fragments.add(MyNoteFragment.Companion.getInstance(MineApi.colNote, classId, true));
        tab_name.add("我的笔记");
        tab_name.add("收藏笔记");
        // Must run after both lists are filled, because the adapter is built from them.
        initPage();
    }

    @Override
    public void initEvent() {
        binding.ivClose.setOnClickListener(v -> finish());
    }

    private void initPage() {
        MyStatePagerAdapter adapter = new MyStatePagerAdapter(getSupportFragmentManager(), fragments, tab_name);
        binding.viewpager.setAdapter(adapter);
        // Lets onPageSelected restyle the titles each time the current page changes.
        binding.viewpager.addOnPageChangeListener(this);
        binding.tabLayout.setViewPager(binding.viewpager);
        // Gives the first page's title the selected style (bold, size 19) from the start.
        // getTitleView can return null, so the result is checked.
        TextView titleView = binding.tabLayout.getTitleView(0);
        if (titleView != null) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.setTextSize(19);
        }
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_my_note;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The selected title is bolded and enlarged; every other title is set back to the normal
        // typeface and size. Null title views are skipped.
        for (int i = 0; i < tab_name.size(); i++) {
            TextView textView = binding.tabLayout.getTitleView(i);
            if (textView != null) {
                if (i != position) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setTextSize(14);
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextSize(19);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down decides whether to hide the keyboard; the event is then passed on
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取当前得到焦点的View
            View v = getCurrentFocus();
            // v is null when nothing has focus; isShouldHideInput returns false in that case, so v
            // is only used here when it is a non-null EditText.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Every other action goes to the window's views first and falls back to this activity's
        // onTouchEvent when no view consumes it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏软键盘
     *
     * @param v     当前获得焦点的View
     * @param event 点击的事件
     * @return true 焦点是EditText且点击区域在其外
     * false 其他情况
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText qualifies. Its on-screen box is compared with the touch point,
        // and points on the edges count as inside. Example: an EditText at (100, 400) sized 300x50
        // covers x 100..400 and y 400..450, so a touch at (250, 500) has y > 450 and returns true.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return event.getX() < left || event.getX() > right
                    || event.getY() < top || event.getY() > bottom;
        }
        return false;
    }
}
