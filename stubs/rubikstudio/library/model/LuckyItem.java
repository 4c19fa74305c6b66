// Stand-in for the lucky wheel library's item: label, icon and background colour.
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int icon;
    public int color;
}
