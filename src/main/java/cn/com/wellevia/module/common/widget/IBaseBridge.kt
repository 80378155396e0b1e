/*
 * Lists actions a page can ask the app for; every method has an empty default body, so an
 * implementer overrides only those it handles.
 */
package cn.com.wellevia.module.common.widget

interface IBaseBridge {
    /**
     * 分享图片
     */
    fun onShareImage(imageData: String?) {}

    fun onShareUrl(json: String) {}

    fun slideIntercept(intercept: String?) {}

    /**
     * 关闭当前页面
     */
    fun onCloseCurrent() {}

    /**
     * 注销账户
     */
    fun destroyAccount() {}

    /**
     * 去资质测试页面
     */
    fun aptitudeTest() {}

    /**
     * 的到新用户专属优惠信息
     */
    fun newUserExclusive(json: String) {
    }
}
