/*
 * Click handler that sends the note author's id to the adapter's user-info method.
 */
package cn.com.wellevia.player.adapter

import android.view.View
import cn.com.wellevia.databinding.ItemNoteBinding
import cn.com.wellevia.player.bean.Note

class UserInfoClickListener(
    private val note: Note,
    private val adapter: NoteAdapter,
    private val binding: ItemNoteBinding,
    private val position: Int,
    private val note1: Note
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // A note with no user, or a user with a null id, passes an empty string instead.
        adapter.goUserInfo(note.user?.id ?: "")
    }
}
