/** Working replacement for the maker's common library: runtime permission requests. */
package com.cml.cmlib.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {
    public static final int REQUEST_CODE = 100;
    private static final PermissionsUtils I = new PermissionsUtils();
    private IPermissionsResult cb;

    public interface IPermissionsResult {
        void passPermissions();

        void forbitPermissions();
    }

    public static PermissionsUtils getInstance() { return I; }

    public void checkPermissions(Activity a, String[] perms, IPermissionsResult r) {
        List<String> miss = new ArrayList<>();
        for (String p : perms)
            if (a.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) miss.add(p);
        if (miss.isEmpty()) {
            r.passPermissions();
        } else {
            cb = r;
            a.requestPermissions(miss.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity a, int code, String[] perms, int[] res) {
        if (code != REQUEST_CODE || cb == null) return;
        IPermissionsResult r = cb;
        cb = null;
        for (int g : res)
            if (g != PackageManager.PERMISSION_GRANTED) {
                r.forbitPermissions();
                return;
            }
        r.passPermissions();
    }
}
