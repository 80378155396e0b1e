/*
 * Static data-binding adapters that let layout XML attach BindingCommand callbacks and values to
 * views. Click, long-click, focus, scroll, AppBar offset and text events are forwarded to the
 * bound command, and a null command is ignored. SmartRefreshLayout bindings start refresh and
 * load-more commands and close the header or footer according to the layout's current
 * RefreshState. Other bindings set visibility, images, backgrounds and ExceptionView states. Each
 * method is called by generated binding code whenever its attribute value changes.
 */
package cn.com.wellevia.module.common.viewadapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.widget.ExceptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * 通用的ViewAdapter,为控件扩展数据绑定属性.
 **/

public class ViewAdapter {

    /**
     * requireAll 是意思是是否需要绑定全部参数, false为否
     * onClickCommand 绑定的命令,
     * isThrottleFirst 为true时不限制点击间隔,否则开启防止过快点击
     */
    public final static int CLICK_INTERVAL = 1;
    /**
     * With requireAll = false, an omitted isThrottleFirst arrives as false, so throttling is the
     * default: only the first click in each CLICK_INTERVAL-second window reaches the command. The
     * subscription's Disposable is not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (isThrottleFirst) {
            //不限制点击间隔
            RxView.clicks(view).subscribe(o -> executeCommand(clickCommand, o));
        } else {
            //默认
            RxView.clicks(view).throttleFirst(CLICK_INTERVAL, TimeUnit.SECONDS).subscribe(o -> executeThrottledCommand(clickCommand, o));
        }

    }

    /**
     * Drops the click payload and runs the command with no argument; a null command makes clicks
     * do nothing.
     */
    private static void executeCommand(BindingCommand command, Object o) throws Exception {
        if (command != null) {
            command.execute();
        }
    }

    private static void executeThrottledCommand(BindingCommand command, Object o) throws Exception {
        if (command != null) {
            command.execute();
        }
    }

    /**
     * view的长按事件绑定
     */
    @SuppressLint("CheckResult")
    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        // Each long click runs the command without throttling.
        RxView.longClicks(view).subscribe(o -> executeLongClickCommand(clickCommand, o));
    }

    private static void executeLongClickCommand(BindingCommand command, Object o) throws Exception {
        if (command != null) {
            command.execute();
        }
    }

    /**
     * Runs once, at binding time, passing the view itself so the bound model can hold a reference
     * to it.
     */
    @BindingAdapter(value = {"replyCurrentView"}, requireAll = false)
    public static void replyCurrentView(View view, BindingCommand command) {
        if (command != null) {
            command.execute(view);
        }
    }

    /**
     * 请求控件焦点
     *
     * @param view  当前view
     * @param focus 是否有焦点
     */
    @BindingAdapter({"requestFocus"})
    public static void requestFocusCommand(View view, Boolean focus) {
        // focus is unboxed, so the bound value must not be null. setFocusableInTouchMode lets the
        // view take focus even in touch mode.
        if (focus) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        } else {
            view.clearFocus();
        }
    }

    /**
     * 焦点改变监听
     *
     * @param view
     * @param focusCommand 是否有焦点
     */
    @BindingAdapter(value = {"onFocusChangeCommand"}, requireAll = false)
    public static void onFocusChangeCommand(View view, final BindingCommand<Boolean> focusCommand) {
        // setOnFocusChangeListener replaces any listener already on the view; the command receives
        // the new focus state.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (focusCommand != null) {
                    focusCommand.execute(hasFocus);
                }
            }
        });
    }

    @BindingAdapter({"isVisible"})
    public static void isVisible(View view, Boolean isVisible) {
        // Uses GONE, so the hidden view takes no layout space; the Boolean must not be null.
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 扩展View显示的属性
     *
     * @param imageView
     * @param url
     */
    @BindingAdapter({"avatarUrl"})
    public static void loadAvatar(ImageView imageView, String url) {
        // Null or empty URLs show the bundled default avatar without calling the loader.
        if (StringUtils.isNullOrEmpty(url)) {
            imageView.setImageResource(R.mipmap.img_default_avatar);
        } else {
            GlideImageLoader.getInstance().loadAvatar(imageView.getContext(), imageView, url);
        }
    }

    /**
     * Carries the dx and dy of one onScrolled call together with the last state seen by
     * onScrollStateChanged.
     */
    public static class ScrollDataWrapper {
        public float scrollX;
        public float scrollY;
        public int state;

        public ScrollDataWrapper(float dx, float dy, int scrollState) {
            this.scrollX = dx;
            this.scrollY = dy;
            this.state = scrollState;
        }
    }

    @BindingAdapter(
            value = {"onScrollChangeCommand", "onScrollStateChangedCommand"},
            requireAll = false)
    public static void onScrollChangeCommand(RecyclerView recyclerView, final BindingCommand<ScrollDataWrapper> scrollChangeCommand,
                                             final BindingCommand<Integer> scrollStateChangeCommand) {
        // addOnScrollListener adds rather than replaces, so every call to this binding adds
        // another listener.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds 0 (RecyclerView.SCROLL_STATE_IDLE) until the first state change.
            private int scrollState;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollChangeCommand != null) {
                    scrollChangeCommand.execute(new ScrollDataWrapper(dx, dy, scrollState));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                if (scrollStateChangeCommand != null) {
                    scrollStateChangeCommand.execute(newState);
                }
            }
        });
    }

    @BindingAdapter(value = {"onLoadMoreCommand"}, requireAll = false)
    public static void onLoadMoreCommand(RecyclerView recyclerView, BindingCommand<Integer> loadMoreCommand) {
        // Shares the attribute name with the SmartRefreshLayout binding below; data binding
        // chooses between them by view type.
        recyclerView.addOnScrollListener(new OnScrollListener(loadMoreCommand));
    }

    public static class OnScrollListener extends RecyclerView.OnScrollListener {
        private BindingCommand<Integer> loadMoreCommand;
        /**
         * Bottom hits pass through this subject and are throttled, so a burst of onScrolled calls
         * at the end triggers at most one load per second.
         */
        private PublishSubject<Integer> behaviorSubject = PublishSubject.create();

        public OnScrollListener(BindingCommand<Integer> loadMoreCommand) {
            this.loadMoreCommand = loadMoreCommand;
            //add filter
            behaviorSubject.throttleFirst(CLICK_INTERVAL, TimeUnit.SECONDS)
                    .subscribe(integer -> dispatch(loadMoreCommand, integer));
        }

        /**
         * onScrolled pushes values only when the command is non-null, so this call does not
         * receive null.
         */
        private static void dispatch(BindingCommand loadMoreCommand, Integer data) throws Exception {
            loadMoreCommand.execute(data);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();//屏幕可见的元素个数
            int totalItemCount = layoutManager.getItemCount();//所有元素的个数
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();//第一个可见元素的位置

            // Example: 5 visible items starting at position 15 of 20 gives 20 >= 20, so the list
            // is at the bottom. An empty list gives 0 + (-1) >= 0, which is false, because the
            // first position is NO_POSITION.
            boolean isBottom = visibleItemCount + firstVisibleItemPosition >= totalItemCount;

            if (isBottom) {
                if (loadMoreCommand != null) {
                    // The adapter's item count is passed as the command's payload.
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    behaviorSubject.onNext(itemCount);
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }
    }

    @BindingAdapter(value = {"itemAnimator"})
    public static void setItemAnimator(RecyclerView recyclerView, RecyclerView.ItemAnimator itemAnimator) {
        recyclerView.setItemAnimator(itemAnimator);
    }

    @BindingAdapter(value = {"onScrollListenerCommand"}, requireAll = false)
    public static void onScrollListenerCommand(RecyclerView recyclerView, BindingCommand<Integer> onScrollListenerCommand) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //总完的滑动偏移
                int toScrollOffset = recyclerView.computeVerticalScrollOffset();
                if (onScrollListenerCommand != null) {
                    onScrollListenerCommand
                            .execute(toScrollOffset);
                }
            }
        });
    }

    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"},
            requireAll = false)
    public static void onRefreshAndLoadMoreCommand(SmartRefreshLayout smartRefreshLayout, final BindingCommand onRefreshCommand,
                                                   final BindingCommand onLoadMoreCommand) {
        // Only onRefresh and onLoadMore forward to commands; the remaining callbacks are empty.
        // Setting this listener replaces the layout's earlier multi-purpose listener.
        smartRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute();
                }
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
    }

    @BindingAdapter(value = {"finishRefreshLoadMore"}, requireAll = false)
    public static void finishRefresh(SmartRefreshLayout smartRefreshLayout,
                                     boolean f) {
        // Only true closes the header; false leaves the layout as it is.
        if (f) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @BindingAdapter(value = {"finishLoadMore"}, requireAll = false)
    public static void finishLoadMore(SmartRefreshLayout smartRefreshLayout,
                                      boolean hasData) {
        RefreshState state = smartRefreshLayout.getState();
        // Acts only while the footer is in play, so a header refresh is not affected.
        if (!state.isFooter) {
            return;
        }
        if (!hasData) {
            // No more data: finish immediately (delay 0), mark success, and set the no-more-data
            // flag so load-more stops. With data, the layout finishes with success and its default
            // delay.
            smartRefreshLayout.finishLoadMore(0, true, true);
        } else {
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    @BindingAdapter(value = {"closeHeadOrFooter"}, requireAll = false)
    public static void closeHeadOrFooter(SmartRefreshLayout smartRefreshLayout,
                                         boolean hasData) {
        RefreshState state = smartRefreshLayout.getState();
        // Returns unless the header or footer is open.
        if (!state.isOpening) {
            return;
        }
        // An open footer is closed as in finishLoadMore, and an open header by finishRefresh.
        if (state.isFooter) {
            if (!hasData) {
                smartRefreshLayout.finishLoadMore(0, true, true);
            } else {
                smartRefreshLayout.finishLoadMore(true);
            }
        } else if (state.isHeader) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @BindingAdapter(value = {"imageUrl"}, requireAll = false)
    public static void loadBgUrl(ImageView imageView, String imageUrl) {
        // A blank URL loads the f5f5f5 color resource instead. The result becomes the view's
        // background, not its src.
        Glide.with(imageView.getContext())
                .load(StringUtils.isBlank(imageUrl) ? (Object) R.color.f5f5f5 : (Object) imageUrl)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        setDrawable(resource, transition);
                    }

                    public void setDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setBackground(resource);
                    }

                    // Empty, so the background stays in place when Glide clears the request.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @BindingAdapter(value = {"bindSrc"}, requireAll = false)
    public static void setSrc(ImageView view, int resId) {
        // resId must be a valid drawable resource; an unset int attribute arrives as 0.
        view.setImageResource(resId);
    }

    @BindingAdapter(value = {"noNetWork"}, requireAll = false)
    public static void noNetWork(ExceptionView view, boolean noNet) {

        // false hides the view (GONE) instead of showing a non-error state.
        if (noNet) {
            view.showNetError();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"hasData"}, requireAll = false)
    public static void hasData(ExceptionView view, boolean hasData) {
        // false shows the no-more state; true hides the view.
        if (!hasData) {
            view.showNoMore();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"onOffsetChanged"}, requireAll = false)
    public static void onOffsetChanged(AppBarLayout appBarLayout, BindingCommand<Float> command) {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            executeOffsetCommand(command, appBarLayout1, verticalOffset);
        });
    }

    private static void executeOffsetCommand(BindingCommand command, AppBarLayout appBarLayout, int verticalOffset) {
        //移动距离/总范围
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 (expanded) down to -range (collapsed). Example: range 200 and
        // offset -50 give 0.25. A zero range yields 0f, which avoids NaN or infinity from the
        // division.
        float mDragDistance = totalScrollRange == 0 ? 0f : -((float) verticalOffset / totalScrollRange);
        if (command != null) {
            command.execute(mDragDistance);
        }
    }

    @BindingAdapter(value = {"textChange"}, requireAll = false)
    public static void textChange(EditText editText, BindingCommand<Object> commad) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (commad != null) {
                    commad.execute();
                }
            }
        });
    }
}
