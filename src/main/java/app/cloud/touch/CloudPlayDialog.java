/*
 * Builds and shows a styled alert dialog with a title, a message and either one or two buttons, or
 * a caller-supplied content view. Builder collects settings and build() copies them into
 * CloudPlayDialog fields; no window exists until show(), which calls buildDialog to inflate a
 * fresh layout and create a new AlertDialog each time, then sizes the window and applies immersive
 * mode. Optional style values from the launch configuration override the layout, colors, text
 * sizes and title. Button clicks dismiss first and then call the matching ButtonListener with the
 * dialog.
 */
package app.cloud.touch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.R;

import cloud.torteren.session.AppConfig2;
import cloud.torteren.session.CloudPhoneConfig;
import cloud.torteren.sdk.session.DialogStyle;
import app.cloud.game.client.ScreenUtils;

/*
 * 通用提示对话框，支持单按钮、双按钮及自定义内容视图
 * */

public class CloudPlayDialog {
	/**
	 * Tag passed to every Log call in this class.
	 */
	public static String logTag = "AcsPlayDialog";

	/**
	 * Setters return the builder for chaining; build() only copies values, so the result still
	 * needs show().
	 */
	public static final class Builder {
		public String confirmText, cancelText;
		public Context context;
		public ButtonListener confirmListener;// 确定事件监听
		public ButtonListener cancelListener;
		/**
		 * Off by default: the back key and taps on the content view do not dismiss unless
		 * setCancelable(true) is called.
		 */
		public boolean cancelable = false;
		public CharSequence message;
		public String title;
		/**
		 * Layout to inflate; 0 keeps the default or configured layout chosen in buildDialog.
		 */
		public int layoutRes;
		public int iconRes = R.drawable.ic_bell_white;
		public DialogInterface.OnDismissListener dismissListener;
		public View customView;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
			this.dismissListener = dismissListener;
			return this;
		}

		/**
		 * 对话框取消按钮的内容。
		 */
		public Builder setCancelText(String cancelText) {
			this.cancelText = cancelText;
			return this;
		}

		public Builder setConfirmListener(ButtonListener listener) {
			confirmListener = listener;
			return this;
		}

		public Builder setLayoutRes(int layoutRes) {
			this.layoutRes = layoutRes;
			return this;
		}

		public Builder setIconRes(int iconRes) {
			this.iconRes = iconRes;
			return this;
		}

		public Builder setConfirmText(String confirmText) {
			this.confirmText = confirmText;
			return this;
		}

		/**
		 * 保留接口，不做任何处理。
		 */
		public Builder setStyle(int styleType) {
			return this;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		/**
		 * 是否可取消，同时决定点击弹框内容区域是否关闭弹框。
		 */
		public Builder setCancelable(boolean canceledOnTouchOutside) {
			cancelable = canceledOnTouchOutside;
			return this;
		}

		/** 对话框取消按钮点击方法，可以为null，取消点击事件 */
		public Builder setCancelListener(ButtonListener cancelListener) {
			this.cancelListener = cancelListener;
			return this;
		}

		/**
		 * Returns an unshown dialog; show() creates and displays the window.
		 */
		public CloudPlayDialog build() {
			return new CloudPlayDialog(this);
		}
	}

	/**
	 * Replaced by a new AlertDialog on every show(); null until the first show.
	 */
	public AlertDialog dialog;
	public Context context;
	public String title;

	public String confirmText;
	public ButtonListener confirmListener;// 确定事件监听

	public CharSequence message;

	public String cancelText;

	public ButtonListener cancelListener;// 取消点击事件
	/**
	 * Points at the single-button ok view or the two-button confirm view, depending on the mode
	 * buildDialog chose; null before the first show.
	 */
	public TextView confirmButton;
	/**
	 * Count-down label from the inflated layout; stays null before the first show or when the
	 * layout lacks it.
	 */
	public TextView countDownView;
	public boolean cancelable;
	public int layoutRes;
	public DialogInterface.OnDismissListener dismissListener;
	public View customView;

	public interface ButtonListener {
		void onClick(AlertDialog dialog);
	}

	/**
	 * Simulates a confirm tap, which dismisses the dialog and then calls the confirm listener;
	 * does nothing before show().
	 */
	public void clickConfirm() {
		if (null != confirmButton) {
			confirmButton.performClick();
		}
	}

	public CloudPlayDialog(Builder builder) {
		title = builder.title;
		message = builder.message;
		confirmText = builder.confirmText;
		cancelListener = builder.cancelListener;
		cancelText = builder.cancelText;
		confirmListener = builder.confirmListener;
		context = builder.context;
		customView = builder.customView;
		cancelable = builder.cancelable;
		dismissListener = builder.dismissListener;
		layoutRes = builder.layoutRes;
	}

	public boolean isShowing() {
		if (this.dialog == null) {
			return false;
		}
		return this.dialog.isShowing();
	}

	/**
	 * Makes the count-down label visible and writes the number, so 5 becomes "5"; no effect when
	 * the label is absent.
	 */
	public void updateCountDown(int count) {
		if (null != countDownView) {
			countDownView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(countDownView, View.VISIBLE);
			countDownView.setText(count + "");
		}
	}
	

	public void show() {

		// A new layout and AlertDialog are built on each call, so views from earlier shows are no
		// longer referenced.
		buildDialog();

		if (this.dialog == null) {
			Log.error(logTag, "createDialog error, dialog is null");
			return;
		}

		// A finishing Activity can no longer host a window, so the built dialog is left unshown.
		if (context != null && context instanceof Activity
				&& ((Activity) context).isFinishing()) {
			return;
		}
		dialog.show();
		VdsAgent.showDialog(dialog);

		Window window = dialog.getWindow();

		com.zallevan.client.utils.Utils.setImmersiveMode(window);
		WindowManager.LayoutParams params = window.getAttributes();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			if (null != params) {
				// Lets the dialog draw into the display cutout area on Android 9 and later.
				params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			}
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
		if (null != params) {
			// Width is the shorter screen side, so a 1080 by 2340 screen gives a 1080-pixel-wide
			// dialog in either orientation; a reported 0 falls back to full width.
			int min = Math.min(ScreenUtils.getScreenWidth(context),
					ScreenUtils.getScreenHeight(context));
			params.width = (min == 0) ? ViewGroup.LayoutParams.MATCH_PARENT : min;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

			window.setAttributes(params);
		}
		// The window was created non-focusable in buildDialog; focus is given back only now, after
		// immersive mode and layout have been applied.
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	/**
	 * 关闭对话框
	 */
	public void dismiss() {
		if (this.dialog == null) {
			Log.error(logTag, "dismiss error, dialog is null");
			return;
		}
		this.dialog.dismiss();
	}
	
	/**
	 * Layout choice: layoutRes if non-zero, otherwise the configured priority value if non-zero,
	 * otherwise the two-button tip layout. Any view lookup may return null, so each use is
	 * null-checked.
	 */
	public final void buildDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				R.style.AcsDialog);
		
		final TextView titleView, contentView;
		View mTwo;// 两个按钮的
		TextView one;// 单个按钮的
		int resId = R.layout.custom_view_dialog_tip_two_button;
		DialogStyle sessionInfo = null;
		// Launch-time settings from the app config singleton; when they carry session info, it
		// drives the layout and styling below.
		CloudPhoneConfig config = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
		if(null != config && null != config.getSessionInfo()) {
			Log.info(logTag, "customize dialog style by upLayer ");
			sessionInfo = config.getSessionInfo();
			if(0 != sessionInfo.priority) {
				resId = sessionInfo.priority;
			}
		}
		resId = (0 == layoutRes ? resId : layoutRes);
		final View inflate = View.inflate(context, resId, null);

		titleView = inflate
				.findViewById(R.id.sq_cloudplay_msg_dialog_title);
		contentView = inflate
				.findViewById(R.id.sq_cloudplay_msg_dialog_content);
		mTwo = inflate
				.findViewById(R.id.sq_cloudplay_msg_dialog_two_button);// 两按钮的界面
		one = inflate
				.findViewById(R.id.sq_cloudplay_msg_dialog_ok);
		TextView cancel = inflate
				.findViewById(R.id.sq_cloudplay_msg_dialog_cancel);
		// An empty cancel or confirm text selects single-button mode: the two-button row is
		// hidden, the ok view shown, and the ok view becomes confirmButton; only when both texts
		// are non-empty is the two-button row used.
		if (TextUtils.isEmpty(cancelText) || TextUtils.isEmpty(confirmText)) {
			if(null != mTwo) {
				mTwo.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(mTwo, View.GONE);
			}
			if(null != one) {
				one.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(one, View.VISIBLE);
			}
			confirmButton = inflate
					.findViewById(R.id.sq_cloudplay_msg_dialog_ok);// 单按钮的界面
			if(null != confirmButton && null != sessionInfo) {
				if(!TextUtils.isEmpty(sessionInfo.okTextColor)) {
					// Color.parseColor throws IllegalArgumentException for a string it cannot
					// parse.
					confirmButton.setTextColor(Color.parseColor(sessionInfo.okTextColor));
				}
				if(0 < sessionInfo.buttonTextSize) {
					// Configured sizes are in dp and converted to pixels here, so they are applied
					// with COMPLEX_UNIT_PX to avoid a second scaling.
					confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(context, sessionInfo.buttonTextSize));
				}
			}
		} else {
			if (mTwo != null) {
				mTwo.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(mTwo, View.VISIBLE);
			}
			if (one != null) {
				one.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(one, View.GONE);
			}
			confirmButton = inflate
					.findViewById(R.id.sq_cloudplay_msg_dialog_confirm);
			if(null != confirmButton && null != sessionInfo) {
				if(!TextUtils.isEmpty(sessionInfo.confirmTextColor)) {
					confirmButton.setTextColor(Color.parseColor(sessionInfo.confirmTextColor));
				}
				if(0 < sessionInfo.buttonTextSize) {
					confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(context, sessionInfo.buttonTextSize));
				}
			}
			if(null != cancel && null != sessionInfo) {
				if(!TextUtils.isEmpty(sessionInfo.cancelTextColor)) {
					cancel.setTextColor(Color.parseColor(sessionInfo.cancelTextColor));
				}
				if(0 < sessionInfo.buttonTextSize) {
					cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(context, sessionInfo.buttonTextSize));
				}
			}
		}
		countDownView = inflate.findViewById(R.id.sq_cloudplay_msg_dialog_count_down);
		
		ViewGroup parent = inflate.findViewById(R.id.parent);
		
		if(null != sessionInfo) {
			if(null != titleView) {
				if(!TextUtils.isEmpty(sessionInfo.titleTextColor)) {
					titleView.setTextColor(Color.parseColor(sessionInfo.titleTextColor));
				}
				if(0 < sessionInfo.titleTextSize) {
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(context, sessionInfo.titleTextSize));
				}
			}
			if(null != contentView) {
				if(!TextUtils.isEmpty(sessionInfo.contentTextColor)) {
					contentView.setTextColor(Color.parseColor(sessionInfo.contentTextColor));
				}
				if(0 < sessionInfo.contentTextSize) {
					contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(context, sessionInfo.contentTextSize));
				}
			}
			// A non-empty configured title replaces the caller's title; otherwise the caller's
			// title stays.
			String buffer = (TextUtils.isEmpty(sessionInfo.title) ? title :
				sessionInfo.title);
			if (!TextUtils.isEmpty(buffer)) {
				title = buffer;
			}
		}
		
		// A tap on the content area acts as cancel only when cancelable: the dialog is dismissed
		// and the cancel listener, if set, is called.
		inflate.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				if (!isCancelable()) {
					return;
				}
				getDialog().dismiss();
				if (null == getCancelListener()) {
					return;
				}
				getCancelListener().onClick(getDialog());
			}

		});

		// A custom view takes over the container, and the buttons, message and title texts are
		// then left unset.
		if (null != customView && null != parent) {
			parent.removeAllViews();
			// A View can have only one parent, so it is detached from any earlier dialog first;
			// addView would throw otherwise.
			if(null != customView.getParent()) {
				ViewGroup group = (ViewGroup) customView.getParent();
				group.removeView(customView);
			}
			parent.addView(customView);
		} else {
			
			if (cancel != null) {
				cancel.setText(cancelText);
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						// Dismiss runs before the listener, so the listener receives an already
						// dismissed dialog.
						getDialog().dismiss();
						if (null == getCancelListener()) {
							return;
						}
						getCancelListener().onClick(getDialog());
					}
				});
			}
			if (confirmButton != null) {
				confirmButton.setText(confirmText);
				confirmButton.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						getDialog().dismiss();
						if (null == getConfirmListener()) {
							return;
						}
						getConfirmListener().onClick(getDialog());
					}
				});
			}
			if (contentView != null) {
				contentView.setText(message);
			}
			if (titleView != null) {
				// An empty title falls back to the dialog_title string resource.
				titleView
						.setText(TextUtils.isEmpty(title) ? context
								.getResources().getText(R.string.dialog_title)
									: title);

			}
			if (confirmButton != null) {
				confirmButton.setText(confirmText);
			}
		}

		builder.setView(inflate);

		// Controls back-key cancel on both builder and dialog; the same flag gates the
		// content-area tap handler above.
		builder.setCancelable(cancelable);
		dialog = builder.create();
		dialog.setCancelable(cancelable);
		
		// Transparent window background so only the inflated layout's own background shows.
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Non-focusable until show() clears the flag, so the window does not take focus before
		// immersive mode is set on it.
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (null != getDismissListener()) {
					getDismissListener().onDismiss(dialog);
				}
				// After each dismissal, immersive mode is reapplied to the host Activity window,
				// or to the dialog window when the context is not an Activity.
				com.zallevan.client.utils.Utils
						.setImmersiveMode(getContext() != null
								&& getContext() instanceof Activity ? ((Activity) getContext())
								.getWindow() : getDialog().getWindow());
			}
		});
	}

	private ButtonListener getCancelListener() {
		return cancelListener;
	}

	private boolean isCancelable() {
		return cancelable;
	}

	private Context getContext() {
		return context;
	}

	private AlertDialog getDialog() {
		return dialog;
	}

	private DialogInterface.OnDismissListener getDismissListener() {
		return dismissListener;
	}

	private ButtonListener getConfirmListener() {
		return confirmListener;
	}
}
