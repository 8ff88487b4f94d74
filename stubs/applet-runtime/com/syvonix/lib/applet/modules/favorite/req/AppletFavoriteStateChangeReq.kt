// Stand-in for the store's favourite request: which applet a user (un)favourites.
package com.syvonix.lib.applet.modules.favorite.req

class AppletFavoriteStateChangeReq(val appId: String, val userId: String)
