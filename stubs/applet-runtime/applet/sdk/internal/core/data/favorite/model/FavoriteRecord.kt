// Stand-in for the runtime's cached favourite state of one applet for one user.
package applet.sdk.internal.core.data.favorite.model

class FavoriteRecord(val userId: String, val appId: String, val isFavorite: Boolean)
