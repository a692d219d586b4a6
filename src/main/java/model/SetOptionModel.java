/*
 * Immutable option entry holding a background color string, an int icon and a title. equals
 * compares the int directly and the two strings through areEqual, and toString lists all three
 * fields.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

public final class SetOptionModel {
    public final String backgroundColor;
    public final int icon;
    public final String title;

    public SetOptionModel(String backgroundColor, int icon, String title) {
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetOptionModel)) {
            return false;
        }
        SetOptionModel other = (SetOptionModel) o;
        if (!Intrinsics.areEqual(backgroundColor, other.backgroundColor)) {
            return false;
        }
        if (icon != other.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: if backgroundColor hashes to 1, icon is 2 and title hashes to 1, the result is
        // (1*31+2)*31+1 = 1024.
        int result = (backgroundColor.hashCode() * 31 + icon) * 31;
        return title.hashCode() + result;
    }

    @Override
    public final String toString() {
        // appendTail finishes the text with title and a closing parenthesis.
        return StringUtils.appendTail(new StringBuilder("SetOptionModelSamA8(backgroundColor=").append(backgroundColor).append(", icon=").append(icon)
                .append(", title="), title, ")");
    }
}
