// Stand-in for the measurement script's statement proto: a literal, a named call, or (with a null
// command) a block of statements.
package com.google.android.gms.internal.measurement;

public final class Statement {
    public final Object literal;
    public final String command;
    public final Statement[] args;

    public Statement(Object literal) {
        this.literal = literal;
        this.command = null;
        this.args = null;
    }

    public Statement(String command, Statement[] args) {
        this.literal = null;
        this.command = command;
        this.args = args;
    }
}
