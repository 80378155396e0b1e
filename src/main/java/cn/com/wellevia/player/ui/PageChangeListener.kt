/*
 * Hides the bottom bar while the pager is on the note page and shows it on other pages.
 */
package cn.com.wellevia.player.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.fragment.NoteFragment

class PageChangeListener(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(i: Int) {
    }

    override fun onPageScrollStateChanged(i: Int) {
    }

    override fun onPageScrolled(position: Int, v: Float, i1: Int) {
        // Runs on every scroll callback, including drags, so the bar follows the page given by
        // position, which is an index into activity.fragments.
        binding.lnBottom.visibility =
            if (activity.fragments[position] is NoteFragment) View.GONE else View.VISIBLE
    }
}
