/*
 * When run, shows the ImKit service model's name as the title bar's middle text, or leaves it
 * unchanged if there is no model.
 */
package cn.com.wellevia.module.im

import com.tencent.qcloud.ImKit
import com.tencent.qcloud.component.TitleBarLayout

class ServiceTitleRunnable(val layout: TitleBarLayout) : Runnable {
    override fun run() {
        val serviceModel = ImKit.serviceModel
        serviceModel?.let {
            layout.middleTitle.text = it.name
        }
    }
}
