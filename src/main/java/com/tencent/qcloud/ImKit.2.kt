package com.tencent.qcloud

import android.content.IntentFilter

/**
 * Adds each action in order; with no arguments the filter stays unchanged.
 */
fun IntentFilter.addActionMore(vararg actions: String) {
    for (action in actions) {
        addAction(action)
    }
}
