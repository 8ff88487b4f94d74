package common.core.app.mvp.ui.listener;

/**
 * Clicks on a voucher row: get claims the voucher, onDetail opens its detail. Both pass the voucher id.
 */
public interface VoucherListener {

    void get(int id);

    void onDetail(int id);
}
