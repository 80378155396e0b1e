package cn.com.wellevia.api.bean.event;

/**
 * 展示引导弹窗
 */
public class ShowGuideEvent {
}
