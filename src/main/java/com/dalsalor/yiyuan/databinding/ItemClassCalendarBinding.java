/*
 * View binding for item_class_calendar that works without data binding variables. inflate inflates
 * the layout detached and attaches it only if asked. bind looks up the required children and
 * either returns a binding or throws naming the missing id. Only the root and the date text are
 * kept as fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemClassCalendarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvDate;

    public ItemClassCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCalendar,
                                    @NonNull AppCompatTextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView means bind receives the
        // layout's own root. Inflating attached would return the parent instead.
        View root = inflater.inflate(R.layout.item_class_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassCalendarBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump to the error path while id still holds
        // the id that failed. For example, a missing tv_date leaves id equal to R.id.tv_date.
        missingId:
        {
            id = R.id.iv_calendar;
            ImageView ivCalendar = rootView.findViewById(id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemClassCalendarBinding((ConstraintLayout) rootView,
                    ivCalendar, tvDate);
        }
        // getResourceName turns the failing numeric id into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
