/*
 * Click handler for a note row that asks the adapter to delete the entry at the stored position.
 */
package cn.com.wellevia.player.adapter

import android.view.View
import cn.com.wellevia.databinding.ItemNoteBinding
import cn.com.wellevia.player.bean.Note

class DeleteNoteClickListener(
    private val binding: ItemNoteBinding,
    private val note: Note,
    private val adapter: NoteAdapter,
    private val binding1: ItemNoteBinding,
    private val position: Int,
    private val note1: Note
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // The position is fixed when the listener is built, and the delete icon is passed no
        // matter which view was clicked.
        adapter.delNote(binding.ivDelete, position)
    }
}
