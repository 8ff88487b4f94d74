package com.game.sdk.task

import android.content.Context
import com.game.sdk.bean.BaseBean
import com.game.sdk.bean.RoleInfo
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.domain.OnRoleListener
import com.game.sdk.utils.Constants
import com.game.sdk.utils.UserLoginUtils
import org.json.JSONObject

/**
 * Uploads the game role (server, role, level, VIP) for a tracking event such as create role or
 * level up.
 */
class UpDataRoleTask(
    context: Context?,
    private val trackingId: Int,
    private val info: RoleInfo,
    listener: OnRoleListener?
) : SdkTask<BaseBean>(object : IBaseCallBack<BaseBean> {
    override fun onSuccess(params: BaseBean?) {
        listener?.onSuccess()
    }

    override fun onFail(msg: String?) {
        listener?.onFail(msg)
    }
}) {

    override fun url(): String = Constants.GAME_INFO()

    override fun params(): Map<String, Any?> = mapOf(
        "userId" to UserLoginUtils.getInstance().userInfoBean?.userId,
        "trackingId" to trackingId,
        "serverId" to info.serverID,
        "serverName" to info.serverName,
        "roleId" to info.roleID,
        "roleName" to info.roleName,
        "roleLevel" to info.roleLevel,
        "roleVip" to info.roleVIP
    )

    override fun parse(body: String): BaseBean {
        val json = JSONObject(body)
        return BaseBean(json.optInt("code", 1), json.optString("message"))
    }
}
