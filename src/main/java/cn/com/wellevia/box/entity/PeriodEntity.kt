package cn.com.wellevia.box.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 缓存的课时
 */
@Entity
class PeriodEntity(
    @Id var id: Long = 0,
    var periodId: Long = 0,
    var name: String = "",
    var vid: String = "",
    var bitrate: Int = 0,
    var progress: Int = 0,
    var size: Long = 0,
    var courseId: Long = 0,
    var state: Int = 0,
    var speed: Int = 0
)
