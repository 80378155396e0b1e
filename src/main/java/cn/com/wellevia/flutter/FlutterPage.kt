/*
 * Holds a page-name string constant, read as FlutterPage.USER_INFO_PAGE.
 */
package cn.com.wellevia.flutter

class FlutterPage {
    companion object {
        const val USER_INFO_PAGE = "user_info_page"
    }
}
