/*
 * Sends a course name and numeric id through an Android Parcel. writeToParcel writes the name and
 * then the id, and the private top-level Course(parcel) function, reached through CREATOR, reads
 * them back in that same order.
 */
package cn.com.wellevia.player.bean

import android.os.Parcel
import android.os.Parcelable

data class Course(var name:String,var id:Int):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(id)
    }

    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            return Course(parcel)
        }

        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }

}
private fun Course(parcel: Parcel): Course {
    // The !! throws if the parcel holds a null string at this position.
    val name = parcel.readString()!!
    val id = parcel.readInt()
    return Course(name, id)
}
