/*
 * Runnable that clears the fragment's hasRequestedPermission flag when it runs.
 */
package app.recovery;

import com.elnetra.featuremain.ui.MainFragment;

public final class ResetFlagRunnable implements Runnable {
    public final int type;
    public final MainFragment fragment;

    public ResetFlagRunnable(MainFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Every branch, default included, sets the same flag to false, so type does not change the
        // outcome.
        switch (this.type) {
            case 0:
                this.fragment.hasRequestedPermission = false;
                return;
            case 1:
                this.fragment.hasRequestedPermission = false;
                return;
            case 2:
                this.fragment.hasRequestedPermission = false;
                return;
            default:
                this.fragment.hasRequestedPermission = false;
                return;
        }
    }
}
