package cn.com.wellevia.module.common.listener;

/**
 * Callbacks for a paged list screen. Each takes a flag that turns one display state on or off.
 */
public interface IResult {
    /**
     * 是否存在数据
     *
     * @param has
     */
    void hasData(boolean has);

    /**
     * 是否还有下一页
     *
     * @param close
     */
    void closeHeadOrFooter(boolean close);

    /**
     * 没有网络显示
     *
     * @param show
     */
    void noNetWork(boolean show);

    /**
     * 骨架图显示控制
     *
     * @param show
     */
    void showSketlon(boolean show);
}
