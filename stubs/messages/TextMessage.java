// Stand-in for Firebase In-App Messaging's Text message (protobuf: unset strings are "").
package messages;

import java.util.Objects;

public final class TextMessage {
    public final String text;
    public final String color;

    public TextMessage(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextMessage && text.equals(((TextMessage) other).text) && color.equals(((TextMessage) other).color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, color);
    }
}
