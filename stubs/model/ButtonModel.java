// Stand-in for Firebase In-App Messaging's Button model.
package model;

public final class ButtonModel {
    public final TextModel text;
    public final String color;

    public ButtonModel(TextModel text, String color) {
        this.text = text;
        this.color = color;
    }
}
