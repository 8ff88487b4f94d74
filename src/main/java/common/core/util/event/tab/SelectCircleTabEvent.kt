package common.core.util.event.tab

/** Posted on the greenrobot bus to switch the community tab to its circle page. */
class SelectCircleTabEvent
