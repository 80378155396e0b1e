/*
 * Holds the three views of the fragment_note_child layout, a FrameLayout container, a RecyclerView
 * listView and the SmartRefreshLayout load, and offers static inflate and bind methods for that
 * layout. Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to
 * the ones that take it, and those all use R.layout.fragment_note_child.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNoteChildBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout load;
    /**
     * Each view is assigned once here and cannot be replaced later, since the fields are final.
     */
    protected FragmentNoteChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, RecyclerView listView, SmartRefreshLayout load) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.listView = listView;
        this.load = load;
    }
    @NonNull
    public static FragmentNoteChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNoteChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNoteChildBinding>inflateInternal(inflater, R.layout.fragment_note_child, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNoteChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNoteChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNoteChildBinding>inflateInternal(inflater, R.layout.fragment_note_child, null, false, component);
    }
    @NonNull
    public static FragmentNoteChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNoteChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNoteChildBinding)bind(component, view, R.layout.fragment_note_child);
    }
}
