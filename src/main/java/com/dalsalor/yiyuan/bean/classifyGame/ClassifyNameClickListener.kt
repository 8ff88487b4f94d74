package com.dalsalor.yiyuan.bean.classifyGame

class ClassifyNameClickListener {
    // METHOD onClick: NameTipsHolder.kt:35: listener?.onClick(position)
}
