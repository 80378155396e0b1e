/*
 * Builds a paged LiveData list of WorkModel items from the repository's workList, using the URL
 * passed in and the shared param object. Callers should fill param before calling fetchData,
 * because each call reads it at that moment.
 */
package cn.com.wellevia.module.dynamics.ui.viewmodel

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.wellevia.module.dynamics.api.DynamicRepositoryImpl
import cn.com.wellevia.module.dynamics.bean.WorkModel
import com.norrivio.baselib.base.BaseModel
import com.norrivio.baselib.base.BaseViewModel
import org.json.JSONObject

class WorkViewModel(val repository: DynamicRepositoryImpl, application: Application) : BaseViewModel<BaseModel>(application) {

    var param = JSONObject();

    /**
     * @param   url 请求参数
     * */
    fun fetchData(url: String = ""): LiveData<PagingData<WorkModel>> {
        // cachedIn(viewModelScope) keeps the loaded pages for later collectors until the view
        // model is cleared; each call starts a separate stream.
        return repository.workList(url, param)
            .cachedIn(viewModelScope)
            .asLiveData()
    }

}
