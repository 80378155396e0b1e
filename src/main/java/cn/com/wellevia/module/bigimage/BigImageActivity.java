/*
 * Shows a full-screen, swipeable gallery of the images passed in the launching intent, with a top
 * bar and, when a non-zero work id is given, a bottom bar with title, teacher score and a like
 * control. init copies the images, fills the bars, loads the bar animations and attaches a pager
 * adapter. The adapter's tap and drag callbacks animate the bars in and out, and isChildIn records
 * whether a tap has hidden them. For a non-zero work id the like count and state are fetched
 * through ApiClient into onLikeDataLoaded. Tapping the like area posts a like, and the response
 * goes to onPraiseSuccess.
 */
package cn.com.wellevia.module.bigimage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.bean.Dynamic;
import cn.com.wellevia.util.StatusBarHelper;
import cn.com.wellevia.module.bigimage.adapter.BigImagePagerAdapter;
import cn.com.wellevia.widget.photoview.attacher.PhotoViewListeners.OnAttacherTouchListener;
import cn.com.wellevia.widget.photoview.attacher.PhotoViewListeners.OnPhotoTapListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 大图预览
 */
public class BigImageActivity extends BaseFreedomActivity implements View.OnClickListener {
    // 底部布局向外消失
    public Animation animBottomOut = null;
    // 底部布局向里显现
    public Animation animBottomIn = null;
    // 顶部布局向里显现
    public Animation animTopIn = null;
    // 顶部布局向外消失
    public Animation animTopOut = null;
    private FrameLayout baseLayout;
    private ViewPager viewPager;
    private RelativeLayout topLayout, bottomLayout;
    private LinearLayout praiseContent;
    private TextView teacherScore, praiseNum, title, imgNum;
    private ImageView back, praise;
    /**
     * Filled once in init and handed to the adapter as the same list, so images.size() in the
     * counter matches the adapter's page count.
     */
    private List<Dynamic.AppImages> images = new ArrayList<>();
    private int currentPosition;
    /**
     * True while a tap has hidden the bars; a drag hides them without setting it, so onDragCancel
     * can tell whether they were showing before.
     */
    private boolean isChildIn = false;
    private BigImagePagerAdapter bigImagePagerAdapter;
    private RatingBar ratingBar;
    /**
     * Taken from the "id" extra; 0 means there is no work, which hides the bottom bar, skips the
     * like fetch and skips bottom-bar animations.
     */
    private int workId;
    /**
     * Set by onLikeDataLoaded from the server and by onPraiseSuccess; while it is false, tapping
     * the like area sends a like request.
     */
    private boolean hasPraise;
    private int score;

    @Override
    protected void findViewById() {
        baseLayout = findViewById(R.id.fl_root);
        viewPager = findViewById(R.id.vp_big_img);
        topLayout = findViewById(R.id.rl_big_img_top);
        bottomLayout = findViewById(R.id.rl_big_img_bottom);
        praiseContent = findViewById(R.id.ll_big_img_praise);
        teacherScore = findViewById(R.id.tv_big_img_score);
        praise = findViewById(R.id.iv_big_img_praise);
        praiseNum = findViewById(R.id.tv_big_img_praise);
        ratingBar = findViewById(R.id.rb_big_img_score);
        back = findViewById(R.id.iv_big_img_back);
        title = findViewById(R.id.tv_big_img_name);
        imgNum = findViewById(R.id.tv_big_img_num);
    }

    @Override
    protected void init() {
        // Requires the intent to carry a list under "images", because ArrayList.addAll throws on
        // null; the views must already be bound by findViewById, since initUI and initAdapter use
        // them.
        images.addAll((List<Dynamic.AppImages>) getIntent().getSerializableExtra("images"));
        workId = getIntent().getIntExtra("id", 0);
        // initUI branches on workId, so workId has to be read before this call.
        initUI();
        initAniamtion();
        initAdapter();
        if (0 != workId) {
            loadData(workId);
        }
    }


    private void initUI() {
        // Without a work id the whole bottom bar is removed and its title, rating and counter are
        // left as laid out.
        if (workId == 0) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            title.setText(getIntent().getStringExtra("title"));
            score = getIntent().getIntExtra("score", 0);
            ratingBar.setRating(score);
            // 标示ABCD
            switch (score) {
                default:
                    teacherScore.setText("老师评分：无");
                    break;
                case 1:
                    teacherScore.setText("老师评分：D");
                    break;
                case 2:
                    teacherScore.setText("老师评分：C");
                    break;
                case 3:
                    teacherScore.setText("老师评分：B");
                    break;
                case 4:
                    teacherScore.setText("老师评分：A");
                    break;
            }
            // The counter starts on the first page, and onPageSelected keeps it current after
            // swipes.
            imgNum.setText("1/" + images.size());
        }
    }

    private void initAdapter() {

        bigImagePagerAdapter = new BigImagePagerAdapter(mContext, images);
        // A drag hides the bars without touching isChildIn, so a cancelled drag brings them back
        // only if they were visible when it started.
        bigImagePagerAdapter.setTapListener(new OnPhotoTapListener() {
            private Drawable dragBackground;

            @Override
            public void onDragStart() {
                // Saves the root background and clears it so whatever lies behind the activity
                // shows through while dragging; onDragCancel puts the saved drawable back.
                dragBackground = baseLayout.getBackground();
                baseLayout.setBackgroundDrawable(null);
                baseLayout.setBackgroundColor(Color.TRANSPARENT);
                if (!isChildIn) {
                    childrenViewsOut();
                }
            }

            @Override
            public void onViewTap(View view, float x, float y) {
                // Each tap flips the bars: hidden bars animate in, visible bars animate out, and
                // isChildIn is updated to match.
                if (topLayout != null && bottomLayout != null) {
                    if (isChildIn) {
                        childrenViewsIn();
                        isChildIn=false;
                    } else {
                        childrenViewsOut();
                        isChildIn=true;
                    }
                }
            }

            @Override
            public void onDragCancel() {
                baseLayout.setBackgroundDrawable(dragBackground);
                if (!isChildIn) {
                    childrenViewsIn();
                }
            }
        });
        // Every callback here is empty, and shouldHandleTouch returns true for every touch.
        bigImagePagerAdapter.setTouchListener(new OnAttacherTouchListener() {
            @Override
            public void onTouchStart() {

            }

            @Override
            public void onTouchMove() {

            }

            @Override
            public void onTouchEnd() {

            }

            @Override
            public void onTouchCancel() {

            }

            @Override
            public void onScale() {

            }

            @Override
            public boolean shouldHandleTouch() {
                return true;
            }
        });
        // Both listeners are set before the adapter is attached because the adapter reads them
        // when it builds each page.
        viewPager.setAdapter(bigImagePagerAdapter);
    }


    // 顶部和底部布局动画效果初始化
    private void initAniamtion() {
        animBottomOut = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_out);
        animBottomIn = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_in);
        animTopIn = AnimationUtils.loadAnimation(mContext, R.anim.top_fade_in);
        animTopOut = AnimationUtils.loadAnimation(mContext, R.anim.top_fade_out);
        // setFillAfter keeps each bar in its final animated state; this is what keeps the bars
        // hidden after an out animation, because childrenViewsOut never changes their visibility.
        animBottomOut.setFillAfter(true);
        animBottomIn.setFillAfter(true);
        animTopIn.setFillAfter(true);
        animTopOut.setFillAfter(true);
    }

    // 初始状态之外的状态显现
    private void childrenViewsIn() {
        // The like area is clickable only while the bars are shown; childrenViewsOut disables it
        // so taps on the hidden bar do not send likes.
        praiseContent.setClickable(true);
        topLayoutIn();
        if (workId != 0)
            bottomLayoutIn();
    }

    // 初始状态之外的状态消失
    private void childrenViewsOut() {
        praiseContent.setClickable(false);
        // onDestroy nulls the animations, so a callback arriving after destroy skips the animation
        // instead of starting a null one.
        if (animTopOut != null) {
            topLayout.startAnimation(animTopOut);
        }
        // With no work id the bottom bar is GONE, so only the top bar animates out.
        if (workId == 0)
            return;
        if (animBottomOut != null) {
            bottomLayout.startAnimation(animBottomOut);
        }
    }

    // 顶部布局显现
    private void topLayoutIn() {
        if (animTopIn != null) {
            // The view is made visible before the animation starts so that the in animation is
            // drawn.
            topLayout.setVisibility(View.VISIBLE);
            topLayout.startAnimation(animTopIn);
        }
    }

    // 底部布局显现
    private void bottomLayoutIn() {
        if (animBottomIn != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.startAnimation(animBottomIn);
        }
    }

    @Override
    protected void loadViewLayout() {
        // From Android M the layout extends under the system bars and the navigation bar is hidden
        // in sticky immersive mode; from Lollipop the status bar is made transparent before the
        // content view is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.transparentStatusBar = true;
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparents));
            StatusBarHelper.setStatusBarMode(false, this);
        }
        setContentView(R.layout.activity_big_image);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_big_img_back:
                finish();
                break;
            case R.id.ll_big_img_praise:
                // The liked look is shown at once, but hasPraise and the count change only when
                // onPraiseSuccess runs.
                if (!hasPraise) {
                    praiseWork();
                    praiseContent.setBackgroundResource(R.drawable.app_big_praised);
                    praise.setImageResource(R.mipmap.icon_praise_2);
                    praiseNum.setTextColor(getResources().getColor(R.color.color_FFD60F));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the animations makes the null checks in the show and hide helpers skip any later
        // animation.
        animBottomOut = null;
        animBottomIn = null;
        animTopIn = null;
        animTopOut = null;
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
        praiseContent.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: position 2 of five images shows "3/5".
                currentPosition = position;
                imgNum.setText((currentPosition + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 数据获取
     */
    private int praiseNumber;

    /**
     * Handles the response from loadData. A null response leaves the like area unchanged, and
     * missing fields default to 0 likes and not liked. A liked state sets the filled icon, the
     * liked background and yellow text; otherwise the unliked set is applied.
     */
    final void onLikeDataLoaded(JSONObject obj) {
        if (null != obj) {
            praiseNumber = obj.optInt("likeNum", 0);
            hasPraise = obj.optBoolean("liked", false);
            praiseNum.setText("" + praiseNumber);
            if (hasPraise) {
                praise.setImageResource(R.mipmap.icon_praise_2);
                praiseContent.setBackgroundResource(R.drawable.app_big_praised);
                praiseNum.setTextColor(getResources().getColor(R.color.color_FFD60F));
            } else {
                praise.setImageResource(R.mipmap.icon_praise_1);
                praiseContent.setBackgroundResource(R.drawable.app_big_praise);
                praiseNum.setTextColor(getResources().getColor(R.color.withe));
            }
        }
    }

    /**
     * The response body is ignored. The count shown is praiseNumber + 1 and praiseNumber itself is
     * not changed, so the display is one above the value that loadData returned.
     */
    final void onPraiseSuccess(JSONObject obj) {
        hasPraise = true;
        praise.setImageResource(R.mipmap.icon_praise_2);
        praiseNum.setText("" + (praiseNumber + 1));
    }


    /**
     * 查看点赞数和点赞状态
     *
     * @param id 作品id
     */
    private void loadData(int id) {
        // Sends the id as a string, and the response is passed to onLikeDataLoaded.
        ApiClient.create(ApiClient.QUESTION_LIKE_INFO).addParam("questionId", id + "")
                .setCallback(this::onLikeDataLoaded).execute(JSONObject.class);
    }

    /**
     * 点赞
     */
    private void praiseWork() {
        // Posts a like for workId as an int, and the response is passed to onPraiseSuccess.
        ApiClient.create(ApiClient.QUESTION_LIKE).addParam("questionId", workId)
                .setCallback(this::onPraiseSuccess).execute(JSONObject.class);
    }
}
