/*
 * Holds the current user's profile as a serializable data class; only id is in the primary
 * constructor, so the generated equals, hashCode, copy and toString look at id alone.
 */
package cn.com.wellevia.module.login

import cn.com.wellevia.module.dynamics.bean.WorkModel
import com.qiniu.android.utils.StringUtils
import java.io.Serializable

/**
 * Describe: 用户信息缓存
 */
data class AccountInfoModel(var id: Long = 0) : Serializable {
    /**
     * 用户性别
     */
    var sex = 0

    /**
     * 用户类型
     */
    var type = 0

    /***
     * qq号
     */
    var qq = ""

    /***
     * 昵称
     *
     */
    var name = ""

    /**
     * 邮箱
     */
    var email = ""

    /**
     * 点赞数量
     */
    var likeNum = 0

    /**
     * 粉丝数
     */
    var fansNum = 0

    /**
     * 用户头像
     */
    var faceUrl = ""

    /**
     * vip会员
     */
    var vip = false

    /**
     * 手机号码
     */
    var mobileNo = ""

    /**
     * vip过期时间
     */
    var vipExpiryAt = ""

    /**
     * 个人背景
     */
    var largeFaceUrl = ""

    /**
     * When StringUtils.isBlank rejects the stored value, reading it writes "0" back into the
     * field, so later reads also return "0".
     */
    var followNum = ""
        get() {
            if (StringUtils.isBlank(field)) {
                field = "0"
            }
            return field
        } //关注数
    var remark: String = ""
        get() {
            // Only an empty string is replaced with the default prompt and written back; a
            // whitespace-only remark is returned unchanged.
            if (field.isEmpty()) {
                field = "向别人介绍一下你吧"
            }
            return field
        }
    //老师身份的班级列表
    var groupClasses: ArrayList<WorkModel.SchoolClass> = ArrayList()
}
