/*
 * Click handler that reports the row's edit icon and stored position to the adapter's item click
 * listener.
 */
package cn.com.wellevia.player.adapter

import android.view.View
import cn.com.wellevia.databinding.ItemNoteBinding
import cn.com.wellevia.player.bean.Note

class EditClickListener(
    private val binding: ItemNoteBinding,
    private val note: Note,
    private val adapter: NoteAdapter,
    private val binding1: ItemNoteBinding,
    private val position: Int,
    private val note1: Note
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // ?. skips the call entirely while no clickListener is set on the adapter.
        adapter.clickListener?.onItemClick(binding.ivEdit, position)
    }
}
