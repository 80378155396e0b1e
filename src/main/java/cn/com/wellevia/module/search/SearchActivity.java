/*
 * Search screen: a tab row over a ViewPager of result pages, a query field, and a dropdown popup
 * of up to five recent queries. The history is a LinkedList kept newest first and mirrored into
 * preferences through SpUtils, with a count under "HISTORYNUM" and one entry per key in
 * AppPaths.HISTORY_KEYS. init builds the tabs, loads the history and, if there is any, shows the
 * popup after 500 ms. A query submitted from the search icon, the keyboard's search or Enter key,
 * or a history item goes through searchResult. That method moves the query to the front, saves the
 * list, refreshes the popup and hands the query to the pager adapter's search.
 */
package cn.com.wellevia.module.search;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.AppPaths;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.utils.DensityUtil;
import cn.com.wellevia.utils.SpUtils;
import cn.com.wellevia.utils.StatusBarHelper;
import cn.com.wellevia.module.homepage.adapter.SearchHistoryAdapter;
import cn.com.wellevia.module.search.adapter.SearchViewPagerFragmentAdapter;

import java.util.LinkedList;

public class SearchActivity extends BaseFreedomActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private EditText searchContent;
    private ImageView search;
    private TextView back;
    private ImageView clear;
    private SearchViewPagerFragmentAdapter searchViewPagerFragmentAdapter;

    /**
     * Newest query first; searchResult keeps it at five entries at most, and the popup's adapter
     * shows this same list object.
     */
    private LinkedList<String> historys = new LinkedList<>();
    private PopupWindow popupWindow;
    private SearchHistoryAdapter searchHistoryRecyclerAdapter;
    private String[] indexs = {"HISTORYONE", "HISTORYTWO", "HISTORYTHREE", "HISTORYFOUR", "HISTORYFIVE"};

    @Override
    protected void findViewById() {
        tabLayout = findViewById(R.id.tl_search);
        viewPager = findViewById(R.id.vp_search);
        searchContent = findViewById(R.id.et_search);
        search = findViewById(R.id.iv_search);
        back = findViewById(R.id.tv_search_back);
        clear = findViewById(R.id.iv_search_clear);
    }

    @Override
    protected void setListener() {
        search.setOnClickListener(this);
        back.setOnClickListener(this);
        searchContent.setOnClickListener(this);
        clear.setOnClickListener(this);
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The action is either the keyboard's search action or a hardware Enter key.
                // keyEvent can be null for keyboard actions, hence the null check. Returning true
                // consumes the event.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String search = searchContent.getText().toString();
                    if (TextUtils.isEmpty(search)) {
                        // An empty field is replaced by a fixed default query, and that default is
                        // also recorded in the history.
                        search = "日系插画";
                    }
                    searchResult(search);
                    DensityUtil.hideSoftInput(mContext, searchContent);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void init() {
        initTabLayout();
        initHistory();
        // setStatusBarColor needs Lollipop or later, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 将搜索页的状态栏修改为白底黑字
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));
            StatusBarHelper.setLightStatusBar(true, this);
        }
        if (historys.size() > 0) {
            // Builds the popup now. The delayed call below calls initPopupWindow again, which then
            // returns at once because the popup already exists.
            initPopupWindow();
            // The popup is shown only after a delay, so the anchor view is attached and laid out.
            // The history size is checked again in case it changed in the meantime, and nothing
            // shows once the screen is closing.
            searchContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (historys.size() > 0 && !isFinishing()) {
                        initPopupWindow();
                        popupWindow.showAsDropDown(searchContent, 0, DensityUtil.dp2px(mContext, 12));
                    }
                }
            }, 500);
        }
    }

    private void initTabLayout() {
        searchViewPagerFragmentAdapter = new SearchViewPagerFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(searchViewPagerFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager creates the tabs from the adapter's page titles, so the custom views
        // can only be set after it. Each tab's default view is replaced with the adapter's
        // inflated one.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(searchViewPagerFragmentAdapter.createTabView(mContext, i));
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets the dark text color and the unselected tab the grey one;
                // setTabSelected then switches its bold style and underline.
                searchViewPagerFragmentAdapter.setTabTextColor(tab.getPosition(), mContext.getResources().getColor(R.color.color_1A1A1A));
                searchViewPagerFragmentAdapter.setTabSelected(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                searchViewPagerFragmentAdapter.setTabTextColor(tab.getPosition(), mContext.getResources().getColor(R.color.color_666666));
                searchViewPagerFragmentAdapter.setTabSelected(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void onDestroy() {
        dispose();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_back:
                DensityUtil.hideSoftInput(mContext, searchContent);
                finish();
                break;
            case R.id.iv_search:
                String search = searchContent.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    // Same default query as the keyboard path, so both buttons search identically
                    // on an empty field.
                    search = "日系插画";
                }
                searchResult(search);
                DensityUtil.hideSoftInput(mContext, searchContent);
                break;
            case R.id.et_search:
                // 点击后显示历史记录
                if (historys.size() > 0) {
                    initPopupWindow();
                    // v is the query field itself, so the popup drops down 12 dp below it.
                    popupWindow.showAsDropDown(v, 0, DensityUtil.dp2px(mContext, 12));
                }
                break;
            case R.id.iv_search_clear:
                searchContent.setText("");
                break;
        }
    }

    /**
     * 初始化历史记录
     */
    private void initHistory() {
        // The count written by resetHistory tells how many HISTORY_KEYS slots to read. Empty
        // entries are skipped, so the list can end up shorter than the count.
        int spHistoryNum = SpUtils.get(mContext, SpUtils.FILE_NAME, "HISTORYNUM", 0);
        for (int i = 0; i < spHistoryNum; i++) {
            String history = SpUtils.get(mContext, SpUtils.FILE_NAME, AppPaths.HISTORY_KEYS[i], "");
            if (!TextUtils.isEmpty(history)) {
                historys.add(history);
            }
        }
    }

    /**
     * 生成弹出框
     */
    private void initPopupWindow() {
        // 只初始化一次
        if (popupWindow == null) {
            // 弹出弹框
            View view = getLayoutInflater().inflate(R.layout.popwindow_search_history, null);
            RecyclerView rlSearchHistory = view.findViewById(R.id.rl_search_history);
            View llRoot = view.findViewById(R.id.ll_root);
            // 添加数据
            searchHistoryRecyclerAdapter = new SearchHistoryAdapter(mContext, historys, true);
            rlSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
            rlSearchHistory.setAdapter(searchHistoryRecyclerAdapter);
            // 设置监听
            searchHistoryRecyclerAdapter.setOnHistoryItemListener(new SearchHistoryAdapter.HistoryItemListener() {
                @Override
                public void onItemClick(String data) {
                    // Dismissed first; setting the text and running searchResult then also move
                    // this query to the front of the history.
                    popupWindow.dismiss();
                    searchContent.setText(data);
                    // 搜索内容
                    searchResult(data);
                }

                @Override
                public void onItemDelete(String data) {
                    // 删除数据
                    historys.remove(data);
                    // 更新弹框
                    searchHistoryRecyclerAdapter.notifyDataSetChanged();
                    // 更新SP
                    resetHistory();
                }
            });
            // A touch reaching the popup's root dismisses it. Returning false leaves the event
            // unconsumed.
            llRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-focusable popup leaves focus and the soft keyboard with the query field, so
            // typing continues while the list is shown.
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            // Together with the background drawable set next, touches outside the popup dismiss
            // it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black));
            // An alpha of 125 out of 255 makes the black background a roughly half-transparent dim
            // behind the list.
            popupWindow.getBackground().setAlpha(125);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // 可在此处添加监听
                }
            });

        }
    }


    /**
     * 重置搜索历史记录
     */
    private void resetHistory() {
        // 更新本地
        for (int i = 0; i < historys.size(); i++) {
            // Entry i goes to HISTORY_KEYS[i], newest in slot 0. Slots beyond the new size keep
            // their old values, but they are ignored because the count below shrinks.
            SpUtils.put(mContext, SpUtils.FILE_NAME, AppPaths.HISTORY_KEYS[i], historys.get(i));
        }
        SpUtils.put(mContext, SpUtils.FILE_NAME, "HISTORYNUM", historys.size());
    }

    /**
     * 搜索结果页，并记录历史
     */
    private void searchResult(String search) {
        // 更新历史缓存
        if (historys.size() == 5) {
            // Keeps the cap at five: [a,b,c,d,e] plus f becomes [f,a,b,c,d], dropping the oldest
            // entry before adding the new one.
            historys.removeLast();
        }
        historys.addFirst(search);
        resetHistory();
        // The adapter is null until the popup has been built once.
        if (searchHistoryRecyclerAdapter != null) {
            searchHistoryRecyclerAdapter.notifyDataSetChanged();
        }
        // 在tab对应的fragment中更新搜索结果
        searchViewPagerFragmentAdapter.search(search);
    }
}
