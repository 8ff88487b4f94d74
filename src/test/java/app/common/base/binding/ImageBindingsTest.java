package app.common.base.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.LayoutInflater;

import com.dalsalor.yiyuan.base.BTBaseActivity;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageNewBannerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A banner row bound before its data arrives: data binding hands img_url a null url and the cover shows
 * the grey loading placeholder the layout names instead of throwing.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBindingsTest {

    @Test
    public void nullUrlShowsThePlaceholder() {
        BTBaseActivity activity = Robolectric.buildActivity(BTBaseActivity.class).setup().get();
        ItemRecommendImageNewBannerBinding binding =
                ItemRecommendImageNewBannerBinding.inflate(LayoutInflater.from(activity), null, false);
        activity.setContentView(binding.getRoot());
        binding.setBanner(null);
        binding.executePendingBindings();
        shadowOf(Looper.getMainLooper()).idle();

        Drawable shown = binding.coverImage.getDrawable();
        assertTrue(String.valueOf(shown), shown instanceof GradientDrawable);
        assertEquals(0xFFEEEEEE, ((GradientDrawable) shown).getColor().getDefaultColor());
    }
}
