/*
 * Hosts a note list fragment inside this fragment's frame layout and drives it from its own
 * controls. The class id comes from the arguments bundle built by getInstance and is forwarded to
 * the note list. The radio group switches which notes API URL the list loads and then refreshes
 * it. The search field and filter view are handed to the list and trigger new searches or the
 * filter action. The listeners set in initEvent do nothing until initView has created the note
 * list, because every call goes through a nullable reference.
 */
package cn.com.wellevia.module.myclass.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import cn.com.wellevia.R
import cn.com.wellevia.databinding.FragmentClassNoteBinding
import cn.com.wellevia.module.mine.api.MineApi
import cn.com.wellevia.module.mine.ui.fragment.MyNoteFragment

import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.extend.delayClick

class ClassNoteFragment : BaseFragments<FragmentClassNoteBinding, BaseViewModel<*>>() {

    companion object {
        /**
         * Stores the class id under the "classId" key that initView reads back, with 0 used when
         * the key is absent.
         */
        fun getInstance(classId: Int): ClassNoteFragment {
            val args = Bundle()
            args.putInt("classId", classId)
            val noteFragment = ClassNoteFragment()
            noteFragment.arguments = args
            return noteFragment
        }
    }

    private var noteFragment: MyNoteFragment? = null
    var classId = 0
        /** classId改变时同步给Note页面  */
        set(value) {
            field = value
            // Keeps an already created note list in step; before initView creates it, the value is
            // only stored here.
            noteFragment?.classId = value
        }

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_class_note
    }

    override fun initView() {
        super.initView()
        classId = arguments?.getInt("classId", 0) ?: 0
        // Created with the all-notes URL and the current class id, then added to the activity's
        // fragment manager under a tag made from the current time.
        noteFragment = MyNoteFragment.getInstance(MineApi.colAll, classId, false)?.also {
            requireActivity().supportFragmentManager.beginTransaction().add(
                binding.frameLayout.id,
                it,
                System.currentTimeMillis().toString()
            ).show(it).commitAllowingStateLoss()
        }
        noteFragment?.otherEdtSearch = binding?.etSearch
        noteFragment?.otherTvFilter = binding?.tvFilter
    }

    override fun initEvent() {
        super.initEvent()
        binding?.let { binding ->
            binding.rg.setOnCheckedChangeListener { _, checkedId ->
                when(checkedId){
                    R.id.rb_my->{
                        noteFragment?.url = MineApi.myNote
                    }
                    R.id.rb_all->{
                        noteFragment?.url = MineApi.colAll
                    }
                    R.id.rb_collect->{
                        noteFragment?.url = MineApi.colNote
                    }
                }
                // Each radio change sets the URL first and then reloads, so the reload uses the
                // new source; an unmatched id reloads with the old URL.
                noteFragment?.refresh()
            }
            binding.tvFilter.delayClick {
                noteFragment?.clickFilter(binding.tvFilter)
            }
            binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    noteFragment?.research()
                    AppUtils.hideKeyBoard(
                        requireContext(),
                        binding.etSearch
                    )
                    // Consuming the search action stops further handling of it; other actions pass
                    // through.
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    noteFragment?.research()
                    binding.ivClear.visibility =
                        if (binding.etSearch.length() > 0) View.VISIBLE else View.GONE
                }
            })
            binding.ivClear.delayClick {
                // Setting empty text fires the watcher above, which reruns the search and hides
                // this clear icon.
                binding.etSearch.setText("")
                binding.etSearch.setSelection(0)
            }
        }
    }

    fun refresh() {
        noteFragment?.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
