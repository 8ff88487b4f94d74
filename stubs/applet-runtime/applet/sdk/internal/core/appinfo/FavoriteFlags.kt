// Stand-in for the runtime's favourite flags of an applet's info (set by the host or the store).
@file:JvmName("FavoriteFlags")

package applet.sdk.internal.core.appinfo

import com.syvonix.lib.applet.client.FinAppInfo

fun FinAppInfo.isFavoriteDisabled(): Boolean = isFavoriteDisabled

fun FinAppInfo.isFavoriteRestricted(): Boolean = isFavoriteRestricted

fun FinAppInfo.isFavoriteStateHidden(): Boolean = isFavoriteStateHidden
