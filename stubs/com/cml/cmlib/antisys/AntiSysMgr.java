/** Plain stand-in for the anti-addiction service: a placeholder icon and a healthy-gaming tip. */
package com.cml.cmlib.antisys;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

public class AntiSysMgr {
    public static final String TAG_ICON = "anti_icon";
    private static final AntiSysMgr instance = new AntiSysMgr();

    public static AntiSysMgr getInstance() {
        return instance;
    }

    public void createAntiIcon(Activity activity) {
        ImageView iconView = new ImageView(activity);
        iconView.setImageDrawable(new ColorDrawable(0xFF4CAF50));
        iconView.setTag(TAG_ICON);
        iconView.setContentDescription(TAG_ICON);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        activity.addContentView(iconView, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        Log.i("AntiSysMgr", "createAntiIcon");
    }

    public void showGameTip(Activity activity) {
        Toast.makeText(activity, "抵制不良游戏，拒绝盗版游戏。适度游戏益脑，沉迷游戏伤身。", Toast.LENGTH_SHORT).show();
        Log.i("AntiSysMgr", "showGameTip");
    }
}
