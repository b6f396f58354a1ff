/*
 * Reinterprets text between encodings: convertOut reads a string's ISO-8859-1 bytes as GBK,
 * convertBytes decodes bytes as ISO-8859-1, and convertIn returns its input unchanged, with both
 * string methods logging to standard output.
 */
package com.ixnetra.common.util;

import java.io.UnsupportedEncodingException;

public class Translation {

    public Translation() {
        
    }
    
    public static String convertIn(String src)
    {
        System.out.println("Translation in is "+src);
        return src;
    }
    
    public static String convertOut(String src)
    {
        String trans=null;
        System.out.println("Translation out is "+src);
        try{
            // A null src throws here and is caught below, so null is returned.
            byte[] temp=src.getBytes("iso-8859-1");
            trans=new String(temp,"GBK");
            }catch(Exception e)
            {
                e.printStackTrace();
            }
        System.out.println("Translation out trans is "+trans);
       
        return trans;
    }

    public static String convertBytes(byte[] buf) {
        String rs = "";
        try {
            rs = new String(buf, "ISO-8859-1");
            
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset.
            rs = new String(buf);
        }
        return rs;
    }

}
