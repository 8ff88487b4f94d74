/*
 * Abstract fragment base that holds a presenter, the root view and an Observable that is notified
 * when the view is torn down. Subclasses pass their inflated view to setupView, which stores it
 * and then calls initViewProperty before initData. onPause hides the soft keyboard through
 * rootView, so setupView must have run before the fragment first pauses. showToast sends toasts to
 * the UI thread and drops them once the host activity is gone or finishing.
 */
package com.dalsalor.yiyuan.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.app.BTApp;

import java.util.Observable;

import app.core.logic.web.ViewInitializer;
import qsch.qtech.sq.analytics.ToastUtils2;

@SuppressLint("NewApi")
public abstract class BaseFragment<P extends BasePresenter> extends BTBaseFragment implements ViewInitializer {

    /**
     * Simple name of the concrete subclass, e.g. a subclass named HomeFragment yields
     * "HomeFragment".
     */
    public final String tag = getClass().getSimpleName();

    public P presenter;

    /**
     * 观察者,在Fragment销毁后将回调 {@link Observable#notifyObservers()}
     */
    public Observable observable;
    /**
     * 当前Fragment的视图
     */
    public View rootView;

    /**
     * getContext() returns null while the fragment is detached, so calling this then throws
     * NullPointerException.
     */
    public BTApp getApp() {
        return (BTApp) getContext().getApplicationContext();
    }

    public BaseFragment() {
        // java.util.Observable notifies only after setChanged(), so each notification marks it first.
        observable = new Observable() {
            @Override
            public void notifyObservers(Object arg) {
                setChanged();
                super.notifyObservers(arg);
            }
        };
    }

    /**
     * 保存根视图,随后调用{@link #initViewProperty()}和{@link #initData()}
     */
    public View setupView(View view) {
        // Stored before the init callbacks run so that they can find their views through rootView.
        rootView = view;
        initViewProperty();
        initData();

        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so observers react while the view still exists.
        observable.notifyObservers();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a non-null rootView; the flag 0 hides the keyboard with no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        super.onPause();
    }

    public void showToast(String text) {
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            // A thread named "main" is taken as the UI thread; any other thread posts the toast
            // through runOnUiThread.
            if ("main".equals(Thread.currentThread().getName())) {
                ToastUtils2.showToastWithContext(getActivity(), text);
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToastWithContext(getActivity(), text);
                    }
                });
            }
        }
    }
}
