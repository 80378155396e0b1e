/*
 * Binds each CouponModel in couponList to an ItemCouponBinding row. initData fills one position's
 * texts, date range, use-button state and expiry flag, and registerEvent attaches click handlers
 * to a binding. The two share the row position through rlContainer's tag: initData writes it and
 * the container click reads it to find the coupon. All date parsing goes through the single
 * dateFormat field.
 */
package cn.com.wellevia.module.mine.coupons.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemCouponBinding
import cn.com.wellevia.module.mine.coupons.bean.CouponModel
import cn.com.wellevia.module.mine.coupons.ui.window.RangCourseWindow
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Describe: 优惠券Adapter
 *
 */
class CouponAdapter(
    val context: Context,
    private val couponList: ArrayList<CouponModel> = ArrayList()
) : AbsAdapter<ItemCouponBinding>(context) {

    /**
     * Parses the full activateAt and expiryAt timestamps. The text shown on screen keeps only the
     * part before the first space, which is the date.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * Returns the backing list itself, so changes a caller makes to it change what the adapter
     * shows and counts.
     */
    val data: ArrayList<CouponModel>
        get() {
            return couponList
        }

    override fun getLayoutId() = R.layout.item_coupon

    override fun getItemCount() = couponList.size

    override fun registerEvent(binding: ItemCouponBinding?) {
        binding?.let {
            // Every coupon shows the same confirmation dialog. Confirming is handled by the shared
            // CouponUseConfirmListener instance, so no coupon data reaches it.
            binding.btUse.delayClick {
                NormalDialog.Builder(context)
                    .setMessage("请去挑选要购买的课程，下单时候选用本券即可。")
                    .setComfirmColor(R.color.color_2EB8D0)
                    .setCancelText("等下再说")
                    .setComfirmText("去选课")
                    .warm()
                    .setListener(CouponUseConfirmListener.instance)
                    .create()
                    .show()
            }
            binding.rlContainer.delayClick {
                // The tag holds the position initData last wrote for this binding. The click
                // therefore resolves the coupon shown now, not the one present when the handler
                // was attached.
                val couponModel = data[it.tag as Int]
                val showCourse = RangCourseWindow(couponModel, context)
                showCourse.showAtLocation(binding.rlContainer, Gravity.BOTTOM, 0, 0)

            }
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun initData(binding: ItemCouponBinding?, position: Int) {
        val model = couponList[position]
        binding?.let {
            binding.rlContainer.tag = position
            // Resets the button to its enabled look first, because only the not-yet-active branch
            // below disables it. Without this reset, a binding would keep a previous coupon's
            // disabled state.
            binding.btUse.isEnabled = true
            binding.btUse.isClickable = true
            binding.btUse.setBackgroundResource(R.drawable.app_button_23_2eb8d0)
            binding.btUse.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.color_2EB8D0,
                    null
                )
            )
            // An empty expiryAt shows a no-end-date label. Otherwise the text is the expiry date
            // alone when activateAt is empty, or activation date, a dash and then the expiry date.
            binding.tvCouponDate.text = if (model.expiryAt.isEmpty()) {
                "长期有效"
            } else {
                val expiryAt =
                    model.expiryAt.substring(0, model.expiryAt.indexOf(" "))

                if (model.activateAt.isEmpty()) {
                    "至$expiryAt"
                } else {
                    val activateAt =
                        model.activateAt.substring(0, model.activateAt.indexOf(" "))
                    val dateRange = "$activateAt - $expiryAt"
                    // Only coupons with both dates can be marked not yet active. If parsing fails,
                    // the button stays enabled and the date range is still shown.
                    try {
                        val value = dateFormat.parse(model.activateAt)
                        //未开售
                        if (value != null && value.after(Date())) {
                            binding.btUse.isEnabled = false
                            binding.btUse.isClickable = false
                            binding.btUse.setBackgroundResource(R.drawable.app_button_23_eeeeee)
                            binding.btUse.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.color_999999,
                                    null
                                )
                            )
                        } else {
                            binding.btUse.isClickable = true
                            binding.btUse.isEnabled = true
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    dateRange
                }
            }
            binding.tvCouponTitle.text = model.name
            binding.tvCondition.text = model.remark
            binding.tvValue.text = model.worthDesc
            // Only the "activated" status gets the use button, dark text, the normal background
            // and a possible expiry flag. Any other status, including an empty one, is greyed out.
            if ("activated" == model.status) {
                binding.btUse.visibility = View.VISIBLE
                binding.tvCouponTitle.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.color_333333,
                        null
                    )
                )
                binding.tvCouponDate.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.color_333333,
                        null
                    )
                )
                binding.reLeft.setBackgroundResource(R.mipmap.icon_yhq_bg)
                if (model.expiryAt.isNotEmpty()) {
                    try {
                        val value = dateFormat.parse(model.expiryAt)
                        value?.let {
                            // The hours left are truncated toward zero. For example, 71.9 hours
                            // gives 71, so the flag shows, while 72.5 hours gives 72, so it is
                            // hidden. An already passed expiry gives a negative count and also
                            // shows the flag.
                            val time = ((it.time - Date().time) / (3600 * 1000)).toInt()
                            if (time >= 72) {
                                binding.imFlag.visibility = View.GONE
                            } else {
                                binding.imFlag.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                } else {
                    // A coupon with no expiry never gets the expiry flag.
                    binding.imFlag.visibility = View.GONE
                }
            } else {
                // The flag is hidden here too, so a binding reused from an activated coupon
                // doesn't keep it.
                binding.btUse.visibility = View.GONE
                binding.imFlag.visibility = View.GONE
                binding.tvCouponTitle.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.color_999999,
                        null
                    )
                )
                binding.tvCouponDate.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.color_999999,
                        null
                    )
                )
                binding.reLeft.setBackgroundResource(R.mipmap.icon_yhq_bg_non)
            }
        }
    }
}
