/*
 * Sends a Note's fields through an Android Parcel. Parcels store no field names, so writeToParcel
 * and the private Note(parcel) function must keep exactly the same field order and types. The user
 * is sent by Java serialization and the two booleans as ints. The two nullable Course values are
 * each sent as a presence int followed by Course's own name and id.
 */
package cn.com.wellevia.player.bean

import android.os.Parcel
import android.os.Parcelable
import cn.com.wellevia.bean.AccountVo

data class Note(var content:String,var courseId:Int,var createAt:String,
                var id:Long,var imageUrl:String,var likeNum:Int,var periodId:Int,
                var position:Int,var user: AccountVo?,var userId:Int,var like:Boolean,
                var collect:Boolean,var course:Course?,var period:Course?):Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeInt(courseId)
        dest.writeString(createAt)
        dest.writeLong(id)
        dest.writeString(imageUrl)
        dest.writeInt(likeNum)
        dest.writeInt(periodId)
        dest.writeInt(position)
        // Java serialization accepts null here, and readSerializable then returns null for user.
        dest.writeSerializable(user)
        dest.writeInt(userId)
        // Each boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (like)1 else 0)
        dest.writeInt(if (collect)1 else 0)
        // Nullable courses are written as a presence flag followed by their contents
        val course = this.course
        if (course != null) {
            dest.writeInt(1)
            course.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        val period = this.period
        if (period != null) {
            dest.writeInt(1)
            period.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel): Note {
            return Note(parcel)
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }

}

private fun Note(parcel: Parcel): Note {
    // The !! throws if a null string was written in this slot.
    val content = parcel.readString()!!
    val courseId = parcel.readInt()
    val createAt = parcel.readString()!!
    val id = parcel.readLong()
    val imageUrl = parcel.readString()!!
    val likeN = parcel.readInt()
    val periodId = parcel.readInt()
    val position = parcel.readInt()
    val user = parcel.readSerializable() as AccountVo?
    val userId = parcel.readInt()
    val like = parcel.readInt() != 0
    val collect = parcel.readInt() != 0
    // A zero flag means no Course fields follow, so nothing more is read for this course and the
    // period flag after it stays aligned.
    val course = if (parcel.readInt() != 0) Course.CREATOR.createFromParcel(parcel) else null
    val period = if (parcel.readInt() != 0) Course.CREATOR.createFromParcel(parcel) else null
    return Note(content, courseId, createAt, id, imageUrl, likeN, periodId, position, user, userId, like, collect, course, period)
}
