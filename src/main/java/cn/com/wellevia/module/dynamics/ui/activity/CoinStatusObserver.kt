/*
 * LiveData observer that opens the activity's coin dialog only when the emitted value equals 1.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import androidx.lifecycle.Observer

import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel

class CoinStatusObserver(private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // Null passes the nullable cast and is ignored, but a non-Int value throws.
        if (t as Int? == 1) {
            activity.showCoinDialog()
        }
    }

}
