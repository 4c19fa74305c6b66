/*
 * Plain mutable holder for a label string and two int values, with no behaviour.
 */
package ui.attrs.model;

public class AttrValue
{

    public String label;
    public int kind;
    public int size;
}
