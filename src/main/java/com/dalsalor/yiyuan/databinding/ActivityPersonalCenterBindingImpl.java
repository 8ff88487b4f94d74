/*
 * Binds a PersonalDetailResult to the personal center layout and drives the included top bar
 * binding. Bit 0x2 is set by setPersonalDetail, bit 0x4 by invalidateAll, and bit 0x1 when the top
 * bar reports field 0 through onFieldChange. executeBindings takes a snapshot of the flags and,
 * when the detail or everything is dirty, derives the follow state, visibility and image addresses
 * and writes them to the views. It then hands the detail to the top bar and runs the top bar's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * include, so the two bindings stay in step.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.dalsalor.yiyuan.custom.InterceptViewPage;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Sized 25 like the bindings array; the root in slot 0 holds the include
        // "personal_center_top_bar", whose binding is placed at index 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(25);
        INCLUDES.setIncludes(
                0,
                new String[]{"personal_center_top_bar"},
                new int[]{8},
                new int[]{R.layout.personal_center_top_bar});
        // These views carry no expressions and are mapped by id into slots 9 to 24.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.coll_personal_center, 9);
        VIEW_IDS.put(R.id.app_bar_personal_center, 10);
        VIEW_IDS.put(R.id.toolbar_personal_title, 11);
        VIEW_IDS.put(R.id.personal_center_bg, 12);
        VIEW_IDS.put(R.id.bg_space_bottom, 13);
        VIEW_IDS.put(R.id.ll_name_and_title_root, 14);
        VIEW_IDS.put(R.id.rv_personal_title, 15);
        VIEW_IDS.put(R.id.tv_signature, 16);
        VIEW_IDS.put(R.id.rv_person_desc, 17);
        VIEW_IDS.put(R.id.view_divides, 18);
        VIEW_IDS.put(R.id.space, 19);
        VIEW_IDS.put(R.id.tl, 20);
        VIEW_IDS.put(R.id.personal_center_tabs_title, 21);
        VIEW_IDS.put(R.id.fl_tabs_root, 22);
        VIEW_IDS.put(R.id.vp_personal_center, 23);
        VIEW_IDS.put(R.id.status_bar_top, 24);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flags: 0x1 = top bar include, 0x2 = personalDetail, 0x4 = invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPersonalCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots cover indexes 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }

    public ActivityPersonalCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the top bar include, which is
        // watched through onFieldChange.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[10]
                , (Space) bindings[13]
                , (CoordinatorLayout) bindings[9]
                , (FrameLayout) bindings[22]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[12]
                , (TabLayout) bindings[21]
                , (RecyclerView) bindings[17]
                , (UserTitleRecycleView) bindings[15]
                , (Space) bindings[19]
                , (View) bindings[24]
                , (PersonalCenterTopBarBinding) bindings[8]
                , (Toolbar) bindings[20]
                , (CollapsingToolbarLayout) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
                , (RoundImageView) bindings[5]
                , (TextView) bindings[4]
                , (View) bindings[18]
                , (InterceptViewPage) bindings[23]
                );
        // Clears the mapping tags on the views this binding writes to.
        this.frameImage.setTag(null);
        this.avatarImage.setTag(null);
        this.vIconImage.setTag(null);
        this.oneselfLayout.setTag(null);
        this.followLayout.setTag(null);
        // Slot 0 is the layout root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followButton.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x6 mask that executeBindings tests, so every view is
            // rewritten.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too; without this its views would keep their old values until
        // its own flags changed.
        includeTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also reported as pending when only the include has work queued.
        if (includeTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 201 is the id of the personalDetail variable; other ids return false and leave the state
        // unchanged.
        if (201 == variableId) {
            setPersonalDetail((com.dalsalor.yiyuan.bean.personal.PersonalDetailResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalDetail(@Nullable com.dalsalor.yiyuan.bean.personal.PersonalDetailResult personalDetail) {
        this.mPersonalDetail = personalDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include uses the same lifecycle as this binding.
        includeTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar include, is handled here; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onTopBarChanged((com.dalsalor.yiyuan.databinding.PersonalCenterTopBarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onTopBarChanged(com.dalsalor.yiyuan.databinding.PersonalCenterTopBarBinding topBar, int fieldId) {
        // Only field 0 sets bit 0x1 and returns true. That bit lies outside the 0x6 mask, so the
        // resulting pass only runs the include's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and reset under the lock, so flags set during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        PersonalDetailResult personalDetail = mPersonalDetail;
        String vIcon = null;
        String personalDetailHeadImg = null;
        boolean showVicon = false;
        String frameImg = null;
        boolean isOneself = false;
        String followText = null;
        Drawable followBackground = null;
        int followTextColor = 0;
        boolean showFrameImg = false;
        String personalDetailNickname = null;
        boolean notOneself = false;

        // Runs only when the detail changed (0x2) or everything was invalidated (0x4); a pass with
        // only 0x1 set skips to the include.
        if ((dirtyFlags & 0x6L) != 0) {
                int oneself = 0;
                int focusStatus = 0;

                // With a null detail, oneself and focusStatus stay 0, so notOneself is true and
                // notFollowed is true: the follow layout shows the follow text, and the oneself
                // layout is hidden.
                if (personalDetail != null) {
                    vIcon = personalDetail.getVIcon();
                    oneself = personalDetail.getOneself();
                    personalDetailHeadImg = personalDetail.getHeadImg();
                    showVicon = personalDetail.showVicon();
                    frameImg = personalDetail.getFrameImg();
                    showFrameImg = personalDetail.showFrameImg();
                    focusStatus = personalDetail.getFocusStatus();
                    personalDetailNickname = personalDetail.getNickname();
                }

                // Only the value 1 shows oneselfLayout and hides followLayout; any other value,
                // such as 0 or 2, does the reverse.
                notOneself = oneself != 1;
                isOneself = oneself == 1;
                // focusStatus 0 means the user is not followed yet
                boolean notFollowed = focusStatus == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (notFollowed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // The follow string, white text and the gradient background are used when
                // notFollowed is true; for example, focusStatus 1 gives already_followed,
                // color_FF8A8A8F and the e8e8e8 shape.
                followText = notFollowed ? followButton.getResources().getString(R.string.follow) : followButton.getResources().getString(R.string.already_followed);
                followTextColor = notFollowed ? getColorFromResource(followButton, R.color.white) : getColorFromResource(followButton, R.color.color_FF8A8A8F);
                followBackground = AppCompatResources.getDrawable(followLayout.getContext(), notFollowed ? R.drawable.shape_gradient180_radius_4 : R.drawable.shape_ffe8e8e8_radius_4);
        }

        if ((dirtyFlags & 0x6L) != 0) {
                VisibilityBindingAdapter.setVisible(frameImage, showFrameImg);
                ImageBindings.loadImage(frameImage, frameImg, null);
                VisibilityBindingAdapter.setVisibleOrInvisible(vIconImage, showVicon);
                ImageBindings.loadImage(vIconImage, vIcon, null);
                VisibilityBindingAdapter.setVisible(oneselfLayout, isOneself);
                ViewBindingAdapter.setBackground(this.followLayout, followBackground);
                VisibilityBindingAdapter.setVisible(followLayout, notOneself);
                // The same detail object, possibly null, is passed to the include so its views
                // match this layout.
                this.includeTopBar.setDetail(personalDetail);
                TextViewBindingAdapter.setText(this.followButton, followText);
                this.followButton.setTextColor(followTextColor);
                ImageBindings.loadImage(avatarImage, personalDetailHeadImg, null);
                TextViewBindingAdapter.setText(this.nicknameText, personalDetailNickname);
        }
        // Runs on every pass, including one with only 0x1 set, so changes to the top bar are bound
        // without rewriting this layout's views.
        executeBindingsOn(includeTopBar);
    }
}
