/*
 * Activity whose layout hook is empty, so it inflates no layout of its own.
 */
package cn.com.wellevia

import cn.com.wellevia.framework.base.BaseActivity

class EmptyActivity : BaseActivity() {
    override fun loadViewLayout() {
    }
}
