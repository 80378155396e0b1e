/*
 * Click handler that launches PlayerActivity for the note's course and period, carrying both in a
 * Bundle.
 */
package cn.com.wellevia.player.adapter

import android.os.Bundle
import android.view.View
import cn.com.wellevia.databinding.ItemNoteBinding
import cn.com.wellevia.player.bean.Note
import cn.com.wellevia.player.ui.PlayerActivity
import com.blankj.utilcode.util.ActivityUtils

class OpenPlayerClickListener(
    private val note: Note,
    private val adapter: NoteAdapter,
    private val binding: ItemNoteBinding,
    private val position: Int,
    private val item: Note
) : View.OnClickListener {
    override fun onClick(it: View?) {
        val bundle = Bundle()
        // The course id is stored as a String under "id", so the receiver must read it with
        // getString.
        bundle.putString("id", note.courseId.toString())
        // periodId is stored as a Long, so the receiver must read it with getLong.
        bundle.putLong("periodId", note.periodId.toLong())
        ActivityUtils.startActivity(bundle, PlayerActivity::class.java)
    }
}
