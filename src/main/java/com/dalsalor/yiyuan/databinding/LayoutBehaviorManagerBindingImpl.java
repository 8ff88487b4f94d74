/*
 * Binds a MoreOperationBean to a row of eight action layouts and a text label inside a horizontal
 * scroll view, and sends clicks on those layouts to a MessageActionListener. Each setter stores
 * its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits, reads the bean, shows or hides each layout and sets the label text. The click
 * listeners are attached only on a full pass after invalidateAll. Each listener carries a numeric
 * source id that _internalCallbackOnClick maps to one listener method. The listener object is read
 * only when a click arrives, so replacing it needs no view update.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.core.common.chat.room.listener.MessageActionListener;

/**
 * Implements ClickCallback so that all eight click listeners report back to this one object
 * through _internalCallbackOnClick with their own id.
 */
public class LayoutBehaviorManagerBindingImpl extends LayoutBehaviorManagerBinding implements ClickDelegate.ClickCallback {

    /**
     * Both tables are null: there are no included layouts and no views found by resource id, so
     * mapBindings finds all ten views through their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final HorizontalScrollView mboundView00;
    /**
     * The TextView in binding slot 7; executeBindings sets its text from
     * moreOperation.showUtAction().
     */
    @NonNull
    public final TextView actionText;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Each callback field is a ClickDelegate built in the constructor with its own id from 1 to 8.
     * The id, not the field's name, picks the case in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root view into an array of 10 slots, indexed by the views' binding
     * tags, and the second constructor unpacks that array.
     */
    public LayoutBehaviorManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the scroll view and slot 7 the action label. Slots 4, 9, 6, 3, 8, 2, 5 and 1 go to
     * the base class in the order its constructor takes them.
     */
    public LayoutBehaviorManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                
                
                
        );

        // Clears the binding tags that mapBindings used to find these views.
        copyLayout.setTag(null);
        deleteLayout.setTag(null);
        shutUpLayout.setTag(null);

        addImgLibLayout.setTag(null);
        kitLayout.setTag(null);
        replayLayout.setTag(null);
        reportLayout.setTag(null);
        revokeLayout.setTag(null);
    // tag
        mboundView00 = (HorizontalScrollView) bindings[0];
        mboundView00.setTag(null);
        actionText = (android.widget.TextView) bindings[7];
        actionText.setTag(null);
    // rootTag
        setRootTag(root);
        // listeners

    mCallback2 = new ClickDelegate(this, 2);

    // Ids must match both the switch cases below and the layout each listener is attached to in
    // executeBindings. For example, id 8 is set on deleteLayout and dispatches onDelete.
    mCallback8 = new ClickDelegate(this, 8);

    mCallback7 = new ClickDelegate(this, 7);

    mCallback5 = new ClickDelegate(this, 5);

    mCallback3 = new ClickDelegate(this, 3);

    mCallback1 = new ClickDelegate(this, 1);

    mCallback6 = new ClickDelegate(this, 6);

    mCallback4 = new ClickDelegate(this, 4);
        // Overwrites the all-ones initial value of mDirtyFlags with the whole-layout bit 0x4 alone
        // and schedules the first pass, which attaches the listeners and applies visibility.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them. Bit 0x4 alone triggers every step in
     * executeBindings, because the visibility checks test the mask 0x5 and the listener step tests
     * 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while a setter or invalidateAll has set a bit that executeBindings has not yet
     * consumed. It takes the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id: 19 goes to setMoreOperation and 109 to
     * setMessageActionListener. Any other id returns false, telling the caller the id was not
     * handled. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (19 == variableId) {
                setMoreOperation((MoreOperationBean) variable);
            }
            else if (109 == variableId) {
                setMessageActionListener((MessageActionListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which lies inside the 0x5 mask, so the next pass re-reads the bean and updates
     * every layout's visibility and the label.
     */
    @Override
    public void setMoreOperation(@Nullable MoreOperationBean MoreOperation) {
        this.moreOperation = MoreOperation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no check in executeBindings tests, so no view changes. The new listener
     * takes effect on the next click, because each case reads the field at that moment.
     */
    @Override
    public void setMessageActionListener(@Nullable MessageActionListener messageActionListener) {
        this.messageActionListener = messageActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * Returns false because nothing is observed field by field. A change made inside the bean
     * after it is set shows only after setMoreOperation or invalidateAll runs again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter running at the same time marks the
     * next pass instead of being lost. The derived bits 0x8 to 0x100 are added only to the local
     * copy.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean moreOperationShowRevoke = false;
        boolean moreOperationNormalGroup = false;
        boolean moreOperationShowCopy = false;
        boolean moreOperationIsManager = false;
        boolean moreOperationAddImgLib = false;
        boolean moreOperationShowReplay = false;
        boolean moreOperationShowReport = false;
        java.lang.String moreOperationShowUtAction = null;
        boolean javaLangBooleanFalseMoreOperationIsMyMessage = false;
        boolean moreOperationIsManagerNotMyMessage = false;
        boolean moreOperationShowShutUp = false;
        boolean moreOperationShowKitIcon = false;
        boolean javaLangBooleanFalseMoreOperationShowShutUp = false;
        boolean javaLangBooleanFalseMoreOperationShowKitIcon = false;

        // If the bean is null, every local stays false and the label text stays null, so all eight
        // layouts receive false visibility.
        MoreOperationBean moreOperation = this.moreOperation;

        if ((dirtyFlags & 0x5L) != 0) {
                if (moreOperation != null) {
                    // read moreOperation.normalGroup
                    moreOperationNormalGroup = moreOperation.isNormalGroup();
                    // read moreOperation.isManager
                    moreOperationIsManager = moreOperation.isManager();
                    // read moreOperation.showReport
                    moreOperationShowReport = moreOperation.getShowReport();
                    // read moreOperation.addImgLib
                    moreOperationAddImgLib = moreOperation.getAddImgLib();
                    // read moreOperation.showCopy
                    moreOperationShowCopy = moreOperation.getShowCopy();
                    // read moreOperation.showRevoke
                    moreOperationShowRevoke = moreOperation.getShowRevoke();
                    // read moreOperation.showReplay
                    moreOperationShowReplay = moreOperation.getShowReplay();
                    // read moreOperation.showUtAction()
                    moreOperationShowUtAction = moreOperation.showUtAction();
                }


                // Records which branch of isManager the later reads need: 0x40 when it is true,
                // 0x20 when it is false.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(moreOperationIsManager) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
        }

        // isMyMessage is read and negated only when isManager is true. Otherwise the local stays
        // false, and the conditional below discards it anyway.
        if (((dirtyFlags & 0x40L) != 0)) {

                if (moreOperation != null) {
                    // read moreOperation.isMyMessage
                    javaLangBooleanFalseMoreOperationIsMyMessage = moreOperation.isMyMessage();
                }
                    // read (!moreOperation.isMyMessage())
                    javaLangBooleanFalseMoreOperationIsMyMessage = (!javaLangBooleanFalseMoreOperationIsMyMessage);
        }

        // Worked case: isManager true and isMyMessage false gives true, which sets 0x10 and 0x100
        // so that showShutUp and showKitIcon are read. isManager false gives false, which sets 0x8
        // and 0x80, and both reads are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // read moreOperation.isManager & !moreOperation.isMyMessage()
                moreOperationIsManagerNotMyMessage = ((moreOperationIsManager) ? (javaLangBooleanFalseMoreOperationIsMyMessage) : (false));

                if ((dirtyFlags & 0x5L) != 0) {
                    if(moreOperationIsManagerNotMyMessage) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                    }
                }
        }

        if ((dirtyFlags & 0x100L) != 0) {

                if (moreOperation != null) {
                    // read moreOperation.showKitIcon
                    moreOperationShowKitIcon = moreOperation.getShowKitIcon();
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                if (moreOperation != null) {
                    // read moreOperation.showShutUp
                    moreOperationShowShutUp = moreOperation.getShowShutUp();
                }
        }

        // Shut-up and kit therefore show only when isManager is true, isMyMessage is false and the
        // bean's own flag is true. For example, showShutUp true and showKitIcon false shows only
        // shutUpLayout.
        if((dirtyFlags & 0x5L) != 0) {

                // read (moreOperation.isManager & !moreOperation.isMyMessage()) ? moreOperation.showShutUp : false
                javaLangBooleanFalseMoreOperationShowShutUp = ((moreOperationIsManagerNotMyMessage) ? (moreOperationShowShutUp) : (false));
                // read (moreOperation.isManager & !moreOperation.isMyMessage()) ? moreOperation.showKitIcon : false
                javaLangBooleanFalseMoreOperationShowKitIcon = ((moreOperationIsManagerNotMyMessage) ? (moreOperationShowKitIcon) : (false));

        }
        // Runs only on a full invalidation, so the listeners are attached once and stay on the
        // views. Setting a new bean does not attach them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.copyLayout.setOnClickListener(mCallback4);
            this.deleteLayout.setOnClickListener(mCallback8);
            this.shutUpLayout.setOnClickListener(mCallback6);
            this.addImgLibLayout.setOnClickListener(mCallback3);
            this.kitLayout.setOnClickListener(mCallback7);
            this.replayLayout.setOnClickListener(mCallback2);
            this.reportLayout.setOnClickListener(mCallback5);
            this.revokeLayout.setOnClickListener(mCallback1);
        }
        // deleteLayout follows normalGroup rather than a show flag. The other five plain layouts
        // each follow their matching getter, and every value is passed to
        // VisibilityBindingAdapter.setVisible.
        if ((dirtyFlags & 0x5L) != 0) {

            VisibilityBindingAdapter.setVisible(this.copyLayout, moreOperationShowCopy);

            VisibilityBindingAdapter.setVisible(this.deleteLayout, moreOperationNormalGroup);

            VisibilityBindingAdapter.setVisible(this.shutUpLayout, javaLangBooleanFalseMoreOperationShowShutUp);

            VisibilityBindingAdapter.setVisible(this.addImgLibLayout, moreOperationAddImgLib);

            VisibilityBindingAdapter.setVisible(this.kitLayout, javaLangBooleanFalseMoreOperationShowKitIcon);

            VisibilityBindingAdapter.setVisible(this.replayLayout, moreOperationShowReplay);

            VisibilityBindingAdapter.setVisible(this.reportLayout, moreOperationShowReport);

            VisibilityBindingAdapter.setVisible(this.revokeLayout, moreOperationShowRevoke);
            // The label shows whatever showUtAction() returned, or null when the bean is null.
            TextViewBindingAdapter.setText(this.actionText, moreOperationShowUtAction);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case copies the listener into a local before the null check, so a concurrent
            // setMessageActionListener(null) cannot clear it between the check and the call. A
            // null listener makes the click do nothing.
            case 1: {
                MessageActionListener messageActionListener = this.messageActionListener;
                if (messageActionListener != null) {
                    messageActionListener.onRecall();
                }
                break;
            }
            case 2: {
                MessageActionListener messageActionListener = this.messageActionListener;
                if (messageActionListener != null) {
                    messageActionListener.onReply();
                }
                break;
            }
            // Id 3 is the listener on addImgLibLayout and calls onCollect.
            case 3: {
                MessageActionListener messageActionListener = this.messageActionListener;
                if (messageActionListener != null) {
                    messageActionListener.onCollect();
                }
                break;
            }
            case 4: {
                MessageActionListener messageActionListener = this.messageActionListener;
                if (messageActionListener != null) {
                    messageActionListener.onCopy();
                }
                break;
            }
            case 5: {
                MessageActionListener messageActionListener = this.messageActionListener;
                if (messageActionListener != null) {
                    messageActionListener.onReport();
                }
                break;
            }
            case 6: {
                MessageActionListener messageActionListener = this.messageActionListener;
                if (messageActionListener != null) {
                    messageActionListener.onShutUp();
                }
                break;
            }
            case 7: {
                MessageActionListener messageActionListener = this.messageActionListener;
                if (messageActionListener != null) {
                    messageActionListener.onKit();
                }
                break;
            }
            case 8: {
                MessageActionListener messageActionListener = this.messageActionListener;
                if (messageActionListener != null) {
                    messageActionListener.onDelete();
                }
                break;
            }
            // Ids outside 1 to 8 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreOperation
        flag 1 (0x2L): messageActionListener
        flag 2 (0x4L): null
        flag 3 (0x8L): moreOperation.isManager & !moreOperation.isMyMessage() is false
        flag 4 (0x10L): moreOperation.isManager & !moreOperation.isMyMessage() is true
        flag 5 (0x20L): moreOperation.isManager is false
        flag 6 (0x40L): moreOperation.isManager is true
        flag 7 (0x80L): moreOperation.isManager & !moreOperation.isMyMessage() is false
        flag 8 (0x100L): moreOperation.isManager & !moreOperation.isMyMessage() is true
    flag mapping end*/
}
