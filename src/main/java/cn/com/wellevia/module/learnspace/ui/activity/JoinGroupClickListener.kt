/*
 * On click, opens WebActivity with the class detail's join-group link under "web_url" and
 * WebUrl.excellent under "web_title".
 */
package cn.com.wellevia.module.learnspace.ui.activity

import android.os.Bundle
import android.view.View
import cn.com.wellevia.api.bean.MyClassDetail
import cn.com.wellevia.module.common.ui.activity.WebActivity
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.api.WebUrl

internal class JoinGroupClickListener(private val detail: MyClassDetail) : View.OnClickListener {
    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString("web_url", detail.getJoinGroupLink())
        bundle.putString("web_title", WebUrl.excellent)
        ActivityUtils.startActivity(bundle, WebActivity::class.java)
    }
}
