package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.ItemAccountSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemAdvertBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemArticleCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemArticleImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChartBubbleDressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatActivityRedPacketBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatCommunityTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassLayoutTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassSelectedLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardContentLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyTagTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudDevicesIndicatorBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemZennoRioBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudOnHookBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudSearchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommentAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommonShareBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleVoteBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerIndicatorBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailContentPicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityNimBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomNimCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomNimLinkMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomRichTextMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomWikiIndividualBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDiscountLabelBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDiscountLabelProtectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDzhfBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgAddBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEmojiCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEmojiListMangerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEnterGroupTipBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemExpendMoreBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemFocusGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameAccontBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameCommunityContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameInfoNewBannerVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameRecommendTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameReserveBindingImpl;

/**
 * Maps generated layout ids to their binding classes. Each case ties three things together: the
 * integer id, the tag string expected on the view, and the binding class to build. All three must
 * change together. An id routed to the wrong class would build a binding over a view tree it was
 * not made for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 151 to 200 once the view's tag matches the layout.
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 151 to 200 are handled here. Any other id skips every case and reaches the null
    // return at the end rather than an exception. So null here means "not this range", not "bad
    // tag".
    switch(internalId) {
          // First id of this method's range. If ids are renumbered, this range and the method's
          // doc comment must move with them.
          case  151: {
            // The literal is the receiver of equals, so a null tag simply fails the test instead
            // of throwing NullPointerException. The null case still ends in the
            // IllegalArgumentException below, with "Received: null" in the message. The check is
            // exact and case-sensitive, with no trimming.
            if ("layout/item_account_select_0".equals(tag)) {
              // Every call builds a new binding from the given component and view. Nothing in this
              // method caches or reuses an instance, so calling it twice for one view yields two
              // separate bindings.
              return new ItemAccountSelectBindingImpl(component, view);
            }
            // A known id with the wrong tag throws instead of returning null. This makes a view
            // that does not carry its layout's tag fail loudly, not fall through as if the id were
            // unknown. For example, id 152 with tag "layout/item_account_select_0" throws here,
            // although that same tag is accepted under id 151.
            throw new IllegalArgumentException("The tag for item_account_select is invalid. Received: " + tag);
          }
          case  152: {
            // Worked case: id 152 with tag "layout/item_advert_0" returns an
            // ItemAdvertBindingImpl. The same id with any other tag, including null, goes to the
            // throw below.
            if ("layout/item_advert_0".equals(tag)) {
              return new ItemAdvertBindingImpl(component, view);
            }
            // The message names the layout without the "layout/" prefix and "_0" suffix that the
            // tag check uses. Only the thrown text uses this shorter form; matching is always
            // against the full tag.
            throw new IllegalArgumentException("The tag for item_advert is invalid. Received: " + tag);
          }
          case  153: {
            if ("layout/item_article_comment_img_0".equals(tag)) {
              return new ItemArticleCommentImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_article_comment_img is invalid. Received: " + tag);
          }
          case  154: {
            if ("layout/item_article_img_0".equals(tag)) {
              return new ItemArticleImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_article_img is invalid. Received: " + tag);
          }
          case  155: {
            if ("layout/item_chart_bubble_dress_0".equals(tag)) {
              return new ItemChartBubbleDressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chart_bubble_dress is invalid. Received: " + tag);
          }
          case  156: {
            if ("layout/item_chat_activity_0".equals(tag)) {
              return new ItemChatActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_activity is invalid. Received: " + tag);
          }
          case  157: {
            if ("layout/item_chat_activity_red_packet_0".equals(tag)) {
              return new ItemChatActivityRedPacketBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_activity_red_packet is invalid. Received: " + tag);
          }
          case  158: {
            if ("layout/item_chat_community_top_0".equals(tag)) {
              return new ItemChatCommunityTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_community_top is invalid. Received: " + tag);
          }
          case  159: {
            if ("layout/item_class_layout_0".equals(tag)) {
              return new ItemClassLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_layout is invalid. Received: " + tag);
          }
          case  160: {
            if ("layout/item_class_layout_top_0".equals(tag)) {
              return new ItemClassLayoutTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_layout_top is invalid. Received: " + tag);
          }
          case  161: {
            if ("layout/item_class_selected_layout_0".equals(tag)) {
              return new ItemClassSelectedLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_selected_layout is invalid. Received: " + tag);
          }
          case  162: {
            if ("layout/item_classify_nav_card_content_layout_0".equals(tag)) {
              return new ItemClassifyNavCardContentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_nav_card_content_layout is invalid. Received: " + tag);
          }
          case  163: {
            if ("layout/item_classify_nav_card_layout_0".equals(tag)) {
              return new ItemClassifyNavCardLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_nav_card_layout is invalid. Received: " + tag);
          }
          case  164: {
            if ("layout/item_classify_tag_0".equals(tag)) {
              return new ItemClassifyTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_tag is invalid. Received: " + tag);
          }
          case  165: {
            if ("layout/item_classify_tag_title_0".equals(tag)) {
              return new ItemClassifyTagTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_tag_title is invalid. Received: " + tag);
          }
          case  166: {
            if ("layout/item_cloud_devices_indicator_0".equals(tag)) {
              return new ItemCloudDevicesIndicatorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_devices_indicator is invalid. Received: " + tag);
          }
          case  167: {
            if ("layout/item_cloud_game_0".equals(tag)) {
              return new ItemZennoRioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_game is invalid. Received: " + tag);
          }
          case  168: {
            if ("layout/item_cloud_on_hook_0".equals(tag)) {
              return new ItemCloudOnHookBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_on_hook is invalid. Received: " + tag);
          }
          case  169: {
            if ("layout/item_cloud_search_game_0".equals(tag)) {
              return new ItemCloudSearchGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_search_game is invalid. Received: " + tag);
          }
          case  170: {
            if ("layout/item_comment_add_img_0".equals(tag)) {
              return new ItemCommentAddImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_add_img is invalid. Received: " + tag);
          }
          case  171: {
            if ("layout/item_common_share_0".equals(tag)) {
              return new ItemCommonShareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_common_share is invalid. Received: " + tag);
          }
          case  172: {
            if ("layout/item_community_article_0".equals(tag)) {
              return new ItemCommunityArticleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_article is invalid. Received: " + tag);
          }
          case  173: {
            if ("layout/item_community_article_img_0".equals(tag)) {
              return new ItemCommunityArticleImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_article_img is invalid. Received: " + tag);
          }
          case  174: {
            if ("layout/item_community_article_vote_0".equals(tag)) {
              return new ItemCommunityArticleVoteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_article_vote is invalid. Received: " + tag);
          }
          case  175: {
            if ("layout/item_community_banner_0".equals(tag)) {
              return new ItemCommunityBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_banner is invalid. Received: " + tag);
          }
          case  176: {
            if ("layout/item_community_banner_indicator_0".equals(tag)) {
              return new ItemCommunityBannerIndicatorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_banner_indicator is invalid. Received: " + tag);
          }
          case  177: {
            if ("layout/item_community_circle_0".equals(tag)) {
              return new ItemCommunityCircleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_circle is invalid. Received: " + tag);
          }
          case  178: {
            if ("layout/item_community_detail_content_pic_0".equals(tag)) {
              return new ItemCommunityDetailContentPicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_detail_content_pic is invalid. Received: " + tag);
          }
          case  179: {
            if ("layout/item_community_nim_0".equals(tag)) {
              return new ItemCommunityNimBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_nim is invalid. Received: " + tag);
          }
          case  180: {
            if ("layout/item_community_notice_0".equals(tag)) {
              return new ItemCommunityNoticeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_notice is invalid. Received: " + tag);
          }
          case  181: {
            if ("layout/item_custom_nim_common_0".equals(tag)) {
              return new ItemCustomNimCommonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_nim_common is invalid. Received: " + tag);
          }
          case  182: {
            if ("layout/item_custom_nim_link_msg_0".equals(tag)) {
              return new ItemCustomNimLinkMsgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_nim_link_msg is invalid. Received: " + tag);
          }
          case  183: {
            if ("layout/item_custom_rich_text_msg_0".equals(tag)) {
              return new ItemCustomRichTextMsgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_rich_text_msg is invalid. Received: " + tag);
          }
          case  184: {
            if ("layout/item_custom_wiki_individual_0".equals(tag)) {
              return new ItemCustomWikiIndividualBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_wiki_individual is invalid. Received: " + tag);
          }
          case  185: {
            if ("layout/item_discount_label_0".equals(tag)) {
              return new ItemDiscountLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_discount_label is invalid. Received: " + tag);
          }
          case  186: {
            if ("layout/item_discount_label_protect_0".equals(tag)) {
              return new ItemDiscountLabelProtectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_discount_label_protect is invalid. Received: " + tag);
          }
          case  187: {
            if ("layout/item_dzhf_0".equals(tag)) {
              return new ItemDzhfBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dzhf is invalid. Received: " + tag);
          }
          case  188: {
            if ("layout/item_edit_daily_img_add_0".equals(tag)) {
              return new ItemEditDailyImgAddBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_edit_daily_img_add is invalid. Received: " + tag);
          }
          case  189: {
            if ("layout/item_edit_daily_img_img_0".equals(tag)) {
              return new ItemEditDailyImgImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_edit_daily_img_img is invalid. Received: " + tag);
          }
          case  190: {
            if ("layout/item_emoji_common_0".equals(tag)) {
              return new ItemEmojiCommonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_emoji_common is invalid. Received: " + tag);
          }
          case  191: {
            // The tag spells the layout exactly as the binding class does. Changing the spelling
            // in only one place, without the layout and class, would make every such view fail the
            // check and throw.
            if ("layout/item_emoji_list_manger_0".equals(tag)) {
              return new ItemEmojiListMangerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_emoji_list_manger is invalid. Received: " + tag);
          }
          case  192: {
            if ("layout/item_enter_group_tip_0".equals(tag)) {
              return new ItemEnterGroupTipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_enter_group_tip is invalid. Received: " + tag);
          }
          case  193: {
            // As with the other cases, this string must match the layout name character for
            // character. A near match is treated the same as a wrong tag.
            if ("layout/item_expend_more_0".equals(tag)) {
              return new ItemExpendMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_expend_more is invalid. Received: " + tag);
          }
          case  194: {
            if ("layout/item_focus_game_0".equals(tag)) {
              return new ItemFocusGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_focus_game is invalid. Received: " + tag);
          }
          case  195: {
            // This tag must stay identical to the spelling used by its layout and binding class.
            // Renaming any one of the three alone makes this case throw for every view of that
            // layout.
            if ("layout/item_game_accont_0".equals(tag)) {
              return new ItemGameAccontBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_accont is invalid. Received: " + tag);
          }
          case  196: {
            if ("layout/item_game_comment_img_0".equals(tag)) {
              return new ItemGameCommentImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_comment_img is invalid. Received: " + tag);
          }
          case  197: {
            if ("layout/item_game_community_content_0".equals(tag)) {
              return new ItemGameCommunityContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_community_content is invalid. Received: " + tag);
          }
          case  198: {
            if ("layout/item_game_info_new_banner_video_0".equals(tag)) {
              return new ItemGameInfoNewBannerVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_info_new_banner_video is invalid. Received: " + tag);
          }
          case  199: {
            if ("layout/item_game_recommend_tag_0".equals(tag)) {
              return new ItemGameRecommendTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_recommend_tag is invalid. Received: " + tag);
          }
          // Last id of this method's range. An id one past it, such as 201, is not handled here
          // and gets null.
          case  200: {
            if ("layout/item_game_reserve_0".equals(tag)) {
              return new ItemGameReserveBindingImpl(component, view);
            }
            // Every case ends in either a return or a throw, so no case falls through into the
            // next. A case added without one of these would drop into the following case's tag
            // check.
            throw new IllegalArgumentException("The tag for item_game_reserve is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 151 to 200, because every case inside the range returns or
    // throws. A caller must treat null as "no binding from this method", not as a failed tag
    // match.
    return null;
  }

}
