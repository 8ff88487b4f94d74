package com.dalsalor.yiyuan.bean.search

class NewSearchBean
