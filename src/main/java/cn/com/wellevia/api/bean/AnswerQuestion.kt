/*
 * Question record with its author, reply count and numbering, passed between Android components
 * through a hand-written Parcelable. writeToParcel and createFromParcel handle the same eleven
 * fields in the same order with matching types. Adding, removing or reordering a field means
 * changing both in step, or every later read shifts and returns wrong values.
 */
package cn.com.wellevia.api.bean

import android.os.Parcel
import android.os.Parcelable
import cn.com.wellevia.bean.AccountVo

data class AnswerQuestion(
    var classId: Int = 0,
    var createAt: String = "",
    var groupClassId: Int = 0,
    var id: Int = 0,
    var no: Int = 0,
    var replyCount: Int = 0,
    var setId: Int = 0,
    var status: Int = 0,
    var title: String = "",
    var user: AccountVo = AccountVo(),
    var userId: Int = 0
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classId)
        parcel.writeString(createAt)
        parcel.writeInt(groupClassId)
        parcel.writeInt(id)
        parcel.writeInt(no)
        parcel.writeInt(replyCount)
        parcel.writeInt(setId)
        parcel.writeInt(status)
        parcel.writeString(title)
        // The user is written as a Serializable, so AccountVo must implement Serializable; it is
        // read back by a cast to AccountVo.
        parcel.writeSerializable(user)
        parcel.writeInt(userId)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android looks
     * up to rebuild parcelled objects.
     */
    companion object CREATOR : Parcelable.Creator<AnswerQuestion> {
        override fun createFromParcel(parcel: Parcel): AnswerQuestion {
            // The constructor arguments must follow the write order exactly. The !! on each
            // readString is safe for data from writeToParcel, because both String fields are
            // non-null.
            return AnswerQuestion(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as AccountVo,
                parcel.readInt()
            )
        }

        /**
         * Android calls this to make typed arrays when it unparcels arrays of AnswerQuestion.
         */
        override fun newArray(size: Int): Array<AnswerQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
