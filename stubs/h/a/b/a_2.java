// Stand-in for the lucky wheel library's item: label, icon and background colour.
package h.a.b;

public class a_2 {
    public String a;
    public int b;
    public int c;
}
