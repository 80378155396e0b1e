/*
 * A named tab of articles, made Parcelable by hand so it can be passed in a Bundle or Intent.
 * writeToParcel writes the name, then the article count, then each article's fields. CREATOR reads
 * them back in exactly that order, so any change to one side must be matched on the other.
 */
package cn.com.wellevia.module.head.bean

import android.os.Parcel
import android.os.Parcelable

data class ArticleTabModel(
        var name: String = "",
        var articles: ArrayList<ArticleModel> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The count prefix tells the reader how many articles follow. For example, two articles
        // write 2 and then two field blocks.
        parcel.writeInt(articles.size)
        articles.forEach {
            // Each article is written inline by its own writeToParcel, so reading must call
            // ArticleModel.CREATOR directly and in the same sequence.
            it.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleTabModel> {
            override fun createFromParcel(parcel: Parcel): ArticleTabModel {
                val name = parcel.readString()!!
                var i = parcel.readInt()
                val articles = ArrayList<ArticleModel>(i)
                // Counts down from the stored size; a count of 0 reads no articles.
                while (i != 0) {
                    articles.add(ArticleModel.CREATOR.createFromParcel(parcel))
                    i--
                }
                return ArticleTabModel(name, articles)
            }

            override fun newArray(size: Int): Array<ArticleTabModel?> = arrayOfNulls(size)
        }
    }

    data class ArticleModel(
            var categoryId: Long = 0,
            var clickNum: Int = 0,
            var coverImageUrl: String = "",
            var id: Long = 0,
            var publishAt: String = "",
            var title: String = ""
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * The order here is categoryId, clickNum, coverImageUrl, id, publishAt, title. The CREATOR
         * constructor call reads the values positionally in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(categoryId)
            parcel.writeInt(clickNum)
            parcel.writeString(coverImageUrl)
            parcel.writeLong(id)
            parcel.writeString(publishAt)
            parcel.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ArticleModel> {
                override fun createFromParcel(parcel: Parcel): ArticleModel =
                        ArticleModel(
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readString()!!,
                                parcel.readString()!!
                        )

                override fun newArray(size: Int): Array<ArticleModel?> = arrayOfNulls(size)
            }
        }
    }
}
