package cn.com.wellevia.player.bean

/**
 * 特训营档案: the courses the user's special-training archive holds, each with its expiry.
 */
class SpecialArcBean {
    var courseArchives: List<Coursearchives> = ArrayList()

    class Coursearchives {
        var courseId: Long = 0
        var expiryAt: String? = null
    }
}
