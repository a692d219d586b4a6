/*
 * Wraps one message string; equality, hash and string form all come from that single field, so two
 * instances with equal messages are equal.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

public final class LoadingModel {
    public final String msg;

    public LoadingModel(String msg) {
        this.msg = msg;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingModel)) {
            return false;
        }
        LoadingModel other = (LoadingModel) o;
        if (!Intrinsics.areEqual(msg, other.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning the message's own hash keeps hashCode consistent with equals, which compares
        // only msg.
        return msg.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendTail(new StringBuilder("LoadingModelSamA8(msg="), msg, ")");
    }
}
