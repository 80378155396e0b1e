package cn.com.wellevia.box.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 播放器密钥
 */
@Entity
class SecretEntity(
    @Id var id: Long = 0,
    var data: String = "",
    var nonce: String = "",
    var timestamp: Long = 0
)
