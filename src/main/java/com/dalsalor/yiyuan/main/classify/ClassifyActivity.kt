/*
 * Hosts a single-page ViewPager holding a ClassifyTagFragment and forwards the launch source name
 * and an optional preselected tag id from the intent to that fragment. initViewProperty inflates
 * the binding and sizes the status bar spacer. initData then builds the pager and reports the
 * source type. On a later frame, via post, it looks up the fragment in the fragment manager and
 * applies the source name and tag selection.
 */
package com.dalsalor.yiyuan.main.classify

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivityClassifyBinding
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.home.adapter.ClassifyTagFragmentAdapter
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.StatusBarUtils
import qsch.qtech.sq.analytics.EventTracker

class ClassifyActivity : BaseActivity() {

    /**
     * Falls back to -1002 when no tag id extra was put, as with startActivity, and is null only
     * when there is no intent. The value -1002 still reaches selectTag in applyTagSelection.
     */
    private val mSelectTagId: Int? by lazy {
        intent?.getIntExtra(KEY_TAG_ID, -1002)
    }

    private val mSourceTypeName: String by lazy {
        intent?.getStringExtra(SOURCE_TYPE_NAME) ?: ""
    }

    private lateinit var binding: ActivityClassifyBinding

    companion object {
        private const val KEY_TAG_ID = "key_tag_id"
        private const val SOURCE_TYPE_NAME = "source_type_name"

        fun startActivity(context: Context, sourceTypeName: String?) {
            val intent = Intent(context, ClassifyActivity::class.java)
            // A non-Activity context has no task to start in, so Android requires NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(SOURCE_TYPE_NAME, sourceTypeName)
            context.startActivity(intent)
        }

        fun startActivityWithTagId(context: Context, tagId: Int, sourceTypeName: String) {
            val intent = Intent(context, ClassifyActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(KEY_TAG_ID, tagId)
            intent.putExtra(SOURCE_TYPE_NAME, sourceTypeName)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        setupViewPager()
        reportSourceType()
    }

    override fun initViewProperty() {
        binding = ActivityClassifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the spacer at least 10 dp tall: on a 3x-density screen reporting a 24 px status
        // bar, 24 < 30, so the spacer gets 30 px.
        var statusBarHeight = StatusBarUtils.getStatusBarHeight()
        val minTopPadding = DensityUtils.dp2px(this, 10)
        if (statusBarHeight < minTopPadding) {
            statusBarHeight = minTopPadding
        }
        binding.titleLayout.applyTopInset()

        StatusBarUtils.setLightStatusBar(this, true)

        binding.topStatus.layoutParams.height = statusBarHeight
    }


    override fun setStatusBarWite(): Boolean {
        return false
    }

    private fun reportSourceType() {
        EventTracker.trackSourceType(1, mSourceTypeName)
    }

    private fun setupViewPager() {
        binding.customViewPager.offscreenPageLimit = 1
        val fragmentManager = supportFragmentManager
        val classes = listOf(ClassifyTagFragment::class.java)
        val titles = arrayListOf("分类页")
        binding.customViewPager.adapter = ClassifyTagFragmentAdapter(fragmentManager, classes, titles)
        // Deferred so the pager has a chance to add the fragment first. If this ran immediately,
        // the lookup could find nothing and the selection would be skipped without notice.
        binding.root.post {
            applyTagSelection()
        }
    }

    private fun findClassifyTagFragment(): ClassifyTagFragment? {
        val adapter = binding.customViewPager.adapter as? ClassifyTagFragmentAdapter ?: return null
        val index = adapter.classes.indexOfFirst { it == ClassifyTagFragment::class.java }
        if (index == -1) return null
        // The adapter index only confirms the class is registered. The fragment returned is the
        // first ClassifyTagFragment the manager holds.
        return supportFragmentManager.fragments.filterIsInstance<ClassifyTagFragment>().firstOrNull()
    }

    private fun getCurrentTagFragment(): ClassifyTagFragment? = findClassifyTagFragment()

    private fun applyTagSelection() {
        getCurrentTagFragment()?.setSourceTypeName(mSourceTypeName)
        mSelectTagId?.let {
            getCurrentTagFragment()?.selectTag(it, true)
        }
    }
}
