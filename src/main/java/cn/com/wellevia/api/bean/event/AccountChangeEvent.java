package cn.com.wellevia.api.bean.event;

/**
 * 账户信息发生改变
 */
public class AccountChangeEvent {
}
