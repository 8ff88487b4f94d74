package com.dalsalor.yiyuan.bean

class MembersFansBean
