/*
 * Shows a message centre with three tabs, each a MessageFragment built from a type code and paired
 * with a label by list position. initView fills the fragment and label lists first, because
 * initPage and initMargic both read them, and then sets up the pager and the tab strip. initData
 * sends the readAll request of MineApi. Tapping a tab moves the pager, and swiping the pager moves
 * the indicator through the binding made at the end of initMargic.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityMessageBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.framework.common.MyPageAdapter;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.ui.fragment.MessageFragment;

import com.norrivio.baselib.base.BaseFragment;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.DisplayUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MessageActivity extends BasesActivity<ActivityMessageBinding, BaseViewModel> {

    private CommonNavigator commonNavigator;
    private ArrayList<String> tab_name = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Type codes passed to MessageFragment.getInstance; the first tab passes an empty string
     * instead of a code.
     */
    public static final String SYSTEM_MESSAGE = "5";
    public static final String CONVERSATION_MESSAGE = "8";
    public static final String RED_MESSAGE = "10";

    @Override
    public void initView() {
        TextView tvTitle = binding.getRoot().findViewById(R.id.tv_app_com_title);
        tvTitle.setText("消息通知");
        binding.getRoot().findViewById(R.id.iv_app_com_back).setOnClickListener(v -> finish());
        // Order matters here: fragment i is shown under tab_name i, so the empty type sits under
        // "全部消息", SYSTEM_MESSAGE under "系统消息" and CONVERSATION_MESSAGE under "互动消息".
        fragments.add(MessageFragment.getInstance(""));
        fragments.add(MessageFragment.getInstance(SYSTEM_MESSAGE));
        fragments.add(MessageFragment.getInstance(CONVERSATION_MESSAGE));
        tab_name.add("全部消息");
        tab_name.add("系统消息");
        tab_name.add("互动消息");
        initPage();
        initMargic();
    }

    @Override
    public void initData() {
        MineApi.getInstance().readAll();
    }

    private void initPage() {
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive, so with three tabs the middle tab
        // keeps both of the others.
        binding.viewpager.setOffscreenPageLimit(1);
    }

    private void initMargic() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly over the width of the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the label list, so that list must stay as long as the
                // fragment list.
                return tab_name.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tab_name.get(index));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_333333));
                colorTransitionPagerTitleView.setTextSize(15);
                // A tap selects the page at the same index, and the indicator follows through the
                // ViewPagerHelper binding.
                colorTransitionPagerTitleView.setOnClickListener(v -> switchToPage(index, v));
                return colorTransitionPagerTitleView;
            }

            private void switchToPage(int index, View v) {
                binding.viewpager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(6f);
                // MODE_EXACTLY draws a fixed line of 17dp by 3dp rather than one sized to the
                // title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DisplayUtils.dp2px(context, 17));
                indicator.setLineHeight(DisplayUtils.dp2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_03d3f1));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links page scroll and selection events to the indicator so that swipes and taps stay in
        // step.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);

    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

}
