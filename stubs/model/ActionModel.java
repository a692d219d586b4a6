// Stand-in for Firebase In-App Messaging's Action model.
package model;

public final class ActionModel {
    public final String title;
    public final ButtonModel button;

    public ActionModel(String title, ButtonModel button) {
        this.title = title;
        this.button = button;
    }
}
