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
    private static final AntiSysMgr I = new AntiSysMgr();

    public static AntiSysMgr getInstance() { return I; }

    public void createAntiIcon(Activity a) {
        ImageView v = new ImageView(a);
        v.setImageDrawable(new ColorDrawable(0xFF4CAF50));
        v.setTag(TAG_ICON);
        v.setContentDescription(TAG_ICON);
        int s = (int) (48 * a.getResources().getDisplayMetrics().density);
        a.addContentView(v, new FrameLayout.LayoutParams(s, s, Gravity.TOP | Gravity.END));
        Log.i("AntiSysMgr", "createAntiIcon");
    }

    public void showGameTip(Activity a) {
        Toast.makeText(a, "抵制不良游戏，拒绝盗版游戏。适度游戏益脑，沉迷游戏伤身。", Toast.LENGTH_SHORT).show();
        Log.i("AntiSysMgr", "showGameTip");
    }
}
