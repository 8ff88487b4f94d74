/*
 * Lets the user create a named sub-account in a dialog. The nickname field has two guards: an
 * input filter drops any inserted text that is not wholly Chinese characters, Latin letters or
 * digits, and a text watcher restores the previous text once the weighted length goes past 24.
 * Pressing add runs AddSubAccountTask with the nickname and token. On success the returned list
 * replaces the cached login user's list and SubAccountDialog reopens with it. Pressing back
 * reopens it with the list this dialog was given. Both paths dismiss this dialog.
 */
package com.game.sdk.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.game.sdk.bean.AddSubAccountBean
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.bean.SubAccountBean
import com.game.sdk.databinding.ASdkDialogAddSubAccountBinding
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.manager.FinAppProcessDataManager
import com.game.sdk.task.AddSubAccountTask
import com.game.sdk.ui.DialogUtil
import com.game.sdk.utils.ToastUtils
import java.util.regex.Pattern

/**
 * describe：新增小号弹窗
 * A dialog the system re-creates has lost its account list and game, so it closes.
 */
class AddSubAccountDialog(
    val token: String = "",
    val username: String = "",
    val gameUserList: List<SubAccountBean> = emptyList(),
    val miniGameInfo: MiniGameInfo = MiniGameInfo()
) : BaseDialogFragment<ASdkDialogAddSubAccountBinding>(), View.OnClickListener {
    /**
     * Receives the result of the AddSubAccountTask started in onClick.
     */
    private val addCallBack = object : IBaseCallBack<AddSubAccountBean> {
        override fun onSuccess(params: AddSubAccountBean) {
            DialogUtil.getInstance().dismissDialog()
            SubAccountDialog.jump(
                mContext, params.username, token, params.subAccountList, miniGameInfo
            )
            // Keeps the cached login user's list in step with the server's list; this is skipped
            // when no user is cached.
            FinAppProcessDataManager.getLoginUser()?.let {
                it.gameUserList = params.subAccountList
            }
            ToastUtils.showToast(mContext, "创建成功")
            dismiss()
        }

        override fun onFail(msg: String) {
            DialogUtil.getInstance().toast(mContext, msg)
        }

    }


    private fun initView() {
        // The dialog is not cancelable, so it can only be left through back or a successful add,
        // and both of those reopen SubAccountDialog.
        isCancelable = false
        mBinding?.apply {
            add.setOnClickListener(this@AddSubAccountDialog)
            titleBar.back.setOnClickListener(this@AddSubAccountDialog)

            // The filter runs on each edit before the text changes, and the watcher then sees the
            // filtered result.
            inputNickName.addTextChangedListener(nickWatcher)
            inputNickName.filters = nickFilters
        }
    }


    /**
     * Holds the text as it was before the current edit, captured in beforeTextChanged so that
     * onTextChanged can roll back to it.
     */
    private var originNickName = ""
    /**
     * Matches runs of Chinese characters; charCount counts each of these characters as 2.
     */
    private val chPattern = Pattern.compile("[\\u4e00-\\u9fa5]+")
    /**
     * Matches runs of letters and digits; charCount counts each of these as 1.
     */
    private val enPattern = Pattern.compile("[a-zA-Z0-9]+")
    private val inputPattern = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z0-9]+")

    /**
     * 过滤掉小号昵称中非中文，非英文字母，非数字 的字符串
     */
    private val nickFilters = arrayOf(object : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // The whole inserted chunk must match, so a paste containing one disallowed character
            // is dropped entirely. Returning null keeps the input and returning "" removes it. A
            // deletion has an empty source and also gets "", and the deletion still happens.
            if (inputPattern.matcher(source).matches()) {
                //如果刚输入的内容符合允许输入的正则表达式，则保留输入
                return null
            } else {
                return ""
            }
        }

    })

    /**
     * 1个汉字计2个字符，1个英文字母或数字计1个字符
     * 在监听字符变化后，超出限制长度时恢复原字符串
     */
    private val LIMIT_CHAR_COUNT = 24

    var nickWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            originNickName = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val currentCount = charCount(s)
            if (currentCount > LIMIT_CHAR_COUNT) {
                // For example, 12 Chinese characters count 24 and are kept, while a 13th makes 26
                // and the text reverts. The setText call re-enters this watcher, but the restored
                // text is within the limit, so it does not trigger again.
                mBinding?.inputNickName?.setText(originNickName)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Computes the weighted length: each Chinese character adds 2, each letter or digit adds 1,
     * and any other character adds nothing. For example, "ab中" gives 1+1+2 = 4.
     */
    private fun charCount(s: CharSequence): Int {
        var currentCount = 0

        val chMatcher = chPattern.matcher(s)
        val enMatcher = enPattern.matcher(s)

        while (chMatcher.find()) {
            val currentChar = chMatcher.group()
            currentCount += currentChar.length * 2
        }

        while (enMatcher.find()) {
            val currentEn = enMatcher.group()
            currentCount += currentEn.length
        }
        return currentCount
    }


    private fun setViewData() {
        mBinding?.apply {
            titleBar.title.text = "添加小号"
        }
    }


    /**
     * Views are set up here because onCreateView has already built mBinding by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        setViewData()
    }

    /**
     * Views are compared by identity against the binding's views.
     */
    override fun onClick(v: View) {
        when (v) {
            mBinding?.add -> {
                DialogUtil.getInstance().toast(mContext, "正在创建小号...")
                // The result comes back on addCallBack.
                AddSubAccountTask(
                    addCallBack, mBinding?.inputNickName?.text.toString(), token
                ).postExecute()
            }
            // Back returns to the sub-account dialog with the unchanged list this dialog was
            // opened with.
            mBinding?.titleBar?.back -> {
                SubAccountDialog.jump(
                    mContext, username, this@AddSubAccountDialog.token, gameUserList, miniGameInfo
                )
                dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ASdkDialogAddSubAccountBinding {
        return ASdkDialogAddSubAccountBinding.inflate(inflater)
    }

    /**
     * The window wraps its content instead of using the base class's full-screen default.
     */
    override fun setWinMatchParent(): Boolean {
        return false
    }

    companion object {
        fun jump(
            context: Context,
            username: String?,
            token: String?,
            gameUserList: List<SubAccountBean>,
            miniGameInfo: MiniGameInfo
        ) {
            // Only an AppCompatActivity supplies the supportFragmentManager needed here, so any
            // other context shows nothing. A null name or token becomes an empty string.
            if (context is AppCompatActivity) {
                AddSubAccountDialog(
                    token ?: "", username ?: "", gameUserList, miniGameInfo
                ).show(
                    context.supportFragmentManager, AddSubAccountDialog.javaClass.name
                )
            }
        }
    }
}
