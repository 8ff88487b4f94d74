package com.dalsalor.yiyuan.main.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stub.appapi.StubServer;

/** Test helper: what the account screens show (their toast, their drawn texts) and the code the server sent. */
public final class ScreenReads {

    private ScreenReads() {
    }

    /** The text of the app's latest toast (its own layout with one text view). */
    public static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(androidx.work.R.id.text)).getText().toString();
    }

    /** The texts of the text views under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The code the server sent to the mobile (the phone's SMS inbox), or null. */
    @SuppressWarnings("unchecked")
    public static String smsCode(StubServer server, String mobile) {
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) server.answer("stub/sms/inbox",
                Collections.singletonMap("mobile", mobile))).get("data");
        return data == null ? null : String.valueOf(data.get("code"));
    }
}
