/*
 * Full-screen popup window with a text field for typing a short comment, which is handed to an
 * OnInputListener when sent. On construction it registers with EventBus, reads the activity's
 * PlayerViewModel play state and keeps following it, then inflates and binds the layout and wires
 * up the window and its listeners. The shared isPlaying flag decides both whether the send button
 * is enabled and whether typed text is kept. Keyboard events from EventBus lift the input
 * container above the keyboard or close the window, and dismiss unregisters from EventBus and
 * unbinds the layout.
 */
package cn.com.wellevia.player.window

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import cn.com.wellevia.R
import cn.com.wellevia.databinding.WindowDamukuInputBinding
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.player.event.OnKeyboardEvent
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import cn.com.wellevia.utils.QwkUtils
import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.extend.delayClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DamukuInputWindow(val activity: FragmentActivity, val listener: OnInputListener?) : PopupWindow(activity) {

    var binding: WindowDamukuInputBinding? = null

    private var isPlaying = false

    init {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val viewModel = ViewModelProviders.of(activity).get(PlayerViewModel::class.java)
        // The current value is read first so the send button is right before any play-state change
        // fires the callback below.
        isPlaying = viewModel.playState.get()
        viewModel.playState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                isPlaying = viewModel.playState.get()
                updateSendButton()
            }
        })
        val view = LayoutInflater.from(activity).inflate(R.layout.window_damuku_input, null)
        binding = DataBindingUtil.bind(view)
        initView(view)
        initEvent()
    }

    private fun initView(view: View) {
        contentView = view
        // The window covers the whole screen and can catch outside touches.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
        updateSendButton()
        binding?.let { binding ->
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val top = binding.damuContainer.top
                    val bottom = binding.damuContainer.bottom
                    val y = event.y.toInt()
                    // A release above or below the input container closes the window; touch y is
                    // compared against the container's top and bottom within its parent.
                    if (y < top || y > bottom) dismiss()
                }
                // Returning true consumes every event, including ACTION_DOWN, which Android needs
                // in order to deliver the later ACTION_UP here.
                true
            }
            // Focus and the soft keyboard are requested 100 ms later rather than at once, while
            // the window may not yet be showing.
            binding.etContent.postDelayed({
                binding.etContent.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etContent, 0)
            }, 100)
        }
    }

    private fun updateSendButton() {
        // The send button is enabled only while the player is playing.
        binding?.send?.isEnabled = isPlaying
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keyboardEvent(event: OnKeyboardEvent) {
        // A keyboard-closed event dismisses the whole window rather than just moving the
        // container.
        if (!event.open) {
            dismiss()
            return
        }
        binding?.let { binding ->
            val params = binding.damuContainer.layoutParams as FrameLayout.LayoutParams
            // The margin lifts the container above both the keyboard and the navigation bar, e.g.
            // a keyboard 800 px high plus a 120 px bar gives a bottom margin of 920 px.
            params.bottomMargin = event.height + QwkUtils.getNavigationBarHeight(activity)
            binding.damuContainer.layoutParams = params
        }
    }

    private fun initEvent() {
        binding?.let { binding ->
            binding.send.delayClick {
                //发送弹幕
                if (AppUtils.isNetworkAvailable(activity) && !LoginManager.needLogin()) {
                    // With a null listener a tap does nothing and shows no toast; otherwise the
                    // success toast appears before the text is passed on, and the field is cleared
                    // before the window closes.
                    listener?.let {
                        ToastUtils.showShort("弹幕发送成功!")
                        it.input(binding.etContent.text.toString())
                        binding.etContent.setText("")
                        dismiss()
                    }
                } else {
                    ToastUtils.showShort("弹幕发送失败！")
                }
            }
            binding.etContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Typing is only allowed while the player is playing, so any input made while
                    // paused is cleared at once; clearing fires this callback again with no text,
                    // which ends there.
                    if (!isPlaying) {
                        if (s.isNotEmpty()) binding.etContent.setText("")
                        return
                    }
                    // Input past 50 characters is cut back, e.g. pasting 53 characters keeps the
                    // first 50 and puts the cursor at the end; setText fires this callback again
                    // with length 50, which passes this check.
                    if (s.length > 50) {
                        val newS = s.toString().substring(0, 50)
                        binding.etContent.setText(newS)
                        binding.etContent.setSelection(50)
                        ToastUtils.showShort("最大输入数限制50个字符")
                    }
                }
            })

        }
    }

    override fun dismiss() {
        binding?.let {
            // The guard avoids unregistering twice, as a keyboard-closed event and a tap can both
            // call dismiss.
            if (EventBus.getDefault().isRegistered(this@DamukuInputWindow))
                EventBus.getDefault().unregister(this@DamukuInputWindow)
            it.unbind()
        }
        super.dismiss()
    }

    interface OnInputListener {
        fun input(content: String)
    }
}
