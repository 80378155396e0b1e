/*
 * Click handler for a note row that hands the row's item note to the adapter's collect method
 * whenever the view is clicked.
 */
package cn.com.wellevia.player.adapter

import android.view.View
import cn.com.wellevia.databinding.ItemNoteBinding
import cn.com.wellevia.player.bean.Note

class CollectNoteClickListener(
    private val note: Note,
    private val adapter: NoteAdapter,
    private val binding: ItemNoteBinding,
    private val position: Int,
    private val item: Note
) : View.OnClickListener {
    override fun onClick(it: View?) {
        adapter.collect(item)
    }
}
