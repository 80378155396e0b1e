/*
 * Drives the "mine" tab. It shows an account header (avatar, name, VIP mark, like, fan and follow
 * counts), a badge for unread system messages, and the entries that onClickType dispatches. Six
 * entries open without login. Every other entry leads to the login screen while login is needed,
 * and to onLoggedInClick otherwise. The header is redrawn by showAccount on initData, onResume and
 * AccountChangeEvent. The badge is set by loadUnread and RedPointEvent, and cleared when the
 * message list is opened. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package cn.com.wellevia.module.mine.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.event.AccountChangeEvent
import cn.com.wellevia.api.bean.event.RedPointEvent
import cn.com.wellevia.databinding.FragmentMineBinding
import cn.com.wellevia.module.common.api.CommonService
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.collection.ui.activity.MyCollectActivity
import cn.com.wellevia.module.mine.coupons.ui.activity.MyCouponsActivity
import cn.com.wellevia.module.mine.ui.activity.AboutUsActivity
import cn.com.wellevia.module.mine.ui.activity.CacheManagerActivity
import cn.com.wellevia.module.mine.ui.activity.HisFansActivity
import cn.com.wellevia.module.mine.ui.activity.MessageActivity
import cn.com.wellevia.module.mine.ui.activity.MyCourseActivity
import cn.com.wellevia.module.mine.ui.activity.MyHomeWorkActivity
import cn.com.wellevia.module.mine.ui.activity.MyNoteActivity
import cn.com.wellevia.module.mine.ui.activity.SettingActivity
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import cn.com.wellevia.module.mine.ui.activity.VideoFootPrintActivity
import cn.com.wellevia.module.mine.work.WorkActivity
import cn.com.wellevia.utils.share.Share
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.net.syncRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * 我的：账户头部、计数与各入口。入口的点击由布局经 clickAction(CLICK_X) 绑定。
 */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding, BaseViewModel<*>>() {
    @Inject
    lateinit var commonService: CommonService

    /**
     * Codes passed to clickAction; each value must be distinct, since onClickType and
     * onLoggedInClick match on it.
     */
    val CLICK_LOGIN = 0
    val CLICK_AVATAR = 1
    val CLICK_SETTING = 2
    val CLICK_NEW = 3
    val CLICK_LEARN_TRAIL = 4
    val CLICK_SUBMIT_HOMEWORK = 5
    val CLICK_LIKE = 6
    val CLICK_FANS = 7
    val CLICK_WORK = 8
    val CLICK_HOMEWORK = 9
    val CLICK_COURSE = 10
    val CLICK_SPECIAL_COURSE = 11
    val CLICK_COLLECT = 12
    val CLICK_NOTES = 13
    val CLICK_COUPONS = 14
    val CLICK_ORDER = 15
    val CLICK_CACHE = 16
    val CLICK_MAILBOX = 17
    val CLICK_HELP = 18
    val CLICK_SCORE = 19
    val CLICK_SHAR = 20
    val CLICK_ABOUT = 21

    /** true 时显示登录入口，隐藏昵称与主页入口 */
    val showLoginObserve = ObservableBoolean(true)

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        // Exposes this fragment, with its public clickAction and showLoginObserve, to the layout
        // as presenter.
        binding.presenter = this
        binding.load.setEnableLoadMore(false)
        // The spinner is closed right after the reloads start, without waiting for them; the
        // header only changes when showAccount runs again.
        binding.load.setOnRefreshListener {
            LoginManager.loadAccountInfo(false)
            loadUnread()
            it.finishRefresh()
        }
        // EventBus throws if the same subscriber registers twice, so this check lets initView run
        // more than once without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        showAccount()
        loadUnread()
    }

    override fun onResume() {
        super.onResume()
        showAccount()
    }

    private fun showAccount() {
        // When login is needed, the user counts as logged out even if cached account info exists.
        val account = if (LoginManager.needLogin()) null else LoginManager.getAccountInfo()
        showLoginObserve.set(account == null)
        // Comparing with true also covers a null account, so the VIP mark is hidden when logged
        // out.
        binding.ivVip.visibility = if (account?.vip == true) View.VISIBLE else View.GONE
        if (account == null) {
            // Resource id 0 clears the avatar; the name text is left unchanged here.
            binding.ivHead.setImageResource(0)
            binding.tvLikeCount.text = "0"
            binding.tvFansCount.text = "0"
            binding.tvObservableCount.text = "0"
            return
        }
        binding.tvName.text = account.name
        binding.tvLikeCount.text = account.likeNum.toString()
        binding.tvFansCount.text = account.fansNum.toString()
        binding.tvObservableCount.text = account.followNum
        GlideImageLoader.getInstance().loadAvatar(context, binding.ivHead, account.faceUrl)
    }

    /** 系统消息未读数：有未读时显示消息角标 */
    private fun loadUnread() {
        if (LoginManager.needLogin()) {
            binding.ivMsg.visibility = View.GONE
            return
        }
        // Runs in lifecycleScope, so the request is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            val data = syncRequest { commonService.unreadSys() }
            // A null response or a missing count field counts as 0, which hides the badge.
            val count = data?.get("count")?.asInt ?: 0
            binding.ivMsg.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    fun clickAction(type: Int): BindingCommand<Any> {
        // Each call builds a new command that keeps its own type, so every entry keeps the code it
        // was bound with.
        return BindingCommand(object : BindingAction {
            override fun call() {
                onClickType(type)
            }
        })
    }

    private fun onClickType(type: Int) {
        // Login, about, help centre, rating, sharing and cache management are the six codes that
        // work without login.
        when (type) {
            CLICK_LOGIN -> ActivityUtils.startActivity(LoginActivity::class.java)
            CLICK_ABOUT -> ActivityUtils.startActivity(AboutUsActivity::class.java)
            CLICK_HELP -> openWeb(WebUrl.help, "帮助中心")
            CLICK_SCORE -> openMarket()
            CLICK_SHAR -> shareApp()
            CLICK_CACHE -> ActivityUtils.startActivity(CacheManagerActivity::class.java)
            else -> {
                // 其余入口都属于个人数据，未登录先去登录
                if (LoginManager.needLogin()) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                    return
                }
                onLoggedInClick(type)
            }
        }
    }

    private fun onLoggedInClick(type: Int) {
        // Empty string when no account info is loaded; it is sent as userId to the profile screen
        // and to the like and fan lists.
        val userId = LoginManager.getAccountInfo()?.id?.toString() ?: ""
        // Codes with no branch here, including the six handled in onClickType, do nothing.
        when (type) {
            CLICK_AVATAR -> ActivityUtils.startActivity(Bundle().apply {
                putString("userId", userId)
            }, UserInfoActivity::class.java)
            CLICK_SETTING -> ActivityUtils.startActivity(SettingActivity::class.java)
            // The badge is hidden before the message list opens, and stays hidden until loadUnread
            // or a RedPointEvent shows it again.
            CLICK_NEW -> {
                binding.ivMsg.visibility = View.GONE
                ActivityUtils.startActivity(MessageActivity::class.java)
            }
            CLICK_LEARN_TRAIL -> ActivityUtils.startActivity(VideoFootPrintActivity::class.java)
            CLICK_SUBMIT_HOMEWORK -> openWeb(WebUrl.questionSubmit, "提交作业")
            // One screen serves both lists: CLICK_LIKE (6) sends isFans false, CLICK_FANS (7)
            // sends true, and isMine is true for both.
            CLICK_LIKE, CLICK_FANS -> ActivityUtils.startActivity(Bundle().apply {
                putString("userId", userId)
                putBoolean("isFans", type == CLICK_FANS)
                putBoolean("isMine", true)
            }, HisFansActivity::class.java)
            CLICK_WORK -> ActivityUtils.startActivity(WorkActivity::class.java)
            CLICK_HOMEWORK -> ActivityUtils.startActivity(MyHomeWorkActivity::class.java)
            CLICK_COURSE -> ActivityUtils.startActivity(MyCourseActivity::class.java)
            CLICK_SPECIAL_COURSE -> openWeb(WebUrl.userSpecial, "我的专项课")
            CLICK_COLLECT -> ActivityUtils.startActivity(MyCollectActivity::class.java)
            CLICK_NOTES -> ActivityUtils.startActivity(MyNoteActivity::class.java)
            CLICK_COUPONS -> ActivityUtils.startActivity(MyCouponsActivity::class.java)
            CLICK_ORDER -> openWeb(WebUrl.userOrder, "我的订单")
            CLICK_MAILBOX -> openWeb(WebUrl.userMail, "站内信")
        }
    }

    private fun openWeb(url: String, title: String) {
        val bundle = Bundle()
        // The address and the page title travel under the keys web_url and web_title.
        bundle.putString("web_url", url)
        bundle.putString("web_title", title)
        ActivityUtils.startActivity(bundle, WebActivity::class.java)
    }

    private fun openMarket() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app handles the market: URI, resolveActivity returns null and the tap is ignored
        // instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun shareApp() {
        // Opens the share window for a web page titled with the app name and pointing at
        // WebUrl.newUserIndex.
        Share.builder(requireActivity())
            .setResType(Share.ResType.shareFriend)
            .setShareType(Share.ShareType.WEBPAGE)
            .setTitle(getString(R.string.app_name))
            .setUrl(WebUrl.newUserIndex)
            .build()
            .showShareWindow()
    }

    /**
     * Delivered on the main thread, so both handlers can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountChange(event: AccountChangeEvent) {
        showAccount()
        loadUnread()
    }

    /**
     * Only ever shows the badge; events of other types or with a count of 0 change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun redPointEvent(event: RedPointEvent) {
        // 0 为系统消息
        if (event.type == 0 && event.num > 0) {
            binding.ivMsg.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, and runs when the fragment is destroyed, not
        // when only its view is.
        EventBus.getDefault().unregister(this)
    }
}
