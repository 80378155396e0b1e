/*
 * Lists the personal-information disclosures. Each entry opens WebActivity with its own page
 * address and title, and the back arrow closes the screen.
 */
package cn.com.wellevia.module.mine.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.com.wellevia.R
import cn.com.wellevia.databinding.ActivityPersonalInfoCollectionBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.ui.activity.WebActivity

import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.extend.delayClick

/**
 * 用户个人信息收集清单
 */
class PersonalInfoCollectionActivity :
        BasesActivity<ActivityPersonalInfoCollectionBinding, BaseViewModel<*>>() {

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_personal_info_collection

    override fun initView() {
        binding?.let { bind ->
            val tvTitle = findViewById<TextView>(R.id.tv_app_com_title)
            tvTitle.text = "个人信息收集清单"
        }
    }

    override fun initEvent() {
        binding?.let { bind ->
            findViewById<View>(R.id.iv_app_com_back).delayClick {
                finish()
            }
            // Each entry passes its page through the web_url and web_title bundle keys, and only
            // the address and title differ between entries.
            bind.frUserPersonalInfo.delayClick {
                val bundle = Bundle()
                bundle.putString("web_url", "https://static.example/user_info.html?v=1")
                bundle.putString("web_title", "用户个人信息")
                ActivityUtils.startActivity(bundle, WebActivity::class.java)
            }
            bind.frDeviceInfo.delayClick {
                val bundle = Bundle()
                bundle.putString("web_url", "https://static.example/user_deviceInfo.html?v=1")
                bundle.putString("web_title", "设备信息")
                ActivityUtils.startActivity(bundle, WebActivity::class.java)
            }
            bind.frDevicePermission.delayClick {
                val bundle = Bundle()
                // Unlike the other two entries, this address carries no version query.
                bundle.putString("web_url", "https://static.example/deviceAuthority.html")
                bundle.putString("web_title", "设备权限")
                ActivityUtils.startActivity(bundle, WebActivity::class.java)
            }
        }
    }
}
