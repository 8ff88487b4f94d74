package com.dalsalor.yiyuan.bean.details

class Gift648Code {
    var giftCode: String = ""
}
