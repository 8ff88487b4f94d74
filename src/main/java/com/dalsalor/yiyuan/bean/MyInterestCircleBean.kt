package com.dalsalor.yiyuan.bean

class MyInterestCircleBean {

    class Bubble

    class MessagePreFix {

        class Spot
    }
}
