package base.common.module.main.download.tracker.support

import android.view.View

/**
 * 埋点数据构建工具类
 * 作用：构建和管理埋点相关的数据映射
 */
object TrackMaps {
    /**
     * 构建加载来源的埋点映射
     * @param name load_source_2_name 的值
     * @param id load_source_2_id 的值
     * @param type load_source_2_type 的值
     * @param bannerName load_source_1_name 的值
     * @param bannerId load_source_1_id 的值
     * @return 包含加载来源信息的映射数据
     */
    @JvmStatic
    fun buildGameMap(name: String, id: String, type: String, bannerName: String? = null, bannerId: String? = null): Map<String, Any?> = hashMapOf(
        "load_source_2_name" to name,
        "load_source_2_id" to id,
        "load_source_2_type" to type,
        "load_source_1_name" to bannerName,
        "load_source_1_id" to bannerId
    )

    /**
     * 构建页面视图的埋点映射
     * @param clazz 视图容器类
     * @param title load_source_1_name 的值
     * @param bannerId load_source_1_id 的值
     * @return 包含视图信息的映射数据
     */
    @JvmStatic
    fun buildViewTrackMap(clazz: Class<*>, title: String? = null, bannerId: String? = null): Map<String, Any?> = hashMapOf(
        "key_root_view_container" to clazz,
        "load_source_1_name" to title,
        "load_source_1_id" to bannerId
    )

    /**
     * 获取视图的根视图类
     * @param view 目标视图
     * @return 根视图类，如果不存在则返回null
     */
    @JvmStatic
    fun getRootViewClass(view: View): Class<*>? = view.findTrackValue("key_root_view_container") as? Class<*>
}
