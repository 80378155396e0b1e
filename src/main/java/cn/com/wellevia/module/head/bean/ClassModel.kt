/*
 * Holds one record's fields, hands its cover image URL to the XBanner library as a banner item,
 * and can travel between Android components in a Parcel. Saving and restoring depend on the same
 * fixed field order in writeToParcel and createFromParcel.
 */
package cn.com.wellevia.module.head.bean

import android.os.Parcel
import android.os.Parcelable

import com.stx.xhb.androidx.entity.SimpleBannerInfo

data class ClassModel(
    var coverImageUrl: String = "",
    var createAt: String = "",
    var id: Long = 0,
    var name: String = "",
    var summary: String = "",
    var superScript: Int = 0,
    var teacherName: String = "",
    var type: Int = 0,
    var validDays: Int = 0,
    var wapCoverImageUrl: String = "",
) : Parcelable, SimpleBannerInfo() {
    /**
     * The banner loads this URL for the slide; wapCoverImageUrl is not used here.
     */
    override fun getXBannerUrl(): String {
        return coverImageUrl
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, so adding a field means
     * changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverImageUrl)
        parcel.writeString(createAt)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(summary)
        parcel.writeInt(superScript)
        parcel.writeString(teacherName)
        parcel.writeInt(type)
        parcel.writeInt(validDays)
        parcel.writeString(wapCoverImageUrl)
    }

    class Creator : Parcelable.Creator<ClassModel> {

        override fun createFromParcel(parcel: Parcel): ClassModel {
            // Values are read back in write order, and each !! throws if a string slot holds null.
            return ClassModel(parcel.readString()!!,parcel.readString()!!,parcel.readLong(),parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readString()!!,parcel.readInt(),parcel.readInt(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ClassModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassModel> = Creator()
    }
}
