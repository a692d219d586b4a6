// Stand-in for Firebase In-App Messaging's Text model.
package model;

public final class TextModel {
    public final String text;
    public final String color;

    public TextModel(String text, String color) {
        this.text = text;
        this.color = color;
    }
}
