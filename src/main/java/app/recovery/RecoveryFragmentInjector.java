package app.recovery;

/** The component that injects the main screen (RecoveryFragment); ScopedComponent is one. */
public interface RecoveryFragmentInjector {
}
