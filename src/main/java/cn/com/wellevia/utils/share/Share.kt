/*
 * Builds a share request, shows a board of platforms and extra actions, and sends the chosen
 * content through the Umeng share SDK. Builder collects the settings, and build() copies them into
 * a Share, whose constructor is private. showShareWindow() or toShare() then starts the flow. A
 * platform pick passes a permission check on the UI thread, then prepareShare runs an install
 * check and tags the URL. Next comes either image preparation (Base64 decode, Glide load, square
 * crop, compression, optional file save) or webpage text filling, and the flow ends in doShare,
 * which builds the SDK media and fires the share. The width, height, description and bitmap fields
 * are mutable state that these steps read and overwrite, so a reused instance carries values from
 * its earlier share.
 */
package cn.com.wellevia.utils.share

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.Gravity
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import cn.com.wellevia.R
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.manage.ReadAndWritePermissionManage
import cn.com.wellevia.module.login.LoginManager

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qiniu.android.utils.StringUtils
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.BitmapUtil
import com.norrivio.baselib.util.LoadingDialog
import com.norrivio.baselib.util.extend.equalOr
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.File

import jp.wasabeef.glide.transformations.CropTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 调用 [toShare]方法进行分享
 *
 * @property title 分享标题
 * @property url 分享链接
 * @property imgUrl 分享图片地址
 * @property description 分享内容
 * @property activity 上下文
 *
 * 可选扩展
 * @property resType 分享某些具体类型资源 作业，课程,web,其他
 * @property shareType 图片 web
 * @property flush 分享对话框显示刷新
 * @property ban 分享对话框隐藏运营分享区域
 * @property imgData 本地bitmap生成的base64
 * @property height 通过分享时api获取的高度
 * @property width 通过分享时api获取的宽度
 * @property inform 分享对话框显示举报入口
 */
class Share private constructor() {


    /**
     * Keys of the extra board actions. COPY is also checked in prepareShare, where it copies the
     * link instead of sharing.
     */
    companion object {

        /**
         * 复制链接
         */
        const val COPY = "copy"

        /**
         * 分享对话框额外功能 刷新
         */
        const val FLUSH = "flush"

        /**
         * 分享对话框额外功能 举报
         */
        const val INFORM = "inform"

        /**
         * The only way to create a Share, since its constructor is private.
         */
        fun builder(activity: Activity): Builder = Builder(activity)
    }


    /**
     * Values for shareType. IMAGE shares a picture alone; WEBPAGE shares a link card with title,
     * text and thumbnail.
     */
    interface ShareType {
        companion object {
            const val IMAGE = 0
            const val WEBPAGE = 1
        }
    }

    /**
     * Values for resType. Only courseDetail, homework and web pick a preset description in
     * fillShareText; the others keep the description that was given.
     */
    interface ResType {
        companion object {
            const val courseDetail = 0 //课程详情
            const val homework = 1 //作业
            const val other = 2 //其他
            const val web = 3
            const val image = 4
            const val shareFriend = 5 //分享应用
        }
    }

    /**
     * Collects settings through chained setters; each setter stores one value and returns this.
     * The defaults are a webpage share of a course-detail resource with no extra actions.
     */
    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var url: String? = null
        private var imgUrl:String? = null
        private var description:String? = null

        //自定义功能回调
        private var functionListener: FunctionListener? = null


        /**
         * Base64 image text. In an IMAGE share it is decoded and replaces bitmap.
         */
        private var imgData: String? = null

        //是否有刷新功能
        private var flush: Boolean = false

        //是否屏蔽运营分享平台
        private var ban: Boolean = false

        //复制
        private var copy: Boolean = false

        //举报
        private var inform: Boolean = false

        //分享类型
        private var shareType: Int = ShareType.WEBPAGE

        //图片宽度
        private var width: Int = 0

        /**
         * A width and height left at 0 mean the size is unknown, so the image is loaded once to
         * measure it before cropping.
         */
        private var height: Int = 0

        //分享资源类型
        private var resType: Int = ResType.courseDetail

        /**
         * Local image. When set, it is used instead of imgUrl for loading and cropping.
         */
        private var bitmap: Bitmap? = null

        fun setFunctionListener(listener: FunctionListener):Builder {
            this.functionListener = listener
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setUrl(url: String?): Builder {
            this.url = url
            return this
        }

        fun setImgUrl(imgUrl: String?): Builder {
            this.imgUrl = imgUrl
            return this
        }

        fun setDescription(description: String?): Builder {
            this.description = description
            return this
        }

        fun setFlush(flush: Boolean): Builder {
            this.flush = flush
            return this
        }

        fun setBan(ban: Boolean): Builder {
            this.ban = ban
            return this
        }

        fun setImgData(imgData: String?): Builder {
            this.imgData = imgData
            return this
        }

        fun setCopy(copy: Boolean): Builder {
            this.copy = copy
            return this
        }

        fun setInform(inform: Boolean): Builder {
            this.inform = inform
            return this
        }

        fun setShareType(shareType: Int): Builder {
            this.shareType = shareType
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setResType(resType: Int): Builder {
            this.resType = resType
            return this
        }

        fun setBitmap(bitmap: Bitmap): Builder {
            this.bitmap = bitmap
            return this
        }

        /**
         * Copies every collected value into a new Share. shareStatusListener is not held by the
         * builder and is set later with setShareListener.
         */
        fun build(): Share {
            return Share().apply {
                url = this@Builder.url
                copy = this@Builder.copy
                ban = this@Builder.ban
                width = this@Builder.width
                title = this@Builder.title
                inform = this@Builder.inform
                imgUrl = this@Builder.imgUrl
                height = this@Builder.height
                resType = this@Builder.resType
                imgData = this@Builder.imgData
                flush = this@Builder.flush
                activity = this@Builder.activity
                shareType = this@Builder.shareType
                description = this@Builder.description
                functionListener = this@Builder.functionListener
                bitmap = this@Builder.bitmap
            }
        }
    }

    /**
     * Set only by Builder.build. It serves as the context for the board, Glide, the SDK and the
     * permission check.
     */
    private lateinit var activity: Activity
    /**
     * The crop step also rewrites width and height to the square side, so after a share they hold
     * the cropped size.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var resType: Int = ResType.courseDetail
    private var title: String? = null
    private var url: String? = null
    private var imgUrl: String? = null
    private var description: String? = null
    private var bitmap: Bitmap? = null
    private var copy: Boolean = false
    private var ban: Boolean = false
    private var inform: Boolean = false
    private var flush: Boolean = false
    private var imgData: String? = null
    private var shareType: Int = ShareType.WEBPAGE
    private var functionListener: FunctionListener? = null
    /**
     * Notified only when a share succeeds.
     */
    private var shareStatusListener: OnShareStatusListener? = null


    /**
     * Builds both rows of the board and shows it centered over the activity's decor view. Example:
     * ban=false, copy=true, flush=true gives five platforms plus two actions, copy then refresh.
     * Board clicks go to boardListener.
     */
    fun showShareWindow(): ShareWindow {
        //分享平台
        val shareMediaList = ArrayList<ShareBean>()
        //具体功能
        val structureList = ArrayList<ShareBean>()

        //分享sdk平台列表
        if (!ban) {
            // Each entry's key is the SDK platform name, which later selects the platform in
            // prepareShare and doShare.
            shareMediaList.add(ShareBean(R.mipmap.share_qq, "QQ好友", SHARE_MEDIA.QQ.getName()))
            shareMediaList.add(ShareBean(R.mipmap.share_wac, "微信好友", SHARE_MEDIA.WEIXIN.getName()))
            shareMediaList.add(ShareBean(R.mipmap.share_wacfre, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE.getName()))
            shareMediaList.add(ShareBean(R.mipmap.share_weibo, "新浪微博", SHARE_MEDIA.SINA.getName()))
            shareMediaList.add(ShareBean(R.mipmap.icon_share_qqzone_n, "QQ空间", SHARE_MEDIA.QZONE.getName()))
        }

        //额外功能列表
        if (copy) {
            // Extra actions are appended in the fixed order copy, report, refresh.
            structureList.add(ShareBean(R.mipmap.icon_share_copy_n, "复制链接", COPY))
        }
        if (inform) {
            structureList.add(ShareBean(R.mipmap.icon_share_report_n, "举报", INFORM))
        }
        if (flush) {
            structureList.add(ShareBean(R.mipmap.icon_share_renovate, "刷新", FLUSH))
        }

        val shareWindow = ShareWindow(
                activity,
                boardListener,
                shareMediaList,
                structureList
        )
        shareWindow.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0) //显示
        return shareWindow
    }


    /**
     * Board clicks take the same path as toShare.
     */
    @SuppressLint("CheckResult")
    private fun handleClick(platformName: String) {
        requestPermissionAndShare(platformName)
    }


    /**
     * Shares straight to the named platform without showing the board. The name is expected to be
     * an SDK platform name or COPY.
     */
    fun toShare(name: String) {
        requestPermissionAndShare(name)
    }


    /**
     * 分享
     * @param platformName 分享平台名称
     */
    @SuppressLint("CheckResult")
    private fun requestPermissionAndShare(platformName: String) {

        //这些方法必须在主线程中调用
        (activity as FragmentActivity).runOnUiThread {
            // Needs activity to be a FragmentActivity, otherwise the cast above throws
            // ClassCastException. The share goes on only when the check reports true; a denial
            // ends the flow silently.
            ReadAndWritePermissionManage.checkPermission(activity) {
                if (it)
                    prepareShare(platformName)
            }
        }
    }


    /**
     * 准备分享
     * @param platformName 分享平台名称
     */
    internal fun prepareShare(platformName: String) {
        // Maps the platform to the package of its client app. COPY and unknown names map to an
        // empty string and skip the install check.
        var packageName = ""
        packageName = when (platformName) {
            SHARE_MEDIA.SINA.getName() -> {  //新浪
                "com.sina.weibo"
            }
            SHARE_MEDIA.QZONE.getName(), SHARE_MEDIA.QQ.getName() -> {  //qq空间
                "com.tencent.mobileqq"
            }
            SHARE_MEDIA.WEIXIN.getName(), SHARE_MEDIA.WEIXIN_CIRCLE.getName() -> {
                "com.tencent.mm"
            }
            else -> {
                ""
            }
        }

        //安装校验
        if (packageName.isNotEmpty()) {
            // A missing client app stops the share with a toast before any URL or image work
            // starts.
            if (!AppUtils.checkApkExist(activity, packageName)) { //未安装相关应用
                //未安装
                ToastUtils.showShort("应用未安装")
                return
            }
        }

        // The nullable field is copied to a local val so it can be smart-cast. A null url stays
        // null, and no link is built.
        val platformUrl = url
        val url = if (null != platformUrl) {
            // Appends the tracking parameters after ? or &, depending on whether a query already
            // exists. Example: a/b becomes a/b?utm_source=appshare&utm_medium=android, and a/b?x=1
            // becomes a/b?x=1&utm_source=appshare&utm_medium=android.
            var newUrl = (if (!platformUrl.contains("?")) {
                "$platformUrl?"
            } else {
                "$platformUrl&"
            }) + "utm_source=appshare&utm_medium=android"
            val inviteCode = LoginManager.inviteCode()
            // The invite code is appended only for a logged-in user whose code is non-empty.
            if (inviteCode.isNotEmpty() && !LoginManager.needLogin()) { //分享任务带上邀请码
                newUrl += "&invite_code=$inviteCode"
            }
            newUrl
        } else {
            null
        }
        // Copy uses the tagged URL without a campaign tag and ends here.
        if (COPY == platformName) {
            AppUtils.copyToClip(activity, url)
            return
        }


        val shareParams = ShareParams()
        if (!url.isNullOrEmpty()) {
            // The campaign tag is the platform name, so each platform gets a distinct link ending
            // in &utm_campaign=<platformName>.
            shareParams.setUrl("$url&utm_campaign=$platformName")
        }
        // Image shares skip the text step. Decoded imgData wins over a bitmap given by setBitmap;
        // with neither, the image is loaded from imgUrl.
        if (shareType == ShareType.IMAGE) {
            shareParams.setShareType(ShareType.IMAGE)
            if (!StringUtils.isNullOrEmpty(imgData)) {
                //Base64 生成bitmap
                bitmap = BitmapUtil.base64ToBitmap(imgData)
            }
            // A local bitmap is shared as it is, without the measure and crop steps.
            bitmap?.apply {
                //分享本地图片
                loadImageAndShare(shareParams,platformName, this, false)
                return
            }
            loadImageAndShare(shareParams,platformName, null, true)
            return
        }
        fillShareText(shareParams, platformName)
    }

    private fun saveAndShare(
        resource: Bitmap,
        shareParams: ShareParams,
        platformName: String
    ) {
        // Runs on the IO dispatcher because the bitmap is written to storage. doShare is then
        // called on that background thread.
        GlobalScope.launch(Dispatchers.IO) {
            //需要保存到本地
            shareParams.setImagePath(ShareUtil.savePrivacy(activity, resource))
            doShare(shareParams,platformName)
        }
    }


    /**
     * 填充分享网页文字处理
     * @param shareParams 分享参数
     * @param platformName 分享平台
     */
    private fun fillShareText(shareParams: ShareParams, platformName: String) {
        // Forces the webpage type even when an image source is present, since this path builds a
        // link card.
        shareParams.setShareType(ShareType.WEBPAGE)
        // newFlag holds the title; a null title becomes empty.
        var newFlag = title.orEmpty()
        description = description ?: ""
        // On Weibo the text embeds the title; other platforms get fixed text. For resType other,
        // image or shareFriend the given description is kept. The result is written back to the
        // description field and stays on this instance.
        if (SHARE_MEDIA.SINA.getName() == platformName) { // 新浪微博
            when (resType) {
                ResType.courseDetail -> { //课程
                    description = "这是一个好课程，值得推荐！《${newFlag}》轻微课"
                }

                ResType.homework -> { //作业
                    description = "这个画的不错，来看看吧！轻微课 《${newFlag}》"
                }
                ResType.web -> { //网页
                    description = "这个不错哦，来看看吧！$newFlag-轻微课"
                }
            }
        } else {
            when (resType) {
                ResType.courseDetail -> {
                    description = "我正在轻微课学习这个课程，推荐给你吧！"
                }

                ResType.homework -> { //作业
                    description = "这个画的不错，快来看看吧！"
                }
                ResType.web -> { //网页
                    description = "这个不错，我推荐给你吧！"
                }
            }
        }
        // The app-name prefix is added only after the descriptions above have used the bare title.
        newFlag = "轻微课-$newFlag"
        if (description != null) {
            // On QQ the text is cut to its first 40 characters. Example: a 50-character
            // description keeps characters 0 to 39, and the cut value is stored in the field.
            if (SHARE_MEDIA.QQ.getName() == platformName) {
                //qq平台描述最多40字
                if (description!!.length > 40) {
                    description = description!!.substring(0, 40)
                }
            }
            shareParams.setText(description)
        }
        if (newFlag != null) {
            // On QQ the prefixed title is cut to 30 characters.
            if (SHARE_MEDIA.QQ.getName() == platformName) {
                //qq平台标题最多30字
                if (newFlag.length > 30) {
                    newFlag = newFlag.substring(0, 30)
                }
            }
            shareParams.setTitle(newFlag)
        }
        // With no imgUrl and no bitmap, the launcher icon is used. Otherwise the image is loaded,
        // measured if needed and cropped to a square thumbnail.
        if (StringUtils.isBlank(imgUrl) && bitmap == null) {
            loadDefaultImage( shareParams, platformName)
        } else {
            //图片地址
            loadImageAndShare(shareParams,platformName, bitmap, true)
        }
    }


    /**
     * 加载默认图片
     * @param shareParams 分享参数
     * @param platformName 分享平台名称
     */
    private fun loadDefaultImage(shareParams: ShareParams, platformName: String) {
        // 不带图标 默认为轻微课icon
        Glide.with(AppManager.getAppManager().currentActivity()).asBitmap().load(R.mipmap.ic_launcher)
            .into(object : CustomTarget<Bitmap>() {
                // Glide here is bound to the current activity from AppManager, not to activity.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // QQ and QQ Zone get the icon as a saved file path; the other platforms get
                    // the in-memory bitmap.
                    if (SHARE_MEDIA.QQ.getName() == platformName
                        || SHARE_MEDIA.QZONE.getName() == platformName
                    ) {
                        //qq和空间需要保存图片
                        saveAndShare(resource, shareParams, platformName)
                    } else {
                        shareParams.setImageData(resource)

                        doShare(shareParams,platformName)
                    }
                }

                // Empty, because the bitmap is handed on as soon as it is ready.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }



    /**
     * 加载图片分享
     * @param shareParams 分享参数
     * @param platformName 分享平台名称
     * @param bitmap bitmap图片
     * @param isLoadImage 是否加载图片
     */
    private fun loadImageAndShare(
        shareParams: ShareParams,
        platformName: String,
        bitmap: Bitmap?,
        isLoadImage: Boolean
    ) {
        // isLoadImage false means the bitmap is already final, so it is compressed and shared
        // directly.
        if (!isLoadImage) {
            shareBitmap(bitmap, shareParams, platformName)
            return
        }

        // A size already known from the builder, or from an earlier share on this instance, goes
        // straight to cropping.
        if (tryLoadSizedImage(shareParams,platformName,null))return

        //尺寸未知时先加载图片获取宽高
        val target: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
            // Stores the full image size in the shared fields, then crops. The crop step loads the
            // same source again.
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                width = resource.width
                height = resource.height
                if (tryLoadSizedImage(shareParams,platformName,bitmap)) return
            }

            // Hides a loading dialog when the target is cleared, but only for a FragmentActivity.
            override fun onLoadCleared(placeholder: Drawable?) {
                if (activity is FragmentActivity)
                    LoadingDialog.hide((activity as FragmentActivity))
            }
        }

        // The source is the given bitmap if there is one, otherwise imgUrl.
        if (bitmap != null) {
            Glide
                .with(activity)
                .asBitmap()
                .load(bitmap)
                .into(target)
        } else {
            Glide
                .with(activity)
                .asBitmap()
                .load(imgUrl)
                .into(target)
        }
    }

    /**
     * 尝试加载大小图片
     * @param shareParams 分享参数
     * @param platformName 分享平台名称
     * @param bitmap bitmap
     */
    private fun tryLoadSizedImage(
        shareParams: ShareParams,
        platformName: String,
        bitmap: Bitmap?
    ): Boolean {
        // Crops to a square whose side is the shorter edge, capped at 1024. Landscape or square
        // images keep the center; portrait images keep the top. Examples: 2000x1500 gives a 1024
        // square from the center, 800x1200 gives 800 from the top, and 600x400 gives 400 from the
        // center. Returns false when width is 0, so the caller measures first.
        if (width > 0) {
            if (width >= height) {
                height = if (height > 1024) 1024 else height
                width = height
                //截取中间部分
                loadCroppedImage(shareParams,platformName, CropTransformation.CropType.CENTER,bitmap)
            } else {
                //截取顶部
                width = if (width > 1024) 1024 else width
                height = width
                loadCroppedImage(shareParams,platformName, CropTransformation.CropType.TOP,bitmap)
            }
            return true
        }
        return false
    }

    /**
     * 加载截取图片
     * @param shareParams 分享参数
     * @param platformName 分享平台名称
     * @param cropType 截取方式
     * @param bitmap bitmap
     */
    private fun loadCroppedImage(
        shareParams: ShareParams,
        platformName: String,
        cropType: CropTransformation.CropType,
        bitmap: Bitmap?
    ) {
        // Both branches crop to the current width and height fields and pass the result to
        // shareBitmap; only the source differs.
        if (bitmap != null) {
            Glide.with(activity).asBitmap().load(bitmap).transform(CropTransformation(width, height, cropType))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        shareBitmap(resource, shareParams, platformName)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            Glide.with(activity).asBitmap().load(imgUrl).transform(CropTransformation(width, height, cropType))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        shareBitmap(resource, shareParams, platformName)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * 分享本地图片
     */
    private fun shareBitmap(bitmap: Bitmap?, shareParams: ShareParams, platformName: String) {
        // A null bitmap ends the flow with an error toast.
        if (null == bitmap) {
            ToastUtils.showShort("图片异常")
            return
        }
        // Compression runs on IO and is awaited inside a coroutine on the default dispatcher; 10L
        // * 1024L * 1024L, which is 10485760, is passed as the limit. QQ and QQ Zone then save the
        // image to a file, while the other platforms attach the bitmap data.
        GlobalScope.launch {
            val bitmUrl = GlobalScope.async(Dispatchers.IO) { BitmapUtil.compressBitmap(bitmap, 10L * 1024L * 1024L) }
            if (equalOr(platformName, arrayOf(SHARE_MEDIA.QQ.getName(), SHARE_MEDIA.QZONE.getName()))) {
                saveAndShare(bitmUrl.await(), shareParams,platformName)
            } else {
                shareParams.setImageData(bitmUrl.await())
                doShare(shareParams,platformName)
            }
        }
    }


    /**
     * 实际分享
     * @param shareParams 分享参数
     * @param platformName 分享平台名称
     */
    private fun doShare(shareParams: ShareParams, platformName: String) {
        // Reached from the main thread or from coroutine threads, depending on the path that led
        // here.
        Log.i("toShare", "platformName=$platformName")
        val shareAction = ShareAction(activity)

        // Sina, QQ and QQ Zone are set directly; any other name is converted by the SDK from the
        // name string.
        when (platformName) {
            SHARE_MEDIA.SINA.getName() -> { // 新浪微博
                shareAction.setPlatform(SHARE_MEDIA.SINA)
            }
            SHARE_MEDIA.QQ.getName() -> { //qq
                shareAction.setPlatform(SHARE_MEDIA.QQ)
            }
            SHARE_MEDIA.QZONE.getName() -> { //qq空间
                shareAction.setPlatform(SHARE_MEDIA.QZONE)
            }
            else -> shareAction.setPlatform(SHARE_MEDIA.convertToEmun(platformName))
        }

        // Image sources are tried in this order: saved file path, then bitmap data, then image
        // URL.
        val umImage: UMImage?
        if (shareParams.getShareType() == ShareType.IMAGE) { //图片分享
            umImage = if (!StringUtils.isNullOrEmpty(shareParams.getImagePath())) {
                UMImage(activity, File(shareParams.getImagePath()))
            } else if (shareParams.getImageData() != null) {
                UMImage(activity, shareParams.getImageData())
            } else if (!StringUtils.isNullOrEmpty(shareParams.getImageUrl())) {
                UMImage(activity, shareParams.getImageUrl())
            } else {
                // An image share with no source ends here, with no callback or toast.
                return
            }
            // The SDK is told to compress the image by scaling.
            umImage.compressStyle = UMImage.CompressStyle.SCALE
            shareAction.withMedia(umImage)
        } else { //网页分享
            // A webpage share carries the link, title, description and an optional thumbnail; the
            // thumb is null when no image exists. Here the path is passed as a string, while image
            // shares pass a File.
            val umWeb = UMWeb(shareParams.getUrl())
            umWeb.setTitle(shareParams.getTitle())

            umImage = if (!StringUtils.isNullOrEmpty(shareParams.getImagePath())) {
                UMImage(activity, shareParams.getImagePath())
            } else if (shareParams.getImageData() != null) {
                UMImage(activity, shareParams.getImageData())
            } else if (!StringUtils.isNullOrEmpty(shareParams.getImageUrl())) {
                UMImage(activity, shareParams.getImageUrl())
            } else {
                null
            }
            umWeb.setThumb(umImage)

            umWeb.setDescription(shareParams.getText())
            shareAction.withMedia(umWeb)
        }
        // On success it shows a toast and notifies shareStatusListener. Error and cancel only show
        // a toast through the application context, and start does nothing.
        shareAction.setCallback(object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {
            }

            override fun onResult(platform: SHARE_MEDIA) {
                ToastUtils.showShort("分享成功")
                shareStatusListener?.shareSuccess()
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                Toast.makeText(QwkApplication.context, "失败" + t.message, Toast.LENGTH_LONG).show()
            }

            override fun onCancel(platform: SHARE_MEDIA) {
                Toast.makeText(QwkApplication.context, "取消了", Toast.LENGTH_LONG).show()
            }
        }).share()
    }


    /**
     * Bridges board events. Platform clicks start a share; refresh and report go to
     * functionListener and are skipped when it is null.
     */
    private val boardListener = object : Share.ShareBoardListener {
        override fun onClick(platform: String) {
            handleClick(platform)
        }

        override fun flush() {
            functionListener?.flush()
        }

        override fun inform() {
            functionListener?.inform()
        }

    }


    /**
     * Board callbacks: a platform click, plus the refresh and report actions inherited from
     * FunctionListener. Empty default bodies let implementers override only the events they need.
     */
    interface ShareBoardListener : FunctionListener {

        /**
         * 选择平台
         * @param platform 分享平台名称
         */
        fun onClick(platform: String) {}
    }

    /**
     * Handlers for the board's refresh and report entries; both do nothing by default.
     */
    interface FunctionListener {
        /**
         * 刷新
         */
        fun flush(){}

        /**
         * 举报
         */
        fun inform(){}
    }


    /**
     * 分享状态回调
     */
    interface OnShareStatusListener {
        /**
         * 分享成功
         */
        fun shareSuccess()
    }


    /**
     * Can be called after build. Passing null stops success notifications.
     */
    fun setShareListener(shareStatusListener: OnShareStatusListener?) {
        this.shareStatusListener = shareStatusListener
    }
}
