/*
 * Click handler that reports the row's section label and stored position to the adapter's item
 * click listener, doing nothing while none is set.
 */
package cn.com.wellevia.player.adapter

import android.view.View
import cn.com.wellevia.databinding.ItemNoteBinding
import cn.com.wellevia.player.bean.Note

class SectionClickListener(
    private val binding: ItemNoteBinding,
    private val note: Note,
    private val adapter: NoteAdapter,
    private val binding1: ItemNoteBinding,
    private val position: Int,
    private val note1: Note
) : View.OnClickListener {
    override fun onClick(it: View?) {
        adapter.clickListener?.onItemClick(binding.tvSection, position)
    }
}
