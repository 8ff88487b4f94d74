package zennorio.sdk.core.player;

import com.sq.sdk.zennorio.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.AcsCore;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.MediaHelper;

import zennorio.monitor.perf.DeviceProbe;
import zennorio.monitor.perf.PlatformHelper;
import zennorio.monitor.perf.MessageDispatcher;
import zennorio.monitor.perf.PerfSettings;
import zennorio.monitor.perf.PerflogUploader;
import client.device.system.control.SensorControl;
import client.device.system.control.LocationControl;

import java.io.File;

import org.json.JSONObject;

import qsch.for_.callback.ArgsListener;
import qsch.for_.sq.sq.ConfigSetters;
import qsch.for_.sq.sq.PlayerBackend;
import app.media.stream.module.FilterManager;
import app.media.stream.module.MemoryPool;
import sdk.impl.media.codec.CodecBase;
import app.media.stream.module.Receiver;
import app.common.util.AppContext;
import cloud.dortavo.session.media.CameraCaptureListener;
import cloud.dortavo.session.media.StreamSessionListener;
import cloud.dortavo.session.media.StreamStatus;
import cloud.dortavo.session.media.ViewInputListener;
import acs.client.util.DeviceIdentity;
import app.common.util.Logs;
import app.common.util.TaskExecutor;

public class PlayerDaemon implements Handler.Callback, AcsPlayer.PlayCallback, AcsPlayer.RecordCallback {
	public static final String[] STATE_NAMES = {"NONE", "SETUP", "LAUNCH", "PLAYING", "TERMINATE", "RELEASE"};

	private static final String TAG = "AcsPlayerDaemon";

	private final static int MSG_SETUP = 1000;
	private final static int MSG_RELEASE = 1001;

	private final static int MSG_BINDVIEW = 1002;
	private final static int MSG_PAUSE = 1003;
	private final static int MSG_LAUNCH = 1004;
	private final static int MSG_TERMINATE = 1005;
	private final static int MSG_REQ_LOCATION = 1006;

	private final static int MSG_POLL_PING = 1007;
	private final static int MSG_SURFACE_CHANGED = 1008;

	private final static long PING_INTERVAL = 1000;
	private final static int PING_LIMIT = 5;

	public MessageDispatcher messenger;
	public PerflogUploader session;
	public StreamSessionListener playerListener;
	public CameraCaptureListener listener;
	public Handler daemonHandler, uiHandler;
	public int state = 0, lastVSockMode, restartCount;
	public boolean paused;
	public long startTime, terminateTime;

	public int errorCode;


	public final FilterManager videoPipe = new FilterManager();
	public final FilterManager audioPipe = new FilterManager();

	public View boundView;
	public final MediaInfo mediaInfo = new MediaInfo();

	/**
	 * Both handlers forward to audioPipe and return true, so the view consumes every touch and key
	 * event.
	 */
	public final ViewInputListener touchListener = new ViewInputListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			audioPipe.onTouch(view, event);
			return true;
		}

		@Override
		public boolean onKey(View view, KeyEvent event) {
			audioPipe.onKey(view, event);
			return true;
		}
	};


	/**
	 * Boolean options are added only when true. The mime is derived from the "codec" int already
	 * in args.
	 */
	public static Bundle putCodecOptions(int type, Bundle args) {
		PerfSettings.StreamPerf stech = PlatformHelper.getPerfSettings().getMediaPerf();

		if (stech.preLollipop) {
			args.putBoolean("mediaCodecForceSyncMode", stech.preLollipop);
		}

		// channel 2 is the video channel
		if (type == 2) {
			if (stech.disableRotation) {
				args.putBoolean("mediaCodecDisableRotation", stech.disableRotation);
			}
			if (stech.glesYuv) {
				args.putBoolean("GLESYuv", stech.glesYuv);
			}
		}

		args.putString("mime", CodecBase.mapCodecIdToMime(args.getInt("codec")));
		return args;
	}

	/**
	 * Uses fixed codec ids: 61 for channel 1, 31 otherwise. The pull-audio flag is set only when
	 * the cached auth feature matches exactly.
	 */
	public static Bundle putRecordOptions(int type, Bundle args) {
		boolean forceSync = PlatformHelper.getPerfSettings().getMediaPerf().preLollipop;

		if (forceSync) {
			args.putBoolean("mediaCodecForceSyncMode", forceSync);
		}

		// channel 1 is the audio channel
		if (type == 1) {
			String feature = AcsConfig.nativeCacheGet("_auth_feature");
			if (feature != null && feature.equals("szmg_pullAudio")) {
				args.putBoolean("szmg_pullAudio", true);
			}

			args.putString("mime", CodecBase.mapCodecIdToMime(61));
		} else {
			args.putString("mime", CodecBase.mapCodecIdToMime(31));
		}

		return args;
	}


	public void onRelease() {
	}

	/**
	 * Whole seconds since launch as hh:mm:ss, e.g. 3725 s gives 01:02:05.
	 */
	public final String getElapsedTime() {
		long s = (System.currentTimeMillis() - startTime) / 1000L;
		long h = s / 3600L, m = (s - 3600L * h) / 60L;
		s = s % 60;
		return String.format("%02d:%02d:%02d", h, m, s);
	}

	public void handleSurfaceChange(int flags) {
		AcsPlayer.setMtu(flags);
		if (playerListener != null) {
			playerListener.onFinished();
		}
	}

	public final void handleTextMessage(String msg) {
		try {
			JSONObject json = new JSONObject(msg);
			StreamStatus status = new StreamStatus();
			JSONObject data = json.getJSONObject("data");
			status.code = data.getInt("id");
			status.extra = data.getString("uid");
			String encoded = data.getString("text");
			// "text" arrives Base64-encoded and is decoded with the platform default charset.
			status.message = new String(Base64.decode(encoded, Base64.DEFAULT));
			if (playerListener != null) {
				playerListener.onStatsUpdate(status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The UI message is posted only when "shown" is positive.
	 */
	public final void handleShownMessage(String msg) {
		try {
			JSONObject json = new JSONObject(msg);
			int shown = json.getInt("shown");
			if (shown > 0) {
				postUiMessage(Message.obtain(null, 1218));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The profile is persisted only if it has a "player" key; commit writes synchronously before
	 * the UI is told.
	 */
	public final void handlePlayerProfile(String msg) {
		try {
			JSONObject json = new JSONObject(msg);
			if (json.has("player")) {
				PlatformHelper.getPreferences()
						.edit()
						.putString("playerProfile", msg)
						.commit();
				postUiMessage(Message.obtain(null, 1208, msg));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void showError(int code, int msgId) {
		reportError(code, AppContext.getContext().getString(msgId));
	}

	/**
	 * Only type 2 is uploaded, and only the first ';'-separated path when several are given.
	 */
	public final void saveRecordFile(int type, String filePath) {
		try {
			if (type == 2 && session != null) {
				String paths[] = filePath.split(";");
				File file = new File(paths[0]);
				session.uploadTxtFile(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first error of a session is reported and triggers terminate; later ones are just
	 * logged until acsLaunch clears errorCode.
	 */
	public final void reportError(int code, String msg) {
		synchronized (this) {
			if (errorCode == 0) { //保持仅上报第一个错误
				errorCode = code;
				Logs.info(TAG, "-- onError -- " + code + "," + msg);

				if (playerListener != null) {
					playerListener.onError(code, msg);
				}
				postUiMessage(Message.obtain(null, 1201, code, 0, msg));
				terminate(false);
			} else {
				Logs.warn(TAG, "ignore UI message: { code=" + code + " msg=" + msg + " }");
			}

		}
	}

	/**
	 * Camera info is saved off the daemon thread, only for an admin slot or slot id 0 with probing
	 * enabled.
	 */
	public final void checkSlotPermission() {
		Slot slot = PlayerBackend.getInstance().getSlotInfo();
		if ((slot.admin || slot.id == 0) && PlatformHelper.getPerfSettings().isProbeEnabled()) {
			TaskExecutor.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					DeviceProbe.saveCameraInfo();
				}
			});
		}
	}

	/**
	 * state indexes STATE_NAMES, so it must stay within 0..5.
	 */
	public final String getStateName() {
		return STATE_NAMES[this.state];
	}

	public final boolean isPaused() {
		return paused;
	}

	public final boolean isPlaying() {
		return this.state == 3;
	}

	public final MediaInfo getMediaInfo() {
		return mediaInfo;
	}

	public final void postUiMessage(Message message) {
		sendUiMessage(message, 0);
	}

	/**
	 * Without a UI handler the message is dropped and only logged.
	 */
	public final void sendUiMessage(Message message, long delayMillis) {
		Handler handler = uiHandler;
		if (handler != null) {
			handler.sendMessageDelayed(message, delayMillis);
		} else {
			Logs.warn(TAG, "ignore UI message: { what=" + message.what + " arg1=" + message.arg1 + " arg2=" + message.arg2 + " obj=" + message.obj + " }");
		}
	}

	/**
	 * Allowed only from NONE or RELEASE. The thread is started and its handler created only once;
	 * getLooper waits until the looper is ready.
	 */
	public final synchronized boolean setup(StreamSessionListener playerListener, CameraCaptureListener sys) {
		Logs.warn(TAG, "[setup] mState = " + getStateName());
		if (state != 0 && state != 5) {
			return false;
		}
		this.playerListener = playerListener;
		listener = sys;

		if (!playerThread.isAlive()) {
			playerThread.start();
			daemonHandler = new Handler(playerThread.getLooper(), this);
			messenger = new MessageDispatcher(AppContext.getContext(), daemonHandler);
		}
		// SETUP must be set before the message is queued, since acsLaunch requires state 1.
		state = 1;
		return daemonHandler.sendEmptyMessage(MSG_SETUP);
	}

	/**
	 * Acts only in SETUP, LAUNCH or PLAYING. The three messages run in this order on the daemon
	 * thread: unbind the view (null obj), tear down the pipes, then release and move to RELEASE.
	 */
	public final synchronized void terminate(boolean close) {
		Logs.info(TAG, "[terminate] mState = " + getStateName() + ", close = " + close);
		if (state == 1 || state == 2 || isPlaying()) {
			if (close) {
				PlayerBackend.getInstance().stop(17, null);
			}
			if (playerThread.isAlive()) {
				// A launch still waiting out its delay is dropped, so it cannot start after the
				// terminate.
				if (daemonHandler.hasMessages(MSG_LAUNCH)) {
					Logs.info(TAG, "[terminate] remove " + MSG_LAUNCH);
					daemonHandler.removeMessages(MSG_LAUNCH);
				}
				state = 4;
				daemonHandler.sendEmptyMessage(MSG_BINDVIEW);
				daemonHandler.sendEmptyMessage(MSG_TERMINATE);
				daemonHandler.sendEmptyMessage(MSG_RELEASE);
			}
		}
	}

	public final void stopPlayback() {
		terminate(true);
	}

	public final void pause(boolean state) {
		pause(state, 3);
	}

	public final void pause(boolean pause, int tracks) {
		Logs.warn(TAG, "[pause] mState = " + getStateName());
		if (isPlaying() && playerThread.isAlive()) {
			daemonHandler.sendMessage(Message.obtain(null, MSG_PAUSE, pause ? 1 : 0, tracks));
		}
	}

	public void handleAcsEvent(int type, int subtype, AcsPlayer.AcsArgs args) {
		int code = args.code;
		switch (code) {
			case 13:
				Logs.info(TAG, "-- onInitialized --");
				if (playerListener != null) {
					playerListener.onReady();
				}
				break;

			// display format changed
			case 10: {
				MediaInfo info = PlayerBackend.getInstance().readProfile(2);
				ConfigSetters.buildOrientation(info);
				Logs.info(TAG, "[displayFormat][" + mediaInfo.orientation + "," + mediaInfo.qmax + "][" + info.orientation + "," + info.qmax + "] mPaused=" + paused);
				// Ignored while paused or when the orientation is not positive. The pipe and UI
				// are told only when qmax changes; per the log, its rotation part is qmax >> 8.
				if (!paused && info.orientation > 0) {
					if (info.qmax != mediaInfo.qmax) {
						Logs.info(TAG, "orientation:" + mediaInfo.orientation + "->" + info.orientation + ", rotation:" + (mediaInfo.qmax >> 8) + "->" + (info.qmax >> 8));
						mediaInfo.orientation = info.orientation;
						mediaInfo.qmax = info.qmax;

						videoPipe.changeOrientation(info.frameOrientation, mediaInfo.qmax);
						postUiMessage(Message.obtain(null, 1204, mediaInfo.qmax, 0));
					}

					if (playerListener != null) {
						playerListener.onDisplayChanged(info.orientation);
					}
				}
				break;
			}

			// video format changed
			case 9: {
				MediaInfo info = PlayerBackend.getInstance().readProfile(2);
				Logs.info(TAG, "[videoFormat][" + mediaInfo.describe(2) + "," + mediaInfo.qmax + "][" + info.describe(2) + "," + info.qmax + "]");
				if (info.differs(2, mediaInfo)) {
					mediaInfo.copyFrom(2, info);
					ConfigSetters.buildOrientation(mediaInfo);
					postUiMessage(Message.obtain(null, 1204, mediaInfo.qmax, 0));
				}
				break;
			}

			case 25:
				messenger.dispatchFileMessage(args.msg);
				break;

			case 11:
			case 2106:
				messenger.dispatchMessage(args.msg);
				break;

			case 2102:
				handleTextMessage(args.msg);
				break;

			case 14:
				// Stops any pending ping retry once the session has terminated.
				daemonHandler.removeMessages(MSG_POLL_PING);

				terminateTime = Clock.now();
				Logs.info(TAG, "-- onTerminated --");
				if (playerListener != null) {
					playerListener.onTerminated();
				}
				break;

			case 15:
				// The retry budget is reset on each first frame, and polling starts from here.
				restartCount = 0;
				daemonHandler.sendEmptyMessage(MSG_POLL_PING);

				Logs.info(TAG, "-- onFirstFrame --");
				if (playerListener != null) {
					playerListener.onReset();
				}
				SensorControl.replayLastLocation();
				AcsInputEx.resetFromVersion();
				break;

			case 5:
				checkSlotPermission();
				SensorControl.replayLastLocation();
				break;

			case 26:
				postUiMessage(Message.obtain(null, 1213, args.msg));
				break;

			case -999:
				// The socket type is switched before the error is shown, and that error terminates
				// the session.
				switchVSockType(subtype);
				showError(args.code, R.string.conn_fail);
				break;

			case -989:
				reportError(code, args.value + "," + args.msg);
				break;

			case 2:
			case -995:
			case -994:
				showError(code, R.string.conn_broken);
				break;

			case 1001:
				showError(code, R.string.invalid_version);
				break;

			case 2001:
				handlePlayerProfile(args.msg);
				break;

			case 2004:
				handleShownMessage(args.msg);
				break;

			case 2008:
				postUiMessage(Message.obtain(null, 1217, args.msg));
				break;

			case 27:
				videoPipe.changeCodecId(subtype, args.value);
				break;

			case 29:
				saveRecordFile(subtype, args.msg);
				break;

			case 28:
			case 30:
				postUiMessage(Message.obtain(null, 1219, args.msg));
				break;

			case 31:
				videoPipe.setBuffering(2);
				break;

			case 17:
				showError(code, R.string.user_close);
				break;

			case 18:
				audioPipe.requestIframe();
				break;

			case 1003:
			case 1004:
				showError(code, R.string.launch_app_fail);
				break;

			case 1015:
				showError(code, R.string.invalid_vport);
				break;

			case 1016:
				showError(code, R.string.invalid_license);
				break;

			case -996:
				showError(code, R.string.platform_busy);
				break;

			case -993:
				showError(code, R.string.conn_fail);
				break;

			case 1006:
				showError(code, R.string.invalid_token);
				break;

			case 1007:
			case 1008:
				showError(code, R.string.service_error);
				break;

			// error reported by the service, detail in args.value
			case 6: {
				int value = args.value;
				int msgId;
				switch (value) {
					case 1009:
						msgId = R.string.admin_lost;
						break;

					case 1011:
						msgId = R.string.duplicated_user;
						break;

					case 1013:
						msgId = R.string.kicked_out;
						break;

					case 1014:
						msgId = R.string.service_busy;
						break;

					case -998:
						msgId = R.string.service_error;
						break;

					default:
						msgId = R.string.unknown_error;
						break;
				}
				reportError(value, TextUtils.isEmpty(args.msg) ? AppContext.getContext().getString(msgId) : args.msg);
				break;
			}

			default:
				break;
		}
	}

	@Override
	public final void onPlayStatus(int type, int subtype, AcsPlayer.AcsArgs args) {
		AcsPlayer.AcsArgs args1 = args.clone();
		Message message = Message.obtain(null, 901, type, subtype, args1);
		daemonHandler.sendMessage(message);
	}

	public boolean switchVSockType(int type) {
		if (type == 2) {
			AcsConfigEx.AcsCfgNetwork network = AcsConfigEx.getNetwork();

			if (network.videoSockType != 1) {
				String prevType = network.vSockType;
				ConfigSetters.setSockType(type, 1);
				Logs.info(TAG, "vsockType: " + prevType + " --> " + AcsConfigEx.getNetwork().vSockType);
				return true;
			}
		}

		return false;
	}

	@Override
	public final void onPlayInit(int type, MediaInfo info) {
		Bundle options = new Bundle();
		info.save(type, options);

		if (AcsCore.isAudio(type)) {
			int vsockMode = FilterManager.getAudioPlayFeature();
			if (lastVSockMode != vsockMode) {
				videoPipe.clearCallbacks(type);
				lastVSockMode = vsockMode;
				videoPipe.createFilters(vsockMode);
			}
		}

		videoPipe.dispatchInfo(type, putCodecOptions(type, options));
	}

	@Override
	public final void onPlayProcess(int type, StreamSample sample) {
		videoPipe.dispatchToHead(type, sample);
		if (playerListener != null) {
			playerListener.onStreamSample(type, sample);
		}
	}

	@Override
	public final void onPlayDeinit(int type) {
		videoPipe.notifyPaused(type);
	}

	/**
	 * Without the needed permission, it asks through playerListener and reruns itself with the
	 * same arguments once it is granted; a rejection does nothing.
	 */
	@Override
	public void onRecordInit(int type, JSONObject config) {
		if (type == 2) {
			if (PlatformHelper.hasPermissions("android.permission.CAMERA")) {
				try {
					JSONObject data = config.getJSONObject("data");
					Bundle options = new Bundle();
					MediaHelper.tsch(data, options);

					audioPipe.clearCallbacks(type);
					audioPipe.createFilters(FilterManager.getCameraRecordFeature());
					audioPipe.setRecordCallback(type, listener);
					audioPipe.dispatchInfo(type, putRecordOptions(type, options));
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (PlatformHelper.getPerfSettings().useRecordView() && boundView != null) {
					audioPipe.bindCameraView(boundView);
				}
			} else {
				playerListener.onCommand(new ArgsListener() {
					@Override
					public void onArgs(String[] args) {
						PlayerDaemon.this.onRecordInit(type, config);
					}

					@Override
					public void onDenied(String[] args) {

					}
				}, "android.permission.CAMERA");
			}

		} else if (type == 1) {
			if (PlatformHelper.hasPermissions("android.permission.RECORD_AUDIO")) {
				try {
					JSONObject data = config.getJSONObject("data");
					Bundle options = new Bundle();
					MediaHelper.tsch(data, options);

					audioPipe.clearCallbacks(type);
					audioPipe.createFilters(FilterManager.getAudioRecordFeature());
					audioPipe.setRecordCallback(type, listener);
					audioPipe.dispatchInfo(type, putRecordOptions(type, options));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				playerListener.onCommand(new ArgsListener() {
					@Override
					public void onArgs(String[] args) {
						PlayerDaemon.this.onRecordInit(type, config);
					}

					@Override
					public void onDenied(String[] args) {

					}
				}, "android.permission.RECORD_AUDIO");
			}
		}

		if (listener != null) {
			listener.onDisconnect(type);
		}
	}

	@Override
	public void onRecordStart(int type) {
		audioPipe.startFilters(type);
		if (type == 2) {
			if (PlatformHelper.getPerfSettings().useRecordView()) {
				audioPipe.setUICallback(type, touchListener);
			} else {
				videoPipe.setUICallback(type, touchListener);
			}
		}
	}

	/**
	 * The UI callback is cleared from the same pipe that ste set it on, chosen by useRecordView;
	 * both branches must stay in step.
	 */
	@Override
	public void onRecordDeinit(int type) {
		if (type == 2) {
			if (PlatformHelper.getPerfSettings().useRecordView()) {
				audioPipe.clearUICallback(type);
			} else {
				videoPipe.clearUICallback(type);
			}

		}

		audioPipe.clearRecordCallback(type);
		audioPipe.notifyPaused(type);

		audioPipe.clearCallbacks(type);

		if (listener != null) {
			listener.onStart(type);
		}
	}

	public void handlePlayerTerminate() {
		Logs.info(TAG, "[handlePlayerTerminate] enter");
		daemonHandler.removeMessages(MSG_POLL_PING);
		daemonHandler.removeMessages(MSG_REQ_LOCATION);

		SensorControl.stopAll();

		// Playback and recording are stopped on both channels before their pipes are destroyed.
		videoPipe.clearPlayCallback(1);
		videoPipe.clearPlayCallback(2);
		videoPipe.clearUICallback(2);
		videoPipe.notifyStopped(1);
		videoPipe.notifyStopped(2);

		audioPipe.clearRecordCallback(1);
		audioPipe.clearRecordCallback(2);
		audioPipe.clearUICallback(2);
		audioPipe.notifyStopped(1);
		audioPipe.notifyStopped(2);

		PlayerBackend.getInstance().quit();

		mediaInfo.reset();
		session = null;
		paused = false;
		// The state stays TERMINATE until MSG_RELEASE is handled.
		state = 4;

		Logs.info(TAG, "[handlePlayerTerminate] leave");
	}

	/**
	 * boundView is stored even when no message is sent, so acsLaunch can rebind it later.
	 */
	public final synchronized boolean bindView(View view) {
		boolean changed = (view != boundView);

		Logs.info(TAG, "[bindview] mState = " + getStateName() + ", " + view + ", " + changed);
		boundView = view;
		if (playerThread.isAlive() && changed) {
			return daemonHandler.sendMessage(Message.obtain(null, MSG_BINDVIEW, view));
		}

		return false;
	}

	public final void setUiHandler(Handler handler) {
		uiHandler = handler;
		Logs.warn(TAG, "mUiHandler = " + uiHandler);
	}

	public final void sendRequest(String cmd, Receiver<JSONObject> handler) {
		MessageDispatcher dispatcher = messenger;
		if (dispatcher != null) {
			dispatcher.putHandler(cmd, handler);
		}
	}

	public final synchronized boolean acsLaunch(Bundle options) {
		// Runs only from SETUP on a live daemon thread and moves to LAUNCH; errorCode is cleared
		// here, which re-arms reportError for the new session.
		Logs.info(TAG, "[launch] mState = " + getStateName() + ", 202311161436");
		PlayerBackend.getInstance().setPlayCallback(this);
		PlayerBackend.getInstance().setRecordCallback(this);
		if (state == 1 && playerThread.isAlive()) {
			AcsInput.sqch();
			state = 2;
			errorCode = 0;
			Message msg = Message.obtain();
			msg.what = MSG_LAUNCH;
			msg.setData(new Bundle(options));

			// The rebind is queued ahead of the launch message, so the view is bound before
			// handlePlayerLaunch runs.
			if (boundView != null) {
				Logs.info(TAG, "[launch] rebind " + boundView);
				daemonHandler.sendMessage(Message.obtain(null, MSG_BINDVIEW, boundView));
			}

			// Any earlier launch still queued is dropped, so at most one MSG_LAUNCH is pending.
			daemonHandler.removeMessages(msg.what);
			// Keeps at least `timestamp` ms between the last terminate and the next launch, e.g.
			// interval 3000 with terminate 1000 ms ago gives delayed = 2000.
			long interval = PlatformHelper.getPerfSettings().getMediaPerf().timestamp, delayed;
			if (interval > 0L && terminateTime > 0L) {
				delayed = interval - (Clock.now() - terminateTime);
				if (delayed > 0L) {
					options.putLong("launchDelayed", delayed);
					Logs.info(TAG, "[launch] delayed = " + delayed);
					return daemonHandler.sendMessageDelayed(msg, delayed);
				}
			}
			return daemonHandler.sendMessage(msg);
		}
		return false;
	}

	// measures the delay to the server and reports it while playing, retrying a few times
	public final Runnable pollTask = new Runnable() {
		@Override
		public void run() {
			int delay = DeviceProbe.probeMtu(ConfigSetters.getAddress());
			if (isPlaying()) {
				if (delay > 0) {
					Message msg = Message.obtain(null, MSG_SURFACE_CHANGED, delay, 0);
					daemonHandler.sendMessage(msg);
				} else if (restartCount++ < PING_LIMIT) {
					daemonHandler.sendEmptyMessageDelayed(MSG_POLL_PING, PING_INTERVAL);
				}
			}
		}
	};

	/**
	 * Every message is reported as handled, including unknown ones.
	 */
	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 901:
				handleAcsEvent(msg.arg1, msg.arg2, (AcsPlayer.AcsArgs) msg.obj);
				break;

			case MSG_SETUP:
				handlePlayerSetup();
				break;

			case MSG_RELEASE:
				handlePlayerRelease();
				break;

			case MSG_BINDVIEW:
				handleBindView((View) msg.obj);
				break;

			case MSG_PAUSE:
				handlePlayerPause(msg.arg1 == 1, msg.arg2);
				break;

			case MSG_LAUNCH:
				handlePlayerLaunch(msg.getData());
				break;

			case MSG_TERMINATE:
				handlePlayerTerminate();
				break;

			case MSG_REQ_LOCATION:
				SensorControl.handleLocationRequest(null, (JSONObject) msg.obj);
				break;

			// Polling happens only when the engine feature value is 0; otherwise the ping chain
			// ends here.
			case MSG_POLL_PING:
				if (PlayerBackend.getFeature() == 0) {
					TaskExecutor.getInstance().execute(pollTask);
				}
				break;

			case MSG_SURFACE_CHANGED:
				handleSurfaceChange(msg.arg1);
				break;

			case 1010:
				onRelease();
				break;

			default:
				break;
		}

		return true;
	}


	public final HandlerThread playerThread = new HandlerThread("AcsPlayerDaemon") {
		@Override
		public void onLooperPrepared() {
			PlayerBackend.initAll();
			ConfigSetters.setDevType(AppContext.getContext().getString(R.string.devType));
			DeviceProbe.reportDeviceInfo();
			LocationControl.fetchLocationAsync();
		}

		// Once the looper quits, this tears everything down on this thread: unbind, terminate,
		// release, then release the engine.
		@Override
		public void run() {
			super.run();

			boundView = null;
			handleBindView(null);
			handlePlayerTerminate();

			handlePlayerRelease();
			PlayerBackend.deinitAll();
		}
	};

	public void handlePlayerSetup() {
		Logs.info(TAG, "[handlePlayerSetup] enter");
		PlayerBackend.applyFeatureTag();
		PlayerBackend.applyFeatureLimits();

		// The vsock filters are created before the video play filters.
		videoPipe.createFilters(lastVSockMode = FilterManager.getAudioPlayFeature());
		videoPipe.createFilters(FilterManager.getVideoPlayFeature());
		videoPipe.setPlayCallback(2, playerListener);

		Logs.info(TAG, "[handlePlayerSetup] leave");
	}

	public void handlePlayerRelease() {
		Logs.info(TAG, "[handlePlayerRelease] enter");
		daemonHandler.removeMessages(MSG_POLL_PING);
		daemonHandler.removeMessages(MSG_REQ_LOCATION);

		videoPipe.clearCallbacks(1);
		videoPipe.clearCallbacks(2);

		MemoryPool.logSizes();

		restartCount = 0;
		// RELEASE makes setup callable again.
		state = 5;
		Logs.info(TAG, "[handlePlayerRelease] leave");
	}

	public void handleBindView(View view) {
		Logs.info(TAG, "[handleBindView] enter. " + view);
		if (PlatformHelper.getPerfSettings().useRecordView()) {
			audioPipe.bindCameraView(view);
		} else {
			videoPipe.bindVideoView(view);
		}
		Logs.info(TAG, "[handleBindView] leave. " + view);
	}

	/**
	 * tracks is a bit mask: bit value 2 covers the engine and videoPipe, bit value 1 covers
	 * audioPipe; pause(boolean) passes 3 for both.
	 */
	public void handlePlayerPause(boolean pause, int tracks) {
		Logs.info(TAG, "[handlePlayerPause] enter. " + pause);

		if ((tracks & 2) == 2) {
			paused = pause;
			SensorControl.setActive(pause);
			if (PlayerBackend.getInstance().pause(pause)) {
				videoPipe.setCallbacksEnabled(1, pause);
				videoPipe.setCallbacksEnabled(2, pause);
				// Resuming asks the engine for a key frame, so decoding restarts cleanly.
				if (!pause) PlayerBackend.getInstance().requestIframe();
			}
		}

		if ((tracks & 1) == 1) {
			audioPipe.setCallbacksEnabled(1, pause);
			audioPipe.setCallbacksEnabled(2, pause);
		}

		Logs.info(TAG, "[handlePlayerPause] leave. " + pause);
	}

	/**
	 * Empty userId and pkgs get defaults before the options are applied. PLAYING is entered only
	 * if the engine launch succeeds; otherwise showError terminates the session.
	 */
	public boolean handlePlayerLaunch(Bundle options) {
		Logs.info(TAG, "[handlePlayerLaunch] enter. " + options);
		LocationControl.fetchLocationAsync();
		DeviceProbe.updateAddresses();
		if (TextUtils.isEmpty(options.getString("userId"))) {
			options.putString("userId", DeviceIdentity.getUserId());
		}
		if (TextUtils.isEmpty(options.getString("pkgs"))) {
			options.putString("pkgs", AppContext.getContext().getString(R.string.app_qcom));
		}

		PerfSettings.applyPerfBundle(options);

		session = new PerflogUploader(AppContext.getContext(), options);
		SensorControl.setActive(false);
		ConfigSetters.applyBundle(options);
		boolean launched = PlayerBackend.getInstance().launch(options, daemonHandler);
		Logs.info(TAG, "IPlayer.launch(" + PlayerBackend.getInstance().getSdkName() + ") = " + launched);
		if (launched) {
			state = 3;
			startTime = System.currentTimeMillis();
		} else {
			showError(-1000, R.string.invalid_params);
		}

		Logs.info(TAG, "[handlePlayerLaunch] leave. " + options);
		return state == 3;
	}
}
