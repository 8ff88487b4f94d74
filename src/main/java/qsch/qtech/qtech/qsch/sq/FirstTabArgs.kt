package qsch.qtech.qtech.qsch.sq

/**
 * Marks a home-tab jump that opens the first sub tab; it carries no data.
 */
class FirstTabArgs
