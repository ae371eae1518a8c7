/*
 * Stand-in for the smooth-progress library's target interface (package "smooth" in the first
 * commit; no registry serves it): a view whose percent a SmoothHandler moves step by step.
 */
package smooth;

public interface ProgressTarget {
    void setPercent(float percent);

    float getPercent();

    void setSmoothPercent(float percent);

    void animatePercent(float percent, long durationMillis);
}
