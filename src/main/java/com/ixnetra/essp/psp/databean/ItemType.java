/*
 * Holds string constants for item kinds, break-off types and periodic kinds. The constructor and
 * main do nothing else.
 */
package com.ixnetra.essp.psp.databean;

public class ItemType {
    public static final String PLAN = "plan";
    public static final String MEMO = "memo";
    public static final String MEETING = "meeting";
    public static final String BROKENTYPE_SELF = "BrokenType_Self";
    public static final String BROKENTYPE_ORGANIZATION = "BrokenType_Organization";
    public static final String BROKENTYPE_OTHER = "BrokenType_Other";
    /**
     * The periodic values contain a space, unlike the matching PLANTYPE constants, so values from
     * the two classes do not compare equal.
     */
    public static final String PEROIDPLAN = "periodic plan";
    public static final String PEROIDMEMO = "periodic memo";
    public static final String PEROIDMEETING = "periodic meeting";

    public ItemType(){

    }

    public static void main(String[] args) {
        ItemType itemType = new ItemType();
    }
}
