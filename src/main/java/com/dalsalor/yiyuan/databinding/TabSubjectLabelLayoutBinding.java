/*
 * Declares the binding for a tab subject label: one title TextView plus subject label and selected
 * variables, whose setters a subclass supplies. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.tab_subject_label_layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class TabSubjectLabelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @Bindable
    public GameTopicBean.DataBeanX.SubjectLabel mSubjectLabel;

    /**
     * A boxed Boolean, so the selected state may be null as well as true or false.
     */
    @Bindable
    public Boolean mSelected;

    public TabSubjectLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setSubjectLabel(@Nullable GameTopicBean.DataBeanX.SubjectLabel subjectLabel);
    public abstract void setSelected(@Nullable Boolean selected);

    @NonNull
    public static TabSubjectLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes on whatever default component DataBindingUtil holds, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TabSubjectLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The component argument is forwarded unchanged, so a null component means no binding
        // component for this instance.
        return ViewDataBinding.<TabSubjectLabelLayoutBinding>inflateInternal(inflater, R.layout.tab_subject_label_layout, root, attachToRoot, component);
    }
}
