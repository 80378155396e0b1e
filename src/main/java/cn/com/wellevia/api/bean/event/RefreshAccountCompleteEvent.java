package cn.com.wellevia.api.bean.event;

/**
 * 刷新账户信息完成
 */
public class RefreshAccountCompleteEvent {
}
