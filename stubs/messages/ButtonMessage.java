// Stand-in for Firebase In-App Messaging's Button message (protobuf: unset strings are "",
// equal contents are equal messages).
package messages;

import java.util.Objects;

public final class ButtonMessage {
    private static final ButtonMessage DEFAULT = new ButtonMessage(null, "");

    // null when unset
    public final TextMessage text;
    public final String buttonColor;

    public ButtonMessage(TextMessage text, String buttonColor) {
        this.text = text;
        this.buttonColor = buttonColor;
    }

    public static ButtonMessage getDefaultInstance() {
        return DEFAULT;
    }

    public boolean hasText() {
        return text != null;
    }

    public TextMessage getText() {
        // An unset text gives a new empty TextMessage on each call here, whereas protobuf returns
        // one shared default instance.
        return text != null ? text : new TextMessage("", "");
    }

    public String getButtonColor() {
        return buttonColor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ButtonMessage && Objects.equals(text, ((ButtonMessage) other).text) && buttonColor.equals(((ButtonMessage) other).buttonColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, buttonColor);
    }
}
