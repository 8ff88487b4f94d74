package com.dalsalor.yiyuan.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.DataBinderMapperImpl;
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Inflates every layout of the app's data binding mapper through DataBindingUtil and checks that it gives the
 * binding class of that layout with each of its view and include fields set.
 */
@RunWith(RobolectricTestRunner.class)
public class MapperLayoutsTest {

    @Test
    public void everyMapperLayoutInflatesToItsBinding() throws Exception {
        Map<String, Integer> layouts = DataBinderMapperImpl.LayoutIdLookup.layoutIdsByTag;
        // nim_chart_top holds a ChatActivityBar, which is made only inside a GamersCircleActivity.
        Activity context = Robolectric.buildActivity(GamersCircleActivity.class).get();
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : new TreeMap<>(layouts).entrySet()) {
            String name = entry.getKey().substring("layout/".length(), entry.getKey().length() - 2);
            // item_cloud_game names its own binding class (<data class="ItemZennoRioBinding">).
            String expected = "com.dalsalor.yiyuan.databinding."
                    + (name.equals("item_cloud_game") ? "ItemZennoRioBinding" : bindingName(name)) + "Impl";
            try {
                ViewDataBinding binding = inflate(inflater, entry.getValue(), new FrameLayout(context));
                if (binding == null || !binding.getClass().getName().equals(expected)) {
                    failures.add(name + ": got " + (binding == null ? null : binding.getClass().getName()));
                    continue;
                }
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || !Modifier.isFinal(field.getModifiers())
                                || !(View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                            continue;
                        }
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            failures.add(name + ": field " + field.getName() + " is null");
                        }
                    }
                }
            } catch (RuntimeException | Error e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + e + (cause == e ? "" : " <- " + cause));
            }
        }
        assertTrue(failures.size() + " of " + layouts.size() + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** Inflates detached; a layout with a merge root is inflated into parent. */
    private static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, FrameLayout parent) {
        try {
            return DataBindingUtil.inflate(inflater, layoutId, parent, false);
        } catch (InflateException e) {
            if (String.valueOf(e.getMessage()).contains("merge")) {
                return DataBindingUtil.inflate(inflater, layoutId, parent, true);
            }
            throw e;
        }
    }

    private static String bindingName(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.append("Binding").toString();
    }
}
