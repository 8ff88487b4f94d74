/*
 * Exposes two applet calls, showModal and showActionSheet, which invoke routes by event name to
 * native UI and answers through the given ICallback. showModal builds a dialog whose cancel and
 * confirm listeners each send a JSON result carrying confirm and cancel flags. showActionSheet
 * turns the itemList strings into bottom-sheet entries plus a trailing cancel entry. It reports a
 * tapped entry's original array index as tapIndex, and reports a cancel as failure when the sheet
 * closes without a selection. The appContext field is read only to pick the sheet theme.
 */
package applet.runtime.core.impl.api.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.api.CallbackHandlerKt;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet;
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener;
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppContext;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.utils.ColorUtil;
import com.syvonix.lib.applet.widget.b;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.this_.ServiceInstaller;

public class DialogApi extends BaseApi {

    /**
     * Supplies the FinAppConfig whose UI config decides whether the action sheet may switch to its
     * dark style.
     */
    public FinAppContext appContext;

    public DialogApi(Context context, FinAppContext fac) {
        super(context);
        appContext = fac;
    }

    @Override
    public String[] apis() {
        // These names must match the strings compared in invoke, since only a matching string
        // reaches a handler.
        return new String[]{"showModal", "showActionSheet"};
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        FLog.d("DialogModule", "invoke(" + event + ") param=" + param);
        // Any other event falls through both branches, so its callback is never called.
        if ("showModal".equals(event)) {
            showModal(param, callback);
        } else if ("showActionSheet".equals(event)) {
            showActionSheet(param, callback);
        }
    }

    public final void showModal(JSONObject param, final ICallback callback) {
        String title = param.optString("title");
        String content = param.optString("content");
        String placeholderText = param.optString("placeholderText");
        boolean editable = param.optBoolean("editable");
        // showCancel defaults to true, so the cancel listener is registered unless the caller
        // passes false; both button texts fall back to localized resources and both colors to "".
        boolean showCancel = param.optBoolean("showCancel", true);
        String cancelText = param.optString("cancelText", getContext().getString(R.string.fin_applet_cancel));
        String cancelColor = param.optString("cancelColor", "");
        String confirmText = param.optString("confirmText", getContext().getString(R.string.fin_applet_confirm));
        String confirmColor = param.optString("confirmColor", "");

        b dialog = new b(getContext());
        // Both cancel paths are switched off here, and in this method the callback is reached only
        // from the cancel and confirm listeners registered below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.new__3(title);
        dialog.tsch(content, editable, placeholderText);
        if (showCancel) {
            // An empty color string, which is the default, leaves stch uncalled, so a color is
            // applied only when the caller gave one.
            if (!TextUtils.isEmpty(cancelColor)) {
                dialog.stch(cancelColor);
            }
            dialog.qech(cancelText, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Cancel always reports {"confirm":false,"cancel":true}, with no content field
                    // even when the dialog is editable.
                    JSONObject json = new JSONObject();
                    // The puts here use literal keys and boolean values, which do not make
                    // JSONObject throw, so the empty catch only meets the checked-exception rule.
                    try {
                        json.put("confirm", false).put("cancel", true);
                    } catch (JSONException ignored) {
                    }
                    callback.onSuccess(json);
                }
            });
        } else {
            // Without showCancel, tch is called and no cancel listener is set, leaving confirm as
            // the only listener that answers the callback.
            dialog.tch();
        }
        if (!TextUtils.isEmpty(confirmColor)) {
            dialog.if__3(confirmColor);
        }
        dialog.ech(confirmText, new b.sqch_2() {
            @Override
            public void a(String content, boolean hasEdit) {
                JSONObject json = new JSONObject();
                try {
                    json.put("confirm", true);
                    // content is added only when hasEdit is true, so a plain confirm yields
                    // {"confirm":true,"cancel":false} and an edited one also carries the text
                    // under "content".
                    if (hasEdit) {
                        json.put("content", content);
                    }
                    json.put("cancel", false);
                } catch (JSONException ignored) {
                }
                callback.onSuccess(json);
            }
        });
        dialog.show();
    }

    public final void showActionSheet(JSONObject param, final ICallback callback) {
        Context context = getContext();
        // Entry ids are indices into itemList, not positions in this list.
        final List<MenuItem> items = new ArrayList<>();
        JSONArray jsonArray = param.optJSONArray("itemList");
        String itemColor = param.optString("itemColor");
        if (jsonArray != null) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                String item = jsonArray.optString(i);
                // Empty strings are skipped without reusing their index: for itemList ["A","","C"]
                // the list holds ids 0 and 2, then the cancel entry gets id 3.
                if (!TextUtils.isEmpty(item)) {
                    SpannableString span = new SpannableString(item);
                    // itemColor comes from optString and defaults to "", so no span is set unless
                    // a color is given; ColorUtil.parseRGBA receives opaque black as its fallback
                    // value.
                    if (!itemColor.isEmpty()) {
                        span.setSpan(new ForegroundColorSpan(ColorUtil.parseRGBA(itemColor, 0xFF000000)), 0, item.length(), 0);
                    }
                    items.add(new BottomSheetMenuItem(context, i, span, null));
                }

            }
            // The trailing cancel entry gets the array length as its id, so it never matches a
            // kept entry's index and is always the last element.
            items.add(new BottomSheetMenuItem(context, length, context.getString(R.string.fin_applet_cancel), null));
        }

        // A missing itemList leaves the list empty, so no sheet is shown and the callback is not
        // answered; an empty array still yields a sheet holding only the cancel entry.
        if (!items.isEmpty()) {
            FinAppConfig.UIConfig uiConfig = appContext.getFinAppConfig().getUiConfig();
            boolean isDark = TextUtils.equals(ServiceInstaller.getThemeMode(context), "dark");
            int themeId = R.style.FinAppletTheme_BottomSheet;
            // The dark style is used only when a UI config exists, auto-adapting to dark mode is
            // on, and the theme mode from ServiceInstaller equals "dark".
            if (uiConfig != null && uiConfig.isAutoAdaptDarkMode() && isDark) {
                themeId = R.style.FinAppletTheme_BottomSheet_Dark;
            }
            new BottomSheet.Builder(context, themeId).setMenuItems(items).setListener(new BottomSheetListener() {
                // Set once a real entry has been reported, so onSheetDismissed does not also
                // report a cancel for the same sheet.
                public boolean itemSelected;

                @Override
                public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object) {
                }

                @Override
                public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item, @Nullable Object object) {
                    JSONObject json = new JSONObject();
                    // The cancel entry is recognized by its id matching the last element's id.
                    // Tapping it sends nothing here and leaves the result to onSheetDismissed.
                    if (item.getItemId() != items.get(items.size() - 1).getItemId()) {
                        // 不是取消
                        try {
                            // The id is the itemList index, so in the ["A","","C"] example tapping
                            // C sends tapIndex 2.
                            json.put("tapIndex", item.getItemId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        itemSelected = true;
                        callback.onSuccess(json);
                    }
                }

                @Override
                public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int dismissEvent) {
                    // Closing without a reported entry, including by tapping the cancel entry,
                    // ends in CallbackHandlerKt.cancelAsFail.
                    if (!itemSelected) {
                        CallbackHandlerKt.cancelAsFail(callback);
                    }
                }
            }).show();
        }

    }
}
