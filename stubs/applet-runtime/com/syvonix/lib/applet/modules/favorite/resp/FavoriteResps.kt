// Stand-in for the store's favourite answers: a change (the applet and its new state), one applet's state, a page of
// a user's favourite applets.
package com.syvonix.lib.applet.modules.favorite.resp

class AppletFavoriteStateChangeResp(val appId: String? = null, val isFavorite: Boolean? = null)

class AppletFavoriteStateResp(val isFavorite: Boolean? = null)

class FavoriteAppletListResp(val total: Int = 0, val list: List<FavoriteApplet>? = null) {
    class FavoriteApplet(val appId: String? = null, val name: String? = null, val logo: String? = null)
}
