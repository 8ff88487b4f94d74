/*
 * Waits for a fragment's view lifecycle to exist and then runs a callback once, when that view
 * lifecycle is created. It observes the fragment's view-lifecycle-owner LiveData and stops
 * observing on the first non-null owner. It then attaches a one-shot lifecycle observer to that
 * owner, which runs the stored Runnable on ON_CREATE. The MainActivity passed to the constructor
 * is not stored.
 */
package com.dalsalor.yiyuan.main.home.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class ViewLifecycleReadyObserver implements Observer<LifecycleOwner>{
    private final Fragment fragment;
    private final Runnable onReady;

    public ViewLifecycleReadyObserver(MainActivity mainActivity, Fragment fragment, Runnable runnable) {
        this.fragment = fragment;
        this.onReady = runnable;
    }

    @Override
    public void onChanged(LifecycleOwner viewLifecycleOwner) {
        // LiveData publishes null while the fragment has no view, so a null is skipped and this
        // observer stays registered until a real owner arrives.
        if (viewLifecycleOwner == null) {
            return;
        }
        // Remove ourselves so we are only run once.
        fragment.getViewLifecycleOwnerLiveData().removeObserver(this);

        // A lifecycle observer added late is replayed the events it missed, so ON_CREATE still
        // arrives if the view lifecycle is already past that state.
        viewLifecycleOwner.getLifecycle().addObserver(
                new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner owner,
                                               @NonNull Lifecycle.Event event) {

                        if (event == Lifecycle.Event.ON_CREATE) {
                            // The view has been created if this is on create.
                            // Remove our callback.
                            owner.getLifecycle().removeObserver(this);
                            // The observer is removed before running, so later events cannot run
                            // the callback a second time.
                            onReady.run();
                        }
                    }
                });
    }
}
