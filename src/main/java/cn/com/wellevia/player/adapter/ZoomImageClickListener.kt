/*
 * Click handler that asks the adapter to zoom the row's content image, passing that image view and
 * the position captured at construction.
 */
package cn.com.wellevia.player.adapter

import android.view.View
import cn.com.wellevia.databinding.ItemNoteBinding
import cn.com.wellevia.player.bean.Note

class ZoomImageClickListener(
    private val binding: ItemNoteBinding,
    private val note: Note,
    private val adapter: NoteAdapter,
    private val binding1: ItemNoteBinding,
    private val position: Int,
    private val note1: Note
) : View.OnClickListener {
    override fun onClick(it: View?) {
        adapter.zoomImage(binding.ivContent, position)
    }
}
