/*
 * Stored course row whose constructor gives every field a default, so it can be built with no
 * arguments; the id starts at 0 until a put assigns one.
 */
package cn.com.wellevia.box.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

/**
 * 缓存的课程；periods 只在内存中，由课时的 courseId 组装
 */
@Entity
class CourseEntity(
    @Id var id: Long = 0,
    var courseId: Long = 0,
    var coverImageUrl: String = "",
    var name: String = "",
    var state: Int = 0
) {
    @Transient
    var periods: ArrayList<PeriodEntity> = ArrayList()
}
