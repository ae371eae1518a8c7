/*
 * Declares the layout resource a view uses and the step that applies it.
 */
package app.ui.builder;

public interface ViewSpec {
    int getLayoutId();

    void apply();
}
