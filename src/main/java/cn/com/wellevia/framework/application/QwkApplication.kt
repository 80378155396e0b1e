/*
 * Sets up the app process: a block run at construction installs default pull-to-refresh header and
 * footer factories, and onCreate, only in the main process, initialises utilities, the OkGo HTTP
 * client, a greenDAO session, an ObjectBox store and the saved login before starting third-party
 * SDKs. The companion object holds the process-wide instance and config flags, and fetches the
 * signed system config. buildSignedParams makes a nonce, timestamp and sign, getConfig sends them,
 * and fetchConfig spreads the reply into global constants, stores the secret in ObjectBox, starts
 * Polyv setup on an IO coroutine and posts the parsed config on EventBus.
 */
package cn.com.wellevia.framework.application

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.view.Gravity
import android.webkit.WebView
import androidx.core.util.Consumer
import cn.com.wellevia.api.API
import cn.com.wellevia.box.DataManager
import cn.com.wellevia.box.entity.MyObjectBox
import cn.com.wellevia.box.entity.SecretEntity
import cn.com.wellevia.framework.config.dbhelp.DBHelper
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.utils.QwkProtocol
import cn.com.wellevia.utils.ThirdSdk
import cn.com.wellevia.widget.swipefresh.CustomFooter
import cn.com.wellevia.widget.swipefresh.CustomHeader
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.doris.sample.greendao.DaoMaster
import com.doris.sample.greendao.DaoSession
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.DBCookieStore
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.meituan.android.walle.WalleChannelReader
import com.norrivio.baselib.api.ServiceUrl
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.bean.SysConfigVo
import com.norrivio.baselib.config.BaseConstant
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.ProcessUtil
import com.norrivio.baselib.util.SPUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.bugly.beta.Beta
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.apache.commons.codec.digest.DigestUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 自定义Application
 */
@HiltAndroidApp
class QwkApplication : Hilt_QwkApplication() {
    private val TAG = "QWKAPPLICATION"
    private var db: SQLiteDatabase? = null
    private var mHelper: DBHelper? = null
    private var mDaoMaster: DaoMaster? = null
    /**
     * Stays null until initDatabase gets a helper, so it is always null in non-main processes,
     * which return before initDatabase.
     */
    var daoSession: DaoSession? = null

    /**
     * Runs in the constructor, before onCreate, so every SmartRefreshLayout created later in any
     * process gets these factories.
     */
    init {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context1: Context, layout: RefreshLayout? ->
            val header = CustomHeader(context1)
            if (layout != null) {
                // The header is 30dp and the footer below is 20dp, converted to pixels for the
                // creating context's density.
                layout.setHeaderHeight(DisplayUtils.dp2px(context1, 30f))
                layout.setEnableFooterFollowWhenNoMoreData(true)
            }
            header
        }

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context1: Context, layout: RefreshLayout? ->
            val header = CustomFooter(context1)
            if (layout != null) {
                layout.setFooterHeight(DisplayUtils.dp2px(context1, 20f))
                layout.setEnableFooterFollowWhenNoMoreData(true)
            }
            header
        }
    }

    override fun onCreate() {
        super.onCreate()
        val currentProcessName = ProcessUtil.getCurrentProcessName(this)
        // From Android P on, WebView refuses to share one data directory between processes, so
        // each secondary process gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if ("cn.com.wellevia" != currentProcessName) {
                WebView.setDataDirectorySuffix(currentProcessName!!)
            }
        }

        // Secondary processes stop here, so instance, context and appInstance stay null there and
        // none of the setup below runs.
        if ("cn.com.wellevia" != currentProcessName) {
            return
        }

        // Must be set before the next line, because context and appInstance both read instance.
        instance = this
        context?.let {
            Utils.init(appInstance)
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
            SPUtils.init(appInstance)
            // The channel is saved only when one is packed into the APK and it is non-empty;
            // otherwise any stored value is left alone.
            val channel = WalleChannelReader.getChannel(it)
            if (channel != null && channel.isNotEmpty()) {
                SPUtils.put("channel", channel)
            }
            // OkGo is configured before the login load below, so any request issued during this
            // block uses the configured client.
            initOkGo()
            initDatabase()
            initOB()
            LoginManager.loadAccountInfo(true, true)
        }

        ThirdSdk.initThirdSdk()
    }

    fun initOB() {
        try {
            context?.let {
                val builder = MyObjectBox.builder().androidContext(it).build()
                DataManager.getInstance().init(builder)
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Android calls onTerminate only in emulated environments, so on real devices this cleanup
     * does not run.
     */
    override fun onTerminate() {
        super.onTerminate()
        //腾讯bugly
        Beta.unInit()
    }

    fun initOkGo() {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor("log")
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        loggingInterceptor.setColorLevel(Level.INFO)
        builder.addInterceptor(loggingInterceptor)
        // All three timeouts are 60000 ms, that is 60 seconds each.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS)
        //Cookie持久化
        builder.cookieJar(CookieJarImpl(DBCookieStore(appInstance)))

        //使用系统默认的证书与主机名校验
        OkGo.getInstance().init(appInstance)
            .addCommonHeaders(AppUtils.getHttpHeaders())
            .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
            .setOkHttpClient(builder.build())
    }

    /**
     * 获取可操作的数据库  SQLiteDatabase  使用的是SQLite 数据库的操作
     */
    private fun initDatabase() {

        /**
         * 在这里使用了greenDao 的数据库帮助器，方便我们对数据库的升级操作
         */
        mHelper = DBHelper.getInstance(appInstance, "qvk_download")

        //获取可写数据库
        if (mHelper != null) {
            db = mHelper!!.getWritableDatabase()

            //获取数据库对象
            mDaoMaster = DaoMaster(db)

            //获取Dao对象管理者
            daoSession = mDaoMaster?.newSession()
        }

    }

    fun registerActivityLifecycleCallback(activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks) {
        this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    companion object {
        /**
         * Defaults to true until a config fetch overwrites it with the server's isVerifyCode.
         */
        var verifyCode: Boolean = true
        var instance: QwkApplication? = null
        var enterIm = false

        /**
         * 获取上下文,使用此变量时需注意是否在Application初始化后使用,使用applicationContext,不会导致内存泄漏
         * @return 上下文对象Context
         */
        val context: Context?
            get() = instance

        /**
         * 获取application实例,使用此变量时需注意是否在Application初始化后使用
         * @return application实例
         */
        val appInstance: Application?
            get() = instance

        /**
         * 刷新初始化数据
         */
        @Synchronized
        fun refreshInit() {
            // Only the call that issues the request is serialized; the reply arrives later through
            // the callback, so overlapping refreshes can each deliver a result.
            fetchConfig()
        }

        /**
         * Each successful fetch appends the server's channels; nothing here clears the list, so
         * repeated refreshes add the same entries again.
         */
        var mQuickLoginChannels: MutableList<String> = ArrayList()

        /**
         * When map is omitted, a fresh signed map is built for each call; on success the raw JSON
         * goes to consumer.
         */
        fun getConfig(map: HashMap<String?, String?> = buildSignedParams(), consumer: Consumer<JSONObject>) {
            API.newReq<JSONObject>(ServiceUrl.systemConfig)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .param(map as Map<String, Any>)
                .onSuccess { data: JSONObject ->
                    consumer.accept(data)
                }
                .onError {
                    // On failure Polyv setup is still started, with empty data and sign.
                    initPolyvClient("", "")
                }
                .send(JSONObject::class.java)
        }

        /** 生成带签名的请求参数 */
        private fun buildSignedParams(): HashMap<String?, String?> {
            val map = HashMap<String?, String?>()
            // Hyphens are stripped from the request id before it is used as the nonce and as part
            // of the signed text.
            map["nonce"] = AppUtils.getRequestId().replace("-", "")
            map["timestamp"] = System.currentTimeMillis().toString()
            // The sign is computed from exactly the nonce and timestamp placed in the map, so the
            // three values sent always belong together.
            map["sign"] = computeSign(map["nonce"] ?: "", map["timestamp"] ?: "")
            return map
        }

        var isPreLogin = false

        /**
         * 获取请求配置信息
         */
        private fun fetchConfig() {
            // The map is kept so the nonce, timestamp and sign stored and passed on below are the
            // same ones the request carried.
            val map = buildSignedParams()
            getConfig(map, Consumer { jsonObject: JSONObject ->
                SysConfigVo.courseRecordSalt = jsonObject.optString("courseRecordSalt")
                GsonUtils.jsonToBean(jsonObject.toString(), SysConfigVo::class.java)?.let {
                    if (it.jVerifyChannel != null) {
                        mQuickLoginChannels.addAll(it.jVerifyChannel)
                    }
                    QwkProtocol.domainWhiteList = it.domainWhiteList
                    WebUrl.update(it.pageUrls)
                    BaseConstant.sysFaceUrl = it.appSysMessageFaceUrl
                    BaseConstant.VOICE_NUMBER = it.voiceNumber
                    BaseConstant.LAUNCH_URL = it.launchImgUrl ?: ""
                    BaseConstant.searchWords = it.searchWords ?: ""
                    verifyCode = it.isVerifyCode
                    SPUtils.put("consultQq", it.consultQq)
                    // The first stored secret's id is reused, or 0 when none exists; with
                    // ObjectBox, id 0 inserts a new object and an existing id overwrites it, so
                    // one record is kept.
                    val entity = DataManager.getInstance().secretBox.query().build().findFirst()
                    val secretEntity = SecretEntity(
                        entity?.id ?: 0, it.polyvData, map["nonce"] ?: "",
                        map["timestamp"]?.toLong() ?: 0
                    )
                    DataManager.getInstance().secretBox.put(secretEntity)
                    initPolyvClient(it.polyvData, map["sign"] ?: "")
                    // Posted last, so subscribers see the globals above already updated.
                    EventBus.getDefault().post(it)
                }
            })
        }

        fun initPolyvClient(polyvData: String, sign: String) {
            // Runs setupPolyv on the IO dispatcher without waiting; note the arguments are passed
            // as sign first, then data.
            GlobalScope.launch(Dispatchers.IO) {
                setupPolyv(sign, polyvData)
            }
        }

        internal fun computeSign(nonce: String, timestamp: String): String {
            val plain = (nonce + timestamp).toByteArray(Charsets.UTF_8)
            // Each byte is ANDed with 0x5D before hashing; for example '1' (0x31) becomes 0x11 and
            // 'a' (0x61) becomes 0x41.
            for (i in plain.indices) plain[i] = (plain[i].toInt() and 0x5D).toByte()
            // md5Hex yields 32 lowercase hex characters and only the first 16 are kept.
            return DigestUtils.md5Hex(plain).substring(0, 16)
        }

    }
}
