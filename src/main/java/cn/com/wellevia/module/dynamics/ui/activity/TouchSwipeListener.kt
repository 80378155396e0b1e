/*
 * Touch listener that treats a leftward swipe as a request to open the work author's profile. Each
 * event goes into the activity's velocity tracker, and the start point is kept in the activity's
 * sx and sy fields, so that state is shared with the activity. On release it checks distance and
 * vertical speed against fixed limits and then resets the start point to zero.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View

import cn.com.wellevia.databinding.ActivityQuestionInfoBinding
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity

import com.blankj.utilcode.util.ActivityUtils

import kotlin.math.abs

class TouchSwipeListener(private val binding: ActivityQuestionInfoBinding, private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        activity.vt.addMovement(event)
        Log.i("initEvedsa", event.action.toString())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.sx = event.x
                activity.sy = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // A zero sx means no start was recorded, so the first MOVE becomes the start
                // point.
                if (activity.sx == 0f) {
                    activity.sx = event.x
                    activity.sy = event.y
                }
            }
            MotionEvent.ACTION_UP -> {
                val moveX = activity.sx - event.x
                val moveY = activity.sy - event.y
                // Units of 10 give pixels per 10 ms, so the limit of 16 below equals 1600 px per
                // second.
                activity.vt.computeCurrentVelocity(10)
                val yV = activity.vt.yVelocity
                // Example: a start x of 500 and a release x of 350 give a moveX of 150, which is
                // over 100, so the profile opens if vertical drift stays under 200 px and vertical
                // speed stays low.
                if (moveX > 100 && abs(moveY) < 200 && abs(yV) < 16) { //左滑打开作者主页
                    binding.viewModel?.work?.userId?.let {
                        val bundle = Bundle().apply {
                            putString("userId", it.toString())
                        }
                        ActivityUtils.startActivity(bundle, UserInfoActivity::class.java)
                    }

                }
                activity.sx = 0f;
                activity.sy = 0f;
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false
    }

}
