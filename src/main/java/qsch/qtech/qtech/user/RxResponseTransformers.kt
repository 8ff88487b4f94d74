/*
 * Supplies RxJava transformers that unwrap server response models. A code of 0 emits the payload
 * downstream, and any other code becomes an error carrying the model's message. Each upstream item
 * goes through flatMap, so one failing response ends the stream with onError. disposeQuietly is a
 * separate dispose helper that tolerates null.
 */
package qsch.qtech.qtech.user

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

/**
 * 响应转换器
 */
object RxResponseTransformers {

    /**
     * 数据模型转换器
     */
    fun <T> dataTransformer(): ObservableTransformer<BaseDataModel<T>, T> {
        return ObservableTransformer<BaseDataModel<T>, T> { it ->
            it.flatMap { baseDataModel ->
                unwrapDataModel(baseDataModel)
            }
        }
    }

    /**
     * 分页数据转换器
     */
    fun <T> pageTransformer(): ObservableTransformer<BasePageModel<T>, PageData<T>> {
        return ObservableTransformer<BasePageModel<T>, PageData<T>> { it ->
            it.flatMap { basePageModel ->
                extractPageData(basePageModel)
            }
        }
    }

    /**
     * 解包数据模型
     */
    private fun <T> unwrapDataModel(baseDataModel: BaseDataModel<T>): ObservableSource<T> {
        return if (baseDataModel.code == 0) {
            // RxJava 2's just rejects null, so a successful model with null data surfaces as a
            // NullPointerException error instead of an item.
            Observable.just(baseDataModel.getData())
        } else {
            Observable.error(Throwable(baseDataModel.getMessage()))
        }
    }

    /**
     * 提取分页数据
     */
    private fun <T> extractPageData(basePageModel: BasePageModel<T>): ObservableSource<PageData<T>> {
        return if (basePageModel.code == 0) {
            Observable.just(basePageModel.dataPage)
        } else {
            Observable.error(Throwable(basePageModel.getMessage()))
        }
    }

    /**
     * 安全取消订阅
     */
    fun disposeQuietly(disposable: Disposable?) {
        // Null and already-disposed handles are skipped, so repeated calls do nothing further.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
    }
}
