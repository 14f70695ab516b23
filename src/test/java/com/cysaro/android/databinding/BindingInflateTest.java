/*
 * Finds every generated view-binding class by listing the databinding package directories on the
 * test class path. It calls each class's static inflate(LayoutInflater) by reflection. Failures
 * are gathered rather than thrown, so one run reports every broken layout. The test fails if any
 * inflate failed or if no binding class was found.
 */
package com.cysaro.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.cysaro.android.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Inflates every binding class of the build through its own inflate(): bind() throws where a layout lacks a view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The context is wrapped in the app theme so layouts that resolve theme attributes can
        // inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The TreeSet merges names when the package appears under several class-path roots and
        // keeps the run order sorted.
        Set<String> names = new TreeSet<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources("com/cysaro/android/databinding"))) {
            names.addAll(Arrays.asList(new File(url.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            // Skips every entry not ending in Binding.class, such as nested classes whose names
            // carry a $ suffix.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.cysaro.android.databinding." + name.replace(".class", ""));
            count++;
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(binding.getRoot() != null);
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Keeps the test from passing with nothing checked when the directory listing finds no
        // class.
        assertTrue("no binding class in the build", count > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
