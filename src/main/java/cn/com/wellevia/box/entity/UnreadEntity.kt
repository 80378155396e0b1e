package cn.com.wellevia.box.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 未读记录，按用户 id 存取
 */
@Entity
class UnreadEntity(
    @Id var id: Long = 0
)
