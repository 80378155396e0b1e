/*
 * RxJava consumer that casts each emitted value to String and passes it to the activity's error
 * method.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.databinding.ActivityPlayerBinding
import io.reactivex.functions.Consumer

internal class ShowErrorConsumer(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : Consumer<Any> {
    override fun accept(o: Any) {
        fun showError(error: String) {
            activity.error(error)
        }
        // A non-String emission makes this cast throw ClassCastException.
        showError(o as String)
    }
}
