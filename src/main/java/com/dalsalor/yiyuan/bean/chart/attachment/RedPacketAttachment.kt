package com.dalsalor.yiyuan.bean.chart.attachment

class RedPacketAttachment
