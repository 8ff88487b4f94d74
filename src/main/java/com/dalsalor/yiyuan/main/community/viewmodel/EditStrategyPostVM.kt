/*
 * Uploads local images and turns the returned URLs into sized image spans, and parses HTML into
 * styled text whose embedded images are loaded and sized. Both flows run as coroutines in
 * viewModelScope, set loading to true while they work, and publish their results through LiveData.
 * Image width is capped at maxWidth and the height follows the aspect ratio.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import android.text.Html
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import qsch.qtech.sq.analytics.ToastUtils2

class EditStrategyPostVM(application: Application) : AndroidViewModel(application) {
    private val _imageSpans = MutableLiveData<List<ImageSpan>>()
    val imageSpans: LiveData<List<ImageSpan>>
        get() = _imageSpans

    private val _spannedText = MutableLiveData<Spanned>()
    val spannedText: LiveData<Spanned>
        get() = _spannedText


    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading


    /**
     * Holds the running upload so a new call can cancel it.
     */
    var uploadJob: Job? = null
    fun uploadImg(paths: List<String>, maxWidth: Int) {
        // Cancelling first means only the latest upload call publishes spans.
        uploadJob?.cancel()
        // Any uncaught failure clears the loading flag and prints the stack trace.
        uploadJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _loading.value = false
            throwable.printStackTrace()
        }) {
            _loading.value = true
            val result =
                BTApp.getInstances().httpServerKt.uploadCommunityImg(BasePresenter.buildMultipartBodySimple(paths, 2))

            if (result.isFail()) {
                ToastUtils2.showToast(result.message)
                _loading.value = false
                return@launch
            }
            val urls = result.dataList
            // An empty URL list ends the upload without publishing spans.
            if (urls.isEmpty()) {
                _loading.value = false
                return@launch
            }
            // Each local path is decoded concurrently. A null result becomes an empty
            // ColorDrawable so every index still pairs with urls[i].
            val deferreds = paths.map { path ->
                async {
                    val request = ImageRequest.Builder(getApplication())
                        .data(path)
                        .build()

                    (getApplication<Application>().imageLoader.execute(request)
                        .drawable ?: ColorDrawable())
                }
            }
            val drawables = deferreds.map { it.await() }

            val spands = drawables.mapIndexed { i, drawable ->
                // Limit the width to maxWidth and keep the aspect ratio
                val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
                // For example, a 2000×1000 image with maxWidth 1000 gives a ratio of 2.0 and a
                // width of 1000, so the bounds are 1000×500.
                val width = drawable.intrinsicWidth.coerceAtMost(maxWidth)
                drawable.setBounds(0, 0, width, (width / ratio).toInt())
                // Span i takes urls[i] as its source, pairing uploaded URLs with paths by
                // position.
                ImageSpan(drawable, urls[i])
            }
            _imageSpans.value = spands
            _loading.value = false
        }
    }

    fun parseHtml(html: String, maxWidth: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _loading.value = false
            throwable.printStackTrace()
        }) {
            _loading.value = true
            val text = Html.fromHtml(html)
            // Copying into a SpannableString gives a mutable copy whose image spans can be
            // replaced.
            val ssb = SpannableString.valueOf(text)
            val imgSpans = ssb.getSpans(0, ssb.length, ImageSpan::class.java)
            // The images for all spans load concurrently, each from the span's source.
            val deferreds = imgSpans.map { span ->
                async {
                    val request = ImageRequest.Builder(getApplication())
                        .data(span.source)
                        .build()

                    (getApplication<Application>().imageLoader.execute(request)
                        .drawable)
                }
            }
            // Drawables are awaited in span order. A null drawable leaves the original span
            // unchanged.
            imgSpans.forEachIndexed { index, span ->
                val drawable = deferreds[index].await()
                drawable?.let {
                    val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
                    val width = drawable.intrinsicWidth.coerceAtMost(maxWidth)
                    drawable.setBounds(0, 0, width, (width / ratio).toInt())
                    // Start and end are read before removeSpan, because after removal they can no
                    // longer be looked up.
                    val start = ssb.getSpanStart(span)
                    val end = ssb.getSpanEnd(span)
                    ssb.removeSpan(span)
                    // The new span covers the same range. A null source becomes an empty string.
                    ssb.setSpan(
                        ImageSpan(drawable, span.source ?: ""),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            _spannedText.value = ssb
            _loading.value = false
        }
    }
}
