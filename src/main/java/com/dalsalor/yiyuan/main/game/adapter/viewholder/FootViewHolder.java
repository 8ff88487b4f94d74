/*
 * Controls the load-more footer of a message-style list through its generated binding. updateState
 * maps an integer to one of three looks: hidden, loading, or reached the end. A new loading
 * animation is attached to the footer on each call.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

public class FootViewHolder  extends RecyclerView.ViewHolder{
    /**
     * Set once by the constructor and left public so the adapter can reach the footer's child
     * views.
     */
    public MessageLoadMoreBinding binding;

    public FootViewHolder(@NonNull MessageLoadMoreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // state 0: footer hidden, 1: loading, 2: nothing more to load
    public void updateState(Context context, int state){
        // The animation is loaded and set before the switch, so it is applied on every call,
        // including calls for the hidden state.
        Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        binding.footerLayout.setAnimation(loadingAnim);
        switch (state){
            // State 0 touches only the outer layout. The inner loading and end views stay as they
            // were, and a later state 1 or 2 sets both of them explicitly. States outside 0 to 2
            // fall through the switch with no visibility change.
            case 0:
                binding.footerLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.footerLayout, View.INVISIBLE);
                break;
            case 1:
                // States 1 and 2 both show the footer and then make exactly one of loading or end
                // visible. They use INVISIBLE rather than GONE, so the two inner views keep their
                // size. Each change is mirrored to VdsAgent right after it is made.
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
