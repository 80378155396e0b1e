/*
 * Click handler that opens the web activity on the coin-rule page, passing the URL and the Chinese
 * page title in a Bundle.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.os.Bundle
import android.view.View

import cn.com.wellevia.module.common.ui.activity.WebActivity

import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.api.WebUrl

/**
 * Declared as an object, so one stateless instance serves every view it is attached to.
 */
object CoinRuleClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle().apply {
            putString("web_url", WebUrl.goldRule)
            putString("web_title", "投币规则")
        }
        ActivityUtils.startActivity(bundle, WebActivity::class.java)

    }

}
