/** Working replacement for the support-library action bar (not served here): wraps the platform's. */
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar b;

    ActionBar(android.app.ActionBar b) { this.b = b; }

    public void hide() { b.hide(); }
}
