/*
 * Immutable settings row with an icon, an icon tint, a title and a description. The constructor
 * throws through checkNotNullParameter when description is null but does not check title. Equality
 * compares the two ints directly and the strings through areEqual.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

import util.KotlinHelpers;
import text.StringUtils;

public final class SettingModel {
    public final int icon;
    public final int iconTint;
    public final String title;
    public final String description;

    public SettingModel(int icon, int iconTint, String title, String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        this.icon = icon;
        this.iconTint = iconTint;
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingModel)) {
            return false;
        }
        SettingModel other = (SettingModel) o;
        if (icon != other.icon) {
            return false;
        }
        if (iconTint != other.iconTint) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: icon 1 and iconTint 2 give (1*31+2)*31 = 1023. title is then folded in through
        // hashStep, and description's hash is added last without a further multiply.
        int result = (icon * 31 + iconTint) * 31;
        result = KotlinHelpers.hashStep(title, result, 31);
        return description.hashCode() + result;
    }

    @Override
    public final String toString() {
        // appendTail appends description and the closing parenthesis.
        return StringUtils.appendTail(new StringBuilder("SettingModelSamA8(icon=").append(icon).append(", iconTint=").append(iconTint)
                .append(", title=").append(title).append(", description="), description, ")");
    }
}
