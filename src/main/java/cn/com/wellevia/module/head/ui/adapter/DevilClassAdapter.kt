/*
 * Shows class models as rows whose images all get one fixed height, and opens a class detail page
 * in WebActivity when a row is tapped. The image height is computed once from the screen width and
 * applied to each new view holder in createViewHolderFinish, so rows keep their size before their
 * images arrive. initData stores the position in the container tag. The click handler reads that
 * tag to pick the model and fill the {id} in the classDetail template.
 */
package cn.com.wellevia.module.head.ui.adapter

import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemHeadDevilClassBinding
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.head.bean.ClassModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.extend.delayClick
import kotlin.math.roundToInt

class DevilClassAdapter(
    val context: Context,
    var data: ArrayList<ClassModel> = arrayListOf(),
    val showAll: Boolean = false
) : AbsAdapter<ItemHeadDevilClassBinding>(context) {

    /**
     * Half the app screen width after a 33 dp margin, scaled by 0.61764705. A 1080 px screen less
     * a 100 px margin gives 490, then about 302.6, which is rounded to 303 where it is applied.
     * The value is fixed when the adapter is constructed.
     */
    val itemHeight =
        (((ScreenUtils.getAppScreenWidth() - DisplayUtils.dp2px(
            context,
            33f
        )) / 2) * 0.61764705f)

    fun updateData(data: ArrayList<ClassModel>?) {
        data?.let {
            this.data = it
            notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_head_devil_class
    }

    override fun getItemCount(): Int {
        // With showAll false, 10 models give 6 rows and 4 models give 4. With showAll true, every
        // model is shown.
        return if (showAll) data.size else if (data.size > 6) 6 else data.size
    }

    override fun createViewHolderFinish(binding: ItemHeadDevilClassBinding?) {
        binding?.let {
            var layoutParams = binding.ivDevil.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = itemHeight.roundToInt()
            binding.ivDevil.layoutParams = layoutParams
        }
    }

    override fun registerEvent(binding: ItemHeadDevilClassBinding?) {
        binding?.container?.delayClick {
            // The tag holds the position set in initData, so the model matches the row the view
            // currently shows.
            var classModel = data[binding.container.tag as Int]
            var url =
                WebUrl.classDetail.replace("\\{id\\}".toRegex(), classModel.id.toString())
            var bundle = Bundle()
            bundle.putString("web_url", url)
            bundle.putString("web_title", classModel.name)
            ActivityUtils.startActivity(bundle, WebActivity::class.java)
        }
    }

    override fun initData(binding: ItemHeadDevilClassBinding?, position: Int) {
        binding?.let {
            var classModel = data[position]
            binding.model = classModel
            GlideImageLoader.getInstance()
                .loadImage(context, binding.ivDevil, classModel.wapCoverImageUrl)
            binding.container.tag = position
            binding.executePendingBindings()
        }
    }

}
