package com.dalsalor.yiyuan.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.ViewCommunityDetailRefreshHeaderBinding;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Refresh header of the community detail pages: its own view only, no state text.
 */
public class CommunityDetailRefreshHeader extends InternalAbstract {
    public final ViewCommunityDetailRefreshHeaderBinding binding;

    public CommunityDetailRefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public CommunityDetailRefreshHeader(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        binding = ViewCommunityDetailRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
