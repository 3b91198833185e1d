package app.lifecycle;

/**
 * The owner that OwnerLifecycleObserver watches; MainActivity is one.
 */
public interface LifecycleTarget {
}
