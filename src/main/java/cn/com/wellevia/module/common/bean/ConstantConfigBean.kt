/*
 * Serializable list of config items; the size override returns the list's own size.
 */
package cn.com.wellevia.module.common.bean

import java.util.ArrayList

class ConstantConfigBean : ArrayList<ConstantConfigBeanItem>() {
    override val size: Int
        get() = super.size
}
