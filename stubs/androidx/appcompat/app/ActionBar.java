/* Stand-in for AppCompat's action bar: hands on to the window's framework action bar, if any. */
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar frameworkActionBar;

    ActionBar(android.app.ActionBar frameworkActionBar) {
        this.frameworkActionBar = frameworkActionBar;
    }

    /**
     * Forwards to the framework bar; without one, nothing happens.
     */
    public void hide() {
        if (frameworkActionBar != null) {
            frameworkActionBar.hide();
        }
    }
}
