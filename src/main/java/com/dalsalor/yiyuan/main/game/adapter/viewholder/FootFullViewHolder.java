/*
 * Drives a load-more footer row in a list. It shows nothing, a loading indicator or an end marker
 * depending on an integer state. The adapter reaches the footer views through the public binding
 * and calls updateState whenever the footer's state changes.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.databinding.FullMessageLoadMoreBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

public class FootFullViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned once in the constructor. It is public so callers can read the footer, loading and
     * end views directly.
     */
    public FullMessageLoadMoreBinding binding;

    public FootFullViewHolder(@NonNull FullMessageLoadMoreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // state 0: footer hidden, 1: loading, 2: nothing more to load
    public void updateState(Context context, int state){
        // A fresh animation is loaded and attached on every call, whatever the state, so the
        // footer carries it even while hidden.
        Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        binding.footerLayout.setAnimation(loadingAnim);
        switch (state){
            // Only the outer footer is hidden here. The loading and end views keep whatever
            // visibility the last state gave them, which does not show while their parent is
            // invisible. Any value other than 0, 1 or 2 changes nothing except the animation.
            case 0:
                // INVISIBLE keeps the footer's space in the layout, so the row height does not
                // jump between states. Every visibility change in this switch is also reported to
                // VdsAgent with the same value.
                binding.footerLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.footerLayout, View.INVISIBLE);
                break;
            case 1:
                binding.footerLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.footerLayout, View.VISIBLE);
                binding.loadingLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingLayout, View.VISIBLE);
                binding.endLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.endLayout, View.INVISIBLE);
                break;
            case 2:
                binding.footerLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.footerLayout, View.VISIBLE);
                binding.loadingLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingLayout, View.INVISIBLE);
                binding.endLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.endLayout, View.VISIBLE);
                break;
        }
    }
}
