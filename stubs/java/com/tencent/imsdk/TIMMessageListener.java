// Stand-in for the Tencent IM SDK's TIMMessageListener (see TIMManager): true keeps the messages from later listeners.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
