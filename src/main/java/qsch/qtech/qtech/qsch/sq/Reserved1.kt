/*
 * Empty class with no members, state or behavior.
 */
package qsch.qtech.qtech.qsch.sq

class Reserved1
