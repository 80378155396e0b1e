/*
 * Base fragment that keeps a lazily created container of disposables, disposed in onDestroy, and
 * requires its host context to implement OnBackToFirstListener, failing at attach otherwise. In
 * a(), four listed top-level fragment types use a two-press rule: the first press shows a toast
 * and a second one within 2000 ms calls finish on j_3. Every other fragment calls p() when the
 * fragment manager has a back-stack entry, or else asks the host to return to its first fragment;
 * a() returns true in every branch.
 */
package cn.com.wellevia.base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import b.a.c.b_2;
import b.a.c.c;

import cn.com.wellevia.module.course.CourseListFragment;
import cn.com.wellevia.module.course.MyCourseListFragment;
import cn.com.wellevia.module.homepage.HomePageFragment;
import cn.com.wellevia.module.homepage.TopAdFragment;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    /**
     * Updated only when the toast is shown and starts at 0, so the first press always shows the
     * toast.
     */
    private long lastBackPressTime;

    protected View rootView;


    private b_2 disposables;

    public void addDisposable(c disposable) {
        if (disposables == null) {
            disposables = new b_2();
        }
        disposables.a(disposable);
    }


    @Override
    public boolean a() {
        if (this instanceof HomePageFragment || this instanceof TopAdFragment ||
                this instanceof CourseListFragment || this instanceof MyCourseListFragment) {
            long currentTime = System.currentTimeMillis();
            // Example: presses at 10000 and 11500 ms differ by 1500, so the second finishes; at
            // 10000 and 12500 the gap is 2500, so the toast shows again and the window restarts.
            if ((currentTime - lastBackPressTime) > 2000) {
                lastBackPressTime = currentTime;
                Toast.makeText(j_3, "再按一次退出", Toast.LENGTH_SHORT).show();
            } else {
                j_3.finish();
            }
        } else {
            if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() >= 1)
                p();
            else{
                // Depends on the listener set in onAttach and cleared in onDetach.
                backToFirstListener.onBackToFirstFragment();
            }
        }

        return true;
    }

    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    protected OnBackToFirstListener backToFirstListener;

    //Fragment与Activity通信的接口
    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //判断该Fragment的Activity界面是否实现了Activity的通信接口
        if (context instanceof OnBackToFirstListener) {
            this.backToFirstListener = (OnBackToFirstListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnBackToFirstListener");
        }
    }

    @Override
    public void onDestroy() {
        clearDisposables();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        backToFirstListener = null;
    }

}
