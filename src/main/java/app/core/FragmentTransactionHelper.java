package app.core;

import androidx.fragment.app.FragmentTransaction;

/** One fragment transaction; op 1 adds, op 2 replaces what the container holds. */
public final class FragmentTransactionHelper {
    public final FragmentTransaction transaction;

    public FragmentTransactionHelper(FragmentManagerCompat fragmentManager) {
        transaction = fragmentManager.manager.beginTransaction();
    }

    public final void addOp(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    public final void commitInternal(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
