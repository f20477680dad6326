// Stand-in for the ad SDK's ad object: loading makes it ready at once (an empty id fails), a
// banner or feed shows as a solid box on the activity, the other formats as a dialog over it.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {

    private final Activity activity;
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready = false;
    private boolean visible = true;
    private View box;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        load(id);
    }

    private boolean load(String id) {
        if (id == null || id.isEmpty()) {
            listener.onAdFailed(new HNAdError("no ad id given for " + type));
            return false;
        }
        ready = true;
        listener.onAdReady();
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String id) {
        if (!ready && !load(id)) {
            return;
        }
        ready = false;
        if (type == HNAdType.BANNER || type == HNAdType.FEED) {
            showBox();
        } else {
            showDialog(id);
        }
        listener.onAdShow();
    }

    public void setVisibility(boolean show) {
        visible = show;
        if (box != null) {
            box.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showBox() {
        removeBox();
        final FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(type == HNAdType.BANNER ? Color.rgb(25, 90, 160) : Color.rgb(30, 120, 60));
        frame.setVisibility(visible ? View.VISIBLE : View.GONE);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        TextView word = new TextView(activity);
        word.setText(type.name());
        word.setTextColor(Color.WHITE);
        frame.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(activity);
        close.setText("X");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBox();
                listener.onAdDismissed();
            }
        });
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        int height = type == HNAdType.BANNER ? 150 : 400;
        activity.addContentView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height,
                type == HNAdType.BANNER ? Gravity.BOTTOM : Gravity.CENTER));
        box = frame;
    }

    private void removeBox() {
        if (box != null) {
            ((ViewGroup) box.getParent()).removeView(box);
            box = null;
        }
    }

    private void showDialog(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(type.name())
                .setMessage("Ad " + id)
                .setNegativeButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onAdDismissed();
                    }
                });
        if (type == HNAdType.REWARDVIDEO) {
            builder.setPositiveButton("Play to end", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onAdReward();
                }
            });
        }
        builder.show();
    }
}
