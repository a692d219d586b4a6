// Stand-in for Play services' content-provider configuration source: which resolver and URI to
// query, and the key/value projection.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class i4_2 {
    public static final String[] F = {"key", "value"};

    public final ContentResolver x;
    public final Uri y;

    public i4_2(ContentResolver resolver, Uri uri) {
        this.x = resolver;
        this.y = uri;
    }
}
