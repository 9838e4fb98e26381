/*
 * Names the screens the side menu can open; the bus delivers the constant itself as the event.
 */
package ky.beeline.amediateka.event;

/**
 * The side menu's screens, posted on the bus when their item is tapped.
 */
public enum Screen {
    LOGIN_SCREEN,
    LOGOUT_SCREEN,
    SUBSCRIPTIONS_SCREEN,
    FAQ_SCREEN,
    AGREEMENT_SCREEN,
    RULES_SCREEN,
    REPORT_SCREEN,
    ABOUT_SCREEN
}
