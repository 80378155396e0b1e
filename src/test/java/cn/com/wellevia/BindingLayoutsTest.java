/*
 * Checks that every layout known to the app's and baselib's data-binding mappers inflates into its
 * binding class. It reads each mapper's private static INTERNAL_LAYOUT_ID_LOOKUP table through
 * reflection, joins the layout ids from both mappers, and inflates each one with the inflater of a
 * themed AppCompatActivity, expecting a binding and a root view.
 */
package cn.com.wellevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.SparseIntArray;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every layout that the app's and baselib's data-binding mappers map inflates through
 * DataBindingUtil into its binding class: a layout that lacks a view its binding maps fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * The table's keys are the layout resource ids; its values are not used here.
     */
    private static List<Integer> layoutsOf(DataBinderMapper mapper) throws Exception {
        Field field = mapper.getClass().getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        field.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) field.get(null);
        List<Integer> layouts = new ArrayList<>();
        for (int i = 0; i < lookup.size(); i++) {
            layouts.add(lookup.keyAt(i));
        }
        return layouts;
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that layouts which use AppCompat theme attributes can
        // resolve them when they are inflated.
        screen.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = screen.setup().get().getLayoutInflater();
        List<Integer> layouts = layoutsOf(new cn.com.wellevia.DataBinderMapperImpl());
        layouts.addAll(layoutsOf(new com.norrivio.baselib.DataBinderMapperImpl()));
        // Fixes the combined count at 172, so adding a layout to either mapper or removing one
        // fails here until the number is updated.
        assertEquals(172, layouts.size());
        for (int layout : layouts) {
            // With no parent and attachToParent false, each layout is inflated standalone and its
            // root keeps its own layout params.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            // The layout's resource entry name is the failure message, so a failing layout is
            // named.
            assertNotNull(inflater.getContext().getResources().getResourceEntryName(layout), binding);
            assertNotNull(binding.getRoot());
        }
    }
}
