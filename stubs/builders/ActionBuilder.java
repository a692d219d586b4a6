// Stand-in for Firebase In-App Messaging's Action.Builder.
package builders;

import model.ActionModel;
import model.ButtonModel;

public final class ActionBuilder {
    public String title;
    public ButtonModel button;

    public ActionBuilder(int kind, int extra) {
    }

    public ActionModel build() {
        return new ActionModel(title, button);
    }
}
