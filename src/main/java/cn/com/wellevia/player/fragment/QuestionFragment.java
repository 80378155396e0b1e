/*
 * Shows a course's homework list in a vertical RecyclerView and reloads it whenever the
 * activity-scoped PlayerViewModel reports a change on its flushView observable. initView sets up
 * the adapter, fetches the shared view model and registers the callback, and onDestroy removes
 * that callback again. Each reload requests the homeworks for the view model's courseId and parses
 * the JSON array into CourseHomeWork objects. An empty result shows the no-more view; otherwise
 * the list goes to the adapter.
 */
package cn.com.wellevia.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.wellevia.R;
import cn.com.wellevia.api.CourseApi;
import cn.com.wellevia.api.bean.CourseHomeWork;
import cn.com.wellevia.databinding.FragmentHomeworksBinding;
import cn.com.wellevia.player.adapter.HomeWorksAdapter;
import cn.com.wellevia.player.viewmodel.PlayerViewModel;

import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.base.BaseFragments;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class QuestionFragment extends BaseFragments<FragmentHomeworksBinding, BaseViewModel> {
    /**
     * The adapter is built with this empty list; fetched results are handed over through
     * adapter.setHomeWorks, so this field is never filled here.
     */
    private List<CourseHomeWork> homeWorks = new ArrayList<>();
    private HomeWorksAdapter adapter;
    private PlayerViewModel viewModel;
    private Observable.OnPropertyChangedCallback flushCallback;
    @Override
    protected int loadViewLayout(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_homeworks;
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        // When the fragment is not attached, nothing below runs, so viewModel stays null,
        // loadHomeWorks does nothing and no callback is registered.
        if (activity == null) {
            return;
        }
        binding.homeworks.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new HomeWorksAdapter(getContext(), homeWorks,true);
        binding.homeworks.setAdapter(adapter);
        // Scoping the view model to the activity lets this fragment share the instance that holds
        // courseId and flushView.
        viewModel = ViewModelProviders.of(activity).get(PlayerViewModel.class);
        flushCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                refreshHomeWorks();
            }
        };
        // No request is made here: the list is first loaded only when flushView next reports a
        // change.
        viewModel.flushView.addOnPropertyChangedCallback(flushCallback);
    }

    @Override
    public void onDestroy() {
        // Both can still be null if initView returned early; removing the callback stops the
        // longer-lived view model from calling back into a destroyed fragment.
        if (viewModel != null && flushCallback != null) {
            viewModel.flushView.removeOnPropertyChangedCallback(flushCallback);
            flushCallback = null;
        }
        super.onDestroy();
    }

    private void refreshHomeWorks() {
        loadHomeWorks();
    }

    private void loadHomeWorks() {
        if (viewModel == null)
            return;
        CourseApi.getInstance().getCourseHomeWork(viewModel.courseId, this::showHomeWorks);
    }

    private void showHomeWorks(JSONArray jsonArray) {
        List<CourseHomeWork> list = GsonUtils.jsonToBean(jsonArray.toString(), new TypeToken<ArrayList<CourseHomeWork>>() {
        }.getType());
        // On an empty array the adapter keeps whatever list it showed before, and only the no-more
        // view is shown.
        if (list.isEmpty()) {
            showNoMore(binding.exception);
        } else {
            hideErrorView();
            adapter.setHomeWorks(list);
        }
    }
}
