package cn.com.wellevia.module.tencentim.event

/**
 * Posted when the count of unread customer-service messages changes; an empty or "0" count hides the badge.
 */
class ShowMsgEvent(var count: String?)
