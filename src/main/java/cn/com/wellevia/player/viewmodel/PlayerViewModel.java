/*
 * Drives a course video player screen: it loads the course detail, numbers the lessons and picks
 * the one to play, checks the buy, lock and expiry status, opens order pages, and loads, styles
 * and sends bullet comments on a DanmakuView. request() has to run first, because playNext,
 * jumpToOrder and the status checks read the courseVo it fills. settingDamuku() has to run before
 * getDamuku or sendDamuku show anything, since both skip the view while damukuContext is null.
 * Network callbacks write the observable fields and SingleLiveEvents, which the bound layout and
 * observers read.
 */
package cn.com.wellevia.player.viewmodel;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.com.wellevia.api.CourseApi;
import cn.com.wellevia.api.bean.ChaptersVo;
import cn.com.wellevia.api.bean.CourseDetailVo;
import cn.com.wellevia.api.bean.Danmu;
import cn.com.wellevia.api.bean.DevilByCourse;
import cn.com.wellevia.api.bean.DevilExpiryTime;
import cn.com.wellevia.api.bean.PeriodsVo;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.tencentim.event.ShowMsgEvent;
import cn.com.wellevia.player.api.PlayerApi;
import cn.com.wellevia.ui.MainActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.BiliDanmukuParser;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.BilibiliDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.PolyvDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuInfo;
import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.base.SingleLiveEvent;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.util.GsonUtils;
import com.norrivio.baselib.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class PlayerViewModel extends BaseViewModel {
    public String courseId;
    public ObservableBoolean playState = new ObservableBoolean();
    public ObservableBoolean showBuy = new ObservableBoolean();
    public ObservableBoolean showLogin = new ObservableBoolean();
    public ObservableBoolean flushView = new ObservableBoolean();
    public ObservableBoolean showReplay = new ObservableBoolean();
    public ObservableBoolean showDamu = new ObservableBoolean();
    public ObservableBoolean isLand = new ObservableBoolean();
    public ObservableBoolean lock = new ObservableBoolean();
    public ObservableBoolean expired = new ObservableBoolean();
    public ObservableBoolean landscape = new ObservableBoolean();
    public ObservableBoolean control = new ObservableBoolean();
    public SingleLiveEvent<Long> addNoteEvent = new SingleLiveEvent<>();
    /**
     * Zero means no lesson was asked for; request() then replaces it with the server's
     * last-learned lesson id.
     */
    public long periodId;
    public String classId;
    public CourseDetailVo courseVo;
    public ObservableField<PeriodsVo> periodVo = new ObservableField<>();
    public boolean autoPlay;
    public boolean showNewPlay;
    public SingleLiveEvent<Integer> toPosEvent = new SingleLiveEvent<>();
    public int position;
    public boolean flowPlay;
    public boolean autoNext;
    public SingleLiveEvent<Object> showDevilList = new SingleLiveEvent<>();
    public DanmakuContext damukuContext;
    public boolean damuState = true;
    public transient boolean isPlay;
    public SingleLiveEvent<Object> toQuestionList = new SingleLiveEvent<>();

    public PlayerViewModel(Application application) {
        super(application);
    }

    /**
     * The two status checks are started before the lesson loop and answer on their own, so their
     * flags may be set before or after periodVo.
     */
    public void request() {
        PlayerApi.getInstance().getCourseDetail(courseId, json -> {
            courseVo = GsonUtils.jsonToBean(json, CourseDetailVo.class);
            checkDevilExpiry();
            checkCourseAvailable2();
            // Falls back to the last-learned lesson only when the caller gave no lesson id.
            if (periodId == 0) {
                periodId = courseVo.getLastLearnPeriodId();
            }

            PeriodsVo first = null;
            int i = 0;
            for (ChaptersVo chaptersVo : courseVo.getChapters()) {
                i++;
                int q = 0;
                for (PeriodsVo periodsVo : chaptersVo.getPeriods()) {
                    q++;
                    periodsVo.setCourseId(courseVo.getId());
                    // Counters are 1-based per chapter and per lesson, so lesson "Intro", second
                    // in the third chapter, becomes "3-2 Intro"; courseVo is parsed fresh on each
                    // call, so repeated requests do not stack prefixes.
                    periodsVo.setName(i + "-" + q + " " + periodsVo.getName());
                    // If no lesson matches a nonzero periodId, periodVo keeps its earlier value.
                    if (periodId == periodsVo.getId()) {
                        periodVo.set(periodsVo);
                    }
                    if (null == first) {
                        first = periodsVo;
                    }
                }
            }
            flushView.notifyChange();
            // Only when the id is still zero after the fallback is the first lesson of the first
            // non-empty chapter chosen; this runs after flushView is notified, and periodId stays
            // zero.
            if (periodId == 0 && first != null) {
                periodVo.set(first);
            }
        });
    }

    /**
     * Walks all lessons in chapter order, across chapter borders; with nothing selected it picks
     * the very first lesson, otherwise only when autoNext is on does it move to the lesson after
     * the current one. Example: lessons A, B, C with B current: B sets find, then C is selected;
     * with C current, nothing changes.
     */
    public void playNext() {
        if (null == courseVo) {
            return;
        }
        boolean find = false;
        PeriodsVo periodsVo = periodVo.get();
        List<ChaptersVo> chaptersVos = courseVo.getChapters();
        if (null != chaptersVos) {
            for (ChaptersVo chaptersVo : chaptersVos) {
                List<PeriodsVo> periodsVos = chaptersVo.getPeriods();
                if (null != periodsVos) {
                    for (PeriodsVo vo : periodsVos) {
                        if (null == periodsVo) {
                            periodVo.set(vo);
                            return;
                        }
                        // Tested before the id match so that the matching lesson itself is never
                        // re-selected, only its successor.
                        if (autoNext && find) {
                            periodVo.set(vo);
                            return;
                        }
                        if (vo.getId().equals(periodsVo.getId())) {
                            find = true;
                        }
                    }
                }
            }
        }
    }

    public void getPackageId(BaseResponseListener<String> listener) {
        CourseApi.getInstance().getSpecialIds(courseId, listener);
    }

    /**
     * Fills the :id and :type placeholders of the confirm-order URL template and opens it in
     * WebActivity, with the URL used as the page title too.
     */
    public void jumpToWeb(long id, int type) {
        String url = WebUrl.INSTANCE.getConfirmOrder()
                .replace(":id", String.valueOf(id))
                .replace(":type", String.valueOf(type));
        Bundle b = new Bundle();
        b.putString("web_url", url);
        b.putString("web_title", url);
        ActivityUtils.startActivity(b, WebActivity.class);
    }

    /**
     * Needs courseVo loaded. Without a classId, devil-class and train courses go through a list of
     * offers; every other case orders the course itself.
     */
    public void jumpToOrder() {
        if (StringUtils.isEmpty(classId) && (courseVo.getType() == BaseConstant.ClassType.DEVIL_CLASS
                || courseVo.getType() == BaseConstant.ClassType.TRAIN)) {
            loadDevilList();
        } else {
            jumpToWeb(courseVo.getId(), BaseConstant.ResType.COURSE);
        }
    }

    private void loadDevilList() {
        CourseApi.getInstance().getDevilList(courseVo.getId(), array -> {
            List<DevilByCourse> devilList = GsonUtils.jsonToBean(array.toString(),
                    new TypeToken<ArrayList<DevilByCourse>>() {
                    }.getType());
            // An empty offer list does nothing, so the user sees no page.
            if (devilList.isEmpty()) {
                return;
            }
            // Several offers raise showDevilList so the screen can offer a choice; a single offer
            // opens its order page straight away with type "10".
            if (devilList.size() > 1) {
                showDevilList.setValue(devilList);
            } else {
                String url = WebUrl.INSTANCE.getConfirmOrder()
                        .replace(":id", String.valueOf(devilList.get(0).getId()))
                        .replace(":type", "10");
                Bundle b = new Bundle();
                b.putString("web_url", url);
                b.putString("web_title", url);
                ActivityUtils.startActivity(b, WebActivity.class);
            }
        });
    }

    /**
     * Needs a selected lesson, since periodVo.get() is dereferenced without a check. Fetches the
     * lesson's comments, turns each into a PolyvDanmakuInfo, serialises them into a
     * Bilibili-format stream and prepares the view with a parser over it.
     */
    public void getDamuku(DanmakuView danmakuView) {
        CourseApi.getInstance().damuList(periodVo.get().getId(), array -> {
            List<Danmu> danmuVoList = GsonUtils.jsonToBean(array.toString(), new TypeToken<ArrayList<Danmu>>() {
            }.getType());

            List<PolyvDanmakuInfo> list = new ArrayList<>();
            for (int i = 0; i < danmuVoList.size(); i++) {
                Danmu vo = danmuVoList.get(i);
                // Blank or null comments are dropped from the list and i is stepped back, so the
                // element that shifts into slot i is not skipped.
                if (vo.getContent() == null || vo.getContent().trim().length() == 0) {
                    danmuVoList.remove(i);
                    i--;
                    continue;
                }
                // timeAt is scaled by 1000 before the time conversion, e.g. 12 becomes 12000;
                // every comment gets the same size "18", mode "roll" and colour -1.
                PolyvDanmakuInfo videoDanmakuVO = new PolyvDanmakuInfo(
                        vo.getPeriodId() + "",
                        vo.getContent(),
                        PolyvDanmakuTransfer.toPolyvDanmakuTime(vo.getTimeAt() * 1000),
                        "18",
                        "roll",
                        -1);
                videoDanmakuVO.setTimestamp(vo.getCreateAt());
                list.add(videoDanmakuVO);
            }
            // Without a context from settingDamuku or without a view, the list is built but never
            // shown; errors from the transfer or from prepare are printed and dropped.
            if (null != damukuContext && null != danmakuView) {
                try {
                    danmakuView.prepare(createDanmakuParser(
                            BilibiliDanmakuTransfer.transferToInputStream(list)), damukuContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * A null stream gives a parser that yields an empty Danmakus, so the view still prepares with
     * nothing to draw.
     */
    private BaseDanmakuParser createDanmakuParser(InputStream inputStream) {
        if (inputStream == null) {
            return new BaseDanmakuParser() {

                @Override
                protected IDanmakus parse() {
                    return emptyDanmakus();
                }

                protected Danmakus emptyDanmakus() {
                    return new Danmakus();
                }

            };
        }

        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);

        try {
            // Bad data is only logged; the parser is still built from whatever data source the
            // loader holds.
            loader.load(inputStream);
        } catch (IllegalDataException e) {
            LogUtil.w("createParser", e);
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        IDataSource<?> dataSource = loader.getDataSource();
        parser.load(dataSource);
        return parser;
    }

    /**
     * Builds the shared context used by getDamuku and addDanmaku: at most 5 scrolling rows and 2
     * rows each at top and bottom, with overlap prevention on for all three types.
     */
    public void settingDamuku() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行
        maxLinesPair.put(BaseDanmaku.TYPE_FIX_TOP, 2);
        maxLinesPair.put(BaseDanmaku.TYPE_FIX_BOTTOM, 2);

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_BOTTOM, true);

        damukuContext = DanmakuContext.create();
        damukuContext
                .setDanmakuStyle(2, 2)
                .setDuplicateMergingEnabled(false)//设置是否启用合并重复弹幕
                .setScrollSpeedFactor(1.6f)//设置弹幕滚动速度系数
                .setScaleTextSize(1.3f)//设置缩放倍数
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
    }

    /**
     * With no selected lesson nothing is sent; on success the text is drawn locally rather than
     * reloaded from the server.
     */
    public void sendDamuku(String msg, final long timeMillisecond, DanmakuView danmakuView) {
        PeriodsVo periodsVo = periodVo.get();
        if (null == periodsVo) {
            return;
        }
        CourseApi.getInstance().addDamu(periodsVo.getId(), msg, timeMillisecond,
                array -> onDanmakuSent(danmakuView, msg, array));
    }

    /**
     * The server's reply array is ignored; the sent text is always shown as a scrolling comment of
     * size 18 in colour -1.
     */
    private void onDanmakuSent(DanmakuView danmakuView, String msg, JSONArray array) {
        addDanmaku(danmakuView, msg, "roll", "18", -1);
    }

    /**
     * The color argument is really a mode string: toBilibiliFontMode turns it into the danmaku
     * type, and a null result or null view ends the call.
     */
    private void addDanmaku(DanmakuView danmakuView, CharSequence text, String color, String fontSize,
                            int textColor) {
        if (null == damukuContext) {
            return;
        }
        BaseDanmaku danmaku = damukuContext.mDanmakuFactory.createDanmaku(
                BilibiliDanmakuTransfer.toBilibiliFontMode(color));
        if (danmaku == null || danmakuView == null) {
            return;
        }

        danmaku.text = text;//内容文本
        danmaku.padding = 5;//内边距
        danmaku.priority = 1;
        danmaku.isLive = false;//是否是直播弹幕
        // Placed 100 ahead of the view's current time so it shows just after the current frame
        // rather than at a moment already passed.
        danmaku.setTime(danmakuView.getCurrentTime() + 100);
        // Font size is scaled by screen density less 0.6, e.g. size 18 at density 3 gives 18 × 2.4
        // = 43.2.
        danmaku.textSize = Integer.parseInt(fontSize) * (damukuContext.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = textColor;
        // The shadow contrasts with the text: -1 equals Color.WHITE, so the usual white text gets
        // a black shadow, and only black text gets a white one.
        if (textColor != Color.BLACK) {
            danmaku.textShadowColor = Color.BLACK;
        } else {
            danmaku.textShadowColor = Color.WHITE;
        }
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * Maps the status string to flags: notBuy sets showBuy, locked sets lock only for type 32 or
     * devil-class courses, expired sets expired; other statuses change nothing, and no flag is
     * ever reset here.
     */
    private void checkCourseAvailable2() {
        CourseApi.getInstance().checkCourseAvailable(courseId, object -> {
            String status = object.optString("status");
            switch (status) {
                case "notBuy":
                    showBuy.set(true);
                    break;
                case "locked":
                    if (courseVo.getType() == 32
                            || courseVo.getType() == BaseConstant.ClassType.DEVIL_CLASS) {
                        lock.set(true);
                    }
                    break;
                case "expired":
                    expired.set(true);
                    break;
            }
        });
    }

    /**
     * Stays false until the expiry check answers, and is then set by handleDevilExpiry.
     */
    public boolean canAsk = false;

    private void checkDevilExpiry() {
        CourseApi.getInstance().getDevilExpiryTime("" + courseVo.getId(), new BaseResponseListener<DevilExpiryTime>() {
            @Override
            public void onSuccess(DevilExpiryTime o) {
                handleDevilExpiry(o);
            }

            @Override
            public void onFail(String msg) {
            }

            public void handleDevilExpiry(DevilExpiryTime mData) {
                if (null != mData) {
                    // Status 1 or 3 allows asking, any other status forbids it; a null body or a
                    // failed call leaves canAsk as it was.
                    if (mData.getStatus() == 1 || mData.getStatus() == 3) {
                        canAsk = true;
                    } else {
                        canAsk = false;
                    }
                }
            }
        });
    }

    /**
     * Posts the message count held by MainActivity, as a string, to EventBus subscribers of
     * ShowMsgEvent.
     */
    public void checkMsg() {
        EventBus.getDefault().post(new ShowMsgEvent(MainActivity.Companion.getMsgCount() + ""));
    }
}
