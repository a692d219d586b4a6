/*
 * Immutable result for a success dialog: isSuccess, isRattingDone, a title and des, which the
 * constructor rejects when null. equals checks both flags before the strings, and toString builds
 * its text by plain concatenation.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

import util.KotlinHelpers;

public final class SuccessDialogModel {
    public final boolean isSuccess;
    public final boolean isRattingDone;
    public final String title;
    public final String des;

    public SuccessDialogModel(boolean isSuccess, boolean isRattingDone, String title, String des) {
        Intrinsics.checkNotNullParameter(des, "des");
        this.isSuccess = isSuccess;
        this.isRattingDone = isRattingDone;
        this.title = title;
        this.des = des;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessDialogModel)) {
            return false;
        }
        SuccessDialogModel other = (SuccessDialogModel) o;
        if (isSuccess != other.isSuccess) {
            return false;
        }
        if (isRattingDone != other.isRattingDone) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(des, other.des)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each boolean counts as 1 or 0. For isSuccess true and isRattingDone false, this gives
        // 1*31 = 31, then (31+0)*31 = 961. title is then folded in through hashStep, and des's
        // hash is added last.
        int result = (isSuccess ? 1 : 0) * 31;
        result = (result + (isRattingDone ? 1 : 0)) * 31;
        result = KotlinHelpers.hashStep(title, result, 31);
        return des.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SuccessDialogModelSamA8(isSuccess=" + isSuccess + ", isRattingDone=" + isRattingDone + ", title=" + title + ", des=" + des + ")";
    }
}
