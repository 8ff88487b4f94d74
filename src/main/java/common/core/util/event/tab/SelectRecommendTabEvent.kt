package common.core.util.event.tab

/** Posted on the greenrobot bus to switch the community tab to its recommend page. */
class SelectRecommendTabEvent
