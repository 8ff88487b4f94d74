package app.cloud.touch;

import android.graphics.Color;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

import qch.sq.sq.sq.qtech_2;
import qch.sq.sq.sqtech.sq.new_.ste_2;
import qch.sq.sq.sqtech.sq.sqch_2;
import qch.sq.sq.sqtech.sq.stech;
import qch.sq.sq.sqtech.sq.tch_2;
import qch.sq.sq.sqtech.sqtech.sq;

/**
 * Plays random entries of messages as danmaku from a background loop while running is true.
 */
public class DanmakuController {

    public DanmakuView danmakuView;
    public DanmakuContext danmakuContext;
    
    public sq parserFactory;
    
    public List<String> messages;
    
    public boolean running;

    public DanmakuController() {
    	messages = new ArrayList<String>();
    	parserFactory = new sq() {
			@Override
			public tch_2 ste() {
				return new ste_2();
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
        danmakuView.setCallback(new qtech_2.stech() {
            @Override
            public void sqtech() {
            	
            }

            @Override
            public void ste() {
            	 // Playback starts only from this callback. running must be true before
            	 // startPlayLoop, or its thread exits at once.
            	 running = true;
                 danmakuView.class__2();
                 startPlayLoop();
            }

            @Override
            public void qtech(sqch_2 drawingCache) {
            	
            }

			@Override
			public void sqch(stech danmaku) {
				
			}
        });
        danmakuContext = DanmakuContext.sq();
        danmakuView.tch(true);
        danmakuView.goto__3(parserFactory, danmakuContext);
        danmakuView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
            }
        });
    }

    public void pause() {
        // Does nothing before attach or after release, when danmakuView is null.
        if (null != danmakuView && danmakuView.if__3()) {
            danmakuView.catch__3();
        }
    }

    public void resume() {
        if (null != danmakuView && danmakuView.if__3()) {
            danmakuView.try__2();
        }
    }

    public void release() {
    	// Ends the play loop after its current sleep and makes addDanmaku drop further items.
    	running = false;
        if (null != danmakuView) {
            danmakuView.this__3();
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
					// messages must hold at least one entry here; nextInt(0) throws and ends the
					// thread.
					int index = new Random().nextInt(messages.size());
					String msg = messages.get(index);
					addDanmaku(msg, false);
					try {
						// The delay is 500 ms plus the picked index, e.g. index 3 waits 503 ms.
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
    	// Items are dropped before playback starts and after release.
    	if(!running) return;
        stech danmaku = danmakuContext.new__3.sqtech(1);
        danmaku.qtech = content;
        danmaku.stch = 6;
        danmaku.qsech = 56;
        danmaku.catch__3 = true;
        danmaku.sqch = -1;
        danmaku.final__2(danmakuView.getCurrentTime());
        // Own messages are drawn blue; others keep the default color.
        if(self) {
        	danmaku.tch = Color.BLUE;
        }
        danmakuView.qsech(danmaku);
    }

}
