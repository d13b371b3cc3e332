/*
 * Adds a tab to the shared TabRegistry list at most once, then, if asked, notifies listeners about
 * the owner's tab rather than the one registered.
 */
package unnamed;

import android.os.Looper;

import java.util.Vector;

public final class RegisterTabTask
  implements Runnable
{
  public final TabHolder owner;
  public final Tab tab;
  public final boolean notify;
  
  public RegisterTabTask(TabHolder owner, Tab tab, boolean notify) {
    this.owner = owner;
    this.tab = tab;
    this.notify = notify;
  }
  
  @Override
  public final void run() {
    try {
      synchronized (Looper.getMainLooper()) {
        Tab tab = this.tab;
        try {
          synchronized (Looper.getMainLooper()) {
            // register the tab once
            if (tab != null) {
              Vector<Tab> tabs = TabRegistry.tabs;
              // The check and the add are one step only against code that locks the same main
              // Looper object.
              if (!tabs.contains(tab)) {
                tabs.add(tab);
              }
            }
          }
        } catch (Throwable e) {}
      }
      // Runs even when the tab was null or registration threw.
      if (this.notify) {
        TabActions.notifyListeners(this.owner.tab);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
