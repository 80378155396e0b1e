package cn.com.wellevia.module.dynamics.ui.viewmodel

import android.app.Application
import cn.com.wellevia.module.dynamics.api.DynamicService
import com.norrivio.baselib.base.BaseModel
import com.norrivio.baselib.base.BaseViewModel

/**
 *  Des  ： 问答
 */
class QuestionViewModel(val api: DynamicService, application: Application) : BaseViewModel<BaseModel>(application) {


}
