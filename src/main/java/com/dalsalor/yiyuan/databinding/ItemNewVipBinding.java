/*
 * Gives typed access to the three child views of item_new_vip and to its LinearLayout root,
 * without data binding. inflate always inflates without attaching, adds the view itself when
 * asked, and hands the root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemNewVipBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final View dividerView;
    public ItemNewVipBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameText, @NonNull TextView moneyText,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.moneyText = moneyText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemNewVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_new_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewVipBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of the labeled block leaves
        // id on the first missing view. Example: if tv_vip_money is absent, id is
        // R.id.tv_vip_money and the message ends with its resource name.
        missingId: {
            id = R.id.tv_name;
            TextView nameText = (TextView) rootView.findViewById(R.id.tv_name);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_vip_money;
            TextView moneyText = (TextView) rootView.findViewById(R.id.tv_vip_money);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.v_line;
            View dividerView = rootView.findViewById(R.id.v_line);
            if (dividerView == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so a root of another type fails here with
            // ClassCastException.
            return new ItemNewVipBinding((LinearLayout) rootView, nameText, moneyText, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
