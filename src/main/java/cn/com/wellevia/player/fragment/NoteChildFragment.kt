/*
 * Shows a paged list of notes for the period currently held in the activity-wide PlayerViewModel,
 * loaded from the endpoint passed in as "url". initView gets the shared view model and starts the
 * first load. initEvent subscribes to periodVo so that a period change resets paging and fetches
 * again. getNote either replaces or extends `data` and the adapter, depending on `page`. Row
 * clicks either post a seek position, open EditNoteWindow (pausing the video first) or delete the
 * note on the server. The periodVo callback must be removed in onDestroy.
 */
package cn.com.wellevia.player.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProviders

import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.FragmentNoteChildBinding
import cn.com.wellevia.player.adapter.NoteAdapter
import cn.com.wellevia.player.api.PlayerApi
import cn.com.wellevia.player.bean.Note
import cn.com.wellevia.player.ui.PlayerActivity
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import cn.com.wellevia.player.window.EditNoteWindow
import cn.com.wellevia.utils.QwkUtils

import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.listener.OnItemClickListener
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.GsonUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

class NoteChildFragment : BaseFragments<FragmentNoteChildBinding, BaseViewModel<*>>() {
    /**
     * Stays 0 until refreshForPeriod copies the period id; showNoteWindow refuses to open while it
     * is 0, and getNote sends it as a string.
     */
    private var periodId = 0L
    // true when the video was already paused before the note window opened
    var isPause = false
    /**
     * Set when the period changes while the fragment has no activity, so onResume can do the
     * reload later.
     */
    private var needFlush = false
    private var playerViewModel: PlayerViewModel? = null
    private var periodCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Page numbers start at 1; load-more raises this before the request, and the failure and
     * offline paths lower it again.
     */
    var page = 1
    /**
     * Also picks later behaviour: only mineNote gets local inserts and skips the collect lookup,
     * and classMateNote refreshes after a new note.
     */
    var url: String = PlayerApi.mineNote
    /**
     * Replaced outright when page 1 arrives and appended to for later pages; row positions from
     * the adapter index into it.
     */
    var data = ArrayList<Note>()
    private val noteAdapter by lazy { NoteAdapter() }
    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): Int {
        // Reads the value newInstance stored and falls back to mineNote when the argument is
        // absent.
        url = arguments?.getString("url") ?: PlayerApi.mineNote
        return R.layout.fragment_note_child
    }

    override fun initView() {
        activity?.run {
            // Scoped to the activity, so the player and this fragment see the same periodVo and
            // toPosEvent.
            playerViewModel = ViewModelProviders.of(this).get(PlayerViewModel::class.java)
            refreshForPeriod()
            binding?.run {
                noteAdapter.setHasStableIds(true)

                listView.adapter = noteAdapter

            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needFlush)
            refreshForPeriod()
    }

    /**
     * Does nothing beyond clearing needFlush when there is no view model or periodVo holds no
     * value.
     */
    private fun refreshForPeriod() {
        needFlush = false
        playerViewModel?.run {
            periodVo?.let {
                it.get()?.let { vo ->
                    data.clear()
                    this@NoteChildFragment.page = 1
                    this@NoteChildFragment.periodId = vo.id
                    getNote()
                }
            }
        }
    }


    override fun initData() {
        getNote()
    }

    override fun initEvent() {
        playerViewModel?.let {
            val callback = object : Observable.OnPropertyChangedCallback() {
                // With no activity attached, the reload is deferred to onResume rather than run
                // now.
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    if (activity == null) {
                        needFlush = true
                    } else {

                        refreshForPeriod()
                    }
                }
            }
            periodCallback = callback
            it.periodVo.addOnPropertyChangedCallback(callback)
        }

        binding?.run {
            load?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    // The next page number is committed before the request so that getNote asks
                    // for it; getNote rolls it back if the request fails.
                    page++
                    getNote()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)
                    // Resetting to 1 makes getNote replace the list instead of appending.
                    page = 1
                    getNote()
                }
            })
        }
        noteAdapter.clickListener = object : OnItemClickListener {
            // Only the view-aware overload below handles clicks.
            override fun onItemClick(position: Int) {
            }

            override fun onItemClick(view: View, position: Int) {
                when (view.id) {
                    R.id.tv_section -> {
                        toPosition(position)
                    }
                    R.id.iv_edit -> editNote(position)
                    R.id.iv_delete -> deleteNote(position)
                }
            }

        }
    }

    private fun deleteNote(position: Int) {
        // The note is captured at click time and looked up again after the server replies to pick
        // the row to remove.
        val note = data[position]
        PlayerApi.getInstance().delNote(note.id, object : BaseResponseListener<String> {
            override fun onSuccess(data: String) {
                removeNote(data)
            }

            fun removeNote(s: String) {
                // A page-1 reload between the click and the reply can replace the list, so the old
                // position may point elsewhere; a missing id leaves the list untouched.
                val index = this@NoteChildFragment.data.indexOfFirst { it.id == note.id }
                if (index < 0) return
                this@NoteChildFragment.data.removeAt(index)
                noteAdapter.notifyItemRemoved(index)
                // Rebinds the rows that shifted up; e.g. removing index 1 from four rows leaves
                // three, so rows 1 to 2 are rebound.
                noteAdapter.notifyItemRangeChanged(index, data.size - index)
                if (data.isEmpty())
                    showNoMore(binding?.container as ViewGroup, "暂无笔记")
            }
        })
    }

    private fun editNote(position: Int) {
        val note = data[position]
        showNoteWindow(note)
    }

    private fun showNoteWindow(note: Note?) {
        // Notes need the current period id and the player's position and screenshot, so nothing
        // opens without a period.
        if (periodId == 0L || playerViewModel == null) {
            ToastUtils.showShort("当前视频未播放")
            return
        }
        if (activity is PlayerActivity) {
            val playerActivity = activity as? PlayerActivity
            playerActivity?.let {
                val videoView = it.videoView
                if (videoView != null) {
                    // Records whether this code paused playback, so the listeners below restart
                    // the video only in that case.
                    if (videoView.isPlayState()) {
                        isPause = false
                        videoView.pause()
                    } else {
                        isPause = true
                    }
                    // Integer division truncates, e.g. 75400 becomes 75.
                    val position = (videoView.currentPosition / 1000)
                    val bitmap = videoView.screenshot()
                    val noteWindow = EditNoteWindow(it, bitmap, periodId, true, position, note,
                        object : EditNoteWindow.OnNoteChangeListener {
                            override fun modifyNote(id: Long) {
                                // Only rebinds rows whose id matches; the row's data is not
                                // fetched again here.
                                data.indices.forEach { i ->
                                    if (data[i].id == id) {
                                        noteAdapter.notifyItemChanged(i)
                                    }
                                }
                                if (!isPause) {
                                    videoView.start()
                                }
                            }

                            override fun createNote(id: Long) {
                                addNote(id)
                                if (!isPause) {
                                    videoView.start()
                                }
                            }
                        })
                    // Dismissing without saving also resumes playback if this code paused it.
                    noteWindow.setOnDismissListener {
                        if (!isPause) {
                            videoView.start()
                        }
                    }
                    noteWindow.showAtLocation(
                        binding?.listView,
                        Gravity.CENTER,
                        0,
                        0
                    )
                }
            }

        }

    }

    /**
     * Fetches the newly created note by id. For the mine list it is put at the top without a
     * reload; for the classmate list a full refresh runs instead; other urls do nothing.
     */
    fun addNote(id: Long) {
        PlayerApi.getInstance().getNote(id, object : BaseResponseListener<String> {
            override fun onSuccess(data: String) {
                handleNote(data)
            }

            fun handleNote(s: String) {
                val note = GsonUtils.jsonToBean(s, Note::class.java)
                if (url == PlayerApi.mineNote) {
                    this@NoteChildFragment.hideErrorView()
                    data.add(0, note)
                    noteAdapter.notifyItemInserted(0)
                    // Positions of every row shift by one after the insert, so the whole range is
                    // rebound.
                    noteAdapter.notifyItemRangeChanged(0, data.size)
                    binding.load.closeHeaderOrFooter()
                    // Clears a previous "no more data" state so that paging can continue after the
                    // insert.
                    binding.load.resetNoMoreData()
                    // The delay lets the insert and footer reset settle before scrolling to the
                    // new top row.
                    binding.load.postDelayed({
                        binding.listView.scrollToPosition(0)
                    }, 500)
                } else if (url == PlayerApi.classMateNote) {
                    binding.load.autoRefresh()
                }
            }
        })


    }

    private fun toPosition(position: Int) {
        playerViewModel?.let {
            val note = data[position]
            val value = it.periodVo.get()
            if (value != null) {
                // postValue allows this to be called off the main thread; the seek happens only
                // while a period is set.
                it.toPosEvent.postValue(note.position)
            }
        }
    }


    fun getNote() {
        binding?.run {
            if (!AppUtils.isNetworkAvailable(this@NoteChildFragment.context)) {
                // Offline on load-more, e.g. page 2 becomes 3 and drops back to 2; the retry
                // button sets it to 3 again and retries.
                val requested = this@NoteChildFragment.page
                if (requested > 1) this@NoteChildFragment.page--
                showNoNet(container, View.OnClickListener {
                    this@NoteChildFragment.page = requested
                    getNote()
                })
                QwkUtils.closeHeadOrFooter(load, true)
                return
            }
            PlayerApi.getInstance()
                .notes(this@NoteChildFragment.url, page, periodId.toString(), object : BaseResponseListener<JSONObject> {
                    override fun onSuccess(data: JSONObject) {
                        val list: ArrayList<Note> =
                            GsonUtils.jsonToBean(data.optString("datas"), object : TypeToken<ArrayList<Note>>() {}.type)
                        // Compared with the returned index: pageCount 3 and index 2 means more
                        // pages remain, so footer loading stays enabled.
                        val pageCount = data.optInt("pageCount")
                        val pageNum = data.optInt("index")
                        QwkUtils.closeHeadOrFooter(load, pageCount > pageNum)
                        if (page == 1) {
                            this@NoteChildFragment.data = list
                            noteAdapter.update(list)
                        } else {
                            this@NoteChildFragment.data.addAll(list)
                            // New rows start at the old size, e.g. 20 existing rows plus 10 loaded
                            // gives start 20 and count 10.
                            noteAdapter.notifyItemRangeInserted(this@NoteChildFragment.data.size - list.size, list.size)
                        }
                        if (this@NoteChildFragment.data.isEmpty()) {
                            showNoMore(container, "暂无笔记~")
                        } else {
                            hideErrorView()
                        }
                        // Lookups run only for the page just loaded, and collect status is looked
                        // up only for lists other than mineNote.
                        noteAdapter.getIsLike(list)
                        if (url != PlayerApi.mineNote)
                            noteAdapter.getIsCollect(list)
                    }

                    override fun onFail(msg: String) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page.
                        if (this@NoteChildFragment.page > 1) this@NoteChildFragment.page--
                        QwkUtils.closeHeadOrFooter(load, true)
                    }
                })
        }

    }



    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model lives with the activity, so a callback left registered would keep calling
        // this destroyed fragment.
        periodCallback?.let { playerViewModel?.periodVo?.removeOnPropertyChangedCallback(it) }
        periodCallback = null
    }

    companion object {
        /**
         * Passes the endpoint through arguments, where loadViewLayout reads it.
         */
        fun newInstance(url: String) = NoteChildFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
            }
        }
    }
}
