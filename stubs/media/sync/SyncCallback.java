// Stand-in for media3's sync group callbacks (media.sync.SyncCallback). Kind 2 is the callback a root
// surface joins with: the root needs no work of its own when the group syncs.
package media.sync;

public final class SyncCallback implements Runnable {
    private final int kind;

    public SyncCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown sync callback " + kind);
        }
    }
}
