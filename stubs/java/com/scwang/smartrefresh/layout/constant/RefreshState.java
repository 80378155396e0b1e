// Stand-in for SmartRefreshLayout 1.x RefreshState: the states of the refresh layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false, false, false),
    PullDownToRefresh(true, false, true),
    PullUpToLoad(false, true, true),
    ReleaseToRefresh(true, false, true),
    ReleaseToLoad(false, true, true),
    Refreshing(true, false, true),
    Loading(false, true, true),
    /** The header shows its finish state and is about to close. */
    RefreshFinish(true, false, false),
    /** The footer shows its finish state and is about to close. */
    LoadFinish(false, true, false);

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isOpening;

    RefreshState(boolean isHeader, boolean isFooter, boolean isOpening) {
        this.isHeader = isHeader;
        this.isFooter = isFooter;
        this.isOpening = isOpening;
    }
}
