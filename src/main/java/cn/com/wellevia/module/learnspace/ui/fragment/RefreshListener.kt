/*
 * Pull-to-refresh handler that reloads the fragment's data and then ends the refresh animation.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import cn.com.wellevia.databinding.FragmentStudySpaceBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RefreshListener(private val binding: FragmentStudySpaceBinding,
                     private val fragment: StudySpaceFragment): OnRefreshListener{
    override fun onRefresh(it: RefreshLayout) {
        fragment.initData()
        // The header closes after a 500 ms delay, scheduled as soon as initData returns.
        binding.load.finishRefresh(500)
    }
}
