/*
 * Data-binding adapters for TextView styling: fake or real bold, a two-state discount color, dp
 * margins, emoji spans, marquee scrolling and typeface style. Each returns early on a null view
 * before touching it, and the two bold adapters share applyFakeBold.
 */
package app.common.base.binding;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil;
import com.welvezo.youxiaofugdtyz01.R;

import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.StringUtils2;

public class TextBindings {

    @BindingAdapter(value = "fake_bold", requireAll = true)
    public static void setFakeBold(TextView view, Boolean isBold) {
        applyFakeBold(view, isBold);
    }

    /**
     * Shared by both bold adapters; it returns without change when the view or its paint is
     * missing.
     */
    public static void applyFakeBold(TextView view, Boolean property) {
        if (view == null || view.getPaint() == null) {
            return;
        }
        view.getPaint().setFakeBoldText(property);
    }

    @BindingAdapter(value = "bold_and_faked")
    public static void setBoldTypeface(TextView view, Boolean isBold) {
        // Fake bold follows isBold, but the BOLD typeface is set whatever the flag, so true gives
        // both a bold face and a synthetic stroke.
        applyFakeBold(view, isBold);
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @BindingAdapter("text_discount")
    public static void setDiscountColor(TextView view, Boolean state){
        if (view == null) return;
        // Colors resolve against the application context, giving the first color resource when
        // state is true and white when false.
        view.setTextColor(ContextCompat.getColor(BTApp.getContext(), state ? R.color.color_FFFF7575: R.color.white));
    }

    /**
     * Both values are in dp and go through DensityUtils.dp2px with the view's own context before
     * being stored as pixels.
     */
    @BindingAdapter(value = {"top_margin", "start_margin"})
    public static void setMargins(TextView view, int top, int start) {
        if (view == null) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) return;
        // Only MarginLayoutParams carry margins, so views in parents with other params are left
        // unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = DensityUtils.dp2px(view.getContext(), top);
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = DensityUtils.dp2px(view.getContext(), start);
            // Setting the params back makes the view lay out again with the new margins.
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter(value = "replace_emoji")
    public static void setEmojiText(TextView view, String text) {
        if (view == null) return;
        // Null or empty text leaves whatever the view already shows.
        if (StringUtils2.isNotEmpty(text)) {
            SpannableString spn = new SpannableString(text);
            // The text is not set on the view here; only the spannable and the view are handed to
            // EmojiReplaceUtil.replaceEmoji.
            EmojiReplaceUtil.replaceEmoji(view, spn);
        }
    }

    /**
     * Scrolls a one-line text as a marquee while enabled; a null or false value leaves the view as it is.
     */
    @BindingAdapter(value = "marquee")
    public static void setMarquee(TextView view, Boolean enable) {
        if (view == null || enable == null || !enable) return;
        view.setSingleLine(true);
        view.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat without end.
        view.setMarqueeRepeatLimit(-1);
        // The marquee scrolls only while the view is selected, so this call starts it.
        view.setSelected(true);
    }

    /**
     * Applies a typeface style (0 normal, 1 bold, 2 italic, 3 bold italic) to the default font.
     */
    @BindingAdapter(value = "text_style")
    public static void setTextStyle(TextView view, int style) {
        if (view == null) return;
        view.setTypeface(android.graphics.Typeface.defaultFromStyle(style));
    }
}
