/*
 * Holds a question title's id and name and makes it Parcelable: writeToParcel writes id then
 * simpleName.
 */
package cn.com.wellevia.module.dynamics.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 问题标题实体
 */
class QuestionTitleModel(
    var id: Long = 0,
    var simpleName: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(simpleName)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionTitleModel> {
        override fun createFromParcel(parcel: Parcel): QuestionTitleModel {
            // Fields are read back in the same order writeToParcel wrote them, and both methods
            // must keep that order.
            return QuestionTitleModel(parcel.readLong(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QuestionTitleModel?> {
            return arrayOfNulls(size)
        }
    }
}
