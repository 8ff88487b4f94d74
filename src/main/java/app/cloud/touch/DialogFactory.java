/*
 * Static helpers that build and immediately show the two dialog types: a one-button
 * CloudPlayDialog with an ok label, and a ChoiceDialog preselected to a given radio id.
 */
package app.cloud.touch;

import android.content.Context;

import com.sq.sdk.zennorio.R;

public final class DialogFactory {
	/**
	 * 构建确定对话框 .
	 * 
	 */
	public static CloudPlayDialog createDialog(Context context, String alertInfo,
			final CloudPlayDialog.ButtonListener onclik) {
		CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(context);
		builder.setMessage(alertInfo);
		builder.setConfirmText(context.getResources().getString(
				R.string.sq_cloudplay_ok));
		builder.setConfirmListener(onclik);
		CloudPlayDialog dialog = builder.build();
		dialog.show();
		return dialog;
	}

	/**
	 * 根据layoutId显示单选对话框
	 */
	public static void showChoiceDialog(Context context, int layoutId,
			int selectId, ChoiceDialog.OnChoiceListener listener) {
		ChoiceDialog dialog = new ChoiceDialog(context, layoutId, listener);
		// The constructor has already shown the dialog; the preselection happens afterwards and
		// show is called again.
		dialog.select(selectId);
		dialog.show();
	}
}
