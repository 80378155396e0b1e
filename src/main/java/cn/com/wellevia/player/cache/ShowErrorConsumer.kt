/*
 * Forwards each received error string unchanged to DownLoadUtil.errorShow.
 */
package cn.com.wellevia.player.cache

import io.reactivex.functions.Consumer

internal object ShowErrorConsumer : Consumer<String> {
    override fun accept(t: String) {
        showError(t)
    }

    private fun showError(s: String) {
        DownLoadUtil.errorShow(s)
    }
}
