/*
 * Exposes one static array of thirteen integer attribute IDs, built when the class loads.
 */
package theme;

public abstract class ThemeAttributes {
    public static final int[] attributeIds = new int[]{16843071, 16843072, 2130968738, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968904, 2130968905, 2130968907, 2130968908, 2130968910};
}
