/*
 * Stand-in for the skin library's view interface (skin-support, not served): a view that reapplies
 * its skinned colours and images when SkinManager switches between the light and the night skin.
 */
package skin;

public interface SkinCompatView {
    void applySkin();
}
