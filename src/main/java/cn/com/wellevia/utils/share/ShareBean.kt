package cn.com.wellevia.utils.share

/**
 * 分享面板的一项: its icon, its label and the platform (or action) name it stands for.
 */
class ShareBean(var icon: Int, var name: String, var platName: String)
