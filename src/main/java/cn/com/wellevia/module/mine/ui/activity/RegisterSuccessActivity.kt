/*
 * Collects a QQ number, an optional invite code, a registration channel and an education stage
 * after sign-up, then submits them and opens MainActivity. initData fills the two option lists,
 * one from the app config and one from a request, and attaches a ChannelAdapter to each once its
 * list is filled. Each adapter keeps the tapped row in its select field. The finish button in
 * initEvent reads both select values to pick the submitted items, and on a successful response
 * registerSuccess runs.
 */
package cn.com.wellevia.module.mine.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableBoolean
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ActivityRegisterSuccessBinding
import cn.com.wellevia.databinding.ItemChannelBinding
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.api.MineService
import cn.com.wellevia.module.mine.bean.ChannelModel
import cn.com.wellevia.ui.MainActivity
import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.qiniu.android.utils.StringUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.extend.delayClick
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import javax.inject.Inject

@AndroidEntryPoint
class RegisterSuccessActivity : Hilt_RegisterSuccessActivity<ActivityRegisterSuccessBinding, com.norrivio.baselib.base.BaseViewModel<*>>() {
    @Inject
    lateinit var api: MineService
    private var token: String? = null
    /**
     * Set to true when the invite entry is tapped and never reset in this class.
     */
    var showInvite = ObservableBoolean()
    val data = arrayListOf<ChannelModel>()
    val eduData = arrayListOf<ChannelModel>()
    /**
     * Each adapter wraps the same list object that initData later fills, so items added there show
     * once the adapter is attached.
     */
    val adapter by lazy { ChannelAdapter(this, data) }
    val eduAdapter by lazy { ChannelAdapter(this, eduData) }

    /**
     * Logs the tap to both analytics services, then hides the invite link with INVISIBLE, so its
     * space in the layout is kept.
     */
    var inviteCommand = BindingCommand<Any>(BindingAction {
        MobclickAgent.onEvent(this, "Someone_invited_me")
        StatService.onEvent(this, "Someone_invited_me", "有人邀请我")
        showInvite.set(true)
        binding?.tvInvite?.visibility = View.INVISIBLE
    })
    var back = BindingCommand<Any>(BindingAction { finish() })

    override fun initView() {
        LoginManager.updateLoginStatus(false)
        binding?.apply {
            present = this@RegisterSuccessActivity
            token = intent.getStringExtra("token")
            val qqHint = SpannableString(resources.getString(R.string.reg_hint_qq))
            // Only the characters from index 4 to the end are shrunk to 12dp, so the first four
            // keep the EditText's own text size; the code hint below does the same from index 3.
            qqHint.setSpan(AbsoluteSizeSpan(12, true), 4, qqHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            etQq.hint = qqHint

            val codeHint = SpannableString(resources.getString(R.string.reg_hint_inviteCode))
            codeHint.setSpan(AbsoluteSizeSpan(12, true), 3, codeHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            etCode.hint = codeHint
        }
    }

    override fun initEvent() {
        binding?.apply {
            tvAccomplish.delayClick {
                MobclickAgent.onEvent(this@RegisterSuccessActivity, "finish_register")
                StatService.onEvent(this@RegisterSuccessActivity, "finish_register", "完成按钮")
                val qq = etQq.text.toString()
                // Blank input is rejected before the length check, so spaces alone get the empty
                // message, not the format one.
                if (StringUtils.isBlank(qq)) {
                    ToastUtils.showShort("QQ号不能为空")
                    return@delayClick
                }
                // Length must be 5 to 15 inclusive: "1234" is rejected and "12345" passes; the
                // digits themselves are not checked.
                if (qq.length < 5 || qq.length > 15) {
                    ToastUtils.showShort("QQ号格式错误")
                    return@delayClick
                }
                val code = etCode.text.toString()

                // The indexes come from each adapter's select field, which changes only when a row
                // is tapped.
                if (adapter.select <= data.size && eduAdapter.select <= eduData.size) {
                    // The channel is sent by its value and the education stage by its id, and
                    // registerSuccess runs only in the success callback.
                    GlobalScope.asyncRequest(api.setInfo(qq, code, data[adapter.select].value, eduData[eduAdapter.select].id)) { onSuccess { registerSuccess() } }
                } else {
                    ToastUtils.showShort("请完善基础信息填写")
                }
            }
        }
    }

    override fun initData() {
        QwkApplication.getConfig {
            if (it != null) {
                // Runs only when the config callback returns non-null; the "userRegisterChannel"
                // field is parsed as a JSON array of ChannelModel and appended to data.
                data.addAll(GsonUtils.jsonToBean<ArrayList<ChannelModel>>(it.optString("userRegisterChannel"), object : TypeToken<java.util.ArrayList<ChannelModel>>() {}.type))
                adapter.setHasStableIds(true)
                // The adapter is attached only after data is filled, so the first layout pass
                // already sees every item.
                binding.listChannel.adapter = adapter
            }
        }
        //获取学段年级
        GlobalScope.asyncRequest(api.identityKeys()) {
            onSuccess {
                // The whole response is turned back into a string and parsed as a ChannelModel
                // list, appended to eduData.
                eduData.addAll(GsonUtils.jsonToBean<ArrayList<ChannelModel>>(it.toString(), object : TypeToken<java.util.ArrayList<ChannelModel>>() {}.type))
                eduAdapter.setHasStableIds(true)
                binding.listEducation.adapter = eduAdapter
            }
        }
    }

    fun registerSuccess() {
        LoginManager.loadAccountInfo(false)
        MobclickAgent.onEvent(this, "register_succeed")
        StatService.onEvent(this, "register_succeed", "注册成功")
        ActivityUtils.startActivity(MainActivity::class.java)
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_register_success
    /**
     * Returning true consumes every key, the back key included, so this screen is left only
     * through finish or the next activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return true
    }

    class ChannelAdapter(val context: Context, val data: ArrayList<ChannelModel>) : AbsAdapter<ItemChannelBinding>(context) {
        /**
         * Holds the tapped row's position; rows are highlighted only where it equals their
         * position, so none is highlighted until a tap unless the list is longer than this start
         * value.
         */
        var select = 666
        override fun registerEvent(binding: ItemChannelBinding?) {
            binding?.apply {
                conParent.delayClick {
                    // Reads the position stored in the row's tag by initData, so taps follow the
                    // row's current binding.
                    select = it.tag as Int
                    // Rebinds every row so the old selection loses its highlight and the new one
                    // gains it.
                    notifyDataSetChanged()
                }
            }
        }

        override fun initData(binding: ItemChannelBinding?, position: Int) {
            binding?.apply {
                conParent.tag = position
                val item = data[position]
                tvTag.text = item.name
                val img: String
                val background: Int
                val textColor: Int
                if (select == position) {
                    textColor = R.color.white
                    background = R.drawable.bg_primary_17
                    img = item.hoverImgUrl
                } else {
                    textColor = R.color.color_666666
                    background = R.drawable.bg_f8_17
                    img = item.imgUrl
                }
                // An empty image URL hides the icon with GONE, so the label takes the freed space.
                if (img.isNotEmpty()) {
                    ivIcon.visibility = View.VISIBLE
                    GlideImageLoader.getInstance().loadImage(context, ivIcon, img)
                } else {
                    ivIcon.visibility = View.GONE
                }
                tvTag.setTextColor(ResourcesCompat.getColor(context.resources, textColor, null))
                conParent.setBackgroundResource(background)
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun getItemId(position: Int): Long {
            // Ids equal positions, which matches the stable-ids flag set in the activity as long
            // as rows are only appended.
            return position.toLong()
        }

        override fun getLayoutId(): Int = R.layout.item_channel
    }
}
