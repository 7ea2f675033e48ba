/*
 * Finds every generated view-binding class by listing the compiled databinding directory, expects
 * 28 of them, and inflates each one into a fresh FrameLayout through its static inflate method.
 * Every public instance field must then be non-null and sit inside the binding's root. A binding
 * that names a view its layout lacks fails here.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every view binding inflates its layout and finds each view that it names. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    @Test
    public void eachBindingInflatesItsLayoutAndBindsEveryView() throws Exception {
        LayoutInflater inflater = Host.home().getLayoutInflater();
        // The path is relative to the working directory, so the test must run from the module root
        // after compiling; names containing $ are nested classes and are skipped.
        String[] names = new File("target/classes/net/bravelio/audiobible/databinding").list((dir, name) -> !name.contains("$"));
        // Adding or removing a layout that has a binding changes this count.
        assertEquals(28, names.length);
        for (String name : names) {
            Class<?> type = Class.forName("net.bravelio.audiobible.databinding." + name.replace(".class", ""));
            FrameLayout parent = new FrameLayout(inflater.getContext());
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, true);
            assertSame(name, parent, binding.getRoot().getParent());
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                    assertTrue(name + "." + field.getName(), inside((View) field.get(binding), binding.getRoot()));
                }
            }
        }
    }

    private static boolean inside(View view, View root) {
        // Walks up the parent chain until it meets root or reaches a parent that is not a View,
        // such as null at the top.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }
}
