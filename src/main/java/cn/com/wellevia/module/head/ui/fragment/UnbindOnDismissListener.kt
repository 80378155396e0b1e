/*
 * Dismiss listener that calls unbind on the advert dialog's binding when the dialog is dismissed.
 */
package cn.com.wellevia.module.head.ui.fragment

import android.content.DialogInterface
import cn.com.wellevia.databinding.DialogHomeAdvBinding

internal class UnbindOnDismissListener(
    private val binding: DialogHomeAdvBinding
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        binding.unbind()
    }
}
