package cn.com.wellevia.box.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 课时播放权限的校验结果缓存
 */
@Entity
class ValidateEntity(
    @Id var id: Long = 0,
    var courseId: Long = 0,
    var periodId: Long = 0,
    var userId: Long = 0,
    var data: String = "",
    var createTime: Long = System.currentTimeMillis()
)
