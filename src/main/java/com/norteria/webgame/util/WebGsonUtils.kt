/*
 * Wraps one shared Gson instance, built lazily, in static helpers. They turn JSON text or trees
 * into typed objects, generic lists or maps, and turn objects back into JSON. The parse helpers
 * print the exception they catch and return null instead of throwing, so callers must check for
 * null.
 */
package com.norteria.webgame.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class WebGsonUtils {

    companion object {

        /**
         * Built once, under a lock, on first use, then reused by every helper here.
         */
        private val gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Gson() }

        /**
         * 将json字符串转换成对象
         * @param data json字符串
         * @param className 需要转换成的对象
         * @return 转换成功的对象
         */
        fun <T> fromJson(data: String?,className:Class<T>): T?{
            // Only JsonSyntaxException is turned into null here. Other exceptions still propagate.
            return try {
                gson.fromJson(data, className)
            }catch ( e: JsonSyntaxException){
                e.printStackTrace()
                null
            }
        }

        /**
         * @param data json字符串转化为List数据
         * val userBeanList:List<UserBean> = WebGsonUtils.fromJsonByGenerics(
         *    "[{\"age\":24,\"name\":\"张三\"},{\"age\":25,\"name\":\"李四\"}]",
         *    object :TypeToken<List<UserBean>>(){}
         *    )
         */
        fun <T> fromJsonByGenerics(data: String?,typeToken: TypeToken<T>):T?{
            // The TypeToken carries the full generic type, such as List<UserBean>, which a plain
            // Class cannot. Any exception here becomes null.
            return try {
                 gson.fromJson(data,typeToken.type)
            }catch (e:Exception) {
                e.printStackTrace()
                null
            }
        }


        /**
         * 将json字符串转为map
         */
        fun jsonToMap(jsonString: String): HashMap<String, Any>? {
             return try {
                // Values are stored as org.json returns them, so nested data stays JSONObject or
                // JSONArray and a JSON null stays JSONObject.NULL.
                val json = JSONObject(jsonString)
                 val keyValueIterator = json.keys()
                 val map = HashMap<String, Any>()
                 while (keyValueIterator.hasNext()) {
                     val key = keyValueIterator.next()
                     val value: Any = json[key]
                     map[key] = value
                 }
                 map
             } catch (e: JSONException) {
                 e.printStackTrace()
                 null
             }
        }

        /**
         * 将对象转化为字符串
         */
        fun toJson(data: Any): String {
            return gson.toJson(data)
        }



        /**
         * Same as the String overload, but reads an already parsed JsonElement tree.
         */
        fun <T> fromJson(data: JsonElement?,className:Class<T>): T?{
            return try {
                gson.fromJson(data, className)
            }catch ( e: JsonSyntaxException){
                e.printStackTrace()
                null
            }
        }
    }


}
