/*
 * Draws a gray rounded-rectangle outline with a filled dot that travels around it clockwise.
 * onMeasure sizes the rectangle, inset by the dot radius, and rebuilds the closed path. Each
 * onDraw call advances the progress by 0.008 and finds the dot's point on that path with
 * PathMeasure. It then draws the dot and the outline and calls invalidate, so frames follow one
 * another without any outside trigger. roundRectF is only assigned in onMeasure, so drawing relies
 * on measurement having run first.
 */
package com.game.sdk.finclip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomLoadingView extends View {

    /**
     * getPosTan writes into these two arrays on every frame, so the same arrays are reused instead
     * of being allocated during drawing.
     */
    public float[] pos = {0, 0};// 当前点的实际 位置
    public float[] tan = {0, 0};// 当前点的tangent 值
    /**
     * Fraction of the path length already travelled, kept in the range 0 to just below 1.
     */
    public float mProgress;
    public int mWidth;
    public int mHeight;
    /**
     * Dot radius in pixels, also used as the rectangle's inset so the dot is not clipped at the
     * view edges.
     */
    public int mCircleRadius = 8;
    public Paint mPaint;
    public boolean mIsStart;
    public Path path;
    public Paint paint;
    public RectF roundRectF;
    /**
     * On message 1 this invalidates the view and posts the same message again after 10 ms, so once
     * started it repeats until the message is removed.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if(message.what == 1){
                invalidate();
                handler.sendEmptyMessageDelayed(1,10);
            }
            return true;
        }
    });

    public CustomLoadingView(Context context) {
        super(context);
        initView();
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        // Outline paint: a 1 px gray stroke at alpha 200 out of 255.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setAlpha(200);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);

        // Dot paint: a filled, anti-aliased circle in the accent color.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#50B9C0"));
        mPaint.setStyle(Paint.Style.FILL);

        path = new Path();

    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Adding 0.008 per frame gives about 125 frames per lap. Float rounding can add one frame
        // before the value reaches 1 and resets.
        mProgress += 0.008;
        if (mProgress >= 1) {
            mProgress = 0;
        }

        // Re-measured on every frame from the current path, with forceClosed set to true so the
        // length covers the whole loop.
        PathMeasure pathMeasure = new PathMeasure(path, true);
        // The distance is the progress times the total length. For example, progress 0.5 places
        // the dot halfway along the outline from the path's start point.
        pathMeasure.getPosTan(pathMeasure.getLength() * mProgress, pos, tan);

        canvas.drawCircle(pos[0], pos[1], mCircleRadius, mPaint);

        // Corner radii of 30 match the path's radii, so the dot stays exactly on the drawn
        // outline.
        canvas.drawRoundRect(roundRectF,30,30,paint);
        // Requests the next frame straight away, which keeps the animation running for as long as
        // the view is drawn.
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Leaves room for the dot's diameter. A 200 px spec with radius 8 gives mWidth 184, so the
        // rectangle spans 8..192.
        mWidth = MeasureSpec.getSize(widthMeasureSpec) - 2 * mCircleRadius;
        // Same inset as the width: a 100 px height spec gives mHeight 84.
        mHeight = MeasureSpec.getSize(heightMeasureSpec) - 2 * mCircleRadius;

        roundRectF = new RectF(mCircleRadius, mCircleRadius, mWidth + mCircleRadius, mHeight + mCircleRadius);
        // 每次测量都重新生成轨迹，避免残留旧尺寸的轮廓
        path.reset();
        // Clockwise direction sets the way the dot travels around the outline.
        path.addRoundRect(roundRectF,30,30, Path.Direction.CW);
    }
}
