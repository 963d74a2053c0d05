/*
 * Holds the integer ids of the binding variables, 0 to 14 with _all first.
 * DataBinderMapper.BR_NAMES is indexed by these numbers, so both must keep the same order: BR.user
 * = 14 reads back as "user".
 */
package com.pelretec.app;

/**
 * Ids of the layout variables, in name order as the binding compiler numbers them.
 */
public class BR {
    public static final int _all = 0;
    public static final int image = 1;
    public static final int level1 = 2;
    public static final int level2 = 3;
    public static final int level3 = 4;
    public static final int level4 = 5;
    public static final int level5 = 6;
    public static final int level6 = 7;
    public static final int level7 = 8;
    public static final int level8 = 9;
    public static final int news = 10;
    public static final int notification = 11;
    public static final int redeem = 12;
    public static final int transaction = 13;
    public static final int user = 14;
}
