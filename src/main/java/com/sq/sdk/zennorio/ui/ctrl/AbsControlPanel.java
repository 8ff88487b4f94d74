/*
 * Floating control panel for a cloud phone session: a draggable float button that slides in and
 * out on a timer, and a menu whose buttons, quality-profile popup and device-switch popup are
 * wired to a caller's click listener and to CloudAppClient. The constructor inflates the layouts,
 * attaches the float button listeners and starts with the menu hidden. Callers then call
 * bindMenuButtons, and onFirstFrame applies the session's CloudPhoneConfig; after a successful
 * first frame it restores the saved button states through initButtonStates. The chosen profile,
 * the device index and the popups live in public fields that DeviceListAdapter and
 * DeviceItemClickListener read and write directly. RTT levels from setRttInfo pick the colors and
 * icons shown on the menu and the float button, and subclasses supply the menu layout and the
 * expand and collapse behaviour.
 */
package com.sq.sdk.zennorio.ui.ctrl;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevan.client.api.CloudAppClient;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.zennorio.FloatUIConfig;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.R;

import cloud.torteren.session.CloudPhoneConfig;
import cloud.torteren.session.CloudPreferences;
import app.cloud.game.client.ScreenUtils;

import app.cloud.touch.DraggableTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * COMMON  Panel
 */
public abstract class AbsControlPanel extends FrameLayout {

    /**
     * The tag is static, so initViews overwrites it with the simple class name of the most
     * recently constructed panel, and DeviceItemClickListener and DeviceListAdapter log under that
     * shared tag.
     */
    public static String logTag = "AbsControlPanel";

    public int profileMode;
    /**
     * When true, initButtonStates marks the same-screen button as selected; it is set through
     * setMasterUserAllowTphdShareBtn.
     */
    public boolean tphdAvatarBarOpen;
    /**
     * Position of the active device in the list shown by showDeviceList. DeviceListAdapter
     * highlights the row at this position, and DeviceItemClickListener skips the switch when the
     * tapped row equals it; onFirstFrame seeds it from controller.getVideoWidth().
     */
    public int selectedDeviceIndex;
    public CloudPhoneConfig controller;
    /**
     * Last RTT level applied. setRttInfo returns early while the level stays the same, and
     * onResume clears it so the next report redraws everything; a null value falls to the first
     * color and icon.
     */
    public RTT currentRtt;
    public TextView floatButton;
    public int[] locationBuffer = new int[2];
    /**
     * Float button position set by setFloatButtonLocation, in whole pixels used as left and top
     * margins. Index 0 is also the target x of the hide animation after dpToPx, so before any
     * location is set the button hides to x 0.
     */
    public int[] floatButtonLocation = new int[2];
    public AtomicBoolean floatButtonShown = new AtomicBoolean(
            false); //current display state  true display false hide
    /**
     * sendHideMessage queues nothing while this is true, and the float button click reads it to
     * choose expandMenu or collapseMenu. Only hideMenuView sets it here, to false, so subclasses
     * keep it current when they expand.
     */
    public AtomicBoolean menuExpanded = new AtomicBoolean(
            false); //current display state  true display false hide
    /**
     * The profile item last marked as selected. It may belong to a popup list that has since been
     * discarded, which is why profileClickListener compares ids rather than references.
     */
    public View selectedProfileView;
    /**
     * Indexes 0, 1 and 2 hold the colors for NICE, SLOW and BAD. The field starts as the shared
     * static array, not a copy, and onFirstFrame replaces it only with a config array longer than
     * two.
     */
    public String[] rttColors = defaultRttColors;
    /**
     * Icon resources indexed like rttColors, replaced by onFirstFrame only with a config array
     * longer than two.
     */
    public int[] rttIconIds = defaultRttIconIds;
    /**
     * Parent of the menu layout; onFirstFrame empties it and inflates a replacement menu into it.
     */
    public FrameLayout componentContainer;
    /**
     * Gravity.BOTTOM makes both popups open above their anchor with showAtLocation; any other
     * value drops them below it with showAsDropDown.
     */
    public int componentViewGravity;
    /**
     * The caller's listener from bindMenuButtons. It also hears every float button tap, is passed
     * on to CloudLauncher.switchDevice, and is reused when onFirstFrame rebinds a replacement
     * menu.
     */
    public View.OnClickListener menuClickListener;
    /**
     * View.inflate returns its root argument when one is given, so this is componentContainer
     * itself rather than the inflated child. hideMenuView therefore hides the whole container, and
     * lookups search the menu beneath it.
     */
    public View menuRootView;
    /**
     * Optional view from the config, inflated once and kept so that repeated onFirstFrame calls do
     * not add it again.
     */
    public View customFloatView;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the panel, so both
     * animations run on that thread. Message 0 slides the button in to x 0 and queues a hide;
     * message 1 slides it to the stored left location.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Log.debug(logTag, "show button view");
                    // Slides to x 0 over 300 ms and marks the button as shown; sendHideMessage
                    // then queues message 1 two seconds later unless the menu is open.
                    ObjectAnimator translationX =
                            ObjectAnimator.ofFloat(floatButton, "x", 0);
                    translationX.setDuration(300);
                    translationX.start();
                    floatButtonShown.set(true);

                    sendHideMessage();
                    break;

                case 1:
                    Log.debug(logTag, "hide button view");
                    // The target x is floatButtonLocation[0] converted from dp to pixels, which is
                    // 0 until a location has been set.
                    ObjectAnimator translation = ObjectAnimator.ofFloat(floatButton
                            , "x", ScreenUtils.dpToPx(getContext(),
                                    floatButtonLocation[0]));
                    translation.setDuration(300);
                    translation.start();
                    floatButtonShown.set(false);
                    break;
            }
        }
    };

    public AbsControlPanel(@NonNull Context context) {
        this(context, null);
    }

    public AbsControlPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run first, because the listener setup and hideMenuView use floatButton and
     * menuRootView. getCustomViewLayoutId is called from here, before any subclass field
     * initialisers have run, so it can only use values that are available at that point.
     */
    public AbsControlPanel(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initFloatButtonListeners();
        hideMenuView();
    }

    public void onPostInit() {

    }


    /**
     * Called by the float button click when menuExpanded is false.
     */
    public abstract void expandMenu();

    /**
     * Called by the float button click when menuExpanded is true, and by MenuToggleClickListener.
     */
    public abstract void collapseMenu();

    /**
     * Layout inflated into componentContainer as the menu during construction.
     */
    public abstract int getCustomViewLayoutId();


    /**
     * Sets the caller's listener on each known menu button that exists in menuRootView, then on
     * any extra ids from the config's positions array. The profile items get profileClickListener,
     * and the quality button opens the profile popup. Both fields are stored so that onFirstFrame
     * can rebind a replacement menu with the same controller and listener.
     */
    public void bindMenuButtons(CloudPhoneConfig controller, final OnClickListener listener) {
        this.controller = controller;
        this.menuClickListener = listener;

        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_exit),
                listener);
        bindClickListener(
                menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_camera),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_desktop),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_location),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_mic),
                listener);
        bindClickListener(
                menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_modifydevicename),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_showrtt),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_reboot),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_upload),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_share),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_samescreen),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_resolution),
                listener);
        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_screenshot),
                listener);
        bindClickListener(
                menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_changecloudphone),
                listener);

        bindClickListener(menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_mute),
                listener);

        // Config ids let custom layouts add buttons that report to the same listener.
        CloudPhoneConfig control = this.controller;
        if (control != null) {
            FloatUIConfig config = control.getFloatUiConfig();
            if (config != null) {
                int[] customizeViewIds = config.positions;
                if (customizeViewIds != null && customizeViewIds.length > 0) {
                    Log.info(logTag, " FloatUIConfig customizeViewIds len " +
                            customizeViewIds.length);
                    for (int id : customizeViewIds) {
                        bindClickListener(menuRootView.findViewById(id), listener);
                    }
                }
            }
        }


        bindClickListener(menuRootView.findViewById
                (R.id.sq_cloudplay_ctrl_panel_sec_profile_auto), profileClickListener);
        bindClickListener(menuRootView.findViewById
                (R.id.sq_cloudplay_ctrl_panel_sec_profile_speed), profileClickListener);
        bindClickListener(menuRootView.findViewById
                (R.id.sq_cloudplay_ctrl_panel_sec_profile_high), profileClickListener);
        bindClickListener(menuRootView.findViewById
                (R.id.sq_cloudplay_ctrl_panel_sec_profile_normal), profileClickListener);

        View quality =
                menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_quality);
        if (quality != null) {
            quality.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    showProfilePopup(view);
                }
            });
        }

        // This is set after the shared listener was bound to the same id above, and
        // setOnClickListener replaces it, so this button opens the device list instead. The device
        // list is fetched again through getDevicePhoneList on every tap.
        View changeCloudPhoneView =
                menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_changecloudphone);
        if (changeCloudPhoneView != null) {
            changeCloudPhoneView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    showDeviceList(view, getDevicePhoneList());
                }
            });
        }
    }

    /**
     * Null views are skipped, so a layout may leave out any button.
     */
    public final void bindClickListener(View view, OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Clearing currentRtt makes the next setRttInfo redraw even when the level has not changed.
     */
    public void onResume() {
        Log.info(logTag, "onResume");
        currentRtt = null;
    }

    /**
     * set ui status
     */
    public void initButtonStates() {

        // Restores the saved profile, then the nav bar, mute and same-screen states, all keyed by
        // the controller's profile name. The controller must be set before this runs, or the
        // preference reads throw.
        selectDefaultProfile();

        int navbar = CloudPreferences
                .getNavBarState(getContext(), controller.getProfileName());
        // A stored nav bar state of 0 shows the nav bar button as selected; other values leave it
        // unchanged.
        if (navbar == 0) {
            View navBarView = menuRootView
                    .findViewById(R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar);
            if (navBarView != null) {
                navBarView.setSelected(true);
            }

        }

        boolean muteState = CloudPreferences.getMuteState(getContext(),
                controller.getProfileName());
        // With a saved mute but no mute button in the layout, neither muteVoice call runs, so the
        // client keeps its current audio state.
        if (muteState) {
            View muteBtn = menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_mute);
            if (muteBtn != null) {
                muteBtn.setSelected(true);
                CloudAppClient.muteVoice(true);
            }
        } else {
            CloudAppClient.muteVoice(false);
        }

        Log.info(logTag, "setFloatBtnDefaultState mIsOpenTphdAvatarBar " + tphdAvatarBarOpen);
        if (tphdAvatarBarOpen) {
            View shareSameBtn =
                    menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_samescreen);
            if (shareSameBtn != null) {
                shareSameBtn.setSelected(true);
            }
        }
    }

    /**
     * Handles a profile tap from either the menu or the popup list. It ignores a repeat of the
     * current choice, moves the selected state, maps the view to a client profile, closes the
     * popup, copies the label to the quality button and saves the choice under the profile name.
     * Example: tapping high calls CloudAppClient.setProfile(3) and stores 3, which
     * showProfilePopup and selectDefaultProfile later read back as high.
     */
    public final OnClickListener profileClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Log.debug(logTag, "onClick profile v = " + v);
            // Ids are compared, not references, because each popup inflates new item views with
            // the same ids. The early return also leaves the popup open.
            if (selectedProfileView != null && v.getId() == selectedProfileView.getId()) {
                Log.info(logTag, "double clicked return");
                return;
            }

            if (selectedProfileView != null && v != selectedProfileView) {
                selectedProfileView.setSelected(false);
            }
            selectedProfileView = v;
            v.setSelected(true);
            int id = v.getId();
            Log.debug(logTag, "onClick profile id = " + id);
            // Auto maps to 0, speed to 1, normal to 2 and high to 3. An unknown view keeps -1,
            // which skips the client call but is still saved, and a saved -1 later reads as auto.
            int selectedType = -1;
            if (id == R.id.sq_cloudplay_ctrl_panel_sec_profile_auto) {
                selectedType = 0;
            } else if (id == R.id.sq_cloudplay_ctrl_panel_sec_profile_speed) {
                selectedType = 1;
            } else if (id == R.id.sq_cloudplay_ctrl_panel_sec_profile_normal) {
                selectedType = 2;
            } else if (id == R.id.sq_cloudplay_ctrl_panel_sec_profile_high) {
                selectedType = 3;
            }
            Log.info(logTag, "selectedType " + selectedType);
            if (selectedType != -1) {
                CloudAppClient.setProfile(selectedType);
            }

            if (profilePopup != null && profilePopup.isShowing()) {
                profilePopup.dismiss();
            }

            View qualityItemView =
                    menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_quality);
            if (qualityItemView != null && qualityItemView instanceof TextView
                    && v instanceof TextView) {
                ((TextView) qualityItemView).setText(((TextView) v).getText().toString());
            }

            notifyMenuItemClicked(v);

            // controller must be non-null here, or the save throws after the profile has already
            // been applied.
            CloudPreferences.putProfileSelState(v.getContext(), controller.getProfileName(),
                    selectedType);
            Log.debug(logTag, "========= onClick profile update done =========== ");
        }
    };

    /**
     * Rebuilt on every showProfilePopup call; the field holds the newest popup so
     * profileClickListener can dismiss it.
     */
    public PopupWindow profilePopup;

    /**
     * Inflates a new, unattached list on each call. The config's width value is used as the layout
     * id when it is non-zero.
     */
    public final View createProfileListView() {
        int layout = R.layout.sq_layout_cloudplay_ctr_profile_list_default;

        if (controller != null && controller.getFloatUiConfig() != null) {
            if (controller.getFloatUiConfig().width != 0) {
                layout = controller.getFloatUiConfig().width;
            }
        }
        return View.inflate(getContext(), layout, null);
    }

    public void showProfilePopup(View anchor) {
        if (anchor == null) {
            return;
        }
        View profileListView = createProfileListView();
        TextView profileAuto =
                profileListView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_auto);
        TextView profileSpeed =
                profileListView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_speed);
        TextView profileNormal =
                profileListView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_normal);
        TextView profileHigh =
                profileListView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_high);

        // Focusable and outside-touchable, so a tap outside the list closes it.
        profilePopup = new PopupWindow(profileListView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        profilePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        profilePopup.setOutsideTouchable(true);
        profilePopup.setTouchable(true);
        profilePopup.setFocusable(true);

        if (profileAuto != null) {
            profileAuto.setOnClickListener(profileClickListener);
        }
        if (profileSpeed != null) {
            profileSpeed.setOnClickListener(profileClickListener);
        }
        if (profileNormal != null) {
            profileNormal.setOnClickListener(profileClickListener);
        }
        if (profileHigh != null) {
            profileHigh.setOnClickListener(profileClickListener);
        }

        // Uses the same mapping as profileClickListener; any other stored value, including -1,
        // marks auto.
        int selectedProfile = CloudPreferences.getProfileSelState(getContext(),
                controller.getProfileName());
        switch (selectedProfile) {
            case 1: {
                if (profileSpeed != null) {
                    profileSpeed.setSelected(true);
                }

                selectedProfileView = profileSpeed;
                break;
            }
            case 2: {

                if (profileNormal != null) {
                    profileNormal.setSelected(true);
                }
                selectedProfileView = profileNormal;
                break;
            }
            case 3: {

                if (profileHigh != null) {
                    profileHigh.setSelected(true);
                }
                selectedProfileView = profileHigh;
                break;
            }

            default: {

                if (profileAuto != null) {
                    profileAuto.setSelected(true);
                }
                selectedProfileView = profileAuto;
                break;
            }
        }


        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        // With autoHide, the popup is not shown here. The config listener's onDeviceListShown
        // receives it together with the anchor and does the showing, and nothing appears when no
        // listener is set.
        if (controller != null && controller.getFloatUiConfig() != null &&
                controller.getFloatUiConfig().autoHide) {
            if (controller.getFloatUiConfig().listener != null) {
                controller.getFloatUiConfig().listener.onDeviceListShown(profilePopup, anchor);
            }
        } else {
            // Bottom-anchored panels open the list above the button. With Gravity.BOTTOM, y is
            // measured up from the bottom, so the screen height minus the anchor's top puts the
            // popup's bottom edge at the anchor. Example: a 1920 px screen with the anchor at y
            // 1500 gives y 420.
            if (componentViewGravity == Gravity.BOTTOM) {

                int x = loc[0] / 2;
                int y = ScreenUtils.getScreenHeight(getContext()) - loc[1];
                profilePopup.showAtLocation(anchor, Gravity.BOTTOM, x, y);
                VdsAgent.showAtLocation(profilePopup, anchor, Gravity.BOTTOM, x, y);
            } else {
                // x is half of the anchor's window x; for example, an anchor at x 300 shifts the
                // list 150 px right of its drop-down position.
                int x = loc[0] / 2;
                profilePopup.showAsDropDown(anchor, x,
                        0);
                VdsAgent.showAsDropDown(profilePopup, anchor, x, 0);
            }

        }
    }

    /**
     * Built once and cached. Later calls reuse it, with the adapter and device list from the first
     * build, until DeviceItemClickListener clears it after a pick.
     */
    public PopupWindow devicePopup;

    public void showDeviceList(View anchor, List<String> devices) {
        // An empty list and a single device both show the same alert toast, since there is no
        // other device to switch to.
        if (devices == null || devices.isEmpty()) {
            Toast toast = Toast
                    .makeText(getContext(),
                            getContext().getResources().getString(R.string.sq_cloudplay_change_phone_alert),
                            Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        if (devices.size() == 1) {
            Toast toast = Toast
                    .makeText(getContext(),
                            getContext().getResources().getString(R.string.sq_cloudplay_change_phone_alert),
                            Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        if (devicePopup == null) {
            // Uses the config's deviceListLayoutId when it is non-zero. The layout must contain
            // the device RecyclerView id, or the method returns without building a popup.
            int layout = R.layout.sq_cloudplay_ctr_device_list;

            if (controller != null) {
                FloatUIConfig config = controller.getFloatUiConfig();
                if (config != null) {
                    int customizeViewId = config.deviceListLayoutId;
                    if (customizeViewId != 0) {
                        layout = customizeViewId;
                    }
                }
            }

            View deviceListView = View.inflate(getContext(), layout, null);
            if (deviceListView == null) {
                return;
            }
            RecyclerView listView =
                    deviceListView.findViewById(R.id.sq_cloudplay_ctrl_panel_recyclerview_device_list);

            if (listView == null) {
                return;
            }

            try {
                if (controller != null) {
                    FloatUIConfig config = controller.getFloatUiConfig();
                    if (config != null) {
                        // The config's offsetX value, when non-zero, is applied to the list as a
                        // background resource; a failure is caught and logged.
                        int customizeViewId = config.offsetX;
                        if (customizeViewId != 0) {
                            Log.info(logTag, "showDeviceList customize layout background");
                            listView.setBackgroundResource(customizeViewId);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            listView.setLayoutManager(new LinearLayoutManager(getContext(),
                    RecyclerView.VERTICAL, false));

            // The same list is passed as the base adapter data and as the item list that drives
            // getItemCount.
            DeviceListAdapter adapter = new DeviceListAdapter(this, getContext(), devices,
                    devices);
            listView.setAdapter(adapter);

            devicePopup = new PopupWindow(deviceListView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            devicePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            devicePopup.setOutsideTouchable(true);
            devicePopup.setTouchable(true);
            devicePopup.setFocusable(true);
        }

        // Hands the popup to the config listener under the same autoHide rule as showProfilePopup.
        if (controller != null && controller.getFloatUiConfig() != null &&
                controller.getFloatUiConfig().autoHide) {
            if (controller.getFloatUiConfig().listener != null) {
                controller.getFloatUiConfig().listener.onDeviceListShown(devicePopup, anchor);
            }
        } else {
            int[] loc = new int[2];
            anchor.getLocationInWindow(loc);
            Log.info(logTag, "showDeviceList x  " + loc[0] + ", y " + loc[1]);

            if (componentViewGravity == Gravity.BOTTOM) {
                Log.info(logTag, "showDeviceList showAtLocation ");

                // x is minus half of the anchor's window x, and y puts the popup's bottom edge at
                // the anchor's top, as for the profile popup.
                int x = -loc[0] / 2;
                int y = ScreenUtils.getScreenHeight(getContext()) - loc[1];
                devicePopup.showAtLocation(anchor, Gravity.BOTTOM, x, y);
                VdsAgent.showAtLocation(devicePopup, anchor, Gravity.BOTTOM, x, y);
            } else {
                Log.info(logTag, "showDeviceList showAsDropDown ");
                int viewWidth = anchor.getWidth();

                // Example: an anchor at (200, 600) that is 80 px wide gives x 160 and y -300 as
                // drop-down offsets.
                int x = loc[0] - viewWidth / 2;
                int y = -loc[1] / 2;
                devicePopup.showAsDropDown(anchor, x, y,
                        Gravity.TOP);
                VdsAgent.showAsDropDown(devicePopup, anchor, x, y, Gravity.TOP);
            }
        }
    }

    /**
     * Device names offered in the device switch list, empty by default.
     *
     * @return
     */
    public List<String> getDevicePhoneList() {
        // Subclasses override this to supply the names; with the empty default, the change-phone
        // button only shows the alert toast.
        return new ArrayList<>();
    }


    public OnMenuShownListener shownListener;

    /**
     * Colors for NICE, SLOW and BAD, in that order; used whenever rttColors is null or empty.
     */
    public static final String[] defaultRttColors = new String[] {"#4CAF50", "#F09536",
            "#F50000"};

    /**
     * Icons in NICE, SLOW and BAD order; NICE and SLOW share the same resource.
     */
    public static final int[] defaultRttIconIds =
            new int[] {R.mipmap.sq_signal_btn_good, R.mipmap.sq_signal_btn_good,
                    R.mipmap.sq_signal_btn_bad};

    /**
     * Called from the constructor. Inflating with this as root attaches the main layout to the
     * panel, so sRoot is the panel itself and both lookups search it. The menu layout goes into
     * componentContainer.
     */
    public void initViews() {
        logTag = getClass().getSimpleName();
        View sRoot =
                View.inflate(getContext(), R.layout.sq_layout_cloudplay_ctr_main, this);

        componentContainer =
                sRoot.findViewById(R.id.sq_cloudplay_ctrl_panel_component);
        menuRootView = View.inflate(getContext(), getCustomViewLayoutId(), componentContainer);
        floatButton = sRoot.findViewById(R.id.sq_cloudplay_ctrl_panel_float);
    }

    public View getFloatButton() {
        return floatButton;
    }

    //hide button
    public void sendHideMessage() {
        // Queues message 1 two seconds out, so the button slides back two seconds after it was
        // shown, dragged or moved; nothing is queued while the menu is open.
        Log.debug(logTag, "sendHideMessage expand ? " + menuExpanded.get());
        if (menuExpanded.get()) {
            return;
        }

        if (hideHandler != null) {
            hideHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    public boolean isMenuExpanded() {
        return menuExpanded.get();
    }


    /**
     * Drops both listeners so the panel stops calling into the host; pending handler messages are
     * cleared separately on detach.
     */
    public void onDestroy() {
        menuClickListener = null;
        shownListener = null;
        Log.info(logTag, " onDestroy ");
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending show and hide messages so that no animation starts on a detached button.
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Floating button event binding
     */
    public void initFloatButtonListeners() {

        // Drag steps go through DraggableTouchListener. Each step also cancels a pending hide, and
        // the end of a drag restarts the show-then-hide cycle.
        floatButton.setOnTouchListener(new DraggableTouchListener(true) {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return super.onTouch(view, event);
            }

            @Override
            public void moveView(View v, float dx, float dy) {
                super.moveView(v, dx, dy);
                if (hideHandler != null) {
                    hideHandler.removeMessages(1);
                }
            }

            @Override
            public void onDragEnd(View view) {
                resetHideTimer();
            }
        });
        floatButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                float l = floatButton.getX();
                float t = floatButton.getY();
                Log.debug(logTag, "onClick float button location left = " + l + ", top = " + t);
                // A negative x puts the button past the panel's left edge. When the network is
                // available, that first tap only slides the button back with message 0 and does
                // not touch the menu.
                if (controller != null && controller.isNetworkAvailable()) {

                    if (l < 0) {
                        if (hideHandler != null) {
                            hideHandler.sendEmptyMessage(0);
                        }
                        return;
                    }
                }

                // The menu listener hears the float button too: the co-play room shows its bar by
                // it, the app's float listener hides the button while the menu is open.
                if (menuClickListener != null) {
                    menuClickListener.onClick(view);
                }
                // Expands when the menu is closed and collapses when it is open, after the
                // listener has been told of the tap.
                if (!menuExpanded.get()) {
                    expandMenu();
                } else {
                    collapseMenu();
                }
            }
        });

    }

    /**
     * Under 100 ms is NICE, 100 to 200 inclusive is SLOW, and above 200 is BAD. For example, 200
     * gives SLOW, 201 gives BAD, and 0 from an unparsed value gives NICE.
     */
    public RTT getRttLevel(long rttMS) {
        if (rttMS < 100) {
            return RTT.NICE;
        } else if (rttMS >= 100 && rttMS <= 200) {
            return RTT.SLOW;
        } else {
            return RTT.BAD;
        }
    }

    /**
     * Clears every pending message, slides the button in at once and queues a hide. The handler
     * for message 0 also calls sendHideMessage, so a hide is queued from both places.
     */
    public void resetHideTimer() {
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler.sendEmptyMessage(0);
        }
        sendHideMessage();
    }

    /**
     * Attached by onFirstFrame to the custom float view; every click collapses the menu.
     */
    public class MenuToggleClickListener implements OnClickListener {

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            collapseMenu();
        }
    }

    /**
     * The declaration order matches indexes 0, 1 and 2 of rttColors and rttIconIds.
     */
    public enum RTT {
        NICE,
        SLOW,
        BAD;

        RTT() {
        }
    }


    /**
     * Gets the color of the network icon
     *
     * @param rtt The network quality is poor, delay, or other states
     * @return Network state icon color
     */
    public int getRttColor(RTT rtt) {
        // Colors are parsed on every call, and an entry Color.parseColor cannot read throws
        // IllegalArgumentException. Arrays installed by onFirstFrame are longer than two, so index
        // 2 exists; a null rtt falls to index 0.
        if (rttColors == null || rttColors.length <= 0) {
            return Color.parseColor(defaultRttColors[0]);
        }
        if (RTT.BAD == rtt) {
            return Color.parseColor(rttColors[2]);
        } else if (RTT.SLOW == rtt) {
            return Color.parseColor(rttColors[1]);
        } else {
            return Color.parseColor(rttColors[0]);
        }
    }

    /**
     * Same indexing and fallback as getRttColor, but returns a drawable resource id.
     */
    public int getRttIconRes(RTT rtt) {
        if (rttIconIds == null || rttIconIds.length <= 0) {
            return defaultRttIconIds[0];
        }
        if (RTT.BAD == rtt) {
            return rttIconIds[2];
        } else if (RTT.SLOW == rtt) {
            return rttIconIds[1];
        } else {
            return rttIconIds[0];
        }
    }

    /**
     * Selects the saved profile and shows its name on the quality button.
     */
    public void selectDefaultProfile() {
        Log.info(logTag, "selectedProfileInDefault begin ");

        if (menuRootView == null) {
            Log.info(logTag, "selectedProfileInDefault return ");
            return;
        }
        try {

            View auto = menuRootView.findViewById
                    (R.id.sq_cloudplay_ctrl_panel_sec_profile_auto);
            View normal = menuRootView.findViewById
                    (R.id.sq_cloudplay_ctrl_panel_sec_profile_normal);
            View high = menuRootView.findViewById
                    (R.id.sq_cloudplay_ctrl_panel_sec_profile_high);
            View speed = menuRootView.findViewById
                    (R.id.sq_cloudplay_ctrl_panel_sec_profile_speed);

            // When the menu has no inline profile items, a detached profile list is inflated only
            // so that selectedProfileView and the quality label can be set from its views; that
            // list is never shown.
            if (auto == null) {

                View v = createProfileListView();
                auto = v.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_auto);
                normal = v.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_normal);
                high = v.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_high);
                speed = v.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_speed);
            }


            // A null controller throws here; the exception is caught, and no profile is selected.
            int type = CloudPreferences.getProfileSelState(getContext(), controller.getProfileName());
            Log.debug(logTag, "selectedProfileInDefault type = " + type);
            switch (type) {
                case 1: {
                    if (speed != null) {
                        speed.setSelected(true);
                        selectedProfileView = speed;
                    }
                    break;
                }
                case 2: {
                    if (normal != null) {
                        normal.setSelected(true);
                        selectedProfileView = normal;
                    }
                    break;
                }
                case 3: {
                    if (high != null) {
                        high.setSelected(true);

                        selectedProfileView = high;
                    }
                    break;
                }
                // Auto is clicked rather than just marked. When profileClickListener is bound to
                // it, the client therefore receives profile 0 and 0 is saved. An item from the
                // detached fallback list has no listener, so it only becomes selectedProfileView.
                default: {
                    if (auto != null) {
                        auto.performClick();
                        selectedProfileView = auto;
                    }
                    break;
                }
            }

            // The quality button shows the label of whichever item ended up selected.
            View quality = menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_quality);
            if (quality != null && quality instanceof TextView &&
                    selectedProfileView != null && selectedProfileView instanceof TextView) {
                ((TextView) quality).setText(((TextView) selectedProfileView).getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * control set network's ICON
     *
     * @param rtt
     */
    public final void setFloatButtonRttIcon(RTT rtt) {
        if (floatButton != null) {
            int resId = getRttIconRes(rtt);
            floatButton.setBackgroundResource(resId);
        }
    }


    /**
     * set float button background image
     */
    public void setFloatButtonResImg(int resId) {

        // floatButton is not null-checked here; it is set in initViews during construction.
        floatButton.setBackgroundResource(resId);
    }


    /**
     * When true, the same-screen share button is shown as selected
     * once the button states are initialised.
     *
     * @param isMasterUser
     */
    public void setMasterUserAllowTphdShareBtn(boolean isMasterUser) {

        tphdAvatarBarOpen = isMasterUser;
    }

    /**
     * The color follows currentRtt, not the passed text, so callers set currentRtt first; a null
     * tv throws and is caught. Below API 23, only the top compound drawable (index 1 of left, top,
     * right, bottom) is tinted.
     */
    public final void setRttText(TextView tv, String rtt) {

        try {
            tv.setText(rtt);
            int color = getRttColor(currentRtt);
            tv.setTextColor(color);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv.setCompoundDrawableTintList(ColorStateList.valueOf(color));
            } else {
                DrawableCompat.setTintList(tv.getCompoundDrawables()[1], ColorStateList.valueOf(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFloatButtonLocation(float x, float y) {

        // A zero in either coordinate is ignored, so this method cannot place the button on the
        // top or left edge.
        if (x == 0 || y == 0) {
            return;
        }

        if (floatButtonLocation[0] == x && floatButtonLocation[1] == y) {
            return;
        }

        // Fractions are cut off: (12.7, 300.4) becomes a left margin of 12 and a top margin of
        // 300.
        floatButtonLocation[0] = (int) x;
        floatButtonLocation[1] = (int) y;

        try {
            // The cast expects FrameLayout params. Any other type throws and is caught, which
            // leaves the stored location updated but the view unmoved.
            LayoutParams params = (LayoutParams) floatButton.getLayoutParams();
            params.topMargin = floatButtonLocation[1];
            params.leftMargin = floatButtonLocation[0];

            floatButton.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Moving the button restarts the show-then-hide cycle.
        resetHideTimer();
    }

    public void setComponentViewGravity(int gravity) {
        this.componentViewGravity = gravity;
    }

    /**
     * Toggles every listed menu button and profile item. The exit button is not in the list, so it
     * stays usable either way.
     */
    public void setEnableInStreamingMenuButton(boolean enable) {

        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_desktop, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_samescreen,
                enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_changecloudphone
                , enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_showrtt, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_quality, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_upload, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_mic, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_camera, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_location, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_share, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_modifydevicename
                , enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_screenshot, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_mute, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_resolution, enable);


        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_sec_profile_auto, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_sec_profile_speed, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_sec_profile_high, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_sec_profile_normal, enable);
    }

    /**
     * Enables or disables a menu button by its view id
     *
     * @param id
     * @param enable
     */
    public final void setMenuButtonEnabled(int id, boolean enable) {
        View buttonView = menuRootView.findViewById(id);
        if (buttonView != null) {
            buttonView.setEnabled(enable);
        }
    }

    /**
     * Called from the constructor, so the menu starts hidden and collapsed.
     */
    public void hideMenuView() {
        if (menuRootView != null) {
            menuRootView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(menuRootView, View.GONE);
            menuExpanded.set(false);
        }
    }


    /**
     * Applies the session config when the first frame result arrives
     *
     * @param isSuccess true: first frame render done
     * @param controller session config
     */
    public void onFirstFrame(CloudPhoneConfig controller, boolean isSuccess) {
        Log.info(logTag, "isFirstFrameSuccess " + isSuccess);
        if (controller == null) {
            return;
        }

        // The controller is stored before the menu check, so later calls have it even when no menu
        // exists.
        this.controller = controller;

        if (menuRootView == null) {
            return;
        }

        try {
            TextView deviceIdNameView =
                    (TextView) menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_txt_title);
            if (deviceIdNameView != null) {
                if (controller.getTags() != null) {
                    // The title text is the tags entry at controller.getVideoWidth(); a failing
                    // lookup or cast is caught, and the title stays unchanged.
                    deviceIdNameView.setText((CharSequence) controller.getTags().get(controller.getVideoWidth()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        profileMode = controller.getRetryCount();
        // DeviceListAdapter uses this value to highlight the current row.
        selectedDeviceIndex = controller.getVideoWidth();

        FloatUIConfig config = controller.getFloatUiConfig();
        if (config != null) {
            // Inflated only once, with the config's height value as the layout id; 0 and -1 are
            // skipped. Adding it at index 0 places it beneath the panel's other children in
            // drawing order, and tapping it collapses the menu.
            if (customFloatView == null) {
                int layout = config.height;
                if (layout != 0 && layout != -1) {
                    customFloatView = LayoutInflater.from(getContext()).inflate(layout, this, false);
                    addView(customFloatView, 0);

                    bindClickListener(customFloatView, new MenuToggleClickListener());
                }
            }


            // The config's opacity value, when non-zero, is used as the float button's background
            // resource.
            int iconId = config.opacity;
            if (iconId != 0) {
                Log.debug(logTag, "setBaseConfig customize float button icon ");
                setFloatButtonResImg(iconId);
            }

            int[] iconLocation = config.iconLocation;
            if (iconLocation != null && iconLocation.length == 2) {
                Log.debug(logTag, "setBaseConfig customize float button icon location " +
                        config.iconLocation[0] + ", " + config.iconLocation[1]);
                // The location goes through setFloatButtonLocation, which also restarts the hide
                // timer.
                setFloatButtonLocation(config.iconLocation[0], config.iconLocation[1]);
            }


            // A replacement menu removes the current one, is inflated into the container, and is
            // rebound with the stored controller and menuClickListener. menuRootView stays the
            // container, as View.inflate returns the root.
            int menuLayoutId = config.menuLayoutId;
            if (menuLayoutId != 0) {
                try {
                    Log.debug(logTag, "setBaseConfig customize floatMenuBtnLayout ");
                    if (componentContainer != null) {
                        componentContainer.removeAllViews();

                        menuRootView = View.inflate(getContext(), menuLayoutId, componentContainer);

                        bindMenuButtons(this.controller, menuClickListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Runs after the menu replacement, so the background lands on the new layout.
            int menuLayoutBackgroundResId = config.menuBackgroundId;
            if (menuLayoutBackgroundResId != 0) {
                Log.debug(logTag, "setBaseConfig customize floatMenuLayoutBackgroundResId ");
                if (menuRootView != null) {
                    try {
                        View backgroundContainer = menuRootView.findViewById(
                                R.id.sq_cloudplay_ctrl_panel_layout_menu_root);
                        if (backgroundContainer != null) {
                            backgroundContainer.setBackgroundResource(menuLayoutBackgroundResId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            int gravity = config.gravity;
            if (gravity != 0) {
                Log.debug(logTag, "setBaseConfig customize floatMenuGravity " + gravity);
                setComponentViewGravity(gravity);
            }

            if (config.labels != null) {
                Log.debug(logTag, "setBaseConfig customize menuNetRTTColors " +
                        config.labels.length);
                // Arrays of three or more entries replace the defaults and shorter ones are
                // ignored, which keeps indexes 0 to 2 valid in getRttColor and getRttIconRes.
                if (config.labels.length > 2) {
                    rttColors = config.labels;
                }
            }

            if (config.sizes != null) {
                Log.debug(logTag, "setBaseConfig customize floatBtnNetRTTImgResId " +
                        config.sizes.length);
                if (config.sizes.length > 2) {
                    rttIconIds = config.sizes;
                    // The float button immediately shows the first, NICE, icon.
                    setFloatButtonResImg(rttIconIds[0]);
                }
            }
        }

        if (isSuccess) {
            boolean muteState = CloudPreferences.getMuteState(getContext(),
                    this.controller.getProfileName());
            if (muteState) {
                // Same mute restore as in initButtonStates, which runs again below.
                View muteBtn = menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_mute);
                if (muteBtn != null) {
                    muteBtn.setSelected(true);
                    CloudAppClient.muteVoice(true);
                }
            } else {
                CloudAppClient.muteVoice(false);
            }

            if (config != null) {
                // With draggable set, the float button is made visible and clicked. The click
                // notifies menuClickListener and opens the menu if it was closed.
                if (config.draggable) {
                    Log.info(logTag, " auto open float window in first frame");
                    if (getFloatButton() != null) {
                        View button = getFloatButton();
                        button.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(button, View.VISIBLE);
                        getFloatButton().callOnClick();
                    }
                }
            }
            /**
             * why : show selected button in float menu
             */
            initButtonStates();
        } else {
            // Before a good first frame, audio is muted and a draggable config hides a visible
            // float button.
            CloudAppClient.muteVoice(true);
            if (config != null) {
                if (config.draggable) {
                    if (getFloatButton() != null &&
                            getFloatButton().getVisibility() == View.VISIBLE) {
                        Log.info(logTag, " gone the float ball in before first frame");
                        View button = getFloatButton();
                        button.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(button, View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Setting network information
     *
     * @param rtt JSON text holding the "rtt" value
     */
    public void setRttInfo(String rtt) {
        try {
            Log.info(logTag, "setRttInfo begin ");
            if (menuRootView == null) {
                Log.info(logTag, " mRootComponentsView == null return ");
                return;
            }
            TextView tv = menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_showrtt);
            // rtt must be JSON text; a parse failure is caught, and nothing changes.
            JSONObject targetInfo = new JSONObject(rtt);
            String jsonRttVal = targetInfo.optString("rtt");

            long rttMS = 0L;
            // "ms" is tested first because it also contains "s": "85ms" gives 85 and "2s" gives
            // 2000. Any other form stays 0 and reads as NICE, and a non-numeric remainder throws
            // and is caught.
            if (jsonRttVal.contains("ms")) {
                rttMS = Long.valueOf(jsonRttVal.replace("ms", ""));
            } else if (jsonRttVal.contains("s")) {
                rttMS = Long.valueOf(jsonRttVal.replace("s", "")) * 1000;
            }

            RTT rttNow = getRttLevel(rttMS);
            // Texts and icon change only when the level changes, so a new value within the same
            // level, such as 80 ms after 60 ms, is not shown.
            if (rttNow == currentRtt) {
                Log.info(logTag, " rttNow == mRtt return ");
                return;
            }

            // Set before setRttText, because that method picks its color from currentRtt.
            currentRtt = rttNow;
            Log.info(logTag, "=====rttMS=====" + currentRtt);
            setRttText(tv, jsonRttVal);

            // The float button gets the text only when the controller's showRtt flag is on; its
            // icon is updated either way.
            if (controller != null && controller.isShowRtt()) {

                setRttText(floatButton, jsonRttVal);
            }

            setFloatButtonRttIcon(currentRtt);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the view to the config listener; anything it throws is caught and logged.
     */
    public void notifyMenuItemClicked(View v) {
        try {
            if (controller != null) {
                FloatUIConfig config = controller.getFloatUiConfig();
                if (config != null) {
                    if (config.listener != null) {
                        config.listener.onMenuItemClicked(v);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setShownListener(OnMenuShownListener listener) {
        this.shownListener = listener;
    }

    /**
     * Receives the menu's open state; it is registered with setShownListener and cleared in
     * onDestroy.
     */
    public interface OnMenuShownListener {
        /**
         * @param isOpen whether the menu is shown
         */
        void onMenuShown(boolean isOpen);
    }
}
