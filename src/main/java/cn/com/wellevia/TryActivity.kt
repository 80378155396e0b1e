/*
 * Activity built on Hilt's generated base class that logs each lifecycle callback and both
 * state-saving callbacks under one tag. It also nests a small adapter that always shows fifteen
 * numbered rows.
 */
package cn.com.wellevia

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import cn.com.wellevia.databinding.ItemHeadSelfBinding
import com.norrivio.baselib.adapter.AbsAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.Channel

/**
 * Hilt generates Hilt_TryActivity for this annotation, and the class must extend it for injection
 * to run.
 */
@AndroidEntryPoint
class TryActivity : Hilt_TryActivity() {

    val TAG = "asdadqwd"
    val channel = Channel<Int>(Channel.CONFLATED)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    /**
     * The row count is fixed at 15, and each bound row shows its position, from 0 to 14, in its tv
     * text view.
     */
    class adapter(val contenxt: Context) :
        AbsAdapter<ItemHeadSelfBinding>(contenxt) {
        override fun getLayoutId(): Int = R.layout.item_head_self
        override fun getItemCount(): Int = 15
        override fun initData(binding: ItemHeadSelfBinding?, position: Int) {
            // The binding is nullable, so a null binding leaves the row unchanged instead of
            // throwing.
            binding?.tv?.text = position.toString()
        }

        override fun registerEvent(binding: ItemHeadSelfBinding?) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.i(TAG, "onSaveInstanceState: try1")
    }

    /**
     * Android calls this two-argument overload only for activities whose persistableMode persists
     * across reboots, so in most setups only the one-argument version logs.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Log.i(TAG, "onSaveInstanceState: try2")
    }

    /**
     * Each lifecycle override calls super first, as Android requires, and only then writes its log
     * line.
     */
    override fun onStart() {
        super.onStart()
        Log.i(TAG, "onStart: try")
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: try")
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: try")
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop: try")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy: try")
    }
}
