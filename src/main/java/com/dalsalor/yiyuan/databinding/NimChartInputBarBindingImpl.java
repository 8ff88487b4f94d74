/*
 * Binds the chat input bar layout to a ChartRoomViewModel and a send listener. Setters and
 * observable-field callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears that mask under the lock, re-reads only the view-model fields whose bits
 * are set, and registers them so later changes reach onFieldChange. It then applies visibility,
 * text and image to the tagged views. Intermediate results set higher branch bits in the local
 * copy of the mask, so dependent fields such as the unread notice or input visibility are read
 * only when their branch is taken.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.chart.ReplayBean;
import com.dalsalor.yiyuan.main.chat.model.ChartInputModel;
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.common.base.binding.ImageBindings;

/**
 * Passes itself as the ClickCallback of the ClickDelegate created in the constructor; taps arrive
 * at _internalCallbackOnClick.
 */
public class NimChartInputBarBindingImpl extends NimChartInputBarBinding implements ClickDelegate.ClickCallback {

    /**
     * No included layouts, so mapBindings has no include sections to bind here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; filled once in the static block below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // one bit per observed field or variable that still has to be bound
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the root LinearLayout; the base class has no field for it, so it is kept here to
     * clear its tag.
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Created once with id 1 and set on tvLocked only during a full rebind (bit 0x400).
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    static {
        // Views 13–27 only need a reference to look up by id, and take no binding expression.
        // Indices 0–12 are the tagged views. mapBindings sizes its array to 28 to fit both groups.
        sViewsWithIds.put(R.id.view_reply_start_margin, 13);
        sViewsWithIds.put(R.id.tv_topic_cite, 14);
        sViewsWithIds.put(R.id.view_topic_cite, 15);
        sViewsWithIds.put(R.id.tv_content, 16);
        sViewsWithIds.put(R.id.iv_close, 17);
        sViewsWithIds.put(R.id.cl_quick_bar, 18);
        sViewsWithIds.put(R.id.space_start_margin, 19);
        sViewsWithIds.put(R.id.iv_emoji, 20);
        // Slot 21 takes its id from the com.game.sdk R class, not the app R class; mapBindings
        // fills the slot only if the layout uses that same id.
        sViewsWithIds.put(com.game.sdk.R.id.iv_more, 21);
        sViewsWithIds.put(R.id.space_end_margin, 22);
        sViewsWithIds.put(R.id.iv_file, 23);
        sViewsWithIds.put(R.id.iv_game, 24);
        sViewsWithIds.put(R.id.emoji_layout, 25);
        sViewsWithIds.put(R.id.view_emoji_red_dot, 26);
        sViewsWithIds.put(R.id.btn_bottom_navigator, 27);
    }

    public NimChartInputBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once, collects the tagged views and the ids above into an array of
        // 28 slots, and hands it to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public NimChartInputBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable fields, matching registrations 0 to 6 in executeBindings; the
        // casts follow slot order and must match the base constructor's parameters.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (ImageView) bindings[5]
            , (EditText) bindings[6]
            , (FrameLayout) bindings[7]
            , (View) bindings[8]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (TextView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (FrameLayout) bindings[25]
            , (View) bindings[26]
            , (ImageView) bindings[27]
            );
        // Clears the tags mapBindings used to find the bound views, so they carry no binding tags
        // after setup.
        this.ivSilenced.setTag(null);
        this.tvLocked.setTag(null);
        this.clReply.setTag(null);
        this.etContent.setTag(null);
        this.inputContainer.setTag(null);
        this.sendContainer.setTag(null);
        this.ivReplyImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOwnerTip.setTag(null);
        this.tvNickName.setTag(null);
        this.unreadNotice.setTag(null);
        this.inputDivider.setTag(null);
        this.inputBottomLine.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        mCallback1 = new ClickDelegate(this, 1);
        // Replaces the initial -1 mask with 0x400 and requests the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x400 is part of every mask in executeBindings, so on its
                // own it makes every field be re-read and re-registered.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x80, which executeBindings does not use; there
            // are no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 28, 6 and 201 are accepted; any other id returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (28 == variableId) {
            setEmojiUtil((EmojiReplaceUtil) variable);
        }
        else if (6 == variableId) {
            setSendListener((ChartInputModel.SendListener) variable);
        }
        else if (201 == variableId) {
            setVm((ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmojiUtil(@Nullable EmojiReplaceUtil EmojiUtil) {
    }

    @Override
    public void setSendListener(@Nullable ChartInputModel.SendListener InputModel) {
        this.mInputModel = InputModel;
        synchronized(this) {
            // Bit 0x80 is in none of the masks in executeBindings, so no view is redrawn; the
            // listener is read only when tvLocked is tapped.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask in executeBindings, so a new view model makes each field
            // be fetched and registered again from it, or unregistered when it is null.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 hasUnreadMention, 1 silenced,
        // 2 roomOwner, 3 canSend, 4 hasUnreadNotice, 5 replayBean, 6 inputVisible. Each handler
        // sets bit 1 << localFieldId, and returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onFieldChangeBit1((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onVisibilityChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onRoomLockedChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onUnreadNoticeChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onReplayChanged((ObservableField<ReplayBean>) object, fieldId);
            case 6 :
                return onInputVisibleChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 (hasUnreadMention); fieldId 0 means the whole value changed, and only that case sets
     * 0x1.
     */
    public final boolean onEnabledChanged(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 (roomOwner); bit 0x4 is in masks 0x506, 0x504 and 0x50c, so all owner-dependent
     * views refresh.
     */
    public final boolean onVisibilityChanged(ObservableField<Boolean> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 (silenced); bit 0x2 only reaches mask 0x506, so only ivSilenced is refreshed.
     */
    public final boolean onFieldChangeBit1(ObservableField<Boolean> ViewModelIsRoomOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 (canSend); bit 0x8 reaches mask 0x50c, which refreshes tvLocked and sendContainer.
     */
    public final boolean onRoomLockedChanged(ObservableField<Boolean> ViewModelRoomLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 (hasUnreadNotice); bit 0x10 reaches mask 0x511, which drives the unreadNotice view.
     */
    public final boolean onUnreadNoticeChanged(ObservableField<Boolean> ViewModelHasUnreadNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 (inputVisible); bit 0x40 reaches mask 0x560, which drives clReply's visibility.
     */
    public final boolean onInputVisibleChanged(ObservableField<Boolean> ViewModelInputVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 (replayBean); bit 0x20 reaches masks 0x560 and 0x520, so clReply and the nickname
     * and image all refresh.
     */
    public final boolean onReplayChanged(ObservableField<ReplayBean> ViewModelReplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the mask under the lock; a change that arrives while binding sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model even if setVm runs meanwhile.
        ChartRoomViewModel viewModel = mViewModel;
        boolean hasUnreadMention;
        ObservableField<Boolean> roomOwnerField;
        Boolean roomOwnerValue;
        boolean notOwner;
        boolean silencedVisible;
        boolean roomLocked;
        boolean notLocked;
        String nickName;
        boolean haveReplay;
        boolean memberVisible;
        String imgContent;
        boolean notText;
        boolean roomOwner;
        // 0x57f covers the seven field bits plus 0x100 and 0x400; when none of them is set, no
        // view is touched.
        if ((0x57fL & dirtyFlags) != 0L) {
            long mentionFlags = dirtyFlags & 0x511L;
            if (mentionFlags != 0L) {
                ObservableField<Boolean> mentionField;
                if (viewModel != null) {
                    mentionField = viewModel.getHasUnreadMention();
                } else {
                    mentionField = null;
                }
                // Registers the field at local id 0 so its changes reach onFieldChange; a null
                // field drops the old registration.
                updateRegistration(0, mentionField);
                // safeUnbox turns a null field or a null value into false.
                hasUnreadMention = ViewDataBinding.safeUnbox(mentionField != null ? mentionField.get() : null);
                if (mentionFlags != 0L) {
                    // Branch bits live only in this local copy: 0x40000 when a mention is pending
                    // and 0x20000 otherwise, and 0x20000 is what lets hasUnreadNotice be read
                    // below.
                    if (hasUnreadMention) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                hasUnreadMention = false;
            }
            // Mask 0x506: silenced or roomOwner changed, or a full rebind.
            if ((dirtyFlags & 0x506L) != 0L) {
                ObservableField<Boolean> silencedField;
                if (viewModel != null) {
                    silencedField = viewModel.getSilenced();
                    roomOwnerField = viewModel.getRoomOwner();
                } else {
                    silencedField = null;
                    roomOwnerField = null;
                }
                updateRegistration(1, silencedField);
                updateRegistration(2, roomOwnerField);
                Boolean silencedValue = silencedField != null ? silencedField.get() : null;
                if (roomOwnerField != null) {
                    roomOwnerValue = roomOwnerField.get();
                } else {
                    roomOwnerValue = null;
                }
                boolean silenced = ViewDataBinding.safeUnbox(silencedValue);
                roomOwner = ViewDataBinding.safeUnbox(roomOwnerValue);
                notOwner = !roomOwner;
                // memberVisible is computed only when owner bits are dirty; a silenced-only change
                // leaves it false, but then the block that applies it is skipped too.
                if ((dirtyFlags & 0x504L) != 0L) {
                    memberVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notOwner));
                } else {
                    memberVisible = false;
                }
                // Example: a non-owner with silenced true gets true; an owner gets false whatever
                // silenced holds.
                silencedVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notOwner & silenced));
            } else {
                silencedVisible = false;
                roomOwnerField = null;
                roomOwnerValue = null;
                roomOwner = false;
                notOwner = false;
                memberVisible = false;
            }
            long lockedFlags = dirtyFlags & 0x50cL;
            if (lockedFlags != 0L) {
                ObservableField<Boolean> roomLockedField;
                if (viewModel != null) {
                    // The value read from getCanSend drives the two branch bits below and the
                    // choice between tvLocked and sendContainer.
                    roomLockedField = viewModel.getCanSend();
                } else {
                    roomLockedField = null;
                }
                updateRegistration(3, roomLockedField);
                roomLocked = ViewDataBinding.safeUnbox(roomLockedField != null ? roomLockedField.get() : null);
                if (lockedFlags != 0L) {
                    // Sets 0x10000 when the value is true and 0x8000 when false; notLocked below
                    // adds 0x1000 or 0x800, so exactly one of 0x10000 and 0x1000 is always set
                    // here.
                    dirtyFlags |= roomLocked ? 0x10000L : 0x8000L;
                }
                notLocked = !roomLocked;
                if ((dirtyFlags & 0x50cL) != 0L) {
                    dirtyFlags |= notLocked ? 0x1000L : 0x800L;
                }
            } else {
                roomLocked = false;
                notLocked = false;
            }
            long replayFlags = dirtyFlags & 0x560L;
            if (replayFlags != 0L) {
                ObservableField<ReplayBean> replayField;
                if (viewModel != null) {
                    replayField = viewModel.getReplayBean();
                } else {
                    replayField = null;
                }
                updateRegistration(5, replayField);
                ReplayBean replay;
                if (replayField != null) {
                    replay = replayField.get();
                } else {
                    replay = null;
                }
                // Nickname, image and isText are needed only when the replay itself changed
                // (0x520), not when only inputVisible did.
                if ((dirtyFlags & 0x520L) != 0L) {
                    boolean isText;
                    if (replay != null) {
                        nickName = replay.getNickName();
                        imgContent = replay.getImgContent();
                        isText = replay.isText();
                    } else {
                        nickName = null;
                        imgContent = null;
                        isText = false;
                    }
                    notText = !isText;
                } else {
                    nickName = null;
                    imgContent = null;
                    notText = false;
                }
                if (replay != null) {
                    haveReplay = replay.haveReplay();
                } else {
                    haveReplay = false;
                }
                // Sets 0x4000 when the replay has content and 0x2000 otherwise; only 0x4000 lets
                // inputVisible be read below.
                if (replayFlags != 0L) {
                    if (haveReplay) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                haveReplay = false;
                nickName = null;
                imgContent = null;
                notText = false;
            }
        } else {
            // None of the 0x57f bits is set, so no branch bit can be set either and none of the
            // view blocks below run.
            hasUnreadMention = false;
            silencedVisible = false;
            roomLocked = false;
            notLocked = false;
            memberVisible = false;
            roomOwnerField = null;
            haveReplay = false;
            nickName = null;
            imgContent = null;
            roomOwnerValue = null;
            roomOwner = false;
            notOwner = false;
            notText = false;
        }
        // Runs whenever the canSend block ran, since that block sets one of these two bits either
        // way; it re-fetches roomOwner so notOwner is right even when the 0x506 block was skipped,
        // as after a canSend-only change.
        if ((dirtyFlags & 0x11000L) != 0L) {
            if (viewModel != null) {
                roomOwnerField = viewModel.getRoomOwner();
            }
            updateRegistration(2, roomOwnerField);
            roomOwner = ViewDataBinding.safeUnbox(roomOwnerField != null ? roomOwnerField.get() : roomOwnerValue);
            notOwner = !roomOwner;
        }
        boolean hasUnreadNotice;
        // Read only when no mention is pending (bit 0x20000), since unreadVisible is already true
        // otherwise.
        if ((dirtyFlags & 0x20000L) != 0L) {
            ObservableField<Boolean> unreadNoticeField;
            if (viewModel != null) {
                unreadNoticeField = viewModel.getHasUnreadNotice();
            } else {
                unreadNoticeField = null;
            }
            updateRegistration(4, unreadNoticeField);
            hasUnreadNotice = ViewDataBinding.safeUnbox(unreadNoticeField != null ? unreadNoticeField.get() : null);
        } else {
            hasUnreadNotice = false;
        }
        boolean inputVisible;
        // Read only when the replay has content (bit 0x4000).
        if ((dirtyFlags & 0x4000L) != 0L) {
            ObservableField<Boolean> inputVisibleField;
            if (viewModel != null) {
                inputVisibleField = viewModel.getInputVisible();
            } else {
                inputVisibleField = null;
            }
            updateRegistration(6, inputVisibleField);
            inputVisible = ViewDataBinding.safeUnbox(inputVisibleField != null ? inputVisibleField.get() : null);
        } else {
            inputVisible = false;
        }
        long lockedFlags = dirtyFlags & 0x50cL;
        boolean unlockedVisible;
        boolean lockedVisible;
        if (lockedFlags != 0L) {
            // Non-owners see tvLocked (send) while the input holds text to send, and sendContainer
            // otherwise. Owners see neither; the owner tip shows instead.
            unlockedVisible = notLocked ? notOwner : false;
            // Example: a canSend value of true for a non-owner gives lockedVisible true and
            // unlockedVisible false; false gives the reverse.
            lockedVisible = !roomLocked ? false : notOwner;
        } else {
            lockedVisible = false;
            unlockedVisible = false;
        }
        long replayFlags = dirtyFlags & 0x560L;
        // clReply shows only when the replay has content and inputVisible is true; otherwise this
        // is false, even if the inputVisible field holds true.
        if (replayFlags == 0L || !haveReplay) {
            inputVisible = false;
        }
        long mentionFlags = dirtyFlags & 0x511L;
        // Example: mention false and notice true gives true; mention true gives true without the
        // notice being read.
        boolean unreadVisible = mentionFlags != 0L ? hasUnreadMention ? true : hasUnreadNotice : false;
        if ((dirtyFlags & 0x506L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.ivSilenced, silencedVisible);
        }
        // Only a full rebind sets the click listener; it never changes afterwards.
        if ((0x400L & dirtyFlags) != 0L) {
            this.tvLocked.setOnClickListener(mCallback1);
        }
        if (lockedFlags != 0L) {
            VisibilityBindingAdapter.setVisible(this.tvLocked, lockedVisible);
            VisibilityBindingAdapter.setVisible(this.sendContainer, unlockedVisible);
        }
        if (replayFlags != 0L) {
            VisibilityBindingAdapter.setVisible(this.clReply, inputVisible);
        }
        // Owners see only tvOwnerTip; non-owners see the edit box, its container and both
        // dividers.
        if ((0x504L & dirtyFlags) != 0L) {
            VisibilityBindingAdapter.setVisible(this.etContent, memberVisible);
            VisibilityBindingAdapter.setVisible(this.inputContainer, memberVisible);
            VisibilityBindingAdapter.setVisible(this.tvOwnerTip, roomOwner);
            VisibilityBindingAdapter.setVisible(this.inputDivider, memberVisible);
            VisibilityBindingAdapter.setVisible(this.inputBottomLine, memberVisible);
        }
        // notText is true for non-text replies and also when there is no replay, since isText then
        // defaults to false.
        if ((dirtyFlags & 0x520L) != 0L) {
            ImageBindings.loadImage(this.ivReplyImage, imgContent, null);
            TextViewBindingAdapter.setText(this.tvNickName, nickName);
            VisibilityBindingAdapter.setVisible(this.tvNickName, notText);
        }
        if (mentionFlags != 0L) {
            VisibilityBindingAdapter.setVisible(this.unreadNotice, unreadVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean inputModelJavaLangObjectNull = false;
        ChartInputModel.SendListener inputModel = mInputModel;

        inputModelJavaLangObjectNull = (inputModel) != (null);
        if (inputModelJavaLangObjectNull) {
            inputModel.onSend();
        }
    }
}
