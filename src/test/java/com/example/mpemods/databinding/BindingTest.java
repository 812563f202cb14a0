/*
 * Checks the view bindings for the S4 and S5 layouts under Robolectric. inflate and bind must hand
 * back the very views that findViewById returns for each ID. Binding a layout that lacks a
 * required view must throw a NullPointerException whose message names the first missing ID.
 */
package com.example.mpemods.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.mpemods.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bindingsHandBackTheViewsOfTheirLayouts() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true, the inflated layout is added to parent, so the binding's root
        // has to be the parent's only child, at index 0.
        ActivityS4Binding s4 = ActivityS4Binding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), s4.getRoot());
        assertSame(s4.getRoot().findViewById(R.id.ModsButtonRat), s4.ModsButtonRat);
        assertSame(s4.getRoot().findViewById(R.id.ivImage), s4.ivImage);
        assertEquals("Download part 1", s4.ModsTextView1.getText().toString());

        // Inflating with a null parent leaves activity_s5 detached, and bind then finds its views
        // in that free tree.
        ActivityS5Binding s5 = ActivityS5Binding.bind(inflater.inflate(R.layout.activity_s5, null));
        assertSame(s5.getRoot().findViewById(R.id.ModsButtonMore), s5.ModsButtonMore);
        assertSame(s5.getRoot().findViewById(R.id.ModsCheckBox5), s5.ModsCheckBox5);
    }

    @Test
    public void aLayoutThatLacksAViewFailsWithItsName() {
        // Each layout is bound with the other screen's binding. The message quotes the
        // package-qualified resource name of the missing view.
        NullPointerException s4 = assertThrows(NullPointerException.class,
                () -> ActivityS4Binding.bind(inflater.inflate(R.layout.activity_s5, null)));
        assertEquals("Missing required view with ID: minecraft.mk.mods.z3:id/ModsButtonRat", s4.getMessage());
        NullPointerException s5 = assertThrows(NullPointerException.class,
                () -> ActivityS5Binding.bind(inflater.inflate(R.layout.activity_s4, null)));
        assertEquals("Missing required view with ID: minecraft.mk.mods.z3:id/ModsButtonMore", s5.getMessage());
    }
}
