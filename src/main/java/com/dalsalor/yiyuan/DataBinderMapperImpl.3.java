package com.dalsalor.yiyuan;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBindingImpl;
import com.dalsalor.yiyuan.databinding.FShowpreBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatDownViewBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatSmallGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatViewOnlineGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatWebGameEntranceBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentChoiceGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailContentBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityMainBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentDailyPostBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGameReserveBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftListBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentHome4BindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutApplyBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutConfirmBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutResultBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentMoneyCardBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentMy2BindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentNewFanBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentPersonalFilesBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentStartVipBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentStrategyPostBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicFullBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoAdvertisementBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoInfoV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreGameLabelBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemTransferBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoSublayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoSublayoutV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoTopBarV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeNimLoginBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeCoinBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeScoreBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeVoucherBindingImpl;

/**
 * Subclass of the data binding library's DataBinderMapper. The method below turns a layout id from
 * 101 to 150, plus the tag on the root view, into the binding object for that view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 101 to 150 and their tag to the matching generated binding implementation,
  // returning null when the id is unknown.
  public final ViewDataBinding createBinding101To150(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Each id accepts exactly one tag, built as "layout/" + layout name + "_0". For example, id
    // 101 expects "layout/emoji_sys_model_item_0" and nothing else. The cases run in alphabetical
    // order of layout name.
    switch(layoutId) {
                case 101: {
          // The literal is on the left of equals, so a null tag gives false instead of a
          // NullPointerException. It then reaches the throw below, whose message reads "Received:
          // null".
          if ("layout/emoji_sys_model_item_0".equals(tag)) {
            return new EmojiSysModelItemBindingImpl(component, view);
          }
          // A known id with a wrong tag is an error here, not a null result. Null is returned only
          // for ids outside this range.
          throw new IllegalArgumentException("The tag for emoji_sys_model_item is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/f_showpre_0".equals(tag)) {
            return new FShowpreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_showpre is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/float_down_view_0".equals(tag)) {
            return new FloatDownViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_down_view is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/float_small_game_0".equals(tag)) {
            return new FloatSmallGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_small_game is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/float_view_online_game_0".equals(tag)) {
            return new FloatViewOnlineGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_view_online_game is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/float_web_game_entrance_0".equals(tag)) {
            return new FloatWebGameEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_web_game_entrance is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/fragment_choice_game_0".equals(tag)) {
            return new FragmentChoiceGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_game is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/fragment_choiceness_item_0".equals(tag)) {
            return new FragmentChoicenessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choiceness_item is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/fragment_classify_tag_0".equals(tag)) {
            return new FragmentClassifyTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_tag is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/fragment_community_article_0".equals(tag)) {
            return new FragmentCommunityArticleBindingImpl(component, view);
          }
          // Same pattern as id 120: the name fragment_my_2 gives the tag "layout/fragment_my_2_0".
          throw new IllegalArgumentException("The tag for fragment_community_article is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/fragment_community_circle_0".equals(tag)) {
            return new FragmentCommunityCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_circle is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/fragment_community_detail_0".equals(tag)) {
            return new FragmentCommunityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_detail is invalid. Received: " + tag);
        }
        // The match is exact, not a prefix test. So "layout/gameinfo_item_score_0" never satisfies
        // this case, even though gameinfo_item, gameinfo_item_score,
        // gameinfo_item_score_game_label and gameinfo_item_transfer share a prefix. Each layout
        // has its own id.
        case  113: {
          if ("layout/fragment_community_detail_content_0".equals(tag)) {
            return new FragmentCommunityDetailContentBindingImpl(component, view);
          }
          // gameinfo_sublayout and gameinfo_sublayout_v2 are separate layouts with separate ids,
          // 143 and 144. Passing the v2 tag with id 143 throws rather than building the older
          // binding.
          throw new IllegalArgumentException("The tag for fragment_community_detail_content is invalid. Received: " + tag);
        }
        case  114: {
          // The tag check is the same as in every other case. Only the constructor call differs
          // for this layout.
          if ("layout/fragment_community_main_0".equals(tag)) {
            return new FragmentCommunityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_main is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/fragment_daily_post_0".equals(tag)) {
            return new FragmentDailyPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_post is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/fragment_game_info_0".equals(tag)) {
            return new FragmentGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_info is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/fragment_game_reserve_0".equals(tag)) {
            return new FragmentGameReserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_reserve is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/fragment_gift_detail_0".equals(tag)) {
            return new FragmentGiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_detail is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/fragment_gift_list_0".equals(tag)) {
            return new FragmentGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/fragment_home_4_0".equals(tag)) {
            return new FragmentHome4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_4 is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/fragment_logout_apply_0".equals(tag)) {
            return new FragmentLogoutApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_apply is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/fragment_logout_confirm_0".equals(tag)) {
            return new FragmentLogoutConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_confirm is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/fragment_logout_result_0".equals(tag)) {
            return new FragmentLogoutResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_result is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/fragment_money_card_0".equals(tag)) {
            return new FragmentMoneyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_card is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/fragment_my_2_0".equals(tag)) {
            return new FragmentMy2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_2 is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/fragment_new_fan_0".equals(tag)) {
            return new FragmentNewFanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_fan is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/fragment_personal_files_0".equals(tag)) {
            return new FragmentPersonalFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_files is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/fragment_recommend_main_0".equals(tag)) {
            return new FragmentRecommendMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_main is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/fragment_start_vip_0".equals(tag)) {
            return new FragmentStartVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_vip is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/fragment_strategy_post_0".equals(tag)) {
            return new FragmentStrategyPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strategy_post is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/fragment_topic_full_0".equals(tag)) {
            return new FragmentTopicFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_full is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/game_info_comment_img_0".equals(tag)) {
            return new GameInfoCommentImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_comment_img is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/game_info_rank_tag_game_item_0".equals(tag)) {
            return new GameInfoRankTagGameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_rank_tag_game_item is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/game_info_tag_game_item_0".equals(tag)) {
            return new GameInfoTagGameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_tag_game_item is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/gameinfo_advertisement_0".equals(tag)) {
            return new GameinfoAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_advertisement is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/gameinfo_comment_0".equals(tag)) {
            return new GameinfoCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_comment is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/gameinfo_info_v2_0".equals(tag)) {
            return new GameinfoInfoV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_info_v2 is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/gameinfo_item_0".equals(tag)) {
            return new GameinfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/gameinfo_item_score_0".equals(tag)) {
            return new GameinfoItemScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_score is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/gameinfo_item_score_game_label_0".equals(tag)) {
            return new GameinfoItemScoreGameLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_score_game_label is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/gameinfo_item_transfer_0".equals(tag)) {
            return new GameinfoItemTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_transfer is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/gameinfo_sublayout_0".equals(tag)) {
            return new GameinfoSublayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_sublayout is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/gameinfo_sublayout_v2_0".equals(tag)) {
            return new GameinfoSublayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_sublayout_v2 is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/gameinfo_top_bar_v2_0".equals(tag)) {
            return new GameinfoTopBarV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_top_bar_v2 is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/gamers_circle_title_layout_0".equals(tag)) {
            // Unlike every other case in this range, this binding takes its root views as an
            // array. The single view is therefore wrapped in a one-element array rather than
            // passed on its own.
            return new GamersCircleTitleLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/include_nim_login_0".equals(tag)) {
            return new IncludeNimLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_nim_login is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/include_red_envelope_coin_0".equals(tag)) {
            return new IncludeRedEnvelopeCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_red_envelope_coin is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/include_red_envelope_score_0".equals(tag)) {
            return new IncludeRedEnvelopeScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_red_envelope_score is invalid. Received: " + tag);
        }
        case  150: {
          if ("layout/include_red_envelope_voucher_0".equals(tag)) {
            return new IncludeRedEnvelopeVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_red_envelope_voucher is invalid. Received: " + tag);
        }
    }
    // Every case either returns a binding or throws, so no case falls through to here. This line
    // is reached only when layoutId is outside 101 to 150.
    return null;
  }

}
