/*
 * Sets chat bubble backgrounds on views from nine-patch files downloaded per url. setupBubble
 * creates one BubbleBean per url and starts a background Glide download that fills in the bean's
 * filePath. getBubbleDrawable either takes a pooled drawable for the url or decodes a new
 * NinePatchDrawable from that file. While the file is not ready, setupBubble polls on an IO
 * coroutine and then falls back to the given default background. Access to the maps goes through
 * the BubbleHelper monitor, because calls arrive from the main thread and from coroutines.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.BubbleBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileInputStream
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qsch.qtech.qtech.user.StringUtils2

/**
 * Per-url caches: bean holds download state, drawableCache is a pool of reusable drawables, and
 * drawableUrls maps each handed-out drawable back to its url; it holds them weakly, so a drawable
 * that no view shows any longer is freed.
 */
object BubbleHelper {

    /**
     * The pool for a url gets an empty list on its first lookup, and getBubbleDrawable takes
     * drawables from the end of that list.
     */
    private var drawableCache = HashMap<String, ArrayList<Drawable>>()
    private var beanCache = HashMap<String, BubbleBean>()
    private var drawableUrls = WeakHashMap<Drawable, String>()

    private fun loadBubble(bean: BubbleBean){
        val fileName = bean.url
        if (StringUtils2.isEmpty(fileName)) {
            return
        }
        // If the download fails, the bean is removed, so the next setupBubble for the same url
        // creates a fresh bean and downloads again.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val file = Glide.with(BTApp.getContext())
                    .load(bean.url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()
                // Until this is set, getBubbleDrawable returns null for this url and setupBubble
                // keeps polling.
                bean.filePath = file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                synchronized(BubbleHelper) { beanCache.remove(bean.url) }
            }

        }
    }


    fun setupBubble(view: View, url: String, defaultBackground: Drawable) {
        synchronized(BubbleHelper) {
            // Only the first call for a url starts a download, and later calls reuse the bean even
            // while it is still downloading.
            if (!beanCache.containsKey(url)) {
                val bean = BubbleBean(url)
                beanCache[url] = bean
                loadBubble(bean)
            }
        }
        var drawable = getBubbleDrawable(url)
        if (drawable == null) {
            GlobalScope.launch(Dispatchers.IO) {
                // retry a few times while the bubble file is still downloading
                var i = 0
                // There are at most five tries 200 ms apart, so a view waits about one second
                // before it gets the default background.
                while (i < 5 && drawable == null) {
                    delay(200)
                    i++
                    drawable = getBubbleDrawable(url)
                }
                if (drawable == null) {
                    drawable = defaultBackground
                }
                // The background must be set on the main thread, while the polling ran on IO.
                withContext(Dispatchers.Main) {
                    view.background = drawable
                }
            }
        } else {
            view.background = drawable
        }
    }


    @Synchronized
    fun getBubbleDrawable(url: String): Drawable? {
        if (!drawableCache.containsKey(url)) {
            drawableCache[url] = ArrayList()
        }
        val drawables = drawableCache[url]
        if (drawables != null && drawables.isNotEmpty()) {
            // Taking the last element means removeAt does not shift the rest of the list.
            val index = drawables.size - 1
            val drawable = drawables[index]
            drawables.removeAt(index)
            drawableUrls[drawable] = url
            return drawable
        }
        // Returns null when the url was never set up or its failed download removed the bean.
        val bean = beanCache[url] ?: return null
        if (StringUtils2.isEmpty(bean.filePath)) {
            return null
        }
        try {
            val drawable =
                FileInputStream(File(bean.filePath)).use { NinePatchDrawable.createFromStream(it, null) }
            // Records which url a decoded drawable came from.
            drawableUrls[drawable] = url
            return drawable
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
