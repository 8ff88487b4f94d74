/*
 * Data-binding adapter for the game_suffix attribute; it ignores the suffix value and hides any
 * bound TextView.
 */
package app.common.base.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

object GameSuffixBindings {

    @BindingAdapter("game_suffix", requireAll = false)
    @JvmStatic
    fun hideGameSuffix(view: TextView?, suffix: String?) {
        view ?: return

        //隐藏角标
        view.visibility = View.GONE
    }
}
