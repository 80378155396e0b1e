/*
 * Presents a bottom-anchored rating dialog. The companion's evaluation asks CommonApi for an
 * evaluation task and, only when the reply says show and carries task.setting, builds the dialog,
 * fills its texts and task id through configParam, shows it and hands it to the consumer. A number
 * command records the score once and lights the text views one by one on a 100 ms timer, then
 * clears stepOne. The ok button submits taskId, score and the typed content, hides the keyboard
 * and dismisses. show registers the dialog as a lifecycle observer so an activity pause dismisses
 * it, and dismissal removes that observer.
 */
package cn.com.wellevia.ui.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.DialogEvaluationBinding
import cn.com.wellevia.module.common.api.CommonApi
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.login.LoginManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.RxTimer
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONObject

class EvaluationDialog constructor(val activity: FragmentActivity) : Dialog(activity, R.style.transparentsDialog), LifecycleObserver {
    val binding: DialogEvaluationBinding by lazy {
        DialogEvaluationBinding.inflate(LayoutInflater.from(activity))
    }
    /**
     * Stays 0 until a number command runs, and is submitted as 0 if the user taps ok without
     * choosing.
     */
    var score: Int = 0
    /**
     * Exposed to the layout through binding.present; true from init, set false once star
     * highlighting ends.
     */
    val stepOne: ObservableBoolean = ObservableBoolean()
    /**
     * Kept in fixed order so that index i is lit when the chosen number is at least i.
     */
    private val tvList: ArrayList<TextView> = ArrayList()
    /**
     * Becomes true at the end of init and false on the first number tap, so only the first choice
     * is taken and later taps are ignored.
     */
    private var canSubmit = false

    init {
        val mRootView = binding.root
        setContentView(mRootView)
        setCanceledOnTouchOutside(false)
        binding.present = this
        stepOne.set(true)
        tvList.add(binding.tvOne)
        tvList.add(binding.tvTwo)
        tvList.add(binding.tvThree)
        tvList.add(binding.tvFour)
        tvList.add(binding.tvFive)
        tvList.add(binding.tvSix)
        tvList.add(binding.tvSeven)
        tvList.add(binding.tvEight)
        tvList.add(binding.tvNight)
        tvList.add(binding.tvTen)
        binding.tvOk.setOnClickListener {
            val content = binding.etContent.text.toString()
            // Uses taskId from configParam, which is 0 if configParam was never called.
            CommonApi.getInstance().evaluationSubmit(taskId, score, content, ThanksListener)
            val manager: InputMethodManager = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(
                binding.etContent.windowToken,
                0
            )
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Pairs with the addObserver in show, so the activity does not keep holding a dismissed
        // dialog.
        setOnDismissListener {
            activity.lifecycle.removeObserver(this@EvaluationDialog)
        }
        canSubmit = true
    }

    /**
     * One shared listener for every dialog; it ignores the returned data and only shows a toast.
     */
    object ThanksListener : BaseResponseListener<String> {
        override fun onSuccess(successData: String?) {
            showThanks(successData)
        }

        private fun showThanks(successData: String?) {
            ToastUtils.showShort("提交成功！感谢你的评价")
        }
    }

    /**
     * Each call returns a new command that captures its own num for the layout to bind.
     */
    fun number(num: Int): BindingCommand<Any> {
        return BindingCommand<Any>(object : BindingAction {
            override fun call() {
                if (!canSubmit) {
                    return
                }
                canSubmit = false
                score = num
                highlightStars(num)
            }
        })
    }

    /**
     * Lights count + 1 views: for count 3, ticks one to four set alpha 1 on indexes 0 to 3, and on
     * tick five startCount 4 exceeds 3, so the timer stops and stepOne turns false.
     */
    private fun highlightStars(count: Int) {
        var startCount = 0
        val timer = RxTimer()
        timer.interval(100, object : RxTimer.RxAction {
            override fun action(number: Long) {
                if (startCount > count) {
                    timer.cancel()
                    stepOne.set(false)
                    return
                }
                if (tvList.size > startCount) {
                    val textView: TextView = tvList[startCount]
                    textView.alpha = 1f
                    startCount += 1
                }
            }
        })
    }


    /**
     * Any pause of the host activity closes the dialog.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun activityPause() {
        dismiss()
    }

    override fun show() {
        activity.lifecycle.addObserver(this)
        val window = this.window
        if (null != window) {
            val attributes = window.attributes
            attributes.width = ScreenUtils.getScreenWidth()
            // Assigns flags outright, so any flags already set are replaced and touches outside
            // the window pass to the window behind.
            attributes.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            //设置输入法显示模式
            attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            window.setGravity(Gravity.BOTTOM)
            // Slides the dialog up from the bottom edge: with bottom gravity, y is the offset
            // above it, going from 0 to 44 dp over 500 ms.
            val animator = ObjectAnimator.ofInt(
                0,
                DisplayUtils.dp2px(activity, 44f)
            )
            animator.addUpdateListener { animation ->
                attributes.y = (animation.animatedValue as Int)
                // Writing attributes back on each frame is what applies the new offset to the
                // window.
                window.attributes = attributes
            }
            animator.duration = 500
            animator.start()
            window.attributes = attributes
        }
        super.show()
    }

    var taskId: Int = 0

    fun configParam(scoreContent: String, attachContent: String, evaluationTaskId: Int) {
        this.taskId = evaluationTaskId
        binding.tvName.text = scoreContent
        binding.tvStepTitle.text = attachContent
    }

    companion object {
        fun evaluation(
            code: String,
            activity: FragmentActivity,
            dialogConsumer: Consumer<Dialog>
        ) {
            // No request is made while login is still needed.
            if (LoginManager.needLogin()) return
            CommonApi.getInstance().evaluationList(code, object : BaseResponseListener<JSONObject> {

                override fun onSuccess(successData: JSONObject?) {
                    showEvaluation(successData)
                }

                private fun showEvaluation(successData: JSONObject?) {
                    if (successData == null) {
                        return
                    }
                    val show = successData.optBoolean("show")
                    if (!show) {
                        return
                    }
                    // A reply without task or setting shows nothing; missing setting keys fall
                    // back to the optString and optInt defaults.
                    val task = successData.optJSONObject("task") ?: return
                    val setting = task.optJSONObject("setting") ?: return
                    val scoreContent = setting.optString("scoreContent")
                    val attachContent = setting.optString("attachContent")
                    val evaluationTaskId = setting.optInt("evaluationTaskId")
                    val dialog = EvaluationDialog(activity)
                    dialog.configParam(scoreContent, attachContent, evaluationTaskId)
                    dialog.show()
                    // The consumer receives the dialog only after it is shown, and never when any
                    // check above returns early.
                    dialogConsumer.accept(dialog)
                }
            })
        }
    }
}
