package com.dalsalor.yiyuan.bean.classifyGame

class ClassifyEvent {
    class Companion
    class Companion_2
}
