/*
 * Lets subclasses act as View.OnClickListener while implementing only onClick.
 */
package cn.com.wellevia.player.activity.aliplayer;

import android.view.View;

/**
 * 点击监听，子类实现 onClick
 */
public abstract class OnClickListener implements View.OnClickListener {

    @Override
    public abstract void onClick(View v);
}
