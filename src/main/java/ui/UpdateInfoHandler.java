package ui;

import kotlin.jvm.functions.Function1;

import tasks.OnSuccessListener;

/**
 * Hands the update info of a successful check to the block (kind 1).
 */
public final class UpdateInfoHandler implements OnSuccessListener {
    public final int kind;
    public final Function1 block;

    public UpdateInfoHandler(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public void onSuccess(Object result) {
        // The result goes to the block uncast, and kind does not change what happens.
        block.invoke(result);
    }
}
