/*
 * Immutable snapshot of review-prompt inputs: a run count, a user-action count and four feedback
 * flags. It has value equality, a matching hash and a readable toString covering all six fields.
 * Two states are equal only when every field matches.
 */
package unnamed;

public final class ReviewPromptState {
    public final boolean hasReviewed;
    public final boolean npsPromoterFeedback;
    public final boolean positiveReview;
    public final int runCount;
    public final int userActions;
    public final boolean videocallGreatFeedback;

    public ReviewPromptState(int runCount, int userActions, boolean hasReviewed, boolean positiveReview, boolean videocallGreatFeedback, boolean npsPromoterFeedback) {
        this.runCount = runCount;
        this.userActions = userActions;
        this.hasReviewed = hasReviewed;
        this.positiveReview = positiveReview;
        this.videocallGreatFeedback = videocallGreatFeedback;
        this.npsPromoterFeedback = npsPromoterFeedback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewPromptState)) {
            return false;
        }
        ReviewPromptState reviewPromptState = (ReviewPromptState) obj;
        if (this.runCount != reviewPromptState.runCount) {
            return false;
        }
        if (this.userActions != reviewPromptState.userActions) {
            return false;
        }
        if (this.hasReviewed != reviewPromptState.hasReviewed) {
            return false;
        }
        if (this.positiveReview != reviewPromptState.positiveReview) {
            return false;
        }
        if (this.videocallGreatFeedback != reviewPromptState.videocallGreatFeedback) {
            return false;
        }
        return this.npsPromoterFeedback == reviewPromptState.npsPromoterFeedback;
    }

    @Override
    public final int hashCode() {
        // Each field folds in as 31 times the running value plus that field's hash. Example:
        // runCount 1, userActions 2 and all flags false (each false hashes to 1237) give 1, then
        // 33*31=1023, then 2260, 71297, 2211444 and finally 68556001. Larger inputs wrap silently
        // in int arithmetic.
        int hashCode = Integer.hashCode(this.runCount);
        int withActions = (Integer.hashCode(this.userActions) + hashCode * 31) * 31;
        int withFlags = ((((Boolean.hashCode(this.hasReviewed) + withActions) * 31 + Boolean.hashCode(this.positiveReview)) * 31) + Boolean.hashCode(this.videocallGreatFeedback)) * 31;
        return Boolean.hashCode(this.npsPromoterFeedback) + withFlags;
    }

    @Override
    public final String toString() {
        int runCount = this.runCount;
        int userActions = this.userActions;
        // Example output: ReviewPromptState(runCount=3, userActions=0, hasReviewed=false,
        // positiveReview=false, videocallGreatFeedback=false, npsPromoterFeedback=false).
        StringBuilder sb = new StringBuilder("ReviewPromptState(runCount=").append(runCount).append(", userActions=").append(userActions).append(", hasReviewed=");
        sb.append(this.hasReviewed);
        sb.append(", positiveReview=");
        sb.append(this.positiveReview);
        sb.append(", videocallGreatFeedback=");
        sb.append(this.videocallGreatFeedback);
        sb.append(", npsPromoterFeedback=");
        sb.append(this.npsPromoterFeedback);
        sb.append(")");
        return sb.toString();
    }
}
