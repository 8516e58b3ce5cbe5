/** Working replacement for the support-library activity (not served here), built over the platform's Activity. */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar platformActionBar = getActionBar();
        return platformActionBar == null ? null : new ActionBar(platformActionBar);
    }
}
