/*
 * Lets the user enter a QQ number once and submit it to the server. initView sets up the title
 * bar: the close button finishes the screen, and the right-hand text becomes the confirm button
 * that calls addQq. addQq checks the length of the input and shows a warning dialog; only when the
 * user confirms does it call api.setInfo, and on success it reloads the account info and closes.
 */
package cn.com.wellevia.module.mine.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ActivityWriteQqBinding
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.api.MineService
import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope

@AndroidEntryPoint
class WriteQqActivity : Hilt_WriteQqActivity<ActivityWriteQqBinding, com.norrivio.baselib.base.BaseViewModel<*>>() {

    /**
     * Filled in by Hilt injection and read only inside the dialog's confirm callback.
     */
    @Inject
    lateinit var api: MineService

    override fun initView() {
        binding?.run {
            // The header views are found by id through root rather than as binding fields.
            root.findViewById<FrameLayout>(R.id.fr_close).delayClick {
                finish()
            }
            root.findViewById<TextView>(R.id.tv_app_com_title).text = "QQ"
            val right: TextView = root.findViewById(R.id.tv_app_com_right)
            right.visibility = View.VISIBLE
            right.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.colorPrimary,
                    null
                )
            )
            right.text = "确定"
            right.delayClick {
                addQq()
            }
        }
    }

    private fun addQq() {
        binding?.run {
            // A length of 5 to 15 characters passes, so "1234" is rejected and "12345" is
            // accepted. Exiting with return@run skips the dialog entirely.
            var qq = etQq.text.toString()
            if (qq.isNullOrEmpty() || qq.length < 5 || qq.length > 15) {
                ToastUtils.showShort("请正确填写QQ")
                return@run
            }

            // The dialog warns that the number cannot be changed after it is submitted; only the
            // confirm action has a handler here.
            val dialog = NormalDialog.Builder(this@WriteQqActivity)
            dialog.setMessage("提醒")
            dialog.setDetail("你的QQ号将用作学习凭证，提交后不支持修改。")
            dialog.warm()
            dialog.setCancelText("取消")
            dialog.setCancelColor(R.color.color_999990)
            dialog.setComfirmText("无误，保存")
            dialog.setComfirmColor(R.color.color_08dce9)
            showNormalDialog(dialog, object :
                OnDialogClickListener {
                override fun confirm(view: View?) {
                    // This uses the qq value read when addQq ran, not when the user confirms. The
                    // request runs on GlobalScope, so it is not cancelled when the activity
                    // closes, and only success is handled.
                    GlobalScope.asyncRequest(api.setInfo(qq)) {
                        onSuccess {
                            ToastUtils.showShort("填写成功")
                            LoginManager.loadAccountInfo(false)
                            finish()
                        }
                    }
                }
            })
        }
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_write_qq
    }
}
