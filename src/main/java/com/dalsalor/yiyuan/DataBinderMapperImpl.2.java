package com.dalsalor.yiyuan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.ItemShareNimGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShowpBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSortNormalClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSubCommentAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTitleLevelEntranceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTopicSearchViewBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVipPriceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoteAddOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoteOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherdetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWikiIndividualLinkBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemXyflBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBannerCardVideoViewBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCancelOkBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutChatActivityBarBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleNameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleSpotBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleTipsBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCommunityContentBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCustomTabBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscountLabelGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivE0e0e0BindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivF4f4f5BindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivFafafaBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDownTipsLooperMainBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutFixationLooperTipsItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoCommentImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoExclusiveWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoForumBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoIncludeBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoLandBannerImgBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNewOnlineWelfareItemBindingImpl;

// Maps layout ids to their generated bindings. Each internal id is handled by
// one of several creation switches, each covering a block of 50 ids.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an Android layout id to a 1-based internal id. The value 445 is only the initial capacity
   * and does not limit how many entries the table can hold.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(445);

  /**
   * Builds the binding for a view that was already inflated from a known layout. It returns null
   * when the layout id has no entry in the lookup table or its internal id falls outside every
   * block. It throws when the view carries no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Because internal ids start at 1, 0 can only
    // mean "not a data-binding layout".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unmapped layout ids skip the tag check entirely and fall through to the null return, so only
    // known layouts can throw.
    if (localizedLayoutId > 0) {
      // The root tag is the only thing the creation methods use to confirm the view came from the
      // expected layout. A view without it cannot be checked, so it fails here before any
      // dispatch.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 first keeps each block at exactly 50 ids. For example, 50 maps to (49 / 50)
      // = 0, 51 maps to (50 / 50) = 1, and 301 maps to (300 / 50) = 6. Without the subtraction, 50
      // would land in block 1 and be missed there. Block 8 covers 401 to 450, and any id of 451 or
      // more reaches the default case.
      switch((localizedLayoutId - 1) / 50) {
      case 0: {
        return createBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      case 1: {
        return createBinding51To100(bindingComponent, view, localizedLayoutId, tag);
      }
      case 2: {
        return createBinding101To150(bindingComponent, view, localizedLayoutId, tag);
      }
      case 3: {
        return createBinding151To200(bindingComponent, view, localizedLayoutId, tag);
      }
      case 4: {
        // From here on, the method names do not follow the numeric pattern of the first four. The
        // case number alone decides the range. For example, case 6 always means ids 301 to 350.
        return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
      }
      case 5: {
        return createItemBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      case 6: {
        return createItemLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      case 7: {
        return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      case 8: {
        return bindSingleView(bindingComponent, view, localizedLayoutId, tag);
      }
      // Only an internal id above 450 gets here. Breaking out leads to the same null return as an
      // unmapped layout.
      default:
        break;
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to a layout id. It returns 0 for a null or unknown tag,
   * so callers must treat 0 as "no layout" rather than as a valid id.
   */
  @Override
  public int getLayoutId(String tag) {
    int fallback = 0;
    // A null tag returns early so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed values, and a missing key yields null. That null is replaced by the
    // fallback 0 below, so no unboxing of null can occur.
    Integer layoutId = InnerLayoutIdLookup.layoutIds.get(tag);
    return layoutId != null ? layoutId.intValue() : fallback;
  }

  /**
   * Creates bindings for internal ids 301 to 350. The dispatcher only calls this method for that
   * range. Each case first checks that the view's tag equals one exact string, suffix included,
   * and throws IllegalArgumentException with the received tag if it does not. A tag that is not a
   * String never matches, because the comparison runs String.equals on the literal.
   */
  public final ViewDataBinding createItemLayoutBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
    // Every case number here must agree with the id the lookup table stores for the same layout.
    // If the two drift apart, a view is sent to the wrong tag check and fails with
    // IllegalArgumentException instead of getting a binding.
    case 301: {
      // The literal is the receiver of equals, so the comparison itself cannot throw even for odd
      // tag values. A null tag never reaches this point.
      if (!"layout/item_share_nim_game_info_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_share_nim_game_info is invalid. Received: " + tag);
      }
      return new ItemShareNimGameInfoBindingImpl(bindingComponent, view);
    }
    case 302: {
      if (!"layout/item_showp_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_showp is invalid. Received: " + tag);
      }
      return new ItemShowpBindingImpl(bindingComponent, view);
    }
    case 303: {
      if (!"layout/item_slide_card_content_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_slide_card_content is invalid. Received: " + tag);
      }
      return new ItemSlideCardContentBindingImpl(bindingComponent, view);
    }
    case 304: {
      if (!"layout/item_sort_hot_recomm_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_sort_hot_recomm is invalid. Received: " + tag);
      }
      return new ItemSortHotRecommBindingImpl(bindingComponent, view);
    }
    case 305: {
      if (!"layout/item_sort_normal_class_layout_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_sort_normal_class_layout is invalid. Received: " + tag);
      }
      return new ItemSortNormalClassLayoutBindingImpl(bindingComponent, view);
    }
    case 306: {
      if (!"layout/item_sub_comment_add_img_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_sub_comment_add_img is invalid. Received: " + tag);
      }
      return new ItemSubCommentAddImgBindingImpl(bindingComponent, view);
    }
    case 307: {
      if (!"layout/item_swim_more_game_open_time_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_swim_more_game_open_time is invalid. Received: " + tag);
      }
      return new ItemSwimMoreGameOpenTimeBindingImpl(bindingComponent, view);
    }
    case 308: {
      if (!"layout/item_title_dialog_bottom_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_title_dialog_bottom is invalid. Received: " + tag);
      }
      return new ItemTitleDialogBottomBindingImpl(bindingComponent, view);
    }
    case 309: {
      if (!"layout/item_title_level_entrance_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_title_level_entrance is invalid. Received: " + tag);
      }
      return new ItemTitleLevelEntranceBindingImpl(bindingComponent, view);
    }
    case 310: {
      if (!"layout/item_topic_message_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_topic_message is invalid. Received: " + tag);
      }
      return new ItemTopicMessageBindingImpl(bindingComponent, view);
    }
    case 311: {
      if (!"layout/item_topic_search_view_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_topic_search_view is invalid. Received: " + tag);
      }
      return new ItemTopicSearchViewBindingImpl(bindingComponent, view);
    }
    case 312: {
      if (!"layout/item_video_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_video_topic is invalid. Received: " + tag);
      }
      return new ItemVideoTopicBindingImpl(bindingComponent, view);
    }
    case 313: {
      if (!"layout/item_vip_price_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
      }
      return new ItemVipPriceBindingImpl(bindingComponent, view);
    }
    case 314: {
      if (!"layout/item_vote_add_option_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_vote_add_option is invalid. Received: " + tag);
      }
      return new ItemVoteAddOptionBindingImpl(bindingComponent, view);
    }
    case 315: {
      if (!"layout/item_vote_option_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_vote_option is invalid. Received: " + tag);
      }
      return new ItemVoteOptionBindingImpl(bindingComponent, view);
    }
    case 316: {
      if (!"layout/item_voucher_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
      }
      return new ItemVoucherBindingImpl(bindingComponent, view);
    }
    case 317: {
      if (!"layout/item_voucherdetail_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_voucherdetail is invalid. Received: " + tag);
      }
      return new ItemVoucherdetailBindingImpl(bindingComponent, view);
    }
    case 318: {
      if (!"layout/item_welfare_add_img_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_add_img is invalid. Received: " + tag);
      }
      return new ItemWelfareAddImgBindingImpl(bindingComponent, view);
    }
    case 319: {
      if (!"layout/item_welfare_content_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_content is invalid. Received: " + tag);
      }
      return new ItemWelfareContentBindingImpl(bindingComponent, view);
    }
    case 320: {
      if (!"layout/item_welfare_detail_img_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_detail_img is invalid. Received: " + tag);
      }
      return new ItemWelfareDetailImgBindingImpl(bindingComponent, view);
    }
    case 321: {
      if (!"layout/item_welfare_prize_content_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_prize_content is invalid. Received: " + tag);
      }
      return new ItemWelfarePrizeContentBindingImpl(bindingComponent, view);
    }
    case 322: {
      if (!"layout/item_welfare_prize_title_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_prize_title is invalid. Received: " + tag);
      }
      return new ItemWelfarePrizeTitleBindingImpl(bindingComponent, view);
    }
    case 323: {
      if (!"layout/item_welfare_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_topic is invalid. Received: " + tag);
      }
      return new ItemWelfareTopicBindingImpl(bindingComponent, view);
    }
    case 324: {
      if (!"layout/item_wiki_individual_link_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_wiki_individual_link is invalid. Received: " + tag);
      }
      return new ItemWikiIndividualLinkBindingImpl(bindingComponent, view);
    }
    case 325: {
      if (!"layout/item_xyfl_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_xyfl is invalid. Received: " + tag);
      }
      return new ItemXyflBindingImpl(bindingComponent, view);
    }
    case 326: {
      if (!"layout/layout_banner_card_video_view_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_banner_card_video_view is invalid. Received: " + tag);
      }
      return new LayoutBannerCardVideoViewBindingImpl(bindingComponent, view);
    }
    case 327: {
      if (!"layout/layout_behavior_manager_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_behavior_manager is invalid. Received: " + tag);
      }
      return new LayoutBehaviorManagerBindingImpl(bindingComponent, view);
    }
    case 328: {
      if (!"layout/layout_bottom_emoji_reply_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_bottom_emoji_reply is invalid. Received: " + tag);
      }
      return new LayoutBottomEmojiReplyBindingImpl(bindingComponent, view);
    }
    case 329: {
      if (!"layout/layout_cancel_ok_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
      }
      // This binding's constructor takes its roots as a View array. The single inflated view is
      // therefore wrapped in an array of length 1 instead of being passed directly.
      return new LayoutCancelOkBindingImpl(bindingComponent, new View[]{view});
    }
    case 330: {
      if (!"layout/layout_card_recommend_game_info_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_card_recommend_game_info is invalid. Received: " + tag);
      }
      return new LayoutCardRecommendGameInfoBindingImpl(bindingComponent, view);
    }
    case 331: {
      if (!"layout/layout_chat_activity_bar_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_chat_activity_bar is invalid. Received: " + tag);
      }
      return new LayoutChatActivityBarBindingImpl(bindingComponent, view);
    }
    case 332: {
      if (!"layout/layout_circle_name_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_circle_name_item is invalid. Received: " + tag);
      }
      return new LayoutCircleNameItemBindingImpl(bindingComponent, view);
    }
    case 333: {
      if (!"layout/layout_circle_spot_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_circle_spot is invalid. Received: " + tag);
      }
      return new LayoutCircleSpotBindingImpl(bindingComponent, view);
    }
    case 334: {
      if (!"layout/layout_circle_tips_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_circle_tips is invalid. Received: " + tag);
      }
      return new LayoutCircleTipsBindingImpl(bindingComponent, view);
    }
    case 335: {
      if (!"layout/layout_community_content_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_community_content is invalid. Received: " + tag);
      }
      return new LayoutCommunityContentBindingImpl(bindingComponent, view);
    }
    case 336: {
      if (!"layout/layout_community_functional_module_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_community_functional_module is invalid. Received: " + tag);
      }
      return new LayoutCommunityFunctionalModuleBindingImpl(bindingComponent, view);
    }
    case 337: {
      if (!"layout/layout_custom_tab_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_custom_tab is invalid. Received: " + tag);
      }
      return new LayoutCustomTabBindingImpl(bindingComponent, view);
    }
    case 338: {
      if (!"layout/layout_discount_label_game_info_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_discount_label_game_info is invalid. Received: " + tag);
      }
      return new LayoutDiscountLabelGameInfoBindingImpl(bindingComponent, view);
    }
    case 339: {
      if (!"layout/layout_div_e0e0e0_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_div_e0e0e0 is invalid. Received: " + tag);
      }
      return new LayoutDivE0e0e0BindingImpl(bindingComponent, view);
    }
    case 340: {
      if (!"layout/layout_div_f4f4f5_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_div_f4f4f5 is invalid. Received: " + tag);
      }
      return new LayoutDivF4f4f5BindingImpl(bindingComponent, view);
    }
    case 341: {
      if (!"layout/layout_div_fafafa_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_div_fafafa is invalid. Received: " + tag);
      }
      return new LayoutDivFafafaBindingImpl(bindingComponent, view);
    }
    case 342: {
      if (!"layout/layout_down_tips_looper_main_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_down_tips_looper_main is invalid. Received: " + tag);
      }
      return new LayoutDownTipsLooperMainBindingImpl(bindingComponent, view);
    }
    case 343: {
      if (!"layout/layout_fixation_looper_tips_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_fixation_looper_tips_item is invalid. Received: " + tag);
      }
      return new LayoutFixationLooperTipsItemBindingImpl(bindingComponent, view);
    }
    case 344: {
      if (!"layout/layout_game_info_bottom_recomm_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_bottom_recomm is invalid. Received: " + tag);
      }
      // This case also wraps the view in a one-element View array, for the same reason as the case
      // for layout_cancel_ok.
      return new LayoutGameInfoBottomRecommBindingImpl(bindingComponent, new View[]{view});
    }
    case 345: {
      if (!"layout/layout_game_info_comment_img_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_comment_img_item is invalid. Received: " + tag);
      }
      return new LayoutGameInfoCommentImgItemBindingImpl(bindingComponent, view);
    }
    case 346: {
      if (!"layout/layout_game_info_exclusive_welfare_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_exclusive_welfare is invalid. Received: " + tag);
      }
      return new LayoutGameInfoExclusiveWelfareBindingImpl(bindingComponent, view);
    }
    case 347: {
      if (!"layout/layout_game_info_forum_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_forum is invalid. Received: " + tag);
      }
      return new LayoutGameInfoForumBindingImpl(bindingComponent, view);
    }
    case 348: {
      if (!"layout/layout_game_info_include_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_include is invalid. Received: " + tag);
      }
      return new LayoutGameInfoIncludeBindingImpl(bindingComponent, view);
    }
    case 349: {
      if (!"layout/layout_game_info_land_banner_img_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_land_banner_img is invalid. Received: " + tag);
      }
      return new LayoutGameInfoLandBannerImgBindingImpl(bindingComponent, view);
    }
    case 350: {
      if (!"layout/layout_game_info_new_online_welfare_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_new_online_welfare_item is invalid. Received: " + tag);
      }
      return new LayoutGameInfoNewOnlineWelfareItemBindingImpl(bindingComponent, view);
    }
    // This default is reached only when the method is called directly with an id outside 301 to
    // 350. The dispatcher never sends such an id here.
    default:
      return null;
    }
  }
}
