/*
 * Data-binding adapters that hand lists of GameTagListBean to the shared NewTagBindingAdapter
 * instance, which builds tag views inside OrderLayout or OrderDirectionLayout containers. Each
 * attribute set picks one of its add methods, and only the first adapter checks for a null layout
 * or list before delegating.
 */
package app.common.base.binding;

import androidx.databinding.BindingAdapter;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter;

import java.util.List;

public class TagBindings {

    /**
     * Because requireAll is false, a layout that sets only the tag list gets hasDiscount as false.
     */
    @BindingAdapter(value = {"tagview_color", "tagview_color_has_discount"}, requireAll = false)
    public static void bindTagColors(OrderLayout orderLayout, List<GameTagListBean> tags, boolean hasDiscount) {
        if (orderLayout == null) return;
        if (tags == null) return;
        NewTagBindingAdapter.Companion.getInstance().addTagViews(orderLayout, tags, hasDiscount);
    }

    @BindingAdapter(value = {"new_tagview_color_banner", "new_tagview_banner_has_discount"}, requireAll = false)
    public static void bindBannerTagColors(OrderLayout textView, List<GameTagListBean> tags, boolean has) {
        NewTagBindingAdapter.Companion.getInstance().addTagViews(textView, tags, has);
    }

    @BindingAdapter(value = {"tagview_color_direct_tag", "isDefaultColor", "tagview_color_direct_tag_has_discoun"}, requireAll = false)
    public static void bindDirectTagColors(OrderDirectionLayout orderLayout, List<GameTagListBean> tags, Boolean onlyPadding, boolean hasDiscount) {
        NewTagBindingAdapter.Companion.getInstance().addDirectionTagViews(orderLayout, tags, hasDiscount);
    }

    @BindingAdapter(value = {"tag_view_all_info", "tag_view_max_size", "tag_view_is_white"}, requireAll = false)
    public static void bindTagInfo(OrderLayout orderLayout, List<GameTagListBean> tags, int maxSize, boolean isWhite) {
        // Forwards the list and maxSize to addTagViewsLimited together with the fixed values 2 and
        // 3.
        NewTagBindingAdapter.Companion.getInstance().addTagViewsLimited(orderLayout, tags, maxSize, 2, 3);
    }
}
