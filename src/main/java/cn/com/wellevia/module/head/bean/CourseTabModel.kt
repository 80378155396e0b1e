/*
 * Carries a course tab and its list of courses between Android components by flattening them into
 * a Parcel. CourseTabModel.writeToParcel writes name, id and seq, then the course count, then each
 * CoursesModel in turn. Creator.createFromParcel reads the same values in the same order and uses
 * the count to rebuild that many courses through CoursesModel.CREATOR. The Parcel's read position
 * is the only shared state, so field order must match on both sides.
 */
package cn.com.wellevia.module.head.bean

import android.os.Parcel
import android.os.Parcelable

data class CourseTabModel(
        var name: String = "",  // Tab名称
        var id: Long = 0,       // Tab id
        var seq: Int = 0,        // 排序
        var courses: ArrayList<CoursesModel> = ArrayList() // 课程列表
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeLong(id)
        out.writeInt(seq)
        // The count goes before the courses so the reader knows how many entries follow, e.g. 3
        // here means three CoursesModel reads.
        out.writeInt(courses.size)
        courses.forEach {
            // Each course is written inline with no type marker, so only CoursesModel.CREATOR can
            // read it back.
            it.writeToParcel(out, 0)
        }
    }

    class Creator : Parcelable.Creator<CourseTabModel> {
        override fun createFromParcel(parcel: Parcel): CourseTabModel {
            return CourseTabModel().apply {
                // The !! throws if the Parcel holds null at this position, though writeToParcel
                // only writes the non-null name here.
                name = parcel.readString()!!
                id = parcel.readLong()
                seq = parcel.readInt()
                val courseSize = parcel.readInt()
                // The initial capacity is the stored count, so adding courseSize courses needs no
                // regrowth.
                courses = ArrayList(courseSize)
                for (i in 0 until courseSize) {
                    courses.add(CoursesModel.CREATOR.createFromParcel(parcel))
                }
            }
        }

        override fun newArray(size: Int): Array<CourseTabModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseTabModel> = Creator()
    }

    /**
     * 课程信息
     */
    data class CoursesModel(
            var id: Long = 0,        //课程id
            var type: Int = 0,        // 课程类型
            var buyCount: Int = 0,    // 学习人数
            var name: String = "",    // 课程名称
            var commentNum: Int = 0,  // 评论人数
            var teacherId: Long = 0,  // 教师id
            var periodCount: Int = 0, // 课时总数
            var videoLength: Int = 0, // 视频时长
            var teacherName: String = "",  // 教师名称
            var coverImageUrl: String = "", // 封面图片
            var teacherFaceUrl: String = "", // 教师头像
            var isExperience: Boolean = false // 是否是体验课
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This order must match CoursesModel.Creator.createFromParcel value for value, or
            // later fields read the wrong bytes.
            out.writeLong(id)
            out.writeInt(type)
            out.writeInt(buyCount)
            out.writeString(name)
            out.writeInt(commentNum)
            out.writeLong(teacherId)
            out.writeInt(periodCount)
            out.writeInt(videoLength)
            out.writeString(teacherName)
            out.writeString(coverImageUrl)
            out.writeString(teacherFaceUrl)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            out.writeInt(if (isExperience) 1 else 0)
        }

        class Creator : Parcelable.Creator<CoursesModel> {
            override fun createFromParcel(parcel: Parcel): CoursesModel {
                return CoursesModel().apply {
                    id = parcel.readLong()
                    type = parcel.readInt()
                    buyCount = parcel.readInt()
                    name = parcel.readString()!!
                    commentNum = parcel.readInt()
                    teacherId = parcel.readLong()
                    periodCount = parcel.readInt()
                    videoLength = parcel.readInt()
                    teacherName = parcel.readString()!!
                    coverImageUrl = parcel.readString()!!
                    teacherFaceUrl = parcel.readString()!!
                    isExperience = parcel.readInt() != 0
                }
            }

            override fun newArray(size: Int): Array<CoursesModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CoursesModel> = Creator()
        }
    }
}
