/*
 * Drives the app's side menu: it shows login, logout and subscription rows by session state, fills
 * a RecyclerView with fixed info entries plus one entry per content category, and turns clicks
 * into Otto bus events. Its views are filled by SideMenu$$ViewBinder and its session, bus, context
 * and category repository by SideMenuMembersInjector, and both must happen before updateMenu runs.
 * Button clicks post a Screen value. Menu-row clicks arrive as MenuItemSelectedEvent and are
 * mapped back, by the numeric id updateMenu assigned, either to a Screen or to a category change.
 */
package ky.beeline.amediateka.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.data.DataRepository;
import ky.beeline.amediateka.event.CategoryChangedEvent;
import ky.beeline.amediateka.event.MenuItemSelectedEvent;
import ky.beeline.amediateka.event.Screen;
import ky.beeline.amediateka.util.StringUtils;
import ky.beeline.amediateka.util.ViewUtils;
import ky.beeline.amediateka.ui.adapter.SideMenuAdapter;
import ky.beeline.amediateka.ui.view.common.CheckedLinearLayout;
import ky.beeline.amediateka.ui.view.common.CustomFontTextView;

public class SideMenu {
    private static final String TAG = SideMenu.class.getSimpleName();

    @Bind(R.id.sideProfileName) public CustomFontTextView profileName;
    @Bind(R.id.sideItemLogin) public CheckedLinearLayout loginButton;
    @Bind(R.id.sideItemLogout) public CheckedLinearLayout logoutButton;
    @Bind(R.id.sideItemSubscriptions) public CheckedLinearLayout subscriptionsButton;
    @Bind(R.id.sideLoginAction) public TextView loginAction;
    @Bind(R.id.sideLogoutAction) public TextView logoutAction;
    @Bind(R.id.sideSubscriptionsAction) public TextView subscriptionsAction;
    @Bind(R.id.sideRecycler) public RecyclerView sideRecycler;

    public AmediaRepository userSession;
    public Bus bus;
    public Context context;
    public DataRepository categories;

    private SideMenuAdapter menuAdapter;

    /**
     * One row of the side list: the id is what onMenuClick switches on, and selected marks the
     * current category. setSelected returns the item so it can be chained at construction.
     */
    public static class MenuItem2 {
        int id;
        String title;
        boolean selected;

        public MenuItem2(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public MenuItem2 setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    /**
     * Rebuilds the whole menu and a new adapter on every call. Ids run 1 to 3 for the fixed
     * entries, then from 4 for each category key in the order getCategoryKeys returns, and report
     * and about take the next two. With two category keys those get 4 and 5, report 6 and about 7.
     */
    public void updateMenu() {
        // Row visibility and the profile text depend only on whether the session token is empty;
        // the phone number is shown only when a token is present.
        if (!StringUtils.isEmpty(userSession.getToken())) {
            ViewUtils.setVisible(loginButton, true);
            ViewUtils.setVisible(logoutButton, false);
            ViewUtils.setVisible(subscriptionsButton, false);
            profileName.setText(userSession.getPhone());
        } else {
            ViewUtils.setVisible(loginButton, false);
            ViewUtils.setVisible(logoutButton, true);
            ViewUtils.setVisible(subscriptionsButton, true);
            profileName.setText("");
        }
        loginAction.setText(R.string.nav_enter);
        logoutAction.setText(R.string.nav_exit);
        subscriptionsAction.setText(R.string.nav_subscriptions);
        
        List<MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem2(1, context.getString(R.string.nav_faq)));
        menuItems.add(new MenuItem2(2, context.getString(R.string.nav_agreement)));
        menuItems.add(new MenuItem2(3, context.getString(R.string.nav_rules)));
        int id = 4;
        for (String key: categories.getCategoryKeys()) {
            String title = context.getString(categories.getCategoryTitleRes(key));
            // Only the category whose key equals the repository's selected category is marked
            // selected.
            menuItems.add(new MenuItem2(id, title).setSelected(categories.getSelectedCategory().equals(key)));
            id++;
        }
        menuItems.add(new MenuItem2(id, context.getString(R.string.nav_report)));
        menuItems.add(new MenuItem2(id + 1, context.getString(R.string.nav_about)));

        menuAdapter = new SideMenuAdapter(menuItems, bus);
        sideRecycler.setNestedScrollingEnabled(false);
        sideRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        sideRecycler.setAdapter(menuAdapter);
    }

    @OnClick(R.id.sideItemLogin)
    public void onLoginButtonClick(){
        bus.post(Screen.LOGIN_SCREEN);
    }

    @OnClick(R.id.sideItemLogout)
    public void onLogoutButtonClick(){
        bus.post(Screen.LOGOUT_SCREEN);
    }

    @OnClick(R.id.sideItemSubscriptions)
    public void onSubscriptionsButtonClick(){
        bus.post(Screen.SUBSCRIPTIONS_SCREEN);
    }

    @Subscribe
    public void onMenuClick(MenuItemSelectedEvent e) {
        Log.d(TAG, "Menu click: " + e.getItem().getTitle());

        int id = e.getItem().getId();
        switch (id) {
            case 1: bus.post(Screen.FAQ_SCREEN); return;
            case 2: bus.post(Screen.AGREEMENT_SCREEN); return;
            case 3: bus.post(Screen.RULES_SCREEN); return;
            case 6: bus.post(Screen.REPORT_SCREEN); return;
            case 7: bus.post(Screen.ABOUT_SCREEN); return;
            default:
                // Category items start at id 4
                int index = id - 4;
                // The key array must come back in the same order as when updateMenu numbered the
                // items, or the index picks the wrong category.
                String[] keys = categories.getCategoryKeys();
                String key = keys[index];
                if (!categories.getSelectedCategory().equals(key)) {
                    categories.setSelectedCategory(key);
                    bus.post(new CategoryChangedEvent());
                }
                break;
        }
    }
}
