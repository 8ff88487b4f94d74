/*
 * Declares the typed view holder for a post's detail content. It covers a picture pager with a
 * count and an indicator, an author header with titles, medals and a focus button, title and body
 * text, a reward section, a game card with download and enter buttons, and a nested vote-content
 * binding. The concrete subclass maps the inflated views into a 33-entry array and passes 32 of
 * them to the constructor by position, keeping the root LinearLayout at slot 0 itself. The static
 * inflate methods return that subclass for R.layout.fragment_community_detail_content.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.main.community.view.PicIndicatorView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * Fields are public and final, assigned once in the constructor. Most names differ from the layout
 * ids, so follow the subclass's id table for the mapping.
 */
public abstract class FragmentCommunityDetailContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnEnterRoom;

    @NonNull
    public final TextView btnFocus;

    @NonNull
    public final ImageView btnRewardAuthor;

    @NonNull
    public final DownloadButton downloadButton;

    /**
     * H5GameTextView bound from the entry_game view in slot 31.
     */
    @NonNull
    public final H5GameTextView entryGame;

    /**
     * Slot 1, the container into which layout_vote_content is included.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final ImageView goodPostIcon;

    @NonNull
    public final ImageView userFrame;

    @NonNull
    public final ShapeableImageView userIcon;

    /**
     * A binding, not a View: the included vote layout's binding from slot 2, whose root sits
     * inside contentFrame.
     */
    @NonNull
    public final LayoutVoteContentBinding voteContent;

    @NonNull
    public final PicIndicatorView picIndicatorView;

    @NonNull
    public final RecyclerView medalList;

    @NonNull
    public final UserTitleRecycleView personalTitleList;

    @NonNull
    public final RecyclerView rewardIconList;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView gameNameText;

    @NonNull
    public final TextView gameScoreText;

    @NonNull
    public final TextView gameTagText;

    @NonNull
    public final TextView goodPostText;

    @NonNull
    public final TextView picCountText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView userNickNameText;

    @NonNull
    public final LinearLayout gameCardLayout;

    /**
     * ConstraintLayout from vg_pic in slot 3; the pager, the count text and the indicator take
     * slots 4 to 6.
     */
    @NonNull
    public final ConstraintLayout picLayout;

    @NonNull
    public final LinearLayout rewardMessageLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final FrameLayout userIconLayout;

    @NonNull
    public final LinearLayout userInfoLayout;

    /**
     * A ViewPager from vp_pic in slot 4, unlike the ViewPager2 used by the community main screen.
     */
    @NonNull
    public final ViewPager picViewPager;

    /**
     * Takes 32 views after the three base arguments. Matching is by position, so adding or
     * reordering a view needs the same change in the subclass's super call, whose local field
     * count of 1 covers voteContent.
     */
    public FragmentCommunityDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    TextView btnEnterRoom, TextView btnFocus, ImageView btnRewardAuthor,
                                                    DownloadButton downloadButton, H5GameTextView entryGame, FrameLayout contentFrame,
                                                    ImageView gameIcon, ImageView goodPostIcon, ImageView userFrame,
                                                    ShapeableImageView userIcon, LayoutVoteContentBinding voteContent,
                                                    PicIndicatorView picIndicatorView, RecyclerView medalList,
                                                    UserTitleRecycleView personalTitleList, RecyclerView rewardIconList,
                                                    TextView contentText, TextView gameNameText, TextView gameScoreText,
                                                    TextView gameTagText, TextView goodPostText, TextView picCountText,
                                                    TextView rewardText, TextView subTitleText, TextView titleText,
                                                    TextView userNickNameText, LinearLayout gameCardLayout, ConstraintLayout picLayout,
                                                    LinearLayout rewardMessageLayout, LinearLayout titleLayout, FrameLayout userIconLayout,
                                                    LinearLayout userInfoLayout, ViewPager picViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnterRoom = btnEnterRoom;
        this.btnFocus = btnFocus;
        this.btnRewardAuthor = btnRewardAuthor;
        this.downloadButton = downloadButton;
        this.entryGame = entryGame;
        this.contentFrame = contentFrame;
        this.gameIcon = gameIcon;
        this.goodPostIcon = goodPostIcon;
        this.userFrame = userFrame;
        this.userIcon = userIcon;
        this.voteContent = voteContent;
        // Called after the field is set and passes that field, so the vote binding forwards its
        // rebind requests to this binding.
        setContainedBinding(this.voteContent);
        this.picIndicatorView = picIndicatorView;
        this.medalList = medalList;
        this.personalTitleList = personalTitleList;
        this.rewardIconList = rewardIconList;
        this.contentText = contentText;
        this.gameNameText = gameNameText;
        this.gameScoreText = gameScoreText;
        this.gameTagText = gameTagText;
        this.goodPostText = goodPostText;
        this.picCountText = picCountText;
        this.rewardText = rewardText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.userNickNameText = userNickNameText;
        this.gameCardLayout = gameCardLayout;
        this.picLayout = picLayout;
        this.rewardMessageLayout = rewardMessageLayout;
        this.titleLayout = titleLayout;
        this.userIconLayout = userIconLayout;
        this.userInfoLayout = userInfoLayout;
        this.picViewPager = picViewPager;
    }

    @NonNull
    public static FragmentCommunityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_community_detail_content and returns its registered
        // binding, which the cast narrows; root supplies layout params and, if attachToRoot is
        // true, also receives the tree.
        return (FragmentCommunityDetailContentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_community_detail_content, root, attachToRoot, component);
    }
}
