package qsch.qtech.qtech.qsch.sq

/**
 * Posted on the event bus when the user logs out; it carries no data.
 */
class LogoutEvent
