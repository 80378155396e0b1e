/*
 * Advert click handler: it dismisses the dialog, reports the click for the advert id through the
 * home view model's repository, then opens the advert URL through QwkProtocol.
 */
package cn.com.wellevia.module.head.ui.fragment

import android.app.Dialog
import android.view.View
import cn.com.wellevia.module.head.bean.HeadDataModel
import cn.com.wellevia.utils.QwkProtocol

internal class AdsClickListener(
    private val dialog: Dialog,
    private val fragment: HomeFragment,
    private val bean: HeadDataModel.ShowAdBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.homeViewModel().repository.uploadClickAds(bean.id)
        QwkProtocol.handleUrl(dialog.context, bean.url.toString(), false)
    }
}
