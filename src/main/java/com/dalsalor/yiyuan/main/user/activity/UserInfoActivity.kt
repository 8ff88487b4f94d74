/*
 * Shows and edits the signed-in user's account details: avatar, nickname, phone, real-name check,
 * password, birthday, sex, avatar frame and chat bubble. The title-bar listener sends each menu
 * type to a dialog, a picker or another activity. Those paths call UserInfoViewModel. Its results
 * come back through the LiveData observers registered in initViewProperty, and the handlers below
 * either toast the error message or start the next request. Most handlers read the shared
 * binding.userData, which stays in step with UserManager's LiveData. The frame and bubble dialogs
 * are kept in fields so that a reload refreshes the open dialog instead of stacking a new one.
 */
package com.dalsalor.yiyuan.main.user.activity

import app.base.core.widget.title.click.TitleBarClickListener
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.CheckType
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBinding
import com.dalsalor.yiyuan.dialog.BottomHeadDialog
import com.dalsalor.yiyuan.dialog.BubbleSettingDialog
import com.dalsalor.yiyuan.dialog.FrameSettingDialog
import com.dalsalor.yiyuan.dialog.SetNickNameDialog
import com.dalsalor.yiyuan.dialog.TipCommonKnowDialog
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.home.viewmodel.UserInfoViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvezo.youxiaofugdtyz01.R
import java.util.Calendar
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.qtech.qtech.else_.FlagProvider
import qsch.qtech.qtech.user.DateUtils
import qsch.qtech.qtech.user.DialogUtils
import qsch.qtech.qtech.user.ImageSelectHelper
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.GlideImageEngine
import qsch.qtech.sq.analytics.SafeListAccess
import qsch.qtech.sq.analytics.ToastUtils2
/** 账号信息页面 */
class UserInfoActivity : BaseBindingActivity<ActivityUserinfoBinding>() {
    companion object {
        /** 打开账号信息页面，无网络时只提示 */
        @JvmStatic
        fun jump(activity: Activity) {
            // The network check happens before the activity starts, so with no connection the page
            // never opens and only a toast is shown.
            if (!SessionUtils.isNetworkConnected(activity)) {
                ToastUtils2.showToastWithContext(activity, activity.getString(R.string.string_please_check_network_status))
                return
            }
            activity.startActivity(Intent(activity, UserInfoActivity::class.java))
        }
    }

    /**
     * The viewModels delegate creates the ViewModel lazily, on first use, and scopes it to this
     * activity, so it survives configuration changes while pending LiveData values are redelivered
     * to the new observers.
     */
    val viewModel: UserInfoViewModel by viewModels()
    /**
     * The picker and dialog fields are reassigned whenever a picker or dialog is built; the
     * confirm and cancel handlers inside each custom layout reach their picker only through these
     * fields.
     */
    private var timePicker: TimePickerView? = null
    private var sexPicker: OptionsPickerView<String>? = null
    private var frameDialog: FrameSettingDialog? = null
    private var bubbleDialog: BubbleSettingDialog? = null

    override fun initViewProperty() {
        setForbidStartActivityAnimation(true)
        // 初始化点击事件
        initClick()
        // 绑定开关事件
        bindEvent()
        // 获取用户信息
        UserManager.getInstance().getUserLiveData().observe(this) { loginData ->
            checkLogin(loginData)
        }
        // All observers below are registered in the same synchronous call as this load request, so
        // its result is not missed.
        viewModel.loadUserInfo()
        // The push switch starts from FlagProvider's flag; later changes go to the ViewModel
        // through bindEvent.
        binding.setPushChecked(FlagProvider.isFlagOff())
        viewModel.openOnlineTimeState.observe(this) {
            if (it.isSuccess) {
                // The data value is passed on unchecked here, whereas the playGamesState observer
                // below applies its value only when it is non-null.
                binding.setNotifyEnabled(it.data)
            } else {
                showToast(it.message)
            }
        }

        viewModel.playGamesState.observe(this) {
            if (it.isSuccess) {
                it.data?.let { enabled -> binding.setPushEnabled(enabled) }
            } else {
                showToast(it.message)
            }
        }

        // The frame and bubble lists arrive here both for the first open and after every
        // successful save, because the save handlers reload the list.
        viewModel.frameList.observe(this) {
            setFrameList(it)
        }

        viewModel.frameResult.observe(this) {
            saveFrameResult(it)
        }

        viewModel.bubbleList.observe(this) {
            setBubbleFrameList(it)
        }

        viewModel.bubbleFrameResult.observe(this) {
            saveBubbleFrameResult(it)
        }

        viewModel.userInfoResult.observe(this) {
            setUserInfoResult(it)
        }

        viewModel.userUpdateResult.observe(this) {
            setUserUpdateResult(it)
        }

        viewModel.imageList.observe(this) {
            setImageListResult(it)
        }

        viewModel.memberInfo.observe(this) {
            setMemberInfo(it)
        }

    }

    override fun initData() {

    }

    override fun createBinding(): ActivityUserinfoBinding {
        return ActivityUserinfoBinding.inflate(layoutInflater)
    }

    /**
     * The whole page redraws from this single user object; a null value is passed through to the
     * binding unchanged.
     */
    fun checkLogin(loginData: UserData?) {
        binding.setUserData(loginData)
    }

    fun initClick() {
        // Menu types 1 to 5 and 7 to 10 are handled; any other value, including 6, falls through
        // the when and does nothing.
        binding.setTitleBar(TitleBarClickListener { menuType ->
            when (menuType) {
                1 -> {   // 头像
                    val dialog = BottomHeadDialog(this@UserInfoActivity) {
                        lookHead(it)
                    }
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                }

                2 -> {
                    SetNickNameDialog.show(
                        this@UserInfoActivity,
                        binding.userData?.nickname ?: ""
                    ) {
                        setNickName(it)
                    }
                }

                3 -> {   // 手机
                    AuthCurrentPhoneActivity.jump(
                        this@UserInfoActivity, SessionUtils.isPhoneBound()
                    )
                }

                4 -> {   // 实名
                    if (SessionUtils.ensureLogin(this@UserInfoActivity)) {
                        val isAuthenticated = SessionUtils.isAuthenticated()
                        // The tracking code and the VerifyIDActivity mode run in opposite
                        // directions: an authenticated user is tracked as 1 and opened with mode
                        // 2, while an unauthenticated user is tracked as 2 and opened with mode 1.
                        EventTracker.trackRealNameAuth(if (isAuthenticated) 1 else 2)
                        VerifyIDActivity.jump(
                            this@UserInfoActivity, if (isAuthenticated) 2 else 1
                        )
                    }
                }

                5 -> {   // 密码
                    // A bound phone first goes through the current-phone check with CheckType.pwd;
                    // without one, the user goes straight to SetNewPWDActivity with true and an
                    // empty string.
                    if (SessionUtils.isPhoneBound()) AuthCurrentPhoneActivity.jump(
                        this@UserInfoActivity, CheckType.pwd
                    )
                    else SetNewPWDActivity.jump(this@UserInfoActivity, true, "")
                }

                7 -> {   // 生日
                    val userData = binding.userData
                    val isBirthdaySet = if (userData != null && userData.isSetBirthDay) 1 else 0
                    // With no user data, modifiedBirthday becomes 0, so the warning-dialog path is
                    // taken rather than the refusal toast.
                    val modifiedBirthday = userData?.modifiedBirthday ?: 0
                    EventTracker.trackBirthdaySetting(isBirthdaySet)
                    // Zero means the birthday may still be changed. The warning dialog opens the
                    // birthday picker only from its confirm callback, while any non-zero value
                    // shows the refusal toast and opens nothing.
                    if (modifiedBirthday == 0) {
                        val dialog = TipCommonKnowDialog(
                            this@UserInfoActivity,
                            "温馨提醒",
                            "终身只允许修改一次生日日期，谨慎操作",
                            "我知道了"
                        ) { showBirthdayPicker() }
                        dialog.show()
                        VdsAgent.showDialog(dialog)
                        EventTracker.trackEvent(
                            "personal_account_birthday_pageview_count",
                            "个人中心-账号信息-生日弹窗-浏览量"
                        )
                    } else {
                        ToastUtils2.showToast("涉及会员权益，不支持二次修改")
                    }
                }

                8 -> {   // 性别
                    val userData = binding.userData
                    // A sex value of 0 counts as unset for tracking; the picker opens either way.
                    val isSexSet = if (userData != null && userData.sex != 0) 1 else 0
                    EventTracker.trackSexSetting(isSexSet)
                    showSexPicker()
                }

                9 -> {   // 头像框
                    trackFrameDisplay()
                    viewModel.loadFrames()
                }

                10 -> {   // 气泡框
                    val userData = binding.userData
                    // Tracking happens only when user data exists, but the bubble list is
                    // requested in every case.
                    if (userData != null) EventTracker.trackBubbleDisplay(!userData.bubbleIsEmpty())
                    refreshUserInfo()
                }
            }
        })
    }

    // 绑定事件
    private fun bindEvent() {
        // Each switch forwards its new state to the ViewModel, and the result comes back through
        // openOnlineTimeState or playGamesState.
        binding.pushSwitch.setOnCheckedChangeListener { button, isChecked ->
            VdsAgent.lambdaOnCheckedChangedCompoundButton(button, isChecked)
            viewModel.setOpenOnlineTime(isChecked)
        }

        binding.notifySwitch.setOnCheckedChangeListener { button, isChecked ->
            VdsAgent.lambdaOnCheckedChangedCompoundButton(button, isChecked)
            viewModel.setPlayGamesShow(isChecked)
        }

        // A tap on notifySwitch fires this click listener and the checked-change listener above,
        // so one tap both tracks the new checked state and sends it to the ViewModel.
        binding.notifySwitch.setOnClickListener { onSwitchClicked(it) }
    }

    /**
     * 加载气泡框列表
     */
    fun refreshUserInfo() {
        viewModel.loadBubbleFrames()
    }

    /**
     * After a successful save, reloading the frames reaches setFrameList while the dialog is still
     * showing, so the open dialog is updated in place. The user reload then refreshes the rest of
     * the page.
     */
    fun saveFrameResult(result: BaseDataModel<Any>) {
        if (result.isSuccess) {
            // 切换成功后刷新列表
            viewModel.loadFrames()
            // 刷新用户数据
            viewModel.loadUserInfo()
        } else showToast(result.message)
    }

    fun saveBubbleFrameResult(result: BaseDataModel<Any>) {
        if (result.isSuccess) {
            // 切换成功后刷新列表
            viewModel.loadBubbleFrames()
            // 刷新用户数据
            viewModel.loadUserInfo()
        } else showToast(result.message)
    }

    fun setUserInfoResult(result: BaseDataModel<Any>) {
        if (result.isSuccess) {
            // 退出登录成功后延迟关闭页面
            SessionUtils.logout(this@UserInfoActivity)
            ToastUtils2.showToastWithContext(this@UserInfoActivity, "登出成功")
            TaskUtils.postDelayed2({ finish() }, 500L)
        } else {
            showToast(result.message)
        }
    }

    fun setUserUpdateResult(result: BaseDataModel<Any>) {
        if (result.isSuccess) {
            // The tag matches the change_userinfo subscriber below. When delivered, this success
            // triggers loadUserInfo, which refreshes the page.
            EventBus.getDefault().post("change_userinfo", "change_userinfo")
        } else {
            showToast(result.message)
        }
    }

    // 图片
    fun lookHead(type: Int) {
        when (type) {
            0 -> {   // 查看图片
                // With no session user data, nothing opens; otherwise the viewer gets a one-item
                // list holding the avatar URL, starting at index 0.
                SessionUtils.getUserData()?.let {
                    ImageReaderActivity.launch(
                        this, 0, arrayListOf(it.headImg)
                    )
                }
            }

            1 -> { // 拍照
                // The camera path returns through the callback listener, while the gallery path
                // below returns through onActivityResult with request code 188; both end in
                // handleSelectedImages.
                PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                    .setCropEngine(ImageSelectHelper.createCropEngine(ImageSelectHelper.createCropOptions(true)))
                    .setCompressEngine(ImageSelectHelper.createCompressEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.run { handleSelectedImages(this) }
                        }

                        override fun onCancel() {}
                    })
            }

            2 -> { // 相册选择
                // Both the camera and gallery paths crop and compress the image before it comes
                // back.
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideImageEngine.instance).setMaxSelectNum(2)
                    .setCropEngine(ImageSelectHelper.createCropEngine(ImageSelectHelper.createCropOptions(true)))
                    .setCompressEngine(ImageSelectHelper.createCompressEngine())
                    .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor()).forResult(188)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive while the activity is finishing are dropped, so no upload starts for
        // a page that is closing.
        if (isFinishing) return
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Code 188 is the gallery request made in lookHead; 909 is handled the same way.
                188, 909 -> {
                    handleSelectedImages(PictureSelector.obtainSelectorList(data))
                }
            }
        }
    }

    fun handleSelectedImages(selectList: ArrayList<LocalMedia>) {
        // Only the first selected item is uploaded.
        val media = selectList[0]
        val realPath = media.realPath
        val cutPath = media.cutPath
        when {
            // The cropped path is preferred; the original path is used only when no crop path
            // exists. If both are empty, a toast is shown and nothing is uploaded.
            !TextUtils.isEmpty(cutPath) -> viewModel.uploadImage(cutPath)
            realPath != null && !TextUtils.isEmpty(realPath) -> viewModel.uploadImage(realPath)
            else -> ToastUtils2.showToastWithContext(this, "图片获取异常")
        }
    }

    fun setImageListResult(result: BaseDataListModel<String>) {
        // Success here is code 0, checked directly rather than through isSuccess as the other
        // handlers do.
        if (result.code == 0) {
            // The presence check guards the index-0 read on the next line, so an empty upload
            // result neither updates the avatar nor shows an error.
            if (SafeListAccess.itemAt(result.dataList, 0).isPresent()) {
                viewModel.updateIcon(result.dataList[0])
            }
        } else {
            showToast(result.message)
        }
    }

    fun showSexPicker() {
        val sexList = listOf("男", "女")
        // A new picker is built on every call and stored in sexPicker before the click handlers
        // can run. The selected index picks the label, so index 0 gives "男" and index 1 gives "女",
        // which setSex then turns into 1 or 2.
        sexPicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
            setSex(sexList[options1])
        }
            .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                val tvComplete = v.findViewById<TextView>(R.id.tv_complete)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                tvComplete.setOnClickListener {
                    VdsAgent.lambdaOnClick(it)
                    // returnData delivers the current selection to the builder's listener, so
                    // setSex runs before the picker is dismissed. These custom buttons are the
                    // only way to confirm or cancel, because touches outside the picker are
                    // ignored.
                    if (sexPicker != null) {
                        sexPicker!!.returnData()
                        sexPicker!!.dismiss()
                    }
                }
                tvCancel.setOnClickListener {
                    VdsAgent.lambdaOnClick(it)
                    sexPicker?.dismiss()
                }
            }
            .setContentTextSize(15)
            .setLineSpacingMultiplier(3F)
            .setTextXOffset(0, 0, 0)
            .setDividerColor(0xffe0e0e0.toInt())
            .setOutSideCancelable(false).build<String>()

        sexPicker?.run {
            setPicker(sexList)
            val userData = binding.userData
            if (userData != null) {
                // Only a stored sex of 2 moves the preselection to the second entry; every other
                // value leaves the first entry selected.
                if (userData.sex == 2) {
                    setSelectOptions(1)
                }
            }
            show()
        }
    }

    fun showBirthdayPicker() {

        // 设置默认选中的日期
        val defaultDate = Calendar.getInstance()
        val date = binding.userData?.birthday ?: ""
        // Calendar months start at 0, so (2000, 0, 1) is 1 January 2000. This default is used both
        // when no birthday is stored and when the stored text fails to parse with dateTimeFormat.
        if (TextUtils.isEmpty(date)) defaultDate.set(2000, 0, 1) else {
            val parseDate = DateUtils.parseDate(date, DateUtils.dateTimeFormat)
            if (parseDate != null) {
                defaultDate.time = parseDate
                defaultDate[defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH)] = defaultDate[Calendar.DAY_OF_MONTH]
            } else {
                defaultDate[2000, 0] = 1
            }
        }

        // 设置可选择的日期范围
        val startDate = Calendar.getInstance()
        // The selectable range runs from 1 January 1900 to the current date, so future birthdays
        // cannot be picked.
        startDate[1900, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH)] = endDate[Calendar.DAY_OF_MONTH]
        timePicker =
            TimePickerBuilder(this, OnTimeSelectListener { date, _ -> setBirthday(date.time / 1000) })
                .setDate(defaultDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                    val tvComplete = v.findViewById<TextView>(R.id.tv_complete)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    tvComplete.setOnClickListener {
                        VdsAgent.lambdaOnClick(it)
                        if (timePicker != null) {
                            timePicker!!.returnData()
                            timePicker!!.dismiss()
                        }
                    }
                    tvCancel.setOnClickListener {
                        VdsAgent.lambdaOnClick(it)
                        timePicker?.dismiss()
                    }
                }
                .setContentTextSize(15).setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel(
                    getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(R.string.hour),
                    getString(R.string.minute), getString(R.string.second)
                )
                .setLineSpacingMultiplier(2F).setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false).setDividerColor(0xffe0e0e0.toInt()).setGravity(Gravity.CENTER)
                .setOutSideCancelable(false).build()
        timePicker?.show()
    }

    fun setBirthday(time: Long) {
        viewModel.setBirthday(time)
    }

    fun setNickName(name: String) {
        viewModel.updateNickname(name)
    }

    fun setSex(sexName: String?) {
        // The mapping matches the order of sexList in showSexPicker, and any other label,
        // including null, is sent as 0.
        val sexType = when (sexName) {
            "男" -> 1
            "女" -> 2
            else -> 0
        }
        viewModel.updateSex(sexType)
    }

    fun setMemberInfo(result: BaseDataModel<UserData>) {
        if (result.isSuccess) {
            // A successful member-info result is written to the session store; a null data value
            // is skipped without a toast.
            result.data?.run { SessionUtils.saveUserData(this) }
        } else {
            showToast(result.message)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "change_userinfo")
    private fun change_userinfo(msg: String) {
        // This runs whenever the change_userinfo event is delivered, including the one posted by
        // setUserUpdateResult after a successful update.
        viewModel.loadUserInfo()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private fun loginOut(msg: String) {
        finish()
    }

    // 显示frame dialog
    fun setFrameList(result: BaseDataListModel<UserFrameBean>) {
        if (result.isSuccess()) {
            // An open dialog only receives the new list, so the reload after a save does not open
            // a second frame dialog.
            if (DialogUtils.isDialogShowing(frameDialog)) {
                frameDialog?.updateFrames(result.dataList as ArrayList<UserFrameBean>)
            } else {
                val dialog = FrameSettingDialog(this, result.dataList as ArrayList<UserFrameBean>,
                    object : FrameSettingDialog.FrameSelectListener {
                        override fun onFrameSelected(bean: UserFrameBean) {
                            // The item's current status decides the request: status 0 sends action
                            // 1, and any other status sends action 2, each with its own tracking
                            // event.
                            if (bean.status == 0) {
                                EventTracker.trackFrameEquip(bean.frameId, bean.frameName)
                                viewModel.setAvatarFrame(bean.frameId, 1)
                            } else {
                                EventTracker.trackFrameUnequip(bean.frameId, bean.frameName)
                                viewModel.setAvatarFrame(bean.frameId, 2)
                            }
                        }
                    })
                frameDialog = dialog
                frameDialog?.show()
                VdsAgent.showDialog(dialog)
            }
        } else {
            showToast(result.message)
        }
    }

    // 显示bubble dialog
    fun setBubbleFrameList(result: BaseDataListModel<UserBubbleBean>) {
        if (result.isSuccess()) {
            if (DialogUtils.isDialogShowing(bubbleDialog)) {
                bubbleDialog?.updateData(result.dataList as ArrayList<UserBubbleBean>)
            } else {
                // The destructuring takes the third, fourth and seventh components of the bean as
                // bubbleId, bubbleName and status. As with frames, status 0 sends action 1 and any
                // other status sends action 2.
                val dialog = BubbleSettingDialog(this, result.dataList as ArrayList<UserBubbleBean>) { (_, _, bubbleId, bubbleName, _, _, status) ->
                    if (status == 0) {
                        viewModel.setBubbleFrame(bubbleId, 1)
                        EventTracker.trackBubbleEquip(bubbleId, bubbleName)
                    } else {
                        viewModel.setBubbleFrame(bubbleId, 2)
                        EventTracker.trackBubbleUnequip(bubbleId, bubbleName)
                    }
                }
                bubbleDialog = dialog
                bubbleDialog?.show()
                VdsAgent.showDialog(dialog)
            }
        } else {
            showToast(result.message)
        }
    }


    fun trackFrameDisplay() {
        val userData = binding.userData
        if (userData != null) {
            // The frame-show event records 1 when the user's frame image is shown and 2 otherwise;
            // with no user data, nothing is tracked.
            EventTracker.trackFrameShow(if (userData.showFrameImg()) 1 else 2)
        }
    }

    private fun onSwitchClicked(view: View) {
        VdsAgent.lambdaOnClick(view)
        // The checked state read here is the state after the tap, the same value the
        // checked-change listener sends to the ViewModel.
        EventTracker.trackNotifySwitch(binding.notifySwitch.isChecked)
    }

}
