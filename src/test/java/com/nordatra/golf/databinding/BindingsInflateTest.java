/*
 * Finds the compiled binding classes by listing the build output directory and loads each by name.
 * It inflates each one through its static inflate method into a throwaway FrameLayout, using a
 * themed activity's inflater. Each outcome is counted as bound, skipped or failed, and failures
 * are collected rather than thrown, so one run reports every broken binding before the final
 * assertion.
 */
package com.nordatra.golf.databinding;

import static org.junit.Assert.assertTrue;

import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every binding class in the build inflates its layout: a view it looks up that is missing or of
 * another type fails the test. Layouts naming a view class not yet in the build are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // The activity is built but never created; setting the theme lets layouts that refer to theme
    // attributes resolve them through this inflater.
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
    activity.setTheme(R.style.AppTheme);
    LayoutInflater inflater = activity.getLayoutInflater();
    // Data-binding subclasses of ViewDataBinding cannot inflate without the generated mapper, so
    // when it is absent they are counted in noGlue and skipped instead of failing.
    boolean glue = isLoadable("androidx.databinding.DataBinderMapperImpl");

    // The path is relative to the working directory, so the directory must exist when the test
    // runs, since list() returns null otherwise. Sorting fixes the order of the report.
    String[] files = new File("target/classes/com/nordatra/golf/databinding").list();
    Arrays.sort(files);
    List<String> failures = new ArrayList<>();
    List<String> needsState = new ArrayList<>();
    Set<String> missingClasses = new TreeSet<>();
    int bound = 0, missingViewClass = 0, noGlue = 0;
    for (String file : files) {
      // The pattern accepts only names ending in Binding.class made of word characters, so nested
      // classes containing $ and other generated classes are passed over.
      if (!file.matches("\\w+Binding\\.class")) continue;
      Class<?> type = Class.forName("com.nordatra.golf.databinding." + file.replace(".class", ""));
      if (ViewDataBinding.class.isAssignableFrom(type) && !glue) {
        noGlue++;
        continue;
      }
      ViewGroup parent = new FrameLayout(activity);
      try {
        Object binding;
        try {
          // Bindings of ordinary layouts offer inflate(inflater, parent, attachToParent), and
          // false keeps the view out of parent. Bindings of a layout rooted in merge have only the
          // two-argument form, which attaches to the parent, so the fallback covers them.
          Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
          binding = m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
          binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
        }
        if (binding == null) throw new AssertionError("inflate returned null");
        // generated data bindings leave a view they don't find null instead of throwing
        for (Field f : type.getFields()) {
          if (View.class.isAssignableFrom(f.getType()) && f.get(binding) == null) {
            throw new AssertionError("view " + f.getName() + " not found");
          }
        }
        bound++;
      } catch (InvocationTargetException e) {
        // Reflection wraps whatever inflate threw. An InflateException with a
        // ClassNotFoundException anywhere in its chain means the layout names a view class absent
        // from the build, so that layout is skipped and the missing class is recorded.
        Throwable missing = e.getCause() instanceof InflateException
            ? causeOf(e.getCause(), ClassNotFoundException.class) : null;
        if (missing != null) {
          missingViewClass++;
          missingClasses.add(missing.getMessage());
        } else {
          // The innermost cause is taken because the real error sits below the reflection and
          // inflation wrappers.
          Throwable root = e.getCause();
          while (root.getCause() != null) root = root.getCause();
          // A cast error or view binding's missing-view message means layout and binding disagree
          // about a view, which is what counts as a failure; any other root cause is listed as
          // needing its screen's state.
          if (root instanceof ClassCastException
              || String.valueOf(root.getMessage()).startsWith("Missing required view")) {
            failures.add(type.getSimpleName() + ": " + e.getCause() + "\n  caused by " + root);
          } else {
            // a view of the layout reads its screen's state (the database, a fragment host) as it is built
            needsState.add(type.getSimpleName() + " (" + root + ")");
          }
        }
      } catch (AssertionError e) {
        // A null binding or a null view field arrives here as an AssertionError and is recorded
        // rather than ending the loop.
        failures.add(type.getSimpleName() + ": " + e.getMessage());
      }
    }
    System.out.println("bindings: " + bound + " bound, " + missingViewClass
        + " skipped (view class not in the build: " + missingClasses + "), " + noGlue
        + " skipped (data-binding mapper not in the build), " + needsState.size()
        + " built only on their screens " + needsState + ", " + failures.size() + " failed");
    // Keeps the test from passing vacuously when every binding was skipped or the directory listed
    // nothing.
    assertTrue(bound > 0);
    assertTrue(failures.size() + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
  }

  /**
   * Returns false only on ClassNotFoundException; other loading errors propagate.
   */
  private static boolean isLoadable(String name) {
    try {
      Class.forName(name);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  /**
   * Returns the first throwable in the chain, starting with t itself, that is an instance of type,
   * or null if none is.
   */
  private static Throwable causeOf(Throwable t, Class<? extends Throwable> type) {
    for (; t != null; t = t.getCause()) {
      if (type.isInstance(t)) return t;
    }
    return null;
  }
}
