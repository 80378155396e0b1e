// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle, not served): an unsigned build has no channel block.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** Null: no channel was written into this build's signing block. */
    public static String getChannel(Context context) {
        return null;
    }
}
