package core.common.base.binding

import androidx.viewbinding.ViewBinding

/**
 * 创建页面/弹窗所用的 ViewBinding
 */
interface BindingCreator<B : ViewBinding> {
    fun createBinding(): B
}
