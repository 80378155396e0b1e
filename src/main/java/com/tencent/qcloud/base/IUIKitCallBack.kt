package com.tencent.qcloud.base

/**
 * UI层回调通知
 */
interface IUIKitCallBack {
    /**
     * 业务层执行成功。对应执行成功的操作时使用
     */
    fun onSuccess(data: Any?)

    /**
     * 业务层执行失败。对应执行失败的操作。
     *
     * @param module  一般打印currentClassName,快速定位错误
     * @param errCode 错误码
     * @param errMsg  提示信息
     */
    fun onError(module: String = "", errCode: Int = 0, errMsg: String = "")
}
