/*
 * Asks the user to confirm an exchange that will recycle the account. The texts come from descBean
 * when provided, and the consequence line shows the amount when one applies. Each button calls its
 * listener method and then closes the dialog.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.bean.xiaohao.DescXiaoHaoDialogBean;
import com.dalsalor.yiyuan.databinding.DialogXiaohaoRecycleBinding;
import android.text.Html;
import com.welvezo.youxiaofugdtyz01.R;

import qsch.qtech.qtech.user.StringUtils2;

public class NewXiaoHaoDialog extends Dialog {

    /**
     * amount and type are replaced in the constructor; the initial values are only field defaults.
     */
    public String amount = "";
    public int type = 1;
    public DescXiaoHaoDialogBean descBean;
    public RecycleListener listener;
    public DialogXiaohaoRecycleBinding binding;

    public NewXiaoHaoDialog(@NonNull Context context, String amount, int type, @NonNull DescXiaoHaoDialogBean descBean, @NonNull RecycleListener listener) {
        super(context, R.style.customDialog_1);
        this.descBean = descBean;
        this.listener = listener;
        this.amount = amount;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogXiaohaoRecycleBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // With a null descBean the layout's own texts remain. Empty button labels likewise keep
        // the layout defaults instead of blanking the buttons.
        if (descBean != null) {
            binding.firstDescText.setText(descBean.getFirstDesc());
            binding.secondDescText.setText(descBean.getSecondDesc());
            if (!TextUtils.isEmpty(descBean.getNoRecycleTv())) {
                binding.noRecycleButton.setText(descBean.getNoRecycleTv());
            }
            if (!TextUtils.isEmpty(descBean.getOkRecycleTv())) {
                binding.okRecycleButton.setText(descBean.getOkRecycleTv());
            }
        }

        String desc;
        // The amount appears only when it is non-empty and type is 1. Example: amount "12", type 1
        // renders 12 in red through Html.fromHtml. Type 2, or an empty amount, gives the shorter
        // plain line.
        if (StringUtils2.isNotEmpty(amount) && type == 1) {
            desc = "（使用转游价值<font color='#FF6D6D'>" + amount + "</font>,兑换后小号将被系统回收）";
        } else {
            desc = "（兑换后小号将被系统回收）";
        }
        binding.descText.setText(Html.fromHtml(desc));

        binding.noRecycleButton.setOnClickListener(v -> {
            // The listener is called before dismiss, so it still sees the dialog showing.
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        binding.okRecycleButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
    }

    public interface RecycleListener {

        void onConfirm();

        void onCancel();
    }
}
