/*
 * Writes two kinds of log entries to files, with settings read once when the class loads from the
 * "log" Config. Message entries go write → writeMsg → writeMsgFile. They are filtered by
 * traceLevel and appended to msgLogPath. Debug entries go through the writeDebug overloads into
 * the four-argument writeDebug and then writeDebugFile. They are skipped in product mode, filtered
 * by debugLevel, carry a stack trace cut by trimAt, and roll into a backup file past a size limit.
 * Every public writer is static synchronized, so concurrent callers are serialized on the class.
 */
package com.ixnetra.essp.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *  <p>Use a rolled file log.</p>
 */

public class Log {
    private static Config cfg = new Config("log");
    private static String debugLogPath = cfg.getValue("DebugLogPath");
    /**
     * DebugLogMax counts thousands of bytes for the roll limit and also sizes saveBak's copy
     * buffer: 500 means roll past 500000 bytes and copy in 50000-byte chunks; a missing or
     * non-numeric value fails class initialization.
     */
    private static int fileSize = new Integer(cfg.getValue("DebugLogMax")).intValue();
    /**
     * Any value other than "true" (case ignored), including a missing one, gives false.
     */
    private static boolean productMode = new Boolean(cfg.getValue("ProductMode")).booleanValue();

    private static int debugLevel = new Integer(cfg.getValue("DebugLevel")).intValue();
    /**
     * Number of "at " frames trimAt keeps; 0 keeps the whole trace.
     */
    private static int lastAtPosition = new Integer(cfg.getValue("LastAtPosition")).intValue();

    private static String msgLogPath = cfg.getValue("MsgLogPath");
    private static int traceLevel = new Integer(cfg.getValue("TraceLevel")).intValue();

    private final static boolean OVERWRITE = false;
    /**
     * Passed as FileWriter's append flag so each entry is added to the end of the file.
     */
    private final static boolean WRITEMODE = true;

    // using a default level 0
    public static synchronized void write(String message){
        // Because the level is fixed at 0, this writes only when traceLevel is 0 or less.
        int level = 0;
        if(level  >= traceLevel)
            writeMsg("msg",level,message);
    }

    public static synchronized void write(int level, String message){
        // Levels outside 0..9999 pass this check and are then rejected by writeMsg.
        if(level  >= traceLevel)
            writeMsg("msg",level,message);
    }

    // write the normal log
    public static synchronized void writeMsg(String moduleName,int level,String message){
        // The range keeps the level within the four digits that writeMsgFile pads to.
        if(level < 0 || level > 9999){
            System.out.println("消息的级别号错误，该消息被忽略。");
            return;
        }

        if(level >= traceLevel)
            writeMsgFile(moduleName,level,message);
    }

    private static synchronized void writeMsgFile(String moduleName,int level,String message){

        //生成日志的时间字符串
        //determine the time style
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd/HH:mm:ss ",Locale.getDefault());
        Date currentTime = new Date();
        String time = sdFormat.format(currentTime);

        String result = null;
        String sLevel = null;

        // Pads the level to four digits: 5 → "0005", 42 → "0042", 798 → "0798", 2500 stays "2500".
        if(level<10){
            sLevel = new StringBuffer().append("000").append(level).toString();
        }else if(level<100){
            sLevel = new StringBuffer().append("00").append(level).toString();
        }else if(level<1000){
            sLevel = new StringBuffer().append("0").append(level).toString();
        }else{
            sLevel = new StringBuffer().append("").append(level).toString();
        }

        // The time pattern ends in a space, so an entry reads "[0500] <time> Message:[text]" on
        // one line.
        result = new StringBuffer().append("[").append(sLevel).append("] ").append(time).append("Message:[").append(message).append("]").append("\n").toString();

        // roll-over the log file
        String msgLogFile = new StringBuffer().append(msgLogPath).append(File.separator).append(moduleName).append("_").append(new SysTime().getSysDate()).append(".log").toString();
        File logf = new File(msgLogFile);
        // A directory with the log file's name makes the entry get dropped with a console note; a
        // missing file instead gets its parent directories created.
        if(logf.exists()){
            if(logf.isDirectory()){
                System.out.println("path is error");
                return;
            }
        }else{
            File parent = logf.getParentFile();
            if(!parent.exists()){
                parent.mkdirs();
            }
        }

        // write the log
        FileWriter fw = null;
        try{
            // Errors are printed to the console and never thrown, so logging cannot fail the
            // caller; the close in finally repeats the earlier close, which has no effect on a
            // closed writer.
            fw = new FileWriter(msgLogFile,WRITEMODE);
            fw.write(result);
            fw.close();
        }catch(IOException ie){
            System.out.println(ie.getMessage());
        }catch(Exception ex){
            System.out.println(ex.getMessage());
        }finally{
            try{
                if(fw != null)
                    fw.close();
            }catch(IOException ie){
                System.out.println(ie.getMessage());
            }
        }
    }

    // writeDebug() overloads----------------------------------
    public static synchronized void writeDebug(int level, String message){
        // Each overload fills in the defaults module "debug", level 0, empty message or no
        // exception.
        writeDebug("debug",level,message,null);
    }

    // using the default module name
    // using a default level 0
    public static synchronized void writeDebug(Exception e){
        writeDebug("debug",0,"",e);
    }

    // using the default moudle name
    public static synchronized void writeDebug(int level, Exception e){
        writeDebug("debug",level,"",e);
    }

    // using the default module name
    public static synchronized void writeDebug(String message, Exception e){
        writeDebug("debug",0,message,e);
    }

    public static synchronized void writeDebug(String moduleName, int level, String message){
        writeDebug(moduleName,level,message,null);
    }

    public static synchronized void writeDebug(String moduleName, int level, String message, Exception e){
        // Product mode turns off all debug output before the level check.
        if(productMode) return;

        if(level >= debugLevel) writeDebugFile(moduleName,level,message,e);
    }

    private static synchronized void writeDebugFile(String moduleName, int level, String message, Exception eIn){
        //日志所处的时间
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd/HH:mm:ss ",Locale.getDefault());
        Date currentTime = new Date();
        String time = sdFormat.format(currentTime);

        //日志的具体内容
        ByteArrayOutputStream myByteArrayOutputStream = new ByteArrayOutputStream(2000);
        PrintStream myPrintStream = new PrintStream(myByteArrayOutputStream);
        String stackTrace = "";
        String subStr = "";
        String subStr1 = "";
        // With no exception given, a new Exception captures the current call stack. The stack is
        // cut before the last java.lang.reflect.Method.invoke frame and then taken from the first
        // "at" after the last Log.writeDebug frame, so it starts at the caller. If no such "at" is
        // found, the trace stays empty.
        if(eIn==null){
            Exception  exception = new Exception();
            exception.printStackTrace(myPrintStream);
            stackTrace = myByteArrayOutputStream.toString();

            int index = stackTrace.lastIndexOf("java.lang.reflect.Method.invoke");
            if(index != -1)
                subStr = stackTrace.substring(0,index-2);
            else
                subStr = stackTrace;

            int index1 = subStr.lastIndexOf("Log.writeDebug");
            int index2 = subStr.indexOf("at",index1);
            if(index2 != -1)
                subStr1 = subStr.substring(index2,(subStr.length()-1));
        }else{
            // A supplied exception contributes its whole stack trace, later shortened only by
            // trimAt.
            eIn.printStackTrace(myPrintStream);
            stackTrace = myByteArrayOutputStream.toString();
            subStr1 = stackTrace;
        }

        String result = null;

        // Entry layout: "ErrorCode:<level>      Time:<time>", then the message line, the trimmed
        // trace and a blank line.
        result = new StringBuffer().append("ErrorCode:").append(level).append("      Time:").append(time).append("\n").
                append("Message:  ").append(message).append("\n").
                                     append(trimAt(subStr1)).append("\n").
                                     append("\n").toString();

        // roll-over the log file
        String debugLogFile = new StringBuffer().append(debugLogPath).append(File.separator).append(moduleName).append("_").append(new SysTime().getSysDate()).append(".log").toString();
        File logf = new File(debugLogFile);
        // The backup name uses getSysTime rather than getSysDate, so it is rebuilt on every call.
        String debugBakFile = new StringBuffer().append(debugLogPath).append(File.separator).append(moduleName).append("_bak_").append(new SysTime().getSysTime()).append(".log").toString();
        File bakf = new File(debugBakFile);
        if(logf.exists()){
            if(logf.isDirectory())
                return;

            // Rolls when the file exceeds fileSize*1000 bytes, e.g. DebugLogMax 100 rolls past
            // 100000. An existing backup of the same name gets the log appended to it and the log
            // deleted; otherwise the log is renamed to the backup. The new entry then starts a
            // fresh file.
            if(logf.length()>(fileSize*1000)){
                if(bakf.exists()){
                    saveBak(logf, bakf);
                    logf.delete();
                    logf = new File(debugLogFile);
                }else{
                    logf.renameTo(bakf);
                }
            }

        }else{
            File parent = logf.getParentFile();
            if(!parent.exists()){
                parent.mkdirs();
            }
        }

        //写日志文件
        FileWriter fw = null;
        try{
            fw = new FileWriter(debugLogFile,WRITEMODE);
            fw.write(result);
            fw.close();
        }catch(IOException ie){
            System.out.println(ie.getMessage());
        }catch(Exception ex){
            System.out.println(ex.getMessage());
        }finally{
            try{
                if(fw != null)
                    fw.close();
            }catch(IOException ie){
                System.out.println(ie.getMessage());
            }
        }
    }

    /**
     * Keeps the text before the (lastAtPosition+1)th "at ". With lastAtPosition 2 the loop finds
     * occurrences 1, 2 and 3 and cuts at the third, keeping two frames. With fewer occurrences the
     * string is returned whole.
     */
    private static String trimAt(String str){
        String sub = "at ";
        int subLen = sub.length();

        int from = 0;        //从哪里开始
        int foundLocation = 0;   //找到所在的位置
        int count = 0;           //计数

        if(lastAtPosition==0) return str;

        for (count=0; count<=lastAtPosition; count++) {
            foundLocation = str.indexOf(sub, from);
            if (foundLocation != -1) {
                from = foundLocation + subLen;
            } else {
                return str;
            }
        }

        return str.substring(0,foundLocation);
    }

    /**
     * Appends logf to bakf in chunks of fileSize*100 bytes and stops after the first short read;
     * errors are printed, not thrown.
     */
    private static void saveBak(File logf, File bakf){
        try{
            FileInputStream fis = new FileInputStream(logf);
            FileOutputStream fos = new FileOutputStream(bakf.getPath(),true);

            try{
                byte buffer[] = new byte[fileSize*100];
                boolean flag = true;

                while(flag){
                    buffer = new byte[fileSize*100];
                    int endF = fis.read(buffer);
                    fos.write(buffer,0,endF);

                    if(endF < fileSize*100) flag = false;
                }
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                fis.close();
                fos.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //main() is for test Log only
    public static void main(String[] args){
        // Prints the loaded settings and writes sample entries; which of them reach a file depends
        // on the configured levels and product mode.
        System.out.println(cfg.getConfig());

        writeDebug("Huaqing",3,"这是一个3000级别以上的调试信息");
        writeDebug(3,"这是一个3000级别以上的调试信息");
        writeMsg("host",500,"这是500的消息。");
        writeMsg("host",2500,"这是2500的消息。");
        writeMsg("host",6500,"这是6500的消息。");

        write("Dorian's test log!!!");
        write(5,"Dorian's test log!!!");
        write(798,"Dorian's test log!!!");
    }

}
