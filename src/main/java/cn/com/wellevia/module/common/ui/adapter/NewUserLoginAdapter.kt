/*
 * Shows config items as a single-choice list whose selection state lives in each item's own select
 * flag. initData writes the row's position into the name view's tag, and the click handler set up
 * in registerEvent reads it back, so a row must be bound before its click does anything.
 */
package cn.com.wellevia.module.common.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemNewUserLoginBinding
import cn.com.wellevia.module.common.bean.ConstantConfigBeanItem
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.util.extend.delayClick

class NewUserLoginAdapter(val context: Context, val data: List<ConstantConfigBeanItem>, val callback: (Int) -> Unit) :
    AbsAdapter<ItemNewUserLoginBinding>(context) {
    override fun registerEvent(binding: ItemNewUserLoginBinding?) {
        binding?.run {
            tvName.delayClick(0L) {
                val tag = tvName.tag ?: return@delayClick
                val position = tag as Int
                // Tapping the item that is already selected is ignored, so callback fires only
                // when the choice changes.
                if (data[position].select) return@delayClick
                data.forEach { it.select = false }
                data[position].select = true
                callback.invoke(position)
                // Full refresh, because the previously selected row must also redraw its
                // background.
                notifyDataSetChanged()
            }
        }
    }

    override fun initData(binding: ItemNewUserLoginBinding?, position: Int) {
        binding?.run {
            val item = data[position]
            tvName.tag = position
            tvName.text = item.displayName
            if (item.select) {
                tvName.background = ContextCompat.getDrawable(context, R.drawable.app_fecb0825_1)
            } else {
                tvName.background = ContextCompat.getDrawable(context, R.drawable.app_f5f6f7_25_1)
            }
        }
    }

    override fun getItemCount() = data.size

    override fun getLayoutId() = R.layout.item_new_user_login
}
