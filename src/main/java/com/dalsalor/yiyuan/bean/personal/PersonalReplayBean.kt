package com.dalsalor.yiyuan.bean.personal

class PersonalReplayBean
