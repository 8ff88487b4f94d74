package com.dalsalor.yiyuan.main.feedback

import com.welvezo.youxiaofugdtyz01.R

/**
 * 反馈弹窗类型
 */
enum class DialogType(val id: Int) {
    /**
     * 反馈对话框
     */
    FEEDBACK(R.id.dialog_feedback),

    /**
     * 反馈结果对话框
     */
    FEEDBACK_RESULT(R.id.dialog_feedback_result),

    /**
     * 代金券对话框
     */
    FEEDBACK_VOUCHER(R.id.dialog_feedback_voucher);
}
