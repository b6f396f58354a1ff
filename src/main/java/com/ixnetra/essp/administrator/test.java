/*
 * Builds strings from the letters a to e by recursion, stores each finished string in the static
 * table ha under a running integer key, and then prints them in key order. getRanmp appends the
 * chosen item to PutStr and recurses on the remaining items. When a single item is left, it stores
 * PutStr and resets it to the starting letter. All of this state lives in static fields shared
 * across the whole run.
 */
package com.ixnetra.essp.administrator;

import java.util.Hashtable;

public class test {
   public test() {
   }

   static Hashtable ha = new Hashtable();
   static int iAll = 0;
   static int arrLen = 0;
   static String PutStr = "";
   static String StartChar = "";

    public static void main(String[] args) {
        test jp = new test();
        String[] ss1 = new String[]{"a","b","c","d","e"};
        arrLen=ss1.length;
        // Positions passed to getRanmp are one-based, so i+1 selects items[i].
        for (                int i=0;                i<arrLen;                i++                ) {
            jp.getRanmp(ss1,i+1);
        }
        for (                int j=0;                j<ha.size();                j++                ) {
            // Keys run without gaps from 0 to iAll-1, so looking up each index up to the size
            // finds every entry.
            String ts = (String) ha.get(new Integer(j));
            System.out.println("The " + j + " is " + ts);
        }
    }

    private static void getRanmp(String[] items,int pos) {
        String[] strTest = new String[items.length-1];
        int i=0;
        // A full-length array marks a top-level call, which starts a new string and a new starting
        // letter.
        if (items.length==arrLen) {
            PutStr = items[pos-1];
            StartChar = items[pos-1];
        }
        else
        {
            PutStr = PutStr + items[pos-1];
            if (items.length==1) {
                ha.put(new Integer(iAll),PutStr);
                iAll++;
                // Because PutStr resets to the starting letter rather than to the current prefix,
                // the first string stored is abcde and the next is aed.
                PutStr = StartChar;
                return;
            }
        }
        for(int j=0;j<items.length;j++){
            if (j!=pos-1) {
                strTest[i] = items[j];
                i++;
            }
       }
       for (int k=0;k<strTest.length;k++) {
               getRanmp(strTest,k+1);
       }
    }

}
