/*
 * Tree node for picker columns: a display label plus the options nested under it.
 */
package applet.sdk.base.core.ui.widget.picker.model

class PickerItem(
    val name: String,
    val subLevelList: MutableList<PickerItem> = ArrayList()
)
