/*
 * Shows a full-width popup that DialogActivity opens for AdvertisingService. It loads option
 * entries from ImKit's window content and lists them; tapping one opens a chat with that option's
 * text. Every way of closing it sets AdvertisingService.isOpen back to false so the service can
 * pop again: tapping an option, the close button, a failed load or empty content. The back key is
 * swallowed, so the user must pick an option or close the popup.
 */
package cn.com.wellevia.module.adversiting.activity;

import android.app.Activity;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.ListAllBean;
import cn.com.wellevia.framework.service.AdvertisingService;
import cn.com.wellevia.module.adversiting.adapter.AdversitingSelectAdapter;
import cn.com.wellevia.utils.MQUtil;

import com.blankj.utilcode.util.StringUtils;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.GsonUtils;
import com.tencent.qcloud.ImKit;
import com.tencent.qcloud.modules.chat.base.interfaces.IBaseResponseListener;
import com.tencent.qcloud.net.model.ListAllModel;

import java.util.ArrayList;
import java.util.List;

public class DialogActivity extends Activity implements AdapterView.OnItemClickListener {

    @BindView(R.id.consultContainer)
    RelativeLayout consultContainer;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.consult_close)
    ImageView consultClose;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.msgList)
    RecyclerView msgList;
    @BindView(R.id.title)
    TextView title;

    private List<ListAllBean.contentsBean> msg = new ArrayList<>();
    private LevelListDrawable mDrawable = new LevelListDrawable();
    private AdversitingSelectAdapter adversitingSelectAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);

        // getDecorView()取到FrameLayout：R.layout.activity_dialog的parent, 即顶级View
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The width is set to match the parent and the height wraps the content, so the dialog
        // spans the screen but is only as tall as its options.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // The activity is added to AppManager here, and onDestroy removes it again through
        // finishActivity.
        AppManager.getAppManager().addActivity(this);


        // Without the "isOne" extra set to "one", nothing is loaded and the views keep their
        // layout visibility.
        if ("one".equals(getIntent().getStringExtra("isOne"))){

            consultContainer.setVisibility(View.VISIBLE);
            consultClose.setVisibility(View.VISIBLE);
            msgList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // The adapter wraps the msg list itself, so filling msg and then calling
            // notifyDataSetChanged updates the rows.
            adversitingSelectAdapter = new AdversitingSelectAdapter(this, msg);
            adversitingSelectAdapter.setOnItemClickListener(this);
            msgList.setAdapter(adversitingSelectAdapter);
            getContent();

        }


    }

    @OnClick({R.id.consult_close})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.consult_close:
                finish();
                // The flag is reset on each exit path; otherwise the service's action would return
                // early on every tick.
                AdvertisingService.isOpen =false;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is consumed, which stops the back press from
        // closing the popup.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes msg, the same list the adapter shows, so the tapped row's content is
        // sent as the chat text.
        MQUtil.openMQ(msg.get(position).getContent(), "选项弹出");
        finish();
        AdvertisingService.isOpen = false;
    }

    private void getContent(){
        ImKit.INSTANCE.getWindowContent(new IBaseResponseListener() {
            @Override
            public void onSuccess(Object result) {
                bindContent((List<ListAllModel>) result);
            }

            @Override
            public void onFail(String errMsg) {
                finish();
                AdvertisingService.isOpen = false;
            }
            void bindContent(List<ListAllModel> result) {
                // Only the first result is used, and it must have non-empty content; otherwise the
                // popup closes.
                if (result != null && result.size() >= 1 && !StringUtils.isEmpty(result.get(0).getContent())) {

                    String contents = result.get(0).getContent();
                    // These replacements turn an array stored as a quoted string into real JSON.
                    // For example, "[{\"content\":\"x\"}]" becomes [{"content":"x"}] before Gson
                    // parses it.
                    contents = contents.replace("\\\"", "\"");
                    contents = contents.replace("\"[", "[");
                    contents = contents.replace("]\"", "]");
                    List<ListAllBean.contentsBean> list = GsonUtils.jsonToList(contents, ListAllBean.contentsBean.class);
                    // The list is cleared before adding, so a repeated load replaces the options
                    // instead of appending to them.
                    msg.clear();
                    msg.addAll(list);
                    // The title and second title are rendered as HTML.
                    title.setText(Html.fromHtml(result.get(0).getTitle()));
                    detail.setText(Html.fromHtml(result.get(0).getSecondTitle()));
                    adversitingSelectAdapter.notifyDataSetChanged();
                }else {
                    finish();
                    AdvertisingService.isOpen = false;
                }
            }
        });
    }
}
