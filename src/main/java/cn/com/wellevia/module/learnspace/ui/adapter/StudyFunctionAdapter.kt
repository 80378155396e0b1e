/*
 * Shows TabInfo entries as function tiles, each with a title and an icon, and routes taps on them.
 * The icon comes from a local drawable when the tab has no image URL, and is otherwise loaded from
 * the URL through GlideImageLoader. A tap on a tab that needs login opens LoginActivity if
 * LoginManager reports that login is needed. Otherwise the tab's url goes to functionJump, but
 * only when the given fragment is a LearningProfileFragment.
 */
package cn.com.wellevia.module.learnspace.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.TabInfo
import cn.com.wellevia.databinding.ItemStudyFunctionBinding
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.myclass.ui.fragment.LearningProfileFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.glide.GlideImageLoader

class StudyFunctionAdapter(private var fragment: BaseFragment, private val tabs: MutableList<TabInfo>) : RecyclerView.Adapter<StudyFunctionAdapter.Holder>() {
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemStudyFunctionBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_study_function, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        val info = tabs[position]
        binding?.apply {
            tvTab.text = info.title
            // The drawable is used only when imageUrl is empty and resImg is positive; a tab with
            // any imageUrl goes to the URL branch whatever its resImg.
            if (StringUtils.isEmpty(info.imageUrl) && info.resImg > 0) {
                ivTab.setBackgroundResource(info.resImg)
            } else {
                // Resetting the background drops a drawable left by an earlier tile that this
                // recycled view showed.
                ivTab.setBackgroundResource(0)
                GlideImageLoader.getInstance().loadImage(ivTab.context, ivTab, info.imageUrl)
            }
            // The listener is set again on every bind, so it always acts on the tab at this
            // position.
            lnTab.setOnClickListener {
                if (info.isNeedLogin && LoginManager.needLogin()) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                } else {
                    // With any other fragment type, a tap that passes the login check does
                    // nothing.
                    if (fragment is LearningProfileFragment){
                        (fragment as LearningProfileFragment).functionJump(info.url)
                    }
                }
            }
        }
    }
}
