/*
 * Shows a list of images as full-width rows, and each row's height follows that image's
 * height-to-width ratio. Binding a row shows any cached thumbnail, records which bean the view now
 * holds and starts a Glide bitmap load. The bitmap is compressed on the IO dispatcher and applied
 * on the main thread only if the view still holds that bean. Tapping a row opens BigImageActivity
 * at that position.
 */
package cn.com.wellevia.module.dynamics.ui.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.AppImages
import cn.com.wellevia.databinding.ItemPhotoBinding
import cn.com.wellevia.module.common.ui.activity.BigImageActivity
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.util.BitmapUtil
import com.norrivio.baselib.util.PreciseComputeUtil
import com.norrivio.baselib.util.extend.delayClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * 功能: 多图
 */

class PhotoAdapter(private val context: Context) : AbsAdapter<ItemPhotoBinding>(context) {

    /**
     * Backing list, filled once by flushData and passed whole to the big-image screen.
     */
    private val images = arrayListOf<AppImages>()
    /**
     * Holds the bean each ImageView is currently bound to. Loads compare against it by identity to
     * drop results for recycled views, and the weak keys do not hold the views.
     */
    private val boundBeans = WeakHashMap<ImageView, AppImages>()
    val screenWidth = ScreenUtils.getAppScreenWidth()

    override fun getLayoutId(): Int {
        return R.layout.item_photo
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun registerEvent(binding: ItemPhotoBinding?) {
        //do nothing
    }

    /**
     * If the view already shows a bitmap, it is cached under the image's original key. The whole
     * list and the position are then sent as extras. The context must be an Activity, because the
     * transition options need one.
     */
    private fun openBigPhoto(view: ImageView, position: Int) {
        if (view.drawable is BitmapDrawable) {
            BigImageActivity.thumbs.put(
                images[position].original, view.drawable as BitmapDrawable
            )
        }
        val bundle = ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle()
        val b = Bundle()
        b.putSerializable("images", images)
        b.putInt("position", position)
        val intent = Intent(context, BigImageActivity::class.java)
        intent.putExtras(b)
        context.startActivity(intent, bundle)
    }

    /**
     * Data is taken only while the list is empty, so once it holds items, later calls return
     * without any change. The new items are reported as inserted from index 0.
     */
    fun flushData(imgs: ArrayList<AppImages>) {
        if (images.isNotEmpty()) {
            return
        }
        this.images.addAll(imgs)
        notifyItemRangeInserted(0, imgs.size)
    }

    /**
     * Does nothing for a null image or an empty url. The bean's width and height are used as the
     * target size only when the width is positive.
     */
    private fun loadIm(image: AppImages?, view: ImageView) {
        image?.let { it ->
            if (it.url.isNullOrEmpty()) {
                return@let
            }
            var builder = Glide.with(context)
                .asBitmap()
                .load(it.url)
                .error(R.mipmap.pic_lie)
            when {
                it.width > 0 -> {
                    builder = builder.override(it.width, it.height)
                }
                else -> {
                    //do nothing
                }
            }
            builder.addListener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Bitmap?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves the failure to Glide's own handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        // Only the compression runs on the IO dispatcher. The check and all view
                        // changes run on the main dispatcher.
                        GlobalScope.launch(Dispatchers.Main) {
                            val bitmap = GlobalScope.async(Dispatchers.IO) {
                                BitmapUtil.compressImage(resource)
                            }.await()
                            // The view was rebound to another bean while the load ran, so this
                            // result is stale and is dropped.
                            if (boundBeans[view] !== it) {
                                return@launch
                            }
                            // The size is unknown, so the row height comes from the bitmap. For
                            // example, a 1200x600 bitmap gives a ratio of 0.5, which makes the row
                            // 540 high on a 1080-wide screen. The size is stored so that later
                            // binds size the row up front.
                            if (it.width == 0) {
                                val div = PreciseComputeUtil.div(bitmap.height.toDouble(), bitmap.width.toDouble(), 2)
                                val height = (screenWidth * div).toInt()
                                val layoutParams =
                                    view.layoutParams as RecyclerView.LayoutParams
                                layoutParams.height = height
                                view.layoutParams = layoutParams
                                it.width = bitmap.width
                                it.height = bitmap.height
                            }
                            if (!bitmap.isRecycled) {
                                view.setImageDrawable(BitmapDrawable(view.resources, bitmap))
                            }
                        }
                    }
                    // True tells Glide the result is consumed here, because the drawable is set by
                    // hand.
                    return true
                }
            }).submit()
        }
    }

    override fun initData(binding: ItemPhotoBinding?, position: Int) {
        binding?.let {
            if(context is QuestionInfoActivity){
                context.hideHolder()
            }

            val bean = images[position]
            // A thumbnail the activity cached under the original key is shown at once, while the
            // full load runs.
            val thumb = QuestionInfoActivity.massiveThumbs[bean.original]
            it.ivPhoto.delayClick(listener = { _ ->
                openBigPhoto(it.ivPhoto, position)
            })
            thumb?.let { bit ->
                it.ivPhoto.setImageDrawable(bit)
            }
            // The size is already known, so the height is set before loading, using the same ratio
            // rule as loadIm.
            if (bean.width > 0) {
                val div = PreciseComputeUtil.div(bean.height.toDouble(), bean.width.toDouble(), 2)
                val layoutParams = it.ivPhoto.layoutParams as RecyclerView.LayoutParams
                layoutParams.height = (screenWidth * div).toInt()
                it.ivPhoto.layoutParams = layoutParams
            }
            // This must be set before loadIm, because the load's callback only accepts its result
            // if this entry still matches.
            boundBeans[it.ivPhoto] = bean
            loadIm(bean, it.ivPhoto)
        }
    }

}
