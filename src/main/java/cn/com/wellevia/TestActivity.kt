/*
 * Screen that loads the activity_test layout, starts its Lottie animation as soon as the views are
 * set up, and plays that animation again on each click handled by delayClick.
 */
package cn.com.wellevia

import android.os.Bundle
import cn.com.wellevia.databinding.ActivityTestBinding
import cn.com.wellevia.framework.base.BasesActivity
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.extend.delayClick

class TestActivity : BasesActivity<ActivityTestBinding, BaseViewModel<*>>() {
    private var i = 0.5f
    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_test

    override fun initView() {
        binding.apply {
            lottieAdd.playAnimation()
            // The click handler reuses the same Lottie view, so the view that runs the animation
            // is also the tap target.
            lottieAdd.delayClick {
                lottieAdd.playAnimation()
            }
        }
    }

    var like = false

}
