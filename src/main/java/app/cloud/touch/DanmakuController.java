/*
 * Runs a scrolling-comment overlay on a DanmakuView and feeds it random lines from a shared
 * message list. attach() prepares the view with an empty parser; once the view reports prepared,
 * running is set and a background thread keeps picking a random message and adding it as a
 * right-to-left comment. release() clears running, which ends that loop and makes addDanmaku drop
 * further items.
 */
package app.cloud.touch;

import android.graphics.Color;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuController {

    public DanmakuView danmakuView;
    public DanmakuContext danmakuContext;
    
    public BaseDanmakuParser parserFactory;
    
    /**
     * Synchronized because addMessage and the play thread touch it from different threads.
     */
    public List<String> messages;
    
    /**
     * Volatile so the play thread sees release() set it to false.
     */
    public volatile boolean running;

    public DanmakuController() {
    	messages = Collections.synchronizedList(new ArrayList<String>());
    	// The parser yields an empty set, so the view starts with no comments and all content is
    	// added live.
    	parserFactory = new BaseDanmakuParser() {
			@Override
			protected IDanmakus parse() {
				return new Danmakus();
			}
		};
    }

    public void show() {
    	if(null != danmakuView) {
    		danmakuView.setVisibility(View.VISIBLE);
    		VdsAgent.onSetViewVisibility(danmakuView, View.VISIBLE);
    	}
    }

    public void hide() {
    	if(null != danmakuView) {
    		danmakuView.setVisibility(View.GONE);
    		VdsAgent.onSetViewVisibility(danmakuView, View.GONE);
    	}
    }

    public void attach(DanmakuView view) {
        danmakuView = view;
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void drawingFinished() {
            	
            }

            @Override
            public void prepared() {
            	 // running must be true before the loop starts, or the thread would exit at once
            	 // and addDanmaku would drop every item.
            	 running = true;
                 danmakuView.start();
                 startPlayLoop();
            }

            @Override
            public void updateTimer(DanmakuTimer drawingCache) {
            	
            }

			@Override
			public void danmakuShown(BaseDanmaku danmaku) {
				
			}
        });
        danmakuContext = DanmakuContext.create();
        danmakuView.enableDanmakuDrawingCache(true);
        danmakuView.prepare(parserFactory, danmakuContext);
        danmakuView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
            }
        });
    }

    public void pause() {
        if (null != danmakuView && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    public void resume() {
        if (null != danmakuView && danmakuView.isPrepared()) {
            danmakuView.resume();
        }
    }

    public void release() {
    	running = false;
        if (null != danmakuView) {
            danmakuView.release();
            danmakuView = null;
        }
    }
    
    public void addMessage(String msg) {
    	messages.add(msg);
    }
    
    public final void startPlayLoop() {
    	Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				while(running) {
					// messages must hold at least one entry by now, since nextInt needs a positive
					// bound.
					int index = new Random().nextInt(messages.size());
					String msg = messages.get(index);
					addDanmaku(msg, false);
					try {
						// Delay grows with the picked index: index 0 waits 500 ms, index 20 waits
						// 520 ms.
						Thread.sleep(index + 500);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
    	t.start();
    }
    
    public final void addDanmaku(String content, boolean self) {
    	// Local copy so release() nulling the field after the check does not affect the rest of
    	// this call.
    	DanmakuView view = danmakuView;
    	if(!running || null == view) return;
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = content;
        danmaku.padding = 6;
        danmaku.textSize = 56;
        danmaku.isLive = true;
        danmaku.textShadowColor = -1;
        // Stamped with the view's current time so the comment appears immediately.
        danmaku.setTime(view.getCurrentTime());
        if(self) {
        	danmaku.textColor = Color.BLUE;
        }
        view.addDanmaku(danmaku);
    }

}
