package common.core.app.chat.helper.circle

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.google.gson.reflect.TypeToken

/**
 * 成员职称称号列表
 *
 */
internal class TitleListType : TypeToken<ArrayList<UserTitleBean>>()
