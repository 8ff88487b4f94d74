/*
 * Gson TypeToken subclass that captures the generic type BaseDataModel of a List of
 * ContentListBean, so Gson can deserialize that nested generic response without losing the element
 * type.
 */
package app.base.core.api.listener.gson;

import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GameTopicListType extends TypeToken<BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>> {
    /**
     * Creates a new type literal.
     */
    public GameTopicListType(final GameCollectTopicVM vm) {
    }
}
