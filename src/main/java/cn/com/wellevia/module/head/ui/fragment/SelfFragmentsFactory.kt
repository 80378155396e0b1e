/*
 * Function object returning a new, empty fragment list on every call.
 */
package cn.com.wellevia.module.head.ui.fragment

internal object SelfFragmentsFactory : () -> ArrayList<HeadSelfCourseFragment> {
    override fun invoke(): ArrayList<HeadSelfCourseFragment> = ArrayList()
}
