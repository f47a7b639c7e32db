// Stand-in for media3's sync group callbacks (media.sync.SyncCallback). Kind 2 is the callback a root
// surface joins with: the root needs no work of its own when the group syncs.
package media.sync;

public final class SyncCallback implements Runnable {
    public SyncCallback(int kind) {
    }

    @Override
    public void run() {
    }
}
