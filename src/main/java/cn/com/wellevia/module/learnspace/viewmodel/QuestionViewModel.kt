/*
 * Pages through question albums and their works into flat lists for display, and loads subject
 * conditions for a picker. requestData chooses between fetching the next album and fetching
 * another page of works for the newest album. Each loaded album records its index in the combined
 * list of albums and questions, then starts requests for its explanations and works and advances
 * nextId. Results are signalled through flushEvent (FLUSH_DATA for the whole list, or an album's
 * position), closeHeadOrFooter and hasData. fresh resets the paging state and restarts from the
 * first album.
 */
package cn.com.wellevia.module.learnspace.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import cn.com.wellevia.api.CourseApi
import cn.com.wellevia.api.bean.Explains
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.module.common.databinding.FoObservableBoolean
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.dynamics.bean.WorksBean
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi
import cn.com.wellevia.module.learnspace.bean.QuestionAlbumBean
import cn.com.wellevia.module.learnspace.bean.QuestionConditions
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.base.BaseModel
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.base.SingleLiveEvent
import com.norrivio.baselib.util.GsonUtils
import org.json.JSONObject

class QuestionViewModel constructor(application: Application, var scoreMap: Map<String, String>, var scores: List<String>) : BaseViewModel<BaseModel>(application) {

    @JvmField
    var classId: String? = null
    @JvmField
    var subjectId: String? = null // 外接参数 科目
    @JvmField
    var mark: String? = null // 外接参数
    @JvmField
    var date: String? = null // 外接参数
    /**
     * page is the works page to request next; maxPage holds the last pageCount returned, so page >
     * maxPage means the newest album's works are used up.
     */
    var page = 1
    var maxPage = 0
    /**
     * -1 means no album has been loaded yet. After that it holds the last positive nextSetId
     * returned, or 0 once the last album has been loaded.
     */
    var nextId: Long = -1 //下页
    var index = 1
    @JvmField
    var count = 0

    @JvmField
    var closeHeadOrFooter = FoObservableBoolean()


    @JvmField
    var questions = mutableListOf<WorksBean>()
    @JvmField
    var albums = mutableListOf<QuestionAlbumBean>()
    @JvmField
    var albumPos = mutableListOf<Int>() //题目组的下标位置
    @JvmField
    var explainMap = mutableMapOf<Long, MutableList<Explains>>() //题目组id对应的辅导讲解
    @JvmField
    var coachName: String? = null //辅导科目

    @JvmField
    var hasData = ObservableBoolean(false)
    @JvmField
    var flushEvent = SingleLiveEvent<Int>()

    /**
     * Emits 0 after clearing the lists so observers redraw empty before the new request runs.
     */
    fun fresh() {
        hasData.set(false)
        maxPage = 0
        page = 1
        nextId = -1
        count = 0
        questions.clear()
        albums.clear()
        albumPos.clear()
        flushEvent.value = 0
        requestData()
    }

    fun requestData() {
        // && binds tighter than ||, so the album branch runs when neither mark nor subjectId is
        // set, or a date is set, and the page has passed maxPage; e.g. no filters, maxPage 1 and
        // page 2 loads the next album.
        if ((mark.isNullOrEmpty() && subjectId.isNullOrEmpty() || !date.isNullOrEmpty()) && page > maxPage) {
            // 加载下一组
            if (nextId == -1L || nextId > 0) {
                maxPage = 0
                page = 1
                loadAlbums(date)
            } else {
                closeHeadOrFooter.set(false)
            }
        } else {
            // Otherwise requests the next works page of the newest album, or album id 0 when none
            // is loaded.
            loadWorks(if (albums.size > 0) albums[albums.size - 1].id else 0)
        }
    }

    /**
     * 获取题目集
     */
    private fun loadAlbums(date: String?) {
        LearnSpaceApi.getInstance().questionAlbums(nextId, date, object : BaseResponseListener<QuestionAlbumBean?> {
            override fun onSuccess(data: QuestionAlbumBean?) {
                if (data == null) {
                    closeHeadOrFooter.set(false)
                    return
                }
                hasData.set(true)

                // The album header sits after everything already listed; e.g. one album with 10
                // questions puts the second album at position 11.
                val position: Int = questions.size + albums.size
                albumPos.add(position)
                albums.add(data)
                flushEvent.value = FLUSH_DATA
                // An empty list stands in until loadExplains returns.
                explainMap[data.id] = ArrayList()

                // 异步加载解析表
                loadExplains(data.id, data.coachDate, position)
                loadWorks(data.id)
                // A nextSetId of 0 or less becomes 0, which stops further album loads in
                // requestData.
                nextId = if (data.nextSetId > 0) data.nextSetId.toLong() else 0L
            }

            override fun onFail(msg: String) {
                closeHeadOrFooter.set(true)
            }


        })
    }

    /**
     * 加载
     */
    private fun loadWorks(albumId: Long) {
        LearnSpaceApi.getInstance().worklist(albumId, page, subjectId, mark, classId, object : BaseResponseListener<JSONObject?> {
            override fun onSuccess(data: JSONObject?) {
                dealDatas(data)
            }

            override fun onFail(msg: String) {
                closeHeadOrFooter.set(true)
                flushEvent.value = FLUSH_DATA
            }
        })
    }

    //加载辅导讲解
    private fun loadExplains(albumId: Long, date: String, position: Int) {
        var dates:String = date
        // Keeps only the text before the first space, so a date-time value is sent as its date
        // part.
        if (date.contains(" ")) {
            dates = date.split(" ".toRegex()).toTypedArray()[0]
        }
        CourseApi.getInstance().getExplainList(classId, 1, dates, 1, "", object : BaseResponseListener<JSONObject?> {
            override fun onSuccess(data: JSONObject?) {

                dealExplains(data as JSONObject)
            }


            fun dealExplains(data: JSONObject) {
                val datas = GsonUtils.jsonToBean<ArrayList<Explains>>(data.optString("datas"),
                        object : TypeToken<ArrayList<Explains>>() {}.type)
                // An empty or missing result keeps the empty list and emits nothing.
                if (!datas.isNullOrEmpty()) {
                    explainMap[albumId] = datas
                    flushEvent.value = position
                }
            }


        })
    }

    private fun dealDatas(data: JSONObject?) {
        if (data != null) {
            val strDatas = data.optJSONArray("datas")?.toString() ?: ""
            val mStudentBeans: ArrayList<WorksBean>? = GsonUtils.jsonToBean<ArrayList<WorksBean>?>(strDatas, object : TypeToken<ArrayList<WorksBean>>() {}.type)
            // An empty page ends loading only when no further album exists; otherwise it falls
            // through to close with true and a full flush so another load can follow.
            if (mStudentBeans.isNullOrEmpty()) {
                if (nextId <= 0L) {
                    closeHeadOrFooter.set(false)
                    return
                }
            } else {
                hasData.set(true)
                // pageCount becomes maxPage, and rowCount becomes the newest album's workNum,
                // whose position is emitted so that header can redraw.
                val int = data.optInt("pageCount")
                maxPage = int
                val counts: Int = data.optInt("rowCount")
                if (albums.size > 0) {
                    albums[albums.size - 1].workNum = counts
                    flushEvent.value = albumPos[albumPos.size - 1]
                }
                questions.addAll(mStudentBeans)
            }
            closeHeadOrFooter.set(true)
            flushEvent.value = FLUSH_DATA

        }
    }

    //以下是选科使用
    @JvmField
    var questionConditions = mutableListOf<QuestionConditions>()
    @JvmField
    var questionList = mutableListOf<String>()
    @JvmField
    var questionItems = mutableListOf<MutableList<String>>()
    /**
     * Emitted on flushEvent to ask for a whole-list redraw, as against an album position.
     */
    @JvmField
    val FLUSH_DATA = 999
    @JvmField
    var initPicker = SingleLiveEvent<Any>()


    fun getQuestions() {
        LearnSpaceApi.getInstance().questionCondistion(classId, object : BaseResponseListener<String?> {
            override fun onSuccess(data: String?) {
                dealConditions(data as String)
            }

            // Builds parallel lists, questionList with each condition's name and questionItems
            // with its subject names, and sets coachName when a subject's id equals subjectId;
            // initPicker fires once all are appended.
            fun dealConditions(json: String) {
                val subjects: List<QuestionConditions> = GsonUtils.jsonToBean<List<QuestionConditions>>(json, object : TypeToken<ArrayList<QuestionConditions>>() {}.type)

                for (item in subjects) {
                    val subject: MutableList<String> = ArrayList()
                    for (sub in item.coachSubjects) {
                        if (sub != null && !subjectId.isNullOrEmpty() && subjectId == sub.id) {
                            coachName = sub.name
                        }
                        subject.add(sub!!.name)
                    }
                    questionItems.add(subject)
                    questionList.add(item.name)
                }

                questionConditions.addAll(subjects)
                initPicker.call()
            }

        })
    }


    @JvmField
    var onRefreshCommand = BindingCommand<Any>(
        BindingAction {
            fresh()
        }
    )
    @JvmField
    var onLoadMoreCommand = BindingCommand<Any>(
        BindingAction {
            // Advances the page before requestData, which compares it with maxPage to pick the
            // next request.
            page++
            requestData()
        }
    )
}
