package common.base.event.bus.bean

/** Posted on the greenrobot bus to open the classify tab at its first tag (ClassFragment handles it). */
class JumpClassifyEvent
