package cn.com.wellevia.api.bean.event;

/**
 * 网络状态改变
 */
public class NetWorkChangeEvent {
}
