/** Working replacement for the support-library activity (not served here), built over the platform's Activity. */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public boolean supportRequestWindowFeature(int f) { return requestWindowFeature(f); }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar b = getActionBar();
        return b == null ? null : new ActionBar(b);
    }
}
