/*
 * Holds the latest template id order and maps a template id to its position in that order.
 */
package qsch.qtech.qtech.for_.tch.recommend

/**
 * 保存模板 id 的顺序，用于查询模板 index
 */
object TemplateIndexHolder {

    // 模板index映射
    private var templateIds: List<String> = arrayListOf()

    fun indexOfTemplate(templateId: String): Int {
        templateIds.indexOf(templateId).let { index ->
            if (index == -1) {
                // Unknown ids map to 0, the same as the first template. With ["a","b"], "b" gives
                // 1 and "z" gives 0.
                return 0
            }
            return index
        }
    }

    fun updateTemplateIndex(templateIndex: List<String>) {
        this.templateIds = templateIndex
    }
}
