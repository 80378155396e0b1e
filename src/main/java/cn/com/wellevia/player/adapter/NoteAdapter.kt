/*
 * Shows course notes as RecyclerView rows and handles the actions on each row: a detail popup, a
 * full-screen image, the author's profile, liking and collecting. Data comes in through update,
 * which replaces the list and redraws every row. onBindViewHolder fills each row with bindContent
 * and then attaches its listeners with initEvent. Like and collect requests change the shared Note
 * objects when they return and redraw the matching row. Edit, confirmed delete and period clicks
 * go to clickListener, so the host must set it to act on them.
 */
package cn.com.wellevia.player.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.com.wellevia.R
import cn.com.wellevia.api.CourseApi
import cn.com.wellevia.api.bean.AppImages
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ItemNoteBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.ui.activity.BigImageActivity
import cn.com.wellevia.module.dynamics.api.DynamicApi
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import cn.com.wellevia.player.activity.util.PolyvScreenUtils
import cn.com.wellevia.player.activity.util.PolyvTimeUtils
import cn.com.wellevia.player.bean.Note

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.config.BaseConstant
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.listener.OnItemClickListener
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog

import org.json.JSONObject

class NoteAdapter : RecyclerView.Adapter<NoteAdapter.Holder>() {

    /**
     * The list is kept by reference rather than copied, so changes the caller makes later also
     * show up here. It stays null until update is first called, which gives zero rows.
     */
    private var notes: ArrayList<Note>? = null
    /**
     * Read on every bind, so changing it only takes effect once rows are bound again.
     */
    var showPeriodName: Boolean = false // 是否展示单元信息
    /**
     * Gets the clicked view and the position. The host tells the actions apart by the view:
     * tvSection for a period click, ivEdit for edit, and ivDelete after a confirmed delete.
     */
    var clickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(view.context).inflate(R.layout.item_note, view, false))
    }

    override fun getItemCount(): Int {
        return notes?.size ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        val note = notes?.get(position)
        // binding is null when DataBindingUtil cannot bind the inflated layout. In that case the
        // row keeps whatever content it had before.
        if (note != null && binding != null) {
            bindContent(binding, note)
            initEvent(binding, note, position)
        }
    }

    fun update(list: ArrayList<Note>) {
        notes = list
        notifyDataSetChanged()
    }

    private fun bindContent(binding: ItemNoteBinding, note: Note) {
        val user = note.user
        GlideImageLoader.getInstance().loadAvatar(binding.ivHead.context, binding.ivHead, user?.faceUrl)
        binding.tvName.text = user?.name
        // Compares with the literal text "null", not a Kotlin null value.
        if ("null" == note.content) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = note.content
        }
        binding.tvLikeCount.text = note.likeNum.toString()
        binding.ivLike.setImageResource(if (note.like) R.mipmap.icon_wap_like else R.mipmap.iv_like)
        binding.ivCollect.setImageResource(if (note.collect) R.mipmap.note_start else R.mipmap.note_col)

        if (!StringUtils.isEmpty(note.imageUrl)) {
            GlideImageLoader.getInstance().loadRoundImage(binding.ivContent.context, binding.ivContent, note.imageUrl)
            binding.ivContent.visibility = View.VISIBLE
        } else {
            binding.ivContent.visibility = View.GONE
        }

        binding.tvSecond.text = PolyvTimeUtils.friendlyTime(note.createAt)
        // The section label is filled in every time but shown only when position is greater than
        // zero.
        binding.tvSection.text = PolyvTimeUtils.parsePeriodTime(note.position.toString())
        binding.tvSection.visibility = if (note.position > 0) View.VISIBLE else View.GONE

        // Compares the note author's id with the logged-in account id as strings. The owner sees
        // edit and delete; everyone else sees collect instead.
        if ((user?.id ?: "") == (LoginManager.getAccountInfo()?.let { it.id.toString() } ?: "")) {
            binding.ivDelete.visibility = View.VISIBLE
            binding.ivEdit.visibility = View.VISIBLE
            binding.ivCollect.visibility = View.GONE
        } else {
            binding.ivDelete.visibility = View.GONE
            binding.ivEdit.visibility = View.GONE
            binding.ivCollect.visibility = View.VISIBLE
        }

        binding.periodContainer.visibility = if (showPeriodName) View.VISIBLE else View.GONE
        binding.tvCourseName.text = note.course?.name
        binding.tvPeriodName.text = note.period?.name
    }

    /**
     * Listeners are replaced on every bind, so they capture this bind's note and index. The index
     * i can go stale if the list changes without a full notify.
     */
    private fun initEvent(binding: ItemNoteBinding, note: Note, i: Int) {
        binding.periodContainer.setOnClickListener {
            clickListener?.onItemClick(binding.tvSection, i)
        }
        binding.container.setOnClickListener { detail(binding.container.context, i) }
        binding.ivEdit.setOnClickListener {
            clickListener?.onItemClick(binding.ivEdit, i)
        }
        binding.ivHead.setOnClickListener { goUserInfo(note.user?.id ?: "") }
        binding.ivDelete.setOnClickListener {
            // 弹窗并删除
            delNote(binding.ivDelete, i)
        }
        binding.ivContent.delayClick(listener = {
            zoomImage(binding.ivContent, i)
        })
        binding.ivLike.delayClick(listener = {
            // 点赞 点赞
            like(note)
        })
        binding.tvSection.delayClick(listener = { detail(binding.tvSection.context, i) })
        //收藏
        binding.ivCollect.delayClick(listener = { collect(note) })
    }

    /**
     * Opens a full-screen popup on a transparent background. The context must be an Activity,
     * because of the cast below. The method returns early when the list is null or empty.
     */
    internal fun detail(context: Context?, i: Int) {
        val notes = this.notes ?: return
        if (notes.isEmpty()) return
        val note = notes[i]
        val popupWindow = PopupWindow(context)
        val contentView = LayoutInflater.from(context).inflate(R.layout.window_look_note, null)
        popupWindow.contentView = contentView
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.isClippingEnabled = false
        val color = ContextCompat.getColor(contentView.context, R.color.transparent)
        popupWindow.setBackgroundDrawable(ColorDrawable(color))
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener { popupWindow.dismiss() }
        val layout = contentView.findViewById<ConstraintLayout>(R.id.detail_container)
        // Sets the panel's top margin to the value generateHeight16_9 computes for this activity.
        val margin = PolyvScreenUtils.generateHeight16_9(context as Activity)
        var p = layout.layoutParams as FrameLayout.LayoutParams
        p.topMargin = margin
        layout.layoutParams = p
        // 点击内容区域以外时关闭弹窗
        contentView.setOnTouchListener { _, event ->
            val y = event.y
            val rect = Rect()
            layout.getGlobalVisibleRect(rect)
            // Only the vertical position is tested, so a touch beside the panel but within its
            // height keeps the popup open. Returning true consumes every touch.
            if (rect.top > y || rect.bottom < y) {
                popupWindow.dismiss()
            }
            true
        }
        contentView.findViewById<TextView>(R.id.tv_content).text = note.content
        val ivShot = contentView.findViewById<ImageView>(R.id.iv_shot)
        ivShot.visibility = if (StringUtils.isEmpty(note.imageUrl)) View.GONE else View.VISIBLE
        // The image is loaded even when the view is hidden for an empty URL.
        GlideImageLoader.getInstance().loadImage(context, ivShot, note.imageUrl)
        popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0)
    }

    /**
     * Only asks for confirmation; the actual deletion is left to clickListener. The dialog appears
     * only when the view's context is a BasesActivity; otherwise a tap does nothing.
     */
    internal fun delNote(image: ImageView, position: Int) {
        val builder = NormalDialog.Builder(image.context).apply {
            setMessage("提醒")
            setDetail("笔记删除后，将无法恢复。")
            warm()
            setCancelText("取消")
            setCancelColor(R.color.color_999990)
            setComfirmText("确认删除")
            setComfirmColor(R.color.color_08dce9)
        }
        if (image.context is BasesActivity<*, *>)
            (image.context as BasesActivity<*, *>).showNormalDialog(builder, object : OnDialogClickListener {
                override fun confirm(view: View) {
                    clickListener?.onItemClick(image, position)
                }

            })
    }

    /**
     * When the note has no user, an empty id is still passed to the profile screen.
     */
    internal fun goUserInfo(userId: String) {
        val bundle = Bundle()
        bundle.putString("userId", userId)
        ActivityUtils.startActivity(bundle, UserInfoActivity::class.java)
    }

    /**
     * Sends the opposite of the current like state. Local state changes only when the server
     * responds, never in advance.
     */
    internal fun like(note: Note) {
        val like = !note.like
        DynamicApi.getInstance().like(note.id, BaseConstant.ResType.COURSE_NOTE, like, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(o: JSONObject?) {
                onLikeResult(o)
            }

            fun onLikeResult(obj: JSONObject?) {
                if (null == obj) return
                // likeNum arrives as a string and is converted to an Int. liked replaces the local
                // flag.
                note.likeNum = obj.optString("likeNum")?.toInt() ?: 0
                note.like = obj.optBoolean("liked")
                //更新自己
                notes?.let {
                    for (i in 0 until it.size) {
                        val item = it[i]
                        if (note.id == item.id) {
                            notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
        })
    }

    /**
     * The request body maps the course-note type key to the ids in this batch. The reply, under
     * the same key, lists the ids the user has liked.
     */
    fun getIsLike(list: ArrayList<Note>) {
        val body = mutableMapOf<String, Any>()
        val key = BaseConstant.ResType.COURSE_NOTE.toString()
        val value = list.map { it.id }
        body[key] = value
        DynamicApi.getInstance().isLike(body, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(o: JSONObject?) {
                onLikeStatus(o as JSONObject)
            }

            private fun onLikeStatus(data: JSONObject) {
                val res = GsonUtils.jsonToBean<List<Long>>(data.optString(BaseConstant.ResType.COURSE_NOTE.toString()), object : TypeToken<List<Long>>() {}.type)
                // A missing or empty reply leaves everything unchanged and redraws nothing.
                if (res == null || res.isEmpty()) return
                // The redraw afterwards assumes the batch is the tail of notes. For example, with
                // 30 notes and a batch of 10, positions 20 to 29 are redrawn, even though
                // applyLikes scans the whole list.
                applyLikes(res)
                //更新自己
                notifyItemRangeChanged((notes?.size ?: 0) - list.size, list.size)
            }
        })
    }

    /**
     * Only sets like to true for listed ids and never clears it. A note missing from the reply
     * keeps its previous state.
     */
    private fun applyLikes(ids: List<Long>?) {
        notes?.forEach {
            if (ids != null && ids.contains(it.id))
                it.like = true
        }
    }

    /**
     * Requests the opposite of the current collect state.
     */
    fun collect(note: Note) {
        val collect = !note.collect
        CourseApi.getInstance().collectHomework(note.id, collect, BaseConstant.ResType.COURSE_NOTE, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(o: JSONObject?) {
                onCollectResult(o)
            }

            fun onCollectResult(obj: JSONObject?) {
                // The response body is ignored. Any success sets the state that was requested.
                note.collect = collect
                //更新自己
                notes?.let {
                    for (i in 0 until it.size) {
                        val item = it[i]
                        if (note.id == item.id) {
                            notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
        })
    }

    /**
     * Works like getIsLike but against the favorite endpoint. It also assumes the batch is the
     * tail of the list when choosing which rows to redraw.
     */
    fun getIsCollect(list: ArrayList<Note>) {
        val body = mutableMapOf<String, Any>()
        val value = list.map { it.id }
        body[BaseConstant.ResType.COURSE_NOTE.toString()] = value
        DynamicApi.getInstance().getIsFavorite(body, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(o: JSONObject?) {
                onCollectStatus(o as JSONObject)
            }

            private fun onCollectStatus(data: JSONObject) {
                val res = GsonUtils.jsonToBean<List<Long>>(data.optString(BaseConstant.ResType.COURSE_NOTE.toString()), object : TypeToken<List<Long>>() {}.type)
                if (res == null || res.isEmpty()) return
                applyCollects(res)
                //更新自己
                notifyItemRangeChanged((notes?.size ?: 0) - list.size, list.size)
            }
        })
    }

    /**
     * As with likes, only sets collect to true and never clears it.
     */
    private fun applyCollects(ids: List<Long>?) {
        notes?.forEach {
            if (ids != null && ids.contains(it.id))
                it.collect = true
        }
    }

    /**
     * Opens BigImageActivity with a one-image list and a shared-element transition. The view's
     * context must be an Activity. The method returns early when the list is null or empty.
     */
    internal fun zoomImage(view: ImageView, position: Int) {
        val notes = notes ?: return
        if (notes.isEmpty()) return
        val note = notes[position]

        //跳转到查看大图
        val image = AppImages().apply {
            original = note.imageUrl
            url = note.imageUrl
        }

        val list = arrayListOf(image)
        // Only a BitmapDrawable is put into BigImageActivity.thumbs, keyed by the image URL
        // (original).
        if (view.drawable is BitmapDrawable) BigImageActivity.thumbs.put(list[0].original, view.drawable as BitmapDrawable)
        val trans = ActivityOptions.makeSceneTransitionAnimation(view.context as Activity).toBundle()
        val bundle = Bundle().apply { putSerializable("images", list) }
        val intent = Intent(view.context, BigImageActivity::class.java).apply { putExtras(bundle) }
        ActivityUtils.startActivity(intent, trans)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null if the inflated view cannot be bound; onBindViewHolder then skips the row.
         */
        var binding: ItemNoteBinding? = DataBindingUtil.bind(itemView)
    }

    /**
     * Ids equal row positions, not note ids, so an item's id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
