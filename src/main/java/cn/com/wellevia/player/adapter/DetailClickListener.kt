/*
 * Click handler that opens a note's detail through the adapter for the stored position.
 */
package cn.com.wellevia.player.adapter

import android.view.View
import cn.com.wellevia.databinding.ItemNoteBinding
import cn.com.wellevia.player.bean.Note

class DetailClickListener(
    private val binding: ItemNoteBinding,
    private val note: Note,
    private val adapter: NoteAdapter,
    private val binding1: ItemNoteBinding,
    private val position: Int,
    private val note1: Note
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // The context comes from the row container, so the clicked view may be null without
        // breaking this call.
        adapter.detail(binding.container.context, position)
    }
}
