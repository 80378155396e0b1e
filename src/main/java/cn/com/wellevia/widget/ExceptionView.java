/*
 * Shows footer states for a list: a no-more block, and a network-error block with a retry text,
 * both inflated from one layout straight into this RelativeLayout. Every constructor inflates
 * first and then looks up the child views, because the lookups only succeed once the layout is
 * attached. The show methods only make a block visible, and hide only clears the network-error
 * block.
 */
package cn.com.wellevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.wellevia.R;

public class ExceptionView extends RelativeLayout{

    private Context context;

    private LinearLayout noMore, netError;
    private TextView reTry;

    public ExceptionView(Context context) {
        super(context);
        this.context = context;
        inflateResource(context);
        initView();
    }

    public ExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateResource(context);
        initView();
    }

    public ExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateResource(context);
        initView();
    }

    private void inflateResource(Context context) {
        // attachToRoot is true, so the layout's views become children of this view and
        // findViewById on it can reach them.
        LayoutInflater.from(context).inflate(R.layout.item_no_more, this, true);
    }

    private void initView(){
        noMore = findViewById(R.id.ll_no_more);
        netError = findViewById(R.id.ll_net_error);
        reTry = findViewById(R.id.tv_net_error);
    }

    public void showNoMore(){
        noMore.setVisibility(VISIBLE);
    }

    public void endloading(){
    }

    public void showNetError(){
        netError.setVisibility(VISIBLE);
    }

    public void showLoading(){
    }

    public void hide(){
        if(netError.getVisibility() == VISIBLE){
            netError.setVisibility(GONE);
        }
    }

    public void setRetryClickListener(OnClickListener onClickListener){
        reTry.setOnClickListener(onClickListener);
    }

}
