// Stand-in for the ad SDK's AdRequest.Builder; the request carries nothing the placeholder host
// reads.
package app.dispatch;

public final class AdRequestBuilder {

    public AdRequestBuilder(int kind) {
    }
}
