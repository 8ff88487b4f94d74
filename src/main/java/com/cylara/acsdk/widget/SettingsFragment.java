package com.cylara.acsdk.widget;

import com.sq.sdk.zennorio.R;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.core.AcsCore;

import zennorio.monitor.perf.MessageDispatcher;

import org.json.JSONObject;

import qsch.for_.sq.sq.ConfigSetters;
import qsch.for_.sq.sq.PlayerBackend;
import app.common.util.TaskExecutor;
import app.common.util.StringCodec;

@Instrumented
public final class SettingsFragment extends Fragment {

    public boolean transferAdmin;
    public PlayerFragment playerFragment;

    /**
     * The aspect index runs from 1 to 4 and goes back to 0 after the fixed frame size is set.
     */
    public int frameAspectIndex = 1;

    private void onHideClick(View view) {
        VdsAgent.lambdaOnClick(view);
        getFragmentManager().beginTransaction().hide(this).commit();
    }

    private void onInputClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (playerFragment != null) {
            playerFragment.triggerSoftInput();
        }
    }

    private void onFrameAspectClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // For example, starting at 1, clicks send 2, 3 and 4. The fifth click sets 804x414 and
        // resets to 0, and the next click sends 1. Index 0 is never sent.
        frameAspectIndex++;
        if (frameAspectIndex > 4) {
            final int renderWidth = 804;
            final int renderHeight = 414;
            MessageDispatcher.sendFrameAspectFor(renderWidth, renderHeight);
            frameAspectIndex = 0;
        } else {
            MessageDispatcher.sendFrameAspect(frameAspectIndex);
        }
    }

    //--------------- 系统生命周期函数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are bound before the switches are set, so a setChecked below that changes
        // state also runs its listener and calls setPlayTracks.
        bindListeners(view);
        // Keeps this instance across configuration changes, so frameAspectIndex and transferAdmin
        // survive.
        setRetainInstance(true);


        //-- 解码设置
        final int tracks = ConfigSetters.getPlayTracks();
        ((Switch) view.findViewById(R.id.swAudio)).setChecked(AcsCore.isAudioEnabled(tracks));
        ((Switch) view.findViewById(R.id.swVideo)).setChecked(AcsCore.isVideoEnabled(tracks));

    }


    public final void bindListeners(View view) {

        view.findViewById(R.id.btnTest).setOnClickListener(view1 -> onInputClick(view1));
        view.findViewById(R.id.btnFrameAspect).setOnClickListener(view1 -> onFrameAspectClick(view1));
        view.findViewById(R.id.btnMultiTask).setOnClickListener(view12 -> {
            VdsAgent.lambdaOnClick(view12);
            int KEYCODE_APP_SWITCH = 187;
            AcsInputEx.sendKeyTap(KEYCODE_APP_SWITCH);
        });

        ((Spinner) view.findViewById(R.id.spinnerTest)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            @Instrumented
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                VdsAgent.onItemSelected(this, parent, view, pos, id);
                // Position 0 does nothing. A Spinner reports its initial selection on layout, so
                // that first call triggers no action.
                if (pos == 1) {
                    toggleTransferAdmin(view.getContext());
                } else if (pos == 2) {
                    MessageDispatcher.setRegions(new int[] {0, 1});
                } else if (pos == 3) {
                    MessageDispatcher.setRegions(new int[] {0});
                } else if (pos == 4) {
                    PlayerBackend.getInstance().kickOut(new int[] {0, 1});
                } else if (pos == 5) {


                    //-- 剪切板消息
                    sendRemoteClipMessage();

                } else if (pos == 6) {


                    //-- 应用消息
                    MessageDispatcher.sendToCloudApp("!efgh自定义消息测试" + StringCodec.randomString(5));
                } else if (pos == 7) {
                    // The file submit runs on TaskExecutor instead of the UI thread.
                    TaskExecutor.getInstance().execute(() -> {
                        String filepath = "/sdcard/Download/libapptest.so";
                        String jsdata = "{\"action\":\"privateUserData\",\"userId\":\"user-001\",\"filename\":\"libapptest.so\"}";
                        PlayerBackend.getInstance().submitFile(2, filepath, jsdata, 100);
                    });

                } else if (pos == 8) {
                    String jsdata = "{\"action\":\"privateUserData\",\"userId\":\"user-001\",\"filename\":\"libapptest.so\"}";
                    try {
                        // A JSON parse or apply error is swallowed, leaving the config unchanged.
                        PlayerBackend.getInstance().applyConfig(new JSONObject(jsdata));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        view.findViewById(R.id.layout_settings_panel).setOnClickListener(v -> onHideClick(v));
        ((Switch) view.findViewById(R.id.swCodec)).setOnCheckedChangeListener((view1, b) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(view1, b);
        });
        ((Switch) view.findViewById(R.id.swAudio)).setOnCheckedChangeListener((view12, b) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(view12, b);
            final int tracks = ConfigSetters.getPlayTracks();
            if (b) {
                // The audio switch flips only bit 1 and keeps the other bits, e.g. tracks 3 with
                // audio off gives 3 & ~1 = 2.
                PlayerBackend.getInstance().setPlayTracks(tracks | 1);
            } else {
                PlayerBackend.getInstance().setPlayTracks(tracks & ~1);
            }
        });
        ((Switch) view.findViewById(R.id.swVideo)).setOnCheckedChangeListener((view13, b) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(view13, b);
            final int tracks = ConfigSetters.getPlayTracks();
            if (b) {
                // The video switch flips only bit 2, e.g. tracks 1 with video on gives 1 | 2 = 3.
                PlayerBackend.getInstance().setPlayTracks(tracks | 2);
            } else {
                PlayerBackend.getInstance().setPlayTracks(tracks & ~2);
            }
        });
    }

    public void setPlayerFragment(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    public final void toggleTransferAdmin(Context context) {
        // Only the admin can toggle. The local flag flips first and the new value is sent.
        if (PlayerBackend.getInstance().getSlotInfo().admin) {
            transferAdmin = !transferAdmin;
            PlayerBackend.getInstance().transferAdmin(transferAdmin);

            final Toast toast = Toast.makeText(context.getApplicationContext(), "mTransferAdmin=" + transferAdmin, Toast.LENGTH_SHORT);
            toast.show();VdsAgent.showToast(toast);
        } else {
            final Toast toast = Toast.makeText(context.getApplicationContext(), "你不是管理员，无权限修改!", Toast.LENGTH_SHORT);
            toast.show();VdsAgent.showToast(toast);
        }
    }

    public final void sendRemoteClipMessage() {
        try {
            JSONObject jsdata = new JSONObject();

            jsdata.put("type", "onRemoteClipChanged");
            // The whole text is sent as a single part, "1/1". A random five-character suffix makes
            // each test message different.
            jsdata.put("part", "1/1");

            String text = "!efgh剪切板测试文本" + StringCodec.randomString(5);
            jsdata.put("message", text);
            MessageDispatcher.sendExtraMessage(jsdata);
        } catch (Exception e) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
