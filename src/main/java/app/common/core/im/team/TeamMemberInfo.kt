/*
 * Converts team and super-team member records from the IM SDK into one TeamMemberInfo value type.
 * A team member already carries its extension as a map, and that map is passed straight through. A
 * super-team member carries it as a string, which goes through parseExtension, parseMap,
 * isValidJson and jsonToMap in turn and becomes a map or null. Both factories turn a null account
 * into an empty string.
 */
package app.common.core.im.team

import com.netease.nimlib.sdk.superteam.SuperTeamMember
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TeamMemberInfo(
    val tid: String,
    val account: String,
    val type: TeamMemberType,
    val teamNick: String?,
    val inTeam: Boolean,
    val extension: Map<String, Any>?,
    val mute: Boolean,
    joinTime: Long,
    invitorAccid: String?
) {
    companion object TeamMemberParser {

        // Nested JSON objects become nested maps; other values are kept as they are.
        fun jsonToMap(jsonObject: JSONObject): HashMap<String, Any> {
            val keys = jsonObject.keys()
            val hashMap = HashMap<String, Any>()
            while (keys.hasNext()) {
                val key = keys.next()
                // JSON arrays and JSONObject.NULL are kept as they are, so {"a":{"b":1},"c":[1]}
                // yields a map whose "a" is a HashMap and whose "c" is still a JSONArray.
                var value = jsonObject.get(key)
                if (value is JSONObject) {
                    value = jsonToMap(value)
                }
                hashMap[key] = value
            }
            return hashMap
        }

        fun parseExtension(extension: String?): Map<String, Any>? {
            // A null extension gives null without any parsing.
            return extension?.let { TeamMemberParser.parseMap(it) }
        }

        fun fromTeamMember(teamMember: TeamMember): TeamMemberInfo {
            return TeamMemberInfo(
                teamMember.tid,
                teamMember.account ?: "",
                teamMember.type,
                teamMember.teamNick,
                teamMember.isInTeam,
                teamMember.extension,
                teamMember.isMute,
                teamMember.joinTime,
                teamMember.invitorAccid
            )
        }

        // True when the text parses as a JSON object or a JSON array.
        fun isValidJson(mString: String): Boolean {
            // Object parsing is tried first; array parsing runs only when that throws.
            try {
                JSONObject(mString)
            } catch (e: JSONException) {
                try {
                    JSONArray(mString)
                } catch (ex: JSONException) {
                    return false
                }
            }
            return true
        }

        fun parseMap(extension: String): HashMap<String, Any>? {
            // Array text passes this check but then fails in the JSONObject constructor, so
            // "[1,2]" ends in the catch and returns null, as does any text that is not JSON.
            if (isValidJson(extension)) {
                try {
                    return jsonToMap(JSONObject(extension))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return null
        }

        fun fromSuperTeamMember(teamMember: SuperTeamMember): TeamMemberInfo {
            return TeamMemberInfo(
                teamMember.tid,
                teamMember.account ?: "",
                teamMember.type,
                teamMember.teamNick,
                teamMember.isInTeam,
                parseExtension(teamMember.extension),
                teamMember.isMute,
                teamMember.joinTime,
                teamMember.invitorAccid
            )
        }
    }
}
