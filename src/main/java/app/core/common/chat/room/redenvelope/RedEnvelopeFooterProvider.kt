/*
 * Supplies the red envelope list footer by inflating its own layout in place of the default
 * load-more view.
 */
package app.core.common.chat.room.redenvelope

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.util.getItemView
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.loadmore.MessageLoadMoreView

class RedEnvelopeFooterProvider : MessageLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.red_envelope_item_footer_layout)
    }
}
