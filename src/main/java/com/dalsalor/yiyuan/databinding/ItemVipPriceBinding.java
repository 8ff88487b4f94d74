/*
 * Declares the views and the two bindable values of the item_vip_price layout, a highlight flag
 * and a VIP list entry, and creates bindings by inflating that layout. The inflate overloads pass
 * R.layout.item_vip_price to ViewDataBinding.inflateInternal, and the shorter one uses
 * DataBindingUtil's default component. The two abstract setters are left to the subclass, which
 * stores each value and schedules a rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemVipPriceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView conditionText;
    @NonNull
    public final TextView levelText;

    @Bindable
    public boolean mhighlighted;
    @Bindable
    public GameInfoResult.DataBean.VipListBean mvipItem;
    /**
     * Receives the root LinearLayout and the two text views from the subclass's bindings array and
     * keeps all three as fields.
     */
    public ItemVipPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , TextView conditionText
        , TextView levelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.conditionText = conditionText;
        this.levelText = levelText;
    }

    /**
     * In the subclass this flag chooses the text size of both text views, while the list entry
     * supplies their text.
     */
    public abstract void setHighlighted(boolean highlighted);

    public abstract void setVipItem(@Nullable GameInfoResult.DataBean.VipListBean vipItem);

    @NonNull
    public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemVipPriceBinding>inflateInternal(inflater, R.layout.item_vip_price, root, attachToRoot, component);
    }
}
