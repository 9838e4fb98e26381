/*
 * Wraps the tapped side menu item, kept as given, so that subscribers on the bus can act on it.
 */
package ky.beeline.amediateka.event;

import ky.beeline.amediateka.ui.SideMenu;

/**
 * A side menu row was tapped; the item carries the id the menu dispatches on.
 */
public class MenuItemSelectedEvent {
    final SideMenu.MenuItem2 item;

    public MenuItemSelectedEvent(SideMenu.MenuItem2 item) {
        this.item = item;
    }

    public SideMenu.MenuItem2 getItem() {
        return item;
    }
}
