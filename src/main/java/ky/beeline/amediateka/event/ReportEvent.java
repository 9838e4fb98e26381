package ky.beeline.amediateka.event;

/**
 * A problem report: the subject is the sender's email, then the message.
 */
public class ReportEvent {
    final String subject;
    final String message;

    public ReportEvent(String subject, String message) {
        this.subject = subject;
        this.message = message;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }
}
