package base.common.module.main.download.tracker.support

import android.view.View
import com.welvezo.youxiaofugdtyz01.R

// region View 扩展函数：埋点数据处理

/**
 * 设置视图的埋点映射
 * @param trackMap 埋点数据映射
 */
fun View.setTrackMap(trackMap: Map<*, *>?) {
    setTag(R.id.track_node, trackMap)
}

/**
 * 获取视图的埋点映射
 * @return 埋点数据映射，如果不存在则返回null
 */
fun View.getTrackMap(): Map<*, *>? {
    // 使用类型安全的方式获取标签
    val tag = getTag(R.id.track_node)
    // A tag of any other type counts as no map.
    return tag as? Map<*, *>
}

/**
 * 向上查找视图的埋点数据
 * @param key 指定的key
 * @return key对应的值，未找到时返回null
 */
fun View.findTrackValue(key: String): Any? {
    // Walks from this view up through its parents. The nearest view whose map contains the key
    // wins, even when its value is null.
    var current: View? = this
    while (current != null) {
        var trackMap: Map<*, *>? = current.getTrackMap()
        // 当前视图的埋点映射包含目标key时返回对应的值
        trackMap?.let {
            if (it.containsKey(key)) {
                return it[key]
            }
        }
        // 继续查找父视图，父节点不是View时结束
        current = current.parent as? View
    }
    // The search ends at a parent that is not a View.
    return null
}
