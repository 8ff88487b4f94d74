/*
 * Builds and drives a horizontal avatar strip for a shared cloud-play session: addUsers turns a
 * members JSON payload into circular avatars, a separator after the admin, placeholder slots up to
 * four, and optional rows in userListLayout. Tapping an avatar picks one of three dialogs by the
 * member's admin and control flags and by whether the current user is admin: grant, revoke or
 * request control through CloudAppClient. The grant and revoke dialogs keep authUserIds in step
 * with the member tokens sent to the client. The three control dialogs share the single dialog
 * field, so opening one dismisses the last. Static helpers build a share link from the launch
 * config and show it as a QR code with a copy button, while animateUserAvatars fades the non-first
 * avatars out and back in on alternate taps.
 */
package com.sq.sdk.zennorio.ui.ctrl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppEnv;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.king.zxing.util.CodeUtils;
import com.cylara.acsdk.core.Slot;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.R;
import com.sq.sdk.zennorio.live.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cloud.torteren.session.AppConfig2;
import cloud.torteren.session.CloudPhoneConfig;
import app.cloud.game.client.ScreenUtils;
import app.cloud.touch.CloudPlayDialog;
import app.cloud.touch.DraggableTouchListener;

/**
 * 用户头像控制条
 */
public class TphdControlBar extends LinearLayout {

    /**
     * Optional secondary container; when it is set, addUsers clears it on each rebuild and fills
     * it with one row per member carrying grant and revoke buttons, otherwise those rows are built
     * but never attached.
     */
    public LinearLayout userListLayout;

    // 主播（管理员）
    public boolean adminUser;
    // 当前用户的信息
    public Slot currentUser;
    //管理员信息
    public Slot adminSlot;
    // 是否已经拥有了控制权
    public AtomicBoolean controlState = new AtomicBoolean(false);
    // 已经授权过的用户列表
    public List<String> authUserIds = new ArrayList<>();
    // 上次接收的用户信息
    public String lastUsersInfo;
    // 控制授权、取消授权的弹框
    public CloudPlayDialog dialog;
    // 是否需要显示头像区域
    public boolean showUserAvatar = true;
    // 本地保存的成员列表
    public List<MemberBean> memberBeans = new ArrayList<>();
    // 分享链接
    public static String curShareLink;
    // 是否屏蔽用户权限变化时弹出的弹框
    public boolean disableSdkAuthCtrl = false;

    /**
     * Returns the link stored by the last createShareLink call, so it stays null until a link has
     * been built and keeps the previous link if a later build yields null.
     */
    public static String getCurShareLinkUrl() {
        return curShareLink;
    }

    public TphdControlBar(Context context) {
        super(context);
    }

    public TphdControlBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TphdControlBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /** 从sdk 中获取当前用户的信息 */
    private Slot getCurrentUserInfo() {
        // Parses the client's user JSON into a Slot, mapping uid, id, hasAdmin and the boolean
        // enableControl to perm_control 1 or 0; an empty string or a parse failure yields null,
        // which leaves currentUser null so addUsers tries again on its next call.
        String userInfo = CloudAppClient.getUserInfo();
        Log.info("TphdControlBar", " getCurrentUserInfo " + userInfo);
        if (!TextUtils.isEmpty(userInfo)) {
            Slot slot;
            try {
                slot = new Slot();
                JSONObject jsonObject = new JSONObject(userInfo);
                slot.userId = jsonObject.optString("uid");
                slot.id = jsonObject.optInt("id");
                slot.admin = jsonObject.optBoolean("hasAdmin");
                slot.perm_control = jsonObject.optBoolean("enableControl") ? 1 : 0;
                return slot;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
    /**
     * 显示分享链接弹框，可将链接分享给用户
     */
    public static void showShareQrDialog(final Context context) {
        // 生成链接
        final String link = createShareLink(context);
        // createShareLink returns null when no launch config exists, in which case no dialog is
        // shown.
        if (TextUtils.isEmpty(link)) {
            return;
        }

        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_TEXT, link);

        // 显示分享对话框
        final Dialog dialog = new Dialog(context, R.style.AcsDialog);
        View dialogView = View.inflate(context, R.layout.sq_view_qrcode, null);
        dialog.setContentView(dialogView);
        // Zero decor padding plus a transparent window background lets the inflated layout define
        // the whole visible dialog, centred on screen.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setFlags(8, 8);

        ImageView closeButton = dialogView.findViewById(R.id.close);
        ImageView qrCodeView = dialogView.findViewById(R.id.sq_qr_code);
        TextView copyLinkView = dialogView.findViewById(R.id.sq_copy_address);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

        // Encodes the full share link into the QR image with a size argument of 300, so scanning
        // it yields exactly the string that the copy button puts on the clipboard.
        qrCodeView.setImageBitmap(CodeUtils.createQRCode(link, 300));

        copyLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Copies the link as plain text under a localized label and confirms with a short
                // toast; the dialog stays open afterwards.
                ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.sq_cloudplay_share_link), link);
                clipboard.setPrimaryClip(clip);
                Toast toast = Toast.makeText(context, context.getResources().getString(R.string.sq_cloudplay_share_link_copied), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }
    /** 拼接分享链接 */
    public static String buildShareUrl(String sessionKey, CloudPhoneConfig config) {
        // With no config there is nothing to share, so the caller gets null rather than a
        // half-filled link.
        if (config == null) {
            return null;
        }
        // The first base value is the fallback for any environment not matched below, and it is
        // the same value the PRO_CLUSTER branch assigns.
        String baseUrl = "https://cluster.zennorio.example/fastcloud_h5/game.html?cloudsample://open/params?";
        CloudAppEnv env = ((AppConfig2) AppConfig2.getInstance()).getSdkConfig().getCloudAppEnv();
        if (env== CloudAppEnv.PRO_CLUSTER ) {
            baseUrl = "https://cluster.zennorio.example/fastcloud_h5/game.html?cloudsample://open/params?";
        } else if (env== CloudAppEnv.PRO) {
            baseUrl = "https://pro.zennorio.example/fastcloud_h5/game.html?cloudsample://open/params?";
        } else if (env== CloudAppEnv.LOCAL) {
            baseUrl = "https://test.zennorio.example/fastcloud_h5/game.html?cloudsample://open/params?";
        }

        // 拼接链接时 token 传空
        return String.format("%ss=%s&p=%s&k=%s&t=%s&d=%s&o=%s", baseUrl, sessionKey,config.getDeviceId(), "", config.getGameId(), config.getTitle(), config.getSessionKey());
    }

    /** 生成分享链接 */
    public static String createShareLink(Context context) {
        // The config supplies device, game, title and session key, while CloudAppClient.share()
        // supplies the s parameter; the result is cached in the static curShareLink before
        // createLiveIm is called with the config's session key as channel id.
        CloudPhoneConfig config = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if(config==null) return null;
        String sessionKey = CloudAppClient.share();
        String link = buildShareUrl(sessionKey, config);
        curShareLink = link;

        createLiveIm(context, config.getSessionKey(), config.getTitle());

        return link;
    }

    public static void createLiveIm(Context context, String channelId, String title) {
        Log.info("TphdControlBar", " createTphdLiveIM entry " + title);
        if (TextUtils.isEmpty(title)) {
            return;
        }
    }

    /**
     * Any open control dialog is dismissed first so only one is on screen; when disableSdkAuthCtrl
     * is set the method returns after that dismissal and shows nothing, leaving the host to handle
     * revocation.
     */
    public final void showUnAuthDialog(String userId, String nickName) {
        if(dialog!=null) {
            dialog.dismiss();
        }
        if (disableSdkAuthCtrl) {
            android.util.Log.i("TphdControlBar", "unAuthUser not to do the switch in up layer return. ");
            return;
        }

        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(getContext());
        builder.setLayoutRes(R.drawable.ic_bell_white);

        builder.setTitle(getResources().getString(R.string.dialog_title));
        // The nickname is inserted with String.format, so a null nickname appears as the text
        // "null" in the message.
        builder.setMessage(String.format("确定收回您的好友 %s 的操控权限吗? " +
                "收回后他将只能观看您当前应用的屏幕，您可再次授权给他进行同屏互动", nickName));
        builder.setCancelText(getResources().getString(R.string.dialog_cancel));
        builder.setConfirmText(getResources().getString(R.string.dialog_un_auth));
        builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                // The button wired through setCancelListener performs the revoke: it drops the id
                // from authUserIds so a later grant no longer resends it, then asks the client to
                // cancel the control right for that id.
                if (authUserIds.contains(userId)) {
                    authUserIds.remove(userId);
                }
                Log.info("TphdControlBar", "unAuthUser ==> " + userId);
                CloudAppClient.rightsCancel("control", userId);
            }
        });

        dialog = builder.build();
        dialog.show();
    }

    /** 接收到授权请求的消息时，来展示接收授权的弹框 */
    public void handleAuthMessage(String data) {
        // Expects a JSON object whose from object holds token, uid and optional permissions; the
        // token is passed as the id to grant and the uid as the displayed name.
        Log.info("TphdControlBar", "onMasterProducerAcquireAuth begin ");
        // An empty payload shows no dialog; a payload without a from object makes fromObj null,
        // and the resulting exception is caught below so no dialog appears either.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject extraInfo = new JSONObject(data);
            JSONObject fromObj = extraInfo.optJSONObject("from");
            String from = fromObj.optString("token");
            String userId = fromObj.optString("uid");

            JSONObject permObj = fromObj.optJSONObject("permissions");
            int enableControl = permObj != null ? permObj.optInt("control") : 0;
            Log.info("TphdControlBar", "onMasterProducerAcquireAuth authUser " + from);

            showAuthDialog(from, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 添加主播占位头像
    public final void addMasterAvatar() {
        View masterAvatarRoot = View.inflate(getContext(), R.layout.view_circle_item_user, null);
        masterAvatarRoot.setTag("availableMaster");
        masterAvatarRoot.setOnTouchListener(new DraggableTouchListener(false, this));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ScreenUtils.dpToPx(getContext(), 8);
        layoutParams.gravity = Gravity.CENTER;
        masterAvatarRoot.setLayoutParams(layoutParams);

        TextView adminAvatar = masterAvatarRoot.findViewById(R.id.user_status);
        adminAvatar.setText(R.string.user_anchor_text);
        adminAvatar.setTextColor(getContext().getResources().getColor(R.color.master_color));
        addView(masterAvatarRoot);

        masterAvatarRoot.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                animateUserAvatars();
            }
        });

        // The separator is added after the placeholder so the layout matches a real admin avatar
        // followed by its divider.
        addSpaceLine();
    }

    /** 根据成员信息添加用户头像 */
    public void addUsers(JSONObject newUsers) {
        // Rebuilds the whole strip from the payload; the steps are dedupe, reset views, set
        // visibility, move the admin first, add one avatar per member, then pad with placeholders.
        Log.info("TphdControlBar", "addUsers");
        // The current user is resolved lazily here because the strip's click handlers use it
        // through isMasterUser.
        if (currentUser == null) {
            currentUser = getCurrentUserInfo();
        }

        // An identical payload string skips the rebuild, which keeps the avatars' collapsed or
        // expanded state; any difference, even in key order, triggers a full rebuild.
        if (!TextUtils.isEmpty(lastUsersInfo)) {
            if (lastUsersInfo.equals(newUsers.toString())) {
                Log.info("TphdControlBar", "addUsers same with last info return");
                return;
            }
        }
        lastUsersInfo = newUsers.toString();

        removeAllViews();
        if (this.userListLayout != null) {
            this.userListLayout.removeAllViews();
        }
        // Clearing the default tag and setting key_animation to false means the next avatar tap
        // starts by fading the non-first avatars out.
        setTag(null);
        setTag(R.id.key_animation, false);
        JSONArray userArray = newUsers.optJSONArray("members");
        // An empty or missing members array hides the whole bar and returns before any avatars are
        // built.
        if (userArray == null || userArray.length() == 0) {
            Log.info("TphdControlBar", "empty handle");
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
            return;
        }

        if (showUserAvatar) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
        } else {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        }
        setPadding(
                ScreenUtils.dpToPx(getContext(), 16),
                ScreenUtils.dpToPx(getContext(), 6),
                ScreenUtils.dpToPx(getContext(), 8),
                ScreenUtils.dpToPx(getContext(), 3));

        setBackgroundResource(R.drawable.sq_shape_tphd_avatar_bg);

        setGravity(Gravity.CENTER_VERTICAL);

        // A list with exactly one member marks this side as the admin; nothing in this method sets
        // the flag back to false.
        if (!adminUser && userArray.length() == 1) {
            Log.info("TphdControlBar", "current is admin user");
            adminUser = true;
        }
        // The previous members are snapshotted before clearing so addToLocalMembers can flag which
        // entries in the new payload were not present last time.
        List<MemberBean> localMembers = snapshotMemberBeans();
        clearMemberBeans();
        Log.info("TphdControlBar", "addUsers userArray = " + userArray.toString());

        int count = userArray.length();
        int adminPosition = 0;
        boolean isExistAdmin = false;
        //找到 admin 用户 修改到第一个位置，第一个渲染的时候展示 主控
        for (int i = 0; i < count; i++) {
            JSONObject item = userArray.optJSONObject(i);
            if (item == null) {
                continue;
            }
            boolean admin = item.optBoolean("admin");
            if (admin) {
                isExistAdmin = true;
                adminPosition = i;
                if (adminSlot == null) {
                    adminSlot = new Slot();
                }
                adminSlot.admin = true;
                adminSlot.id = item.optInt("id");
                adminSlot.token = item.optString("token");
                adminSlot.userId = item.optString("uid");
                break;
            }
        }
        android.util.Log.i("TphdControlBar", "isExistAdmin " + isExistAdmin + ", adminPosition " + adminPosition);
        // Dropping adminSlot when no admin is present is what makes showApplyControlDialog show
        // its admin-offline message.
        if (!isExistAdmin) {
            adminSlot = null;
        }
        // Swaps the admin into index 0 so it renders first; for example admin at index 2 of [A, B,
        // admin] becomes [admin, B, A], and the count stays the same.
        if (isExistAdmin && adminPosition != 0) {//把这个admin 用户，放到第一位
            JSONObject item0 = userArray.optJSONObject(0);
            JSONObject adminItem0 = userArray.optJSONObject(adminPosition);
            try {
                userArray.put(0, adminItem0);
                userArray.put(adminPosition, item0);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.info("TphdControlBar", " reorder exception ");
            }
        }
        // index counts avatar slots actually added (members plus the admin placeholder, not
        // separators) and decides how many empty placeholders follow.
        int index = 0;
        for (int i = 0; i < count; i++) {
            JSONObject item = userArray.optJSONObject(i);
            if (item == null) {
                continue;
            }
            addToLocalMembers(localMembers, item.toString());

            String userId = item.optString("uid");
            int id = item.optInt("id");
            final String token = item.optString("token");
            final boolean isAdmin = item.optBoolean("admin");//是否是主控
            JSONObject permissions = item.optJSONObject("permissions");

            //加载 单个用户
            ViewGroup circleViewRoot = (ViewGroup) View.inflate(getContext(), R.layout.view_circle_item_user, null);
            circleViewRoot.setTag(userId);
            final TextView circleName = circleViewRoot.findViewById(R.id.user_name);
            ImageView circlePhoto = circleViewRoot.findViewById(R.id.user_photo);
            circlePhoto.setImageResource(R.mipmap.ss_tphd_user_avatar);
            TextView authInfo = circleViewRoot.findViewById(R.id.user_status);

            int color = getContext().getResources().getColor(R.color.un_auth_color);

            // 设置身份字样
            authInfo.setText(isAdmin ? R.string.user_anchor_text : R.string.user_audience_text);
            authInfo.setTextColor(isAdmin ? getContext().getResources().getColor(R.color.master_color) : Color.WHITE);

            // 主播时的处理，没有用户
            if (isAdmin) {
                // When the admin is the only member the bar is hidden even though its avatar is
                // still built.
                if (count == 1) {//没有用户，只有主播时，隐藏整个控件
                    setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(this, GONE);
                }
            }

            // 没有主播时，在第一个位置插入主播占位头像
            if (!isAdmin && !isExistAdmin) {
                addMasterAvatar();
                index++;
                isExistAdmin = true;
            }

            // A member counts as controlling only when permissions.control is exactly 1; a missing
            // permissions object counts as no control.
            final boolean ctrl = permissions != null && 1 == permissions.optInt("control", 0);

            if (!isAdmin) {
                // Controlling members get the authorized label and colour, and their token is
                // added to authUserIds once, so a later grant from showAuthDialog resends them
                // along with the new id.
                if (ctrl) {// 已获取控制权限
                    color = getContext().getResources().getColor(R.color.auth_color);
                    authInfo.setText(R.string.user_authorized_text);
                    if (!authUserIds.contains(token)) {
                        authUserIds.add(token);
                    }
                }
                // 按授权状态设置背景色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    circlePhoto.setBackgroundTintList(ColorStateList.valueOf(color));
                    authInfo.setBackgroundTintList(ColorStateList.valueOf(color));
                } else {
                    Drawable bg = authInfo.getBackground();
                    DrawableCompat.setTint(bg, color);

                    Drawable roundBg = circlePhoto.getBackground();
                    DrawableCompat.setTint(roundBg, color);
                }
            }

            circleName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(circleName, View.GONE);
            // The hidden name view still holds the text the dialogs show as nickname: the uid, or
            // a fallback string when the uid is empty.
            circleName.setText(TextUtils.isEmpty(userId) ? getContext().getString(R.string.user_name_text) : userId);

            // Tap routing: an admin avatar toggles the other avatars; a member without control
            // opens the grant dialog for the admin and the apply dialog for anyone else; a
            // controlling member opens the revoke dialog, but only for the admin, and does nothing
            // otherwise.
            circleViewRoot.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Log.info("TphdControlBar", " onClick circleViewRoot auth admin " + isAdmin + ", ctrl " + ctrl);
                    // 管理员时点击展示其他成员的头像
                    if (isAdmin) {
                        animateUserAvatars();
                    } else {
                        if (!ctrl) { //对其他人之间的控制进行授权
                            if (isMasterUser()) {
                                Log.info("TphdControlBar", " onClick circleViewRoot to authUser ");
                                //给管理员显示允许授权的弹框
                                showAuthDialog(token, circleName.getText().toString());
                            } else {
                                Log.info("TphdControlBar", " onClick circleViewRoot to applyUserAuth ");
                                //给普通用户显示申请授权的弹框
                                showApplyControlDialog(token);
                            }
                        } else { // 当前已获取权限  只有管理员拥有撤销的权限
                            if (isMasterUser()) {
                                showUnAuthDialog(token, circleName.getText().toString());
                            }
                        }
                    }
                }
            });

            circleViewRoot.setOnTouchListener(new DraggableTouchListener(false, this));

            // Freshly inflated roots have no layout params yet, so new wrap-content params are
            // usually created here with an 8dp right margin.
            LayoutParams layoutParams  = (LayoutParams)circleViewRoot.getLayoutParams();
            if (i < count) {
                Log.info("TphdControlBar", " circleViewRoot  layoutParams " + i + ", count = " + count);
                if (layoutParams == null) {
                    layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                layoutParams.rightMargin = ScreenUtils.dpToPx(getContext(), 8);
                layoutParams.gravity = Gravity.CENTER;
                circleViewRoot.setLayoutParams(layoutParams);
                Log.info("TphdControlBar", " set layoutParams ");
            }

            // 加入到头像的主显示区域
            addView(circleViewRoot);
            index++;

            // 主播头像后添加分隔线
            if (isAdmin) {
                addSpaceLine();
            }

            // 加入到头像的隐藏展开菜单中
            setTag(newUsers);
            Log.info("TphdControlBar", "addUsers add = " + id);
            View view = View.inflate(getContext(), R.layout.view_item_user, null);
            view.setTag(userId);
            ImageView user_photo = view.findViewById(R.id.user_photo);
            TextView user_name = view.findViewById(R.id.user_name);
            TextView auth = view.findViewById(R.id.auth_user);
            TextView unAuth = view.findViewById(R.id.un_auth_user);
            user_name.setText(circleName.getText().toString());
            user_photo.setImageResource(R.mipmap.ss_tphd_user_avatar);

            // The list row's grant and revoke buttons open the same dialogs as the avatars, keyed
            // by the member token; unlike avatar taps they do not check isMasterUser first.
            auth.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showAuthDialog(token, user_name.getText().toString());
                }
            });

            unAuth.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showUnAuthDialog(token, user_name.getText().toString());
                }
            });

            // 记录控制权限状态
            if (ctrl != controlState.get()) {
                Log.info("TphdControlBar", "showTipDialog");
                controlState.set(ctrl);
            }
            // Exactly one of the two row buttons is visible: revoke for a controlling member,
            // grant otherwise.
            if (ctrl) {
                unAuth.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(unAuth, View.VISIBLE);
                auth.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(auth, View.GONE);
            } else {
                unAuth.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(unAuth, View.GONE);
                auth.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(auth, View.VISIBLE);
            }

            // A member whose id is 0, or has no id and so reads as 0, keeps a hidden row in the
            // list.
            if (id == 0) {
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            }

            // 加入到用户列表
            if (this.userListLayout != null) {
                this.userListLayout.addView(view);
            }
            Log.info("TphdControlBar", "addUsers add = " + id + "complete");
        }

        // Pads the strip to four avatar slots with audience placeholders; for example one admin
        // and one member give index 2 and two placeholders, while five or more slots make the
        // count zero or negative so none are added.
        int remainCount = 4 - index;
        for (int i = 0; i < remainCount; i++) {
            View circleViewRoot = View.inflate(getContext(), R.layout.view_circle_item_user, null);
            circleViewRoot.setTag("availableAvatar" + i);
            circleViewRoot.setOnTouchListener(new DraggableTouchListener(false, this));
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ScreenUtils.dpToPx(getContext(), 8);
            layoutParams.gravity = Gravity.CENTER;
            circleViewRoot.setLayoutParams(layoutParams);
            TextView adminAvatar = circleViewRoot.findViewById(R.id.user_status);
            adminAvatar.setText(R.string.user_audience_text);
            adminAvatar.setTextColor(Color.WHITE);
            addView(circleViewRoot);
        }

        // The snapshot was only needed to flag new members during this rebuild.
        localMembers.clear();

        // Brings the bar above its sibling views after each rebuild.
        bringToFront();
    }

    /**
     * Empties the member list so addUsers can refill it in payload order.
     */
    public final void clearMemberBeans() {
        if (this.memberBeans!= null && !memberBeans.isEmpty()) {
            this.memberBeans.clear();
        }
    }

    /**
     * Reports the flag that addUsers sets when a payload has exactly one member.
     */
    public boolean isAdminUser() {
        return adminUser;
    }

    /** 复制当前的成员列表 */
    public final List<MemberBean> snapshotMemberBeans() {
        // Builds a new list holding the same MemberBean objects, so later clearing of memberBeans
        // leaves the snapshot intact.
        List<MemberBean> members = new ArrayList<>(memberBeans.size());
        for (MemberBean memberBean : memberBeans) {
            members.add(memberBean);
        }
        return members;
    }

    /**
     * Returns the live list that addUsers clears and refills, not a copy.
     */
    public List<MemberBean> getListMemberBean() {
        return memberBeans;
    }

    /**
     * Returns the first member flagged as newly added by the last rebuild, or null; for example
     * previous ids {1, 2} and new ids {1, 2, 3} return the member with id 3.
     */
    public MemberBean getNewUser() {
        for (MemberBean memberBean : memberBeans) {
            if (memberBean.isNewAdd()) {
                return memberBean;
            }
        }
        return null;
    }

    /** 当前用户是否为主播 */
    public boolean isMasterUser() {
        // Uses the admin flag parsed from the client's user info; while that info is unavailable
        // the user is treated as not admin.
        if (currentUser != null) {
            Log.info("TphdControlBar", "isMasterUser " + currentUser.admin);
            return currentUser.admin;
        }
        return false;
    }

    /** 将用户信息加入成员列表，并标记是否为新用户 */
    public final void addToLocalMembers(List<MemberBean> localMembers, String info) {
        // Deserializes one member with Gson and marks it new unless its id matches an entry in
        // localMembers; empty input adds nothing.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        MemberBean member = new Gson().fromJson(info, MemberBean.class);

        boolean isOldUser = false;
        if (member != null) {
            Log.info("TphdControlBar", "addToLocalMembers");
            for (MemberBean oldMember : localMembers) {
                if (oldMember != null && oldMember.getId() == (member.getId())) {
                    isOldUser = true;
                    break;
                }
            }
        }
        if (!isOldUser) { // 新用户
            Log.info("TphdControlBar", "addToLocalMembers new User");
            member.setNewAdd(true);
        } else {
            member.setNewAdd(false);
        }
        memberBeans.add(member);
        Log.info("TphdControlBar", "addToLocalMembers userList " + memberBeans.size());
    }
    /**弹出是否授权给有些人操控你屏幕的弹框， */
    public final void showAuthDialog(String userId, String nickName) {

        // Dismisses any open control dialog first; with disableSdkAuthCtrl set it returns without
        // showing anything, so the host handles the grant instead.
        if(dialog!=null) {
            dialog.dismiss();
        }
        Log.info("TphdControlBar", " to do authUser mIsDisableSdkAuthCtrl " + disableSdkAuthCtrl);

        if (disableSdkAuthCtrl) {
            android.util.Log.i("TphdControlBar", "authUser not to do the switch in up layer return. ");
            return;
        }
        Log.info("TphdControlBar", " to do authUser ");

        CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(getContext());
        builder.setLayoutRes(R.drawable.ic_bell_white);

        builder.setTitle(getResources().getString(R.string.dialog_title));
        builder.setMessage(String.format("是否授予控制权限给您已分享出去的用户 %s, 授权后他将有权限操控您当前应用的屏幕，可以与您和其他观众进行同屏互动!", nickName));
        builder.setCancelText("不授权");
        builder.setConfirmText(getResources().getString(R.string.dialog_auth));
        builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                // The button wired through setCancelListener grants: it adds the id once, then
                // sends the whole authUserIds list, so for an existing [a] granting b sends [a,
                // b].
                if (!authUserIds.contains(userId)) {
                    authUserIds.add(userId);
                }
                for (String id : authUserIds) {
                    Log.info("TphdControlBar", "authUser ==> " + id);
                }
                String[] users = new String[authUserIds.size()];
                authUserIds.toArray(users);
                CloudAppClient.rightsAdd("control", users);
            }
        });
        dialog = builder.build();
        dialog.show();
    }

    /**
     * When true, the grant, revoke and apply dialogs return without showing, after dismissing any
     * open one.
     */
    public void setDisableSdkAuthCtrl(boolean disableSdkAuthCtrl) {
        this.disableSdkAuthCtrl = disableSdkAuthCtrl;
    }

    /**
     * Read only in addUsers, so a change takes effect on the next rebuild with a non-empty member
     * list.
     */
    public void setIsShowUserAvatar(boolean showUserAvatar) {
        this.showUserAvatar = showUserAvatar;
    }

    /**
     * Adds a 1dp by 16dp white vertical divider with an 8dp right margin.
     */
    public final void addSpaceLine() {
        View space = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(ScreenUtils.dpToPx(getContext(), 1), ScreenUtils.dpToPx(getContext(), 16));
        layoutParams.rightMargin = ScreenUtils.dpToPx(getContext(), 8);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        space.setLayoutParams(layoutParams);
        space.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
        addView(space);
        Log.info("TphdControlBar", " add space line ");
    }

    /**
     * Toggles every child after the first between faded-out-and-gone and visible, using the
     * key_animation tag as the current state and flipping it while handling the last child.
     */
    public final void animateUserAvatars() {
        // 没有子视图时不做动画
        if (getChildCount() < 1) {
            return;
        }

        // The anchor animates the bar's alpha from 1 to 1, so the bar itself does not change; each
        // child animation is registered with after(), so the children fade together and the anchor
        // plays once they finish.
        AnimatorSet masterAnimate = new AnimatorSet();
        ObjectAnimator masterDissapear = ObjectAnimator.ofFloat(this, "alpha", 1, 1);
        AnimatorSet.Builder playBuilder = masterAnimate.play(masterDissapear);

        for (int i = 1; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            if (child == null) {
                continue;
            }

            ObjectAnimator objectAnimator;
            // When the tag is true the children are collapsed: each is made visible at its
            // animation start and fades from 0.3 to 1 over 300ms; otherwise each fades to 0.3 and
            // is set gone when its animation ends.
            if (getTag(R.id.key_animation) != null && (boolean)getTag(R.id.key_animation)) {
                objectAnimator = ObjectAnimator.ofFloat(child, "alpha", 0.3f, 1).setDuration(300);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        child.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(child, View.VISIBLE);
                    }
                });
                if (i == getChildCount() - 1) {
                    setTag(R.id.key_animation, false);
                }
                playBuilder.after(objectAnimator);
            } else {
                objectAnimator = ObjectAnimator.ofFloat(child, "alpha", 1, 0.3f).setDuration(300);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        child.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(child, View.GONE);
                    }
                });
                if (i == getChildCount() - 1) {
                    setTag(R.id.key_animation, true);
                }
                playBuilder.after(objectAnimator);
            }
        }
        masterAnimate.start();
    }

    /**
     * True only when the current user is the admin and the bar is currently visible.
     */
    public boolean isMasterOnline() {
        return isMasterUser() && this.getVisibility() == View.VISIBLE;
    }

    // 向主控端申请授权给我当前手机的控制权限
    public final void showApplyControlDialog(String userToken) {

        // Dismisses any open control dialog first; with disableSdkAuthCtrl set it returns without
        // showing anything.
        if(dialog!=null) {
            dialog.dismiss();
        }
        if (disableSdkAuthCtrl) {
            android.util.Log.i("TphdControlBar", "authUser not to do the switch in up layer return. ");
            return;
        }

        // Without an admin from the last payload there is no token to apply to, so an
        // informational dialog with a single button is shown instead.
        if(adminSlot==null) {
            CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(getContext());
            builder.setLayoutRes(R.drawable.ic_bell_white);
            builder.setTitle(getResources().getString(R.string.dialog_title));
            builder.setMessage("当前主播不在线，无法申请授予权限! ");
            builder.setConfirmText(getResources().getString(R.string.ok));
            builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
                @Override
                public void onClick(AlertDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialog = builder.build();
            dialog.show();
        } else {
            CloudPlayDialog.Builder builder = new CloudPlayDialog.Builder(getContext());
            builder.setLayoutRes(R.drawable.ic_bell_white);
            builder.setTitle(getResources().getString(R.string.dialog_title));
            builder.setMessage("是否需要向主播端申请控制权限？");
            builder.setCancelText(getResources().getString(R.string.dialog_cancel));
            builder.setConfirmText("申请授权");
            builder.setCancelListener(new CloudPlayDialog.ButtonListener() {
                @Override
                public void onClick(AlertDialog dialog) {
                    // adminSlot is checked again because a rebuild while the dialog is open may
                    // have cleared it; the application goes to the admin's token with the
                    // APPLICANT role.
                    if (adminSlot != null) {
                        CloudAppClient.rightsApply("control", adminSlot.token,"APPLICANT");
                    }
                }
            });
            dialog = builder.build();
            dialog.show();
        }
    }

}
