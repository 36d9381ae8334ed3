/*
 * Carries a titled table of up to four attribute pairs. Every value is passed in one constructor
 * call and returned through getters exactly as given.
 */
package com.melvirel.claroshop.models;

/**
 * Up to four title/description pairs under a table title; count is how many pairs are filled.
 */
public class AtributesTableModel {
    private String title;
    private String title1, title2, title3, title4;
    private String desc1, desc2, desc3, desc4;
    private String type;
    /**
     * count is stored as passed and is not checked against the slots. With a count of 2, slots 3
     * and 4 are still kept and returned by their getters, so readers must use count to decide how
     * many pairs to show.
     */
    private int count;

    /**
     * The constructor takes all four titles first and then all four descriptions, so title1 pairs
     * with desc1. Swapping the two groups in a call still compiles but mismatches every row.
     */
    public AtributesTableModel(String title, String title1, String title2, String title3, String title4,
                               String desc1, String desc2, String desc3, String desc4, String type, int count) {
        this.title = title;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.desc4 = desc4;
        this.type = type;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getTitle4() {
        return title4;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public String getDesc4() {
        return desc4;
    }

    public int getCount() {
        return count;
    }
}
