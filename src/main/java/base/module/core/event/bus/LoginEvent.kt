package base.module.core.event.bus

/** Posted on the greenrobot bus after the user has logged in; the mine tab refreshes on it. */
class LoginEvent
