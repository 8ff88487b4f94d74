/*
 * Shows a remote video stream in a fragment, binds it to a PlayerDaemon handed in from outside,
 * and sends every UI event through one Handler. onCreate makes uiHandler. onViewCreated picks a
 * surface or texture view, builds the dialogs, reads the display flags from preferences and queues
 * the first title and profile messages. bindPlayer gives the player that handler and view.
 * handleMessage acts on each message id and then forwards it to an optional external callback.
 * Layout changes either stretch the view or centre it at a fitted size, and update the touch
 * coordinate size. Pausing arms an idle timeout that resuming cancels, and remote touch and key
 * input from PlayerBackend is replayed on the player view.
 */
package com.cylara.acsdk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.media.MediaHelper;
import com.sq.sdk.zennorio.R;

import zennorio.monitor.perf.PlatformHelper;
import zennorio.monitor.perf.MessageDispatcher;
import zennorio.sdk.core.player.PlayerDaemon;

import org.json.JSONObject;

import app.common.util.Logs;
import qsch.for_.sq.sq.ConfigSetters;
import qsch.for_.sq.sq.PlayerBackend;
import app.media.stream.module.FilterManager;

@Instrumented
public final class PlayerFragment extends Fragment implements Handler.Callback, View.OnClickListener, View.OnLayoutChangeListener, AdapterView.OnItemSelectedListener {
	/**
	 * Reads the flag live from preferences on each call and falls back to false when initialize
	 * was never called.
	 */
	public static boolean activityAutoRotate() {
		return PlatformHelper.getPreferences().getBoolean("activityAutoRotate", false);
	}

	/**
	 * apply() writes in the background, but the in-memory preferences update at once.
	 * onViewCreated reads four of these flags, so they only affect fragments whose view is created
	 * after this call. The auto-rotate flag is also read live by changeActivityOrientation.
	 */
	public static void initialize(boolean activityAutoRotate, boolean enableAlert, boolean enableStretch, boolean enableSoftInput, boolean enableProgressBar) {
		SharedPreferences preferences = PlatformHelper.getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("activityAutoRotate", activityAutoRotate);
		editor.putBoolean("fragmentEnableAlert", enableAlert);
		editor.putBoolean("fragmentEnableStretch", enableStretch);
		editor.putBoolean("fragmentEnableSoftInput", enableSoftInput);
		editor.putBoolean("fragmentEnableProgressBar", enableProgressBar);
		editor.apply();
	}

	/**
	 * Called from this fragment's onResume and onPause, before any of its player handling.
	 */
	public interface FragmentListener {
		void onResume();

		void onPause();
	}

	/**
	 * Receives View.VISIBLE or View.GONE from showProgressBar.
	 */
	public interface OnProgressBarListener {
		void onProgressBarVisible(int visibility);
	}

	/**
	 * This is not a Fragment override, so the host activity must call it. It needs onViewCreated
	 * to have run, because playerView is assigned there.
	 */
	public void dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				// Volume keys are not forwarded to the player view
				break;
			default:
				playerView.dispatchKeyEvent(event);
				break;
		}
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		Logs.info(logTag, "-- onActivityCreated --");
		super.onActivityCreated(savedInstanceState);
		setRetainInstance(true);    // Keep this fragment across configuration changes
		// The settings fragment lives in the same fragment manager. It is detached from this
		// fragment and hidden until a long press on the detail text shows it again.
		settingsFragment = (SettingsFragment) getFragmentManager().findFragmentById(R.id.fragment_settings);
		if (settingsFragment != null) {
			settingsFragment.setPlayerFragment(null);
			getFragmentManager().beginTransaction().hide(settingsFragment).commit();
		}
		// Because the instance is retained, the player outlives a configuration change while
		// playerView is replaced by the new view. Rebinding here points the player at the current
		// view.
		if (player != null) {
			player.bindView(playerView);
		}
	}

	public void onAttach(Context context) {
		Logs.info(logTag, "-- onAttach --");
		super.onAttach(context);
		if (context instanceof View.OnClickListener) {
		}
	}

	@Override
	@Instrumented
	public void onClick(View source) {
		VdsAgent.onClick(this, source);
		int id = source.getId();
		if (id == R.id.btnReboot) {
			// Passing true makes showDialog replace the message and show the confirm dialog even
			// if it is already on screen.
			showConfirm(getString(R.string.reboot_or_not), rebootListener, true);
		} else if (id == R.id.btnHome) {
			AcsInputEx.sendKeyTap(KeyEvent.KEYCODE_HOME);
		} else if (id == R.id.btnBack) {
			AcsInputEx.sendKeyTap(KeyEvent.KEYCODE_BACK);
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		View view = getView();
		if (view != null) {
			View panel = view.findViewById(R.id.layout_debug_panel);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) panel.getLayoutParams();
			// Clears the debug panel's left and top margins and keeps its right and bottom
			// margins.
			params.setMargins(0, 0, params.rightMargin, params.bottomMargin);
			panel.setLayoutParams(params);
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		Logs.info(logTag, "-- onCreate --");
		super.onCreate(savedInstanceState);
		// The handler runs on the thread that calls onCreate and uses this fragment as its
		// callback, so every handleMessage case runs there. With a retained instance this runs
		// once, and the handler survives rotation.
		uiHandler = new Handler(this);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logs.info(logTag, "-- onCreateView --");
		return inflater.inflate(R.layout.fragment_player, container, false);
	}

	public void onDestroy() {
		Logs.info(logTag, "-- onDestroy --");
		// Teardown order: listeners are dropped, remote input is unregistered, and the player is
		// unbound and stopped before the message queue is cleared.
		super.onDestroy();
		externalCallback = null;
		fragmentListener = null;
		progressBarListener = null;
		PlayerBackend.getInstance().setCtrlCallback(null);
		if (player != null) {
			player.bindView(null);
			player.stopPlayback();
			player.setUiHandler(null);
		}
		if (uiHandler != null) {
			// A null token removes every pending message, including the delayed pause and loading
			// timeouts, the one-second time update and any delayed progress-bar show.
			uiHandler.removeCallbacksAndMessages(null);
			uiHandler = null;
		}
	}

	public void onDestroyView() {
		Logs.info(logTag, "-- onDestroyView --");
		super.onDestroyView();
		// The dialogs and toast were built on the old view's context, so they go with the view.
		// onViewCreated creates new ones.
		if (alertDialog != null) {
			alertDialog.cancel();
			alertDialog = null;
		}
		if (confirmDialog != null) {
			confirmDialog.cancel();
			confirmDialog = null;
		}
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		View view = getView();
		if (view != null) {
			view.removeOnLayoutChangeListener(this);
		}
	}

	public void onDetach() {
		Logs.info(logTag, "-- onDetach --");
		super.onDetach();
	}

	// Interface of AdapterView.OnItemSelectedListener
	@Override
	@Instrumented
	public void onItemSelected(AdapterView<?> parent, View view, int position, final long id) {
		// Instrumentation hook; it does not affect the selection.
		VdsAgent.onItemSelected(this, parent, view, position, id);
		// The spinner position is passed as the profile group index without mapping.
		PlayerBackend.getInstance().setProfileGroup(position);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this, hidden);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
	}

	@Override
	public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// The container size comes from the bounds. Layout only happens when it differs from the
		// recorded size: for example 1080x1920 changing to 1920x1080 calls layoutPlayer(1920,
		// 1080), while a pass with an unchanged size does nothing.
		int width = right - left;
		int height = bottom - top;
		if (width != videoWidth || height != videoHeight) {
			Configuration config = getResources().getConfiguration();
			Logs.infoFormat(logTag, "-- onLayoutChange(%d) -- (%d,%d) -> (%d,%d)", config.orientation,
					oldRight - oldLeft, oldBottom - oldTop, width, height);
			videoWidth = width;
			videoHeight = height;
			layoutPlayer(width, height);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	public void onPause() {
		VdsAgent.onFragmentPause(this);
		Logs.info(logTag, "-- onPause --");
		super.onPause();
		if (fragmentListener != null) {
			fragmentListener.onPause();
		}
		PlayerBackend.getInstance().setCtrlCallback(null);
		// Only a playing player is paused. The timeout comes from appIdleTimeout, default 180000
		// ms (three minutes). If onResume has not removed it by then, UIERR_PAUSE_TIMEOUT makes
		// the player show the background-timeout error.
		if (uiHandler != null && player != null && player.isPlaying()) {
			player.pause(true);
			uiHandler.sendEmptyMessageDelayed(UIERR_PAUSE_TIMEOUT, PlatformHelper.getPreferences().getInt("appIdleTimeout", 180000));
		}
	}

	public void onResume() {
		VdsAgent.onFragmentResume(this);
		Logs.info(logTag, "-- onResume --");
		super.onResume();
		if (fragmentListener != null) {
			fragmentListener.onResume();
		}
		// The progress bar is only requested after 1000 ms. A frame report with arg1 > 0 within
		// that window hides it and cancels the pending show.
		showProgressBar(true, 1000);
		if (uiHandler != null) {
			// Cancels the idle timeout armed in onPause, whether or not it was armed.
			uiHandler.removeMessages(UIERR_PAUSE_TIMEOUT);
		}
		if (player != null && player.isPlaying()) {
			player.pause(false);
			// Remote input is re-registered only when the player is still playing, so a stopped
			// player stays without remote input after resume.
			PlayerBackend.getInstance().setCtrlCallback(ctrlCallback);
			// qmax is passed as the packed display mode that changeActivityOrientation splits into
			// producer and consumer bytes.
			changeActivityOrientation(getActivity(), player.getMediaInfo().qmax);
		}
		if (playerView instanceof TextureView) {
			// Only texture-backed playback is re-laid out here. It reuses the size recorded by
			// onLayoutChange instead of measuring again.
			layoutPlayer(videoWidth, videoHeight);
		}
	}

	public void onStart() {
		Logs.info(logTag, "-- onStart --");
		super.onStart();
		// onStart runs after onViewCreated, so this overrides the preference read there. Nothing
		// in this class sets it back to true until the next onViewCreated.
		if (PlatformHelper.getPerfSettings().getMediaPerf().playbackOnly) {
			progressBarEnabled = false;
		}
		// Forces the time-update loop to fetch the producer version again.
		debugInfo = null;   // Clear the old information
	}

	public void onStop() {
		Logs.info(logTag, "-- onStop --");
		super.onStop();
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		Logs.info(logTag, "-- onViewCreated --");

		View surfaceView = view.findViewById(R.id.surfaceView);
		View textureView = view.findViewById(R.id.textureView);

		// Feature values 101 and 106 select the surface view. Any other value selects the texture
		// view, and the unused view is set to GONE.
		if (FilterManager.getVideoPlayFeature() == 101 || FilterManager.getVideoPlayFeature() == 106) {
			playerView = surfaceView;
			surfaceView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(surfaceView, View.VISIBLE);
			textureView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(textureView, View.GONE);
		} else {
			playerView = textureView;
			surfaceView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(surfaceView, View.GONE);
			textureView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(textureView, View.VISIBLE);
			// When alpha is enabled the texture view starts fully transparent, otherwise opaque.
			textureView.setAlpha(FilterManager.isAlphaEnabled() ? 0.0f : 1.0f);
		}
		playerView.setKeepScreenOn(true);

		// Fragment's views:
		titleText = view.findViewById(R.id.tvTitle);
		// Long presses on the title and profile texts open the producer and consumer info dialogs.
		profileText = view.findViewById(R.id.tvProfile);
		networkText = view.findViewById(R.id.tvNetwork);
		detailText = view.findViewById(R.id.tvDetail);
		loadingText = view.findViewById(R.id.tvLoading);
		softInputView = view.findViewById(R.id.softInputView);
		progressBarLayout = view.findViewById(R.id.layout_progbar);

		titleText.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				showProducerDialog();
				return true;    // Stop further processing
			}
		});
		profileText.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				showConsumerDialog();
				return true;    // Stop further processing
			}
		});
		// Shows the hidden settings fragment and hands it this fragment; onActivityCreated hid it
		// and handed it null.
		detailText.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (settingsFragment != null) {
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					FragmentTransaction fragmentTransaction = transaction.show(settingsFragment);
					VdsAgent.onFragmentShow(transaction, settingsFragment, fragmentTransaction);
					fragmentTransaction.commit();
					settingsFragment.setPlayerFragment(PlayerFragment.this);
				}
				return true;    // Stop further processing
			}
		});
		view.findViewById(R.id.btnReboot).setOnClickListener(this);
		view.findViewById(R.id.btnHome).setOnClickListener(this);
		view.findViewById(R.id.btnBack).setOnClickListener(this);
		Spinner spinner = view.findViewById(R.id.spinnerProfiles);
		spinner.setOnItemSelectedListener(this);

		// One builder makes both dialogs. The Cancel button is added after alertDialog is created,
		// so only confirmDialog has it. Neither dialog can be cancelled by back or an outside tap,
		// and each show replaces the positive listener.
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
		dialogBuilder.setTitle(R.string.info);
		dialogBuilder.setPositiveButton(R.string.ok, null);
		dialogBuilder.setCancelable(false);
		alertDialog = dialogBuilder.create();
		dialogBuilder.setNegativeButton(R.string.cancel, null);
		confirmDialog = dialogBuilder.create();
		// The toast starts with empty text.
		toast = Toast.makeText(view.getContext(), "", Toast.LENGTH_SHORT);

		view.addOnLayoutChangeListener(this);
		// Zeroing the recorded size makes the first onLayoutChange always lay out. A frameVisible
		// of -1 means no frame state yet, so a first report of 0 arms the loading timeout.
		videoWidth = videoHeight = 0;
		frameVisible = -1;

		SharedPreferences preferences = PlatformHelper.getPreferences();
		// Defaults when initialize was never called: alerts and progress bar on, stretch and soft
		// input off.
		alertEnabled = preferences.getBoolean("fragmentEnableAlert", true);
		stretchEnabled = preferences.getBoolean("fragmentEnableStretch", false);
		softInputEnabled = preferences.getBoolean("fragmentEnableSoftInput", false);
		progressBarEnabled = preferences.getBoolean("fragmentEnableProgressBar", true);
		autoRotate = activityAutoRotate();
		Logs.info(logTag, "enableAlert = " + alertEnabled);
		Logs.info(logTag, "enableStretch = " + stretchEnabled);
		Logs.info(logTag, "enableSoftInput = " + softInputEnabled);
		Logs.info(logTag, "enableProgressBar = " + progressBarEnabled);
		Logs.info(logTag, "autoRotate = " + autoRotate);
		// Must run after loadingText is found, since setProgressBar writes into it.
		setProgressBar(getString(R.string.loading), progressListener);

		// These are queued rather than handled inline, so they run after onViewCreated returns.
		// They rely on uiHandler from onCreate.
		uiHandler.sendEmptyMessage(MSGID_UI_NETCFG_CHANGED);
		// If the stored profile is not JSON of the expected shape, the handler's catch leaves the
		// profile text as it is.
		uiHandler.sendMessage(Message.obtain(null, MSGID_UI_PROFILE_CHANGED, preferences.getString("playerProfile", "")));
	}

	public void setCallback(Handler.Callback callback) {
		// After its own handling, handleMessage passes every message, including ids it does not
		// handle, to this callback and returns its result.
		externalCallback = callback;
	}

	public void setFragmentListener(FragmentListener l) {
		fragmentListener = l;
	}

	public void setProgressBar(String text, OnProgressBarListener l) {
		// Needs the view to exist. The listener decides how visibility is applied;
		// progressListener toggles the built-in layout.
		loadingText.setText(text);
		progressBarListener = l;
	}

	public void enableStretch(boolean enable) {
		SharedPreferences.Editor editor = PlatformHelper.getPreferences().edit();
		// commit() writes synchronously. No relayout happens here; the new mode applies at the
		// next layoutPlayer call.
		stretchEnabled = enable;
		editor.putBoolean("fragmentEnableStretch", enable);
		editor.commit();
	}

	/**
	 * Any argument that is not a PlayerDaemon, including null, unbinds the current player.
	 */
	public final void bindPlayer(Object object) {
		Logs.info(logTag, "-- bindPlayer --" + object);
		if (object instanceof PlayerDaemon) {
			// The handler is set before the view is bound. A new PlayerDaemon replaces the old one
			// without unbinding it.
			player = (PlayerDaemon) object;
			player.setUiHandler(uiHandler);
			player.bindView(playerView);
		} else if (player != null) {
			player.bindView(null);
			player.setUiHandler(null);
			player = null;
		}
	}

	public final PlayerDaemon getPlayer() {
		return player;
	}

	/**
	 * isShown is also false when an ancestor is hidden, so this toggles to VISIBLE in that case.
	 * Removing UPDATETIME before posting it keeps a single one-second loop.
	 */
	public void triggerDebugPanel() {
		View contentView = getView();
		View layer = contentView.findViewById(R.id.layout_debug_panel);
		int visibility = layer.isShown() ? View.GONE : View.VISIBLE;
		layer.setVisibility(visibility);
		VdsAgent.onSetViewVisibility(layer, visibility);
		if (layer.getVisibility() == View.VISIBLE) {
			uiHandler.removeMessages(MSGID_UI_UPDATETIME);
			uiHandler.sendEmptyMessage(MSGID_UI_UPDATETIME);
		}
	}

	public void triggerSoftInput() {
		softInputView.toggle();
	}

	public void triggerVirkeyLayout() {
		View contentView = getView();
		View layer = contentView.findViewById(R.id.layout_virkey);
		// Toggles the virtual key layer the same way as the debug panel, without side effects.
		int visibility = layer.isShown() ? View.GONE : View.VISIBLE;
		layer.setVisibility(visibility);
		VdsAgent.onSetViewVisibility(layer, visibility);
	}

	// Interface of Handler.Callback
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSGID_UI_NETCFG_CHANGED:
				AcsConfigEx.AcsCfgNetwork networkSettings = AcsConfigEx.getNetwork();
				// Title format is address,audioPort(aSockType),videoPort(vSockType),mtu.
				titleText.setText(String.format("%s,%d(%s),%d(%s),%d", networkSettings.address, networkSettings.audioPort, networkSettings.aSockType,
						networkSettings.videoPort, networkSettings.vSockType, networkSettings.mtu));
				break;
			case MSGID_UI_PROFILE_CHANGED:
				try {
					final JSONObject root = new JSONObject((String) msg.obj);
					// Expects the path player.profile.video. A missing key or a non-string obj
					// throws and is ignored.
					final String video = root.getJSONObject("player").getJSONObject("profile").getString("video");
					profileText.setText(video);
				} catch (Exception e) {
					// Ignore
				}
				break;
			case MSGID_UI_UPDATETIME:
				// Re-posts itself every 1000 ms only while a player and handler exist and the
				// detail text is visible. Otherwise the loop ends until triggerDebugPanel starts
				// it again.
				if (player != null && uiHandler != null) {
					if (detailText.getVisibility() == View.VISIBLE) {
						if (TextUtils.isEmpty(debugInfo)) {
							debugInfo = AcsConfigEx.getProducerVersion();
						}
						detailText.setText(player.getElapsedTime() + " " + debugInfo);
						uiHandler.sendEmptyMessageDelayed(MSGID_UI_UPDATETIME, 1000);
					}
				}
				break;
			case MSGID_UI_LOGDETAIL:
				String networkInfo = (String) msg.obj;
				// Drops everything from the last ", raw" on: "rtt 20, raw 512" becomes "rtt 20". A
				// match at index 0 leaves the text whole.
				int index = networkInfo.lastIndexOf(", raw");
				if (index > 0) {
					networkInfo = networkInfo.substring(0, index);
				}
				networkText.setText(networkInfo);
				break;
			case MSGID_UI_FRAME_CHANGED:
				// With no player this counts as paused. arg1 == 0 means no frame is showing.
				boolean paused = (player != null) ? player.isPaused() : true;
				Logs.info(logTag, "MSGID_UI_FRAME_CHANGED(" + player + ", " + uiHandler + ") " + msg.arg1 +
						", paused=" + paused + ", mFrameVisible=" + frameVisible);
				if (uiHandler != null) {
					if (paused == false) {
						// A change to 0 from any other state, including the initial -1, arms a 10
						// s loading timeout; a positive count cancels it. A repeated 0 does not
						// re-arm it, so the timeout counts from the first 0. While paused the
						// timeout is cancelled and frameVisible is not updated.
						if (msg.arg1 == 0 && frameVisible != 0) {
							uiHandler.removeMessages(UIERR_LOADING_TIMEOUT);
							uiHandler.sendEmptyMessageDelayed(UIERR_LOADING_TIMEOUT, 10000);
						} else if (msg.arg1 > 0) {
							uiHandler.removeMessages(UIERR_LOADING_TIMEOUT);
						}
						frameVisible = msg.arg1;
					} else {
						uiHandler.removeMessages(UIERR_LOADING_TIMEOUT);
					}
				}
				// Runs even while paused: no frame schedules the bar after 1 s, and a frame hides
				// it at once.
				showProgressBar(msg.arg1 == 0, 1000);
				break;
			case MSGID_UI_FIRST_FRAME:
				Logs.info(logTag, "MSGID_UI_FIRST_FRAME(" + player + ", " + uiHandler + ")");
				if (player != null) {
					// Binds the view again once the first frame arrives, then lays out with the
					// current content size.
					player.bindView(playerView);
				}
				relayoutPlayer();
				break;
			case MSGID_UI_DISPLAY_CHANGED:
				Logs.info(logTag, "MSGID_UI_DISPLAY_CHANGED(" + player + ", " + uiHandler + ") " +
						msg.arg1 + ", mAutoRotate=" + autoRotate);
				// Orientation is requested first so the relayout uses the resulting size.
				changeActivityOrientation(getActivity(), msg.arg1);
				relayoutPlayer();
				break;
			case MSGID_UI_TOUCH:
				try {
					AcsInput.TouchSample sample = (AcsInput.TouchSample) msg.obj;
					// The event is recycled after dispatch; a wrong obj type lands in the ignored
					// catch.
					MotionEvent event = sample.toMotionEvent();
					playerView.dispatchTouchEvent(event);
					event.recycle();
				} catch (Exception e) {
					// Ignore
				}
				break;
			case MSGID_UI_KEYSTATE:
				try {
					AcsInput.KeySample sample = (AcsInput.KeySample) msg.obj;
					playerView.dispatchKeyEvent(sample.toKeyEvent());
				} catch (Exception e) {
					// Ignore
				}
				break;
			case MSGID_UI_TERMINATE:
				Logs.info(logTag, "MSGID_UI_TERMINATE(" + player + ", " + uiHandler + ") " + msg.obj);
				// Shows the message with the retry listener, so OK stops playback and posts
				// MSGID_UI_RETRY.
				showAlert((String) msg.obj, retryListener);
				break;
			case MSGID_UI_SHOW_INPUTCHOOSER:
				try {
					final JSONObject misc = new JSONObject((String) msg.obj);
					// Reads message from the JSON in obj, with an empty string when it is absent.
					// The confirm is forced on screen even if one is already showing.
					showConfirm(misc.optString("message"), retryListener, true);
				} catch (Exception e) {
					// Ignore
				}
				break;
			case MSGID_UI_SHOW_SOFTINPUTVIEW:
				// Ignored unless soft input was enabled in preferences.
				if (softInputEnabled) {
					softInputView.setInputVisible(true);
				}
				break;
			case MSGID_UI_HEIGHT_CHANGED:
				relayoutPlayer();
				break;
			case UIERR_PAUSE_TIMEOUT:
				Logs.info(logTag, "UIERR_PAUSE_TIMEOUT(" + player + ", " + uiHandler + ")");
				if (player != null) {
					// msg.what doubles as the error code passed to the player.
					player.showError(msg.what, R.string.background_timeout);
				}
				break;
			case UIERR_LOADING_TIMEOUT:
				Logs.info(logTag, "UIERR_LOADING_TIMEOUT(" + player + ", " + uiHandler + ")");
				if (player != null) {
					player.showError(msg.what, R.string.poor_network);
				}
				break;
			// Fired by the delayed post in showProgressBar; timeout 0 shows the bar immediately.
			case MSGID_UI_PROGRESS_SHOW:
				showProgressBar(true, 0);
				break;
		}
		// Without an external callback every message counts as handled.
		return externalCallback != null ? externalCallback.handleMessage(msg) : true;
	}

	/**
	 * Posting into uiHandler moves sample handling onto the handler's thread. Samples are dropped
	 * once onDestroy has cleared the handler.
	 */
	public final AcsPlayer.CtrlCallback ctrlCallback = new AcsPlayer.CtrlCallback() {
		@Override
		public void onTouch(AcsInput.TouchSample sample) {
			if (uiHandler != null) {
				// The touch sample is adjusted before it is queued for dispatch on the player
				// view.
				AcsInput.adjustTouchSample(sample);
				uiHandler.sendMessage(Message.obtain(null, MSGID_UI_TOUCH, sample));
			}
		}

		@Override
		public void onKey(AcsInput.KeySample sample) {
			if (uiHandler != null) {
				uiHandler.sendMessage(Message.obtain(null, MSGID_UI_KEYSTATE, sample));
			}
		}
	};

	/**
	 * MSGID_UI_RETRY has no case in handleMessage, so only the external callback acts on it.
	 */
	public final DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(DialogInterface dialog, int which) {
			VdsAgent.onClick(this, dialog, which);
			if (player != null) {
				player.stopPlayback();
			}
			uiHandler.sendEmptyMessage(MSGID_UI_RETRY);
		}
	};

	public final DialogInterface.OnClickListener rebootListener = new DialogInterface.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(DialogInterface dialog, int which) {
			VdsAgent.onClick(this, dialog, which);
			// The reboot request is sent before playback stops.
			MessageDispatcher.sendReboot();
			if (player != null) {
				player.stopPlayback();
			}
		}
	};

	/**
	 * Default progress-bar listener installed by onViewCreated.
	 */
	public final PlayerFragment.OnProgressBarListener progressListener = new PlayerFragment.OnProgressBarListener() {
		@Override
		public void onProgressBarVisible(int visibility) {
			progressBarLayout.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(progressBarLayout, visibility);
		}
	};

	public final void applyTextureTransform(int videoW, int videoH) {
		// The matrix is set only for a texture view with a bound player, when stretching is
		// supported and the feature value is 102. Otherwise the existing transform is kept.
		if (playerView instanceof TextureView && player != null && PlatformHelper.getPerfSettings().getMediaPerf().stretchSupported) {
			if (FilterManager.getVideoPlayFeature() == 102) {
				TextureView textureView = (TextureView) playerView;
				Matrix matrix = MediaHelper.getTextureTransform(player.getMediaInfo(), autoRotate, videoW, videoH);
				textureView.setTransform(matrix);
			}
		}
	}

	public void changeActivityOrientation(Activity activity, int displayMode) {
		// Reads the auto-rotate preference live, unlike the autoRotate field. Negative modes are
		// skipped.
		if (activityAutoRotate() && displayMode >= 0 && player != null) {
			// Bits 8 to 15 hold the producer orientation and bits 0 to 7 the consumer: 0x0102
			// gives producer 1 and consumer 2.
			int producer = (displayMode >> 8) & 0xFF;
			int consumer = displayMode & 0xFF;
			int newValue = MediaHelper.nativeGetActivityOrientation(consumer, producer);
			String consumerName = MediaHelper.consumerOrientationName(consumer);
			String producerName = MediaHelper.producerOrientationName(producer);
			String newName = MediaHelper.activityOrientationName(newValue);
			Logs.info(logTag, "nativeGetActivityOrientation(" + consumer + ":" + consumerName + ", " + producer + ":" + producerName + ") = "
					+ newValue + ":" + newName);
			activity.setRequestedOrientation(newValue);
		}
	}

	public final void layoutPlayer(int containerWidth, int containerHeight) {
		if (stretchEnabled) {
			stretchToParent();
		} else {
			centerInParent(containerWidth, containerHeight);
		}
	}

	/**
	 * Uses the current content view size rather than the size recorded by onLayoutChange.
	 */
	public final void relayoutPlayer() {
		View contentView = getView();
		if (contentView != null) {
			layoutPlayer(contentView.getWidth(), contentView.getHeight());
		} else {
			Logs.warn(logTag, "getView() = " + contentView);
		}
	}

	public final void showAlert(String message, DialogInterface.OnClickListener onClickListener) {
		if (alertEnabled) {
			showAlertDialog(message, onClickListener);
		} else if (dialogFallbackEnabled && onClickListener != null) {
			onClickListener.onClick(null, 0);
		}
	}

	public final void showAlertDialog(String message, DialogInterface.OnClickListener onClickListener) {
		// A dialog already on screen keeps its message and listener; the new alert is dropped.
		if (alertDialog != null && alertDialog.isShowing() == false) {
			alertDialog.setMessage(message);
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.ok), onClickListener);
			AlertDialog target = alertDialog;
			target.show();
			VdsAgent.showDialog(target);
		}
	}

	public final void showConfirm(String message, DialogInterface.OnClickListener onClickListener, boolean result) {
		if (alertEnabled) {
			showDialog(message, onClickListener, result);
		} else if (dialogFallbackEnabled && onClickListener != null) {
			onClickListener.onClick(null, 0);
		}
	}

	public final void showConsumerDialog() {
		String info = AcsConfigEx.nativeMakeConsumer();
		showAlertDialog(info, null);
	}

	public final void showDialog(String message, DialogInterface.OnClickListener onClickListener, boolean result) {
		// result true re-shows the dialog with the new message and listener even when it is
		// visible; false behaves like showAlertDialog.
		if (confirmDialog != null && (result || confirmDialog.isShowing() == false)) {
			confirmDialog.setMessage(message);
			confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.ok), onClickListener);
			AlertDialog target = confirmDialog;
			target.show();
			VdsAgent.showDialog(target);
		}
	}

	public final void showProducerDialog() {
		showAlertDialog(AcsConfigEx.nativeGetPushProducer(), null);
	}

	/**
	 * Fills the parent. The transform and touch size use the recorded container size, which match
	 * parent when both fill it.
	 */
	public final void stretchToParent() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		Logs.infoFormat(logTag, "setLayoutParams(%d, %d)", layoutParams.width, layoutParams.height);
		playerView.setLayoutParams(layoutParams);
		applyTextureTransform(videoWidth, videoHeight);
		AcsInput.setViewSize(videoWidth, videoHeight);
	}

	public final void centerInParent(int containerWidth, int containerHeight) {
		Logs.info(logTag, "-- centerInParent(" + containerWidth + "," + containerHeight + ") --");
		MediaInfo mi = (player != null) ? player.getMediaInfo() : null;
		// Without a bound player or with orientation 0 or below, the layout params stay unchanged.
		if (mi == null || mi.orientation <= 0) {
			return;
		}
		int aspectRatio = ConfigSetters.getFrameAspect();
		Point point = MediaInfo.fitAspect(aspectRatio, containerWidth, containerHeight, 0);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
		// The larger fitted side becomes the width when auto-rotate is on and orientation is not
		// 1; otherwise it becomes the height. If fitAspect returned (1080, 608), the first case
		// gives 1080x608 and the second 608x1080.
		if (autoRotate && mi.orientation != 1) {
			lp.width = Math.max(point.x, point.y);
			lp.height = Math.min(point.x, point.y);
		} else {
			lp.width = Math.min(point.x, point.y);
			lp.height = Math.max(point.x, point.y);
		}
		// The rule is added on every call and stays set if stretch mode is turned on later.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		Logs.info(logTag, "frameAspect=" + aspectRatio + ", orientation=" + mi.orientation + ", " +
				"mAutoRotate=" + autoRotate + ", setLayoutParams(" + lp.width + "," + lp.height + ")");
		playerView.setLayoutParams(lp);
		// The texture transform and touch coordinate size follow the computed size.
		applyTextureTransform(lp.width, lp.height);
		AcsInput.setViewSize(lp.width, lp.height);
	}

	public final void showProgressBar(boolean show, long timeout) {
		// Disabled bar, no listener or no handler makes this a no-op. Every call cancels a pending
		// delayed show.
		if (progressBarEnabled && progressBarListener != null && uiHandler != null) {
			uiHandler.removeMessages(MSGID_UI_PROGRESS_SHOW);
			if (show) {
				// A timeout of 0 or less shows immediately, unless the activity is missing or
				// finishing. A positive timeout schedules MSGID_UI_PROGRESS_SHOW, which calls back
				// with 0.
				if (timeout <= 0) {
					Activity activity = getActivity();
					if (activity != null && activity.isFinishing() == false) {
						Logs.info(logTag, "onProgressBarVisible: VISIBLE");
						progressBarListener.onProgressBarVisible(View.VISIBLE);
					}
				} else {
					uiHandler.sendEmptyMessageDelayed(MSGID_UI_PROGRESS_SHOW, timeout);
				}
			} else {
				Logs.info(logTag, "onProgressBarVisible: GONE");
				progressBarListener.onProgressBarVisible(View.GONE);
			}
		}
	}

	// ---------------------------------------------------------------------
	// Fragment's attributes
	// ----------------------
	public FragmentListener fragmentListener;
	/**
	 * Receives every message after handleMessage's own handling.
	 */
	public Handler.Callback externalCallback;

	public SettingsFragment settingsFragment;
	public AlertDialog alertDialog, confirmDialog;
	public Toast toast;
	/**
	 * alertEnabled and softInputEnabled come from preferences in onViewCreated; stretchEnabled can
	 * also change through enableStretch.
	 */
	public boolean alertEnabled, stretchEnabled, softInputEnabled;

	public View playerView;
	public View progressBarLayout;
	public PlayerFragment.OnProgressBarListener progressBarListener;
	public boolean progressBarEnabled = true;
	public String debugInfo;
	/**
	 * Last container size seen by onLayoutChange, not the video's size.
	 */
	public int videoWidth, videoHeight;
	/**
	 * -1 until the first frame report while not paused, then the last arg1 received while not
	 * paused.
	 */
	public int frameVisible;

	// Fragment's views
	public TextView titleText;
	public TextView profileText;
	public TextView networkText;
	public TextView detailText;
	public TextView loadingText;
	public SoftInputView softInputView;

	// ---------------------------------------------------------------------
	// Player's attributes
	// -------------------
	public final String logTag = "PlayerFragment" + hashCode();
	/**
	 * Null after onDestroy; the paths that may run late check it.
	 */
	public Handler uiHandler;
	public PlayerDaemon player;
	/**
	 * Snapshot of the preference taken in onViewCreated.
	 */
	public boolean autoRotate;

	// -----------------------------------------------------------------
	// Message ids
	// -----------
	private final static int MSGID_UI_RETRY = 1200;
	/**
	 * Ids handled in handleMessage. Those not posted by this class arrive from whatever holds
	 * uiHandler, such as the bound player.
	 */
	private final static int MSGID_UI_NETCFG_CHANGED = 1205;
	private final static int MSGID_UI_PROFILE_CHANGED = 1208;
	private final static int MSGID_UI_LOGDETAIL = 1206;
	private final static int MSGID_UI_FRAME_CHANGED = 1203;
	private final static int MSGID_UI_FIRST_FRAME = 1202;
	private final static int MSGID_UI_DISPLAY_CHANGED = 1204;
	private final static int MSGID_UI_TOUCH = 1216;
	private final static int MSGID_UI_KEYSTATE = 1215;
	private final static int MSGID_UI_TERMINATE = 1201;
	private final static int MSGID_UI_SHOW_INPUTCHOOSER = 1217;
	private final static int MSGID_UI_SHOW_SOFTINPUTVIEW = 1218;
	private final static int MSGID_UI_UPDATETIME = 1207;
	private final static int MSGID_UI_HEIGHT_CHANGED = 1214;
	private final static int MSGID_UI_PROGRESS_SHOW = 1220;
	/**
	 * These two also serve as error codes passed to the player's showError.
	 */
	private final static int UIERR_PAUSE_TIMEOUT = 7000;
	private final static int UIERR_LOADING_TIMEOUT = 7001;

	/**
	 * Static, so it applies to every instance at once.
	 */
	public static boolean dialogFallbackEnabled = false;

	/**
	 * The framework re-creates fragments through a public no-argument constructor.
	 */
	public PlayerFragment() {
	}
}
