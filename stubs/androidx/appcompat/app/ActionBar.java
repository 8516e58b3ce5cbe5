/** Working replacement for the support-library action bar (not served here): wraps the platform's. */
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar platformActionBar;

    ActionBar(android.app.ActionBar platformActionBar) {
        this.platformActionBar = platformActionBar;
    }

    public void hide() {
        platformActionBar.hide();
    }
}
