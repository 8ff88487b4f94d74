/*
 * Shows the user's VIP level card and a red-point badge, and opens the VIP web page when the card
 * is tapped. onCreateView inflates the binding, wires the click and observes two LiveData sources:
 * the user from UserManager drives updateVipLevel, and the view model's pointBean drives
 * updateRedPoint. The red point is fetched through the view model on lazyLoad and again after a
 * login event, but only while the session is logged in. A tap needs login, calls updateAppRedPoint
 * when the badge is showing, then launches WebActivity with tracking data.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.main.RedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentStartVipBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.qtech.user.SessionUtils
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class StartVipFragment : BTBaseFragment() {

    /**
     * Set in onCreateView; each access goes through ?., so calls made before the view exists do
     * nothing.
     */
    @JvmField
    var binding: FragmentStartVipBinding? = null
    companion object {
        fun newInstance(): StartVipFragment {
            return StartVipFragment()
        }
    }

    /**
     * Event bus handler for the "login_result_data" tag, run on the main thread; it ignores the
     * user data and only fetches the red point again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private fun loginSuccess(loginData: UserData) {
        requestRedPoint()
    }

    /**
     * A null user gets the logged-out card: silver styling, a prompt in place of the score, and
     * the bundled title image.
     */
    fun updateVipLevel(userData: UserData?) {
        if (userData == null) {
            binding?.apply {
                growthText = "成长值：登录后查看"
                levelIcon.setImageResource(R.drawable.more_silver)
                levelBackground.setBackgroundResource(R.drawable.bg_slive)
                levelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6B7BA9))
                // Loads a bundled drawable rather than userData.vipImage, which is used when a
                // user is present.
                Glide.with(requireContext())
                    .load(R.drawable.title_vip)
                    .into(vipImage)
            }
            return
        }
        binding?.apply {
            val level = userData.level
            growthText = "成长值：${userData.score}"
            Glide.with(requireContext())
                .load(userData.vipImage)
                .into(vipImage)
            // Levels 0, 1 and 2 each pick their own icon, background and text color; every other
            // value, negative or above 2, uses the black_gold set.
            when(level) {
                0 -> {
                    levelIcon.setImageResource(R.drawable.more_silver)
                    levelBackground.setBackgroundResource(R.drawable.bg_slive)
                    levelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6B7BA9))
                }
                1 -> {
                    levelIcon.setImageResource(R.drawable.more_gold)
                    levelBackground.setBackgroundResource(R.drawable.bg_gold)
                    levelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_D1AB77))
                }
                2 -> {
                    levelIcon.setImageResource(R.drawable.more_dimond)
                    levelBackground.setBackgroundResource(R.drawable.bg_dimond)
                    levelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_9193BE))
                }
                else -> {
                    levelIcon.setImageResource(R.drawable.more_black_gold)
                    levelBackground.setBackgroundResource(R.drawable.bg_black_gold)
                    levelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_C6BCA7))
                }
            }
        }
    }

    /**
     * The red point observer is registered on each new view's viewLifecycleOwner in onCreateView.
     */
    val viewModel: InitMainViewModel? by lazy {
        // Scoped to the fragment itself rather than its view, and created by the lazy delegate on
        // first access.
        ViewModelProvider(this)[InitMainViewModel::class.java]
    }

    /**
     * A null bean hides the badge; otherwise the badge is shown with pointMsg as its text.
     */
    private fun updateRedPoint(pointBean: RedPointBean.PointBean?) {
        if (pointBean == null) {
            binding?.redPointText?.visibility = View.GONE
            return
        }
        binding?.redPointText?.visibility = View.VISIBLE
        binding?.redPointText?.text = pointBean.pointMsg
    }


    fun hideRedPoint() {
        binding?.redPointText?.visibility = View.GONE
    }

    fun requestRedPoint() {
        // No fetch happens when ensureLoggedIn returns false, so a logged-out user never asks for
        // a red point.
        if (SessionUtils.ensureLoggedIn()) viewModel?.showAppRedPoint(12)
    }


    /**
     * Runs the base class's lazyLoad first, then fetches the red point.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        requestRedPoint()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStartVipBinding.inflate(inflater, container, false)
        binding?.root?.setOnClickListener {
            EventTracker.trackVipEntryClick()
            // The click is tracked before this check, so it is counted even when login fails and
            // no page opens.
            if (!SessionUtils.ensureLogin(requireContext())) return@setOnClickListener
            // updateAppRedPoint is sent only while the badge is visible.
            if (binding?.redPointText?.isVisible == true) {
                viewModel?.updateAppRedPoint(12)
            }
            WebActivity.jump(
                requireContext(),
                "https://vipcenter.example/vip/user/home",
                createTrackData()
            )
        }
        // Bound to viewLifecycleOwner, so updates reach the current binding only while this view
        // exists.
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) {
            updateVipLevel(it)
        }
        viewModel?.pointBean?.observe(viewLifecycleOwner) {
            updateRedPoint(it)
        }

        return binding?.root
    }

    /**
     * Uses the class's simple name for both TrackData arguments.
     */
    fun createTrackData(): TrackData {
        return TrackData.createTrackData(
            StartVipFragment::class.java.simpleName,
            StartVipFragment::class.java.simpleName,
        )
    }


}
