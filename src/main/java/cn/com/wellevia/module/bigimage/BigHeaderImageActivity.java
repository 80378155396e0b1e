/*
 * Shows one image full screen in a zoomable PhotoView, with a top bar holding a back button; the
 * image address comes from the "head" intent extra. loadViewLayout sets immersive window flags and
 * the content view, findViewById looks up views in that layout, init loads the image and the
 * animations, and setListener wires the taps. The layout must therefore be set before the lookups
 * run. Tapping the photo toggles the top bar by fading it in or out, and isChildIn records whether
 * the bar is currently hidden.
 */
package cn.com.wellevia.module.bigimage;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.util.StatusBarHelper;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.widget.photoview.PhotoView;
import cn.com.wellevia.widget.photoview.core.PhotoViewListeners;

public class BigHeaderImageActivity extends BaseFreedomActivity implements View.OnClickListener {
    private ImageView back;
    private TextView title;
    private TextView imgNum;
    private PhotoView photoView;

    private RelativeLayout topLayout;
    private FrameLayout baseLayout;
    /*****
     * 动画
     **********/
    public Animation animBottomOut = null;
    public Animation animBottomIn = null;
    public Animation animTopIn = null;
    public Animation animTopOut = null;
    /**
     * 上下布局是否消失,默认false
     **/
    private boolean isChildIn = false;

    /**
     * 显示顶部view
     */
    private void childrenViewsIn() {

        // Only the top bar is animated back in.
        topLayoutIn();

    }

    /**
     * Starts only the fade-out and leaves visibility unchanged; because fillAfter is set, the bar
     * stays at the animation's end state.
     */
    private void childrenViewsOut() {
        if (animTopOut != null) {
            topLayout.startAnimation(animTopOut);
        }
    }

    /**
     * 初始化动画
     */
    private void initAniamtion() {
        // Loaded in init; until then the fields are null, and the null checks in topLayoutIn and
        // childrenViewsOut make taps do nothing.
        animBottomOut = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_out);
        animBottomIn = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_in);
        animTopIn = AnimationUtils.loadAnimation(mContext, R.anim.top_fade_in);
        animTopOut = AnimationUtils.loadAnimation(mContext, R.anim.top_fade_out);

        // 设置动画结束后是否保持动画最后的状态
        animBottomOut.setFillAfter(true);
        animBottomIn.setFillAfter(true);
        animTopIn.setFillAfter(true);
        animTopOut.setFillAfter(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_big_img_back:
                finish();
                break;
        }
    }


    private void initUI() {
        // A single image has no name or index, so the title is cleared and the counter hidden.
        title.setText("");
        imgNum.setVisibility(View.GONE);
    }

    @Override
    protected void findViewById() {
        baseLayout = findViewById(R.id.fl_root);
        topLayout = findViewById(R.id.rl_big_img_top);
        back = findViewById(R.id.iv_big_img_back);
        title = findViewById(R.id.tv_big_img_name);
        imgNum = findViewById(R.id.tv_big_img_num);
        photoView = findViewById(R.id.pv_big_head);
    }

    @Override
    protected void init() {
        // The image address is read from the "head" extra and passed to ImageLoader together with
        // the default avatar resource.
        String head = getIntent().getStringExtra("head");
        initUI();
        initAniamtion();
        ImageLoader.getInstance().display(mContext, photoView, head, R.mipmap.img_default_avatar);
    }

    @Override
    protected void loadViewLayout() {
        // From API 23 the layout extends behind the status and navigation bars and the navigation
        // bar is hidden; IMMERSIVE_STICKY lets it reappear briefly on a swipe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//M代表6.0，flag逻辑或
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Sets the same static StatusBarHelper flag that LoginActivity sets, then makes the
            // status bar transparent.
            StatusBarHelper.transparentStatusBar = true;
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparents));
            StatusBarHelper.setLightStatusBar(false, this);
        }
        // The content view is set here, so findViewById can only run after this method.
        setContentView(R.layout.activity_head_image);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once these are null, the null checks in childrenViewsOut and topLayoutIn make any tap
        // arriving after destroy do nothing.
        animBottomOut = null;
        animBottomIn = null;
        animTopIn = null;
        animTopOut = null;
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
        photoView.setOnViewTapListener(new PhotoViewListeners.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Each tap flips the bar: when hidden it fades back in, when shown it fades out,
                // and isChildIn is updated to match.
                if (topLayout != null) {
                    if (isChildIn) {
                        childrenViewsIn();
                        isChildIn = false;
                    } else {
                        childrenViewsOut();
                        isChildIn = true;
                    }
                }
            }

            // When a tap is cancelled while the bar shows, the fade-in is replayed and the flag is
            // left unchanged.
            @Override
            public void onTapCancel() {
                //当前为显示
                if (!isChildIn) {
                    //显示子view
                    childrenViewsIn();
                }
            }

            @Override
            public void onOutsideTap() {
                //当前为显示
                baseLayout.setBackgroundColor(Color.TRANSPARENT);
                // An outside tap also makes the root background transparent, then hides the bar
                // only if it is showing, so repeated outside taps do not restart the fade-out.
                if (!isChildIn) {
                    //隐藏子view
                    childrenViewsOut();
                    isChildIn = true;
                }
            }
        });

        photoView.setPhotoViewAttacherTouchLListener(new PhotoViewListeners.OnAttacherTouchListener() {
            @Override
            public boolean onDoubleTapEvent() {
                return true;
            }

            @Override
            public void onLongPress() {

            }

            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchCancel() {

            }

            @Override
            public void onTouchUp() {

            }

            @Override
            public void onTouchMove() {

            }
        });
    }

    /**
     * 顶部view动画
     */
    private void topLayoutIn() {
        if (animTopIn != null) {
            // Made visible before the fade-in starts, so the animation plays on a shown view.
            topLayout.setVisibility(View.VISIBLE);
            topLayout.startAnimation(animTopIn);
        }
    }


}
