package com.dalsalor.yiyuan.bean.voucher

class VoucherBase
