/*
 * Click handler that empties the note search field and moves the cursor to its start, which also
 * fires any attached text watchers.
 */
package cn.com.wellevia.module.mine.ui.fragment

import android.view.View

import cn.com.wellevia.databinding.FragemntMyNoteBinding

internal class MyNoteClearSearchListener(
    private val binding: FragemntMyNoteBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        binding.etSearch.setText("")
        binding.etSearch.setSelection(0)
    }
}
