package qsch.qtech.qtech.user

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import qsech.sqtech.catch_.sqtech
import qsech.sqtech.for_
import qsech.sqtech.new__2
import qsech.sqtech.tch_2

/**
 * 响应转换器
 */
object RxResponseTransformers {

    /**
     * 数据模型转换器
     */
    fun <T> dataTransformer(): new__2<BaseDataModel<T>, T> {
        return new__2<BaseDataModel<T>, T> { it ->
            it.flatMap { baseDataModel ->
                unwrapDataModel(baseDataModel)
            }
        }
    }

    /**
     * 分页数据转换器
     */
    fun <T> pageTransformer(): new__2<BasePageModel<T>, PageData<T>> {
        return new__2<BasePageModel<T>, PageData<T>> { it ->
            it.flatMap { basePageModel ->
                extractPageData(basePageModel)
            }
        }
    }

    /**
     * 解包数据模型
     */
    private fun <T> unwrapDataModel(baseDataModel: BaseDataModel<T>): for_<T> {
        // Only code 0 counts as success. Any other code becomes an error carrying the server
        // message, so the stream ends in onError instead of emitting data.
        return if (baseDataModel.code == 0) {
            tch_2.just(baseDataModel.getData())
        } else {
            tch_2.error(Throwable(baseDataModel.getMessage()))
        }
    }

    /**
     * 提取分页数据
     */
    private fun <T> extractPageData(basePageModel: BasePageModel<T>): for_<PageData<T>> {
        // Follows the same rule as unwrapDataModel: code 0 yields the page data, and anything else
        // yields an error with the message.
        return if (basePageModel.code == 0) {
            tch_2.just(basePageModel.getDataPage())
        } else {
            tch_2.error(Throwable(basePageModel.getMessage()))
        }
    }

    /**
     * 安全取消订阅
     */
    fun disposeQuietly(disposable: sqtech?) {
        // Accepts null and skips dispose when already disposed, so repeated calls do nothing
        // further.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
    }
}
