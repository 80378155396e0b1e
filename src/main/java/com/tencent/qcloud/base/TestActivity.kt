/*
 * An empty Activity that only runs the base onCreate and sets no content.
 */
package com.tencent.qcloud.base

import android.app.Activity
import android.os.Bundle

class TestActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
