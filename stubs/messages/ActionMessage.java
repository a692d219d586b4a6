// Stand-in for Firebase In-App Messaging's Action message (protobuf: unset strings are "").
package messages;

public final class ActionMessage {
    public final String title;

    public ActionMessage(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
