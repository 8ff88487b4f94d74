package com.dalsalor.yiyuan.bean.main

class RedPointBean {

    class PointBean
}
