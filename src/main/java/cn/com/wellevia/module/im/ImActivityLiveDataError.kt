package cn.com.wellevia.module.im

import kotlinx.coroutines.flow.FlowCollector

// Error handler for the flow; the error is ignored.
suspend fun FlowCollector<Int>.onLiveDataError(
    it: Throwable
) {

}
