/*
 * Holds integer index constants and five int arrays of attribute ids, all filled once in the
 * static initializer.
 */
package app.styleable;

// Attribute indices and the attribute id arrays they index into.
public final class AppStyleable {
    /**
     * indexB through indexJ run from 0 to 8, the same span as the nine entries of attrsFirst.
     */
    public static final int indexB = 0;
    public static final int indexC = 1;
    public static final int indexD = 2;
    public static final int indexE = 3;
    public static final int indexF = 4;
    public static final int indexG = 5;
    public static final int indexH = 6;
    public static final int indexI = 7;
    public static final int indexJ = 8;
    /**
     * indexL through indexO run from 0 to 3, the span of a four-entry array such as attrsSecond or
     * attrsThird. indexQ through indexS cover positions 1 to 3 of such an array.
     */
    public static final int indexL = 0;
    public static final int indexM = 1;
    public static final int indexN = 2;
    public static final int indexO = 3;
    public static final int indexQ = 1;
    public static final int indexR = 2;
    public static final int indexS = 3;
    /**
     * indexU fits the single entry of attrsFourth, and indexW and indexX fit the two entries of
     * attrsFifth.
     */
    public static final int indexU = 0;
    public static final int indexW = 0;
    public static final int indexX = 1;
    public static final int[] attrsFirst;
    public static final int[] attrsSecond;
    public static final int[] attrsThird;
    public static final int[] attrsFourth;
    public static final int[] attrsFifth;

    static {
        attrsFirst = new int[]{
                16842960, 2130968822, 2130968860, 2130968868, 2130968981, 2130969120, 2130969121, 2130969122,
                2130969123};
        attrsSecond = new int[]{16842755, 16843245, 2130968631, 2130969100};
        attrsThird = new int[]{16844014, 2130968576, 2130969091, 2130969328};
        attrsFourth = new int[]{2130969200};
        attrsFifth = new int[]{16842753, 16842960};
    }
}
