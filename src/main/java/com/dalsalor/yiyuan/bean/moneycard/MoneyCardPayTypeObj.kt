package com.dalsalor.yiyuan.bean.moneycard

class MoneyCardPayTypeObj
