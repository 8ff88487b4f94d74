package com.dalsalor.yiyuan.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.DataBinderMapperImpl;
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every binding class of the build (plain view bindings and data bindings, found among the compiled classes)
 * inflates through its own static inflate with each of its view and include fields set; the data bindings
 * together reach every layout of the app's data binding mapper, each as the Impl class of that layout.
 */
@RunWith(RobolectricTestRunner.class)
public class MapperLayoutsTest {

    @Test
    public void everyBindingClassInflatesWithAllItsViews() throws Exception {
        // nim_chart_top holds a ChatActivityBar, which is made only inside a GamersCircleActivity.
        Activity context = Robolectric.buildActivity(GamersCircleActivity.class).get();
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        Set<String> implsReached = new TreeSet<>();
        List<Class<?>> bindings = bindingClasses();
        for (Class<?> type : bindings) {
            try {
                ViewBinding binding = inflate(type, inflater, new FrameLayout(context));
                if (binding == null) {
                    failures.add(type.getName() + ": no static inflate");
                    continue;
                }
                implsReached.add(binding.getClass().getName());
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class && c != Object.class;
                        c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || !Modifier.isFinal(field.getModifiers())
                                || !(View.class.isAssignableFrom(field.getType())
                                || ViewBinding.class.isAssignableFrom(field.getType()))) {
                            continue;
                        }
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            failures.add(type.getName() + ": field " + field.getName() + " is null");
                        }
                    }
                }
            } catch (RuntimeException | Error e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type.getName() + ": " + e + (cause == e ? "" : " <- " + cause));
            }
        }
        for (String tag : DataBinderMapperImpl.LayoutIdLookup.layoutIdsByTag.keySet()) {
            String name = tag.substring("layout/".length(), tag.length() - 2);
            // item_cloud_game names its own binding class (<data class="ItemZennoRioBinding">).
            String impl = "com.dalsalor.yiyuan.databinding."
                    + (name.equals("item_cloud_game") ? "ItemZennoRioBinding" : bindingName(name)) + "Impl";
            if (!implsReached.contains(impl)) {
                failures.add(name + ": no binding class inflates it to " + impl);
            }
        }
        assertTrue(bindings.size() > 500);
        assertTrue(failures.size() + " of " + bindings.size() + " binding classes fail:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    /** The compiled classes that implement ViewBinding and have a static inflate. */
    private static List<Class<?>> bindingClasses() throws Exception {
        String known = "com/dalsalor/yiyuan/databinding/ActGiftMainBinding.class";
        Path found = Paths.get(MapperLayoutsTest.class.getClassLoader().getResource(known).toURI());
        Path root = found.getRoot().resolve(found.subpath(0, found.getNameCount() - known.split("/").length));
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.map(p -> root.relativize(p).toString())
                    .filter(p -> p.endsWith("Binding.class") && p.contains("databinding" + File.separator))
                    .map(p -> p.substring(0, p.length() - ".class".length()).replace(File.separatorChar, '.'))
                    .sorted().collect(Collectors.toList());
        }
        List<Class<?>> bindings = new ArrayList<>();
        for (String name : names) {
            Class<?> c = Class.forName(name, false, MapperLayoutsTest.class.getClassLoader());
            if (ViewBinding.class.isAssignableFrom(c) && c != ViewDataBinding.class) {
                bindings.add(c);
            }
        }
        return bindings;
    }

    /**
     * Calls the class's own static inflate: (inflater, parent, false) (attached when the layout's root is a
     * merge), or (inflater, parent), or (inflater).
     */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent) throws Exception {
        try {
            for (Object[] call : new Object[][] {
                    {new Class<?>[] {LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, parent, false},
                    {new Class<?>[] {LayoutInflater.class, ViewGroup.class}, inflater, parent},
                    {new Class<?>[] {LayoutInflater.class}, inflater}}) {
                Class<?>[] params = (Class<?>[]) call[0];
                Method method;
                try {
                    method = type.getDeclaredMethod("inflate", params);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                Object[] args = new Object[params.length];
                System.arraycopy(call, 1, args, 0, params.length);
                try {
                    return (ViewBinding) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    if (!(e.getCause() instanceof InflateException) || !String.valueOf(e.getCause().getMessage())
                            .contains("merge") || params.length != 3) {
                        throw e;
                    }
                    args[2] = true;
                    return (ViewBinding) method.invoke(null, args);
                }
            }
            return null;
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : e;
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
