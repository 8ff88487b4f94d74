/*
 * Shows one chat image message full-screen and lets the user save it to the gallery. start puts
 * the message in the intent, and initViewProperty reads it back, then finishes unless the
 * attachment is an ImageAttachment. It sets imageType from the file extension and calls loadImage,
 * which routes to a static or a GIF display. Both routes end in showFragment, which puts an
 * ImageReaderDetailFragment for one URL into the container. The save button downloads and decodes
 * the image off the main thread before writing it to the gallery.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.NimActivityBigImageBinding
import com.dalsalor.yiyuan.main.game.fragment.ImageReaderDetailFragment
import com.dalsalor.yiyuan.utils.ImageSaveUtils
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class NimGroupBigImageActivity : BaseActivity() {

    companion object {

        const val KEY_IMMESSAGE = "key_immessage"

        /**
         * The message is read back with getSerializableExtra under KEY_IMMESSAGE.
         */
        fun start(activity: Activity, imMessage: IMMessage) {
            val intent = Intent(activity, NimGroupBigImageActivity::class.java)
            intent.putExtra(KEY_IMMESSAGE, imMessage)
            activity.startActivity(intent)
        }
    }

    /**
     * Aborted in onDestroy when it is non-null.
     */
    var loadFuture: AbortableFuture<*>? = null

    private val binding: NimActivityBigImageBinding by lazy {
        NimActivityBigImageBinding.inflate(layoutInflater)
    }

    // 0: static image, 1: GIF
    var imageType = 0
        /**
         * Only initViewProperty assigns it, from the attachment's extension.
         */
        private set
    private var imMessage: IMMessage? = null

    /**
     * replace, not add, keeps at most one detail fragment in the container.
     */
    private fun showFragment(url: String) {
        supportFragmentManager.beginTransaction()
            .replace(binding.imageContainer.id, ImageReaderDetailFragment.newInstance(url))
            .commit()
    }

    private fun showStaticImage(msg: IMMessage) {
        if (imageType == 0) {
            // The display is posted to the current thread's looper, so it runs after
            // initViewProperty has returned.
            val handler = Handler()
            handler.post { displayImage(msg, this) }
        } else if (imageType == 1) {
            showGifImage()
        }
    }

    private fun saveImage(){
        // The local file path is preferred, and an empty path falls back to the thumbnail URL.
        var imagePath = (imMessage?.attachment as ImageAttachment).path
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = (imMessage?.attachment as ImageAttachment).thumbUrl
        }

        // Download and decode run on the IO dispatcher. The gallery save and the toast happen only
        // if decodeFile returned a bitmap, so a failed decode does nothing visible.
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO){

                val picturePath = ImageSaveUtils.getInstance().downloadImage(this@NimGroupBigImageActivity, imagePath)
                val options = BitmapFactory.Options()
                BitmapFactory.decodeFile(picturePath, options)
            }
            bitmap?.run {
                ImageSaveUtils.getInstance().saveBitmapToGallery(this@NimGroupBigImageActivity, bitmap)
                showToast_("保存成功")
            }
        }
    }

    override fun initViewProperty() {
        imMessage = (intent.getSerializableExtra(KEY_IMMESSAGE) ?: finish()) as IMMessage

        binding.titleLayout.getLayoutTitleBinding().backButton.setOnClickListener {
            NimGroupImageListActivity.start(this, imMessage!!)
        }

        // Every later cast to ImageAttachment relies on this check.
        if (imMessage!!.attachment !is ImageAttachment) {
            finish()
            return
        }

        // The match ignores case, so "GIF" and "gif" give 1, while an empty extension or "jpg"
        // gives 0.
        val gifFlag = (imMessage!!.attachment as ImageAttachment).extension
        imageType = if (TextUtils.isEmpty(gifFlag)) {
            0
        } else {
            if (gifFlag.lowercase(Locale.ROOT) == "gif") {
                1
            } else {
                0
            }
        }
        loadImage()



        binding.saveImageText.setOnClickListener {
            saveImage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadFuture != null) {
            loadFuture!!.abort()
        }
    }

    private fun loadImage() {
        if (imageType == 0) {
            showStaticImage(imMessage!!)
        } else if (imageType == 1) {
            showGifImage()
        }
    }

    private fun showGifImage() {
        val url = (imMessage!!.attachment as ImageAttachment).url
        val thumbUrl = (imMessage!!.attachment as ImageAttachment).thumbUrl
        if (!TextUtils.isEmpty(url)) {
            showFragment(url)
        } else if (!TextUtils.isEmpty(thumbUrl)) {
            showFragment(thumbUrl)
        }
    }

    /**
     * Unlike showGifImage, this falls back to thumbUrl even when that value is empty too.
     */
    private fun displayImage(msg: IMMessage, activity: NimGroupBigImageActivity) {
        val url = (msg.attachment as ImageAttachment).url
        if (!TextUtils.isEmpty(url)) {
            activity.showFragment(url)
        } else {
            activity.showFragment((msg.attachment as ImageAttachment).thumbUrl)
        }
    }
}
