/*
 * Shows chat images full-screen in a swipeable pager and saves the page on screen when the save
 * button is pressed. The launch helpers pass a chat message, a list of URLs or one URL, and
 * onCreate checks for them in that order. For a message, it queries the session's image messages,
 * reverses them, builds the URL list and opens the pager at the tapped message. onPageSelected
 * keeps currentPosition in step with the pager, and the save handler reads it to pick the URL
 * handed to the view model.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager

import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.NimActivityViewBigImageBinding
import com.dalsalor.yiyuan.main.game.adapter.ImageReaderAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.ImageReaderViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.welvezo.youxiaofugdtyz01.R

import qsch.qtech.qtech.user.StatusBarUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

import io.reactivex.disposables.Disposable
class NimViewBigImageActivity :
	BTBaseActivity(),
	ViewPager.OnPageChangeListener {

	private val mBinding by lazy { NimActivityViewBigImageBinding.inflate(layoutInflater) }

	private val viewModel: ImageReaderViewModel by viewModels()

	companion object {
		// Stored as a Serializable extra and cast back to IMMessage in onCreate.
		const val KEY_IMMESSAGE = "KEY_IMMESSAGE" //IMMessage
		const val KEY_URL = "KEY_URL"
		const val KEY_MORE = "key_more"
		const val KEY_URL_LIST = "KEY_URL_LIST"

		fun startWithUrl(
			activity: Activity,
			url: String
		) {
			val intent = Intent(activity, NimViewBigImageActivity::class.java)
			intent.putExtra(KEY_URL, url)
			activity.startActivity(intent)
		}

		// A null message leaves the extra unset, so onCreate takes the URL path instead.
		fun startWithMessage(activity: Activity, message: IMMessage?) {
			val intent = Intent(activity, NimViewBigImageActivity::class.java)
			intent.putExtra(KEY_IMMESSAGE, message)
			activity.startActivity(intent)
		}

		fun startWithUrls(activity: Activity, urlList: ArrayList<String>) {
			val intent = Intent(activity, NimViewBigImageActivity::class.java)
			intent.putStringArrayListExtra(KEY_URL_LIST, urlList)
			activity.startActivity(intent)
		}
	}

	private var disposable: Disposable? = null
	/**
	 * Index of the opened message within the reversed query result, or 0 when no uuid matches.
	 */
	private var initialIndex: Int = 0
	/**
	 * Page shown in the pager. The save handler uses it as the index into urls.
	 */
	private var currentPosition: Int = 0

	private var message: IMMessage? = null
	/**
	 * Stays null until a source loads. Saving then falls back to an empty URL.
	 */
	private var urls: List<String>? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(mBinding.root)

		StatusBarUtils.applyStatusBarColor(this, -1)

		initListen()

		val content = intent.getSerializableExtra(KEY_IMMESSAGE)
		if (content == null) {
			loadImages()
		} else {
			message = content as IMMessage
			// An empty message in the same session serves as the anchor for the history query.
			val anchor =
				MessageBuilder.createEmptyMessage(message!!.sessionId, message!!.sessionType, 0)
			mBinding.loadingBar.visibility = View.VISIBLE

			// Requests only image-type messages, with Integer.MAX_VALUE as the limit, so the page
			// count is not capped.
			NIMClient.getService(MsgService::class.java)
				.queryMessageListByTypes(
					listOf(MsgTypeEnum.image),
					anchor,
					0,
					QueryDirectionEnum.QUERY_OLD,
					Integer.MAX_VALUE,
					false
				).setCallback(object : RequestCallback<List<IMMessage>> {

					override fun onSuccess(messages: List<IMMessage>?) {
						mBinding.loadingBar.visibility = View.GONE
						if (messages == null || messages.isEmpty()) {
							ToastUtils2.showToastWithContext(this@NimViewBigImageActivity, "获取图片失败")
							return
						}

						// Flips the returned order: a result [C, B, A] becomes [A, B, C], and the
						// pager pages follow that order.
						val sortedMessages =
							messages.reversed()
						urls = extractImageUrls(sortedMessages)
						initialIndex = findInitialIndex(sortedMessages)
						mBinding.imageViewPager.adapter = ImageReaderAdapter(
							urls ?: emptyList(),
							supportFragmentManager
						)
						// The page listener is added only after this, so currentPosition is set by
						// hand to match the starting page.
						mBinding.imageViewPager.currentItem = initialIndex
						currentPosition = initialIndex
						mBinding.imageViewPager.addOnPageChangeListener(this@NimViewBigImageActivity)
						mBinding.imageViewPager.isEnabled = false
					}

					// On failure or exception no adapter is set and urls stays null, so the pager
					// shows nothing.
					override fun onFailed(code: Int) {
						mBinding.loadingBar.visibility = View.GONE
					}

					override fun onException(exception: Throwable) {
						mBinding.loadingBar.visibility = View.GONE
					}
				})
		}
	}

	private fun initListen() {
		mBinding.toolbar.setRightButton(R.drawable.nim_look_all_img, "")
		mBinding.toolbar.setOnTitleListener(object : TitleLayout.OnTitleListener {
			override fun onClickBack() = finish()

			override fun onClickRight1() {
				// Only message launches set message, so this button does nothing when the screen
				// was opened from URLs.
				message?.let { NimGroupImageListActivity.start(this@NimViewBigImageActivity, it) }
			}

			override fun onClickRight2() = Unit
		})
		mBinding.saveImageButton.setOnClickListener { onBottomClick(this) }
	}

	override fun onDestroy() {
		super.onDestroy()
		disposable?.dispose()
	}


	override fun onPageSelected(position: Int) {
		currentPosition = position
	}

	/**
	 * 保存图片
	 */
	private fun onBottomClick(activity: NimViewBigImageActivity) {
		// Records the save tap together with the current room id and name.
		EventTracker.t7(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
		FlavorsUtil.checkStoragePermissionWithCallback(activity) { isGranted ->
			if (!isGranted) return@checkStoragePermissionWithCallback
			// Example: with three URLs and currentPosition 5, index 5 is missing and index 0 is
			// saved. With urls null, an empty string is passed.
			val url = urls?.getOrNull(currentPosition) ?: urls?.getOrNull(0) ?: ""
			viewModel.saveImage(url)
		}
	}


	override fun onPageScrollStateChanged(state: Int) {}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

	fun onPhotoTap(view: View, x: Float, y: Float) {
		finish()
	}

	private fun loadImages() {
		val imageUrlList = intent.getStringArrayListExtra(KEY_URL_LIST)
		// A missing or empty list falls through to the single-URL extra.
		if (!imageUrlList.isNullOrEmpty()) {
			urls = imageUrlList
			setupViewPager()
		} else {
			loadSingleUrl()
		}
	}

	/**
	 * current must be non-null. findInitialIndex only runs on the message path, where message has
	 * been set.
	 */
	private fun isSameMessage(
		it: IMMessage,
		current: IMMessage?
	) = it.uuid == current!!.uuid

	private fun loadSingleUrl() {
		val url = intent.getStringExtra(KEY_URL)
		// A missing or empty URL shows an error toast and leaves the pager without an adapter.
		if (TextUtils.isEmpty(url)) {
			ToastUtils2.showToastWithContext(this, getString(R.string.string_get_img_error))
			return
		}
		urls = listOf(url ?: "")
		setupViewPager()
	}

	private fun setupViewPager() {
		mBinding.imageViewPager.adapter = ImageReaderAdapter(
			urls ?: emptyList(),
			supportFragmentManager
		)
		// currentPosition keeps its initial 0 here, which matches the pager's first page.
		mBinding.imageViewPager.addOnPageChangeListener(this)
		mBinding.imageViewPager.isEnabled = false
	}

	/**
	 * Adds one entry per image message, in list order. It uses the full URL, else the thumbnail
	 * URL, else an empty string.
	 */
	private fun extractImageUrls(sortedMessages: List<IMMessage>): ArrayList<String> {
		val result = ArrayList<String>()
		for (msg in sortedMessages) {
			if (msg.msgType != MsgTypeEnum.image) continue
			// The cast relies on the image type check above.
			val attachment = msg.attachment as ImageAttachment
			val url = attachment.url
			if (!TextUtils.isEmpty(url)) {
				result.add(url)
			} else {
				result.add(attachment.thumbUrl ?: "")
			}
		}
		return result
	}

	/**
	 * A linear scan by uuid. It returns the first match, or 0 when the opened message is not in
	 * the result.
	 */
	private fun findInitialIndex(sortedMessages: List<IMMessage>): Int {
		sortedMessages.forEachIndexed { index, it ->
			if (isSameMessage(it, message)) return index
		}
		return 0
	}

}
