// Stand-in for Play services' content-provider configuration source: which resolver and URI to
// query, and the key/value projection.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentConfigSource {
    public static final String[] projection = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ContentConfigSource(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
