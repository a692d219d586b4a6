/*
 * Immutable holder for one piece of feedback: user name, mail id, feedback text, time stamp and
 * app package name, stored as passed in with no null checks in the constructor. Equality and the
 * hash cover all five fields, and toString prints them as name=value pairs in declaration order.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

import util.KotlinHelpers;
import text.StringUtils;

public final class FeedbackModel {
    public final String userName;
    public final String mailId;
    public final String feedbackText;
    public final String timeStamp;
    public final String appPackageName;

    public FeedbackModel(String userName, String mailId, String feedbackText, String timeStamp, String appPackageName) {
        this.userName = userName;
        this.mailId = mailId;
        this.feedbackText = feedbackText;
        this.timeStamp = timeStamp;
        this.appPackageName = appPackageName;
    }

    /**
     * Fields are compared in declaration order with Intrinsics.areEqual, and the first
     * mismatch returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedbackModel)) {
            return false;
        }
        FeedbackModel other = (FeedbackModel) o;
        if (!Intrinsics.areEqual(userName, other.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(mailId, other.mailId)) {
            return false;
        }
        if (!Intrinsics.areEqual(feedbackText, other.feedbackText)) {
            return false;
        }
        if (!Intrinsics.areEqual(timeStamp, other.timeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(appPackageName, other.appPackageName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts as userName's hash times 31. mailId, feedbackText and timeStamp are then
        // each folded in through hashStep with the running result and 31. appPackageName's hash is
        // added last with no further multiply, so models with equal fields give equal hashes.
        int result = userName.hashCode() * 31;
        result = KotlinHelpers.hashStep(mailId, result, 31);
        result = KotlinHelpers.hashStep(feedbackText, result, 31);
        result = KotlinHelpers.hashStep(timeStamp, result, 31);
        return appPackageName.hashCode() + result;
    }

    @Override
    public final String toString() {
        // appendTail receives the builder, the last field and the closing parenthesis, and
        // finishes the text.
        return StringUtils.appendTail(new StringBuilder("FeedBackModelSamA8(userName=").append(userName).append(", mailId=").append(mailId)
                .append(", feedbackText=").append(feedbackText).append(", timeStamp=").append(timeStamp).append(", appPackageName="), appPackageName,
                ")");
    }
}
