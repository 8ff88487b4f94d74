/*
 * Picks a drawable resource id for image placeholders: the home-page image only for type 1, and
 * the generic loading image for every other value.
 */
package qsch.qtech.sq.analytics;

import com.welvezo.youxiaofugdtyz01.R;

/**
 * 占位图
 */
public class PlaceholderRes {

    public static int getPlaceholderDrawable(int type) {
        int placeholder_res;

        // type 为 1 时使用首页占位图，其余使用通用加载占位图
        if (type == 1) {
            placeholder_res =   R.drawable.ic_home_load_placeholder_image;
        }else {
            placeholder_res = R.drawable.ic_loading_placeholder;
        }

        return placeholder_res;
    }
}
