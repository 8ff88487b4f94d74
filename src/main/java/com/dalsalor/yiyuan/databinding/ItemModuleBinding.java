/*
 * Binds the item_module layout by hand, without the data binding runtime. It looks up a recycler
 * view and a title text view by id and keeps them together with the LinearLayout root. inflate
 * inflates the layout unattached, attaches it itself when asked, then hands the root to bind. bind
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemModuleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * The fields are set once; this binding has no variables and never refreshes its views.
     */
    public ItemModuleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = rv;
        this.titleView = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout's own root. parent must be non-null
        // when attachToParent is true, since it is then used for addView.
        View root = inflater.inflate(R.layout.item_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModuleBinding bind(@NonNull View rootView) {
        // id records the id currently being looked up, so a break out of the labeled block can
        // report which view was missing.
        int id;
        missingId: {
            // The recycler view id comes from com.game.sdk.R while the title id comes from this
            // app's R; both must match the ids used in item_module.
            id = com.game.sdk.R.id.rv;
            RecyclerView rv = rootView.findViewById(com.game.sdk.R.id.rv);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayout, otherwise it throws a
            // ClassCastException.
            return new ItemModuleBinding((LinearLayout) rootView, rv, tvTitle);
        }
        // Reached only through a break; getResourceName turns the recorded id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
