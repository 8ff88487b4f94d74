/*
 * Shows a full-screen, swipeable viewer for image URLs passed in through an Intent, with a page
 * counter and a save button. Callers start it with launch, which packs the start index, the URL
 * list and the source type into extras. onCreate reads these lazily, clamps the index, builds the
 * pager and listeners, then reports a view event for community sources. Page changes update the
 * shared currentIndex, which the save button reads to pick the URL it saves after a storage
 * permission check.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ActivityImageReaderBinding
import com.dalsalor.yiyuan.main.game.adapter.ImageReaderAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.ImageReaderViewModel
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.StatusBarUtils
import app.common.ui.community.item.helper.CommunityTrackReporter
import app.core.logic.web.lastClickTime

class ImageReaderActivity : BTBaseActivity() {

    companion object {
        /**
         * JvmStatic entry point for Java callers that forwards to launch unchanged.
         */
        @JvmStatic
        fun launchImagerReader(context: Context, current: Int, imagesUrl: List<String>, sourceType: ImageSourceType?) {
            launch(context, current, imagesUrl, sourceType)
        }

        /**
         * 启动图片阅读器
         *
         * @param context    上下文
         * @param current    当前索引
         * @param images     图片URL列表
         * @param sourceType 图片来源类型，可为null
         */
        fun launch(context: Context, current: Int, images: List<String>, sourceType: ImageSourceType? = null) {
            // An empty list never opens the viewer, so the activity's counter and pager always
            // have at least one page when started this way.
            if (images.isEmpty()) return

            val intent = Intent(context, ImageReaderActivity::class.java).apply {
                putExtra("current_item", current)
                putExtra("source_type", sourceType)
                putStringArrayListExtra("images_url", ArrayList(images))
            }

            // 转场动画
            val animOptions = ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.alpha_in, R.anim.alpha_out
            ).toBundle()

            ContextCompat.startActivity(context, intent, animOptions)
        }
    }

    val viewModel: ImageReaderViewModel by viewModels()
    /**
     * Page shown now, written by onCreate and onPageSelected and read by the save button.
     */
    var currentIndex = 0

    val binding by lazy {
        ActivityImageReaderBinding.inflate(layoutInflater)
    }

    val imageList by lazy {
        // A missing extra gives an empty list, which initView and onCreate's clamp both handle.
        intent.getStringArrayListExtra("images_url") ?: emptyList()
    }

    val sourceType by lazy {
        intent.getParcelableExtra<ImageSourceType>("source_type")
    }

    override fun finish() {
        super.finish()
        //应用关闭动画
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    fun initView() {
        // The counter is hidden for a single image; for three images at index 0 it shows "1/3".
        binding.tsch.visibility = if (imageList.size > 1) View.VISIBLE else View.GONE
        binding.tsch.text = "${currentIndex + 1}/${imageList.size}"
        binding.ech.adapter = ImageReaderAdapter(imageList, supportFragmentManager)
        binding.ech.currentItem = currentIndex
    }

    override fun onBackPressed() {
        super.onBackPressed()
        //应用关闭动画
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before initStatusBar and initView touch the binding.
        setContentView(binding.root)
        
        // 设置透明状态栏和状态栏文字颜色
        initStatusBar()
        
        // Clamps the requested index to the last page so an out-of-range start cannot pass the
        // list end: 5 with three images becomes 2, and with an empty list the limit is 0. It must
        // run before initView, which uses it for the counter and the pager's first page.
        currentIndex = intent.getIntExtra("current_item", 0).coerceAtMost(maxOf(imageList.lastIndex, 0))
        initView()
        setupListeners()
        reportCommunityView()
    }

    /**
     * 初始化监听事件
     */
    fun setupListeners() {
        binding.ech.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                binding.tsch.text = "${currentIndex + 1}/${imageList.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.qech.setOnClickListener {
            //防止重复点击
            val currentClickTime: Long =
                System.currentTimeMillis() //当前点击的时间 
            val lastClickTime: Long = it.lastClickTime //最后一次点击的时间
            val interval: Long =
                currentClickTime - lastClickTime //两次操作的间隔时间 
            // Clicks within 800 ms of the last recorded one are ignored, but Checkable views
            // always pass. The time is stored on the view itself through the lastClickTime
            // extension.
            if (interval > 800 || it is Checkable) {
                it.lastClickTime = currentClickTime

                FlavorsUtil.checkStoragePermissionWithCallback(this) { hasPermission ->
                    if (hasPermission) {
                        // Falls back to the first image if currentIndex is past the list.
                        val imageUrl = imageList.getOrNull(currentIndex) ?: imageList.getOrNull(0) ?: ""
                        viewModel.saveImage(imageUrl)
                        // The click is reported only after permission is granted and the save has
                        // been requested.
                        reportCommunityClick()
                    }
                }
            }
        }
    }

    /**
     * 初始化状态栏
     */
    fun initStatusBar() {
        StatusBarUtils.applyStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtils.setMiuiStatusBarDark(this, false)
    }

    /**
     * 按类型上报图片点击/下载事件
     */
    fun reportCommunityClick() {
        // Reports only for community sources; any other type, or null, sends nothing.
        if (sourceType is CommunitySourceType) {
            val type = sourceType as? CommunitySourceType
            CommunityTrackReporter.trackImageClick(type)
        }
    }

    /**
     * 按类型上报图片浏览事件
     */
    fun reportCommunityView() {
        if (sourceType is CommunitySourceType) {
            val type = sourceType as? CommunitySourceType
            CommunityTrackReporter.trackImageStatus(type)
        }
    }

}
