package com.dalsalor.yiyuan.base;

import android.content.IntentFilter;

import com.dalsalor.yiyuan.broad.ActivityFinishReceiver;
import com.dalsalor.yiyuan.manager.NimManager;

public class WikipediaBaseActivity extends BaseActivity {

    private boolean finishReceiverRegistered = false;

    @Override
    public void initViewProperty() {
    }

    @Override
    public void initData() {
    }

    public boolean userIsJoinGroup(){
        // Reports only whether NimManager is connected. No group membership is checked.
        Boolean isLogin = NimManager.Companion.getInstance().isConnected();
        if (!isLogin){
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Android throws IllegalArgumentException if the receiver was never registered, so only unregister after onResume registered it.
        if (finishReceiverRegistered) {
            unregisterReceiver(ActivityFinishReceiver.getInstance());
            finishReceiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("custom.dalsalor.finshActivity");
        // The receiver is the shared singleton instance, bound to the action
        // "custom.dalsalor.finshActivity".
        registerReceiver(ActivityFinishReceiver.getInstance(), intentFilter);
        finishReceiverRegistered = true;
    }
}
