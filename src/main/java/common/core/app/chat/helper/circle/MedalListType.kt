package common.core.app.chat.helper.circle

import com.dalsalor.yiyuan.bean.community.UserMedal
import com.google.gson.reflect.TypeToken

/**
 * 成员勋章列表
 *
 */
internal class MedalListType : TypeToken<ArrayList<UserMedal>>()
