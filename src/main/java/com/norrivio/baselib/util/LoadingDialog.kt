/*
 * Shows at most one loading dialog per activity class name, caching it in an LRU map so repeated
 * show calls while one is visible do nothing. show and hide both post their work to the main
 * thread through GlobalScope. show builds a fixed-size dialog whose frame animation starts when
 * the dialog appears and stops when it is dismissed. A dismissed or hidden dialog frees its cache
 * slot, and the activity's first ON_PAUSE after show hides the dialog automatically.
 */
package com.norrivio.baselib.util

import android.app.Dialog
import android.util.LruCache
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrivio.baselib.R
import com.norrivio.baselib.util.extend.equalOr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * loading 框
 */
object LoadingDialog {

    /**
     * Keyed by localClassName and holding up to 10 dialogs; two instances of the same activity
     * class share one key, so only one of them can show a dialog at a time.
     */
    private val dialogCache = LruCache<String, Dialog>(10)

    /**
     * @param activity 会有一个针对显示隐藏biaoji
     */
    fun show(activity: FragmentActivity? = (AppManager.getAppManager().currentActivity() as FragmentActivity?)) {
        GlobalScope.launch(Dispatchers.Main) {
            // Skips destroyed activities and any activity class that already has a cached dialog,
            // which makes a second show call a no-op until hide or dismiss clears the entry.
            if (activity is FragmentActivity && !activity.lifecycle.currentState.equalOr(
                    Lifecycle.State.DESTROYED
                )
                && dialogCache.get(activity.localClassName) == null
            ) {
                val dialog = Dialog(activity)
                val content =
                    dialog.layoutInflater.inflate(R.layout.dialog_loading, null)
                dialog.setContentView(content)
                // setContentView has already attached content to the dialog's frame, which gives
                // it FrameLayout params that are resized here to 100 x 75 dp.
                val layoutParams = content!!.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = DisplayUtils.dp2px(activity, 100f)
                layoutParams.height = DisplayUtils.dp2px(activity, 75f)
                content.layoutParams = layoutParams
                //开启动画（序列帧）
                var frameAnimation: FrameAnimation? = FrameAnimation(
                    activity,
                    content.findViewById(R.id.im_loading),
                    R.array.loading, 60, true
                )
                dialog.setOnDismissListener {
                    frameAnimation?.pauseAnimation()
                    frameAnimation = null
                    // Only removes the entry if it still points to this dialog, so dismissing a
                    // stale dialog cannot evict a newer one stored under the same key.
                    if (dialogCache.get(activity.localClassName) === dialog) {
                        dialogCache.remove(activity.localClassName)
                    }
                }
                dialog.setOnShowListener {
                    frameAnimation?.play(0)
                }
                dialog.show()
                dialogCache.put(activity.localClassName, dialog)
                //添加 observer 使得在 paused 状态下能够隐藏loading
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_PAUSE) {
                            hide(activity)
                            // The observer removes itself so it fires once per shown dialog.
                            activity.lifecycle.removeObserver(this)
                        }
                    }
                })
            }
        }
    }

    fun hide(activity: FragmentActivity) {
        GlobalScope.launch(Dispatchers.Main) {
            val dialog: Dialog? = dialogCache[activity.localClassName]
            if (dialog != null) {
                // The entry is removed before dismiss runs, so a later show can create a new
                // dialog.
                dialogCache.remove(activity.localClassName)
                dialog.dismiss()
            }
        }
    }

}
