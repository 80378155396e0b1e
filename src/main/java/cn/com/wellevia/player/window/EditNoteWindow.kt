/*
 * A full-screen popup for writing a note against a video: it creates a new note, optionally with
 * the paused-frame bitmap, or edits the text of an existing one. Portrait and landscape each get
 * their own panel, and EventBus keyboard events move the visible panel above the soft keyboard.
 * Saving a new note runs uploadImage, then the Qiniu upload if a shot is kept, then saveNote,
 * PlayerApi.addNote, listener.createNote and dismiss. Editing goes through updateNote, modifyNote,
 * listener.modifyNote and dismiss. Dismissal unbinds the view, unregisters from EventBus and
 * recycles the bitmap, so every later step bails out on a null binding or bitmap.
 */
package cn.com.wellevia.player.window

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.WindowEditNoteBinding
import cn.com.wellevia.framework.common.QiniuUpService
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.player.activity.util.PolyvKeyBoardUtils
import cn.com.wellevia.player.activity.util.PolyvScreenUtils
import cn.com.wellevia.player.activity.util.PolyvTimeUtils
import cn.com.wellevia.player.api.PlayerApi
import cn.com.wellevia.player.bean.Note
import cn.com.wellevia.player.event.OnKeyboardEvent
import cn.com.wellevia.player.ui.PlayerActivity
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import cn.com.wellevia.utils.QwkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.qiniu.android.http.ResponseInfo
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.extend.delayClick
import java.io.ByteArrayOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * A null note means create mode; otherwise the note's id, image and position are reused and only
 * its content can change. The bitmap is owned here and recycled on dismiss.
 */
class EditNoteWindow(
    private val activity: FragmentActivity,
    private var bitmap: Bitmap?,
    private val period: Long,
    private var portrait: Boolean,
    private val position: Int,
    private val note: Note ?,
    private val listener :OnNoteChangeListener ?
) : PopupWindow(activity) {

    /**
     * Nulled in dismiss. Each method returns early when it is null, so a callback that arrives
     * after dismissal does nothing.
     */
    var binding: WindowEditNoteBinding ?= null
    /**
     * Set to true only when an existing note is passed in; the layout reads it through the present
     * binding.
     */
    val edit :ObservableBoolean= ObservableBoolean()
    /**
     * Whether the captured frame goes with a new note; tapping either thumbnail flips it.
     */
    var keepShot :Boolean = true
    val hideCamera :ObservableBoolean= ObservableBoolean()

    init {
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        val v = LayoutInflater.from(activity).inflate(R.layout.window_edit_note, null)
        binding = DataBindingUtil.bind(v)
        binding?.present = this
        initView(v)
        initEvent()
    }

    private fun initView(v: View) {
        // Focusable so the EditText can take input and the back key reaches the popup.
        isFocusable = true
        contentView = v
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // With clipping off, the MATCH_PARENT window can extend under the system bars, which the
        // keyboard offsets below depend on.
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(v.context, R.color.transparent)))
        val vb = binding ?: return
        if(portrait) {
            val params = vb.portrait.layoutParams as FrameLayout.LayoutParams
            // Places the portrait panel just under the 16:9 video area plus 30dp.
            val maxTop = PolyvScreenUtils.generateHeight16_9(activity) + DisplayUtils.dp2px(vb.root.context, 30f)
            params.topMargin = maxTop
            vb.portrait.layoutParams = params
            PolyvKeyBoardUtils.openKeybord(vb.etContent, activity)
        }else {
            loadShot(vb.ivLsShot)
            PolyvKeyBoardUtils.openKeybord(vb.etLsContent, activity)
        }
        vb.portrait.visibility = if (portrait) View.VISIBLE else View.GONE
        vb.landscape.visibility = if (!portrait) View.VISIBLE else View.GONE

        //判断暂停截图有没有
        val vm = ViewModelProviders.of(activity).get(PlayerViewModel::class.java)
        // The camera is hidden when the player is paused with no note, or when an existing note
        // has no image and position 0. For example, editing a note with an empty imageUrl at
        // position 0 hides it, while the same note at position 12 keeps it visible.
        if(vm.isPlay||note!=null){
            if(note!=null){
                if (note.imageUrl.isNullOrEmpty()){
                    if(note.position==0) {
                        hideCamera.set(true)
                    }
                }
            }
        }else {
            hideCamera.set(true)
        }


        if (note == null) {
            vb.tvTitle.text = "新建笔记"
            loadShot(vb.ivShot)
            vb.tvSection.text = PolyvTimeUtils.parsePeriodTime("${position}")
        } else {
            edit.set(true)
            vb.tvTitle.text = "编辑笔记"
            vb.etContent.setText(note.content)
            vb.etContent.setSelection(note.content.length)
            vb.tvSection.text = PolyvTimeUtils.parsePeriodTime("${note.position}")
            GlideImageLoader.getInstance().loadRoundImage(activity, vb.ivShot, note.imageUrl)
        }
        // Landscape only creates notes, so its label always uses the current position.
        vb.tvLsSection.text = PolyvTimeUtils.parsePeriodTime("${position}")
        // Tapping outside a panel closes the window. The empty listeners on the panels consume
        // clicks so they never reach the container.
        vb.container.setOnClickListener { dismiss() }
        vb.portrait.setOnClickListener {}
        vb.landscape.setOnClickListener {}
    }

    private fun loadShot(view: ImageView) {
        Glide.with(activity).load(bitmap).apply(
            RequestOptions()
                .centerCrop()
                .transforms(CenterCrop(), RoundedCorners(DisplayUtils.dp2px(activity, 4f)))
        ).into(view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keyboardEvent(event: OnKeyboardEvent) {
        // A closed keyboard closes the whole editor, so hiding the keyboard discards unsaved text.
        if(!event.open) {
            dismiss()
            return
        }
        if(activity is PlayerActivity)activity.container?.setPadding(0,0,0,0)
        val vb = binding ?: return
        if (portrait) {
            val params = vb.portrait.layoutParams as FrameLayout.LayoutParams
            // The panel top becomes the smaller of (screen height − keyboard height − 220dp) and
            // the below-video offset. For example, with a 2000px screen, an 800px keyboard and
            // 220dp = 660px, the result is 540. If the offset were 700, 540 is kept.
            var maxTop = ScreenUtils.getAppScreenHeight()-event.height-DisplayUtils.dp2px(activity, 220f)
            val minTop = PolyvScreenUtils.generateHeight16_9(activity) + DisplayUtils.dp2px(vb.root.context, 30f)
            if (maxTop>minTop) maxTop = minTop
            params.topMargin =maxTop
            // Reserves the keyboard plus the navigation bar at the bottom so the panel isn't
            // covered.
            params.bottomMargin = event.height+ QwkUtils.getNavigationBarHeight(AppManager.getAppManager().currentActivity())
            vb.portrait.layoutParams = params
        }else {
            val params = vb.landscape.layoutParams as FrameLayout.LayoutParams
            val maxTop = ScreenUtils.getAppScreenHeight()-event.height
            // Puts the panel's bottom edge on the keyboard's top. This uses the panel's current
            // measured height, which is 0 before the first layout.
            params.topMargin = maxTop- vb.landscape.height
            vb.landscape.layoutParams = params
        }
    }

    private fun initEvent() {
        val vb = binding ?: return
        vb.tvSave.delayClick {
            // Both save buttons refuse offline or logged-out users before any upload starts.
            if (!AppUtils.isNetworkAvailable(activity)||LoginManager.needLogin()) {
                ToastUtils.showShort("生成笔记失败！")
                return@delayClick
            }
            if (note == null) {
                uploadImage()
            } else {
                val content = vb.etContent.text.toString()
                // Empty or unchanged text closes the window without a request.
                if(StringUtils.isEmpty(content)||content == note.content) {
                    dismiss()
                    return@delayClick
                }
                updateNote()
            }
        }

        // The landscape button always creates, even though an existing note may have been passed
        // in.
        vb.tvLsSave.delayClick {
            if (!AppUtils.isNetworkAvailable(activity)||LoginManager.needLogin()) {
                ToastUtils.showShort("生成笔记失败！")
                return@delayClick
            }
            uploadImage()
        }

        vb.ivShot.setOnClickListener {
            // In edit mode the stored image is fixed, so the toggle is disabled.
            if (note != null) return@setOnClickListener
            keepShot = !keepShot
            vb.ivCheck.visibility = if (keepShot) View.VISIBLE else View.GONE
            vb.ivCheckBg.setBackgroundResource(if (keepShot) R.drawable.note_bg_n else R.drawable.note_bg_h)
        }
        vb.ivLsShot.setOnClickListener {
            keepShot = !keepShot
            vb.ivLsCheck.visibility = if (keepShot) View.VISIBLE else View.GONE
            vb.ivLsCheckBg.setBackgroundResource(if (keepShot) R.drawable.note_bg_n else R.drawable.note_bg_h)
        }
        // Frees the frame once the popup closes. loadShot and uploadImage then see a null bitmap.
        setOnDismissListener {
            if(bitmap!=null) {
                bitmap?.recycle()
                bitmap = null
            }
        }
        vb.ivClose.setOnClickListener { dismiss() }
    }

    fun uploadImage() {
        // Encodes the frame as JPEG at quality 100 and names it after the current millis. The
        // string returned on success is stored as the note's image.
        if (keepShot&&bitmap!=null) {
            val output = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, output)
            val result = output.toByteArray()
            QiniuUpService.getInstance().postImage(
                result,System.currentTimeMillis().toString() + ".jpg",
                "course_note",object : QiniuUpService.OnQiniuUploadListener {
                    override fun onSuccess(s: String, info: ResponseInfo, res: JSONObject) {
                        saveNote(s)
                    }

                    override fun onFail(code: Int) {
                        ToastUtils.showShort("图片上传失败$code")
                    }
                })
        } else {
            // An empty string tells addNote the note has no image.
            saveNote("")
        }
    }

    private fun saveNote(img: String) {
        val vb = binding ?: return
        // The text is read from whichever panel matches the orientation.
        val content = if (portrait) vb.etContent.text.toString() else vb.etLsContent.text.toString()
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("笔记内容不能为空!")
            return
        }
        // On success the returned id is reported to the listener, then the window closes. A failed
        // request leaves the window open.
        PlayerApi.getInstance().addNote(period,content,img,position,object :BaseResponseListener<Long>{
            override fun onSuccess(obj: Long?) {
                onCreated((obj as Number).toLong())
            }

            fun onCreated(noteId: Long) {
                ToastUtils.showShort("创建笔记成功")
                listener?.createNote(noteId)
                dismiss()
            }
        })
    }

    /**
     * Only the content changes; the note's existing imageUrl and position are sent back unchanged.
     */
    fun updateNote() {
        val vb = binding ?: return
        val content = vb.etContent.text.toString()
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("笔记内容不能为空!")
            return
        }
        if (note == null) {
            ToastUtils.showShort("修改失败")
            dismiss()
            return
        }
        //执行修改笔记
        PlayerApi.getInstance().modifyNote(note.id, content,
            note.imageUrl, note.position, object : BaseResponseListener<String> {
                override fun onSuccess(obj: String?) {
                    onNoteModified(obj as String)
                }

                fun onNoteModified(result: String) {
                    // Writes the new text into the caller's Note object in place, so the caller's
                    // copy already holds it when modifyNote is called.
                    note.content = content
                    listener?.modifyNote(note.id)
                    dismiss()
                }
            })
    }
    /**
     * The let block runs cleanup only while binding is non-null, so repeated dismiss calls unbind
     * and unregister once.
     */
    override fun dismiss() {
        binding?.let {
            it.unbind()
            binding = null
            if(EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
        super.dismiss()
    }



    /**
     * Callbacks fired after a successful create, with the new id, or after a successful edit, with
     * the note's id.
     */
    interface OnNoteChangeListener{
        fun createNote(id:Long)
        fun modifyNote(id:Long)
    }
}
