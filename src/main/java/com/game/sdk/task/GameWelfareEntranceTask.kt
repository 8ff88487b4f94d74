package com.game.sdk.task

import com.game.sdk.bean.GameWelfareEntranceBean
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.manager.FinAppProcessDataManager
import com.game.sdk.utils.Constants
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Which welfare entries (gift, rebate, voucher) the float menu of the running game shows.
 */
class GameWelfareEntranceTask(callBack: IBaseCallBack<GameWelfareEntranceBean>?) :
    SdkTask<GameWelfareEntranceBean>(callBack) {

    override fun url(): String = Constants.FLOAT_GAME_WELFARE()

    override fun params(): Map<String, Any?> = mapOf("gameId" to FinAppProcessDataManager.getMiniGameInfo().gameId)

    override fun parse(body: String): GameWelfareEntranceBean {
        val json = JSONObject(body)
        val data = json.optJSONObject("data")
        val bean = if (data != null) Gson().fromJson(data.toString(), GameWelfareEntranceBean::class.java) else GameWelfareEntranceBean()
        bean.code = json.optInt("code", 1)
        bean.message = json.optString("message")
        return bean
    }
}
