/*
 * Reacts to a note created in EditNoteWindow. It passes the new id to addNote on every child of
 * each NoteFragment among the activity's fragments, then resumes the video unless the activity is
 * paused.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.fragment.NoteFragment
import cn.com.wellevia.player.window.EditNoteWindow

class NoteChangeListener internal constructor(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : EditNoteWindow.OnNoteChangeListener {
    override fun createNote(id: Long) {
        // The !! throws if the activity's fragment list is null.
        for (fragment in activity.fragments!!) {
            if (fragment is NoteFragment) {
                for (childFragment in fragment.fragments) {
                    childFragment.addNote(id)
                }
            }
        }
        // A paused activity stays paused after the note is saved.
        if (!activity.isPause) {
            binding.videoView.start()
        }
    }

    /**
     * Edited notes neither refresh the note lists nor resume the video.
     */
    override fun modifyNote(id: Long) {}
}
