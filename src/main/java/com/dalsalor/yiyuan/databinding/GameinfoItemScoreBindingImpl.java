/*
 * Concrete binding for the score item. It stores the DataBean, tracks what changed in a bit mask,
 * and on each rebind turns the bean's gameScore into the score text and its visibility.
 * setDataBean and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears the mask under the object lock and recomputes when the bean bit 0x1 or the full-refresh
 * bit 0x2 is set. A null bean is read as a score of 0f.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class GameinfoItemScoreBindingImpl extends GameinfoItemScoreBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the background image is looked up by resource id, in slot 2; slots 0 and 1 are the
        // root and the tagged score text, three slots in all.
        sViewsWithIds.put(R.id.iv_score_bg, 2);
    }

    public GameinfoItemScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a three-element array: index 0 the
        // root layout, 1 the score text, 2 the background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GameinfoItemScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Drops the tags used to locate bound views during mapping; setRootTag then marks the root
        // with this binding so it can be found from the view.
        this.scoreText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first bind with every expression dirty, so the view reflects the current,
        // initially null, bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the 0x3 test in
                // executeBindings, so it selects every expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind was requested but executeBindings has not consumed
            // it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 36 is the only variable this layout accepts; any other id returns false, and a value
        // of the wrong type fails with ClassCastException in the cast.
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
            // Set under the lock because executeBindings reads and resets the mask in its own
            // synchronized block, so a bit set between that read and reset is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 36 are notified now; the views change only when the queued rebind
        // runs executeBindings.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the layout observes no fields (local field count 0), so no field change
        // can dirty it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear, so a setter called while this pass runs leaves a fresh bit and
            // triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataBeanGameScoreStrScoreText = null;
        float dataBeanGameScore = 0f;
        GameInfoResult.DataBean dataBean = this.dataBean;
        boolean dataBeanGameScoreScoreTextInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: gameScore 8.5f gives text "8.5" and visible true; a null bean leaves
                // 0f, giving "0.0" and visible false, as does any score at or below zero.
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

            // Applied under the same 0x3 test as the computation, so text and visibility in one
            // pass come from the same score.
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
