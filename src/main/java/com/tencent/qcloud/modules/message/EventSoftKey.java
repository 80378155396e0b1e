package com.tencent.qcloud.modules.message;

/**
 * EventBus event: a message's own input field is about to open the soft keyboard.
 */
public class EventSoftKey {
}
