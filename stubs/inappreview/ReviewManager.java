// Stand-in for Play Core's ReviewManager: the app's handle on the review backend.
package inappreview;

import reviewservice.ReviewBackend;

public final class ReviewManager {
    public final ReviewBackend backend;

    public ReviewManager(ReviewBackend backend) {
        this.backend = backend;
    }
}
