package com.dalsalor.yiyuan.bean.voucher

data class VoucherBase(
    var id: Int = 0,
    var voucherId: Int = 0,
    var minusMoneyString: String = "",
    var labelDescribe: String = "",
    var arriveMoneyString: String = "",
    var minusMoney: Int = 0,
    var name: String = ""
) {
    // METHOD signle: ItemMyvoucherBindingImpl.java:187: voucherSignle = voucher.signle();
    // METHOD OutTime: ItemMyvoucherBindingImpl.java:188: voucherOutTime = voucher.OutTime();
    // METHOD showUnlimitedLabel: ItemMyvoucherBindingImpl.java:190: voucherShowUnlimitedLabel = voucher.showUnlimitedLabel();
}
