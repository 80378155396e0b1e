/*
 * Click handler that opens the fragment's picker over its class names, targeting the class label
 * and the current class position.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import android.view.View
import cn.com.wellevia.databinding.FragmentStudySpaceBinding

class ClassPickerClickListener(private val binding: FragmentStudySpaceBinding,
                              private val fragment: StudySpaceFragment): View.OnClickListener{

    override fun onClick(view: View?) {
        // Zero or one class leaves nothing to choose, so the click is ignored.
        if (fragment.classNameList.size < 2) {
            return
        }
        fragment.openPicker(fragment.classNameList, binding.tvClass, fragment.classPos)
    }
}
