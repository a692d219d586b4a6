// Stand-in for a library's serial task queue (only created here; nothing submits to it).
package threading;

public final class TaskQueue {
}
