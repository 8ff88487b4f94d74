package com.dalsalor.yiyuan;

import androidx.databinding.DataBinderMapper;
import com.welvezo.youxiaofugdtyz01.R;
import java.util.HashMap;

/**
 * Maps data binding layout tags to layout resource ids. The ids come from the R class of the
 * com.welvezo.youxiaofugdtyz01 package, not from this class's own package. Every R.layout field named
 * below must exist there, or the class does not compile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout tags ("layout/<name>_0") to their layout resource ids.
  public static class LayoutIdLookup {
    /**
     * This map is public, static and mutable. The static block below fills it once, when the class
     * is initialized. The JVM finishes class initialization before another thread can read the
     * field, so readers see all 445 entries as long as nothing writes to the map later; HashMap
     * itself has no locking. The capacity argument 445 equals the number of put calls below.
     * HashMap rounds it up to 512 buckets, and with the default load factor of 0.75 the resize
     * threshold is 384, so filling all 445 entries grows the table once, to 1024 buckets. The
     * capacity only affects sizing; lookups return the same results whatever it is.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(445);

    static {
      // Each key is "layout/" followed by the layout resource name and then "_0", and its value is
      // the R.layout id of that same layout. For example, "layout/activity_main_0" resolves to
      // R.layout.activity_main. Nothing here checks that a key and its R field name the same
      // layout, so a mismatch silently maps a tag to the wrong layout. Keys are matched with
      // String.equals, so case and every character count. A tag not listed here makes get return
      // null, and unboxing that null to an int throws NullPointerException, so a lookup must test
      // for absence first. Each key must appear once: a second put with the same key silently
      // replaces the earlier id. Entries follow layout-name order, but HashMap ignores insertion
      // order, so reordering them changes no lookup. Deleting a layout file removes its R.layout
      // field, so its put must be deleted too or this class stops compiling. A new layout's tag is
      // found here only once its own put line is added.
      layoutIdsByTag.put("layout/a_sdk_at_tips_pull_0", R.layout.a_sdk_at_tips_pull);
      layoutIdsByTag.put("layout/act_cloud_on_hook_0", R.layout.act_cloud_on_hook);
      layoutIdsByTag.put("layout/act_coupon_list_0", R.layout.act_coupon_list);
      layoutIdsByTag.put("layout/act_edit_post_0", R.layout.act_edit_post);
      layoutIdsByTag.put("layout/act_emoji_collect_manager_0", R.layout.act_emoji_collect_manager);
      layoutIdsByTag.put("layout/act_emoji_detail_0", R.layout.act_emoji_detail);
      layoutIdsByTag.put("layout/act_full_advertising_0", R.layout.act_full_advertising);
      layoutIdsByTag.put("layout/act_game_info_tag_0", R.layout.act_game_info_tag);
      layoutIdsByTag.put("layout/act_game_rank_info_tag_0", R.layout.act_game_rank_info_tag);
      layoutIdsByTag.put("layout/act_group_games_0", R.layout.act_group_games);
      layoutIdsByTag.put("layout/act_group_nick_setting_0", R.layout.act_group_nick_setting);
      layoutIdsByTag.put("layout/act_message_replay_0", R.layout.act_message_replay);
      layoutIdsByTag.put("layout/act_my_group_0", R.layout.act_my_group);
      layoutIdsByTag.put("layout/act_nim_chart_community_0", R.layout.act_nim_chart_community);
      layoutIdsByTag.put("layout/act_nim_chart_room_0", R.layout.act_nim_chart_room);
      // act_nim_chart_room and act_nim_chart_room_v2 are separate layouts with separate keys. The
      // "_v2" belongs to the name, and "_0" is still appended after it.
      layoutIdsByTag.put("layout/act_nim_chart_room_v2_0", R.layout.act_nim_chart_room_v2);
      layoutIdsByTag.put("layout/act_topic_parent_0", R.layout.act_topic_parent);
      // The trailing digit in act_topic_parent2 is part of the layout name; only the final "_0" is
      // the added suffix, which gives "layout/act_topic_parent2_0".
      layoutIdsByTag.put("layout/act_topic_parent2_0", R.layout.act_topic_parent2);
      layoutIdsByTag.put("layout/act_vote_0", R.layout.act_vote);
      layoutIdsByTag.put("layout/activity_account_safe_0", R.layout.activity_account_safe);
      layoutIdsByTag.put("layout/activity_classify_0", R.layout.activity_classify);
      layoutIdsByTag.put("layout/activity_community_detail_0", R.layout.activity_community_detail);
      layoutIdsByTag.put("layout/activity_community_topic_search_0", R.layout.activity_community_topic_search);
      layoutIdsByTag.put("layout/activity_dzhf_0", R.layout.activity_dzhf);
      layoutIdsByTag.put("layout/activity_gamers_circle_0", R.layout.activity_gamers_circle);
      layoutIdsByTag.put("layout/activity_join_rebate_info_0", R.layout.activity_join_rebate_info);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_message_0", R.layout.activity_message);
      layoutIdsByTag.put("layout/activity_message_assistant_0", R.layout.activity_message_assistant);
      layoutIdsByTag.put("layout/activity_message_center_0", R.layout.activity_message_center);
      layoutIdsByTag.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      layoutIdsByTag.put("layout/activity_message_interactive_0", R.layout.activity_message_interactive);
      layoutIdsByTag.put("layout/activity_message_official_0", R.layout.activity_message_official);
      layoutIdsByTag.put("layout/activity_message_setting_0", R.layout.activity_message_setting);
      layoutIdsByTag.put("layout/activity_new_open_ser_0", R.layout.activity_new_open_ser);
      layoutIdsByTag.put("layout/activity_personal_center_0", R.layout.activity_personal_center);
      layoutIdsByTag.put("layout/activity_red_envelope_details_0", R.layout.activity_red_envelope_details);
      layoutIdsByTag.put("layout/activity_search_0", R.layout.activity_search);
      layoutIdsByTag.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIdsByTag.put("layout/activity_setting_server_notfy_0", R.layout.activity_setting_server_notfy);
      layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIdsByTag.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      layoutIdsByTag.put("layout/activity_wechat_web_pay_0", R.layout.activity_wechat_web_pay);
      layoutIdsByTag.put("layout/common_red_envelope_layout_0", R.layout.common_red_envelope_layout);
      layoutIdsByTag.put("layout/community_reply_bottom_button_layout_0", R.layout.community_reply_bottom_button_layout);
      layoutIdsByTag.put("layout/dialog_account_switch_0", R.layout.dialog_account_switch);
      layoutIdsByTag.put("layout/dialog_act_launch_game_0", R.layout.dialog_act_launch_game);
      layoutIdsByTag.put("layout/dialog_bottomhead_0", R.layout.dialog_bottomhead);
      layoutIdsByTag.put("layout/dialog_chat_activity_0", R.layout.dialog_chat_activity);
      layoutIdsByTag.put("layout/dialog_chat_slide_gude_layout_0", R.layout.dialog_chat_slide_gude_layout);
      layoutIdsByTag.put("layout/dialog_choice_mode_picker_0", R.layout.dialog_choice_mode_picker);
      layoutIdsByTag.put("layout/dialog_cloud_on_hook_game_list_0", R.layout.dialog_cloud_on_hook_game_list);
      layoutIdsByTag.put("layout/dialog_cloud_welfare_time_0", R.layout.dialog_cloud_welfare_time);
      layoutIdsByTag.put("layout/dialog_comment_0", R.layout.dialog_comment);
      layoutIdsByTag.put("layout/dialog_common_alert_0", R.layout.dialog_common_alert);
      layoutIdsByTag.put("layout/dialog_common_share_0", R.layout.dialog_common_share);
      layoutIdsByTag.put("layout/dialog_common_tip_know_0", R.layout.dialog_common_tip_know);
      layoutIdsByTag.put("layout/dialog_community_notice_0", R.layout.dialog_community_notice);
      layoutIdsByTag.put("layout/dialog_complete_new_user_task_0", R.layout.dialog_complete_new_user_task);
      layoutIdsByTag.put("layout/dialog_fullscreen_video_0", R.layout.dialog_fullscreen_video);
      layoutIdsByTag.put("layout/dialog_game_info_old_online_welfare_0", R.layout.dialog_game_info_old_online_welfare);
      layoutIdsByTag.put("layout/dialog_game_info_open_service_0", R.layout.dialog_game_info_open_service);
      layoutIdsByTag.put("layout/dialog_game_introduct_0", R.layout.dialog_game_introduct);
      layoutIdsByTag.put("layout/dialog_get_new_user_gift_0", R.layout.dialog_get_new_user_gift);
      layoutIdsByTag.put("layout/dialog_launch_game_0", R.layout.dialog_launch_game);
      layoutIdsByTag.put("layout/dialog_logout_confirm_0", R.layout.dialog_logout_confirm);
      layoutIdsByTag.put("layout/dialog_member_title_card_0", R.layout.dialog_member_title_card);
      layoutIdsByTag.put("layout/dialog_not_join_game_0", R.layout.dialog_not_join_game);
      layoutIdsByTag.put("layout/dialog_one_key_auth_0", R.layout.dialog_one_key_auth);
      layoutIdsByTag.put("layout/dialog_open_permission_tip_0", R.layout.dialog_open_permission_tip);
      layoutIdsByTag.put("layout/dialog_open_red_packet_0", R.layout.dialog_open_red_packet);
      layoutIdsByTag.put("layout/dialog_permission_audio_setting_0", R.layout.dialog_permission_audio_setting);
      layoutIdsByTag.put("layout/dialog_permission_auth_0", R.layout.dialog_permission_auth);
      layoutIdsByTag.put("layout/dialog_playing_h5_game_0", R.layout.dialog_playing_h5_game);
      layoutIdsByTag.put("layout/dialog_price_protect_rules_0", R.layout.dialog_price_protect_rules);
      layoutIdsByTag.put("layout/dialog_protocol_update_0", R.layout.dialog_protocol_update);
      layoutIdsByTag.put("layout/dialog_question_0", R.layout.dialog_question);
      layoutIdsByTag.put("layout/dialog_recharge_gift_0", R.layout.dialog_recharge_gift);
      layoutIdsByTag.put("layout/dialog_req_permission_0", R.layout.dialog_req_permission);
      layoutIdsByTag.put("layout/dialog_reserve_bind_tip_0", R.layout.dialog_reserve_bind_tip);
      layoutIdsByTag.put("layout/dialog_reserve_game_tip_0", R.layout.dialog_reserve_game_tip);
      // The digits in dialog_result_648_gift are part of the layout name. The key keeps them and
      // then appends "_0", giving "layout/dialog_result_648_gift_0".
      layoutIdsByTag.put("layout/dialog_result_648_gift_0", R.layout.dialog_result_648_gift);
      layoutIdsByTag.put("layout/dialog_result_red_packet_0", R.layout.dialog_result_red_packet);
      layoutIdsByTag.put("layout/dialog_sdk_back_0", R.layout.dialog_sdk_back);
      layoutIdsByTag.put("layout/dialog_select_account_0", R.layout.dialog_select_account);
      layoutIdsByTag.put("layout/dialog_select_role_0", R.layout.dialog_select_role);
      layoutIdsByTag.put("layout/dialog_set_bubble_0", R.layout.dialog_set_bubble);
      layoutIdsByTag.put("layout/dialog_set_frame_0", R.layout.dialog_set_frame);
      layoutIdsByTag.put("layout/dialog_set_signature_0", R.layout.dialog_set_signature);
      layoutIdsByTag.put("layout/dialog_shape_to_group_0", R.layout.dialog_shape_to_group);
      layoutIdsByTag.put("layout/dialog_share_app_0", R.layout.dialog_share_app);
      layoutIdsByTag.put("layout/dialog_share_group_0", R.layout.dialog_share_group);
      layoutIdsByTag.put("layout/dialog_share_group_status_0", R.layout.dialog_share_group_status);
      layoutIdsByTag.put("layout/dialog_single_title_0", R.layout.dialog_single_title);
      layoutIdsByTag.put("layout/dialog_small_game_gift_code_0", R.layout.dialog_small_game_gift_code);
      layoutIdsByTag.put("layout/dialog_splash_0", R.layout.dialog_splash);
      layoutIdsByTag.put("layout/dialog_tip_enter_small_game_0", R.layout.dialog_tip_enter_small_game);
      layoutIdsByTag.put("layout/dialog_tip_permission_setting_0", R.layout.dialog_tip_permission_setting);
      layoutIdsByTag.put("layout/dialog_un_support_game_0", R.layout.dialog_un_support_game);
      layoutIdsByTag.put("layout/dialog_vote_date_picker_0", R.layout.dialog_vote_date_picker);
      layoutIdsByTag.put("layout/emoji_sys_model_item_0", R.layout.emoji_sys_model_item);
      layoutIdsByTag.put("layout/f_showpre_0", R.layout.f_showpre);
      layoutIdsByTag.put("layout/float_down_view_0", R.layout.float_down_view);
      layoutIdsByTag.put("layout/float_small_game_0", R.layout.float_small_game);
      layoutIdsByTag.put("layout/float_view_online_game_0", R.layout.float_view_online_game);
      layoutIdsByTag.put("layout/float_web_game_entrance_0", R.layout.float_web_game_entrance);
      layoutIdsByTag.put("layout/fragment_choice_game_0", R.layout.fragment_choice_game);
      layoutIdsByTag.put("layout/fragment_choiceness_item_0", R.layout.fragment_choiceness_item);
      layoutIdsByTag.put("layout/fragment_classify_tag_0", R.layout.fragment_classify_tag);
      layoutIdsByTag.put("layout/fragment_community_article_0", R.layout.fragment_community_article);
      layoutIdsByTag.put("layout/fragment_community_circle_0", R.layout.fragment_community_circle);
      layoutIdsByTag.put("layout/fragment_community_detail_0", R.layout.fragment_community_detail);
      layoutIdsByTag.put("layout/fragment_community_detail_content_0", R.layout.fragment_community_detail_content);
      layoutIdsByTag.put("layout/fragment_community_main_0", R.layout.fragment_community_main);
      layoutIdsByTag.put("layout/fragment_daily_post_0", R.layout.fragment_daily_post);
      layoutIdsByTag.put("layout/fragment_game_info_0", R.layout.fragment_game_info);
      layoutIdsByTag.put("layout/fragment_game_reserve_0", R.layout.fragment_game_reserve);
      layoutIdsByTag.put("layout/fragment_gift_detail_0", R.layout.fragment_gift_detail);
      layoutIdsByTag.put("layout/fragment_gift_list_0", R.layout.fragment_gift_list);
      // A layout name may itself end in a number. fragment_home_4 becomes
      // "layout/fragment_home_4_0", so the layout name is everything between "layout/" and the
      // last "_0", not everything up to the first digit.
      layoutIdsByTag.put("layout/fragment_home_4_0", R.layout.fragment_home_4);
      layoutIdsByTag.put("layout/fragment_logout_apply_0", R.layout.fragment_logout_apply);
      layoutIdsByTag.put("layout/fragment_logout_confirm_0", R.layout.fragment_logout_confirm);
      layoutIdsByTag.put("layout/fragment_logout_result_0", R.layout.fragment_logout_result);
      layoutIdsByTag.put("layout/fragment_money_card_0", R.layout.fragment_money_card);
      // This follows the same pattern as fragment_home_4: "layout/fragment_my_2_0" maps to
      // R.layout.fragment_my_2.
      layoutIdsByTag.put("layout/fragment_my_2_0", R.layout.fragment_my_2);
      layoutIdsByTag.put("layout/fragment_new_fan_0", R.layout.fragment_new_fan);
      layoutIdsByTag.put("layout/fragment_personal_files_0", R.layout.fragment_personal_files);
      layoutIdsByTag.put("layout/fragment_recommend_main_0", R.layout.fragment_recommend_main);
      layoutIdsByTag.put("layout/fragment_start_vip_0", R.layout.fragment_start_vip);
      layoutIdsByTag.put("layout/fragment_strategy_post_0", R.layout.fragment_strategy_post);
      layoutIdsByTag.put("layout/fragment_topic_0", R.layout.fragment_topic);
      layoutIdsByTag.put("layout/fragment_topic_full_0", R.layout.fragment_topic_full);
      layoutIdsByTag.put("layout/game_info_comment_img_0", R.layout.game_info_comment_img);
      layoutIdsByTag.put("layout/game_info_rank_tag_game_item_0", R.layout.game_info_rank_tag_game_item);
      layoutIdsByTag.put("layout/game_info_tag_game_item_0", R.layout.game_info_tag_game_item);
      layoutIdsByTag.put("layout/gameinfo_advertisement_0", R.layout.gameinfo_advertisement);
      layoutIdsByTag.put("layout/gameinfo_comment_0", R.layout.gameinfo_comment);
      layoutIdsByTag.put("layout/gameinfo_info_v2_0", R.layout.gameinfo_info_v2);
      layoutIdsByTag.put("layout/gameinfo_item_0", R.layout.gameinfo_item);
      layoutIdsByTag.put("layout/gameinfo_item_score_0", R.layout.gameinfo_item_score);
      layoutIdsByTag.put("layout/gameinfo_item_score_game_label_0", R.layout.gameinfo_item_score_game_label);
      layoutIdsByTag.put("layout/gameinfo_item_transfer_0", R.layout.gameinfo_item_transfer);
      layoutIdsByTag.put("layout/gameinfo_sublayout_0", R.layout.gameinfo_sublayout);
      layoutIdsByTag.put("layout/gameinfo_sublayout_v2_0", R.layout.gameinfo_sublayout_v2);
      layoutIdsByTag.put("layout/gameinfo_top_bar_v2_0", R.layout.gameinfo_top_bar_v2);
      layoutIdsByTag.put("layout/gamers_circle_title_layout_0", R.layout.gamers_circle_title_layout);
      layoutIdsByTag.put("layout/include_nim_login_0", R.layout.include_nim_login);
      layoutIdsByTag.put("layout/include_red_envelope_coin_0", R.layout.include_red_envelope_coin);
      layoutIdsByTag.put("layout/include_red_envelope_score_0", R.layout.include_red_envelope_score);
      layoutIdsByTag.put("layout/include_red_envelope_voucher_0", R.layout.include_red_envelope_voucher);
      layoutIdsByTag.put("layout/item_account_select_0", R.layout.item_account_select);
      layoutIdsByTag.put("layout/item_advert_0", R.layout.item_advert);
      layoutIdsByTag.put("layout/item_article_comment_img_0", R.layout.item_article_comment_img);
      layoutIdsByTag.put("layout/item_article_img_0", R.layout.item_article_img);
      layoutIdsByTag.put("layout/item_chart_bubble_dress_0", R.layout.item_chart_bubble_dress);
      layoutIdsByTag.put("layout/item_chat_activity_0", R.layout.item_chat_activity);
      layoutIdsByTag.put("layout/item_chat_activity_red_packet_0", R.layout.item_chat_activity_red_packet);
      layoutIdsByTag.put("layout/item_chat_community_top_0", R.layout.item_chat_community_top);
      layoutIdsByTag.put("layout/item_class_layout_0", R.layout.item_class_layout);
      layoutIdsByTag.put("layout/item_class_layout_top_0", R.layout.item_class_layout_top);
      layoutIdsByTag.put("layout/item_class_selected_layout_0", R.layout.item_class_selected_layout);
      layoutIdsByTag.put("layout/item_classify_nav_card_content_layout_0", R.layout.item_classify_nav_card_content_layout);
      layoutIdsByTag.put("layout/item_classify_nav_card_layout_0", R.layout.item_classify_nav_card_layout);
      layoutIdsByTag.put("layout/item_classify_tag_0", R.layout.item_classify_tag);
      layoutIdsByTag.put("layout/item_classify_tag_title_0", R.layout.item_classify_tag_title);
      layoutIdsByTag.put("layout/item_cloud_devices_indicator_0", R.layout.item_cloud_devices_indicator);
      layoutIdsByTag.put("layout/item_cloud_game_0", R.layout.item_cloud_game);
      layoutIdsByTag.put("layout/item_cloud_on_hook_0", R.layout.item_cloud_on_hook);
      layoutIdsByTag.put("layout/item_cloud_search_game_0", R.layout.item_cloud_search_game);
      layoutIdsByTag.put("layout/item_comment_add_img_0", R.layout.item_comment_add_img);
      layoutIdsByTag.put("layout/item_common_share_0", R.layout.item_common_share);
      layoutIdsByTag.put("layout/item_community_article_0", R.layout.item_community_article);
      layoutIdsByTag.put("layout/item_community_article_img_0", R.layout.item_community_article_img);
      layoutIdsByTag.put("layout/item_community_article_vote_0", R.layout.item_community_article_vote);
      layoutIdsByTag.put("layout/item_community_banner_0", R.layout.item_community_banner);
      layoutIdsByTag.put("layout/item_community_banner_indicator_0", R.layout.item_community_banner_indicator);
      layoutIdsByTag.put("layout/item_community_circle_0", R.layout.item_community_circle);
      layoutIdsByTag.put("layout/item_community_detail_content_pic_0", R.layout.item_community_detail_content_pic);
      layoutIdsByTag.put("layout/item_community_nim_0", R.layout.item_community_nim);
      layoutIdsByTag.put("layout/item_community_notice_0", R.layout.item_community_notice);
      layoutIdsByTag.put("layout/item_custom_nim_common_0", R.layout.item_custom_nim_common);
      layoutIdsByTag.put("layout/item_custom_nim_link_msg_0", R.layout.item_custom_nim_link_msg);
      layoutIdsByTag.put("layout/item_custom_rich_text_msg_0", R.layout.item_custom_rich_text_msg);
      layoutIdsByTag.put("layout/item_custom_wiki_individual_0", R.layout.item_custom_wiki_individual);
      layoutIdsByTag.put("layout/item_discount_label_0", R.layout.item_discount_label);
      layoutIdsByTag.put("layout/item_discount_label_protect_0", R.layout.item_discount_label_protect);
      layoutIdsByTag.put("layout/item_dzhf_0", R.layout.item_dzhf);
      layoutIdsByTag.put("layout/item_edit_daily_img_add_0", R.layout.item_edit_daily_img_add);
      layoutIdsByTag.put("layout/item_edit_daily_img_img_0", R.layout.item_edit_daily_img_img);
      layoutIdsByTag.put("layout/item_emoji_common_0", R.layout.item_emoji_common);
      layoutIdsByTag.put("layout/item_emoji_list_manger_0", R.layout.item_emoji_list_manger);
      layoutIdsByTag.put("layout/item_enter_group_tip_0", R.layout.item_enter_group_tip);
      layoutIdsByTag.put("layout/item_expend_more_0", R.layout.item_expend_more);
      layoutIdsByTag.put("layout/item_focus_game_0", R.layout.item_focus_game);
      layoutIdsByTag.put("layout/item_game_accont_0", R.layout.item_game_accont);
      layoutIdsByTag.put("layout/item_game_comment_img_0", R.layout.item_game_comment_img);
      layoutIdsByTag.put("layout/item_game_community_content_0", R.layout.item_game_community_content);
      layoutIdsByTag.put("layout/item_game_info_new_banner_video_0", R.layout.item_game_info_new_banner_video);
      layoutIdsByTag.put("layout/item_game_recommend_tag_0", R.layout.item_game_recommend_tag);
      layoutIdsByTag.put("layout/item_game_reserve_0", R.layout.item_game_reserve);
      layoutIdsByTag.put("layout/item_game_reserve_title_0", R.layout.item_game_reserve_title);
      layoutIdsByTag.put("layout/item_game_server_0", R.layout.item_game_server);
      layoutIdsByTag.put("layout/item_game_server_content_0", R.layout.item_game_server_content);
      layoutIdsByTag.put("layout/item_game_tag_0", R.layout.item_game_tag);
      layoutIdsByTag.put("layout/item_game_topic_0", R.layout.item_game_topic);
      layoutIdsByTag.put("layout/item_game_topic_header_0", R.layout.item_game_topic_header);
      layoutIdsByTag.put("layout/item_game_topic_top_0", R.layout.item_game_topic_top);
      layoutIdsByTag.put("layout/item_game_welfare_content_0", R.layout.item_game_welfare_content);
      layoutIdsByTag.put("layout/item_game_welfare_title_0", R.layout.item_game_welfare_title);
      layoutIdsByTag.put("layout/item_gameinfo_comment_0", R.layout.item_gameinfo_comment);
      layoutIdsByTag.put("layout/item_gameinfo_replay_0", R.layout.item_gameinfo_replay);
      layoutIdsByTag.put("layout/item_gift_0", R.layout.item_gift);
      // item_gift and item_gift1 are different layouts whose keys differ only by the digit.
      // Swapping one for the other in a key or an R field would bind the wrong layout without any
      // error.
      layoutIdsByTag.put("layout/item_gift1_0", R.layout.item_gift1);
      layoutIdsByTag.put("layout/item_gift_detail_code_0", R.layout.item_gift_detail_code);
      layoutIdsByTag.put("layout/item_head_frame_dress_0", R.layout.item_head_frame_dress);
      layoutIdsByTag.put("layout/item_home_express_0", R.layout.item_home_express);
      layoutIdsByTag.put("layout/item_hot_search_0", R.layout.item_hot_search);
      layoutIdsByTag.put("layout/item_img_0", R.layout.item_img);
      layoutIdsByTag.put("layout/item_import_game_welfare_content_0", R.layout.item_import_game_welfare_content);
      layoutIdsByTag.put("layout/item_interactive_0", R.layout.item_interactive);
      layoutIdsByTag.put("layout/item_interactive_new_0", R.layout.item_interactive_new);
      layoutIdsByTag.put("layout/item_label_normal_0", R.layout.item_label_normal);
      layoutIdsByTag.put("layout/item_medal_0", R.layout.item_medal);
      layoutIdsByTag.put("layout/item_member_title_0", R.layout.item_member_title);
      layoutIdsByTag.put("layout/item_message_0", R.layout.item_message);
      layoutIdsByTag.put("layout/item_message_assistant_0", R.layout.item_message_assistant);
      layoutIdsByTag.put("layout/item_message_center_0", R.layout.item_message_center);
      layoutIdsByTag.put("layout/item_message_replay_0", R.layout.item_message_replay);
      layoutIdsByTag.put("layout/item_message_setting_0", R.layout.item_message_setting);
      layoutIdsByTag.put("layout/item_money_card_purchase_price_0", R.layout.item_money_card_purchase_price);
      layoutIdsByTag.put("layout/item_money_card_sign_in_0", R.layout.item_money_card_sign_in);
      layoutIdsByTag.put("layout/item_mute_time_0", R.layout.item_mute_time);
      layoutIdsByTag.put("layout/item_my_circle_0", R.layout.item_my_circle);
      layoutIdsByTag.put("layout/item_my_follow_games_0", R.layout.item_my_follow_games);
      layoutIdsByTag.put("layout/item_my_following_member_0", R.layout.item_my_following_member);
      layoutIdsByTag.put("layout/item_my_game_info_0", R.layout.item_my_game_info);
      layoutIdsByTag.put("layout/item_my_game_top_merge_0", R.layout.item_my_game_top_merge);
      layoutIdsByTag.put("layout/item_my_gift_0", R.layout.item_my_gift);
      layoutIdsByTag.put("layout/item_my_module_0", R.layout.item_my_module);
      layoutIdsByTag.put("layout/item_my_option_0", R.layout.item_my_option);
      layoutIdsByTag.put("layout/item_myvoucher_0", R.layout.item_myvoucher);
      layoutIdsByTag.put("layout/item_new_fan_0", R.layout.item_new_fan);
      layoutIdsByTag.put("layout/item_new_game_card_0", R.layout.item_new_game_card);
      layoutIdsByTag.put("layout/item_new_game_sub_card_0", R.layout.item_new_game_sub_card);
      layoutIdsByTag.put("layout/item_new_game_video_sub_card_0", R.layout.item_new_game_video_sub_card);
      layoutIdsByTag.put("layout/item_new_select_class_layout_0", R.layout.item_new_select_class_layout);
      layoutIdsByTag.put("layout/item_new_user_gift_0", R.layout.item_new_user_gift);
      layoutIdsByTag.put("layout/item_nim_active_member_0", R.layout.item_nim_active_member);
      layoutIdsByTag.put("layout/item_nim_question_0", R.layout.item_nim_question);
      layoutIdsByTag.put("layout/item_nim_tab_tip_0", R.layout.item_nim_tab_tip);
      layoutIdsByTag.put("layout/item_official_0", R.layout.item_official);
      layoutIdsByTag.put("layout/item_official_choice_card_0", R.layout.item_official_choice_card);
      layoutIdsByTag.put("layout/item_one_game_all_image_0", R.layout.item_one_game_all_image);
      layoutIdsByTag.put("layout/item_one_game_all_video_0", R.layout.item_one_game_all_video);
      layoutIdsByTag.put("layout/item_open_service_0", R.layout.item_open_service);
      layoutIdsByTag.put("layout/item_open_service_game_0", R.layout.item_open_service_game);
      layoutIdsByTag.put("layout/item_open_service_layout_0", R.layout.item_open_service_layout);
      layoutIdsByTag.put("layout/item_opentest_layout_0", R.layout.item_opentest_layout);
      layoutIdsByTag.put("layout/item_paging_footer_0", R.layout.item_paging_footer);
      layoutIdsByTag.put("layout/item_personal_article_0", R.layout.item_personal_article);
      layoutIdsByTag.put("layout/item_personal_comment_0", R.layout.item_personal_comment);
      layoutIdsByTag.put("layout/item_personal_community_base_layout_0", R.layout.item_personal_community_base_layout);
      layoutIdsByTag.put("layout/item_personal_community_collect_layout_0", R.layout.item_personal_community_collect_layout);
      layoutIdsByTag.put("layout/item_personal_files_group_0", R.layout.item_personal_files_group);
      layoutIdsByTag.put("layout/item_personal_files_play_0", R.layout.item_personal_files_play);
      layoutIdsByTag.put("layout/item_personal_game_collect_layout_0", R.layout.item_personal_game_collect_layout);
      layoutIdsByTag.put("layout/item_personal_label_layout_0", R.layout.item_personal_label_layout);
      layoutIdsByTag.put("layout/item_personal_medal_layout_0", R.layout.item_personal_medal_layout);
      layoutIdsByTag.put("layout/item_personal_replay_layout_0", R.layout.item_personal_replay_layout);
      layoutIdsByTag.put("layout/item_personal_tag_0", R.layout.item_personal_tag);
      layoutIdsByTag.put("layout/item_personal_wiki_collect_layout_0", R.layout.item_personal_wiki_collect_layout);
      layoutIdsByTag.put("layout/item_personal_wiki_tag_0", R.layout.item_personal_wiki_tag);
      layoutIdsByTag.put("layout/item_playing_h5_game_0", R.layout.item_playing_h5_game);
      layoutIdsByTag.put("layout/item_playing_icon_0", R.layout.item_playing_icon);
      layoutIdsByTag.put("layout/item_pop_comment_0", R.layout.item_pop_comment);
      layoutIdsByTag.put("layout/item_post_category_0", R.layout.item_post_category);
      layoutIdsByTag.put("layout/item_rank_card_0", R.layout.item_rank_card);
      layoutIdsByTag.put("layout/item_rank_game_0", R.layout.item_rank_game);
      layoutIdsByTag.put("layout/item_rank_group_0", R.layout.item_rank_group);
      layoutIdsByTag.put("layout/item_recom_game_list_0", R.layout.item_recom_game_list);
      layoutIdsByTag.put("layout/item_recom_game_list_bottom_item_0", R.layout.item_recom_game_list_bottom_item);
      layoutIdsByTag.put("layout/item_recommend_active_card_0", R.layout.item_recommend_active_card);
      layoutIdsByTag.put("layout/item_recommend_circle_0", R.layout.item_recommend_circle);
      layoutIdsByTag.put("layout/item_recommend_game_list_content_0", R.layout.item_recommend_game_list_content);
      layoutIdsByTag.put("layout/item_recommend_game_list_game_0", R.layout.item_recommend_game_list_game);
      layoutIdsByTag.put("layout/item_recommend_game_list_title_0", R.layout.item_recommend_game_list_title);
      layoutIdsByTag.put("layout/item_recommend_half_active_0", R.layout.item_recommend_half_active);
      layoutIdsByTag.put("layout/item_recommend_image_banner_0", R.layout.item_recommend_image_banner);
      layoutIdsByTag.put("layout/item_recommend_image_new_banner_0", R.layout.item_recommend_image_new_banner);
      layoutIdsByTag.put("layout/item_recommend_single_game_0", R.layout.item_recommend_single_game);
      layoutIdsByTag.put("layout/item_recommend_single_game_video_0", R.layout.item_recommend_single_game_video);
      layoutIdsByTag.put("layout/item_recommend_tip_0", R.layout.item_recommend_tip);
      layoutIdsByTag.put("layout/item_recommend_video_banner_0", R.layout.item_recommend_video_banner);
      layoutIdsByTag.put("layout/item_recommend_video_new_banner_0", R.layout.item_recommend_video_new_banner);
      layoutIdsByTag.put("layout/item_red_envelope_details_0", R.layout.item_red_envelope_details);
      layoutIdsByTag.put("layout/item_relate_game_0", R.layout.item_relate_game);
      layoutIdsByTag.put("layout/item_reserve_games_0", R.layout.item_reserve_games);
      layoutIdsByTag.put("layout/item_role_name_0", R.layout.item_role_name);
      layoutIdsByTag.put("layout/item_role_select_0", R.layout.item_role_select);
      layoutIdsByTag.put("layout/item_share_group_0", R.layout.item_share_group);
      layoutIdsByTag.put("layout/item_share_nim_game_info_0", R.layout.item_share_nim_game_info);
      layoutIdsByTag.put("layout/item_showp_0", R.layout.item_showp);
      layoutIdsByTag.put("layout/item_slide_card_content_0", R.layout.item_slide_card_content);
      layoutIdsByTag.put("layout/item_sort_hot_recomm_0", R.layout.item_sort_hot_recomm);
      layoutIdsByTag.put("layout/item_sort_normal_class_layout_0", R.layout.item_sort_normal_class_layout);
      layoutIdsByTag.put("layout/item_sub_comment_add_img_0", R.layout.item_sub_comment_add_img);
      layoutIdsByTag.put("layout/item_swim_more_game_open_time_0", R.layout.item_swim_more_game_open_time);
      layoutIdsByTag.put("layout/item_title_dialog_bottom_0", R.layout.item_title_dialog_bottom);
      layoutIdsByTag.put("layout/item_title_level_entrance_0", R.layout.item_title_level_entrance);
      layoutIdsByTag.put("layout/item_topic_message_0", R.layout.item_topic_message);
      layoutIdsByTag.put("layout/item_topic_search_view_0", R.layout.item_topic_search_view);
      layoutIdsByTag.put("layout/item_video_topic_0", R.layout.item_video_topic);
      layoutIdsByTag.put("layout/item_vip_price_0", R.layout.item_vip_price);
      layoutIdsByTag.put("layout/item_vote_add_option_0", R.layout.item_vote_add_option);
      layoutIdsByTag.put("layout/item_vote_option_0", R.layout.item_vote_option);
      layoutIdsByTag.put("layout/item_voucher_0", R.layout.item_voucher);
      layoutIdsByTag.put("layout/item_voucherdetail_0", R.layout.item_voucherdetail);
      layoutIdsByTag.put("layout/item_welfare_add_img_0", R.layout.item_welfare_add_img);
      layoutIdsByTag.put("layout/item_welfare_content_0", R.layout.item_welfare_content);
      layoutIdsByTag.put("layout/item_welfare_detail_img_0", R.layout.item_welfare_detail_img);
      layoutIdsByTag.put("layout/item_welfare_prize_content_0", R.layout.item_welfare_prize_content);
      layoutIdsByTag.put("layout/item_welfare_prize_title_0", R.layout.item_welfare_prize_title);
      layoutIdsByTag.put("layout/item_welfare_topic_0", R.layout.item_welfare_topic);
      layoutIdsByTag.put("layout/item_wiki_individual_link_0", R.layout.item_wiki_individual_link);
      layoutIdsByTag.put("layout/item_xyfl_0", R.layout.item_xyfl);
      layoutIdsByTag.put("layout/layout_banner_card_video_view_0", R.layout.layout_banner_card_video_view);
      layoutIdsByTag.put("layout/layout_behavior_manager_0", R.layout.layout_behavior_manager);
      layoutIdsByTag.put("layout/layout_bottom_emoji_reply_0", R.layout.layout_bottom_emoji_reply);
      layoutIdsByTag.put("layout/layout_cancel_ok_0", R.layout.layout_cancel_ok);
      layoutIdsByTag.put("layout/layout_card_recommend_game_info_0", R.layout.layout_card_recommend_game_info);
      layoutIdsByTag.put("layout/layout_chat_activity_bar_0", R.layout.layout_chat_activity_bar);
      layoutIdsByTag.put("layout/layout_circle_name_item_0", R.layout.layout_circle_name_item);
      layoutIdsByTag.put("layout/layout_circle_spot_0", R.layout.layout_circle_spot);
      layoutIdsByTag.put("layout/layout_circle_tips_0", R.layout.layout_circle_tips);
      layoutIdsByTag.put("layout/layout_community_content_0", R.layout.layout_community_content);
      layoutIdsByTag.put("layout/layout_community_functional_module_0", R.layout.layout_community_functional_module);
      layoutIdsByTag.put("layout/layout_custom_tab_0", R.layout.layout_custom_tab);
      layoutIdsByTag.put("layout/layout_discount_label_game_info_0", R.layout.layout_discount_label_game_info);
      // Names such as layout_div_e0e0e0 are used exactly as written, in both the key and the R
      // field, like any other layout name.
      layoutIdsByTag.put("layout/layout_div_e0e0e0_0", R.layout.layout_div_e0e0e0);
      layoutIdsByTag.put("layout/layout_div_f4f4f5_0", R.layout.layout_div_f4f4f5);
      layoutIdsByTag.put("layout/layout_div_fafafa_0", R.layout.layout_div_fafafa);
      layoutIdsByTag.put("layout/layout_down_tips_looper_main_0", R.layout.layout_down_tips_looper_main);
      layoutIdsByTag.put("layout/layout_fixation_looper_tips_item_0", R.layout.layout_fixation_looper_tips_item);
      layoutIdsByTag.put("layout/layout_game_info_bottom_recomm_0", R.layout.layout_game_info_bottom_recomm);
      layoutIdsByTag.put("layout/layout_game_info_comment_img_item_0", R.layout.layout_game_info_comment_img_item);
      layoutIdsByTag.put("layout/layout_game_info_exclusive_welfare_0", R.layout.layout_game_info_exclusive_welfare);
      layoutIdsByTag.put("layout/layout_game_info_forum_0", R.layout.layout_game_info_forum);
      layoutIdsByTag.put("layout/layout_game_info_include_0", R.layout.layout_game_info_include);
      layoutIdsByTag.put("layout/layout_game_info_land_banner_img_0", R.layout.layout_game_info_land_banner_img);
      // The key and the id are split over two lines only for length; this pair follows the same
      // pattern as every other entry.
      layoutIdsByTag.put("layout/layout_game_info_new_online_welfare_item_0",
          R.layout.layout_game_info_new_online_welfare_item);
      layoutIdsByTag.put("layout/layout_game_info_normal_tag_0", R.layout.layout_game_info_normal_tag);
      layoutIdsByTag.put("layout/layout_game_info_online_welfare_0", R.layout.layout_game_info_online_welfare);
      layoutIdsByTag.put("layout/layout_game_info_play_evaluate_0", R.layout.layout_game_info_play_evaluate);
      layoutIdsByTag.put("layout/layout_game_info_portrait_banner_0", R.layout.layout_game_info_portrait_banner);
      layoutIdsByTag.put("layout/layout_game_info_rank_tag_0", R.layout.layout_game_info_rank_tag);
      layoutIdsByTag.put("layout/layout_game_recommend_msg_0", R.layout.layout_game_recommend_msg);
      // The double underscore in layout_game_server_list__item is part of the resource name, and
      // the key repeats it exactly. Changing the R field to a single underscore would stop the
      // class compiling. Changing the key that way would turn every lookup of the real tag into a
      // miss.
      layoutIdsByTag.put("layout/layout_game_server_list__item_0", R.layout.layout_game_server_list__item);
      layoutIdsByTag.put("layout/layout_game_share_0", R.layout.layout_game_share);
      layoutIdsByTag.put("layout/layout_global_reward_0", R.layout.layout_global_reward);
      layoutIdsByTag.put("layout/layout_h5_game_0", R.layout.layout_h5_game);
      layoutIdsByTag.put("layout/layout_item_user_title_0", R.layout.layout_item_user_title);
      layoutIdsByTag.put("layout/layout_level_system_0", R.layout.layout_level_system);
      layoutIdsByTag.put("layout/layout_manager_difference_circle_dialog_0", R.layout.layout_manager_difference_circle_dialog);
      layoutIdsByTag.put("layout/layout_merge_share_0", R.layout.layout_merge_share);
      layoutIdsByTag.put("layout/layout_mine_pager_medal_default_0", R.layout.layout_mine_pager_medal_default);
      layoutIdsByTag.put("layout/layout_more_tag_0", R.layout.layout_more_tag);
      layoutIdsByTag.put("layout/layout_new_custom_tab_0", R.layout.layout_new_custom_tab);
      layoutIdsByTag.put("layout/layout_new_game_item_0", R.layout.layout_new_game_item);
      layoutIdsByTag.put("layout/layout_nine_palace_grid_picture_0", R.layout.layout_nine_palace_grid_picture);
      layoutIdsByTag.put("layout/layout_no_more_search_bottom_0", R.layout.layout_no_more_search_bottom);
      layoutIdsByTag.put("layout/layout_personal_base_game_evaluate_0", R.layout.layout_personal_base_game_evaluate);
      layoutIdsByTag.put("layout/layout_recent_update_0", R.layout.layout_recent_update);
      layoutIdsByTag.put("layout/layout_reply_common_emoji_item_0", R.layout.layout_reply_common_emoji_item);
      layoutIdsByTag.put("layout/layout_reply_emoji_0", R.layout.layout_reply_emoji);
      layoutIdsByTag.put("layout/layout_search_hot_same_body_0", R.layout.layout_search_hot_same_body);
      layoutIdsByTag.put("layout/layout_search_recomm_same_type_game_0", R.layout.layout_search_recomm_same_type_game);
      layoutIdsByTag.put("layout/layout_share_manager_twice_dialog_0", R.layout.layout_share_manager_twice_dialog);
      layoutIdsByTag.put("layout/layout_trans_recycler_view_item_0", R.layout.layout_trans_recycler_view_item);
      layoutIdsByTag.put("layout/layout_twice_reason_item_0", R.layout.layout_twice_reason_item);
      layoutIdsByTag.put("layout/layout_version_info_item_0", R.layout.layout_version_info_item);
      layoutIdsByTag.put("layout/layout_vote_content_0", R.layout.layout_vote_content);
      layoutIdsByTag.put("layout/layout_vote_window_0", R.layout.layout_vote_window);
      layoutIdsByTag.put("layout/money_card_main_activity_0", R.layout.money_card_main_activity);
      layoutIdsByTag.put("layout/money_card_purchase_fragment_0", R.layout.money_card_purchase_fragment);
      layoutIdsByTag.put("layout/money_card_sign_in_fragment_0", R.layout.money_card_sign_in_fragment);
      layoutIdsByTag.put("layout/my_game_top_merge_0", R.layout.my_game_top_merge);
      layoutIdsByTag.put("layout/my_playing_game_item_0", R.layout.my_playing_game_item);
      layoutIdsByTag.put("layout/my_playing_game_time_merge_0", R.layout.my_playing_game_time_merge);
      layoutIdsByTag.put("layout/network_emoji_item_0", R.layout.network_emoji_item);
      layoutIdsByTag.put("layout/new_card_collect_list_0", R.layout.new_card_collect_list);
      layoutIdsByTag.put("layout/new_card_swipe_shell_0", R.layout.new_card_swipe_shell);
      layoutIdsByTag.put("layout/new_label_layout_0", R.layout.new_label_layout);
      layoutIdsByTag.put("layout/new_layout_merge_share_0", R.layout.new_layout_merge_share);
      layoutIdsByTag.put("layout/nim_activity_group_memberlist_0", R.layout.nim_activity_group_memberlist);
      layoutIdsByTag.put("layout/nim_activity_group_notice_list_0", R.layout.nim_activity_group_notice_list);
      layoutIdsByTag.put("layout/nim_activity_group_setting_0", R.layout.nim_activity_group_setting);
      layoutIdsByTag.put("layout/nim_chart_bottom_0", R.layout.nim_chart_bottom);
      layoutIdsByTag.put("layout/nim_chart_emoji_0", R.layout.nim_chart_emoji);
      layoutIdsByTag.put("layout/nim_chart_input_bar_0", R.layout.nim_chart_input_bar);
      layoutIdsByTag.put("layout/nim_chart_kit_0", R.layout.nim_chart_kit);
      layoutIdsByTag.put("layout/nim_chart_title_0", R.layout.nim_chart_title);
      layoutIdsByTag.put("layout/nim_chart_top_0", R.layout.nim_chart_top);
      layoutIdsByTag.put("layout/nim_emoji_img_item_0", R.layout.nim_emoji_img_item);
      layoutIdsByTag.put("layout/nim_fetch_more_item_0", R.layout.nim_fetch_more_item);
      layoutIdsByTag.put("layout/nim_gone_item_0", R.layout.nim_gone_item);
      layoutIdsByTag.put("layout/nim_group_item_0", R.layout.nim_group_item);
      layoutIdsByTag.put("layout/nim_img_item_0", R.layout.nim_img_item);
      layoutIdsByTag.put("layout/nim_item_emoji_0", R.layout.nim_item_emoji);
      layoutIdsByTag.put("layout/nim_item_group_0", R.layout.nim_item_group);
      layoutIdsByTag.put("layout/nim_item_group_member_0", R.layout.nim_item_group_member);
      layoutIdsByTag.put("layout/nim_item_group_notice_0", R.layout.nim_item_group_notice);
      layoutIdsByTag.put("layout/nim_item_kit_0", R.layout.nim_item_kit);
      layoutIdsByTag.put("layout/nim_item_operator_0", R.layout.nim_item_operator);
      layoutIdsByTag.put("layout/nim_item_reply_add_emoji_0", R.layout.nim_item_reply_add_emoji);
      layoutIdsByTag.put("layout/nim_item_reply_emoji_0", R.layout.nim_item_reply_emoji);
      layoutIdsByTag.put("layout/nim_item_reply_load_emoji_0", R.layout.nim_item_reply_load_emoji);
      layoutIdsByTag.put("layout/nim_item_report_type_0", R.layout.nim_item_report_type);
      layoutIdsByTag.put("layout/nim_item_topic_reply_message_0", R.layout.nim_item_topic_reply_message);
      layoutIdsByTag.put("layout/nim_item_userinfo_left_0", R.layout.nim_item_userinfo_left);
      layoutIdsByTag.put("layout/nim_item_userinfo_right_0", R.layout.nim_item_userinfo_right);
      layoutIdsByTag.put("layout/nim_item_vote_option_0", R.layout.nim_item_vote_option);
      layoutIdsByTag.put("layout/nim_link_item_0", R.layout.nim_link_item);
      layoutIdsByTag.put("layout/nim_notification_item_0", R.layout.nim_notification_item);
      layoutIdsByTag.put("layout/nim_pop_more_operator_0", R.layout.nim_pop_more_operator);
      layoutIdsByTag.put("layout/nim_setting_member_item_0", R.layout.nim_setting_member_item);
      layoutIdsByTag.put("layout/personal_center_top_bar_0", R.layout.personal_center_top_bar);
      layoutIdsByTag.put("layout/pop_article_type_list_0", R.layout.pop_article_type_list);
      layoutIdsByTag.put("layout/pop_down_tip_0", R.layout.pop_down_tip);
      layoutIdsByTag.put("layout/pop_sign_in_payment_0", R.layout.pop_sign_in_payment);
      layoutIdsByTag.put("layout/pop_status_select_option_0", R.layout.pop_status_select_option);
      layoutIdsByTag.put("layout/quality_game_albel_layout_0", R.layout.quality_game_albel_layout);
      layoutIdsByTag.put("layout/red_envelope_msg_item_0", R.layout.red_envelope_msg_item);
      layoutIdsByTag.put("layout/red_envelope_top_notification_0", R.layout.red_envelope_top_notification);
      layoutIdsByTag.put("layout/search_layout_0", R.layout.search_layout);
      layoutIdsByTag.put("layout/sort_item_common_layout_0", R.layout.sort_item_common_layout);
      layoutIdsByTag.put("layout/tab_subject_label_layout_0", R.layout.tab_subject_label_layout);
      layoutIdsByTag.put("layout/tag_hot_community_0", R.layout.tag_hot_community);
      layoutIdsByTag.put("layout/tbb_item_0", R.layout.tbb_item);
      layoutIdsByTag.put("layout/topic_full_message_header_0", R.layout.topic_full_message_header);
      layoutIdsByTag.put("layout/topic_message_header_0", R.layout.topic_message_header);
      layoutIdsByTag.put("layout/video_prepare_card_bg_0", R.layout.video_prepare_card_bg);
      layoutIdsByTag.put("layout/view_chat_question_guide_0", R.layout.view_chat_question_guide);
      layoutIdsByTag.put("layout/view_cloud_hook_loading_0", R.layout.view_cloud_hook_loading);
      layoutIdsByTag.put("layout/view_community_detail_refresh_header_0", R.layout.view_community_detail_refresh_header);
      layoutIdsByTag.put("layout/view_nim_question_0", R.layout.view_nim_question);
    }
  }

}
