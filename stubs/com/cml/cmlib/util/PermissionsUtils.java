/** Working replacement for the maker's common library: runtime permission requests. */
package com.cml.cmlib.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {
    public static final int REQUEST_CODE = 100;
    private static final PermissionsUtils instance = new PermissionsUtils();
    private IPermissionsResult pendingResult;

    public interface IPermissionsResult {
        void passPermissions();

        void forbitPermissions();
    }

    public static PermissionsUtils getInstance() {
        return instance;
    }

    public void checkPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.passPermissions();
        } else {
            pendingResult = result;
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingResult == null) {
            return;
        }
        IPermissionsResult result = pendingResult;
        pendingResult = null;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                result.forbitPermissions();
                return;
            }
        }
        result.passPermissions();
    }
}
