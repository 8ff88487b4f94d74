package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.databinding.ASdkAtTipsPullBindingImpl;
import com.dalsalor.yiyuan.databinding.ActCloudOnHookBindingImpl;
import com.dalsalor.yiyuan.databinding.ActCouponListBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEditPostBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEmojiCollectManagerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEmojiDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActFullAdvertisingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGameInfoTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGameRankInfoTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGroupGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGroupNickSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActMessageReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ActMyGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartRoomBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2BindingImpl;
import com.dalsalor.yiyuan.databinding.ActTopicParent2BindingImpl;
import com.dalsalor.yiyuan.databinding.ActTopicParentBindingImpl;
import com.dalsalor.yiyuan.databinding.ActVoteBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityClassifyBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityCommunityDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityCommunityTopicSearchBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityDzhfBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityGamersCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityJoinRebateInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMainBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageAssistantBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageInteractiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageOfficialBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityNewOpenSerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityRedEnvelopeDetailsBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySearchBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySettingServerNotfyBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySplashBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityWechatWebPayBindingImpl;
import com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.CommunityReplyBottomButtonLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogAccountSwitchBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogActLaunchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogBottomheadBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogChatActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogChatSlideGudeLayoutBindingImpl;

/**
 * Maps a numeric layout id, plus the tag found on that layout's root view, to the matching binding
 * class. Each id stands for exactly one layout, and that layout is accepted only when its root
 * carries the tag "layout/<name>_0". In every case the id, the tag string and the constructed
 * class must name the same layout. Otherwise a view is bound by the wrong class, or a valid view
 * is rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Builds the binding for layout ids 1..50 after checking the root view's tag.
  public final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // There is no default branch, so any id outside 1..50, including 0 and negatives, skips every
    // case and reaches the final null return instead of throwing. The ids follow the alphabetical
    // order of the layout names, from a_sdk_at_tips_pull at 1 to dialog_chat_slide_gude_layout at
    // 50.
    switch (layoutId) {
          // Every case either returns a new binding or throws, so control never falls through into
          // the next case. Any added case has to keep that shape, or a failed tag check would run
          // the next layout's check instead of reporting an error.
          case  1: {
              // The literal is the receiver of equals, so a null tag compares false and ends in
              // the exception below, not in a NullPointerException. The match is exact and
              // case-sensitive. Only the "_0" form of the tag is accepted, and a tag with any
              // other suffix is rejected the same way as a wrong name.
              if ("layout/a_sdk_at_tips_pull_0".equals(tag)) {
                // The view passed on is the same root whose tag was just checked, and the
                // component argument is handed over unchanged. Each call builds a new binding
                // object and does not reuse one.
                return new ASdkAtTipsPullBindingImpl(component, view);
              }
              // A known id with a mismatched tag is treated as an error, while an unknown id only
              // yields null. String concatenation renders a null tag as "null", so the message
              // still builds when the root view carries no tag at all.
              throw new IllegalArgumentException("The tag for a_sdk_at_tips_pull is invalid. Received: " + tag);
          }
          case  2: {
              if ("layout/act_cloud_on_hook_0".equals(tag)) {
                return new ActCloudOnHookBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_cloud_on_hook is invalid. Received: " + tag);
          }
          case  3: {
              if ("layout/act_coupon_list_0".equals(tag)) {
                return new ActCouponListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_coupon_list is invalid. Received: " + tag);
          }
          case  4: {
              if ("layout/act_edit_post_0".equals(tag)) {
                return new ActEditPostBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_edit_post is invalid. Received: " + tag);
          }
          case  5: {
              if ("layout/act_emoji_collect_manager_0".equals(tag)) {
                return new ActEmojiCollectManagerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_emoji_collect_manager is invalid. Received: " + tag);
          }
          case  6: {
              if ("layout/act_emoji_detail_0".equals(tag)) {
                return new ActEmojiDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_emoji_detail is invalid. Received: " + tag);
          }
          case  7: {
              if ("layout/act_full_advertising_0".equals(tag)) {
                return new ActFullAdvertisingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_full_advertising is invalid. Received: " + tag);
          }
          case  8: {
              if ("layout/act_game_info_tag_0".equals(tag)) {
                return new ActGameInfoTagBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_game_info_tag is invalid. Received: " + tag);
          }
          case  9: {
              if ("layout/act_game_rank_info_tag_0".equals(tag)) {
                return new ActGameRankInfoTagBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_game_rank_info_tag is invalid. Received: " + tag);
          }
          case  10: {
              if ("layout/act_group_games_0".equals(tag)) {
                return new ActGroupGamesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_group_games is invalid. Received: " + tag);
          }
          case  11: {
              if ("layout/act_group_nick_setting_0".equals(tag)) {
                return new ActGroupNickSettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_group_nick_setting is invalid. Received: " + tag);
          }
          case  12: {
              if ("layout/act_message_replay_0".equals(tag)) {
                return new ActMessageReplayBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_message_replay is invalid. Received: " + tag);
          }
          case  13: {
              if ("layout/act_my_group_0".equals(tag)) {
                return new ActMyGroupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_my_group is invalid. Received: " + tag);
          }
          case  14: {
              if ("layout/act_nim_chart_community_0".equals(tag)) {
                return new ActNimChartCommunityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_nim_chart_community is invalid. Received: " + tag);
          }
          case  15: {
              if ("layout/act_nim_chart_room_0".equals(tag)) {
                return new ActNimChartRoomBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_nim_chart_room is invalid. Received: " + tag);
          }
          case  16: {
              // Exact equality keeps this id apart from id 15. The act_nim_chart_room tag is a
              // prefix of this one but does not match it, and each of the two cases accepts only
              // its own full string.
              if ("layout/act_nim_chart_room_v2_0".equals(tag)) {
                return new ActNimChartRoomV2BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_nim_chart_room_v2 is invalid. Received: " + tag);
          }
          case  17: {
              if ("layout/act_topic_parent_0".equals(tag)) {
                return new ActTopicParentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_topic_parent is invalid. Received: " + tag);
          }
          case  18: {
              // This works the same way as ids 15 and 16. The act_topic_parent2 tag differs from
              // act_topic_parent at id 17 only by the trailing digit, and each case accepts only
              // its own tag.
              if ("layout/act_topic_parent2_0".equals(tag)) {
                return new ActTopicParent2BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_topic_parent2 is invalid. Received: " + tag);
          }
          case  19: {
              if ("layout/act_vote_0".equals(tag)) {
                return new ActVoteBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_vote is invalid. Received: " + tag);
          }
          case  20: {
              if ("layout/activity_account_safe_0".equals(tag)) {
                return new ActivityAccountSafeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
          }
          case  21: {
              if ("layout/activity_classify_0".equals(tag)) {
                return new ActivityClassifyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
          }
          case  22: {
              if ("layout/activity_community_detail_0".equals(tag)) {
                return new ActivityCommunityDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_community_detail is invalid. Received: " + tag);
          }
          case  23: {
              if ("layout/activity_community_topic_search_0".equals(tag)) {
                return new ActivityCommunityTopicSearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_community_topic_search is invalid. Received: " + tag);
          }
          case  24: {
              if ("layout/activity_dzhf_0".equals(tag)) {
                return new ActivityDzhfBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_dzhf is invalid. Received: " + tag);
          }
          case  25: {
              if ("layout/activity_gamers_circle_0".equals(tag)) {
                return new ActivityGamersCircleBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_gamers_circle is invalid. Received: " + tag);
          }
          case  26: {
              if ("layout/activity_join_rebate_info_0".equals(tag)) {
                return new ActivityJoinRebateInfoBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_join_rebate_info is invalid. Received: " + tag);
          }
          case  27: {
              if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  28: {
              if ("layout/activity_message_0".equals(tag)) {
                return new ActivityMessageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
          }
          case  29: {
              if ("layout/activity_message_assistant_0".equals(tag)) {
                return new ActivityMessageAssistantBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_assistant is invalid. Received: " + tag);
          }
          case  30: {
              if ("layout/activity_message_center_0".equals(tag)) {
                return new ActivityMessageCenterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
          }
          case  31: {
              if ("layout/activity_message_detail_0".equals(tag)) {
                return new ActivityMessageDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
          }
          case  32: {
              if ("layout/activity_message_interactive_0".equals(tag)) {
                return new ActivityMessageInteractiveBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_interactive is invalid. Received: " + tag);
          }
          case  33: {
              if ("layout/activity_message_official_0".equals(tag)) {
                return new ActivityMessageOfficialBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_official is invalid. Received: " + tag);
          }
          case  34: {
              if ("layout/activity_message_setting_0".equals(tag)) {
                return new ActivityMessageSettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
          }
          case  35: {
              if ("layout/activity_new_open_ser_0".equals(tag)) {
                return new ActivityNewOpenSerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_new_open_ser is invalid. Received: " + tag);
          }
          case  36: {
              if ("layout/activity_personal_center_0".equals(tag)) {
                return new ActivityPersonalCenterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
          }
          case  37: {
              if ("layout/activity_red_envelope_details_0".equals(tag)) {
                return new ActivityRedEnvelopeDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_red_envelope_details is invalid. Received: " + tag);
          }
          case  38: {
              if ("layout/activity_search_0".equals(tag)) {
                return new ActivitySearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  39: {
              if ("layout/activity_setting_0".equals(tag)) {
                return new ActivitySettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          case  40: {
              // The layout name is compared character by character, so
              // activity_setting_server_notfy has to be spelled identically here and in the tag on
              // the inflated root. If only one side changes, this case throws for every view of
              // that layout.
              if ("layout/activity_setting_server_notfy_0".equals(tag)) {
                return new ActivitySettingServerNotfyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_setting_server_notfy is invalid. Received: " + tag);
          }
          case  41: {
              if ("layout/activity_splash_0".equals(tag)) {
                return new ActivitySplashBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  42: {
              if ("layout/activity_userinfo_0".equals(tag)) {
                return new ActivityUserinfoBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
          }
          case  43: {
              if ("layout/activity_wechat_web_pay_0".equals(tag)) {
                return new ActivityWechatWebPayBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_wechat_web_pay is invalid. Received: " + tag);
          }
          case  44: {
              if ("layout/common_red_envelope_layout_0".equals(tag)) {
                return new CommonRedEnvelopeLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for common_red_envelope_layout is invalid. Received: " + tag);
          }
          case  45: {
              if ("layout/community_reply_bottom_button_layout_0".equals(tag)) {
                return new CommunityReplyBottomButtonLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for community_reply_bottom_button_layout is invalid. Received: " + tag);
          }
          case  46: {
              if ("layout/dialog_account_switch_0".equals(tag)) {
                return new DialogAccountSwitchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_account_switch is invalid. Received: " + tag);
          }
          case  47: {
              if ("layout/dialog_act_launch_game_0".equals(tag)) {
                return new DialogActLaunchGameBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_act_launch_game is invalid. Received: " + tag);
          }
          case  48: {
              if ("layout/dialog_bottomhead_0".equals(tag)) {
                return new DialogBottomheadBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_bottomhead is invalid. Received: " + tag);
          }
          case  49: {
              if ("layout/dialog_chat_activity_0".equals(tag)) {
                return new DialogChatActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_chat_activity is invalid. Received: " + tag);
          }
          case  50: {
              // This is the highest id handled. An id of 51 or more falls past this case and gets
              // null from the end of the method.
              if ("layout/dialog_chat_slide_gude_layout_0".equals(tag)) {
                return new DialogChatSlideGudeLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_chat_slide_gude_layout is invalid. Received: " + tag);
          }
      }
    // Only ids without a case reach this line. Callers get null rather than an exception here, so
    // they have to check the result before using it.
    return null;
  }
}
