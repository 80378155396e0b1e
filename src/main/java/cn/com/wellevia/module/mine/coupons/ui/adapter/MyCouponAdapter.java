/*
 * Renders each CouponModel as a coupon card with its validity dates, name, remark, worth text, a
 * discount tag, a look that depends on activation, and a near-expiry flag. convert first resets
 * the use button to its enabled style. It then disables the button if the start time is still
 * ahead, and hides it for coupons whose status is not "activated". The button opens a dialog that
 * can lead to MainActivity. Tapping the card shows a RangCourseWindow for that coupon. setCoupons
 * swaps the list that getItemCount and convert read.
 */
package cn.com.wellevia.module.mine.coupons.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.mine.coupons.bean.CouponModel;
import cn.com.wellevia.module.mine.coupons.ui.window.RangCourseWindow;
import cn.com.wellevia.ui.MainActivity;

import com.g.a.f.i;
import com.norrivio.baselib.util.ActivityStarter;
import com.norrivio.baselib.widget.CommonDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCouponAdapter extends AutoRVAdapter {
   private List<CouponModel> coupons;
   private Context context;
    /**
     * startAt and expiryAt must match this pattern. Otherwise ParseException is caught and
     * printed, and the button or flag keeps whatever state it had before.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public MyCouponAdapter(Context context, List<CouponModel> data) {
        super(context, data);
         this.coupons=data;
         this.context = context;
    }
    /**
     * Replaces the list read by getItemCount and convert and redraws every row.
     */
    public void setCoupons(List<CouponModel> my) {
          this.coupons=my;
          notifyDataSetChanged();
    }
    @Override
    public int getItemLayoutId(int viewType) {
         return R.layout.item_coupon;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void convert(final ViewHolder holder, final int position) {
         TextView tv_date=holder.getTextView(R.id.tv_coupon_date);
         Button button=holder.getButton(R.id.bt_use);
         TextView tv_title=holder.getTextView(R.id.tv_coupon_title);
         TextView tv_rank=holder.getTextView(R.id.tv_condition);
         TextView tv_value=holder.getTextView(R.id.tv_value);
         TextView tv_agio=holder.getTextView(R.id.tv_flag);
         ImageView iv_coupon_left_flag=holder.getImageView(R.id.im_flag);
         RelativeLayout re_left=(RelativeLayout) holder.getView(R.id.re_left);
         // The button is reset on every bind, because a recycled row may still carry the greyed,
         // disabled state of a coupon that had not started.
         button.setBackgroundResource(R.drawable.app_button_23_2eb8d0);
         button.setTextColor(context.getResources().getColor(R.color.color_2EB8D0));
         button.setEnabled(true);
         button.setClickable(true);
         String startAt = coupons.get(position).getStartAt();
         String expiryAt = coupons.get(position).getExpiryAt();
         // When i.b(expiryAt) is true, the long-term label is shown and startAt is never checked,
         // so the button stays enabled.
         if (i.b(expiryAt)) {
            tv_date.setText("长期有效");
         }else {
             String textDate="";
             // In this branch i.b(expiryAt) is already false, so endDate is the text before the
             // first space, the day part of a yyyy-MM-dd HH:mm:ss value. The value must contain a
             // space, or substring throws.
             String endDate = i.b(expiryAt)?"":expiryAt.substring(0, expiryAt.indexOf(" "));
             if (i.b(startAt)) {
                 // With no start time the text is only "至" and the end day; otherwise it reads
                 // start day, dash, end day.
                 textDate="至"+endDate;
             }else {
                 textDate=startAt.substring(0,startAt.indexOf(" "))+" - "+endDate;
                 try {
                     Date start = dateFormat.parse(startAt);
                     Date currentDate=new Date();//获取比较时间
                     // A coupon that has not started yet gets a grey, disabled button, while the
                     // date text is still shown.
                     if (currentDate.before(start)) {//判断当前时间点是否早于开始时间点
                         button.setEnabled(false);
                         button.setClickable(false);
                         button.setBackgroundResource(R.drawable.app_button_23_eeeeee);
                         button.setTextColor(context.getResources().getColor(R.color.color_999999));
                     }else{
                         button.setClickable(true);
                         button.setEnabled(true);
                     }
                 } catch (ParseException e) {
                     e.printStackTrace();
                 }
             }
             tv_date.setText(textDate);
         }
         tv_title.setText(coupons.get(position).getName());
         tv_rank.setText(coupons.get(position).getRemark());
         tv_value.setText(coupons.get(position).getWorthDesc());
         String worthDesc = coupons.get(position).getWorthDesc();
         // The tag is hidden only when the worth text contains 折. It stays visible otherwise,
         // including when i.b(worthDesc) is true.
         if (!i.b(worthDesc)&&worthDesc.contains("折")) {
             tv_agio.setVisibility(View.GONE);
         }else{
             tv_agio.setVisibility(View.VISIBLE);
         }
         //判断优惠券是否激活，未激活置灰
         if("activated".equals(coupons.get(position).getStatus())){
             button.setVisibility(View.VISIBLE);
             tv_title.setTextColor(context.getResources().getColor(R.color.color_333333));
             tv_date.setTextColor(context.getResources().getColor(R.color.color_333333));
             re_left.setBackgroundResource(R.mipmap.icon_yhq_bg);
             //72小时内过期则显示标记
             if (!i.b(expiryAt)) {
                 try {
                     Date parse = dateFormat.parse(expiryAt);
                     Date currernt=new Date();
                     long zeroTime = parse.getTime()-currernt.getTime();//时间戳相差
                     // Integer division truncates. Three days and one minute left gives 72, so the
                     // flag is hidden, while 71 hours 59 minutes gives 71 and shows it. An expired
                     // coupon gives a negative count and also shows the flag.
                     int hour = (int) (zeroTime/(1000*60*60));
                     if (hour < 72) {
                         iv_coupon_left_flag.setVisibility(View.VISIBLE);
                     }else {
                         iv_coupon_left_flag.setVisibility(View.GONE);
                     }
                 } catch (ParseException e) {
                     e.printStackTrace();
                 }
             }else{
                 iv_coupon_left_flag.setVisibility(View.GONE);
             }
         }else{
             // Coupons that are not activated get no button, no flag, grey text and the inactive
             // background.
             button.setVisibility(View.GONE);
             iv_coupon_left_flag.setVisibility(View.GONE);
             tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
             tv_date.setTextColor(context.getResources().getColor(R.color.color_999999));
             re_left.setBackgroundResource(R.mipmap.icon_yhq_bg_non);
         }
        // Both listeners are reassigned on every bind, so a recycled row acts on its current
        // coupon.
        button.setOnClickListener(v -> showCourseDialog(v));
        holder.getView(R.id.rl_container).setOnClickListener(v -> showRangWindow(position, tv_date, v));
    }
    //提示去选课
    private void showCourseDialog(View v) {
        // Confirming runs goToMain.
        new CommonDialog.Builder(context).setMessage("请去挑选要购买的课程，下单时候选用本券即可。").setMessageColor(R.color.color_2EB8D0)
                .setNegativeText("等下再说").setPositiveText("去选课").withCancelButton().setOnConfirmListener(this::goToMain).create().show();
    }
    private void goToMain(View v) {
        ActivityStarter.start(context, MainActivity.class,true);
    }

    private void showRangWindow(int position, TextView tv_date, View v) { //适用课程显示
        // The window is shown at bottom gravity with no offset, anchored on tv_date.
        new RangCourseWindow(coupons.get(position), context).showAtLocation(tv_date, Gravity.BOTTOM, 0, 0);
    }
}
