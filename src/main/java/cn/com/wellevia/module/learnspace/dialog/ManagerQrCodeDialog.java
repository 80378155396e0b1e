/*
 * Full-screen modal dialog that shows a class manager's QR image and two actions, close and "go to
 * class". The constructor stores the bean and the callback and then builds everything in initView.
 * initView inflates and binds the layout, sizes the window to the screen, styles the button text,
 * wires the click handlers and starts the image load. Both handlers notify the optional
 * ClickGoClass listener first and then dismiss, so the listener runs while the dialog is still
 * showing.
 */
package cn.com.wellevia.module.learnspace.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.DialogManagerQrCodeBinding;
import cn.com.wellevia.module.learnspace.bean.ManagerQrCodeBean;
import cn.com.wellevia.widget.guide.util.ScreenUtils;

import com.norrivio.baselib.glide.GlideImageLoader;

public class ManagerQrCodeDialog extends Dialog {
    private DialogManagerQrCodeBinding binding;
    private View contentView;
    private ManagerQrCodeBean qrCodeBean;
    private ClickGoClass clickListener;


    /**
     * qrCodeBean and clickListener must be assigned before initView, because initView reads the
     * bean for the image and the click handlers read both.
     */
    public ManagerQrCodeDialog(Context context, int theme, ManagerQrCodeBean qrCodeBean, ClickGoClass clickListener) {
        super(context, theme);
        this.qrCodeBean = qrCodeBean;
        this.clickListener = clickListener;
        initView(context);
    }

    /**
     * 初始化布局尺寸
     */
    private void initView(Context con) {
        // The view is inflated with a null parent, and its root is then both bound for data
        // binding and set as the dialog's content.
        contentView = LayoutInflater.from(con).inflate(R.layout.dialog_manager_qr_code, null);
        binding = DataBindingUtil.bind(contentView);
        setContentView(contentView);
        // Touching outside does not close the dialog, so the close icon and the go-class button
        // are the only on-screen ways out.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width and height are set to the full screen size in pixels, and gravity keeps the
        // content centred.
        lp.width = ScreenUtils.getScreenWidth(con);
        lp.height = ScreenUtils.getScreenHeight(con);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);

        SpannableString spannableString = new SpannableString("前往班级（我已添加微信）");
        // The true flag makes the sizes dip values: characters 0 to 3 (the first four) are drawn
        // at 12dip, and index 4 through the end at 10dip.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(absoluteSizeSpan, 0, 4, 0);
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(absoluteSizeSpan2, 4, spannableString.length(), 0);
        binding.btnGoClass.setText(spannableString);

        binding.ivClose.setOnClickListener(view -> onCancelClick(view));
        binding.btnGoClass.setOnClickListener(view -> onGoClassClick(view));

        // Throws if the bean's group class is null, and loads whatever string managerQrCode holds
        // into the QR image view.
        GlideImageLoader.getInstance().loadImage(con, binding.ivQrCode, qrCodeBean.getGroupClass().getManagerQrCode());
    }

    private void onCancelClick(View view){
        if (clickListener != null) {
            clickListener.onCancel();
        }
        dismiss();
    }

    private void onGoClassClick(View view){
        if (clickListener != null) {
            // Passes the group-class int id as gcId and the outer bean's long id as linkId.
            clickListener.onClickGoClass(qrCodeBean.getGroupClass().getId(), qrCodeBean.getId());
        }
        dismiss();
    }

    /**
     * Callback for the two outcomes; exactly one method fires per dismissing click, and neither
     * fires if the listener passed in is null.
     */
    public interface ClickGoClass {

        void onCancel();

        void onClickGoClass(int gcId, long linkId);
    }
}
