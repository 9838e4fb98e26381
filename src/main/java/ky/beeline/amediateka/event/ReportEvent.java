/*
 * Carries a problem report's email and message text, stored as given without validation, to its
 * handler on the bus.
 */
package ky.beeline.amediateka.event;

/**
 * A problem report: the sender's email, then the message.
 */
public class ReportEvent {
    final String email;
    final String message;

    public ReportEvent(String email, String message) {
        this.email = email;
        this.message = message;
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }
}
