package cn.com.wellevia.api.bean.event;

/**
 * 弹出客服消息窗
 */
public class ShowConsultWindowEvent {
}
