/*
 * Drives a title bar through GamersCircleTitleLayoutBinding and the title view model: status-bar
 * spacing, tab labels for a ViewPager2, the active-user count, the room name and a settings tap.
 * updateAlpha takes a scroll alpha and routes it by tabMode to one of two style state machines.
 * Each state machine caches its last applied style, so a style is reapplied only when alpha
 * crosses 0.3 or when forceUpdate is set. Entering one path resets the other path's cache, so
 * switching modes restyles on the next update.
 */
package common.core.app.chat.helper.circle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBinding
import com.dalsalor.yiyuan.main.chat.activity.NimGroupSettingActivity
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode
import com.google.android.material.tabs.TabLayoutMediator
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.StatusBarUtils
import app.core.base.util.group.GroupSettingHelper
import cloud.talrolor.common.user.ext.ColorUtil2

class CommunityTitleController(
    private val activity: FragmentActivity,
    private val mBinding: GamersCircleTitleLayoutBinding,
    private val mTitleVM: GamersCircleTitleViewMode
) {
    /**
     * Set by setTabMode. A value of 0 picks the light-theme path and 1 picks the dark-theme path.
     * Any other value makes updateAlpha change only the alphas.
     */
    private var tabMode = 0

    /**
     * The cached style for each mode: -1 means not yet applied or invalidated, 0 means the
     * below-0.3 style and 1 means applyDarkStyle.
     */
    private var lightThemeState = -1
    private var darkThemeState = -1


    // Intentionally empty: the status bar colour is not changed here.
    private fun setStatusBarColor(color: Int) {
    }

    /**
     * Writes the height from BTApp.getStatusBarHeight into the existing layoutParams object of
     * statusBarBg.
     */
    fun adjustStatusBarHeight() {
        val statusBarHeight: Int = BTApp.getStatusBarHeight(activity)
        val params = mBinding.statusBarBg.layoutParams
        params.height = statusBarHeight
    }

    fun setTabMode(mode: Int) {
        tabMode = mode
    }

    /**
     * Clears the old tabs, then labels each tab from the first item of tabs at its position. tabs
     * needs an entry for every adapter position of vp.
     */
    fun bindTabs(vp: ViewPager2, tabs: List<Pair<String, Fragment>>) {
        mBinding.tabLayout.removeAllTabs()
        TabLayoutMediator(mBinding.tabLayout, vp, true) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
    }

    fun setActiveCount(count: Int) {
        // For example, a count of 12 sets the text "12人活跃".
        mTitleVM.onlineCount.set("${count}人活跃")
    }

    /**
     * The subtitle fades with alpha only in mode 1; in mode 0 it stays at 1f. forceUpdate bypasses
     * the cached state.
     */
    fun updateAlpha(alpha: Float, forceUpdate: Boolean = false) {
        mBinding.viewBg.alpha = alpha
        mBinding.subtitleText.alpha = if(tabMode == 1) alpha else 1f

        when (tabMode) {
            0 -> updateLightThemeScroll(alpha, forceUpdate)
            1 -> updateDarkThemeScroll(alpha, forceUpdate)
        }
    }

    private fun updateLightThemeScroll(alpha: Float, forceUpdate: Boolean) {
        darkThemeState = -1
        // Trace: an alpha of 0.2 sets state 0 and applies the transparent style, 0.25 changes
        // nothing, and 0.5 sets state 1 and applies the dark style.
        if (alpha < 0.3f) {
            if (lightThemeState != 0 || forceUpdate) {
                lightThemeState = 0
                applyTransparentStyle()
            }
        } else {
            if (lightThemeState != 1 || forceUpdate) {
                lightThemeState = 1
                applyDarkStyle()
            }
        }
    }

    private fun updateDarkThemeScroll(alpha: Float, forceUpdate: Boolean) {
        lightThemeState = -1

        // In mode 1, an alpha below 0.3 gives white text, white icons and a false
        // setLightStatusBar. An alpha of 0.3 or above switches to applyDarkStyle.
        if (alpha < 0.3f) {
            if (darkThemeState != 0 || forceUpdate) {
                darkThemeState = 0
                applyWhiteStyle()
            }
        } else {
            if (darkThemeState != 1 || forceUpdate) {
                darkThemeState = 1
                applyDarkStyle()
            }
        }
    }

    fun bindRoomName(roomName: String, chatType: Int, dataList: EnterChartBean.DataList?) {
        mTitleVM.roomName.set(roomName)

        // Each call replaces the listener, so a tap uses the chatType and dataList from the latest
        // bindRoomName call.
        mBinding.moreGroup.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onSettingClick(chatType, dataList)
        }
    }

    private fun onSettingClick(chatType: Int, dataList: EnterChartBean.DataList?) {
        // Opens nothing when the activity is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // GroupSettingHelper.beforeOpen runs before the settings activity is started.
        GroupSettingHelper.beforeOpen(activity)

        NimGroupSettingActivity.start(chatType, dataList, activity)
    }

    private fun applyWhiteStyle() {
        val whiteColor = ColorUtil2.getColorValue(R.color.white)
        mBinding.run {
            subtitleText.setTextColor(whiteColor)
            titleText.setTextColor(whiteColor)
            // A new drawable is fetched and tinted on each call. If getDrawable returns null, the
            // tint is skipped and activityBarIcon gets a null drawable.
            val arrowDrawable = ContextCompat.getDrawable(mBinding.root.context, R.drawable.ic_arrow_down_small)
            arrowDrawable?.setTint(whiteColor)
            activityBarIcon.setImageDrawable(arrowDrawable)
            activityBarText.setTextColor(whiteColor)
            backIcon.background = ColorUtil2.getDrawable(R.drawable.ic_white)
            moreIcon.background = ColorUtil2.getDrawable(R.drawable.icon_gamers_circle_more_white)
            messageIcon.background = ColorUtil2.getDrawable(R.drawable.ic_message_white)
            // setStatusBarColor has an empty body, so this style's status-bar effect comes only
            // from setLightStatusBar.
            setStatusBarColor(ColorUtil2.getColorValue(R.color.color_4D000000))
            tabLayout.setTabTextColors(whiteColor, whiteColor)

            StatusBarUtils.setLightStatusBar(activity, false)
        }
    }

    private fun applyDarkStyle() {
        val whiteColor = ColorUtil2.getColorValue(R.color.white)
        val color191B1B = ColorUtil2.getColorValue(R.color.color_FF191B1B)
        val color8A8A8F = ColorUtil2.getColorValue(R.color.color_8A8A8F)
        mBinding.run {
            subtitleText.setTextColor(color191B1B)
            titleText.setTextColor(color8A8A8F)
            val arrowDrawable = ContextCompat.getDrawable(mBinding.root.context, R.drawable.ic_arrow_down_small)
            arrowDrawable?.setTint(color8A8A8F)
            activityBarIcon.setImageDrawable(arrowDrawable)
            activityBarText.setTextColor(color8A8A8F)
            backIcon.background = ColorUtil2.getDrawable(R.drawable.ic_back)
            moreIcon.background = ColorUtil2.getDrawable(R.drawable.icon_gamers_circle_more)
            messageIcon.background = ColorUtil2.getDrawable(R.drawable.ic_message_back)
            setStatusBarColor(whiteColor)
            tabLayout.setTabTextColors(color191B1B, color191B1B)

            StatusBarUtils.setLightStatusBar(activity, true)
        }
    }

    private fun applyTransparentStyle() {
        // Because setStatusBarColor is empty, the transparent style ends up the same as
        // applyDarkStyle.
        applyDarkStyle()
        setStatusBarColor(ColorUtil2.getColorValue(R.color.transparent))
    }
}
