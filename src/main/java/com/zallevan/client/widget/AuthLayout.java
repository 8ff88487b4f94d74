/*
 * Shows the members of a shared session in two places: a column of round avatars inside this
 * LinearLayout and a list of rows in a separate container. It also lets an admin grant or revoke
 * control for members. Slot JSON comes in through sendSlotMessage and is posted to a main-looper
 * handler. addUsers renders payloads that carry a "members" array and re-posts payloads without
 * one to addOldUsers, which reads "data". Whichever path first accepts a payload sets its flag,
 * and the other path then refuses all later payloads; nothing in this class clears those flags.
 * bindViews must run before messages are handled, because both paths return early while
 * userContainer is null and then read slot. The grant and revoke dialogs update controlTokens
 * (keyed by token) or authUserIds (keyed by numeric id) and then call CloudAppClient or
 * MessageDispatcher.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.utils.Utils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.core.Slot;
import com.sq.sdk.zennorio.R;

import zennorio.monitor.perf.MessageDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.util.Logs;
import cloud.braretro.client.helper.DragTouchListener;
import cloud.braretro.client.helper.CommonDialog;

public class AuthLayout extends LinearLayout {

    /**
     * Handler codes that choose the render path; the two values only need to differ from each
     * other.
     */
    private static final int MESSAGE_SLOT = 0xFF00;
    private static final int MESSAGE_SLOT_OLD = 0xFF11;

    /**
     * Tokens of members that currently have control in the "members" format. Both render paths
     * clear it on reset, and the token dialogs add or remove single entries.
     */
    public List<String> controlTokens = new ArrayList<>();
    /**
     * Numeric ids that have control in the "data" format. The render path and showAuthDialog only
     * add ids without duplicates. No reset clears it, so it carries over from one payload to the
     * next until showUnAuthDialog removes an entry.
     */
    public List<Integer> authUserIds = new ArrayList<>();
    public LinearLayout userContainer;
    /**
     * The last control state announced to the local user. It starts false, so a first payload with
     * no control shows no tip, and only a change of state shows one.
     */
    public AtomicBoolean tipShown = new AtomicBoolean(false);
    /**
     * Set by addUsers once it accepts a payload. addOldUsers checks it and stops.
     */
    public AtomicBoolean newSlotHandled = new AtomicBoolean(false);
    /**
     * Set by addOldUsers once it accepts a payload. addUsers checks it and stops, but only for
     * payloads that have a "members" array.
     */
    public AtomicBoolean oldSlotHandled = new AtomicBoolean(false);
    /**
     * The one dialog currently open. Every show method dismisses it before building a replacement,
     * so at most one dialog is shown at a time.
     */
    public CommonDialog dialog;
    public Slot slot;

    /**
     * Runs on the main looper, so the view changes in addUsers and addOldUsers happen on the UI
     * thread whatever thread posted the message. msg.obj must be a JSONObject, and other codes are
     * ignored.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Logs.info("AuthLayout", "======Message======" + msg.what);
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_SLOT:
                    addUsers(((JSONObject) msg.obj));
                    break;
                case MESSAGE_SLOT_OLD:
                    addOldUsers(((JSONObject) msg.obj));
                    break;
            }
        }
    };

    /**
     * Callable from any thread. Rendering happens later, when the main looper handles the message.
     */
    public void sendSlotMessage(JSONObject object) {
        Logs.info("AuthLayout", "send MESSAGE_SLOT");
        messageHandler.obtainMessage(MESSAGE_SLOT, object).sendToTarget();
    }

    /**
     * Because this posts a message instead of calling addOldUsers directly, the old-format render
     * runs in a later handler pass, after addUsers has returned.
     */
    public void sendOldSlotMessage(JSONObject jsonObject) {
        Logs.info("AuthLayout", "send MESSAGE_SLOT_OLD");
        messageHandler.obtainMessage(MESSAGE_SLOT_OLD, jsonObject).sendToTarget();
    }

    /**
     * Keeps only the row container and the local user's slot. Both render paths read these fields.
     */
    public void bindViews(final Handler myMainHandler, final LinearLayout userContainer,
                          final Slot slot, final ArrayMap<String, JSONObject> mArray) {
        this.userContainer = userContainer;
        this.slot = slot;
    }

    /**
     * Renders a payload in the "data" format, where each user has a numeric "id" and a string
     * "control", and control changes go through authUserIds and MessageDispatcher.
     */
    public void addOldUsers(JSONObject jSlot) {
        Logs.info("AuthLayout", "addUsersOld");
        if (userContainer == null || jSlot == null) {
            return;
        }
        // Once the "members" format has been accepted, any old-format payload is dropped here
        // before it is parsed.
        if (newSlotHandled.get()) {
            Logs.info("AuthLayout", "handle slot new , no handle");
            return;
        }
        JSONArray userArray = jSlot.optJSONArray("data");

        // Only admins with a known version below 22115 use the old slot format
        boolean adminIsNewVersion = true;
        // Only the first admin in the array counts, because of the break. If no user is an admin,
        // adminIsNewVersion stays true and this path returns.
        for (int i = 0; userArray != null && i < userArray.length(); i++) {
            JSONObject user = userArray.optJSONObject(i);
            boolean isAdmin = user.optBoolean("admin");
            String supportAuthFeature = user.optString("authFeature");
            if (isAdmin) {
                String version = user.optString("version");
                int versionCode = -1;
                try {
                    // Dots are removed before parsing. For example, "2.20.3" becomes 2203, which
                    // is below 22115, so the old format is used; "2.21.15" becomes 22115, which is
                    // not below it, so the old format is not used. Any other non-digit character
                    // makes the parse fail, versionCode stays -1, and the admin counts as new.
                    versionCode = Integer.valueOf(version.replace(".", ""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                Logs.info("AuthLayout", "admin versionCode is " + versionCode);
                if (-1 != versionCode && versionCode < 22115) {
                    adminIsNewVersion = false;
                }
                break;
            }
        }

        // A new-version admin, no admin at all, or an unparsable version all leave the payload to
        // addUsers, and nothing is reset here.
        if (adminIsNewVersion) {
            Logs.info("AuthLayout", "=======admin is new version return =======");
            return;
        }
        // Latched before any view work, so later payloads in the "members" format are refused by
        // addUsers.
        oldSlotHandled.set(true);

        Logs.info("AuthLayout", "addUsersOld reset all views");
        // Both containers are rebuilt from scratch on every payload. The key_animation tag goes
        // back to false, so the next runAnimation collapses the avatars instead of expanding them.
        this.controlTokens.clear();
        userContainer.removeAllViews();
        removeAllViews();
        setTag(null);
        setTag(R.id.key_animation, false);

        // The avatar column is hidden when the array is empty, or when the local slot is an admin
        // and the array holds exactly one user. For example, with slot.admin true and one entry it
        // is GONE, and with two entries it is VISIBLE.
        if (userArray == null || userArray.length() == 0) {
            Logs.info("AuthLayout", "empty handle");
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else {
            if (slot == null || !slot.admin || 1 != userArray.length()) {
                setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            } else {
                Logs.info("AuthLayout", "empty handle");
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this, View.GONE);
            }
        }
        Logs.info("AuthLayout", "addUsersOld userArray = " + userArray.toString());
        for (int i = 0, size = userArray.length(); i < size; i++) {
            JSONObject user = userArray.optJSONObject(i);
            if (user == null) {
                continue;
            }
            final int id = user.optInt("id");
            final boolean isAdmin = user.optBoolean("admin");
            // optString turns a JSON boolean true into "true" as well, so both "true" and true
            // count. A missing key defaults to "false".
            final boolean control = "true".equals(user.optString("control", "false"));
            final int uid = user.optInt("uid");

            // Each user gets a round avatar in this layout, tagged with uid so it can be found
            // later.
            View view = View.inflate(getContext(), R.layout.view_circle_item_user, null);
            view.setTag(uid);
            final TextView userName = view.findViewById(R.id.user_name);
            ImageView userPhoto = view.findViewById(R.id.user_photo);
            userPhoto.setImageResource(Utils.getDefaultAvatarResId(getContext()));
            TextView userStatus = view.findViewById(R.id.user_status);
            // The un-authorized color is the default. It switches to the authorized color below
            // when control is true.
            int color = getContext().getResources().getColor(R.color.un_auth_color);
            userStatus.setText(isAdmin ? R.string.user_anchor_text : R.string.user_audience_text);
            userStatus.setTextColor(isAdmin ? getResources().getColor(R.color.anchor_color) : Color.WHITE);

            Logs.info("AuthLayout", "==========addUsersOld setControllable=======" + control);
            // Only the entry whose uid matches the local slot's userId updates local input. An
            // admin slot is always controllable; other slots follow this entry's control flag.
            if (slot.userId.equals(uid)) {
                AcsInputEx.setControllable(slot.admin ? true : control);
            }


            if (control) {
                color = getContext().getResources().getColor(R.color.auth_color);
                if (!isAdmin) {
                    userStatus.setText(R.string.user_authorized_text);
                }
                // Grants seen in the payload are merged into authUserIds without duplicates. An
                // entry whose control is false does not remove an id here.
                if (!authUserIds.contains(id)) {
                    authUserIds.add(id);
                }
            }
            // Admins keep their own styling. Non-admins get the status color as a background tint,
            // through tint lists on API 21 and later and by tinting the background drawables
            // directly on older versions.
            if (!isAdmin) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    userPhoto.setBackgroundTintList(ColorStateList.valueOf(color));
                    userStatus.setBackgroundTintList(ColorStateList.valueOf(color));
                } else {
                    DrawableCompat.setTint(userStatus.getBackground(), color);
                    DrawableCompat.setTint(userPhoto.getBackground(), color);
                }
            }
            // Every name is set from the same string resource and not from the payload. The
            // dialogs later read the name back from this TextView.
            String testString = getContext().getString(R.string.user_name_text);
            userName.setText(testString);
            // A click from a local admin on a non-admin avatar opens the grant or revoke dialog;
            // which one is fixed by the member's control flag at render time. All other clicks
            // toggle the avatar column through runAnimation.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (isAdmin || (slot != null && !slot.admin)) {
                        runAnimation();
                        return;
                    }
                    if (!control) {
                        showAuthDialog(id, userName.getText().toString());
                    } else {
                        showUnAuthDialog(id, userName.getText().toString());
                    }
                }
            });
            view.setOnTouchListener(new DragTouchListener(false, this));
            addView(view);
            // The layout tag ends up holding the payload only if at least one user was added; for
            // an empty array it stays null from the reset.
            setTag(jSlot);
            int add = id;
            Logs.info("AuthLayout", "addUsersOld add = " + add);
            // Each user also gets a row in userContainer, tagged with uid, that carries separate
            // grant and revoke buttons.
            View userHorView = View.inflate(getContext(), R.layout.view_item_user, null);
            userHorView.setTag(uid);
            ImageView userHorPhoto = userHorView.findViewById(R.id.user_photo);
            final TextView userHorName = userHorView.findViewById(R.id.user_name);
            final TextView authUser = userHorView.findViewById(R.id.auth_user);
            final TextView unAuthUser = userHorView.findViewById(R.id.un_auth_user);

            userHorName.setText(testString);
            userHorPhoto.setImageResource(Utils.getDefaultAvatarResId(getContext()));
            authUser.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showAuthDialog(add, userHorName.getText().toString());
                }
            });
            unAuthUser.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showUnAuthDialog(add, userHorName.getText().toString());
                }
            });
            // 给观众弹窗 并且只发一次
            if (control != tipShown.get() && add == slot.id && slot.id != 0) {
                Logs.info("AuthLayout", "showTipDialog");
                tipShown.set(control);
                showTipDialog(userHorName.getText().toString());
            }
            // Exactly one of the two buttons is visible: revoke when the user already has control,
            // grant otherwise.
            if (control) {
                unAuthUser.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(unAuthUser, View.VISIBLE);
                authUser.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(authUser, View.GONE);
            } else {
                unAuthUser.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(unAuthUser, View.GONE);
                authUser.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(authUser, View.VISIBLE);
            }
            // Admin rows are still added to the container but hidden, so the container always
            // holds one child per non-null user.
            if (isAdmin) {
                userHorView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(userHorView, View.GONE);
            } else {
                userHorView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(userHorView, View.VISIBLE);
            }
            userContainer.addView(userHorView);
            Logs.info("AuthLayout", "addUsersOld add = " + add + "complete");
        }
    }

    /**
     * Renders a payload in the "members" format, where each user has a token and a permissions
     * object, and control changes go through controlTokens and CloudAppClient.
     */
    public void addUsers(final JSONObject jSlot) {
        Logs.info("AuthLayout", "addUsers");
        if (userContainer == null || jSlot == null) {
            return;
        }
        // The format is decided before the oldSlotHandled check. Payloads without "members" always
        // go on to addOldUsers, even after the old path has been accepted.
        JSONArray userArray = jSlot.optJSONArray("members");
        if (userArray == null) {
            Logs.info("AuthLayout", "add old");
            sendOldSlotMessage(jSlot);
            return;
        }
        if (oldSlotHandled.get()) {
            Logs.info("AuthLayout", "handle slot old , no handle");
            return;
        }

        // Only admins with a known version below 22115 use the old slot format
        boolean adminIsNewVersion = true;
        // This is the same version scan as in addOldUsers, but the decision is the reverse: this
        // path continues only when the admin counts as new.
        for (int i = 0; i < userArray.length(); i++) {
            JSONObject user = userArray.optJSONObject(i);
            boolean isAdmin = user.optBoolean("admin");
            if (isAdmin) {
                String version = user.optString("version");
                int versionCode = -1;
                try {
                    versionCode = Integer.valueOf(version.replace(".", ""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                Logs.info("AuthLayout", "admin versionCode is " + versionCode);
                if (-1 != versionCode && versionCode < 22115) {
                    adminIsNewVersion = false;
                }
                break;
            }
        }

        if (!adminIsNewVersion) {
            Logs.info("AuthLayout", "=======admin not new version return =======");
            return;
        }
        // Latched before any view work, so later old-format payloads are dropped by addOldUsers.
        newSlotHandled.set(true);

        Logs.info("AuthLayout", "reset all views");
        this.controlTokens.clear();
        userContainer.removeAllViews();
        removeAllViews();
        setTag(null);
        setTag(R.id.key_animation, false);

        if (userArray == null || userArray.length() == 0) {
            Logs.info("AuthLayout", "empty handle");
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else {
            if (slot == null || !slot.admin || 1 != userArray.length()) {
                setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            } else {
                Logs.info("AuthLayout", "empty handle");
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this, View.GONE);
            }
        }
        Logs.info("AuthLayout", "addUsers userArray = " + userArray.toString());
        for (int i = 0, size = userArray.length(); i < size; i++) {
            JSONObject user = userArray.optJSONObject(i);
            if (user == null) {
                continue;
            }
            final String token = user.optString("token");
            final boolean isAdmin = user.optBoolean("admin");
            JSONObject permission = user.optJSONObject("permissions");
            // Admins always count as having control. Others need permissions.control to equal 1. A
            // missing permissions object, or a value of 0 or 2, counts as no control.
            final boolean control = isAdmin || (permission != null && 1 == permission.optInt("control", 0));
            final int uid = user.optInt("uid");

            View view = View.inflate(getContext(), R.layout.view_circle_item_user, null);
            view.setTag(uid);
            final TextView userName = view.findViewById(R.id.user_name);
            ImageView userPhoto = view.findViewById(R.id.user_photo);
            userPhoto.setImageResource(Utils.getDefaultAvatarResId(getContext()));
            TextView userStatus = view.findViewById(R.id.user_status);
            int color = getContext().getResources().getColor(R.color.un_auth_color);
            userStatus.setText(isAdmin ? R.string.user_anchor_text: R.string.user_audience_text);
            userStatus.setTextColor(isAdmin ? getResources().getColor(R.color.anchor_color) : Color.WHITE);

            Logs.info("AuthLayout", "==========setControllable=======" + control);
            // As in the old path, only the local user's entry sets local controllability, and an
            // admin slot is always controllable.
            if (slot.userId.equals(uid)) {
                AcsInputEx.setControllable(slot.admin? true: control);
            }

            if (control) {
                color = getContext().getResources().getColor(R.color.auth_color);
                if (!isAdmin) {
                    userStatus.setText(R.string.user_authorized_text);
                }
                // controlTokens was cleared in the reset above, so after this loop it holds
                // exactly the tokens of the users rendered with control.
                controlTokens.add(token);
            }
            if (!isAdmin) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    userPhoto.setBackgroundTintList(ColorStateList.valueOf(color));
                    userStatus.setBackgroundTintList(ColorStateList.valueOf(color));
                } else {
                    DrawableCompat.setTint(userStatus.getBackground(), color);
                    DrawableCompat.setTint(userPhoto.getBackground(), color);
                }
            }
            String testString = getContext().getString(R.string.user_name_text);
            userName.setText(testString);
            // Same rule as the old path, but the dialogs identify the member by token instead of
            // by numeric id.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (isAdmin || (slot != null && !slot.admin)) {
                        runAnimation();
                        return;
                    }
                    if (!control) {
                        showAuthControlDialog(token, userName.getText().toString());
                    } else {
                        showUnAuthTokenDialog(token, userName.getText().toString());
                    }
                }
            });
            view.setOnTouchListener(new DragTouchListener(false, this));
            addView(view);
            setTag(jSlot );
            String add = token;
            Logs.info("AuthLayout", "addUsers add = " + add);
            View userHorView = View.inflate(getContext(), R.layout.view_item_user, null);
            userHorView.setTag(uid);
            ImageView userHorPhoto = userHorView.findViewById(R.id.user_photo);
            final TextView userHorName = userHorView.findViewById(R.id.user_name);
            final TextView authUser = userHorView.findViewById(R.id.auth_user);
            final TextView unAuthUser = userHorView.findViewById(R.id.un_auth_user);

            userHorName.setText(testString);
            userHorPhoto.setImageResource(Utils.getDefaultAvatarResId(getContext()));
            authUser.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showAuthControlDialog(add, userHorName.getText().toString());
                }
            });
            unAuthUser.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showUnAuthTokenDialog(add, userHorName.getText().toString());
                }
            });
            // 给观众弹窗 并且只发一次
            if (control != tipShown.get() && add.equals(slot.token) && slot.id != 0) {
                Logs.info("AuthLayout", "showTipDialog");
                tipShown.set(control);
                showTipDialog(userHorName.getText().toString());
            }
            if (control) {
                unAuthUser.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(unAuthUser, View.VISIBLE);
                authUser.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(authUser, View.GONE);
            } else {
                unAuthUser.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(unAuthUser, View.GONE);
                authUser.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(authUser, View.VISIBLE);
            }
            if (isAdmin) {
                userHorView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(userHorView, View.GONE);
            } else {
                userHorView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(userHorView, View.VISIBLE);
            }
            userContainer.addView(userHorView);
            Logs.info("AuthLayout", "addUsers add = " + add + "complete");
        }
    }

    /**
     * The message text follows tipShown, so callers must set tipShown to the new state before
     * calling this. The dialog offers only an acknowledge button.
     */
    public final void showTipDialog(String userName) {
        String dialogTitle = getResources().getString(R.string.dialog_title);
        Spanned dialogLabel;
        // The string resource is formatted with the user name and then parsed as HTML, so markup
        // in the resource is rendered.
        if (tipShown.get()) {
            dialogLabel = Html.fromHtml(String.format(getResources().getString(R.string.auth_label_audience), userName));
        } else {
            dialogLabel = Html.fromHtml(String.format(getResources().getString(R.string.un_auth_label_audience), userName));
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setIcon(R.drawable.ic_bell_white);
        builder.setPositiveText(getResources().getString(R.string.dialog_know));
        builder.setTitle(dialogTitle);
        builder.setMessage(dialogLabel);

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Revokes control by token. When confirmed, the local list is updated before the remote call,
     * so controlTokens changes whatever the outcome of rightsCancel.
     */
    public final void showUnAuthTokenDialog(final String token, String userName) {
        if (dialog != null) {
            dialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setIcon(R.drawable.ic_bell_white);
        builder.setTitle(getResources().getString(R.string.dialog_title));
        builder.setMessage(Html.fromHtml(String.format(getResources().getString(R.string.un_auth_label), userName)));

        builder.setNegativeText(getResources().getString(R.string.dialog_cancel));
        builder.setPositiveText(getResources().getString(R.string.dialog_un_auth));
        builder.setPositiveListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick(AlertDialog alertDialog) {
                // The contains check keeps indexOf from returning -1, which would make remove(int)
                // throw.
                if (controlTokens.contains(token)) {
                    controlTokens.remove(controlTokens.indexOf(token));
                }
                Logs.info("AuthLayout", "unAuthUser = " + token);
                CloudAppClient.rightsCancel("control", token);
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Grants control by token. When confirmed, the token is added once and then rightsAdd is
     * called.
     */
    public final void showAuthControlDialog(final String token, String userName) {
        if (dialog != null) {
            dialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setIcon(R.drawable.ic_bell_white);
        builder.setTitle(getResources().getString(R.string.dialog_title));
        builder.setMessage(Html.fromHtml(String.format(getResources().getString(R.string.auth_label), userName)));

        builder.setNegativeText(getResources().getString(R.string.dialog_cancel));
        builder.setPositiveText(getResources().getString(R.string.dialog_auth));
        builder.setPositiveListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick(AlertDialog alertDialog) {
                if (!controlTokens.contains(token)) {
                    controlTokens.add(token);
                }
                Logs.info("AuthLayout", "authUser = " + token);
                CloudAppClient.rightsAdd("control", token);
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Grants control in the old format. When confirmed, the id is merged into authUserIds and the
     * whole list is sent, not just the change.
     */
    public final void showAuthDialog(final int userId, String userName) {
        if (dialog != null) {
            dialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setIcon(R.drawable.ic_bell_white);
        builder.setTitle(getResources().getString(R.string.dialog_title));
        builder.setMessage(Html.fromHtml(String.format(getResources().getString(R.string.auth_label), userName)));

        builder.setNegativeText(getResources().getString(R.string.dialog_cancel));
        builder.setPositiveText(getResources().getString(R.string.dialog_auth));
        builder.setPositiveListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick(AlertDialog alertDialog) {
                if (!authUserIds.contains(userId)) {
                    authUserIds.add(userId);
                }
                // The boxed list is copied into an int array for setRegions. For example, if
                // authUserIds is [3] and 7 is granted, it becomes [3, 7] and setRegions receives
                // {3, 7}.
                int[] users = new int[authUserIds.size()];
                for (int i = 0, authUserIdsSize = authUserIds.size(); i < authUserIdsSize; i++) {
                    Integer authUserId = authUserIds.get(i);
                    users[i] = authUserId;
                }

                Logs.info("AuthLayout", "authUserOld" + authUserIds.toString());
                MessageDispatcher.setRegions(users);
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Revokes control in the old format. When confirmed, the id is removed and the remaining full
     * list is sent.
     */
    public final void showUnAuthDialog(final int userId, String userName) {
        if (dialog != null) {
            dialog.dismiss();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setIcon(R.drawable.ic_bell_white);
        builder.setTitle(getResources().getString(R.string.dialog_title));
        builder.setMessage(Html.fromHtml(String.format(getResources().getString(R.string.un_auth_label), userName)));

        builder.setNegativeText(getResources().getString(R.string.dialog_cancel));
        builder.setPositiveText(getResources().getString(R.string.dialog_un_auth));
        builder.setPositiveListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick(AlertDialog alertDialog) {
                if (authUserIds.contains(userId)) {
                    // indexOf autoboxes userId and so searches by value. remove is then given that
                    // position; calling remove(userId) with the raw int would remove by index
                    // instead. For example, [3, 7] with 7 revoked gives index 1, then [3].
                    authUserIds.remove(authUserIds.indexOf(userId));
                }
                // An empty list is sent as a zero-length array, which happens after the last grant
                // is revoked.
                int[] users = new int[authUserIds.size()];
                for (int i = 0, authUserIdsSize = authUserIds.size(); i < authUserIdsSize; i++) {
                    Integer authUserId = authUserIds.get(i);
                    users[i] = authUserId;
                }

                Logs.info("AuthLayout", "unAuthUserOld" + authUserIds.toString());
                MessageDispatcher.setRegions(users);
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Collapses or expands every avatar after the first one; child 0 is never animated. The
     * key_animation tag chooses the direction: false or absent fades children to 0.3 and then
     * hides them, true shows them and fades them back to 1.
     */
    public final void runAnimation() {
        if (getChildCount() < 1) {
            return;
        }
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // A placeholder on the layout's own alpha from 1 to 1. It gives the set a root to hang the
        // child fades on without any visible change.
        ObjectAnimator mRotationAnimator =
                ObjectAnimator.ofFloat(this, "alpha", 1f, 1f);
        AnimatorSet.Builder mAnimatorBuilder = mAnimatorSet.play(mRotationAnimator);
        // The loop starts at 1, so with a single child no fade is built and the tag does not
        // change.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            if (getTag(R.id.key_animation) != null && (boolean)getTag(R.id.key_animation)) {
                ObjectAnimator after = ObjectAnimator.ofFloat(child, "alpha", 0.3f, 1f).setDuration(300);
                after.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The child is made visible when the fade starts, so a GONE child can be
                        // seen fading in from 0.3.
                        child.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(child, View.VISIBLE);
                    }
                });
                if (i == getChildCount() - 1) {
                    // The tag is flipped while the set is being built, not when it finishes, so
                    // the next call reverses direction even if this animation is still running.
                    setTag(R.id.key_animation, false);
                }
                // Each fade is registered as a predecessor of the root. The fades have no ordering
                // among themselves, so they run together and the placeholder runs after them.
                mAnimatorBuilder.after(after);
            } else {
                ObjectAnimator after = ObjectAnimator.ofFloat(child, "alpha", 1f, 0.3f).setDuration(300);
                after.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The child is hidden only when the fade ends, so it first dims to 0.3 and
                        // then leaves the layout.
                        child.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(child, View.GONE);
                    }
                });
                if (i == getChildCount() - 1) {
                    // After a collapse, the next call expands.
                    setTag(R.id.key_animation, true);
                }
                mAnimatorBuilder.after(after);
            }
        }
        mAnimatorSet.start();
    }

    public AuthLayout(Context context) {
        super(context);
    }

    /**
     * The constructor used when the layout is inflated from XML. All state comes from the field
     * initializers and from bindViews.
     */
    public AuthLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
