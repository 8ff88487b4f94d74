/*
 * Wires the bottom dialog's three option texts to the item-click listener. The constructor maps
 * the root and the three options, then builds one ClickDelegate per option with source ids 1 to 3.
 * The first binding pass attaches those delegates to the texts. A click comes back through
 * _internalCallbackOnClick, which reads the current listener and calls click with a zero-based
 * option index. Because the listener is read at click time, setListener only has to store it.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.dialog.BottomHeadDialog;

import support.core.ui.listener.click.ClickDelegate;

public class DialogBottomheadBindingImpl extends DialogBottomheadBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No id map is needed: every slot holds a view the layout binds, with the root at 0 and the
     * option texts at 1 to 3.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    @NonNull
    public final FrameLayout rootLayout;
    @Nullable
    public final View.OnClickListener option2Listener;
    @Nullable
    public final View.OnClickListener option3Listener;
    @Nullable
    public final View.OnClickListener option1Listener;
    @NonNull
    public final TextView option1Text;
    public long dirtyFlags = -1L;

    public DialogBottomheadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, option1 at 1, option2 at 2 and option3 at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public DialogBottomheadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed first because the base constructor takes option3Text before
        // option2Text.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2]);
        this.option3Text.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.option1Text = (TextView) bindings[1];
        this.option1Text.setTag(null);
        this.option2Text.setTag(null);
        setRootTag(root);
        // listeners
        option2Listener = new ClickDelegate(this, 2);
        option3Listener = new ClickDelegate(this, 3);
        option1Listener = new ClickDelegate(this, 1);
        // Runs after the delegates are built, because the pass it schedules attaches them to the
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit, the only bit executeBindings acts on.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only this id maps to setListener; any other id returns false.
        if (16 == variableId) {
            setListener((BottomHeadDialog.OnItemClickListener2) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable BottomHeadDialog.OnItemClickListener2 Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 1 records the listener change, but executeBindings does not act on it. The
            // delegates already attached read mListener when clicked, so the new listener takes
            // effect at the next click.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only on a full refresh, such as the first pass after
        // construction. A later setListener alone does not reattach them.
        if ((dirtyFlags & 2) != 0) {
            this.option1Text.setOnClickListener(option1Listener);
            this.option2Text.setOnClickListener(option2Listener);
            this.option3Text.setOnClickListener(option3Listener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        BottomHeadDialog.OnItemClickListener2 listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;


        // Source ids map to zero-based positions: option1 (id 1) calls click(0), option2 (id 2)
        // calls click(1) and option3 (id 3) calls click(2). When no listener is set, a click does
        // nothing.
        switch (sourceId) {
            case 2:
                // listener
                listener = mListener;


                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.click(1);
                }
                break;
            case 3:
                // listener
                listener = mListener;


                // listener != null
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {



                    listener.click(2);
                }
                break;
            case 1:
                // listener
                listener = mListener;


                // listener != null
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {



                    listener.click(0);
                }
                break;
        }
    }
}
