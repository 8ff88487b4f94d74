package com.dalsalor.yiyuan.bean.chart.report.bean

class VotePostBean
