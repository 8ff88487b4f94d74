/*
 * Shows a user's profile screen for the open id passed in the launch intent, with a collapsing
 * header, a row of count labels and five tabbed fragments. onCreate inflates the binding, then
 * initView reads the id and wires the views and click handlers, then setupObservers subscribes to
 * the view models and starts the first loads. Each detail result from PersonalDetailVM fills the
 * labels, the signature (editable on one's own profile), the banner, the identity list and the
 * bound detail object that the follow and label handlers read. App bar scrolling drives header
 * fading and the status bar style. Leaving the screen and coming back reloads the detail.
 */
package com.dalsalor.yiyuan.main.personal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult
import com.dalsalor.yiyuan.bean.personal.PersonalLabelsBean
import com.dalsalor.yiyuan.bean.report.ReportBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBinding
import com.dalsalor.yiyuan.dialog.ReportDialog
import com.dalsalor.yiyuan.dialog.nim.SignatureSettingDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.TabAdapter
import com.dalsalor.yiyuan.main.home.view.PersonalLabelDecoration
import com.dalsalor.yiyuan.main.personal.adapter.PersonalLabelAdapter
import com.dalsalor.yiyuan.main.personal.fragment.CommunityPostFragment
import com.dalsalor.yiyuan.main.personal.fragment.GameEvaluationFragment
import com.dalsalor.yiyuan.main.personal.fragment.PersonalCollectFragment
import com.dalsalor.yiyuan.main.personal.fragment.PersonalFilesFragment
import com.dalsalor.yiyuan.main.personal.fragment.ReplyFragment
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalDetailVM
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalFilesVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.google.android.material.appbar.AppBarLayout
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import app.common.base.ui.backpress.FragmentBackHandler
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.KitKatStatusBar
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StatusBarUtils
import qsch.qtech.qtech.case_.ui.ImageLoader
import qsch.qtech.qtech.user.AppManager
import kotlin.math.abs

class PersonalCenterActivity : BaseActivity() {

    /**
     * Activity-scoped view model whose LiveData supplies the profile detail, signature updates and
     * follow results observed in setupObservers.
     */
    private val detailViewModel: PersonalDetailVM by viewModels()

    private val filesViewModel: PersonalFilesVM by viewModels()

    /**
     * Assigned in onCreate before initView runs, so every view access after that point is safe
     * from the lateinit exception.
     */
    private lateinit var binding: ActivityPersonalCenterBinding
    /**
     * Holds the signature editor that is open, so it can be closed before a new one opens, after a
     * save, and in onDestroy.
     */
    private var signatureDialog: SignatureSettingDialog? = null

    /**
     * Read from the intent in initView; if it is empty there, the activity shows a toast and
     * finishes.
     */
    private var openId: String = ""

    /**
     * Records the last value passed to setStatusBarLight, so onOffsetChanged calls it only when
     * the state flips. It starts true while onCreate applies false, so the first callback at
     * offset zero applies false once more.
     */
    private var isLightStatusBar = true

    /**
     * The adapter gets this same list instance, so updateLabels changes it in place and notifies
     * the adapter instead of replacing it.
     */
    private val labelList = ArrayList<PersonalLabelsBean>()
    private var labelAdapter: PersonalLabelAdapter? = null

    /**
     * The order of this list sets the tab order, and tab tracking looks titles up by tab position.
     */
    private val titles = arrayListOf("主页", "帖子", "回复", "评价", "收藏")

    /**
     * Both URLs stay empty until the first onDetailLoaded; onDressUpClick refuses to navigate
     * while dressUpUrl is empty.
     */
    private var dressUpUrl = ""
    private var communityCoinUrl = ""

    /**
     * Built once when the instance is constructed and passed to the web pages opened from the
     * follow and fans labels.
     */
    var trackData = createDownloadTrack()

    /**
     * onPause sets this and onResume consumes it. setupObservers clears it after the first load,
     * so the first onResume does not load the detail a second time.
     */
    private var needsRefresh = false

    /**
     * Stays true until a detail result says otherwise, so label clicks before the first load act
     * as on one's own profile.
     */
    private var isOwnProfile = true

    /**
     * Uses the activity's simple class name for both arguments; onDetailLoaded builds a new one
     * for the identity list.
     */
    fun createDownloadTrack(): TrackData {
        return TrackData.createTrackData(
            PersonalCenterActivity::class.java.getSimpleName(),
            PersonalCenterActivity::class.java.getSimpleName()
        )
    }

    companion object {
        const val OPEN_ID = "open_id"

        /**
         * This lives in the companion, so every instance shares it and isSelf() reads it. It stays
         * true until the first onDetailLoaded, and after that the most recent load or resumed
         * screen sets it.
         */
        private var selfProfile = true

        fun isSelf(): Boolean {
            return selfProfile
        }

        fun launch(context: Context, openId: String) {
            context.startActivity(
                Intent(context, PersonalCenterActivity::class.java)
                    .putExtra(OPEN_ID, openId)
            )
        }
    }

    /**
     * Left empty: all setup runs from onCreate through initView and setupObservers.
     */
    override fun initViewProperty() {

    }

    override fun initData() {

    }

    /**
     * Needs openId, so it must run after initView. Observers are bound to this activity's
     * lifecycle and fire on the main thread. Inside the run block, unqualified calls resolve
     * against filesViewModel before the activity.
     */
    private fun setupObservers() {
        detailViewModel.personalDetailResult.observe(this, detailObserver())

        detailViewModel.updateSignatureResult.observe(this, signatureObserver())

        detailViewModel.followMemberResult.observe(this, focusObserver())

        // 关注 / 取消关注
        binding.followLayout.setOnClickListener {
            toggleFollow()
        }

        binding.followButton.setOnClickListener { onFocusButtonClick(it) }

        // 初始化数据
        filesViewModel.run {
            refreshDetail()
            loadRecords(openId)
            loadMedals(openId)
        }

        needsRefresh = false
    }

    /**
     * The collapse distance is 50dp plus the status bar height. With density 3 and a 72px status
     * bar that is 150 + 72 = 222px, which feeds both the offset math and the toolbar height.
     */
    private fun setupHeader() {
        val toolbarHeight = DensityUtils.dp2px(
            this,
            50
        ) + BTApp.getStatusBarHeight(this)

        setupAppBarListener(toolbarHeight.toFloat())
        postToolbarHeight(toolbarHeight)
    }

    /**
     * Receives the new follow status from the follow request and passes it on to
     * onFocusStatusChanged.
     */
    private fun focusObserver() = Observer<Int> {
        onFocusStatusChanged(it)

    }

    private fun detailObserver() =
        Observer<PersonalDetailResult> { onDetailLoaded(it) }

    private fun signatureObserver() =
        Observer<String> { onSignatureChanged(it) }

    /**
     * Used for the first load, and again on resume after a pause.
     */
    private fun refreshDetail() {
        detailViewModel.loadDetail(0, openId, 0, this)
    }

    /**
     * Clearing first keeps repeated loads from piling up entries. The type values 0 to 3 must
     * match the branches in the label click listener in initView.
     */
    private fun updateLabels(result: PersonalDetailResult) {
        labelList.clear()

        labelList += listOf(
            PersonalLabelsBean("关注", result.focusTotal, 0),
            PersonalLabelsBean("粉丝", result.fansTotal, 1),
            PersonalLabelsBean("获赞", result.praiseTotal, 2),
            PersonalLabelsBean("福豆", result.communityCoinTotal, 3),
        )

        labelAdapter?.notifyDataSetChanged()
    }

    /**
     * Used on other users' profiles: plain text with no edit icon, falling back to the default
     * signature string and cut to two ellipsized lines.
     */
    private fun setSignature(signature: String?) {
        val text = if (TextUtils.isEmpty(signature))
            getString(R.string.default_signature) else signature

        with(binding.tvSignature) {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setText(text)
        }
    }

    /**
     * The text always ends in the four characters "icon", which the spans below turn into a
     * tappable edit image. Long text is trimmed by width share: with a budget of 2000px (two lines
     * of screen width minus 34dp), a measured width of 2500px and 100 characters, maxCount is 80.
     * The code keeps 80 characters, drops the last 6, and appends the 6-character "… icon", giving
     * 80 characters.
     */
    private fun setSignatureWithEdit(signature: String) {

        // 末尾的 "icon" 占位文字会被编辑图标替换，并可点击编辑签名
        val text: String = if (TextUtils.isEmpty(signature)) {
            getString(R.string.default_signature) + " icon"
        } else {
            val fullWidth = binding.tvSignature.paint.measureText(signature)
            val max =
                ((DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 34)) * 2).toFloat()

            if (fullWidth > max) {
                val maxCount = (max / fullWidth * signature.length).toInt()

                val subText = signature.subSequence(0, maxCount).toString()
                val suffix = "… icon".let { "${it.substring(0, it.length)}" }

                subText.subSequence(0, subText.length - suffix.length)
                    .toString() + suffix
            } else {
                "$signature icon"
            }
        }

        val spannable = SpannableString(text)

        // The click target covers only the trailing four characters. The editor gets the untrimmed
        // signature and reports saves through onSignatureChanged.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dismissSignatureDialog()

                    signatureDialog = SignatureSettingDialog(
                        this@PersonalCenterActivity,
                        signature
                    ) { onSignatureChanged(it) }.also { it.show() }

                    EventTracker.trackSignatureEditClick()
                }
            },
            text.length - 4,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // If the drawable is missing, the word stays visible as text but is still clickable.
        // Otherwise it is drawn as a 14dp square aligned to the bottom.
        ContextCompat.getDrawable(this, R.drawable.icon_personal_edit_signature)
            ?.apply {
                val size = DensityUtils.dp2px(this@PersonalCenterActivity, 14)
                setBounds(0, 0, size, size)
                spannable.setSpan(
                    ImageSpan(this, ImageSpan.ALIGN_BOTTOM),
                    text.length - 4,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        with(binding.tvSignature) {
            setText(spannable)
            // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan.
            movementMethod = android.text.method.LinkMovementMethod.getInstance()
        }
    }

    /**
     * Starts in the fully expanded look before any offset arrives; the listener then recomputes on
     * every scroll change.
     */
    private fun setupAppBarListener(toolbarHeight: Float) {
        updateHeaderAlpha(expand = 1f, collapse = 0f)

        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, offset ->
                onOffsetChanged(toolbarHeight, layout, offset)
            }
        )
    }

    /**
     * Callers always pass values that add up to 1: the banner and top fraction fade out as the
     * collapsed status strip and mid fraction fade in.
     */
    private fun updateHeaderAlpha(expand: Float, collapse: Float) {
        binding.includeTopBar.topFraction = expand
        binding.includeTopBar.midFraction = collapse
        binding.statusBarTop.alpha = collapse
        binding.personalCenterBg.alpha = expand
    }

    /**
     * progress is the scroll distance as a fraction of the toolbar height. An offset of -111 with
     * a 222px toolbar gives 0.5, so both layers sit at half. Only an offset of exactly zero counts
     * as expanded.
     */
    private fun onOffsetChanged(toolbarHeight: Float, layout: AppBarLayout, verticalOffset: Int) {
        val absOffset = abs(verticalOffset)
        val progress = absOffset / toolbarHeight

        when (progress) {
            0f -> {
                updateHeaderAlpha(expand = 1f, collapse = 0f)
                if (isLightStatusBar) {
                    setStatusBarLight(false)
                    isLightStatusBar = false
                }
            }
            else -> {
                updateHeaderAlpha(expand = 1 - progress, collapse = progress)
                if (!isLightStatusBar) {
                    setStatusBarLight(true)
                    isLightStatusBar = true
                }
            }
        }

        updateTopBarVisibility(toolbarHeight, absOffset)
    }

    /**
     * The compact top bar appears only after scrolling 42dp past the toolbar height, then its
     * bottom fraction ramps over 31dp. With density 3 and a 222px toolbar, the threshold is 348px,
     * and an offset of 394 gives 46 / 93 ≈ 0.49.
     */
    private fun updateTopBarVisibility(toolbarHeight: Float, absOffset: Int) {
        val threshold = toolbarHeight + DensityUtils.dp2px(this, 42)

        if (absOffset > threshold) {
            binding.includeTopBar.contentLayout.visibility = View.VISIBLE
            binding.includeTopBar.bottomFraction = (absOffset - threshold) / DensityUtils.dp2px(
                this,
                31
            )
        } else {
            binding.includeTopBar.contentLayout.visibility = View.GONE
        }
    }

    private fun setStatusBarLight(isLight: Boolean) {
        StatusBarUtils.setLightStatusBar(this, isLight)
    }

    private fun onFocusButtonClick(view: View) {
        toggleFollow()
    }

    /**
     * Opens the report dialog for this profile's open id and records the click.
     */
    private fun onReportClick(view: View) {
        ReportDialog.showReport(
            this,
            ReportBean("0", 4, openId)
        )

        EventTracker.trackReportClick()
    }

    /**
     * Does nothing until the user is logged in and a detail object is bound. It requests the
     * opposite of the current status (0 becomes 1, anything else becomes 0) and tracks using the
     * status before the change. The bound status changes only when the follow result arrives.
     */
    private fun toggleFollow() {
        if (!SessionUtils.ensureLogin(this))
            return

        binding.personalDetail?.let {
            val focus = if (it.focusStatus == 0) 1 else 0
            detailViewModel.focusMember(openId, focus, this@PersonalCenterActivity)

            if (it.focusStatus == 0) {
                EventTracker.trackFollowClick(
                    it.reportLevel,
                    it.communityLevel,
                    it.reportPeopleEnter
                )
            } else {
                EventTracker.trackUnfollowClick()
            }
        }
    }

    fun initView() {
        // A missing extra becomes an empty string, which leads to the toast and finish below.
        openId = intent.getStringExtra(OPEN_ID) ?: ""
        if (TextUtils.isEmpty(openId)) {
            ToastUtils2.showToastWithContext(this,
                getString(R.string.tip_get_user_error)
            )
            this.finish()
            return
        }

        labelAdapter = PersonalLabelAdapter(labelList)
        binding.descRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@PersonalCenterActivity, RecyclerView.HORIZONTAL, false)
            adapter = labelAdapter
            addItemDecoration(
                PersonalLabelDecoration(
                    DensityUtils.dp2px(
                        this@PersonalCenterActivity,
                        24
                    )
                )
            )
        }

        labelAdapter?.run {
            // Branches on the label type set in updateLabels; type 2 has no action.
            setOnLabelClickListener(object : PersonalLabelAdapter.OnLabelClickListener {
                override fun onLabelClick(
                    bean: PersonalLabelsBean
                ) {
                    when (bean.type) {
                        0 -> {
                            val focusUrl =
                                "https://h5.example/personal/ta/concerns/${openId}"
                            val followUrl =
                                "https://h5.example/personal/my/concerns/${openId}"

                            // One's own profile and another user's profile open different pages
                            // for the same label.
                            WebActivity.jump(
                                this@PersonalCenterActivity,
                                if (isOwnProfile) followUrl else focusUrl,
                                trackData
                            )

                            binding.personalDetail?.let {
                                it.focusTotal?.let { total ->
                                    EventTracker.trackFocusClick(total)
                                }
                            }
                        }

                        1 -> {
                            WebActivity.jump(
                                this@PersonalCenterActivity,
                                "https://h5.example/personal/fans/${openId}",
                                trackData
                            )

                            binding.personalDetail?.let {
                                it.fansTotal?.let { total ->
                                    EventTracker.trackFansClick(total)
                                }
                            }
                        }

                        2 -> {
                        }

                        // The coin page uses the URL from the last detail result with the open id
                        // appended, and gets no track data.
                        3 -> {
                            WebActivity.jump(
                                this@PersonalCenterActivity,
                                AppManager.appendOpenId(communityCoinUrl, openId)
                            )

                            binding.personalDetail?.let {
                                it.communityCoinTotal?.let { total ->
                                    EventTracker.trackCommunityCoinClick(
                                        total,
                                        getOwnerLabel()
                                    )
                                }
                            }
                        }
                    }
                }

            })
        }

        // Insertion order is preserved, so the values and keys lists passed to TabAdapter line up
        // by index with titles.
        val map: LinkedHashMap<String, Fragment> = linkedMapOf()
        map[titles[0]] = PersonalFilesFragment.newInstance(openId)
        map[titles[1]] = CommunityPostFragment.newInstance(openId)
        map[titles[2]] = ReplyFragment.newInstance(openId)
        map[titles[3]] = GameEvaluationFragment.newInstance(openId)
        map[titles[4]] = PersonalCollectFragment.newInstance(openId)

        binding.viewPager.adapter = TabAdapter(supportFragmentManager, ArrayList(map.values), ArrayList(map.keys))
        // With five pages, a limit of 5 keeps every tab fragment alive once it has been created.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.addOnPageChangeListener(
            PageChangeListener()
        )
        binding.personalCenterTabsTitle.setTabMode(TabLayout.MODE_FIXED)
        binding.personalCenterTabsTitle.setupWithViewPager(binding.viewPager)
        binding.personalCenterTabsTitle.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    EventTracker.trackTabSelected(
                        titles[position],
                        getOwnerLabel()
                    )

                    EventTracker.trackTabView(
                        titles[position],
                        getOwnerLabel()
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Posted so that the tabs created by setupWithViewPager exist before their padding is set.
        binding.personalCenterTabsTitle.post {
            applyTabPadding()
        }

        // Sizes the strip behind the status bar so the collapsed header color covers it exactly.
        binding.statusBarTop.layoutParams =
            binding.statusBarTop.layoutParams.apply {
                height = BTApp.getStatusBarHeight(this@PersonalCenterActivity)
            }

        binding.includeTopBar.backIcon.setOnClickListener {
            // 返回
            onBackClick()
        }

        binding.includeTopBar.moreIcon.setOnClickListener { onReportClick(it) }

        binding.oneselfLayout.setOnClickListener {

            onDressUpClick()
        }

        setupHeader()
    }

    /**
     * setPadding takes pixels, so this sets 12px at any density; any index with no tab gives null,
     * and ?.run skips it.
     */
    private fun applyTabPadding() {
        for (i in 0..binding.personalCenterTabsTitle.tabCount) {
            binding.personalCenterTabsTitle.getTabAt(i)?.run {
                tabView?.titleView?.setPadding(
                    12,
                    0, 12, 0
                )
            }
        }
        binding.personalCenterTabsTitle.postInvalidate()

    }

    // ================= 点击事件 =================

    private fun onBackClick() {
        finish()
    }

    /**
     * Blocks navigation until a detail load has provided the dress-up URL.
     */
    private fun onDressUpClick() {
        if (AppManager.isEmptyString(dressUpUrl)) {
            ToastUtils2.showToast("数据异常,请重新进入个人主页~")
            return
        }

        WebActivity.jump(
            this@PersonalCenterActivity,
            AppManager.appendOpenId(dressUpUrl, openId)
        )

        EventTracker.trackDressUpClick()
    }

    /**
     * The fragment on the current page gets the back press first; the activity closes only if that
     * fragment does not consume it.
     */
    override fun onBackPressed() {
        if (FragmentBackHandler.isPagerBackHandled(binding.viewPager)) return
        super.onBackPressed()
    }

    /**
     * The status bar style is set before the content view; initView must come before
     * setupObservers because the loads use openId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(false)
        binding = ActivityPersonalCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        setupObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open signature editor so it is not left attached to a destroyed activity.
        dismissSignatureDialog()
    }

    private fun dismissSignatureDialog() {
        signatureDialog?.let { if (it.isShowing) it.dismiss() }
        signatureDialog = null
    }

    override fun onPause() {
        super.onPause()
        needsRefresh = true
    }

    /**
     * Reloads the detail only after a pause, so counts and follow status reflect changes made on
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        selfProfile = isOwnProfile
        if (needsRefresh) {
            refreshDetail()
            needsRefresh = false
        }
    }

    /**
     * Posted so the toolbar already has layout params; assigning them back makes the new height
     * take effect in layout.
     */
    private fun postToolbarHeight(height: Int) {
        binding.toolbar.post { setToolbarHeight(height) }
    }

    private fun setToolbarHeight(height: Int) {
        binding.toolbar.layoutParams.height = height
        binding.toolbar.layoutParams = binding.toolbar.layoutParams
    }

    /**
     * Reached both from the signature observer and from the editor's save callback. It rebuilds
     * the editable signature and closes the dialog, but keeps the dialog reference until the next
     * dismissSignatureDialog.
     */
    private fun onSignatureChanged(newSignature: String) {
        showToast(getString(R.string.modify_success))
        setSignatureWithEdit(newSignature)
        signatureDialog?.dismiss()
        EventTracker.trackSignatureSaved(true)
    }

    private fun getOwnerLabel(): String =
        if (isOwnProfile) "自己" else "他人"

    /**
     * Assigning the changed object back to the binding refreshes the data-bound follow views; it
     * does nothing before the first detail load.
     */
    private fun onFocusStatusChanged(focusStatus: Int) {
        binding.personalDetail?.run {
            this@run.focusStatus = focusStatus
            binding.personalDetail = this@run
        }
    }

    /**
     * A value of 1 in the oneself field marks one's own profile and picks the editable signature.
     * The identity row shows only when the list is non-empty. The detail is bound last, so the
     * follow and label handlers see complete data.
     */
    private fun onDetailLoaded(detail: PersonalDetailResult) {

        dressUpUrl = detail.dressUpUrl
        communityCoinUrl = detail.communityCoinJumpUrl

        updateLabels(detail)

        if (detail.oneself == 1) {
            isOwnProfile = true
            selfProfile = true
            setSignatureWithEdit(detail.membersDesc)
        } else {
            isOwnProfile = false
            selfProfile = false
            setSignature(detail.membersDesc)
        }

        ImageLoader.load(
            binding.personalCenterBg,
            detail.banner,
            null
        )

        if (detail.memberIdentityList != null && detail.memberIdentityList!!.size > 0) {
            binding.titleRecyclerView.visibility = View.VISIBLE
            binding.titleRecyclerView.setData(
                detail.memberIdentityList
            )
            binding.titleRecyclerView.setupAdapter(
                this@PersonalCenterActivity,
                SessionUtils.getUserId(),
                0,
                8,
                createDownloadTrack()
            )
        } else {
            binding.titleRecyclerView.visibility = View.GONE
        }

        binding.personalDetail = detail

        EventTracker.trackDetailShow(
            detail.reportLevel,
            detail.communityLevel,
            detail.reportPeopleEnter
        )
    }

    /**
     * Every callback is empty, so registering it changes no behavior when the page changes.
     */
    private class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
