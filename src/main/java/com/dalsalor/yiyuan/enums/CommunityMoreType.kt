/*
 * Declares two constants, ME and ADMIN, with no data attached to either.
 */
package com.dalsalor.yiyuan.enums

enum class CommunityMoreType{
    ME,
    ADMIN
}
