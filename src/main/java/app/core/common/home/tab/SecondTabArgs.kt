package app.core.common.home.tab

/**
 * Marks a home-tab jump that opens the second sub tab; it carries no data.
 */
class SecondTabArgs
