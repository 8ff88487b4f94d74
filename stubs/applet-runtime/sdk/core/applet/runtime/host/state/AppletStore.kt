// Stand-in for the runtime's applet store record: the applet infos saved while loading (with whether they came
// straight from the store) and the group whose domains the applet uses.
package sdk.core.applet.runtime.host.state

import com.syvonix.lib.applet.client.FinAppInfo

class AppletStore {
    class Saved(val info: FinAppInfo, val fromStore: Boolean)

    val saved: MutableList<Saved> = mutableListOf()
    var groupId: String? = null
        private set
    var groupNeedsCrt: Boolean = false
        private set

    fun saveAppInfo(info: FinAppInfo, fromStore: Boolean) {
        saved.add(Saved(info, fromStore))
    }

    fun setGroup(groupId: String?, needsCrt: Boolean) {
        this.groupId = groupId
        groupNeedsCrt = needsCrt
    }
}
