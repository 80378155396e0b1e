/*
 * Integer codes for the kinds of favorited content; CourseAdapter sends course to the
 * cancel-favorite request, and the codes are not consecutive.
 */
package cn.com.wellevia.module.mine.collection.bean;

public class CollectionType {

    /**
     * 课程
     */
    public final static int course = 0;
    /**
     * 文章
     */
    public final static int article = 4;
    /**
     * 作品
     */
    public final static int work = 13;
    /**
     * 作业
     */
    public final static int homework = 2;
}
