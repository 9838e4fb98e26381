package ky.beeline.amediateka.event;

/**
 * Posted by the login form's "forgot" button.
 */
public class ForgotEvent {
}
