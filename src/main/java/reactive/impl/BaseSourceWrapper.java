/*
 * Abstract Source base that keeps the MaybeSource given to its constructor in a public final
 * field.
 */
package reactive.impl;

import streams.MaybeSource;
import streams.Source;

public abstract class BaseSourceWrapper extends Source {

    public final MaybeSource source;

    public BaseSourceWrapper(MaybeSource source) {
        this.source = source;
    }

}
