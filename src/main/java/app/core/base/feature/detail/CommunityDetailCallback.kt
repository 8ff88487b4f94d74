/*
 * A two-method contract: one call dismisses the community detail, and one reports whether
 * full-screen community detail applies.
 */
package app.core.base.feature.detail

interface CommunityDetailCallback {
    fun dismissCommunityDetail()

    fun getOpenFullScreenCommunityDetail(): Boolean

}
