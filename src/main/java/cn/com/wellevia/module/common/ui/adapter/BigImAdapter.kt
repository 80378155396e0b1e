/*
 * A ViewPager adapter that shows a list of AppImages as zoomable, rotatable PhotoView pages. Each
 * page first shows the thumbnail cached in BigImageActivity.thumbs under the image's original
 * path. If QwkUtils allows loading, Glide then fetches the full image while an RxJava stream
 * passes ProgressInterceptor's download progress to a SectorView. The bitmap is compressed on an
 * IO coroutine and set on the main thread, and then the progress listener for that path is
 * removed. getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package cn.com.wellevia.module.common.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import cn.com.wellevia.R
import cn.com.wellevia.api.bean.AppImages
import cn.com.wellevia.module.common.ui.activity.BigImageActivity
import cn.com.wellevia.utils.QwkUtils
import cn.com.wellevia.widget.SectorView
import cn.com.wellevia.widget.bigiv.PhotoView

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.norrivio.baselib.glide.progress.ProgressInterceptor
import com.norrivio.baselib.util.BitmapUtil

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BigImAdapter(mContext: Context, imgData: List<AppImages>) : PagerAdapter() {

    private val context = mContext
    /**
     * This is a copy of imgData made at construction, and getCount reads its size, so later
     * changes to the caller's list never reach the pager.
     */
    private val images = ArrayList<AppImages>()
    private val screenWidth: Int = ScreenUtils.getScreenWidth()
    /**
     * This is set to false once the first delayed load is scheduled and is never set back, so only
     * one page waits 500 ms.
     */
    private var firstLoad = true

    init {
        images.addAll(imgData)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Pages are the root views returned by instantiateItem, so the key object is the view
        // itself.
        container.removeView(any as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    //决定pager刷新的方式
    override fun getItemPosition(any: Any): Int {
        // 默认值是POSITION_UNCHANGED，只有POSITION_NONE和POSITION_UNCHANGED
        // -2 即 POSITION_NONE
        return -2
    }

    //当有页面切换时触发
    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        super.setPrimaryItem(container, position, any)
        Log.i("instantiateItem: ", "" + position.toString())
        // The object is a page root from instantiateItem, so its PhotoView is set to CENTER_INSIDE
        // each time that page becomes primary.
        val photoView = (any as View).findViewById<PhotoView>(R.id.im)
        photoView.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root = LayoutInflater.from(context)
                .inflate(R.layout.item_big_img, null);
        val photoView = root.findViewById<PhotoView>(R.id.im)
        val view = root.findViewById<SectorView>(R.id.progress)
        photoView.enable()
        photoView.enableRotate()
        // This is read once per page and gates both the progress stream and the full-size load.
        val canLoadImage = QwkUtils.canLoadImage(context)
        val app = images[position]
        val path = app.original
        // When loading is allowed, progress for this path is emitted on the IO thread and drawn on
        // the main thread. Otherwise the stream completes at once and the subscriber never runs.
        Observable.create(ObservableOnSubscribe<Int> { emit ->
            if (canLoadImage) ProgressInterceptor.addListener(app.original) { progress -> emit.onNext(progress) } else emit.onComplete()
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
            view.visibility = View.VISIBLE
            view.setPercent(it)
            // Values above 95 hide the sector, so 96 hides it while 95 still shows it.
            if (it > 95)
                view.visibility = View.GONE
        }
        c@ run {}
        // This drawable is null when no thumbnail is cached for the path.
        photoView.setImageDrawable(BigImageActivity.thumbs[path])
        if (canLoadImage)
            if (firstLoad) {//第一次加载时延迟500ms再加载大图
                Handler().postDelayed({
                    loadImage(context, path, photoView)
                }, 500)
                firstLoad = false
            } else {
                loadImage(context, path, photoView)
            }
        // The pager expects the page to be attached to the container before it is returned.
        container.addView(root)
        return root
    }

    private fun loadImage(context: Context, path: String, photoView: PhotoView) {
        // Glide rejects loads started for a destroyed Activity, so the load is skipped in that
        // case.
        if (context is Activity && context.isDestroyed)
            return
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.NORMAL)
        val drawable = BigImageActivity.thumbs[path]
        // The cached thumbnail is the placeholder when present; otherwise the generic loading
        // image is used.
        if (drawable == null) {
            options.placeholder(R.mipmap.img_picture_loading)
        } else {
            options.placeholder(drawable)
        }
        options.format(DecodeFormat.PREFER_ARGB_8888)

        // submit() loads the bitmap without a view target, so only the listener below puts it into
        // photoView.
        Glide.with(context)
            .asBitmap()
            .load(path)
            .apply(options)
            .addListener(
                object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        ProgressInterceptor.removeListener(path)
                        // Returning false lets Glide carry on with its normal failure handling.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource?.let {
                            // Compression runs on IO, and the await resumes on Main so the view is
                            // touched only there.
                            GlobalScope.launch(Dispatchers.Main) {
                                val bm = GlobalScope.async(Dispatchers.IO) {
                                    BitmapUtil.compressImage(resource)
                                }.await()
                                if (bm.isRecycled) return@launch
                                val bitmapDrawable = BitmapDrawable(photoView.resources, bm)
                                photoView.setImageDrawable(bitmapDrawable)
                                ProgressInterceptor.removeListener(path)
                            }
                        }
                        // Returning true tells Glide the resource has been handled here.
                        return true
                    }
                }
            ).submit()
    }

}
