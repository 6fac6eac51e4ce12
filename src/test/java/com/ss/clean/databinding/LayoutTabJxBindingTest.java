/*
 * Checks the tab layout's generated binding. Inflated into a parent, it attaches its root there.
 * Each of its 40 public fields holds the view whose resource id, turned to camel case, is the
 * field's name. bind on a tree that lacks a required view throws a NullPointerException naming the
 * full resource id.
 */
package com.ss.clean.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

/**
 * The tab screen's binding.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutTabJxBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflateIntoAParentBindsEachViewToItsField() throws Exception {
        FrameLayout parent = new FrameLayout(context);
        LayoutTabJxBinding binding = LayoutTabJxBinding.inflate(LayoutInflater.from(context), parent, true);
        assertSame(binding.getRoot(), parent.getChildAt(0));
        // getFields lists public fields only, which here are the bound views; the root comes from
        // a method and is not counted.
        Field[] fields = LayoutTabJxBinding.class.getFields();
        assertEquals(40, fields.length);
        for (Field field : fields) {
            View view = (View) field.get(binding);
            // Found under the root by its own id, so the field's view belongs to this inflated
            // tree.
            assertSame(view, binding.getRoot().findViewById(view.getId()));
            String id = context.getResources().getResourceEntryName(view.getId());
            // Each underscore and the letter after it become that letter in upper case, so
            // tv_look_all becomes tvLookAll.
            assertEquals(field.getName(), Pattern.compile("_(.)").matcher(id).replaceAll(m -> m.group(1).toUpperCase()));
        }
    }

    @Test
    public void bindNamesTheMissingView() {
        View root = LayoutTabJxBinding.inflate(LayoutInflater.from(context)).getRoot();
        View lookAll = root.findViewById(R.id.tv_look_all);
        ((ViewGroup) lookAll.getParent()).removeView(lookAll);
        // tv_look_all was removed from the tree, so bind's lookup for it fails.
        NullPointerException e = assertThrows(NullPointerException.class, () -> LayoutTabJxBinding.bind(root));
        assertEquals("Missing required view with ID: com.ss.clean:id/tv_look_all", e.getMessage());
    }
}
