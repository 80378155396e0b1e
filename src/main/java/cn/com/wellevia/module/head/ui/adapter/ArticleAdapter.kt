/*
 * Binds a list of article models to rows that show a rounded cover image, and opens the article in
 * WebActivity when a row is tapped. initData stores each row's position in the container's tag and
 * fills the binding. The click handler set in registerEvent reads that tag back to find the
 * article, then passes the article's URL and title in a Bundle. updateData swaps in a new list and
 * refreshes every row.
 */
package cn.com.wellevia.module.head.ui.adapter

import android.content.Context
import android.os.Bundle
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemHeadArticleBinding
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.head.bean.ArticleTabModel
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.extend.delayClick

class ArticleAdapter(
    val context: Context,
    var data: ArrayList<ArticleTabModel.ArticleModel> = arrayListOf()
) : AbsAdapter<ItemHeadArticleBinding>(context) {

    /**
     * A null list is ignored, so the current rows stay. Any other list is used as it is, not
     * copied.
     */
    fun updateData(data: ArrayList<ArticleTabModel.ArticleModel>?) {
        data?.let {
            this.data = it
            notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_head_article
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun registerEvent(binding: ItemHeadArticleBinding?) {
        binding?.container?.delayClick {
            var article = data[binding.container.tag as Int]
            // Replaces each literal {id} in the template with the article id, so id 42 turns
            // .../{id} into .../42.
            var url = WebUrl.articleUrl.replace("\\{id\\}".toRegex(), "${article.id}")
            var bundle = Bundle()
            bundle.putString("web_url", url)
            bundle.putString("web_title", article.title)
            ActivityUtils.startActivity(bundle, WebActivity::class.java)
        }
    }

    override fun initData(binding: ItemHeadArticleBinding?, position: Int) {
        binding?.let {
            binding.container.tag = position
            var article = data[position]
            binding.model = article
            binding.executePendingBindings()
            GlideImageLoader.getInstance().loadRoundImage(context, binding.ivFace, article.coverImageUrl)
        }
    }
}
