/*
 * Orders Wbs objects by comparing their wbs code strings character by character, so "10" sorts
 * before "2".
 */
package com.ixnetra.essp.pms.wbs;

import java.util.Comparator;

class WbsComparator implements Comparator {

    public int compare( Object  o1, Object o2) {
        Wbs wbs1 = (Wbs)o1;
        Wbs wbs2 = (Wbs)o2;
        return   wbs1.getWbsCode().compareTo(wbs2.getWbsCode());
    }
}
