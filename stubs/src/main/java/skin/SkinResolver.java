/*
 * Stand-in for the skin library's resource-id check (skin-support, not served): ids of the
 * system package (0x01......) are not skinned and come back as 0; any other value is kept.
 */
package skin;

public final class SkinResolver {
    private SkinResolver() {
    }

    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? 0 : resId;
    }
}
