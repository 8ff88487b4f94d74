package com.dalsalor.yiyuan;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCancelOkBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartTopBindingImpl;
import com.dalsalor.yiyuan.databinding.NimEmojiImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimGoneItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimGroupItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemKitBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemOperatorBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReportTypeBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemTopicReplyMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemVoteOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.NimLinkItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimNotificationItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimPopMoreOperatorBindingImpl;
import com.dalsalor.yiyuan.databinding.NimSettingMemberItemBindingImpl;
import com.dalsalor.yiyuan.databinding.PersonalCenterTopBarBindingImpl;
import com.dalsalor.yiyuan.databinding.PopArticleTypeListBindingImpl;
import com.dalsalor.yiyuan.databinding.PopDownTipBindingImpl;
import com.dalsalor.yiyuan.databinding.PopSignInPaymentBindingImpl;
import com.dalsalor.yiyuan.databinding.PopStatusSelectOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.QualityGameAlbelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.RedEnvelopeMsgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBindingImpl;
import com.dalsalor.yiyuan.databinding.SearchLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.SortItemCommonLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.TabSubjectLabelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.TagHotCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.TbbItemBindingImpl;
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.VideoPrepareCardBgBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewChatQuestionGuideBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewCloudHookLoadingBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewCommunityDetailRefreshHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewNimQuestionBindingImpl;
import java.util.HashMap;

/**
 * Maps layouts to their generated binding classes, and checks the root view's tag against the
 * expected layout tag before constructing anything. A tag mismatch always throws, while an unknown
 * id returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These localized ids are the switch keys in both lookup methods. Each must be unique and
   * greater than zero, because zero is what the lookup returns for an unknown layout. The values
   * below 401 have gaps, while 401 through 445 are consecutive.
   */
  private static final int LAYOUT_GAMERSCIRCLETITLELAYOUT = 146;

  private static final int LAYOUT_ITEMRECOMMENDGAMELISTGAME = 285;

  private static final int LAYOUT_LAYOUTCANCELOK = 329;

  private static final int LAYOUT_LAYOUTGAMEINFOBOTTOMRECOMM = 344;

  private static final int LAYOUT_LAYOUTGAMEINFOONLINEWELFARE = 352;

  private static final int LAYOUT_NIMCHARTTITLE = 401;

  private static final int LAYOUT_NIMCHARTTOP = 402;

  private static final int LAYOUT_NIMEMOJIIMGITEM = 403;

  private static final int LAYOUT_NIMFETCHMOREITEM = 404;

  private static final int LAYOUT_NIMGONEITEM = 405;

  private static final int LAYOUT_NIMGROUPITEM = 406;

  private static final int LAYOUT_NIMIMGITEM = 407;

  private static final int LAYOUT_NIMITEMEMOJI = 408;

  private static final int LAYOUT_NIMITEMGROUP = 409;

  private static final int LAYOUT_NIMITEMGROUPMEMBER = 410;

  private static final int LAYOUT_NIMITEMGROUPNOTICE = 411;

  private static final int LAYOUT_NIMITEMKIT = 412;

  private static final int LAYOUT_NIMITEMOPERATOR = 413;

  private static final int LAYOUT_NIMITEMREPLYADDEMOJI = 414;

  private static final int LAYOUT_NIMITEMREPLYEMOJI = 415;

  private static final int LAYOUT_NIMITEMREPLYLOADEMOJI = 416;

  private static final int LAYOUT_NIMITEMREPORTTYPE = 417;

  private static final int LAYOUT_NIMITEMTOPICREPLYMESSAGE = 418;

  private static final int LAYOUT_NIMITEMUSERINFOLEFT = 419;

  private static final int LAYOUT_NIMITEMUSERINFORIGHT = 420;

  private static final int LAYOUT_NIMITEMVOTEOPTION = 421;

  private static final int LAYOUT_NIMLINKITEM = 422;

  private static final int LAYOUT_NIMNOTIFICATIONITEM = 423;

  private static final int LAYOUT_NIMPOPMOREOPERATOR = 424;

  private static final int LAYOUT_NIMSETTINGMEMBERITEM = 425;

  private static final int LAYOUT_PERSONALCENTERTOPBAR = 426;

  private static final int LAYOUT_POPARTICLETYPELIST = 427;

  private static final int LAYOUT_POPDOWNTIP = 428;

  private static final int LAYOUT_POPSIGNINPAYMENT = 429;

  private static final int LAYOUT_POPSTATUSSELECTOPTION = 430;

  private static final int LAYOUT_QUALITYGAMEALBELLAYOUT = 431;

  private static final int LAYOUT_REDENVELOPEMSGITEM = 432;

  private static final int LAYOUT_REDENVELOPETOPNOTIFICATION = 433;

  private static final int LAYOUT_SEARCHLAYOUT = 434;

  private static final int LAYOUT_SORTITEMCOMMONLAYOUT = 435;

  private static final int LAYOUT_TABSUBJECTLABELLAYOUT = 436;

  private static final int LAYOUT_TAGHOTCOMMUNITY = 437;

  private static final int LAYOUT_TBBITEM = 438;

  private static final int LAYOUT_TOPICFULLMESSAGEHEADER = 439;

  private static final int LAYOUT_TOPICMESSAGEHEADER = 440;

  private static final int LAYOUT_VIDEOPREPARECARDBG = 441;

  private static final int LAYOUT_VIEWCHATQUESTIONGUIDE = 442;

  private static final int LAYOUT_VIEWCLOUDHOOKLOADING = 443;

  private static final int LAYOUT_VIEWCOMMUNITYDETAILREFRESHHEADER = 444;

  private static final int LAYOUT_VIEWNIMQUESTION = 445;

  /**
   * Maps a layout resource id to one of the localized ids above. The 445 is only an initial
   * capacity, and the array grows if more entries are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(445);

  // Creates the binding for a single-root layout from its localized id once the root tag is known.
  public final ViewDataBinding createViewBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Unlike getDataBinder, this path has no null check on the tag. A null tag fails every
      // equals call below and ends in the IllegalArgumentException with "Received: null". An id
      // without a case still returns null before the tag is ever looked at.
      switch(localizedLayoutId) {
        case  LAYOUT_NIMCHARTTITLE: {
          // The tag must match this string exactly, including the trailing _0. A view inflated
          // from a different layout, or whose tag was changed, throws here instead of being bound
          // to the wrong class.
          if ("layout/nim_chart_title_0".equals(tag)) {
            return new NimChartTitleBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag that was received, which may
          // be null on this path.
          throw new IllegalArgumentException("The tag for nim_chart_title is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMCHARTTOP: {
          if ("layout/nim_chart_top_0".equals(tag)) {
            return new NimChartTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_chart_top is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMEMOJIIMGITEM: {
          if ("layout/nim_emoji_img_item_0".equals(tag)) {
            // This binding class is built from an array of roots, so the single view is wrapped in
            // a one-element array. The same class is reached through getDataBinder with the
            // caller's own array, so both paths must keep using the array-taking constructor.
            return new NimEmojiImgItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMFETCHMOREITEM: {
          if ("layout/nim_fetch_more_item_0".equals(tag)) {
            return new NimFetchMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_fetch_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMGONEITEM: {
          if ("layout/nim_gone_item_0".equals(tag)) {
            return new NimGoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_gone_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMGROUPITEM: {
          if ("layout/nim_group_item_0".equals(tag)) {
            return new NimGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMIMGITEM: {
          if ("layout/nim_img_item_0".equals(tag)) {
            return new NimImgItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMEMOJI: {
          if ("layout/nim_item_emoji_0".equals(tag)) {
            return new NimItemEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMGROUP: {
          if ("layout/nim_item_group_0".equals(tag)) {
            return new NimItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMGROUPMEMBER: {
          if ("layout/nim_item_group_member_0".equals(tag)) {
            return new NimItemGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMGROUPNOTICE: {
          if ("layout/nim_item_group_notice_0".equals(tag)) {
            return new NimItemGroupNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_group_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMKIT: {
          if ("layout/nim_item_kit_0".equals(tag)) {
            return new NimItemKitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_kit is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMOPERATOR: {
          if ("layout/nim_item_operator_0".equals(tag)) {
            return new NimItemOperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMREPLYADDEMOJI: {
          if ("layout/nim_item_reply_add_emoji_0".equals(tag)) {
            return new NimItemReplyAddEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_reply_add_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMREPLYEMOJI: {
          if ("layout/nim_item_reply_emoji_0".equals(tag)) {
            return new NimItemReplyEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_reply_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMREPLYLOADEMOJI: {
          if ("layout/nim_item_reply_load_emoji_0".equals(tag)) {
            return new NimItemReplyLoadEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_reply_load_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMREPORTTYPE: {
          if ("layout/nim_item_report_type_0".equals(tag)) {
            return new NimItemReportTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_report_type is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMTOPICREPLYMESSAGE: {
          if ("layout/nim_item_topic_reply_message_0".equals(tag)) {
            return new NimItemTopicReplyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_topic_reply_message is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMUSERINFOLEFT: {
          if ("layout/nim_item_userinfo_left_0".equals(tag)) {
            return new NimItemUserinfoLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_userinfo_left is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMUSERINFORIGHT: {
          if ("layout/nim_item_userinfo_right_0".equals(tag)) {
            return new NimItemUserinfoRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_userinfo_right is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMVOTEOPTION: {
          if ("layout/nim_item_vote_option_0".equals(tag)) {
            return new NimItemVoteOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_vote_option is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMLINKITEM: {
          if ("layout/nim_link_item_0".equals(tag)) {
            return new NimLinkItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMNOTIFICATIONITEM: {
          if ("layout/nim_notification_item_0".equals(tag)) {
            return new NimNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMPOPMOREOPERATOR: {
          if ("layout/nim_pop_more_operator_0".equals(tag)) {
            return new NimPopMoreOperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_pop_more_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMSETTINGMEMBERITEM: {
          if ("layout/nim_setting_member_item_0".equals(tag)) {
            return new NimSettingMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_setting_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALCENTERTOPBAR: {
          if ("layout/personal_center_top_bar_0".equals(tag)) {
            return new PersonalCenterTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_center_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPARTICLETYPELIST: {
          if ("layout/pop_article_type_list_0".equals(tag)) {
            return new PopArticleTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_article_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPDOWNTIP: {
          if ("layout/pop_down_tip_0".equals(tag)) {
            return new PopDownTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_down_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSIGNINPAYMENT: {
          if ("layout/pop_sign_in_payment_0".equals(tag)) {
            return new PopSignInPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_sign_in_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSTATUSSELECTOPTION: {
          if ("layout/pop_status_select_option_0".equals(tag)) {
            return new PopStatusSelectOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_status_select_option is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYGAMEALBELLAYOUT: {
          if ("layout/quality_game_albel_layout_0".equals(tag)) {
            return new QualityGameAlbelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_game_albel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REDENVELOPEMSGITEM: {
          if ("layout/red_envelope_msg_item_0".equals(tag)) {
            return new RedEnvelopeMsgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_envelope_msg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REDENVELOPETOPNOTIFICATION: {
          if ("layout/red_envelope_top_notification_0".equals(tag)) {
            return new RedEnvelopeTopNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_envelope_top_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLAYOUT: {
          if ("layout/search_layout_0".equals(tag)) {
            return new SearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTITEMCOMMONLAYOUT: {
          if ("layout/sort_item_common_layout_0".equals(tag)) {
            return new SortItemCommonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_item_common_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABSUBJECTLABELLAYOUT: {
          if ("layout/tab_subject_label_layout_0".equals(tag)) {
            return new TabSubjectLabelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_subject_label_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGHOTCOMMUNITY: {
          if ("layout/tag_hot_community_0".equals(tag)) {
            return new TagHotCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_hot_community is invalid. Received: " + tag);
        }
        case  LAYOUT_TBBITEM: {
          if ("layout/tbb_item_0".equals(tag)) {
            return new TbbItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tbb_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPICFULLMESSAGEHEADER: {
          if ("layout/topic_full_message_header_0".equals(tag)) {
            return new TopicFullMessageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_full_message_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPICMESSAGEHEADER: {
          if ("layout/topic_message_header_0".equals(tag)) {
            return new TopicMessageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_message_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPREPARECARDBG: {
          if ("layout/video_prepare_card_bg_0".equals(tag)) {
            return new VideoPrepareCardBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_prepare_card_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATQUESTIONGUIDE: {
          if ("layout/view_chat_question_guide_0".equals(tag)) {
            return new ViewChatQuestionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_question_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLOUDHOOKLOADING: {
          if ("layout/view_cloud_hook_loading_0".equals(tag)) {
            return new ViewCloudHookLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cloud_hook_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMUNITYDETAILREFRESHHEADER: {
          if ("layout/view_community_detail_refresh_header_0".equals(tag)) {
            return new ViewCommunityDetailRefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_community_detail_refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNIMQUESTION: {
          if ("layout/view_nim_question_0".equals(tag)) {
            return new ViewNimQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_nim_question is invalid. Received: " + tag);
        }
        // Ids with no single-view case return null rather than an exception. This includes the
        // five below 401, which only getDataBinder handles.
        default:
          return null;
      }
  }

  /**
   * This is the multi-root entry point. It resolves the layout resource id through
   * INTERNAL_LAYOUT_ID_LOOKUP, checks the first root's tag, and passes the whole views array to
   * the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null instead of throwing, since there is no first view whose
    // tag could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a layout id with no entry, so every localized id must stay
    // above zero. A layout with no entry skips the switch and reaches the final return null
    // without checking its tag.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, even when several root views are passed. The
      // remaining roots go to the binding constructor without any check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag is rejected here, before the switch, so the equals checks below never
        // receive null on this path.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has only eight cases and no default. Any other localized id that passes the
      // lookup, such as nim_chart_title at 401, falls through to the null return below instead of
      // throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_GAMERSCIRCLETITLELAYOUT: {
          if ("layout/gamers_circle_title_layout_0".equals(tag)) {
            return new GamersCircleTitleLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDGAMELISTGAME: {
          if ("layout/item_recommend_game_list_game_0".equals(tag)) {
            return new ItemRecommendGameListGameBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCANCELOK: {
          if ("layout/layout_cancel_ok_0".equals(tag)) {
            return new LayoutCancelOkBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMEINFOBOTTOMRECOMM: {
          if ("layout/layout_game_info_bottom_recomm_0".equals(tag)) {
            return new LayoutGameInfoBottomRecommBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_game_info_bottom_recomm is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMEINFOONLINEWELFARE: {
          if ("layout/layout_game_info_online_welfare_0".equals(tag)) {
            return new LayoutGameInfoOnlineWelfareBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_game_info_online_welfare is invalid. Received: " + tag);
        }
        // This layout, like nim_img_item and nim_link_item, has a case in both methods. Removing
        // it from one method makes that entry point return null for it while the other still
        // binds.
        case  LAYOUT_NIMEMOJIIMGITEM: {
          if ("layout/nim_emoji_img_item_0".equals(tag)) {
            return new NimEmojiImgItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMIMGITEM: {
          if ("layout/nim_img_item_0".equals(tag)) {
            return new NimImgItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMLINKITEM: {
          if ("layout/nim_link_item_0".equals(tag)) {
            return new NimLinkItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids the lookup does not know and for localized ids with no case in the
    // switch above.
    return null;
  }

  /**
   * Because sKeys sits in a nested class, it is created only when that class is first accessed,
   * not when DataBinderMapperImpl loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The 445 is an initial capacity, not a limit. HashMap rounds it up to 512 buckets, and at the
     * default 0.75 load factor it resizes once it holds more than 384 entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<>(445);
  }
}
