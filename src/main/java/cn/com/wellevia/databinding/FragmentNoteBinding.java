/*
 * Holds the four views of the fragment_note layout that have ids, three TextViews and a
 * NoScrollViewPager, as final fields. Its static methods return a binding either by inflating that
 * layout or by binding a view already inflated from it. Every overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one, and those
 * all name R.layout.fragment_note.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.widget.viewpage.NoScrollViewPager;

public abstract class FragmentNoteBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvClassMateNote;
    @NonNull
    public final TextView tvColNote;
    @NonNull
    public final TextView tvMineNote;
    @NonNull
    public final NoScrollViewPager vp;
    /**
     * Subclasses pass the views already cast to these types; _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvClassMateNote, TextView tvColNote, TextView tvMineNote,
        NoScrollViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClassMateNote = tvClassMateNote;
        this.tvColNote = tvColNote;
        this.tvMineNote = tvMineNote;
        this.vp = vp;
    }
    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, null, false, component);
    }
    @NonNull
    public static FragmentNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNoteBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNoteBinding)bind(component, view, R.layout.fragment_note);
    }
}
