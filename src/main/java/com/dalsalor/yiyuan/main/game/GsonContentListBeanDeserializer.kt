/*
 * Lets Gson build a ContentListBean whose "data" field holds a different class depending on its
 * "type" field. For "game" the data becomes a DataBean, for "video" a TopicVideoBean, and for
 * anything else a plain string. "type" and "showBottom" are each read defensively, so a missing or
 * malformed value leaves the bean's default in place instead of failing the parse. The
 * deserializer returns null when asked for any target type other than ContentListBean.
 */
package com.dalsalor.yiyuan.main.game

import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicVideoBean
import com.dalsalor.yiyuan.utils.GsonUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class GsonContentListBeanDeserializer : JsonDeserializer<GameTopicBean.DataBeanX.ContentListBean> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GameTopicBean.DataBeanX.ContentListBean? {
        // The bean is built only when the requested type is exactly ContentListBean; every other
        // type yields null.
        if (typeOfT == GameTopicBean.DataBeanX.ContentListBean::class.java) {
            val bean = GameTopicBean.DataBeanX.ContentListBean()
            val jsonObject = json.asJsonObject ?: return null
            // A missing key makes get return null, and the resulting exception is caught, so the
            // bean keeps its default type.
            val type = try {
                jsonObject.get("type").asString
            } catch (e: Exception) {
                null
            }
            if (type != null) {
                bean.type = type
            }

            val showBottom = try {
                jsonObject.get("showBottom").asBoolean
            } catch (e: Exception) {
                null
            }
            if (showBottom != null) {
                bean.isShowBottom = showBottom
            }

            // The type must be read before this point because it decides which class the data is
            // parsed into.
            jsonObject.get("data")?.let {
                val contentData = when (bean.type) {
                    "game" -> GsonUtils.fromJsonElement(it, GameTopicBean.DataBeanX.ContentListBean.DataBean::class.java)
                    "video" -> GsonUtils.fromJsonElement(it, TopicVideoBean::class.java)
                    else -> try {
                        // For types other than game or video, a string primitive is kept as is; an
                        // object or array, for example with type "text", falls back to "".
                        it.asString
                    } catch (e: Exception) {
                        ""
                    }
                }

                // Only the game or video conversions can produce null here; in that case bean.data
                // keeps its default.
                if (contentData != null) {
                    bean.data = contentData
                }
            }
            return bean
        }
        return null
    }
}
