/*
 * Expands "@{key}" placeholders in text using every key and value of the "parameter" Config.
 * transform walks the config's keys and hands each placeholder to replaceAll, which does a Jakarta
 * ORO Perl5 regex substitution. Keys are visited in Hashtable order, so a value that itself holds
 * a placeholder is expanded only if that key comes later.
 */
package com.ixnetra.essp.common.util;

import java.util.Hashtable;
import java.util.Iterator;

public class ParameterUtil {

    private static Config cfgConst = new Config("parameter");

    public static String transform(String content){
        // Null or empty input gives "", not null.
        if(content==null || content.equals("")) return "";

        String result = content;
        Hashtable ht = cfgConst.getConfig();
        Iterator it = ht.keySet().iterator();
        while(it.hasNext()){
            String key = (String)it.next();
            String value = cfgConst.getValue(key);
            if(value==null || value.equals("")) value="";
            // The placeholder is compiled as a Perl5 regex, so characters in the key are read as
            // regex syntax.
            String pkey = new StringBuffer().append("@{").append(key).append("}").toString();
            result = replaceAll(result,pkey,value);
        }

        return result;
    }

    public static String replaceAll(String source, String pattern, String replacement) {
        try {
            org.apache.oro.text.regex.PatternCompiler compiler = new org.apache.oro.text.regex.
                    Perl5Compiler();
            org.apache.oro.text.regex.Pattern pattern1 = compiler.compile(pattern);
            org.apache.oro.text.regex.PatternMatcher matcher = new org.apache.oro.text.regex.
                    Perl5Matcher();
            String result = org.apache.oro.text.regex.Util.substitute(matcher, pattern1,
                    new org.apache.oro.text.regex.Perl5Substitution(replacement, 0), source,
                    -1);
            return result;
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
        return source;
    }

    public static void main(String[] args) {

    }

}
