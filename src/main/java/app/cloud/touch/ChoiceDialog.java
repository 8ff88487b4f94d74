/*
 * Shows a radio-button choice dialog from a caller-supplied layout and reports the confirmed radio
 * id to an OnChoiceListener. The constructor inflates the layout, wires the cancel and confirm
 * buttons in bindViews, and shows the dialog at once; confirm notifies only when the checked id
 * differs from the last confirmed one.
 */
package app.cloud.touch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.zennorio.R;

public final class ChoiceDialog {
	public Dialog dialog;
	public OnChoiceListener listener;
	/**
	 * Last confirmed id; -1 equals RadioGroup's id for "nothing checked", so confirming with no
	 * selection does not notify.
	 */
	public int checkedId = -1;

	public RadioGroup radioGroup;

	public ChoiceDialog(Context context, int layoutId,
			OnChoiceListener listener) {
		this.listener = listener;
		LayoutInflater inflate = LayoutInflater.from(context);
		View view = inflate.inflate(layoutId, null);
		bindViews(view);
		dialog = new AlertDialog.Builder(context).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		VdsAgent.showDialog(dialog);
		// Set after show so the inflated view replaces the content AlertDialog installs when it is
		// first shown.
		dialog.getWindow().setContentView(view);
	}

	public void show() {
		dialog.show();
		VdsAgent.showDialog(dialog);
	}

	public final void bindViews(View view) {
		radioGroup = (RadioGroup) view
				.findViewById(R.id.sq_cloudplay_ctrl_dialog_rs_type);
		Button cancel = (Button) view
				.findViewById(R.id.sq_cloudplay_ctrl_dialog_rs_cancel);
		cancel.setOnClickListener((View v)-> {
				VdsAgent.lambdaOnClick(v);
				dialog.dismiss();
		});
		Button confirm = (Button) view
				.findViewById(R.id.sq_cloudplay_ctrl_dialog_rs_confirm);
		confirm.setSelected(true);
		confirm.setOnClickListener((View v)-> {
				VdsAgent.lambdaOnClick(v);
				int id = radioGroup.getCheckedRadioButtonId();
				if (checkedId != id) {
					checkedId = id;
					if (null != listener) {
						listener.onSelected(id);
					}
				}
				dialog.dismiss();
		});
	}

	public void select(int selectId) {
		radioGroup.check(selectId);
	}

	public interface OnChoiceListener {
		public void onSelected(int id);
	}

}
