/*
 * Concrete binding for the labelled score item. It binds the same DataBean score as the plain
 * score item and leaves the QualityGameLabel untouched. Changes are tracked in mDirtyFlags, with
 * 0x1 for the bean and 0x2 for a full refresh. Setters and invalidateAll set bits and request a
 * rebind, and executeBindings consumes the mask under the object lock before writing text and
 * visibility to scoreText. A null bean is read as a score of 0f.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class GameinfoItemScoreGameLabelBindingImpl extends GameinfoItemScoreGameLabelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the label is found by resource id, in slot 2; slots 0 and 1 are the root and the
        // tagged score text.
        sViewsWithIds.put(R.id.qg_label, 2);
    }

    public GameinfoItemScoreGameLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 score text, 2 label; the second constructor casts them into the
        // base-class argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GameinfoItemScoreGameLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (QualityGameLabel) bindings[2]
            , (TextView) bindings[1]
            );
        // The tags that marked bound views are cleared, and setRootTag links the root view back to
        // this binding.
        this.scoreText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues an initial bind so the text is set even before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: bit 0x2 passes the 0x3 test in executeBindings by itself.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means bits are still waiting to be consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 36, the bean; any other id returns false so the caller can tell the
        // variable was not taken, and a wrongly typed value fails in the cast.
        if (36 == variableId) {
            setDataBean((GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable GameInfoResult.DataBean DataBean) {
        this.dataBean = DataBean;
        synchronized(this) {
            // ORed under the lock so a concurrent reset in executeBindings cannot drop this bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now; the views update later, when the queued rebind runs.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reported here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero the mask in one locked step; the work below uses only the copy, and
            // new bits schedule a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataBeanGameScoreStrScoreText = null;
        float dataBeanGameScore = 0f;
        GameInfoResult.DataBean dataBean = this.dataBean;
        boolean dataBeanGameScoreScoreTextInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Trace: a bean with gameScore 4.0f gives "4.0" and visibility true; gameScore 0f,
                // a negative score or a null bean gives "0.0" with visibility false.
                if (dataBean != null) {
                    // read dataBean.gameScore
                    dataBeanGameScore = dataBean.getGameScore();
                }


                // read java.lang.String.valueOf(dataBean.gameScore)
                dataBeanGameScoreStrScoreText = String.valueOf(dataBeanGameScore);
                // read (dataBean.gameScore) > (0f)
                dataBeanGameScoreScoreTextInt0 = (dataBeanGameScore) > (0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are written together from the same score value.
            TextViewBindingAdapter.setText(this.scoreText, dataBeanGameScoreStrScoreText);
            VisibilityBindingAdapter.setVisible(this.scoreText, dataBeanGameScoreScoreTextInt0);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): null
    flag mapping end*/
}
