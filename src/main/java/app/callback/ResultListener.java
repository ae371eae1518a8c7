/*
 * Callback that receives an integer result and answers whether it passes a check.
 */
package app.callback;

public interface ResultListener {
    void onResult(int result);

    boolean onCheck(int result);
}
