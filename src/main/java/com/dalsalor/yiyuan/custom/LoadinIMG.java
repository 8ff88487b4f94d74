/*
 * Full-size loading overlay: each constructor inflates the loading layout into this view and has
 * Glide play the raw loadinggif resource as an animated GIF in its image view.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dalsalor.yiyuan.databinding.LayoutLoadingBinding;
import com.welvezo.youxiaofugdtyz01.R;

public class LoadinIMG extends RelativeLayout {

    public LoadinIMG(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        LayoutLoadingBinding loadBinding = LayoutLoadingBinding.inflate(LayoutInflater.from(getContext()),this,true);
        Glide.with(this).asGif().load(R.raw.loadinggif).into(loadBinding.ivLoading);
        // Being clickable makes the overlay consume taps, so views underneath don't receive them.
        setClickable(true);

    }

    public LoadinIMG(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadinIMG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
