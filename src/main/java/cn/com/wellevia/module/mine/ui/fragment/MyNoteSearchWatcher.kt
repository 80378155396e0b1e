/*
 * Text watcher for the note search field: after each edit it asks the fragment to search again,
 * then shows the clear icon only while text remains.
 */
package cn.com.wellevia.module.mine.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.com.wellevia.databinding.FragemntMyNoteBinding

internal class MyNoteSearchWatcher(
    private val binding: FragemntMyNoteBinding,
    private val fragment: MyNoteFragment
) : TextWatcher {

    /**
     * Only the after-edit callback is used.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.research()
        binding.ivClear.visibility = if (binding.etSearch.length() > 0) View.VISIBLE else View.GONE
    }
}
