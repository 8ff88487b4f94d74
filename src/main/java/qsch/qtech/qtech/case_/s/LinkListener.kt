/*
 * Contract for spans that show a pressed state and accept clicks.
 */
package qsch.qtech.qtech.case_.s

import android.view.View

interface LinkListener {
	fun setPressed(isSelected: Boolean)
	fun onClick(widget: View)//抽象的点击方法
}
