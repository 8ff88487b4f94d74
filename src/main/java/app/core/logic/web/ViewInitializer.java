package app.core.logic.web;

/**
 * 视图初始化接口
 */
public interface ViewInitializer {
    /**
     * 初始化视图属性
     */
    void initViewProperty();
    
    /**
     * 初始化数据
     */
    void initData();
}
