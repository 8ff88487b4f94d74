/*
 * Spreads a grid of fixed-size emoji cells across a container by giving each cell a left offset
 * that grows by one gap per column. The first column resets a shared step counter that the middle
 * columns then increment, so the offsets rely on getItemOffsets being called in adapter order, row
 * by row.
 */
package com.dalsalor.yiyuan.main.welfare.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import qsch.qtech.qtech.user.DensityUtils;

public class SysEmojiDecoration extends RecyclerView.ItemDecoration {

    public int spacingStep=0;
    public int itemSize=27;
    public int spanCount=6;
    public int containerWidth=0;
    public int totalItemWidth=0;

    public SysEmojiDecoration(Context context, int spanCount, int itemSize, int containerWidth){
        this.spanCount=spanCount;
        this.itemSize=itemSize;
        if(containerWidth<50){
            // Widths under 50 px fall back to DensityUtils.getScreenWidth minus two dp2px(20)
            // margins.
            this.containerWidth=DensityUtils.getScreenWidth(context) - 2 * DensityUtils.dp2px(context, 20);
        }else {
            this.containerWidth=containerWidth;
        }
        this.totalItemWidth=DensityUtils.dp2px(context, this.itemSize)*this.spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition=parent.getChildAdapterPosition(view);
        //剩余空间
        int surplusWidth=this.containerWidth-this.totalItemWidth;
        //额外的空隙
        int whiteSpace = surplusWidth/this.spanCount;
        //平均item的空隙
        int spanInterval = whiteSpace/(this.spanCount-1);

        if(itemPosition % this.spanCount==0){
            this.spacingStep = 0;
            outRect.set(0, 0, 0, 0);
        }else if(itemPosition % this.spanCount==this.spanCount-1){
            //最后一列：偏移比前一列多一个空隙，步数不再递增
            int leftWidth   =whiteSpace+spanInterval;
            // This equals spanInterval*(spacingStep+1). For example, width 960, items 600 and span
            // 6 give whiteSpace 60, interval 12 and step 4, so the offset is 60.
            int rightWidth  =leftWidth-(whiteSpace-(spanInterval*this.spacingStep));

            outRect.set(rightWidth, 0, 0, 0);
        }else{
            this.spacingStep = this.spacingStep + 1;
            int leftWidth   =spanInterval;
            outRect.set((leftWidth*this.spacingStep), 0, 0, 0);
        }
    }
}
