/*
 * Runs the app's four-tab main screen, a ViewPager holding home, class, dynamics and mine
 * fragments, with one Lottie tab icon per page that plays when its page is selected. On creation
 * it starts third-party SDKs and reads the launching intent's URI and extras to open a web target,
 * switch to a tab or open the password screen; onNewIntent repeats this routing for later intents.
 * It also fires background requests for emoji data, enrollment info, red-dot counts, version
 * updates and ad configuration. EventBus subscriptions, registered in initEvent and removed in
 * onDestroy, let other screens update the message badge, show the consult banner or guide overlay,
 * reload after an account switch and send the user back to login. State shared with other code
 * sits in the companion object and in SPUtils/SPManager keys that limit how often prompts appear.
 */
package cn.com.wellevia.ui

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.wellevia.R
import cn.com.wellevia.api.API
import cn.com.wellevia.api.bean.AdvConfig
import cn.com.wellevia.api.bean.event.AccountChangeEvent
import cn.com.wellevia.api.bean.event.RedPointEvent
import cn.com.wellevia.api.bean.event.ShowConsultWindowEvent
import cn.com.wellevia.api.bean.event.ShowGuideEvent
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.QvkActivityMainBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.framework.broadcast.NetWorkChangeReceiver
import cn.com.wellevia.framework.common.MyPageAdapter
import cn.com.wellevia.framework.service.AdvertisingService
import cn.com.wellevia.manage.NewUserRegisterManager
import cn.com.wellevia.manage.SPManager
import cn.com.wellevia.module.common.api.CommonApi
import cn.com.wellevia.module.common.bean.CheckVersionBean
import cn.com.wellevia.module.common.bean.EmojInfo
import cn.com.wellevia.module.dynamics.ui.fragment.DynamicsFragment
import cn.com.wellevia.module.head.api.HeadApi
import cn.com.wellevia.module.head.ui.fragment.HomeFragment
import cn.com.wellevia.module.im.ImActivity
import cn.com.wellevia.module.login.AccountInfoModel
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.adversiting.activity.DialogActivity
import cn.com.wellevia.module.mine.ui.activity.MyChangeInfoActivity
import cn.com.wellevia.module.mine.ui.fragment.MineFragment
import cn.com.wellevia.module.myclass.ui.fragment.ClassFragment
import cn.com.wellevia.module.tencentim.event.ShowMsgEvent
import cn.com.wellevia.player.activity.aliplayer.OnClickListener
import cn.com.wellevia.player.activity.util.PolyvScreenUtils
import cn.com.wellevia.player.cache.CacheManager
import cn.com.wellevia.player.event.OnKeyboardEvent
import cn.com.wellevia.utils.QwkProtocol
import cn.com.wellevia.utils.QwkUtils
import cn.com.wellevia.utils.ThirdSdk
import cn.com.wellevia.window.SignatureWindow
import cn.jpush.android.api.JPushInterface
import com.airbnb.lottie.LottieAnimationView
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.norrivio.baselib.api.ApiConfig
import com.norrivio.baselib.api.ServiceUrl
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.event.LoginInEvent
import com.norrivio.baselib.util.ActivityJumpUtils
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.util.SPUtils
import com.norrivio.baselib.util.extend.addMany
import com.norrivio.baselib.util.extend.equalOr
import com.tbruyelle.rxpermissions3.RxPermissions
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<QvkActivityMainBinding?, com.norrivio.baselib.base.BaseViewModel<*>>() {
    /**
     * Banner container looked up in initView; the close and banner click listeners hide it, and
     * showConsultWindow shows it again.
     */
    private var advContainer: RelativeLayout? = null
    private val tabData = arrayListOf<TextView>()

    /**
     * Index of the tab shown now; it starts at MAIN because the ViewPager opens on page 0, so
     * setTab(MAIN) does nothing until another tab has been chosen.
     */
    private var tabPos = 0
    /**
     * Holds exactly four animations in MAIN..MINE order, so setTab can match an animation to a
     * page by its list index.
     */
    private val lottieData = arrayListOf<LottieAnimationView>()
    /**
     * Set only on API 24 and above in initEvent, so it stays null on older devices and onDestroy
     * checks it before unregistering.
     */
    private var mReceiver: NetWorkChangeReceiver? = null
    /**
     * Last count returned by the system red-dot request in loadRedNum.
     */
    private var personCenterRenNum = 0
    /**
     * Setup order matters: the binding's views and the intent routing are prepared before initTab
     * builds the pager, and the delayed jump waits for that pager to exist.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        //初始化三方sdks
        ThirdSdk.initThirdSdk()
        binding?.let {
            advContainer = it.root.findViewById(R.id.adversitinsContainer)
            with(it.lottieOne){
                // The animation loads its images from this assets folder, so the folder is set
                // before playAnimation is called below.
                setImageAssetsFolder("images/")
            }
            lottieData.apply {
                // Clearing first keeps the list at four entries if initView runs again on the same
                // instance.
                clear()
                addMany(it.lottieOne,it.lottieTwo,it.lottieThree,it.lottieFour)
            }
            it.lottieOne.playAnimation()
            // Runs one second later, after the rest of initView (including initTab) has finished,
            // so a deep link can land on a ready pager.
            it.lottieOne.postDelayed({
                processJump(intent)
            },1000)
            // dealProtocol schedules its own one-second delay, while a jumpWebUrl extra is handled
            // at once.
            dealProtocol(intent)
            val webUrl = intent.getStringExtra("jumpWebUrl")
            if (!webUrl.isNullOrEmpty()) {
                QwkProtocol.handleUrl(this, webUrl)
            }
        }
        PolyvScreenUtils.generateHeight16_9(this)
        // msgCount is a companion value, so a count set before this activity existed is shown
        // straight away.
        checkShowMsg()
        initEmoji()
        initTab()
        requestPermission()//申请权限
        // The enrollment check runs only for a user who does not need to log in.
        if(!LoginManager.needLogin()){
            //check招生信息
            checkSignature()
        }
        checkOpenChangePwd(intent)
        CommonApi.getInstance().hotPatchQuery()
        // Launch counter that stops at 2: a stored 0 or 1 is incremented, and from the third
        // launch on the stored 2 is left as it is.
        val time: Int = SPUtils.get("open_times", 0) as Int
        if (time < 2) {
            SPUtils.put("open_times", time + 1)
        }
        NewUserRegisterManager.skipPage()
    }

    private fun checkSignature() {
        // Two-step request: the detail is fetched only when the first reply has showDetail true,
        // and then it is handed to showSignatureWindow.
        CommonApi.getInstance().checkSignature(object : BaseResponseListener<JSONObject>{
            override fun onSuccess(r: JSONObject?) {
                if((r as JSONObject).optBoolean("showDetail")){
                    //招生
                    CommonApi.getInstance().signatureDetail(object : BaseResponseListener<JSONObject>{
                        override fun onSuccess(r: JSONObject?) {
                            showSignatureWindow((r as JSONObject))
                        }
                    })
                }
            }
        })
    }

    /**
     * Builds the popup one second after the reply arrives. totalCount falls back to 0 when
     * "detail" is missing. The window is shown only if "setting" exists and lnOne is still
     * attached to a window, meaning its windowToken is not null.
     */
    private fun showSignatureWindow(b: JSONObject) {
        binding!!.lnOne.postDelayed({
            val detail = b.optJSONObject("detail")
            var totalCount = 0
            if(null !=detail){
                totalCount = detail.optInt("totalCount")
            }
            //学员数量
            val setting = b.optJSONObject("setting")
            if(null !=setting &&binding!!.lnOne.windowToken!=null){
                SignatureWindow(this, SignatureWindow.SignatureModel(totalCount,setting.optString("title"),setting.optString("description"),setting.optString("coverImageUrl")))
                    .showAtLocation(binding!!.lnOne,Gravity.CENTER, 0, 0)
            }
        }, 1000)
    }

    /**
     * 有未读的客服消息时显示悬浮的消息图标
     */
    private fun checkShowMsg() {
        // showMsg and hideMsg come from the base activity; a count of 0 or less hides the floating
        // icon.
        if (msgCount > 0) {
            showMsg(msgCount.toString(), "")
        } else {
            hideMsg()
        }
    }

    /**
     * The guard also stops re-entry. For example, setTab(2) sets tabPos to 2 and then currentItem
     * to 2; this triggers onPageSelected(2), which calls setTab(2), and that call returns at once.
     * tabPos must therefore be assigned before currentItem.
     */
    private fun setTab(pos: Int) {
        if (tabPos == pos) {
            return
        }
        tabPos = pos
        binding?.viewPager?.currentItem = pos
        lottieData.forEachIndexed { index, lottieAnimationView ->
            if (index == pos) {
                //选中
                lottieAnimationView.playAnimation()
            } else {
                //未选中
                lottieAnimationView.cancelAnimation()
                // Sets the unselected icon back to its first frame, so it does not stay frozen at
                // the point where it was cancelled.
                lottieAnimationView.frame = 0
            }
        }
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.qvk_activity_main
    }

    /**
     * setTag runs first so the push alias follows the current account on each data load.
     */
    override fun initData() {
        setTag()
        //检查是否显示了更新的dialog
        val spManager: SPManager = SPManager.getInstance()
        val date: String = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // upgradeCheckDdate holds the "yyyy-MM-dd" day of the last recorded non-forced check. If
        // it equals today, for example both are the same date, the update check is skipped.
        if (spManager.upgradeCheckDdate != date) {
            checkVersion()
        }
    }


    override fun initEvent() {
        // EventBus throws if an already registered subscriber registers again, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //版本兼容
            val filter = IntentFilter()
            // Connectivity changes are received only through this runtime registration; mReceiver
            // stays null below API 24.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            mReceiver = NetWorkChangeReceiver()
            registerReceiver(mReceiver, filter)
        }
       binding?.let {
           it.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
               // Each tab applies its own status-bar style and logs an analytics event; setTab
               // keeps tabPos and the icons in step with the page.
               override fun onPageSelected(position: Int) {
                   setTab(position)
                   when (position) {
                       MAIN -> {
                           ImmersionBar.with(this@MainActivity)
                               .fitsSystemWindows(false)
                               .statusBarDarkFont(false)
                               .init()
                           MobclickAgent.onEvent(this@MainActivity,"home")
                       }

                       CLASS -> {
                           ImmersionBar.with(this@MainActivity)
                               .fitsSystemWindows(false)
                               .statusBarDarkFont(true)
                               .keyboardEnable(true,WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                               .setOnKeyboardListener{
                                   isPopup,keyboardHeight ->
                                   EventBus.getDefault().post(OnKeyboardEvent(isPopup,keyboardHeight))
                               }
                               .init()
                           MobclickAgent.onEvent(this@MainActivity,"Learning_Space")
                       }
                       DYNAMIC -> {
                           ImmersionBar.with(this@MainActivity)
                               .fitsSystemWindows(true)
                               .statusBarDarkFont(true)
                               .init()
                           MobclickAgent.onEvent(this@MainActivity,"Dynamic")
                           // Opening the dynamics tab clears the shared tvNum badge.
                           setCount(0)
                       }
                       MINE -> {
                           ImmersionBar.with(this@MainActivity)
                               .fitsSystemWindows(false)
                               .statusBarDarkFont(true)
                               .init()
                           MobclickAgent.onEvent(this@MainActivity,"mine")
                       }
                   }
               }

               override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
               }

               override fun onPageScrollStateChanged(state: Int) {}
           })
           // Closing the banner also clears AdvertisingService.isOpen; accountChange sets it back
           // to true.
           it.root.findViewById<View>(R.id.close).setOnClickListener(object : OnClickListener() {
               override fun onClick(v: View) {
                   advContainer?.visibility = View.GONE
                   AdvertisingService.isOpen = false
               }
           })
           // Tapping the banner opens the chat screen and hides the banner the same way the close
           // button does.
           it.root.findViewById<View>(R.id.adversitinsContainer)
               .setOnClickListener(object : OnClickListener() {
                   override fun onClick(v: View) {
                       //跳转到在线咨询
                       ActivityUtils.startActivity(ImActivity::class.java)
                       advContainer?.visibility = View.GONE
                       AdvertisingService.isOpen = false
                   }
               })

           // Tab taps only change currentItem; the icon state is updated through onPageSelected
           // and then setTab.
           it.lnOne.setOnClickListener(object : OnClickListener() {
               override fun onClick(v: View) {
                   it.viewPager.currentItem = MAIN
               }
           })
           it.lnTwo.setOnClickListener(object : OnClickListener() {
               override fun onClick(v: View) {
                   it.viewPager.currentItem = CLASS
               }
           })
           it.lnThree.setOnClickListener(object : OnClickListener() {
               override fun onClick(v: View) {
                   it.viewPager.currentItem = DYNAMIC
               }
           })
           it.lnFour.setOnClickListener(object : OnClickListener() {
               override fun onClick(v: View) {
                   it.viewPager.currentItem = MINE
               }
           })
       }
    }

    /**
     * The order must match MAIN..MINE, because toLearnSpacePage and toDynamicPage cast
     * fragments[CLASS] and fragments[DYNAMIC] to fixed types.
     */
    private val fragments: MutableList<BaseFragment> = arrayListOf()
    private fun initTab() {
        fragments.add(HomeFragment())
        fragments.add(ClassFragment())
        fragments.add(DynamicsFragment())
        fragments.add(MineFragment())
        // The adapter and the pager are given this same list instance.
        val adapter = MyPageAdapter(supportFragmentManager, fragments)
        binding?.apply {
            viewPager.adapter = adapter
            viewPager.setNoScroll(true)
        }
    }


    /**
     * 申请权限
     */
    private fun requestPermission() {
        // Only checks the current grants and requests nothing here; when both storage permissions
        // are already held, it sets up the cache and runs the profile prompt check.
        val rxPermissions = RxPermissions(this)
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            //具备权限
            initPolyvCache()
            getUserProfile()
        }
    }

    private fun initPolyvCache() {
        CacheManager.syncCache(this)
        CacheManager.initCacheDir(this)
    }

    private fun initEmoji() {
        //获取表情包host
        CommonApi.getInstance().emojs(object : BaseResponseListener<String> {
            override fun onSuccess(body: String?) {
                //线程池
                GlobalScope.launch(Dispatchers.IO) {
                    val emojiAll: ArrayList<EmojInfo> = GsonUtils.jsonToBean(
                        body,
                            object : TypeToken<ArrayList<EmojInfo?>?>() {}.type
                    )
                    // Every entry must have non-null emojis, name and url, or the !! operators
                    // throw. A name that appears again replaces the earlier url in emojsMap. Each
                    // url and coverImgUrl is prefetched.
                    for (i in emojiAll.indices) {
                        for (j in emojiAll[i].emojis!!.indices) {
                            //emoj
                            emojsMap[emojiAll[i].emojis!![j].name!!] =
                                    emojiAll[i].emojis!![j].url!!
                            loadEmoj(emojiAll[i].emojis!![j].url)
                            loadEmoj(emojiAll[i].emojis!![j].coverImgUrl)
                        }
                    }
                }
            }
        })
    }

    private fun loadEmoj(url: String?) {
        // submit() with no view target, memory cache skipped and DiskCacheStrategy.ALL only fills
        // Glide's disk cache, so later loads of the same url are read from disk.
        Glide.with(this).load(url).skipMemoryCache(true)
            .apply( RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).submit()
    }

    private fun setTag() {
        // No alias is set when there is no account info.
        val accountInfo: AccountInfoModel? = LoginManager.getAccountInfo()
        if (null != accountInfo) {
            //标签
            if (ApiConfig.env == 2) {
                //测试环境
                JPushInterface.setAlias(this, 1, "t_u" + accountInfo.id)
            } else {
                JPushInterface.setAlias(this, 1, "u" + accountInfo.id)
            }
        }
    }

    /**
     * 广告配置
     */
    private fun advConfig() {
        // Reached only from accountChange.
        API.newReq<AdvConfig>(ServiceUrl.advCongig)
            .onSuccess(Consumer { data: Any ->
                val advConfig = data as AdvConfig
                // Returns early only when both configs are present and both are disabled; if
                // either one is null, processing goes on.
                if (advConfig.noVipNoSchool != null && !advConfig.noVipNoSchool!!.isEnable
                    && advConfig.vipNoSchool != null && !advConfig.vipNoSchool!!.isEnable
                ) {
                    return@Consumer
                }
                if (null != advConfig.vipNoSchool) {
                    val period: String? = advConfig.vipNoSchool!!.period
                    //按天显示
                    if (!StringUtils.isEmpty(period) && "days" == period) {
                        //判断时间
                        val record: String = SPUtils.get("advDay", "") as String
                        var recordObj: JSONObject? = null
                        if (!StringUtils.isEmpty(record)) {
                            //有记录
                            recordObj =
                                JSONObject(record)
                            val time: Long = recordObj.optLong("day", 0)
                            if (time > 0 && TimeUtils.isToday(time)) {
                                //今日是否
                                //不进行显示
                                advConfig.vipNoSchool!!.isEnable = false
                            } else {
                                recordObj.put("day", System.currentTimeMillis())
                            }
                        } else {
                            recordObj = JSONObject()
                            recordObj.put("day", System.currentTimeMillis())
                        }
                        // The record is saved on every path, including the unchanged one.
                        SPUtils.put("advDay", recordObj.toString())
                    }
                }
                // The service reads these static fields, so they are assigned before the service
                // is started.
                AdvertisingService.noVipNoSchool = advConfig.noVipNoSchool
                AdvertisingService.vipNoSchool = advConfig.vipNoSchool
                // Always started with isVip false from this path.
                startAdvService(false)
            })
            .send(AdvConfig::class.java)
    }

    private fun startAdvService(isVip: Boolean) {
        // The isVip flag travels to AdvertisingService as an intent extra.
        val intent = Intent(this,AdvertisingService::class.java)
        intent.putExtra("isVip",isVip)
        startService(intent)
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private var exitTime: Long = 0


    /**
     * Routes an intent delivered to the running instance with the same three steps as initView,
     * except that processJump runs without delay and jumpWebUrl is not read.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            processJump(this)
            dealProtocol(this)
            checkOpenChangePwd(this)
        }
    }

    /**
     * A data URI with a "target" query, for example ...?target=abc, logs the full URI through
     * couter and opens "abc". A URI without target logs an empty string and opens nothing. With no
     * URI, the "url" extra is opened if it is not empty.
     */
    private fun processJump(intent: Intent) {
        val data: Uri? = intent.data
        if (data != null) {
            val target = data.getQueryParameter("target")
            if (target == null) {
                CommonApi.getInstance().couter("")
                return
            }
            CommonApi.getInstance().couter(data.toString())
            //浏览器跳转
            QwkProtocol.handleUrl(this, target, false)
        }else{
            val url = intent.getStringExtra("url")
            if (!url.isNullOrEmpty()) {
                QwkProtocol.handleUrl(this, url, false)
            }
        }
    }

    private fun dealProtocol(intent: Intent) {
        // -1 is the default meaning no tab was asked for; both sub-positions default to 0.
        val position = intent.getIntExtra("position", -1)
        val pagePosition = intent.getIntExtra("pagePosition", 0)
        val childPosition = intent.getIntExtra("childPosition", 0)
        binding?.let {
            if (position == -1) {
                return
            }
            // Delayed one second so the pager and its fragments are ready before jumpToPage
            // indexes them.
            it.viewPager.postDelayed({
                jumpToPage(position, pagePosition, childPosition)
            }, 1000)
        }
    }

    private fun checkOpenChangePwd(intent: Intent?) {
        intent?.run {
            // Only a changePwd extra that is true opens MyChangeInfoActivity, with type 2 in its
            // bundle.
            val changePwd = getBooleanExtra("changePwd",false)
            if (changePwd){
                val bundle = Bundle().apply {
                    putInt("type",2)
                }
                ActivityJumpUtils.toActivity(this@MainActivity,MyChangeInfoActivity::class.java,false,bundle)
            }
        }
    }


    /**
     * A position outside MAIN..MINE matches no branch and does nothing.
     */
    fun jumpToPage(position: Int, pagePosition: Int, childPosition: Int) {
        when (position) {
            MAIN -> toMainPage()
            CLASS -> toLearnSpacePage(pagePosition, childPosition)
            DYNAMIC -> toDynamicPage(pagePosition)
            MINE -> toMinePage()
        }
    }

    private fun toMainPage() {
        setTab(MAIN)
    }

    private fun toLearnSpacePage(pagePosition: Int, childPosition: Int) {
        // The size check makes sure initTab has filled all four fragments before index CLASS is
        // cast.
        if(fragments.size>3){
            setTab(CLASS)
            (fragments[CLASS] as ClassFragment).setPagePosition(pagePosition, childPosition)
        }
    }

    fun toDynamicPage(pagePosition: Int) {
        if(fragments.size>3){
            // The fragment is fetched before the tab changes, then given the sub-page.
            val fragment = fragments[DYNAMIC] as DynamicsFragment
            setTab(DYNAMIC)
            fragment.setPosition(pagePosition)
        }
    }


    private fun toMinePage() {
        setTab(MINE)
    }

    /**
     * 加载小红点数据
     */
    private var lastRedLoadAt: Long = 0
    /**
     * The timestamp is set before the requests go out, so onResume skips reloading during the next
     * 20 seconds even while replies are still pending.
     */
    private fun loadRedNum() {
        lastRedLoadAt = System.currentTimeMillis()
        //动态
        CommonApi.getInstance().dynamicRedNum(object : BaseResponseListener<JSONObject> {
            override fun onSuccess(r: JSONObject?) {
                if (null != r) {
                    val count = r.optInt("count", 0)
                    setCount(count)
                }
            }
        })
        //系统
        CommonApi.getInstance().systemRedNum(object : BaseResponseListener<JSONObject> {
            override fun onSuccess(r: JSONObject?) {
                if (null != r) {
                    val count = r.optInt("count", 0)
                    personCenterRenNum = count
                    setCount(personCenterRenNum)
                    // RedPointEvent is posted only for a positive count; a zero count only updates
                    // the badge.
                    if (count > 0) {
                        //我页面的小红点通知
                        EventBus.getDefault().post(RedPointEvent(0, count))
                    }
                }
            }
        })
    }


    /**
     * Zero or a negative count hides the badge; its text is updated in either case.
     */
    fun setCount(count: Int) {
        binding?.apply {
            tvNum.visibility = if (count > 0) View.VISIBLE else View.GONE
            tvNum.text = count.toString()
        }
    }

    /**
     * Stores "guide" as true in SPUtils and hides the guide overlay that showGuide made visible.
     */
    fun onClick(view: View) {
        SPUtils.put("guide", true)
        binding?.rlGuide?.run {
            visibility =  View.GONE
        }
    }

    /**
     * Red-dot reload throttle: with the last load 15 s ago nothing happens, while at 25 s (more
     * than 20 000 ms) loadRedNum runs again.
     */
    override fun onResume() {
        super.onResume()
        //获取小红点信息,距离上一次获取已经超过20秒
        if (System.currentTimeMillis() - lastRedLoadAt > 1000 * 20) {
            loadRedNum()
        }
        //查看消息数量
        if (msgCount > 0) {
            // Refreshes the floating message icon from the shared msgCount whenever the screen
            // comes back.
            showMsg(msgCount.toString() + "", "")
        } else {
            hideMsg()
        }
    }

    //显示聊天消息数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMsg(event: ShowMsgEvent) {
        // Applies to whichever activity AppManager reports as current, not only this one; an empty
        // count hides the icon there.
        val count = event.count
        val activity = AppManager.getAppManager().currentActivity()
        if (activity is BasesActivity<*, *>) {
            if (!StringUtils.isEmpty(count)) {
                activity.showMsg(count, "")
            } else {
                activity.hideMsg()
            }
        }
    }

    //切换了用户账号
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountChange(event: AccountChangeEvent) {
        // Red dots and the push alias are refreshed for the new account, the ad flag is reopened,
        // and one second later advConfig reloads the ad settings.
        loadRedNum()
        setTag()
        AdvertisingService.isOpen = true
        val rxTimer = RxTimer()
        rxTimer.timer(1000) {
            //重新加载广告
            advConfig()
        }
    }

    //显示咨询window
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showConsultWindow(event: ShowConsultWindowEvent){
        // Compared by class name so the banner appears only while this screen is the current
        // activity.
        val className:String =  AppManager.getAppManager().currentActivity().javaClass.getName()
        if(className!=MainActivity::class.java.name){
            //判断当前页面是否为首页
            return
        }
        // The banner's title and description come from the vipNoSchool config stored by advConfig;
        // with no config, nothing is shown.
        if(AdvertisingService.vipNoSchool!=null){
            advContainer?.visibility = View.VISIBLE
            binding?.apply {
                root.findViewById<TextView>(R.id.tv_title).text = AdvertisingService.vipNoSchool!!.btnText
                root.findViewById<TextView>(R.id.tv_desc).text = AdvertisingService.vipNoSchool!!.title
            }
        }
    }
    //显示引导
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGuide(event: ShowGuideEvent){
        // Shows the guide overlay; onClick hides it again and records that it was seen.
        binding?.rlGuide?.run {
            visibility =  View.VISIBLE
        }
    }


    //需要重新登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun needLogin(event: LoginInEvent) {
        // Code 3 with "forceLogout" or "changePwdForceLogout" (as matched by equalOr) passes the
        // message to LoginActivity as "content". Other code-3 messages are dropped, and any other
        // code shows the message as a toast. The login status update and LoginActivity launch
        // happen in every case.
        val bundle = Bundle()
        val msg = event.msg
        if(!msg.isNullOrEmpty()){
            if(event.code ==3){
              if(msg equalOr arrayOf("forceLogout","changePwdForceLogout")){
                  bundle.putString("content",msg)
              }
            }else{
                ToastUtils.showShort(msg)
            }
        }
        LoginManager.updateLoginStatus(true)
        ActivityUtils.startActivity(bundle,LoginActivity::class.java)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Double-press exit within 2000 ms: a press at t shows the toast; a second press at t+1500
        // ms finishes all activities, while one at t+2500 ms shows the toast again and resets the
        // time. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShort("再按一次退出程序!")
                exitTime = System.currentTimeMillis()
            } else {
                AppManager.getAppManager().finishAllActivity()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }



    override fun onDestroy() {
        // Removes what initEvent registered; the receiver exists only when it was created on API
        // 24 and above.
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        if (null != mReceiver) {
            unregisterReceiver(mReceiver)
        }
    }


    private fun getUserProfile() {
        // The prompt limit is one per day (ShowTime in "yyyy:MM:dd") and two in total (ShowNum,
        // which nothing here resets). For example, ShowNum 1 with ShowTime yesterday sends the
        // request; if the dialog is shown, ShowNum becomes 2 and no further checks are made.
        val showTime: String = SPUtils.get("ShowTime", "") as String
        val current: String = SimpleDateFormat("yyyy:MM:dd").format(Date(System.currentTimeMillis()))
        var showNumTime: Int = SPUtils.get("ShowNum", 0) as Int
        if (showTime != current && showNumTime < 2) {
            HeadApi.getInstance().signatureChek(object : BaseResponseListener<JSONObject>{
                override fun onSuccess(r: JSONObject?) {
                    val result: JSONObject = r as JSONObject
                    val hasTransaction: Boolean = result.optBoolean("hasTransaction")
                    val type: String = result.optString("type")
                    // The dialog is opened from the current foreground activity when the user has
                    // no transaction or the reply type is "anonymous".
                    if (!hasTransaction || "anonymous" == type) {
                        //sp存储时间
                        SPUtils.put("ShowTime", SimpleDateFormat("yyyy:MM:dd").format(Date(System.currentTimeMillis())))
                        //sp存储次数
                        showNumTime++
                        SPUtils.put("ShowNum", showNumTime)
                        //跳转
                        ActivityJumpUtils.toActivity(
                            AppManager.getAppManager().currentActivity(), DialogActivity::class.java, false, "isOne", "one"
                        )
                    }
                }
            })

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs the profile prompt check after any permission result, whether or not the permission
        // was granted.
        getUserProfile()
    }

    /**
     * 检测版本更新
     */
    private fun checkVersion() {
        CommonApi.getInstance().checkVersion(object : BaseResponseListener<CheckVersionBean> {
            override fun onSuccess(r: CheckVersionBean?) {
                val bean: CheckVersionBean? = r
                if (bean != null) {
                    // The download runs only when QwkUtils.compareVersion returns true for the
                    // server version against the installed one.
                    if (QwkUtils.compareVersion(bean.version, AppUtils.getVersionName())) {
                        val builder = DownloadManager.Builder(this@MainActivity)
                        builder.apkName(resources.getString(R.string.app_name))
                        builder.apkVersionName(bean.version)
                        builder.apkUrl(bean.url)
                        builder.smallIcon(R.mipmap.ic_launcher)
                        builder.forcedUpgrade(bean.force)
                        builder.apkName("qwk.apk")
                        builder.apkDescription(bean.description)
                        builder.build().download()
                        // A forced update does not record the date, so initData checks again on
                        // every load until the update is installed.
                        if (!bean.force) {
                            //仅非强制更新需要记录检查时间
                            val spManager: SPManager = SPManager.getInstance()
                            // 每天检查弹窗更新
                            val date: String = SimpleDateFormat("yyyy-MM-dd").format(Date())
                            spManager.upgradeCheckDdate = date
                        }
                    }
                }
            }
        })
    }
    companion object {
        /**
         * Page indices shared by the ViewPager, setTab, jumpToPage and the fragments list order.
         */
        const val MAIN =  0// 首页
        const val CLASS =  1// 课程
        const val DYNAMIC = 2// 动态
        const val MINE =  3// 个人中心
        /**
         * Global emoji name-to-url map, filled by initEmoji on an IO thread.
         */
        var emojsMap = hashMapOf<String, String>()
        /**
         * Unread consult message count kept in the companion object, read by checkShowMsg and
         * onResume to show or hide the floating icon.
         */
        var msgCount = 0 // 消息数量
    }
}
