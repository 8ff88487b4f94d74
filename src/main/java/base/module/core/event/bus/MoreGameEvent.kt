package base.module.core.event.bus

/** Posted on the greenrobot bus when the mine tab asks for more games. */
class MoreGameEvent
