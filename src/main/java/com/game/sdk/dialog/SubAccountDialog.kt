/*
 * Shows a user's sub accounts for one mini game, lets the user check one of them as the default
 * login, and starts a switch or a login for the chosen account. onActivityCreated runs initData,
 * initView, setViewData and defaultLogin in that order. Ids are loaded before the list is sorted
 * and bound, and the direct default login runs only after that. Checkbox state is kept in
 * selectedPosition and defaultLoginAccountId, shared by the adapter and the listeners. Login
 * results go through loginCallBack, which reports to the main process, the applet and
 * SdkLoginLogic and then dismisses.
 */
package com.game.sdk.dialog

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.bean.SubAccountBean
import com.game.sdk.bean.SubAccountRecord
import com.game.sdk.bean.ask.LoginSubParams
import com.game.sdk.business.SdkLoginLogic
import com.game.sdk.databinding.ASdkDialogSubAccountBinding
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.domain.LoginSubAccountBean
import com.game.sdk.manager.FinAppProcessDataManager
import com.game.sdk.task.LoginSubAccountTask
import com.game.sdk.ui.DialogUtil
import com.game.sdk.utils.CrossProcessInvoke
import com.game.sdk.utils.GsonUtils
import com.game.sdk.utils.MResource

/**
 * A dialog the system re-creates has lost its accounts and game, so it closes.
 */
class SubAccountDialog(val userName: String? = null,
                       val token: String? = null, val subAccountList: MutableList<SubAccountBean> = mutableListOf(),
                       val miniGameInfo: MiniGameInfo = MiniGameInfo(), val showSubList:Boolean = true) : BaseDialogFragment<ASdkDialogSubAccountBinding>(), View.OnClickListener {
    companion object {
        const val NOT_SELECT = -1
        const val TAG = "SubAccountActivity"


        /**
         * Returns silently when the list or game is null or the context is not an
         * AppCompatActivity. The list is copied with toMutableList because sortData reorders it in
         * place.
         */
        fun jump(context: Context, userName: String?, token: String?, gameUserList: List<SubAccountBean>?, miniGameInfo: MiniGameInfo?, showSubList:Boolean=true) {
            if (gameUserList == null || miniGameInfo == null || context !is AppCompatActivity)
                return
            val dialog = SubAccountDialog(userName, token, gameUserList.toMutableList(), miniGameInfo,showSubList)
            dialog.show(context.supportFragmentManager, this.javaClass.name)
        }
    }



    // Id of the sub account being logged in
    var accountId = 0
    // Position of the checked "default login" item, or NOT_SELECT
    private var selectedPosition = 0
    // Id of the sub account used last time
    private var lastUsedAccountId = 0
    // Id of the sub account to log in automatically
    private var defaultLoginAccountId = 0

    // Time of the first item click, -1 until then
    private var loginTime = -1L
    /**
     * initData must run before setViewData, since sortData and setNickName read lastUsedAccountId,
     * and defaultLogin needs the stored defaultLoginAccountId.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        initView()
        setViewData()
        defaultLogin()
    }

    /**
     * Logs in the default sub account directly when the list is not to be shown.
     */
    private fun defaultLogin() {
        // Runs only when a default account is stored (not -1) and the list is hidden. userName and
        // token must be non-null on this path, or the !! throws. layout2 is hidden while the login
        // runs, and onFail shows it again.
        if (defaultLoginAccountId!=-1&&!showSubList){
            accountId = defaultLoginAccountId
            LoginSubAccountTask(loginCallBack, LoginSubParams(accountId, userName!!,"", token!!)).postExecute()
            mBinding?.layout2?.visibility = View.INVISIBLE

        }
    }

    /**
     * Returns the on-screen row for pos if it is visible. Otherwise it asks the adapter for a
     * fresh, unattached row built with no convertView.
     */
    private fun getViewByPosition(pos: Int, listView: ListView?): View? {
        listView?.let {
            val firstListItemPosition = it.firstVisiblePosition
            val lastListItemPosition = firstListItemPosition + it.childCount - 1
            // Example: firstVisiblePosition 3 with childCount 5 gives visible rows 3 to 7, so pos
            // 5 maps to child index 2.
            return if (pos < firstListItemPosition || pos > lastListItemPosition) {
                it.adapter.getView(
                        pos, null, it)
            } else {
                val childIndex = pos - firstListItemPosition
                it.getChildAt(childIndex)
            }
        }
        return null
    }

    // Clicking the check area toggles the item's checkbox
    private val defaultLoginListener= View.OnClickListener{
            // The click area's parent is the row whose tag holds the ViewHolder. Toggling fires
            // checkedChangeListener, which updates the default selection.
            view: View -> ((view.parent as View).tag as SubAccountAdapter.ViewHolder).checkBox!!.toggle()
    }

    /**
     * Opens the switch confirmation for the clicked sub account.
     */
    private val itemClickListener=AdapterView.OnItemClickListener { parent, view, position, id ->
        if (!passAvoidMultiClick(mContext, SystemClock.uptimeMillis())) {
            // passAvoidMultiClick returns false for a click within 3000 ms of the first one, so
            // the click is dropped.
            return@OnItemClickListener
        }
        // accountId is stored before the confirm dialog opens, because the confirm lambda reads
        // this.accountId later.
        subAccountList[position].let {
            accountId = it.gameUserId
            SwitchSubAccountDialog.jump(mContext, it.nickName, {
                // On confirm, the main process is asked to switch, with the chosen id and the
                // previous lastUsedAccountId. On decline, a new instance of this dialog is opened
                // with the same list, and showSubList defaults to true.
                if (it) {
                    CrossProcessInvoke.invokeMainProcessFun("switch_sub_account",
                            GsonUtils.toJson(SubAccountRecord(this.userName ?: "", miniGameInfo.gameId, this.accountId,lastUsedAccountId)),null)
                } else {
                    jump(mContext,userName, token,subAccountList, miniGameInfo)
                }

            })
            // This dialog is dismissed right after the confirm dialog opens, so a decline has to
            // reopen it with jump.
            dismiss()
        }
    }
    /**
     * Result of the sub account login
     */
    private val loginCallBack: IBaseCallBack<LoginSubAccountBean> = object : IBaseCallBack<LoginSubAccountBean> {
        override fun onSuccess(params: LoginSubAccountBean?) {
            // The ids are written into miniGameInfo before it is saved with
            // FinAppProcessDataManager, so the next dialog reads them as the default and last used
            // accounts.
            miniGameInfo.defaultLoginAccountId = defaultLoginAccountId
            miniGameInfo.lastUsedAccountId = accountId
            val record = SubAccountRecord(params?.username ?: "", miniGameInfo.gameId, defaultLoginAccountId, accountId)
            // The record carries the username returned by the login, or an empty string when
            // params is null.
            CrossProcessInvoke.invokeMainProcessFun("update_open_info", GsonUtils.toJson(record), null)

            if (params != null)
                CrossProcessInvoke.invokeAppletFun("switch_sub_account", GsonUtils.toJson(params))
            FinAppProcessDataManager.setMiniGameInfo(miniGameInfo)
            SdkLoginLogic.getInstance().subLoginCallBack.onSuccess(params)
            dismiss()
        }

        override fun onFail(msg: String) {
            // defaultLoginAccountId of -1 means no default is set.
            if (defaultLoginAccountId!=-1){

                // Shows layout2 again, which defaultLogin hid.
                mBinding?.layout2?.visibility = View.VISIBLE
            }
            // The failure goes to the applet as a bean with code -1 and the message.
            val bean=LoginSubAccountBean(-1, msg)
            CrossProcessInvoke.invokeAppletFun("switch_sub_account", GsonUtils.toJson(bean))
            dismiss()
        }

    }



    // Keeps at most one item checked as the default login account
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        (buttonView.parent.parent as View).let {
            (it.tag as SubAccountAdapter.ViewHolder).apply {
                // Checking a row when another row is already checked unchecks the old one first.
                // Unchecking a row clears the selection only if that row is the selected one.
                if (isChecked) {
                    // Example: row 2 is selected and row 4 gets checked. Toggling row 2 fires this
                    // listener with isChecked false and position 2, which clears the selection to
                    // NOT_SELECT and -1. Only then is position 4 stored. Assigning before the
                    // toggle would let that callback wipe the new choice.
                    if (selectedPosition != NOT_SELECT) {
                        // Uncheck the previously checked item
                        getViewByPosition(selectedPosition, mBinding?.list)?.let { selView ->
                            (selView.tag as SubAccountAdapter.ViewHolder).checkBox!!.toggle()
                        }
                        selectedPosition = position
                        defaultLoginAccountId=subAccountList[selectedPosition].gameUserId
                    } else {
                        selectedPosition = position
                        defaultLoginAccountId=subAccountList[selectedPosition].gameUserId
                    }
                } else {
                    // Unchecking a row that is not the selected one, such as a recycled row being
                    // reset in getView, changes nothing.
                    if (selectedPosition == position) {
                        selectedPosition = NOT_SELECT
                        defaultLoginAccountId = -1
                    }
                }
            }
        }
    }

    /**
     * selectedPosition ends as NOT_SELECT, so no row starts checked even when a default account id
     * is stored. The NOT_SELECT writes to the two ids are replaced right away by the values from
     * miniGameInfo.
     */
    private fun initData() {
        selectedPosition = NOT_SELECT
        lastUsedAccountId = NOT_SELECT
        defaultLoginAccountId = NOT_SELECT
        lastUsedAccountId = miniGameInfo.lastUsedAccountId
        defaultLoginAccountId = miniGameInfo.defaultLoginAccountId
        Log.e(TAG, "initData: userName:$userName selectedPosition:$selectedPosition lastUsedAccountId:$lastUsedAccountId defaultLoginAccountId:$defaultLoginAccountId")
    }

    private fun initView() {
        // The dialog cannot be cancelled with back or an outside touch. It closes only through its
        // own buttons, an item click or a login result.
        setCancelable(false)
        mBinding?.tvAdd?.setOnClickListener(this)
        mBinding?.imgAdd?.setOnClickListener(this)
        mBinding?.explain?.setOnClickListener(this)
        mBinding?.imClose?.setOnClickListener(this)
        mBinding?.list?.onItemClickListener=itemClickListener
    }

    /**
     * Returns true when called the first time, or when time is at least 3000 ms after that first
     * call. loginTime is never moved forward, so every later click is measured against the first
     * one.
     */
    internal fun passAvoidMultiClick(context: Context, time: Long): Boolean {
        if (loginTime == -1L){
            loginTime = time
        }else{
            if (time - loginTime < 3000L) {

                DialogUtil.getInstance().toast(context, "\u8bf7\u52ff\u9891\u7e41\u70b9\u51fb")
                return false
            }

        }
        return true
    }

    private fun setViewData() {
        // Sorting must happen before the adapter is built so that the last used account is shown
        // first.
        sortData(subAccountList)
        mBinding?.account?.text=userName
        val adapter = SubAccountAdapter(mContext, MResource.getLayoutID(mContext, "a_sdk_item_account_list"), subAccountList)
        mBinding?.list?.adapter = adapter
        // Adds an empty view as a footer after the account rows.
        mBinding?.list?.addFooterView(View(mContext))
    }

    // Moves the last used account to the top
    private fun sortData(list: MutableList<SubAccountBean>) {
        // Moves only the first match. The loop stops at once after the list is changed, so the
        // indices stay valid.
        if (lastUsedAccountId != NOT_SELECT) {
            for (i in list.indices) {
                if (lastUsedAccountId == list[i].gameUserId) {
                    val sabh = list[i]
                    list.removeAt(i)
                    list.add(0, sabh)
                    break
                }
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            // View ids are looked up by name at run time, so each branch compares against the
            // resolved int.
            MResource.getIdentifier(mContext,"id","im_close")->{
                this.dismiss()
            }
            MResource.getIdentifier(mContext,"id","tv_add"),MResource.getIdentifier(mContext,"id","img_add")->{
                AddSubAccountDialog.jump(mContext,userName, token, subAccountList, miniGameInfo)
                dismiss()
            }
            else->{
                // The explain view is matched by reference and not by resource id.
                if (v == mBinding?.explain) {
                    SubAccountExplainDialog(mContext).show()
                }
            }
        }
    }

    override fun setWinMatchParent(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater): ASdkDialogSubAccountBinding {
       return ASdkDialogSubAccountBinding.inflate(inflater)
    }

    /**
     * The item layout id is kept in resource for inflating. getCount and getView use dataList,
     * which is the same list object the dialog sorts and indexes by position.
     */
    private inner class SubAccountAdapter(context: Context, private val resource: Int, dataList: List<SubAccountBean>?) : ArrayAdapter<SubAccountBean?>(context, resource) {
        val dataList: List<SubAccountBean>?
        private val LIMIT_LENGTH = 12
        private val LAST_LIMIT_LENGTH = 8
        override fun getCount(): Int {
            return dataList!!.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val viewHolder: ViewHolder?
            val v: View
            // New rows get a ViewHolder stored as the view tag. The click and check listeners find
            // the row's position through this tag.
            if (convertView == null) {
                v = LayoutInflater.from(context).inflate(resource, parent, false)
                viewHolder = ViewHolder()
                viewHolder.initView(v, position)
                v.tag = viewHolder
            } else {
                v = convertView
                viewHolder = convertView.tag as ViewHolder
                // A recycled holder's position must be updated before its checkbox is set, because
                // checkedChangeListener reads it.
                viewHolder.position = position
            }
            // The checked state is set again on every bind because rows are reused. Skipping an
            // already checked box avoids firing the listener a second time.
            if (selectedPosition != NOT_SELECT && selectedPosition == position) {
                if (!viewHolder.checkBox!!.isChecked) {
                    viewHolder.checkBox!!.isChecked=true
                }
            } else {
                viewHolder.checkBox!!.isChecked=false
            }
            setNickName(viewHolder, position)
            // The listener is attached after the state is set. A recycled row still carries it
            // from before, and the position check in the listener ignores unchecking an unselected
            // row.
            viewHolder.checkBox!!.setOnCheckedChangeListener(checkedChangeListener)
            viewHolder.checkArea!!.setOnClickListener(defaultLoginListener)
            return v
        }


        /**
         * Shows the shortened nick name, marked when it is the last used account.
         */
        private fun setNickName(vh: ViewHolder, position: Int) {
            var name: String
            val id = dataList!![position].gameUserId
            // The last used account gets a shorter limit so that the added suffix fits. Example: a
            // 10-character name with limit 8 becomes 8 characters plus a marker character, 9 in
            // all.
            val limiLength = if (id == lastUsedAccountId) LAST_LIMIT_LENGTH else LIMIT_LENGTH
            name = if (dataList[position].nickName.length >= limiLength) {
                dataList[position].nickName.substring(0, limiLength).toString() + "\u2026"
            } else {
                dataList[position].nickName
            }
            val nicknameLen = name.length
            if (id == lastUsedAccountId) {
                // The colour span covers the six characters of the suffix, from nicknameLen to
                // nicknameLen + 6. With a 9-character name, that is 9 to 15.
                val ssb = SpannableStringBuilder("$name\uff08\u4e0a\u6b21\u4f7f\u7528\uff09")
                ssb.setSpan(
                    ForegroundColorSpan(MResource.getColorInt(context, "yiyuan_sdk_theme")),
                    nicknameLen,
                    nicknameLen + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                vh.account!!.text = ssb
            } else {
                vh.account!!.text= name
            }
        }

        inner class ViewHolder {
            var position = 0
            var checkBox: CheckBox? = null
            var account: TextView? = null
            // Area that toggles the checkbox when clicked
            var checkArea: LinearLayout? = null

            /**
             * Child views are found by resource name through MResource, and the position is stored
             * with them.
             */
            fun initView(v: View, position: Int) {
                this.position = position
                checkBox = v.findViewById(MResource.getIdentifier(context, "id", "checkbox"))
                account = v.findViewById(MResource.getIdentifier(context, "id", "account"))
                checkArea = v.findViewById(MResource.getIdentifier(context, "id", "check_area"))
            }

        }

        init {
            this.dataList = dataList
        }
    }
}
