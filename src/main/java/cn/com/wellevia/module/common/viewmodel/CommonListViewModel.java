/*
 * Base view model for paged lists. The refresh and load-more commands set the page number and call
 * requestData, which checks the network before handing off to the subclass's request. The subclass
 * feeds each page back through dealList, which appends it to mData and calls end to post
 * completion events on uc and drive the view-state hooks. index is shared state: 1 means the first
 * page, and it is rolled back when a load-more cannot run. The IResult hooks are empty here, so
 * only subclass overrides affect the view.
 */
package cn.com.wellevia.module.common.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import cn.com.wellevia.framework.application.QwkApplication;
import cn.com.wellevia.module.common.databinding.FoObservableBoolean;
import cn.com.wellevia.module.common.listener.IResult;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;

import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.base.SingleLiveEvent;
import com.norrivio.baselib.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonListViewModel<T> extends BaseViewModel implements IResult {

    public ArrayList<T> mData = new ArrayList<>();
    /**
     * Current page number, starting at 1; reload resets it to 1 and loadMore increments it before
     * requesting.
     */
    public int index = 1;


    /**
     * Negative sizes that can be passed to end as markers; end checks only ERROR, which shows the
     * no-network state when mData is empty.
     */
    public final int ERROR = -1;
    public final int FLUSHALL = -2;
    public final int CLEAR = -3;
    public UIChangeObservable uc = new UIChangeObservable();

    public CommonListViewModel(Application application) {
        super(application);
    }


    /**
     * 刷新
     */
    public BindingCommand onRefreshCommand = new BindingCommand(this::reload);
    /**
     * 加载更多
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(this::loadMore);

    public FoObservableBoolean noNetWork = new FoObservableBoolean();
    public FoObservableBoolean hasData = new FoObservableBoolean();
    public ObservableBoolean showSketlon = new ObservableBoolean();
    public FoObservableBoolean closeHeadOrFooter = new FoObservableBoolean();

    public abstract void request();

    @Override
    public void closeHeadOrFooter(boolean closeAll) {

    }

    @Override
    public void hasData(boolean haveData) {

    }

    @Override
    public void noNetWork(boolean haveData) {

    }

    @Override
    public void showSketlon(boolean show) {

    }

    private void reload() {
        index = 1;
        requestData();
    }

    private void loadMore() {
        index++;
        requestData();
    }


    public void requestData() {
        // Without a network the paging indicator is closed and the no-network hook fires only on
        // the first page. A load-more's increment is undone, so a retry asks for the same page;
        // for example, index 3 falls back to 2.
        if (!AppUtils.isNetworkAvailable(QwkApplication.Companion.getAppInstance())) {
            if (index == 1) {
                closeHeadOrFooter(true);
            } else {
                closeHeadOrFooter(true);
            }
            if (index == 1) {
                noNetWork(true);
            }
            if (index > 1) {
                index--;
            }
            return;
        }
        request();


    }


    /**
     * An empty page still ends the refresh or load-more with size 0, and hasData stays true only
     * if earlier pages already filled mData.
     */
    public void dealList(List<T> list) {
        if (list.isEmpty()) {
            //如接口没有返回任何数据，告诉view显示空布局
            end(0);
            hasData(mData.size() > 0);
            return;
        }
        hasData(true);
        noNetWork(false);
        mData.addAll(list);
        end(list.size());
    }

    public void end(int size) {
        if (index == 1) {
            showSketlon(false);
            closeHeadOrFooter(true);
            uc.finishRefreshing.postValue(size);
        } else {
            // On later pages the footer is closed only when items arrived, so a size of 0 or ERROR
            // passes false.
            closeHeadOrFooter(size > 0);
            uc.finishLoadmore.postValue(size);
        }
        //显示无网络
        if (size == ERROR && mData.size() == 0) {
            noNetWork(true);
        }

    }


    /**
     * Events the view observes; finishRefreshing and finishLoadmore carry the item count that end
     * received.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Integer> finishRefreshing = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> finishLoadmore = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> flushItem = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> resetNoMoreData = new SingleLiveEvent<>();

    }


}
