// Stand-in for the measurement script's statement proto: a literal, a named call, or (with a null
// command) a block of statements.
package com.google.android.gms.internal.measurement;

public final class c4_2 {
    public final Object literal;
    public final String command;
    public final c4_2[] args;

    public c4_2(Object literal) {
        this.literal = literal;
        this.command = null;
        this.args = null;
    }

    public c4_2(String command, c4_2[] args) {
        this.literal = null;
        this.command = command;
        this.args = args;
    }
}
