package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.ItemOfficialBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllImageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpentestLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPagingFooterBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityCollectLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesPlayBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalGameCollectLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalLabelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalMedalLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalReplayLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiCollectLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPlayingH5GameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPlayingIconBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPopCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPostCategoryBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBottomItemBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendHalfActiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageNewBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendTipBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoNewBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRedEnvelopeDetailsBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRelateGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRoleNameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRoleSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShareGroupBindingImpl;

/**
 * This mapper extends DataBinderMapper. The method shown handles only layout ids 251 through 300,
 * and for those ids it turns a layout id and a view tag into a typed binding. It keeps no state
 * between calls, and each successful match creates a new binding object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

        // Builds the binding for layout ids 251 to 300 once the view's layout tag matches.
        public final ViewDataBinding createItemBinding(DataBindingComponent component, View view,
            int layoutId, Object tag) {
            // Each case number, tag string and binding class must all name the same layout. If two
            // case numbers were swapped, a valid view would either fail its tag check and throw,
            // or be handed to another layout's binding class. The ids run without gaps from 251 to
            // 300, one layout per id, so there are no duplicates.
            switch(layoutId) {
                // This is the lowest id handled here. Ids below it are outside this method's range
                // and return null.
                case 251: {
                    // The literal is the receiver of equals, so a null tag compares as false
                    // instead of causing a NullPointerException. That case then reaches the throw
                    // below, and the message reads "Received: null". Every case in this switch
                    // relies on the same ordering, so keep the literal on the left when adding
                    // cases.
                    if ("layout/item_official_0".equals(tag)) {
                        return new ItemOfficialBindingImpl(component, view);
                    }
                    // A known id with the wrong tag is treated as an error instead of falling
                    // through to the null return. This stops a binding from being built over a
                    // view tree inflated from some other layout. The message keeps the received
                    // tag so the mismatch can be traced.
                    throw new IllegalArgumentException("The tag for item_official is invalid. Received: " + tag);
                }
                case 252: {
                    // The tag match is exact and case-sensitive. A tag naming a similar layout,
                    // such as item_official_0 arriving under id 252, does not match and throws
                    // instead of building a binding.
                    if ("layout/item_official_choice_card_0".equals(tag)) {
                        return new ItemOfficialChoiceCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_official_choice_card is invalid. Received: " + tag);
                }
                case 253: {
                    if ("layout/item_one_game_all_image_0".equals(tag)) {
                        return new ItemOneGameAllImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_game_all_image is invalid. Received: " + tag);
                }
                case 254: {
                    if ("layout/item_one_game_all_video_0".equals(tag)) {
                        return new ItemOneGameAllVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_game_all_video is invalid. Received: " + tag);
                }
                case 255: {
                    if ("layout/item_open_service_0".equals(tag)) {
                        return new ItemOpenServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_open_service is invalid. Received: " + tag);
                }
                case 256: {
                    if ("layout/item_open_service_game_0".equals(tag)) {
                        return new ItemOpenServiceGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_open_service_game is invalid. Received: " + tag);
                }
                case 257: {
                    if ("layout/item_open_service_layout_0".equals(tag)) {
                        return new ItemOpenServiceLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_open_service_layout is invalid. Received: " + tag);
                }
                case 258: {
                    if ("layout/item_opentest_layout_0".equals(tag)) {
                        return new ItemOpentestLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_opentest_layout is invalid. Received: " + tag);
                }
                case 259: {
                    if ("layout/item_paging_footer_0".equals(tag)) {
                        return new ItemPagingFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_paging_footer is invalid. Received: " + tag);
                }
                case 260: {
                    if ("layout/item_personal_article_0".equals(tag)) {
                        return new ItemPersonalArticleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_article is invalid. Received: " + tag);
                }
                case 261: {
                    if ("layout/item_personal_comment_0".equals(tag)) {
                        return new ItemPersonalCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_comment is invalid. Received: " + tag);
                }
                case 262: {
                    if ("layout/item_personal_community_base_layout_0".equals(tag)) {
                        return new ItemPersonalCommunityBaseLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_community_base_layout is invalid. Received: " + tag);
                }
                case 263: {
                    if ("layout/item_personal_community_collect_layout_0".equals(tag)) {
                        return new ItemPersonalCommunityCollectLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_community_collect_layout is invalid. Received: " + tag);
                }
                case 264: {
                    if ("layout/item_personal_files_group_0".equals(tag)) {
                        return new ItemPersonalFilesGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_files_group is invalid. Received: " + tag);
                }
                case 265: {
                    if ("layout/item_personal_files_play_0".equals(tag)) {
                        return new ItemPersonalFilesPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_files_play is invalid. Received: " + tag);
                }
                case 266: {
                    if ("layout/item_personal_game_collect_layout_0".equals(tag)) {
                        return new ItemPersonalGameCollectLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_game_collect_layout is invalid. Received: " + tag);
                }
                case 267: {
                    if ("layout/item_personal_label_layout_0".equals(tag)) {
                        return new ItemPersonalLabelLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_label_layout is invalid. Received: " + tag);
                }
                case 268: {
                    if ("layout/item_personal_medal_layout_0".equals(tag)) {
                        return new ItemPersonalMedalLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_medal_layout is invalid. Received: " + tag);
                }
                case 269: {
                    if ("layout/item_personal_replay_layout_0".equals(tag)) {
                        return new ItemPersonalReplayLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_replay_layout is invalid. Received: " + tag);
                }
                case 270: {
                    if ("layout/item_personal_tag_0".equals(tag)) {
                        return new ItemPersonalTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_tag is invalid. Received: " + tag);
                }
                case 271: {
                    if ("layout/item_personal_wiki_collect_layout_0".equals(tag)) {
                        return new ItemPersonalWikiCollectLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_wiki_collect_layout is invalid. Received: " + tag);
                }
                case 272: {
                    if ("layout/item_personal_wiki_tag_0".equals(tag)) {
                        return new ItemPersonalWikiTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_wiki_tag is invalid. Received: " + tag);
                }
                case 273: {
                    if ("layout/item_playing_h5_game_0".equals(tag)) {
                        return new ItemPlayingH5GameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_playing_h5_game is invalid. Received: " + tag);
                }
                case 274: {
                    if ("layout/item_playing_icon_0".equals(tag)) {
                        return new ItemPlayingIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_playing_icon is invalid. Received: " + tag);
                }
                case 275: {
                    if ("layout/item_pop_comment_0".equals(tag)) {
                        return new ItemPopCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pop_comment is invalid. Received: " + tag);
                }
                case 276: {
                    if ("layout/item_post_category_0".equals(tag)) {
                        return new ItemPostCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_post_category is invalid. Received: " + tag);
                }
                case 277: {
                    if ("layout/item_rank_card_0".equals(tag)) {
                        return new ItemRankCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rank_card is invalid. Received: " + tag);
                }
                case 278: {
                    if ("layout/item_rank_game_0".equals(tag)) {
                        return new ItemRankGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rank_game is invalid. Received: " + tag);
                }
                case 279: {
                    if ("layout/item_rank_group_0".equals(tag)) {
                        return new ItemRankGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rank_group is invalid. Received: " + tag);
                }
                case 280: {
                    if ("layout/item_recom_game_list_0".equals(tag)) {
                        return new ItemRecomGameListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recom_game_list is invalid. Received: " + tag);
                }
                case 281: {
                    // This layout name shares a prefix with the one in case 280. Each full string
                    // is still matched exactly, so neither tag can satisfy the other's case.
                    if ("layout/item_recom_game_list_bottom_item_0".equals(tag)) {
                        return new ItemRecomGameListBottomItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recom_game_list_bottom_item is invalid. Received: " + tag);
                }
                case 282: {
                    if ("layout/item_recommend_active_card_0".equals(tag)) {
                        return new ItemRecommendActiveCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_active_card is invalid. Received: " + tag);
                }
                case 283: {
                    if ("layout/item_recommend_circle_0".equals(tag)) {
                        return new ItemRecommendCircleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_circle is invalid. Received: " + tag);
                }
                case 284: {
                    if ("layout/item_recommend_game_list_content_0".equals(tag)) {
                        return new ItemRecommendGameListContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_content is invalid. Received: " + tag);
                }
                case 285: {
                    // This layout name shares the "item_personal_" prefix with many neighbouring
                    // cases. The match covers the whole string, so a shared prefix never lets one
                    // case accept another case's tag.
                    if ("layout/item_recommend_game_list_game_0".equals(tag)) {
                        // This is the one layout in the range whose binding constructor takes an
                        // array of root views, so the single inflated view is wrapped in a
                        // one-element array. The other cases pass the view directly. Copying this
                        // line's shape to another case, or the other cases' shape to this one,
                        // would not match the constructor being called.
                        return new ItemRecommendGameListGameBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: " + tag);
                }
                case 286: {
                    if ("layout/item_recommend_game_list_title_0".equals(tag)) {
                        return new ItemRecommendGameListTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_title is invalid. Received: " + tag);
                }
                case 287: {
                    if ("layout/item_recommend_half_active_0".equals(tag)) {
                        return new ItemRecommendHalfActiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_half_active is invalid. Received: " + tag);
                }
                case 288: {
                    if ("layout/item_recommend_image_banner_0".equals(tag)) {
                        return new ItemRecommendImageBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_image_banner is invalid. Received: " + tag);
                }
                case 289: {
                    if ("layout/item_recommend_image_new_banner_0".equals(tag)) {
                        return new ItemRecommendImageNewBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_image_new_banner is invalid. Received: " + tag);
                }
                case 290: {
                    // This tag and class pair belong to id 290 only. The video variant in case 291
                    // has its own string and class, and neither can stand in for the other.
                    if ("layout/item_recommend_single_game_0".equals(tag)) {
                        return new ItemRecommendSingleGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_single_game is invalid. Received: " + tag);
                }
                case 291: {
                    if ("layout/item_recommend_single_game_video_0".equals(tag)) {
                        return new ItemRecommendSingleGameVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_single_game_video is invalid. Received: " + tag);
                }
                case 292: {
                    if ("layout/item_recommend_tip_0".equals(tag)) {
                        return new ItemRecommendTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_tip is invalid. Received: " + tag);
                }
                case 293: {
                    if ("layout/item_recommend_video_banner_0".equals(tag)) {
                        return new ItemRecommendVideoBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_video_banner is invalid. Received: " + tag);
                }
                case 294: {
                    if ("layout/item_recommend_video_new_banner_0".equals(tag)) {
                        return new ItemRecommendVideoNewBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_video_new_banner is invalid. Received: " + tag);
                }
                case 295: {
                    if ("layout/item_red_envelope_details_0".equals(tag)) {
                        return new ItemRedEnvelopeDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_red_envelope_details is invalid. Received: " + tag);
                }
                case 296: {
                    if ("layout/item_relate_game_0".equals(tag)) {
                        return new ItemRelateGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_relate_game is invalid. Received: " + tag);
                }
                case 297: {
                    if ("layout/item_reserve_games_0".equals(tag)) {
                        return new ItemReserveGamesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_reserve_games is invalid. Received: " + tag);
                }
                case 298: {
                    if ("layout/item_role_name_0".equals(tag)) {
                        return new ItemRoleNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_role_name is invalid. Received: " + tag);
                }
                case 299: {
                    if ("layout/item_role_select_0".equals(tag)) {
                        return new ItemRoleSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_role_select is invalid. Received: " + tag);
                }
                // This is the highest id handled here. Ids above it return null unless a case is
                // added for them.
                case 300: {
                    if ("layout/item_share_group_0".equals(tag)) {
                        return new ItemShareGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_share_group is invalid. Received: " + tag);
                }
            }
            // Only layout ids outside 251 to 300 reach this line, and they return null rather than
            // throwing. A null result therefore means "this id is not handled here". A thrown
            // exception means the id is known but the view's tag did not match. Callers must tell
            // these two outcomes apart. Adding a layout id above 300 without a new case makes it
            // silently return null.
            return null;
        }

    }
